/*
 * Stand-in for NestFullListView (com.mcxtzhang.nestlistview): the row layout and the items of a
 * NestFullListView, and how an item is bound to its row.
 */
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int mItemLayoutId, List<T> mDatas) {
        this.mItemLayoutId = mItemLayoutId;
        this.mDatas = mDatas;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
