package com.android.paipaiguoji.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

/**
 * 首页 under its earlier name: it is Fragment11 (MainActivity keeps its Fragment11 in a field named
 * Fragment1). Nothing creates it. Its binding is an earlier one, of a page whose list was a
 * CustomRecycleView under a SwipeRefreshLayout; the fields below are the ones of that binding that
 * Fragment11 lacks or holds as another type.
 */
public class Fragment1 extends Fragment11 {
    TextView noDataTv;
    SwipeRefreshLayout mRefreshLayout;
    CustomRecycleView mRecyclerView;
}
