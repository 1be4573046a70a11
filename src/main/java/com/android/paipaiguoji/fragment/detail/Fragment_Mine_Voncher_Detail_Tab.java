/*
 * Shows a paged list of entries for one status value passed in as param1, with pull to refresh and
 * load more; each row has a description, a time and an amount. initView inflates the layout, finds
 * the views and builds the adapter. initPrepare hooks up the refresh gesture, and initData loads
 * page 1. Every load goes through getScoreData, which keeps the page field in step with the list.
 * Page 1 replaces the list, later pages are appended, and a failed later page is taken back so it
 * is requested again. The same status string decides in the adapter whether amounts get a plus
 * sign.
 */
package com.android.paipaiguoji.fragment.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.detail.VoncherDetailList;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Fragment_Mine_Voncher_Detail_Tab extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the status string and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private Boolean networkConnected;
    private View view;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private TextView tv_norecord;
    private VoncherDetailAdapt adapter;
    /**
     * Number of the last page requested. A value of 1 means the list is being replaced, and
     * onLoadMoreRequested raises it before each request.
     */
    private int page;
    private VoncherDetailList voncherDetailList;
    private TextView no_data_tv;
    private RelativeLayout no_data;
    private TextView click_resetnetwork_refresh;
    private ImageView top;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout detail_rate_tip;
    private String mParam1;
    private Context mcontext;

    /**
     * The value travels in the arguments Bundle so it is still there when the system recreates the
     * fragment through its empty constructor.
     */
    public static Fragment_Mine_Voncher_Detail_Tab newInstance(String param1) {
        Fragment_Mine_Voncher_Detail_Tab fragment = new Fragment_Mine_Voncher_Detail_Tab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and getScoreData then sends the text "null" as the
        // status value.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        // This reads swipe_refresh_layout, which initView assigns, so initView must have run
        // first.
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network is checked again on each pull. With no connection the spinner is
                // stopped here, because no request will come back to stop it.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getScoreData(page, mParam1);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    swipe_refresh_layout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        Log.i("lgk44", networkConnected + "Callback");
        if (networkConnected) {
            page = 1;
            getScoreData(page, mParam1);
        } else {
            // With no connection nothing is requested; GetDataNet only gets clickResetnetwork and
            // progress with state code 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        Log.i("lgk44", mcontext + "Callback");
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        listView = view.findViewById(R.id.listView);
        tv_norecord = view.findViewById(R.id.tv_norecord);
        clickResetnetwork = view.findViewById(R.id.click_resetnetwork);
        progress = view.findViewById(R.id.progress);
        no_data = view.findViewById(R.id.no_data);
        no_data_tv = view.findViewById(R.id.no_data_tv);
        detail_rate_tip = view.findViewById(R.id.detail_rate_tip);
        top = view.findViewById(R.id.top);
        click_resetnetwork_refresh = view.findViewById(R.id.click_resetnetwork_refresh);
        // Retry from the network error view: GetDataNet gets code 3 first, then page 1 is loaded
        // again, which replaces the list on success.
        click_resetnetwork_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                getScoreData(page, mParam1);
            }
        });
        tv_norecord.setText("没有数据");
        initRecycle();
        return view;
    }

    /**
     * The adapter starts with no data, and items arrive only through setNewData and addData in
     * getScoreData. setOnLoadMoreListener ties the footer to listView, so reaching the end calls
     * onLoadMoreRequested.
     */
    private void initRecycle() {
        adapter = new VoncherDetailAdapt(R.layout.item_score_detail_list, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, listView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);
        listView.GetToTop(top,0);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getScoreData(page, mParam1);
    }

    /**
     * The parameter page is the number to fetch and is the value compared below, not the field.
     * type becomes the status query value. The query holds page, status and a fixed list=1, with
     * headers from ObjectUtils.getHeader.
     */
    private void getScoreData(final int page, String type) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://shop.example/api/member/account_log";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("status", "" + type);
            map.put("list", "1");
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, map, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int i) throws Exception {
                    // An OkHttp body can be read only once, so the string is kept and returned for
                    // onResponse to parse.
                    String ss=response.body().string();
                    Log.i("lgk44", ss+"Callback");
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    swipe_refresh_layout.setRefreshing(false);
                    // A later page that fails is set back and keeps the list, and the footer offers
                    // it again.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        // The qualified this is needed because the parameter page hides the field.
                        Fragment_Mine_Voncher_Detail_Tab.this.page--;
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(String response, int i) {
                    voncherDetailList = new Gson().fromJson(response, VoncherDetailList.class);
                    // The spinner is stopped and GetDataNet gets code 1 for any parsed reply,
                    // whatever its code.
                    swipe_refresh_layout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 is success. Any other code shows the server's msg in the no-data view
                    // and leaves the list as it was.
                    if (0 == voncherDetailList.getCode()) {
//                    解析对应的数据
                        ArrayList<VoncherDetailList.ListBean> list_comment = new ArrayList<>();
                        // Cases: a null list on page 1 shows detail_rate_tip. A non-empty list on
                        // page 1 replaces the data, and on page 2 or later it is appended and the
                        // footer completes. An empty list, or a null list past page 1, ends
                        // loading, so no more pages are requested.
                        if (voncherDetailList.getList() == null && page == 1) {
                            detail_rate_tip.setVisibility(View.VISIBLE);
                        } else {
                            if (voncherDetailList.getList() != null && voncherDetailList.getList().size() > 0) {
                                list_comment.addAll(voncherDetailList.getList());
                                if (page == 1) {
                                    adapter.setNewData(list_comment);
                                } else {
                                    adapter.addData(list_comment);
                                    adapter.loadMoreComplete();
                                }
                                detail_rate_tip.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        no_data_tv.setText(voncherDetailList.getMsg());
                        no_data_tv.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            // Offline: page 1 shows the network error state with code 2, and a later page takes
            // back the increment made by onLoadMoreRequested. Here this.page is the field, since
            // page is the parameter.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Binds one entry per row: description, time and amount. Only the constructor with a layout id
     * and a list is used in this class.
     */
    class VoncherDetailAdapt extends BaseQuickAdapter<VoncherDetailList.ListBean, BaseViewHolder> {
        public VoncherDetailAdapt(int layoutResId, List<VoncherDetailList.ListBean> data) {
            super(layoutResId, data);
        }

        public VoncherDetailAdapt(List<VoncherDetailList.ListBean> data) {
            super(data);
        }

        public VoncherDetailAdapt(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VoncherDetailList.ListBean listBean) {
            baseViewHolder.setText(R.id.item_score_detail_remark, listBean.getDesc());
            baseViewHolder.setText(R.id.item_score_detail_time, listBean.getC_time());
            // Status "1" shows amounts with a leading plus, so a user_money of 5.00 reads +5.00.
            // Any other status shows the value as given.
            if (mParam1.equals("1")) {
                baseViewHolder.setText(R.id.tv_num, "+" + listBean.getUser_money());
            } else {
                baseViewHolder.setText(R.id.tv_num, listBean.getUser_money());
            }
            // Rows alternate by layout position: positions 0, 2 and 4 are white, and 1, 3 and 5
            // are light grey.
            if (baseViewHolder.getLayoutPosition() % 2 == 0) {
                baseViewHolder.setBackgroundColor(R.id.item_score_detail_ll, Color.WHITE);
            } else {
                baseViewHolder.setBackgroundColor(R.id.item_score_detail_ll, Color.parseColor("#eeeeee"));
            }
        }

    }
}
