/*
 * Lists the comments of one goods item with pull-to-refresh and load-more paging. The goods id
 * comes from the arguments; initView binds the views and builds the adapter, initPrepare attaches
 * the refresh listener, and initData asks for the first page. Refresh, the reset button and
 * load-more all go through getCommentData, which sends one request per page to the shared
 * dataCallback. The page field is the shared state: refresh and reset set it to 1 and load-more
 * raises it. The callback reads it when the answer arrives to choose between replacing and
 * appending rows.
 */
package com.android.paipaiguoji.fragment.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.ListDetailCommentAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.detail.Pingjia;
import com.android.paipaiguoji.model.detail.PingjiaCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 商品评价：一件商品的评价列表（下拉刷新，上拉加载更多）
 */
public class Fragment_Detail_DirectBuy_GoodsDetail_Comment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key of the goods id; Fragment_Detail_GoodsDetail_Comment's factory stores it under the same key.
     */
    static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_norecord)
    TextView noRecord;
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    /**
     * Sent as the id parameter; if no argument was given it stays null and goes out as the text
     * null.
     */
    private String goodsId;

    private ListDetailCommentAdapt adapter;
    private View view;
    private FragmentActivity mcontext;
    /**
     * Next page to request, starting at 1. The callback compares this field with 1 rather than
     * using the page of the request it answers.
     */
    private int page = 1;
    private boolean networkConnected;

    public static Fragment_Detail_DirectBuy_GoodsDetail_Comment newInstance(String goodsId) {
        Fragment_Detail_DirectBuy_GoodsDetail_Comment fragment = new Fragment_Detail_DirectBuy_GoodsDetail_Comment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        // Starts with no rows; the first successful page fills it through setNewData.
        adapter = new ListDetailCommentAdapt(R.layout.item_detail_comment, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getCommentData(page);
        } else {
            //没有网络加载错误图片
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext = getActivity();
        // Binding must come before the next lines, which use the bound noRecord and mRecyclerView.
        ButterKnife.bind(this, view);
        noRecord.setText("暂无评价");
        initRecycle();
        mRecyclerView.setBackgroundColor(Color.WHITE);
        return view;
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-checks the network on each pull. Without a network the spinner is stopped at
                // once, since no callback would stop it.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getCommentData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        //重新加载数据
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        // Resets to the first page so the answer replaces whatever rows were shown.
        page = 1;
        getCommentData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before asking; with page at 2 the request sends page=3 and the answer
        // is appended.
        ++page;
        getCommentData(page);
    }

    /**
     * Page 1 replaces the rows and later pages append; an empty first page shows the tip.
     */
    PingjiaCallback dataCallback = new PingjiaCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(Pingjia response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Any non-zero code skips the list handling and shows the server's message in the
            // no-data view.
            if (response.getCode() == 0) {
                ArrayList<Pingjia.PingjiaData.Pingjiadata> list_comment = new ArrayList<>();
                if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    list_comment.addAll(response.getData().getList());
                    // page here is the field, read when the answer arrives. A value of 1 replaces
                    // the rows; any higher value appends them and ends the load-more spinner.
                    if (page == 1) {
                        adapter.setNewData(list_comment);
                    } else {
                        adapter.addData(list_comment);
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                } else if (page == 1) {
                    detailRateTip.setVisibility(View.VISIBLE);
                } else {
                    // An empty page 2 or later means there are no more rows, so load-more is ended
                    // instead of showing the tip.
                    adapter.loadMoreEnd();
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 获取商品评价
     */
    private void getCommentData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "http://api.shop.example/api/goods/comment";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            // String concatenation turns the id and the int page into query values; page 2 becomes
            // "2".
            map.put("id", "" + goodsId);
            map.put("page", "" + page);
            HttpUtils.get(address, map, dataCallback);
        } else {
            // Only the first page switches the screen to the reset view. For later pages the rows
            // stay and load-more is marked failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
}
