/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): the load-more
 * row below a list. A subclass names its layout and the views shown while loading, on failure and
 * at the end; the row shows the one that matches the state.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        holder.getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
