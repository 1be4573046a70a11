/*
 * Shows a paged, pull-to-refresh list of brands for the type passed to newInstance, in rows filled
 * by MainListSortBrandAdapt. initView finds the views, initPrepare sets up the adapter and refresh
 * listener, and initData sends the first request, so initPrepare must run before initData.
 * Refresh, retry and load-more share the page field and all fetch through GetDataListData. Page 1
 * replaces the adapter's data and later pages append. A reply shorter than 10 rows, or a non-zero
 * reply on a later page, ends load-more.
 */
package com.android.paipaiguoji.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.MainListSortBrandAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.group.SortBrandData;
import com.android.paipaiguoji.model.group.SortBrandDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 品牌团（type 0）与海淘团（type 1）的品牌列表
 */
public class Fragment_group_BrandNation_Sort extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key for type; newInstance and onCreate must agree on it.
     */
    private static final String ARG_PARAM1 = "type";

    /**
     * Sent as the type query parameter; it stays 0 when no arguments were given.
     */
    private int type;
    private FragmentActivity mcontext;
    private CustomRecycleView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;
    private MainListSortBrandAdapt adapter;
    /**
     * One-based page counter: refresh and retry set it to 1, and onLoadMoreRequested raises it
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Holds only the latest connectivity check; each request checks again.
     */
    private boolean networkConnected;

    /**
     * type travels in the arguments Bundle, so a re-created fragment asks for the same list.
     */
    public static Fragment_group_BrandNation_Sort newInstance(int type) {
        Fragment_group_BrandNation_Sort fragment = new Fragment_group_BrandNation_Sort();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        view.findViewById(R.id.main_top_bg).setVisibility(View.GONE);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        noData = (RelativeLayout) view.findViewById(R.id.no_data);
        // Retry: passes 3 to GetDataNet, then reloads page 1 so the reply replaces the list.
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
        // Created with no data; page 1 arrives through setNewData and later pages through addData.
        adapter = new MainListSortBrandAdapt(R.layout.item_list_sort_dapai, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of mRecyclerView calls onLoadMoreRequested here.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // A pull reloads page 1; the spinner is stopped in both reply callbacks and in the offline
        // branch.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetDataListData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // Offline on first display: nothing is sent and 4 goes to GetDataNet, so the list waits
        // for a retry or a refresh.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the field before requesting. Example: after page 3 is shown, this asks for page
        // 4.
        page++;
        GetDataListData(page);
    }

    /**
     * Fetches 10 brands for the given page and merges them into the adapter; the final parameter
     * shadows the field, so each reply is handled for the page it requested.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://shop.example/api/goods/brand_team";
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type + "");
            map.put("page", page + "");
            // Ten rows per page, the same count the reply is checked against to end load-more.
            map.put("size", "10");
            HttpUtils.get(address, map, new SortBrandDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Stops the spinner and passes 2 to GetDataNet, the value the offline branch
                    // uses for page 1.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SortBrandData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // Every reply passes 1 to GetDataNet before its code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Data counts only with code 0 and a non-null list; otherwise page 1 shows the
                    // empty view and later pages end load-more.
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getList() != null) {
                        List<SortBrandData.DataBean.ListBean> list = response.getData().getList();
                        // Page 1 replaces the data and sets the empty view from this reply; later
                        // pages append and then release the load-more footer.
                        if (page == 1) {
                            noData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        // Example: 10 brands leave load-more open; 3 or 0 mean there is no next
                        // page, so loadMoreEnd stops further requests.
                        if (list.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    } else if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            });
        } else {
            // Offline: only a first-page request changes the GetDataNet state; every offline call
            // shows a toast, stops the spinner and marks load-more as failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            mRefreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }
}
