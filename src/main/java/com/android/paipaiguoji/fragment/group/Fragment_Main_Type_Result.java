/*
 * Shows a paged, pull-to-refresh list of rows (avatar, name, time) fetched for the need_id passed
 * to newInstance. initView finds the views, initPrepare builds the adapter and the refresh
 * listener, and initData sends the first request; initPrepare has to run before initData because
 * every reply path and the offline branch use the adapter. Refresh, the retry button and load-more
 * all go through GetDataListData and share the page field with it. Page 1 replaces the list and
 * higher pages append to it. A page shorter than 10 rows, or a non-zero reply on a later page,
 * ends load-more.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.FansListData;
import com.android.paipaiguoji.model.member.FansListDataCallback;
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
 * 试用结果：试用（need_id）获得者的名单，每行头像、昵称、时间（与粉丝列表同样的数据和行）
 */
public class Fragment_Main_Type_Result extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key for need_id; newInstance writes it and onCreate reads it back, so both must use
     * this same key.
     */
    private static final String ARG_PARAM1 = "need_id";

    /**
     * Sent as the id query parameter; stays null if the fragment was built without arguments.
     */
    private String need_id;
    private FragmentActivity mcontext;
    private CustomRecycleView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;
    private ResultAdapt adapter;
    /**
     * One-based page counter shared by refresh, retry and load-more: refresh and retry reset it to
     * 1, and onLoadMoreRequested raises it before each later request.
     */
    private int page = 1;
    /**
     * Holds only the result of the latest connectivity check; initData and every GetDataListData
     * call check again before relying on it.
     */
    private boolean networkConnected;

    /**
     * need_id goes into the arguments Bundle rather than a constructor, so it is still there when
     * the system re-creates the fragment.
     */
    public static Fragment_Main_Type_Result newInstance(String need_id) {
        Fragment_Main_Type_Result fragment = new Fragment_Main_Type_Result();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing when the no-arg constructor is used instead of newInstance;
        // need_id then stays null and is sent as such.
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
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
        // Retry button: passes 3 to GetDataNet, then restarts from page 1 so the reply replaces
        // the list instead of appending to it.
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
        // Starts with null data, and page 1 arrives later through setNewData; rows use the fans
        // list layout and are filled by ResultAdapt.convert.
        adapter = new ResultAdapt(R.layout.item_list_mine_fans, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to mRecyclerView, so reaching the list end calls onLoadMoreRequested on
        // this fragment.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // A pull reloads page 1; both reply callbacks and the offline branch stop the spinner
        // again.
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
        // Offline at start: no request is sent and 4 goes to GetDataNet; the list stays empty
        // until a retry or a refresh.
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
        // The field is raised before the request is sent. Example: with page 1 shown, this asks
        // for page 2, and only refresh or retry set it back to 1.
        page++;
        GetDataListData(page);
    }

    /**
     * Fetches one page of 10 rows and merges it into the adapter; the final parameter shadows the
     * field, so each callback sees the page it asked for even if the field has moved on by the
     * time the reply arrives.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://shop.example/api/goods/try_result";
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", need_id);
            map.put("page", page + "");
            // The page size of 10 is also the limit checked below: a shorter reply ends load-more.
            map.put("size", "10");
            HttpUtils.get(address, map, new FansListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Stops the spinner and passes 2 to GetDataNet, the same value the offline
                    // branch uses for page 1.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(FansListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // Runs for every reply before its body is checked, so even a non-zero code
                    // passes 1 to GetDataNet.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 with a non-null list counts as data; otherwise page 1 shows the
                    // empty view and later pages end load-more.
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getList() != null) {
                        List<FansListData.DataBean.ListBean> list = response.getData().getList();
                        // Page 1 replaces the data so a refresh does not duplicate rows, and it
                        // sets the empty view; later pages append and release the load-more
                        // footer.
                        if (page == 1) {
                            noData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        // Example: 10 rows leave load-more open; 7 or 0 rows mean there is no next
                        // page, and loadMoreEnd stops further requests.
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

    /**
     * Inner, not static, so convert can use the fragment's mcontext to load images. It writes
     * username and c_time as received and puts a circular avatar from photo into the fans row
     * views.
     */
    private class ResultAdapt extends BaseQuickAdapter<FansListData.DataBean.ListBean, BaseViewHolder> {

        public ResultAdapt(int layoutResId, List<FansListData.DataBean.ListBean> data) {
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
