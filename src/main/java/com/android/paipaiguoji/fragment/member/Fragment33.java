package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.fragment.Fragment3;
import com.android.paipaiguoji.view.MyGridView;

/**
 * 全部商品 under its earlier name: it is Fragment3 (the same views; its goods list was a MyGridView
 * then). Nothing creates it. Its binding, an earlier one, fills the fields below.
 */
public class Fragment33 extends Fragment3 {
    ListView listview;
    MyGridView gridview;
    SwipeRefreshLayout mRefreshLayout;
    LinearLayout clickResetnetwork;
    RelativeLayout progress;
    TextView noDataTv;
    RelativeLayout noData;
    TextView mainTopTitle;
    Toolbar mainTopBg;
}
