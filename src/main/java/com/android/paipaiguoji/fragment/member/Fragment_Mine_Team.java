/*
 * Lists the member's group-buy teams for one status passed in as an argument, paged through a
 * load-more adapter. ButterKnife binds the shared refresh layout in initView. initPrepare sets up
 * the adapter, child-click routing and pull-to-refresh, and initData loads the current page. Every
 * load goes through GetDataListData, which reads the page and mParam1 fields. Row buttons open
 * sharing, issue, team detail or order detail screens, and a RESULT_OK from the issue screen
 * reloads from page 1.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.adapt.listMineTeamAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.TeamListData;
import com.android.paipaiguoji.model.member.TeamListDataCallback;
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
 * 我的拼团
 */
public class Fragment_Mine_Team extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument key under which newInstance stores the status and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    //发布拼团 (TransparentActivity show_type 2) 的请求码
    private static final int REQUEST_ISSUE = 1;

    /**
     * Bound only so initView can hide it.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    //拼团状态, "0" 为全部
    private String mParam1;
    private FragmentActivity mcontext;
    private listMineTeamAdapt adapter;
    /**
     * Next page to request: refresh, retry and a successful issue reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;

    /**
     * The status goes into the fragment arguments rather than a field, so onCreate can read it
     * back when the framework recreates the fragment.
     */
    public static Fragment_Mine_Team newInstance(String param1) {
        Fragment_Mine_Team fragment = new Fragment_Mine_Team();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 is not set here.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Must run before mainTopBg and the other bound views are used, here and in initPrepare.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initPrepare() {
        // Created in initPrepare with null data, so it relies on mRecyclerView already being bound
        // in initView.
        adapter = new listMineTeamAdapt(R.layout.item_list_mine_tuan, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Every child click passes the view id and that row's item to ToNext, which ignores ids it
        // does not list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToNext(view.getId(), (TeamListData.MineTuanData.MineTuandata) adapter.getItem(position));
                return true;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_title);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Connectivity is checked before page is reset, so an offline refresh keeps paging
                // state and stops the spinner itself, because no request callback will run to stop
                // it.
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // On first load page is still 1, so this requests the first page for mParam1.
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
     * 邀请好友 (分享), 发布拼团, 拼团详情, 订单详情
     */
    private void ToNext(int viewId, TeamListData.MineTuanData.MineTuandata item) {
        switch (viewId) {
            case R.id.item_list_mine_tuan_invaite:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                share.putExtra("show_type", 1);
                share.putExtra("share_title", item.getName());
                // The share text is built from the row's remaining count; for example, need_num
                // "2" gives the still-two-needed message.
                share.putExtra("share_content", "还差" + item.getNeed_num() + "人成团");
                share.putExtra("share_imgurl", item.getThumb());
                share.putExtra("share_link", item.getShare_url());
                startActivity(share);
                break;
            case R.id.item_list_mine_tuan_update:
                Intent update = new Intent(mcontext, TransparentActivity.class);
                update.putExtra("show_type", 2);
                update.putExtra("team_id", item.getId());
                update.putExtra("team_thumb", item.getThumb());
                update.putExtra("team_title", item.getName());
                update.putExtra("team_num", item.getNeed_num());
                // Started for result under REQUEST_ISSUE so onActivityResult can reload the list
                // after issuing.
                startActivityForResult(update, REQUEST_ISSUE);
                break;
            case R.id.item_list_mine_tuan_pintuandetail:
                Intent detail = new Intent(mcontext, BaseObject.class);
                detail.putExtra("title", "团详情");
                detail.putExtra("need_id", item.getId());
                startActivity(detail);
                break;
            case R.id.item_list_mine_tuan_dingdangdetail:
                Intent order = new Intent(mcontext, BaseObject.class);
                order.putExtra("title", "订单详情");
                order.putExtra("need_id", item.getOrder_sn());
                order.putExtra("type", 1);
                startActivity(order);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发布成功后刷新, 该团改为显示订单详情
        if (requestCode == REQUEST_ISSUE && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK for REQUEST_ISSUE reloads; a cancelled result or any other request
            // code leaves the list as is.
            page = 1;
            GetDataListData(page);
        }
    }

    /**
     * The final page parameter is captured by the callback, so the response is placed as page 1 or
     * as an appended page according to the page that was requested.
     */
    private void GetDataListData(final int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            String address = "https://shop.example/api/member/team";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            // mParam1 is concatenated into a string for the status query value.
            map.put("status", "" + mParam1);
            HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new TeamListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    swipeRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(TeamListData response, int id) {
                    swipeRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Success needs both code 0 and a data object; code 0 without data falls
                    // through to the final branch, which shows the message.
                    if (response.getCode() == 0 && response.getData() != null) {
                        ArrayList<TeamListData.MineTuanData.MineTuandata> listdata = new ArrayList<>();
                        if (response.getData().getList() != null) {
                            listdata.addAll(response.getData().getList());
                        }
                        // Page 1 replaces the rows and shows the no-data panel with its text when
                        // empty. Later pages append and reopen load-more, or end it when a page
                        // comes back empty.
                        if (page == 1) {
                            adapter.setNewData(listdata);
                            if (listdata.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText("暂无拼团");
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
            // Offline, only a first-page request switches the network panel; loadMoreFail runs for
            // any page so a pending load-more footer shows failure.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    /**
     * Retry restarts from the first page.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments first, so with pages 1 and 2 shown, page 3 is fetched next.
        page++;
        GetDataListData(page);
    }
}
