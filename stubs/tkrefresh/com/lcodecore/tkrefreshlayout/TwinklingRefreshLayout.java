/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: a
 * layout around scrolling content. Pulling the content down past its top calls onRefresh, pulling
 * it up past its end calls onLoadMore; the content stays pulled aside until finishRefreshing() or
 * finishLoadmore().
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private boolean mEnableRefresh = true;
    private RefreshListenerAdapter mListener;
    private final int mTouchSlop;
    /** How far the content must be pulled, in pixels, for the listener to be called. */
    private final float mTriggerDistance;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPulling;
    private boolean mBusy;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        finish();
    }

    public void finishLoadmore() {
        finish();
    }

    /**
     * The content jumps straight back to rest, and no header or footer view fills the gap while a
     * refresh or load is running. The library, by contrast, draws a header and a footer and
     * animates them back into place.
     */
    private void finish() {
        mBusy = false;
        offsetContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev);
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling != 0 || startPull(ev)) {
                    float dy = (ev.getY() - mDownY) / 2;
                    offsetContent(mPulling > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulling = mPulling;
                mPulling = 0;
                if (pulling == 0) {
                    return true;
                }
                boolean far = Math.abs(ev.getY() - mDownY) / 2 >= mTriggerDistance;
                if (!far || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    offsetContent(0);
                    return true;
                }
                mBusy = true;
                offsetContent(pulling * mTriggerDistance);
                if (mListener != null && pulling > 0) {
                    mListener.onRefresh(this);
                } else if (mListener != null) {
                    mListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger has moved far enough and the content under it can't scroll that way. */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mBusy || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        int direction = dy > 0 ? 1 : -1;
        if ((direction < 0 || mEnableRefresh) && !canScroll(this, ev.getX(), ev.getY(), -direction)) {
            mPulling = direction;
        }
        return mPulling != 0;
    }

    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
