/*
 * A ViewPager whose height follows the page at index current: onMeasure measures that page's
 * registered view with unbounded height and passes the result on as an exact height. Pages
 * register their views with setObjectForPosition, and resetHeight switches the index and requests
 * a new layout.
 */
package com.android.paipaiguoji.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 高度随当前页内容变化的 ViewPager（放在 ScrollView 中）
 * 每页把自己的界面交给 setObjectForPosition，翻页时 resetHeight 取该页的高度
 */
public class CustomViewpager extends ViewPager {
    private final HashMap<Integer, View> views = new HashMap<>();
    private int current;

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        // Until a view is registered for current, the pager measures with the spec it was given.
        if (view != null) {
            // UNSPECIFIED lets the page report its full content height instead of being clamped to
            // the pager's.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 按第 position 页的内容重新设定高度
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    /**
     * 第 position 页的界面（页面创建界面时调用）
     */
    public void setObjectForPosition(View view, int position) {
        views.put(position, view);
    }
}
