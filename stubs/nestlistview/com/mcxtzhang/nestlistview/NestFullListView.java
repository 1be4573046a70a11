/*
 * Stand-in for NestFullListView (com.mcxtzhang.nestlistview), which no registry serves: a vertical
 * LinearLayout that lays out one row per item of its adapter, for lists inside a scrolling page.
 * Rows are kept and bound again on each updateUI().
 */
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private final List<NestFullViewHolder> mHolders = new ArrayList<>();

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    /** Binds a row to each item of the adapter's list as it is now: adds rows it lacks, drops extra ones. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        if (mAdapter == null) {
            return;
        }
        List<?> datas = mAdapter.getDatas();
        int count = datas == null ? 0 : datas.size();
        for (int i = 0; i < count; i++) {
            if (i == mHolders.size()) {
                View row = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false);
                mHolders.add(new NestFullViewHolder(row));
                addView(row);
            }
            NestFullViewHolder holder = mHolders.get(i);
            mAdapter.onBind(i, datas.get(i), holder);
            final int position = i;
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
        }
        while (mHolders.size() > count) {
            removeView(mHolders.remove(mHolders.size() - 1).getConvertView());
        }
    }
}
