/*
 * Gives every item the same left, right and bottom gap in pixels, and none on top.
 */
package com.android.paipaiguoji.view.recycleview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 直购商品两列网格的间距：每格左右与下方留 space（px）
 */
public class Fragment_DirectBuy_TabListItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public Fragment_DirectBuy_TabListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space on both sides of each cell, two neighbouring cells are 2 × space apart, while
        // the outer edges get only space.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
