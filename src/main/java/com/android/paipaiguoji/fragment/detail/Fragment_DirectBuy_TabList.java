/*
 * Shows a paged two-column grid of goods for one category id, loaded over HTTP ten items at a
 * time. newInstance stores the position and the category id, and onCreate reads them back.
 * initView binds the views and builds the adapter, initPrepare wires pull-to-refresh, and initData
 * loads page 1 or shows the retry view. Every request goes through GetListData and answers into
 * the single listCallback. The page field is shared state: first load, refresh and retry set it to
 * 1, load-more advances it, and the callback reads it to decide whether to replace the list or
 * append to it. Item taps open the goods detail, and the buy button opens the order screen once
 * logged in.
 */
package com.android.paipaiguoji.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.group.DirectBuyGoodsList;
import com.android.paipaiguoji.model.group.DirectBuyGoodsListCallback;
import com.android.paipaiguoji.utils.CommonUtils;
import com.android.paipaiguoji.utils.DisplayUtil;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.android.paipaiguoji.view.recycleview.decoration.Fragment_DirectBuy_TabListItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Paged grid of direct-buy goods for one category.
 * Use the {@link Fragment_DirectBuy_TabList#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_DirectBuy_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page size, sent as the size parameter; a first page shorter than this ends load-more.
     */
    private static int DATE_NUM = 10;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private GridLayoutManager mGridLayoutManager;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    private AdaptList adapter;
    private TextView refresh_textView;
    private boolean networkConnected;
    /**
     * Backing list handed to the adapter; page 1 clears and refills it, later pages append to it.
     */
    private ArrayList<DirectBuyGoodsList.ListBean> listdata = new ArrayList<>();
    @BindView(R.id.progress)
    RelativeLayout progress;
    private FragmentActivity mcontext;

    private LayoutInflater inflater;

    private View rootView;

    private int position;
    /**
     * Category id, sent as the id parameter of every list request.
     */
    private String bid;
    /**
     * One-based page number. It is reset to 1 on first load, pull-to-refresh and retry,
     * incremented by load-more, and set back when that load fails.
     */
    private int page;

    public Fragment_DirectBuy_TabList() {
        // Required empty public constructor

    }

    public static Fragment_DirectBuy_TabList newInstance(int position, String bid) {
        Fragment_DirectBuy_TabList fragment = new Fragment_DirectBuy_TabList();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, bid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            bid = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {
    }

    private void initRecycle() {
        // The adapter shares listdata, so appending to it and notifying the adapter shows the new
        // rows.
        adapter = new AdaptList(listdata);
        adapter.setLoadMoreView(new CustomLoadMoreView());//设置自定义加载更多样式
        // Scrolling to the footer calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Built here but attached to the RecyclerView only after the first successful page 1
        // response.
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);

        mRecyclerView.setAdapter(adapter);
        // 5dp of item spacing, converted to pixels for the current screen.
        Fragment_DirectBuy_TabListItemDecoration decoration = new Fragment_DirectBuy_TabListItemDecoration(DisplayUtil.dip2px(getActivity(), 5));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter hides the field, so the fragment's own AdaptList is
                // reached through the outer this.
                ToDetailActivity(Fragment_DirectBuy_TabList.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the buy button is handled; a logged-out user is sent to the login
                    // screen instead of the order screen.
                    case R.id.goods_list_item_buy:

                        if (LoginState.getInstance().isLogin(mcontext)) {

                            String detailId = Fragment_DirectBuy_TabList.this.adapter.getItem(position).getId();
                            ToFirmOrder(detailId);
                        } else {
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                }
                return false;
            }
        });


    }

    /**
     * Always orders a quantity of 1 and passes on the host activity's detailid11 extra, or -1 if
     * that extra is absent.
     */
    private void ToFirmOrder(String detailId) {
        Intent intent_address = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
        intent_address.putExtra("detailid", detailId);
        intent_address.putExtra("qty", 1);
        intent_address.putExtra("detailid11", getActivity().getIntent().getIntExtra("detailid11", -1));
        startActivity(intent_address);
    }


    public void ToDetailActivity(String id) {
        Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        startActivity(intent);
    }








    @Override
    protected void initData() {
        //请求网络

        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            // Every fresh load starts again from page 1.
            page=1;
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_directbuy_tablist, container, false);
        // Binding must come before initRecycle, which uses mRecyclerView and the root view.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        initRecycle();
        return rootView;
    }


    private void ReFreshData() {
        // If the swipe layout is not bound yet, no refresh listener is attached.
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);

            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload starts after a fixed 1000 ms delay, and page is reset only
                        // when it runs.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               page=1;
                                GetListData(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        // Offline: stop the refresh spinner at once instead of loading.
                        mRefreshLayout.setRefreshing(false);//设置不显示
                    }
                }
            });
        }
    }

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.click_resetnetwork_refresh:
                //重新加载
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // Retry always starts again from page 1.
                page=1;
                GetListData(page);

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request and set back if it fails.
        page++;
        GetListData(page);

    }

    /**
     * Shared by every request. It reads the page field when the answer arrives, not the page the
     * request was sent for.
     */
    DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The refresh spinner is stopped on failure as well as on success.
            mRefreshLayout.setRefreshing(false);//设置不显示
            // A later page that fails keeps the list, and the footer offers it again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
                ObjectUtils.toast(mcontext, "网络连接出现异常");
                adapter.loadMoreFail();
            }


        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            mRefreshLayout.setRefreshing(false);//设置不显示

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Code 0 means success; any other code shows the server message in the no-data view.
            if (response.getCode() == 0) {
                // A null list ends load-more; on page 1 the no-data view is shown as well.
                if (response.getList() == null) {
                    adapter.loadMoreEnd();
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else if (response.getList().size() == 0 && page == 1) {
                    noData.setVisibility(View.VISIBLE);
                } else if (response.getList() != null && response.getList().size() > 0) {
                    // Page 1 replaces the whole list and attaches the layout manager and adapter.
                    if (page == 1) {
                        noData.setVisibility(View.GONE);
                        listdata.clear();
                        listdata.addAll(response.getList());
                        adapter.setNewData(listdata);
                        mRecyclerView.setLayoutManager(mGridLayoutManager);
                        mRecyclerView.setAdapter(adapter);
                        // E.g. 7 items on page 1 is fewer than 10, so no further page is
                        // requested; exactly 10 keeps the footer active.
                        if (response.getList().size() < DATE_NUM) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        listdata.addAll(response.getList());
                        for (int i = 0; i < listdata.size(); i++) {
                            MyLog.e("inest","listdata"+listdata.get(i).getName());
                        }
                        adapter.notifyDataSetChanged();
                        // Lets the footer request the next page; a short later page still lands
                        // here, and the empty page after it then reaches loadMoreEnd.
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Reached by an empty list on a later page, e.g. page 3 with 0 items, which
                    // ends load-more.
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreEnd();
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
            }
        }
    };

    /**
     * The page parameter hides the field, so the offline branch steps the field back through
     * this.page.
     */
    private void GetListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "http://shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bid);
        // Page and size are sent as decimal strings in the query map.
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);
        if (networkConnected) {
            // Asynchronous; the result arrives in listCallback.
            HttpUtils.get(address, map, listCallback);
        } else {
            // When offline, the retry view replaces the list only on page 1. Later pages are set
            // back and report a load-more failure.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // Runs on the offline path whatever the page, so the footer shows a failure it can
            // retry.
            adapter.loadMoreFail();
        }
    }


    /**
     * Grid adapter that sizes each item image as a square, using a width computed once from the
     * window.
     */
    public class AdaptList extends BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> {
        int witdh;

        public AdaptList(ArrayList<DirectBuyGoodsList.ListBean> data) {
            super(R.layout.item_list_directbuy, data);
            int margin = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            // Two columns with four margins, e.g. a 1080px window and a 45px margin give (1080 -
            // 180) / 2 = 450px.
            witdh = (DisplayUtil.getWindowWidth(mcontext) - margin * 4) / 2;
        }

        @Override
        protected void convert(BaseViewHolder holder, DirectBuyGoodsList.ListBean data) {
            ImageView imageView = holder.getView(R.id.goods_list_item_image);
            ViewGroup.LayoutParams mpar;//定一个LayoutParams变量
            mpar = imageView.getLayoutParams();//得到父容器的LayoutParams对象
            // Width and height are both set, so the image is square.
            mpar.width = witdh;   //重设图片的宽高
            mpar.height = witdh;
            imageView.setLayoutParams(mpar);
            ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) holder.getView(R.id.goods_list_item_image));
            holder.setText(R.id.goods_list_item_score, data.getScore() + "积分");
            holder.setText(R.id.goods_list_item_money, data.getPrice() + "券");
            holder.setText(R.id.goods_list_item_title, data.getName());
            // Registers the buy button so its taps reach the item child click listener set in
            // initRecycle.
            holder.addOnClickListener(R.id.goods_list_item_buy);
            CommonUtils.SetPriceViewHideOrVisible((TextView) holder.getView(R.id.goods_list_item_money), (TextView) holder.getView(R.id.goods_list_item_add), data.getPrice());
        }
    }


}
