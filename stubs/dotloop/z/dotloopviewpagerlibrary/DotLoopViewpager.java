/*
 * Stand-in for DotLoopViewpager (z.dotloopviewpagerlibrary), which no registry serves: a banner of
 * images that pages round in a loop, with a row of dots marking the page shown. The app binds each
 * image and hears its taps; with auto loop on, the banner turns a page every few seconds while it
 * is shown and not touched.
 */
package z.dotloopviewpagerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DotLoopViewpager<T> extends FrameLayout {
    private static final long LOOP_DELAY = 3000;
    /** Each image appears this many times over the pager's pages, so the loop has no end in practice. */
    private static final int ROUNDS = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<T> mData = new ArrayList<>();
    private boolean mAutoLoop;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private onBindImageAndClickListener<T> mListener;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(this, LOOP_DELAY);
        }
    };

    public interface onBindImageAndClickListener<T> {
        void onClick(T data);

        void onBind(T data, ImageView imageView);
    }

    public DotLoopViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mIndicatorContainer, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position % mData.size());
            }
        });
    }

    public void setAutoLoop(boolean autoLoop) {
        mAutoLoop = autoLoop;
        restartLoop();
    }

    public LayoutParams getIndicatorCotainerLayoutParams() {
        return (LayoutParams) mIndicatorContainer.getLayoutParams();
    }

    public void setIndicatorCotainerLayoutParams(LayoutParams params) {
        mIndicatorContainer.setLayoutParams(params);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setonBindImageAndClickListener(onBindImageAndClickListener<T> listener) {
        mListener = listener;
    }

    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, params);
        }
        mViewPager.setAdapter(new LoopAdapter());
        if (!mData.isEmpty()) {
            mViewPager.setCurrentItem(mData.size() * (ROUNDS / 2), false);
            showDot(0);
        }
        restartLoop();
    }

    private void showDot(int index) {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : Color.argb(128, 0, 0, 0));
            mIndicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    private void restartLoop() {
        removeCallbacks(mLoop);
        if (mAutoLoop && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mLoop, LOOP_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mLoop);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            restartLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoop);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size() <= 1 ? mData.size() : mData.size() * ROUNDS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final T item = mData.get(position % mData.size());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(mScaleType);
            if (mListener != null) {
                mListener.onBind(item, imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(item);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
