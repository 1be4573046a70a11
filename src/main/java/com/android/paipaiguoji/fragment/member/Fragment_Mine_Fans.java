/*
 * Shows a paged list of the signed-in member's invited fans, with a header line giving the fan
 * count, pull-to-refresh, load-more and a retry view. initView inflates and binds the layout and
 * keeps the inflater and activity, initPrepare builds the adapter with its header and hooks up the
 * refresh listener, and initData requests page 1. Every fetch goes through GetDataListData. Its
 * callback uses the page number to decide whether to replace the list, append to it, end paging or
 * roll the page counter back. The page field is the shared cursor that refresh, retry and
 * load-more all move.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.FansListData;
import com.android.paipaiguoji.model.member.FansListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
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
 * 我的粉丝
 */
public class Fragment_Mine_Fans extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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

    /**
     * Re-read from ObjectUtils.isNetworkConnected before each request, so it only reflects the
     * latest check.
     */
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private View view;
    private FansAdapt adapter;
    /**
     * Page cursor, starting at 1. Refresh and retry reset it to 1, and load-more increments it
     * before fetching. A failed later page steps it back so the same page is requested again.
     */
    private int page = 1;
    /**
     * Header text view showing the fan count; it is set on every successful response, including
     * later pages.
     */
    private TextView fans_recommend;
    /**
     * Kept from initView so initUI can inflate the list header, which means initUI needs initView
     * to have run first.
     */
    private LayoutInflater inflater;


    public static Fragment_Mine_Fans newInstance() {
        Fragment_Mine_Fans fragment = new Fragment_Mine_Fans();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Without a connection no request is made, and the status views are passed to GetDataNet
        // with code 4 instead.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    private void initUI() {
        // Inflated with no parent and added as the adapter's header, so it scrolls with the fan
        // rows rather than staying fixed above the list.
        View fragment_head = inflater.inflate(R.layout.head_mine_fans, null, false);
        fans_recommend = (TextView) fragment_head.findViewById(R.id.fans_recommend);
        // Starts with null data; rows arrive through setNewData or addData in the request
        // callback.
        adapter = new FansAdapt(R.layout.item_list_mine_fans, null);
        adapter.addHeaderView(fragment_head);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        ReFreshData();
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                if (networkConnected) {
                    // Refresh restarts from page 1 so the response replaces the whole list through
                    // setNewData.
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(getActivity(), "网络连接出现异常");
                    // Stops the spinner here because no request callback will run to stop it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The page parameter shadows the field. It is the page this request asked for, while the field
     * may have moved on by the time the callback runs.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The page number is appended as a query parameter.
        String path = "https://shop.example/api/member/myivt_list?page=" + page;
        MyLog.e("地址", path);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            // Credentials from LoginState are sent as the UID and UPSW request headers.
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(path, header, null, new FansListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        // Rolls the shared cursor back one page so the next load-more asks for the
                        // same page again. For example, a failed page 3 leaves the cursor at 2,
                        // and the next load-more requests 3.
                        Fragment_Mine_Fans.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(FansListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {
                        //粉丝人数
                        fans_recommend.setText("我推荐的粉丝：" + response.getData().getIvt_count() + " 人");
                        ArrayList<FansListData.DataBean.ListBean> listdata = new ArrayList<>();
                        // An empty first page shows the no-data view. An empty later page means
                        // paging is over, and loadMoreEnd stops further requests.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            if (response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                // Page 1 replaces the adapter data, which drops the rows shown
                                // before a refresh. Later pages append and release the load-more
                                // footer.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A non-zero code or missing data shows the server message in the no-data
                        // view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                // Same rollback as in the error callback, so the failed page is requested again
                // next time.
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Resets page to 1 so the retry reloads from the start.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the cursor before fetching; GetDataListData steps it back if the request cannot
        // be sent or fails.
        page++;
        GetDataListData(page);
    }

    /**
     * Row adapter. Each fan shows a name, the text from getC_time and a circular avatar loaded
     * through ObjectUtils.photoCircle with the fragment's activity.
     */
    private class FansAdapt extends BaseQuickAdapter<FansListData.DataBean.ListBean, BaseViewHolder> {

        public FansAdapt(int layoutResId, List<FansListData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansListData.DataBean.ListBean item) {
            helper.setText(R.id.item_list_mine_fans_name, item.getUsername());
            helper.setText(R.id.item_list_mine_fans_time, item.getC_time());
            ObjectUtils.photoCircle(mcontext, item.getPhoto(), (ImageView) helper.getView(R.id.item_list_mine_fans_avatar));
        }
    }
}
