/*
 * Shows the bid log of one auction round as a paged list with pull-to-refresh. The order_sn and a
 * detail_show flag come from the arguments. initView finds the views and wires the reset button,
 * initPrepare builds the adapter and the refresh listener, and initData loads page 1. Refresh,
 * reset and load-more all call GetDataListData, which asks for 15 rows per page. On the answer it
 * replaces the rows for page 1 or appends them for later pages. The inner adapter labels the first
 * row differently from the rest.
 */
package com.android.paipaiguoji.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.auction.Auction_pastedturnover;
import com.android.paipaiguoji.model.auction.Auction_pastedturnoverCallback;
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
 * 出价记录：一期竞拍的全部出价，最新的在前
 */
public class Fragment_BidHistory extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String order_sn;//竞拍 id_期数
    /**
     * Only the value 2 changes anything: it switches the first row's label.
     */
    private int detail_show;//2: 已结束的订单
    private Context mcontext;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private RelativeLayout detail_rate_tip;
    private TextView tv_norecord;
    private ImageView top;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private BidHistoryAdapt adapter;
    /**
     * Next page to load; refresh and reset set it to 1, and load-more raises it by one.
     */
    private int page = 1;

    public static Fragment_BidHistory newInstance(String order_sn, int detail_show) {
        Fragment_BidHistory fragment = new Fragment_BidHistory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, order_sn);
        args.putInt(ARG_PARAM2, detail_show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
            detail_show = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        // Reuses the comment list's layout, so the same view ids are found here.
        View view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (CustomRecycleView) view.findViewById(R.id.listView);
        detail_rate_tip = (RelativeLayout) view.findViewById(R.id.detail_rate_tip);
        tv_norecord = (TextView) view.findViewById(R.id.tv_norecord);
        top = (ImageView) view.findViewById(R.id.top);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        // Resets to page 1 so the answer replaces the shown rows.
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
            }
        });
        tv_norecord.setText("暂无出价记录");
        return view;
    }

    @Override
    protected void initPrepare() {
        // initPrepare must run before any load, since GetDataListData and its callback use
        // adapter.
        adapter = new BidHistoryAdapt(R.layout.item_detail_bh_grid, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, listView);
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        listView.setAdapter(adapter);
        listView.GetToTop(top, 0);
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetDataListData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // Without a network no request is sent and the screen gets the reset view.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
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
        // Raises the shared page, then loads it; a page of 2 becomes 3 before the request.
        page++;
        GetDataListData(page);
    }

    /**
     * The parameter shadows the field and is final. The callback therefore sees the page this
     * request asked for, not a later value of the field.
     */
    private void GetDataListData(final int page) {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            swipe_refresh_layout.setRefreshing(false);
            // Only a first-page failure replaces the list with the reset view. Later pages keep
            // their rows and mark load-more failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Fixed page size: every request asks for 15 rows.
        map.put("size", "15");
        map.put("order_sn", order_sn);
        HttpUtils.get("http://www.auction.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(Auction_pastedturnover response, int id) {
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A non-zero code and an empty list are handled alike, as no rows for this page.
                if (response.getCode() == 0 && response.getList() != null && response.getList().size() > 0) {
                    if (page == 1) {
                        adapter.setNewData(response.getList());
                    } else {
                        adapter.addData(response.getList());
                        adapter.loadMoreComplete();
                    }
                    detail_rate_tip.setVisibility(View.GONE);
                } else if (page == 1) {
                    // Clearing the adapter on an empty first page removes rows left from a
                    // previous load before the tip is shown.
                    adapter.setNewData(null);
                    detail_rate_tip.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page means the log is exhausted, so load-more stops.
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * 第一条是最高出价：“抢先”，已结束的一期是“获得者”；其余“没抢到”
     */
    private class BidHistoryAdapt extends BaseQuickAdapter<Auction_pastedturnover.ListBean, BaseViewHolder> {

        public BidHistoryAdapt(int layoutResId, List<Auction_pastedturnover.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Auction_pastedturnover.ListBean item) {
            // Row 0 gets the red badge; with detail_show 2 its label reads 获得者, and with any other
            // value 抢先. Every other row gets the grey badge.
            if (helper.getLayoutPosition() == 0) {
                helper.setText(R.id.getting_tv, detail_show == 2 ? "获得者" : "抢先");
                helper.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);
            } else {
                helper.setText(R.id.getting_tv, "没抢到");
                helper.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
            }
            ObjectUtils.photoCircle(mcontext, item.getPhoto(), (ImageView) helper.getView(R.id.item_detail_bidhistoryimg1));
            helper.setText(R.id.username, item.getUsername());
            helper.setText(R.id.city, item.getCity());
            // c_time is formatted as hour, minute and second only, so bids on different days show
            // no date.
            helper.setText(R.id.time, ObjectUtils.getStrTime(item.getC_time(), "HH:mm:ss"));
            // The price is shown as returned, prefixed with a yuan sign.
            helper.setText(R.id.money, "¥" + item.getPrice());
        }
    }
}
