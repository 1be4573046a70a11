/*
 * Shows a paged list of the member's merchant vouchers for the status passed to newInstance.
 * initView builds the list, the adapter and the retry button, initPrepare adds pull-to-refresh,
 * and initData starts the first load. Retry, refresh, the first load and load-more all go through
 * GetData, which requests one page and either replaces the list (page 1) or appends to it. The
 * page field is shared by these paths: retry and refresh reset it to 1, and load-more increments
 * it before asking.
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

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.ListMineMerVoucherAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.MerVoucherListData;
import com.android.paipaiguoji.model.member.MerVoucherListDataCallback;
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
 * 我的商家券: "1" 可使用, "2" 已使用, "3" 已过期, "0" 或空为全部
 */
public class Fragment_Use_MerVoucher extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Status filter. GetData sends it as the status parameter only when it is neither null nor
     * empty.
     */
    private String mParam1;
    private FragmentActivity mcontext;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private RelativeLayout detail_rate_tip;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout no_data;
    private TextView no_data_tv;
    private ListMineMerVoucherAdapt adapter;
    /**
     * Page of the most recent request. When it is 1, the adapter's contents are replaced rather
     * than appended to.
     */
    private int page = 1;

    /**
     * Storing the filter in the arguments Bundle lets onCreate read it back after the system
     * recreates the fragment.
     */
    public static Fragment_Use_MerVoucher newInstance(String need_id) {
        Fragment_Use_MerVoucher fragment = new Fragment_Use_MerVoucher();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and every request goes out without a status
        // filter.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (CustomRecycleView) view.findViewById(R.id.listView);
        detail_rate_tip = (RelativeLayout) view.findViewById(R.id.detail_rate_tip);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        no_data = (RelativeLayout) view.findViewById(R.id.no_data);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);
        ((TextView) view.findViewById(R.id.tv_norecord)).setText("暂无商家券");
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry always restarts at page 1, so the list is replaced rather than extended.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetData(page);
            }
        });
        // Created with no data. GetData fills it through setNewData for page 1 and addData for
        // later pages.
        adapter = new ListMineMerVoucherAdapt(R.layout.item_list_mine_mervoucher, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, listView);
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        listView.setAdapter(adapter);
        listView.GetToTop((ImageView) view.findViewById(R.id.top), 0);
        return view;
    }

    @Override
    protected void initPrepare() {
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, no request is made, so the spinner has to be stopped here; when
                // online, GetData's callbacks stop it.
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    page = 1;
                    GetData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    swipe_refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // When offline, nothing is requested and GetDataNet updates the error and progress views;
        // the retry button can start the load later.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Because the increment comes first, the first load-more after page 1 requests page 2.
        page++;
        GetData(page);
    }

    /**
     * The page parameter shadows the field. The callbacks below therefore test the page this
     * request was sent for, even if the field changes before the reply arrives.
     */
    private void GetData(final int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            String address = "https://shop.example/api/member/voucher";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            // For example, page 3 with mParam1 "1" sends page=3 and status=1; with mParam1 null,
            // only page=3 is sent.
            map.put("page", "" + page);
            if (mParam1 != null && !mParam1.equals("")) {
                map.put("status", mParam1);
            }
            // Headers come from ObjectUtils.getHeader, and MerVoucherListDataCallback turns the
            // reply into MerVoucherListData before onResponse runs.
            HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new MerVoucherListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request stops the refresh spinner and uses the same GetDataNet mode
                    // as the offline first-page case.
                    swipe_refresh_layout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MerVoucherListData response, int id) {
                    swipe_refresh_layout.setRefreshing(false);
                    // Every parsed reply, whatever its code, stops the spinner and calls
                    // GetDataNet with mode 1 before the code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Copying into a new list turns a null list in the reply into an empty
                        // one.
                        ArrayList<MerVoucherListData.ListBean> list = new ArrayList<>();
                        if (response.getList() != null) {
                            list.addAll(response.getList());
                        }
                        // Page 1 replaces the data and shows detail_rate_tip only if the page came
                        // back empty. A later page with items is appended, and an empty later page
                        // calls loadMoreEnd so the footer marks the end of the list.
                        if (page == 1) {
                            adapter.setNewData(list);
                            detail_rate_tip.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (list.size() > 0) {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else if (response.getCode() == 40001) {
                        // Code 40001 only triggers ObjectUtils.reLogin; the list is left
                        // unchanged.
                        ObjectUtils.reLogin(mcontext);
                    } else {
                        // Any other code shows the reply's msg in the no-data view.
                        no_data.setVisibility(View.VISIBLE);
                        no_data_tv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // When offline, only a first-page request switches GetDataNet to its error mode. For a
            // later page the list stays as it is and the footer is marked failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
}
