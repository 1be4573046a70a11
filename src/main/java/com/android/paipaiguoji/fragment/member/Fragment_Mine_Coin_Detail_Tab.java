/*
 * Shows one paged list of coin log entries, loaded from the server for the status passed in as the
 * fragment argument. initView binds the layout and builds the adapter. Pull-to-refresh, the retry
 * button, initData and the adapter's load-more callback all call getCoinData, which sends page and
 * status as a GET query and hands the reply to dataCallback. The shared field page is what the
 * callback reads to choose between replacing the list (page 1) and appending to it, so every
 * caller sets page before it requests.
 */
package com.android.paipaiguoji.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.CoinDetailList;
import com.android.paipaiguoji.model.member.CoinDetailListCallback;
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
 * 拍币明细界面
 */
public class Fragment_Mine_Coin_Detail_Tab extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the status and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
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
     * Status from the arguments; it is sent as the "status" query value and compared with "1" in
     * convert, which calls equals on it, so it must be non-null by the time rows are drawn.
     */
    private String mParam1;

    private CoinDetailAdapt adapter;
    private View view;
    private FragmentActivity mcontext;
    /**
     * Number of the page most recently requested, starting at 1; refresh and retry reset it to 1,
     * load-more raises it by one, and failed later pages lower it again.
     */
    private int page = 1;
    private boolean networkConnected;

    /**
     * Putting the status in the arguments Bundle means Android restores it when it recreates the
     * fragment, and onCreate reads it from there.
     */
    public static Fragment_Mine_Coin_Detail_Tab newInstance(String param1) {
        Fragment_Mine_Coin_Detail_Tab fragment = new Fragment_Mine_Coin_Detail_Tab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Only wires the pull-to-refresh listener; the first request is made in initData.
     */
    @Override
    protected void initPrepare() {
        ReFreshData();

    }

    private void initRecycle() {
        // The adapter starts with no rows; the first page arrives through setNewData in
        // dataCallback.
        adapter = new CoinDetailAdapt(R.layout.item_score_detail_list, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Giving the adapter the RecyclerView lets it call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Page is still 1 here, so a successful reply replaces the (empty) list.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getCoinData(page,mParam1);
        } else {
            //没有网络加载错误图片
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initRecycle, because initRecycle uses mRecyclerView and
        // top, which bind assigns.
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        noRecord.setText("没有数据");
        initRecycle();
        mRecyclerView.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Refresh resets page to 1 so the reply replaces the rows instead of appending; when offline
     * it stops the spinner at once, since no callback will arrive to stop it.
     */
    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getCoinData(page,mParam1);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Resetting page to 1 makes the reply replace whatever the list held before the failure.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        //重新加载数据
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getCoinData(page,mParam1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request and taken back when it fails; the callback reads this
        // field, not the request, to decide between replacing and appending.
        ++page;
        getCoinData(page,mParam1);
    }

    private class CoinDetailAdapt extends BaseQuickAdapter<CoinDetailList.ListBean, BaseViewHolder> {

        public CoinDetailAdapt(int layoutResId, @Nullable List<CoinDetailList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CoinDetailList.ListBean data) {
            // Amount suffix follows the row's type: "0" gives 拍币, anything else 赠币; for example an
            // amount of 5 with type "0" shows "5拍币".
            holder.setText(R.id.item_score_detail_remark, data.getRemark());
            holder.setText(R.id.item_score_detail_time, data.getC_time());
            Log.i("CoinDetailList",data.getAmount()+"");
            String type = data.getType();
            if (mParam1.equals("1")){
                if (type.equals("0")){
                    holder.setText(R.id.tv_num,data.getAmount()+"拍币");
                }else {
                    holder.setText(R.id.tv_num,data.getAmount()+"赠币");
                }
            }else {
                if (type.equals("0")){
                    holder.setText(R.id.tv_num,data.getAmount()+"拍币");
                }else {
                    holder.setText(R.id.tv_num,data.getAmount()+"赠币");
                }
            }
            // Rows alternate by layout position: even positions are white, odd ones light grey, so
            // position 3 gets #eeeeee.
            if (holder.getLayoutPosition() % 2 == 0) {
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.WHITE);
            } else {
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.parseColor("#eeeeee"));
            }
        }
    }
    /**
     * One callback serves every request, so it learns which page it is handling only from the page
     * field at the time the reply arrives.
     */
    CoinDetailListCallback dataCallback = new CoinDetailListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The spinner is stopped on both error and success, whichever request started it.
            mRefreshLayout.setRefreshing(false);
            // A failed first page shows the error state; a failed later page steps page back, so
            // if page 3 fails page returns to 2 and the next load-more asks for 3 again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(CoinDetailList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Code 0 is the success path; any other code shows the server's message in the no-data
            // view.
            if (response.getCode() == 0) {
                // The rows are copied into a new list so the adapter gets a list of its own rather
                // than the response's.
                ArrayList<CoinDetailList.ListBean> listdata = new ArrayList<>();
                // Three cases: a null list on page 1 shows detailRateTip; a non-empty list
                // replaces or appends and hides that tip; anything else (an empty list, or a null
                // list after page 1) calls loadMoreEnd so no more pages are requested.
                if (response.getList() == null && page ==1){
                    detailRateTip.setVisibility(View.VISIBLE);
                }else if (response.getList() != null && response.getList().size() > 0){
                    listdata.addAll(response.getList());
                    if (page == 1) {
                        adapter.setNewData(listdata);
                    } else {
                        adapter.addData(listdata);
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                }else {
                    adapter.loadMoreEnd();
                }
            }else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * 获取拍币明细数据
     * @param page
     */
    private void getCoinData(int page,String status){
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://api.auction.example/api/member/coin_log";
            MyLog.e("地址",address);
            HashMap<String,String> map = new HashMap<>();
            // Both values are sent as text; a null status becomes the string "null" through
            // concatenation.
            map.put("page",""+page);
            map.put("status",""+status);
            // Headers come from ObjectUtils.getHeader, and the reply comes back through
            // dataCallback.
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
}
