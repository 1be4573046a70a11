/*
 * Shows a paged list of the people the member has invited, fetched over HTTP into a RecyclerView
 * with pull-to-refresh and load-more. initView binds the views and builds the adapter, initPrepare
 * wires the refresh gesture, and initData starts the first fetch. Every fetch goes through
 * getData, and its result arrives in listCallback. The shared page field decides whether a
 * response replaces the list (page 1) or is appended to it. Failures step page back so that the
 * next load-more asks for the same page again.
 */
package com.android.paipaiguoji.fragment.member;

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
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.InvitationList;
import com.android.paipaiguoji.model.member.InvitationListCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_Invitation_List extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    @BindView(R.id.tv_norecord)
    TextView norecord;
    private View view;
    private FragmentActivity mcontext;
    /**
     * Next page to request, starting at 1. Refresh and the retry button reset it, and listCallback
     * checks page == 1 to tell a first load from a load-more.
     */
    private int page = 1;
    private boolean networkConnected;
    private InvitationAdapt adapter;

    public static Fragment_Mine_Invitation_List newInstance() {
        Fragment_Mine_Invitation_List fragment = new Fragment_Mine_Invitation_List();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        // The adapter starts with no data, and rows arrive through setNewData or addData in
        // listCallback. The load-more listener is attached to mRecyclerView, so scrolling near the
        // end calls onLoadMoreRequested.
        adapter = new InvitationAdapt(R.layout.item_mine_invitation, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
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
        // Loads page 1 on first show, because page starts at 1. When offline it only switches the
        // network placeholder with code 4 and sends no request.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);

        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every view bound above, because ButterKnife fails on a missing
        // required view.
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        // The refresh listener and getData both use mcontext, so both need initView to have run
        // first.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        norecord.setText("还没有被邀请人");
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        // Touches mRefreshLayout, so it must run after ButterKnife.bind in initView.
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // Resetting page to 1 makes listCallback replace the list instead of appending
                    // to it.
                    page = 1;
                    getData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // The spinner is stopped here because no callback will arrive to stop it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Shows the placeholder with code 3 and reloads from page 1, so the response replaces
        // whatever list is shown.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the fetch, so the callback sees a page above 1 and appends; a failed
        // fetch takes it back.
        page++;
        getData(page);
    }

    /**
     * Fills each invitee row with the nickname, c_time after a label, free_coin between a "+" and
     * a suffix, and a circular photo loaded through ObjectUtils.
     */
    private class InvitationAdapt extends BaseQuickAdapter<InvitationList.DataBean.ListBean, BaseViewHolder> {

        public InvitationAdapt(int layoutResId, List<InvitationList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InvitationList.DataBean.ListBean data) {
            holder.setText(R.id.item_invitation_name, data.getNickname());
            holder.setText(R.id.item_invitation_time, "注册时间：" + data.getC_time());
            holder.setText(R.id.item_invitation_prize, "+" + data.getFree_coin() + "赠币");
            // mContext is the adapter's own context field, separate from the fragment's mcontext.
            ObjectUtils.photoCircle(mContext, data.getPhoto(), (ImageView) holder.getView(R.id.item_invitation_img));
        }
    }

    InvitationListCallback listCallback = new InvitationListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The spinner stops in both cases. On page 1 there is no list to keep, so the
            // placeholder takes code 2. On later pages page steps back: a failed page 3 returns
            // page to 2, so the next load-more retries page 3.
            mRefreshLayout.setRefreshing(false);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(InvitationList response, int id) {
            mRefreshLayout.setRefreshing(false);
            // The placeholder switches to code 1 for any response, even one with a nonzero code,
            // before that code is checked.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0) {
                ArrayList<InvitationList.DataBean.ListBean> listdata = new ArrayList<>();
                // Code 0 has three outcomes. Null data on page 1 shows the empty tip. A non-empty
                // list replaces the rows on page 1 and is appended on later pages. Anything else,
                // such as null data past page 1 or an empty list on any page, ends load-more.
                if ((response.getData() == null) && (page == 1)) {
                    detailRateTip.setVisibility(View.VISIBLE);
                } else if ((response.getData() != null) && (response.getData().getList().size() > 0)) {
                    listdata.addAll(response.getData().getList());
                    if (page == 1) {
                        adapter.setNewData(listdata);
                    } else {
                        adapter.addData(listdata);
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreEnd();
                }

            } else {
                // A nonzero code shows the server's message in the no-data view and leaves the
                // adapter's load-more state unchanged.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    private void getData(int page) {
        String address = "https://shop.example/api/member/myivt_list?page=" + page;

        // Connectivity is checked again here, so every caller, load-more included, goes through
        // the same offline handling.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, listCallback);
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                // this.page is needed because the parameter shadows the field. It undoes the
                // increment made by onLoadMoreRequested.
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
}
