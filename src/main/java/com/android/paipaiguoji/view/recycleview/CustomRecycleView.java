package com.android.paipaiguoji.view.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 列表：滚动超过一屏后显示“回到顶部”按钮
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param top      the button, hidden until the list has scrolled past its own height
     * @param position where a tap on it goes back to
     */
    public void GetToTop(final ImageView top, final int position) {
        top.setVisibility(View.GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                top.setVisibility(computeVerticalScrollOffset() > getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPosition(position);
                top.setVisibility(View.GONE);
            }
        });
    }
}
