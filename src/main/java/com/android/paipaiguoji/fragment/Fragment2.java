/*
 * Shows a paged list of recent auction deals, each rendered as one HTML line and loaded ten at a
 * time by POST once the page first becomes visible. The page field is shared by every path.
 * Pull-to-refresh and the retry button reset it to 1 so the reply replaces the list, while
 * scrolling to the end increments it so the reply is appended. A reply with fewer than ten items
 * ends paging.
 */
package com.android.paipaiguoji.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrder;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrderCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 拍拍头条：最近成交的列表
 */
public class Fragment2 extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentActivity mcontext;
    private CustomRecycleView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;
    private ToplineAdapt adapter;
    /**
     * The next page to request, starting at 1; the parameter of the same name in GetDataListData
     * shadows it.
     */
    private int page = 1;
    private boolean networkConnected;

    public static Fragment2 newInstance() {
        Fragment2 fragment = new Fragment2();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        // The shared refresh layout includes a top background that this page hides.
        view.findViewById(R.id.main_top_bg).setVisibility(View.GONE);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        noData = (RelativeLayout) view.findViewById(R.id.no_data);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the error and progress panels to ObjectUtils.GetDataNet, then retries from
                // page 1 so the reply replaces the list.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
        // The adapter starts with no data, and the first reply fills it through setNewData.
        adapter = new ToplineAdapt(R.layout.item_list_topline, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Tying the listener to the RecyclerView makes the adapter call onLoadMoreRequested as the
        // list scrolls to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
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
        // When offline, no request is made and only the panels are updated.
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
        // The page is advanced before the request, so a reply to page 2 is appended after the rows
        // of page 1.
        page++;
        GetDataListData(page);
    }

    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.example/api/auction/order";
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            // This size must stay equal to the 10 that the reply check compares against, or paging
            // ends too early or never ends.
            map.put("page", page + "");
            map.put("size", "10");
            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getList() != null) {
                        List<AuctionRecentlyOrder.DataBean.ListBean> list = response.getData().getList();
                        // Page 1 replaces the list and shows the empty panel when it has no rows;
                        // later pages append and finish the current load-more.
                        if (page == 1) {
                            noData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        // For example, page 3 returning 7 rows ends paging. Exactly 10 rows allows
                        // one more request, and an empty page then ends it.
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
            // Offline, only a first-page load swaps in the error panel; on later pages the rows
            // stay and the footer shows a failed load.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            mRefreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }

    private class ToplineAdapt extends BaseQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, BaseViewHolder> {

        public ToplineAdapt(int layoutResId, List<AuctionRecentlyOrder.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuctionRecentlyOrder.DataBean.ListBean item) {
            // Builds HTML with the price in red and the title in light blue; user abc, price 50
            // and title Watch read as 恭喜abc以¥50竞拍到Watch.
            String content = "恭喜" + item.getUsername() + "以<font color='#FF0000'>\u00A5" + item.getPrice()
                    + "</font>竞拍到<font color='#99ccff'>" + item.getTitle() + "</font>";
            helper.setText(R.id.item_list_topline_tv, Html.fromHtml(content));
        }
    }
}
