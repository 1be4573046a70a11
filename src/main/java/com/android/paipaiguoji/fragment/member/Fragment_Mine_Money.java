/*
 * Pages through commission records (type 0) or withdrawal records (type 1) in a pull-to-refresh
 * list whose adapter asks for more pages as the user scrolls. ButterKnife binds the views in
 * initView, initPrepare builds the adapter and listeners, and initData loads page 1. Refresh,
 * retry and load-more all go through GetDataListData and share the page field with it: refresh and
 * retry reset it to 1, and load-more increments it first. Page 1 replaces the list, while a later
 * page appends rows or ends paging. For type 0, a header shows the withdrawable commission taken
 * from the same response.
 */
package com.android.paipaiguoji.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.MoneyListData;
import com.android.paipaiguoji.model.member.MoneyListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的佣金 (type 0) / 提现记录 (type 1)
 */
public class Fragment_Mine_Money extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * If the key is missing, getInt returns 0, so the fragment then behaves as the commission
     * view.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    private int type;
    private FragmentActivity mcontext;
    /**
     * Kept from initView so that initPrepare can inflate the header view later.
     */
    private LayoutInflater inflater;
    private MoneyAdapt adapter;
    /**
     * Non-null only when type is 0, because the header is only built in that case; the response
     * handler checks for null before writing to it.
     */
    private TextView money_commission;
    /**
     * Page number of the latest request. It starts at 1, refresh and retry reset it to 1, and
     * onLoadMoreRequested increases it before each load-more call.
     */
    private int page = 1;

    public static Fragment_Mine_Money newInstance(int type) {
        Fragment_Mine_Money fragment = new Fragment_Mine_Money();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        // The shared layout's toolbar is hidden here, so this list shows without a title bar of
        // its own.
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initPrepare() {
        // The adapter is only created here, and GetDataListData touches it on every path, so
        // GetDataListData must not run before initPrepare.
        adapter = new MoneyAdapt(R.layout.item_score_detail_list, null);
        //我的佣金在列表上方显示可提现佣金
        if (type == 0) {
            // The header is inflated with no parent. For type 1 no header is added and
            // money_commission stays null.
            View head = inflater.inflate(R.layout.head_mine_money, null, false);
            money_commission = (TextView) head.findViewById(R.id.money_commission);
            adapter.addHeaderView(head);
        }
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registering with mRecyclerView makes the adapter call onLoadMoreRequested when the user
        // scrolls near the end of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    // Resetting to page 1 sends the response through setNewData, so every row is
                    // replaced instead of appended.
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * The parameter hides the field. The callback's page == 1 test uses the value this request was
     * sent with, captured as final, not whatever the field holds when the response arrives.
     */
    private void GetDataListData(final int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            String address = "https://shop.example/api/member/commission";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            // For example, page 2 is sent as "2" and type as "0" or "1".
            map.put("page", "" + page);
            map.put("type", "" + type);
            HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new MoneyListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MoneyListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 with null data falls through to the last else branch and shows
                    // no_data with the server message.
                    if (response.getCode() == 0 && response.getData() != null) {
                        if (money_commission != null) {
                            money_commission.setText(response.getData().getCommission());
                        }
                        // Copying into a new list means a null list from the server behaves as an
                        // empty page instead of passing null to the adapter.
                        ArrayList<MoneyListData.DataBean.ListBean> listdata = new ArrayList<>();
                        if (response.getData().getList() != null) {
                            listdata.addAll(response.getData().getList());
                        }
                        if (page == 1) {
                            adapter.setNewData(listdata);
                            //佣金页的列表上方还有余额, 没有记录时不盖住它
                            if (listdata.size() == 0 && type == 1) {
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText("暂无提现记录");
                            }
                        } else if (listdata.size() > 0) {
                            adapter.addData(listdata);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline, only a page-1 request changes the retry panel. Every offline call runs
            // loadMoreFail, so a pending load-more footer leaves its loading state.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    /**
     * The retry button on the error panel restarts from page 1 and replaces the list.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the call, so after page 1 the next request asks
        // for page 2.
        page++;
        GetDataListData(page);
    }

    /**
     * Each row shows the remark, the time and the amount prefixed with ￥; for example, an amount
     * of "12.50" is shown as "￥12.50".
     */
    private class MoneyAdapt extends BaseQuickAdapter<MoneyListData.DataBean.ListBean, BaseViewHolder> {

        public MoneyAdapt(int layoutResId, List<MoneyListData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyListData.DataBean.ListBean item) {
            helper.setText(R.id.item_score_detail_remark, item.getRemark());
            helper.setText(R.id.item_score_detail_time, item.getC_time());
            helper.setText(R.id.tv_num, "￥" + item.getAmount());
        }
    }
}
