/*
 * Shows a paged, pull-to-refresh list of the user's direct-buy orders, filtered by a status string
 * given at creation, and handles the per-item buttons for logistics, confirming receipt, rating
 * and payment. Initial load, swipe refresh, load-more, the retry button and incoming broadcasts
 * all go through GetDataListData, whose single listCallback fills or extends the adapter. The page
 * field is shared by these paths: load-more raises it first, and failure handlers lower it again.
 * initView must bind views and build the adapter before initPrepare wires the refresh listener and
 * initData loads page one. The broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.adapt.listMineDirectBuyOrderAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.detail.SearchLogisticsData;
import com.android.paipaiguoji.model.detail.SearchLogisticsDataCallback;
import com.android.paipaiguoji.model.member.DirectBuyOrderList;
import com.android.paipaiguoji.model.member.DirectBuyOrderListCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.dialog.MainMsg;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_DirectBuy_Order extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key for the status filter; a value of "0" sends the request with no status parameter
     * at all.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Broadcast actions this fragment listens for; getData sends the receipt one after a
     * successful confirmation, and the receiver maps each action to the status filters that must
     * reload.
     */
    public static String DIRECTBUY_ORDER_PAY = "directbuy_order_pay";
    public static String DIRECTBUY_ORDER_SHOUHUO = "directbuy_order_shouhuo";
    public static String DIRECTBUY_ORDER_COMMENT = "directbuy_order_comment";
    /**
     * One-based page being shown or requested, raised before a load-more request and lowered again
     * when that request fails, so the next attempt asks for the same page.
     */
    private int page = 1;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private listMineDirectBuyOrderAdapt adapter;
    /**
     * Result of the most recent connectivity check, overwritten right before each request.
     */
    private boolean networkConnected;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_auction_record)
    LinearLayout noRecord;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Status filter from the arguments; the receiver and GetDataListData call equals on it, so it
     * must be set through newInstance.
     */
    private String mParam1;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private FragmentActivity mcontext;
    /**
     * Becomes true on the first initData; until then the receiver ignores broadcasts, so no reload
     * runs before the adapter exists.
     */
    private boolean isInit = false;
    private View rootView;
    /**
     * Logistics entries of the last logistics response; MyAdapter reads size and rows straight
     * from this list.
     */
    private List<SearchLogisticsData.DataBean.LogisticBean> wuliu;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog dialoglogistic;

    public Fragment_Mine_DirectBuy_Order() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here and removed in onDestroy, giving each fragment instance
        // exactly one registration.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        registerReceiver();
    }

    public static Fragment_Mine_DirectBuy_Order newInstance(String param1) {
        Fragment_Mine_DirectBuy_Order fragment = new Fragment_Mine_DirectBuy_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new listMineDirectBuyOrderAdapt(R.layout.item_list_mine_directbuy_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top,0);
        // Tapping a row opens the shared detail screen with the order number and type 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                // Reads from the fragment's adapter field, the same object the callback receives
                // as its parameter.
                intent.putExtra("need_id",Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getOrder_sn());
                intent.putExtra("type",1);
                mcontext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(itemChildClickListener);
    }


    @Override
    protected void initPrepare() {
        // Only installs the swipe listener; the first load happens in initData.
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Unlocks broadcast handling, then restarts from page one at the top of the list.
        isInit = true;
        page = 1;
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page, mParam1);
        } else {
            // Offline on entry, so no request is sent and the network layout is shown with mode 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    private void registerReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(DIRECTBUY_ORDER_PAY);
        myIntentFilter.addAction(DIRECTBUY_ORDER_SHOUHUO);
        myIntentFilter.addAction(DIRECTBUY_ORDER_COMMENT);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Routing: filter "0" reloads on every action; pay reloads "100" and "101"; receipt
            // reloads "102" and "110"; comment reloads "110". For example, after a receipt
            // broadcast a fragment with "102" reloads while one with "100" keeps its list.
            if (isInit) {
                String action = intent.getAction();
                if (mParam1.equals("0")) {
                    initGetData();
                } else {
                    if (action.equals(DIRECTBUY_ORDER_PAY)) {
                        if (mParam1.equals("100") || mParam1.equals("101")) {
                            initGetData();
                        }
                    } else if (action.equals(DIRECTBUY_ORDER_SHOUHUO)) {
                        if (mParam1.equals("102") || mParam1.equals("110")) {
                            initGetData();
                        }
                    } else if (action.equals(DIRECTBUY_ORDER_COMMENT)) {
                        if (mParam1.equals("110")) {
                            initGetData();
                        }
                    }
                }
            }
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initUI, which uses mRecyclerView and top, and mcontext must
        // be set before any click handler uses it.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.fragment_mine_directbuy_order, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initUI();
        return rootView;
    }

    private void ReFreshData() {
        // Skips wiring when the layout was not bound; otherwise a swipe restarts from page one or,
        // offline, toasts and stops the spinner.
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                    if (networkConnected) {
                        page = 1;
                        GetDataListData(page, mParam1);
                    } else {
                        ObjectUtils.toast(getActivity(), "网络连接出现异常");
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * The page parameter shadows the field, so only the explicit this.page below changes shared
     * state.
     */
    private void GetDataListData(int page, String type) {
        String address;
        // Filter "0" asks for all orders; any other value is appended as the status query
        // parameter.
        if (type.equals("0")) {
            address = "https://api.shop.example/api/member/order?page=" + page;
        } else {
            address = "https://api.shop.example/api/member/order?page=" + page + "&status=" + type;
        }
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, listCallback);
        } else {
            // A failed first page shows the network layout; a failed later page lowers the field,
            // so a load-more from page 2 to 3 offline leaves page at 2.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            // Runs on both branches so the adapter's load-more footer and the refresh spinner
            // never stay in a loading state.
            adapter.loadMoreFail();
            mRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.no_auction_record, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // The empty-record view opens the market screen.
            case R.id.no_auction_record:
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "大市场");
                startActivity(intent_address);
                break;
            case R.id.click_resetnetwork_refresh:
                // The retry button reloads from page one.
                initGetData();
                break;
            default:
                break;
        }
    }

    private void initGetData() {
        // Switches the status layout with mode 3 before requesting, then restarts paging from one.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page, mParam1);
    }

    DirectBuyOrderListCallback listCallback = new DirectBuyOrderListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed first page shows the network layout; a failed later page is rolled back and
            // reported as a failed load-more.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
                ObjectUtils.toast(mcontext, "网络连接出现异常");
                adapter.loadMoreFail();
            }
            mRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onResponse(DirectBuyOrderList response, int id) {
            // Any response, even one with an error code, hides the network and progress layouts
            // and stops the spinner.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mRefreshLayout.setRefreshing(false);
            if (response.getCode() == 0) {
                ArrayList<DirectBuyOrderList.DataBean.ListBean> listdata = new ArrayList<>();
                // Null data on page one means no orders; null data on a later page falls into the
                // else branch and ends load-more.
                if (response.getData() == null && page == 1) {
                    noRecord.setVisibility(View.VISIBLE);
                } else {
                    noRecord.setVisibility(View.GONE);
                    if (response.getData() != null && response.getData().getList().size() > 0) {
                        listdata.addAll(response.getData().getList());
                        // Page one replaces the whole list, so a refresh drops older pages; later
                        // pages are appended and the footer is reset.
                        if (page == 1) {
                            adapter.setNewData(listdata);
                        } else {
                            adapter.addData(listdata);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty list ends paging for good: for example, if page 3 returns
                        // nothing, loadMoreEnd stops further requests and page stays 3.
                        if (page == 1) {
                            noRecord.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // Code 40001 triggers the re-login flow, and the paging handling below still runs
                // after it.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                // On page one the server's message is shown in the no-data view; later pages are
                // rolled back like a network error.
                if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    noDataTv.setVisibility(View.VISIBLE);
                } else {
                    page--;
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    adapter.loadMoreFail();
                }
            }
        }
    };


    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so GetDataListData asks for the next page; the callbacks lower
        // it again on failure.
        page++;
        GetDataListData(page, mParam1);
    }

    /**
     * Dispatches per-item buttons by view id and returns false from every case.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.daishouhuo_wuliu:
                    // Sends the order number in the map of the three-argument get; the reply is
                    // handled by dataCallback, which shows the dialog.
                    String address = "http://api.shop.example/api/member/orderShip";
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("order_sn", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getOrder_sn());
                    if (networkConnected) {
                        HttpUtils.get(address, map, dataCallback);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    }
                    break;
                case R.id.daishouhuo_queren:
                    // Asks for confirmation first; nothing is sent unless the user taps the sure
                    // button.
                    final MainMsg mainMsg = new MainMsg(mcontext);
                    mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                    mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                        @Override
                        public void onSure() {
                            // Confirmation uses the order's id, while the logistics lookup and
                            // payment use its order number.
                            String address = "https://api.shop.example/api/member/finishOrder?id=" + Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getId();
                            // getData runs asynchronously, so the dialog closes and the rating
                            // screen opens without waiting for the result.
                            getData(address, position);
                            mainMsg.close();
                            Intent intent_rate = new Intent(mcontext, BaseObject.class);
                            intent_rate.putExtra("title", "评价");
                            // Only the first goods item is passed, so every order row needs at
                            // least one goods entry.
                            intent_rate.putExtra("good_id", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getGood_id());
                            intent_rate.putExtra("id", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getId());
                            intent_rate.putExtra("buy_num", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getBuy_num());
                            intent_rate.putExtra("thumb", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getThumb());
                            startActivity(intent_rate);
                        }
                    });
                    break;
                case R.id.daipinjia_pinjia:
                    // Opens the rating screen with the same extras as after confirming receipt.
                    Intent intent_rate = new Intent(mcontext, BaseObject.class);
                    intent_rate.putExtra("title", "评价");
                    intent_rate.putExtra("good_id", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getGood_id());
                    intent_rate.putExtra("id", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getId());
                    intent_rate.putExtra("buy_num", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getBuy_num());
                    intent_rate.putExtra("thumb", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getGoods_item().get(0).getThumb());
                    startActivity(intent_rate);
                    break;
                case R.id.daifukuang_pay:
                    Intent intent_pay = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
                    // The order number is passed under the extra key "order_id".
                    intent_pay.putExtra("order_id", Fragment_Mine_DirectBuy_Order.this.adapter.getItem(position).getOrder_sn());
                    startActivity(intent_pay);
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * 查询物流信息
     */
    SearchLogisticsDataCallback dataCallback = new SearchLogisticsDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

        }

        @Override
        public void onResponse(SearchLogisticsData response, int id) {
            // Hides the status layouts before reading the data, which must be non-null here.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            wuliu = response.getData().getWuliu();
            // A null entry list only shows a toast; an empty list still opens the dialog with just
            // the header.
            if (wuliu == null){
                ObjectUtils.toast(mContext, "暂无物流信息");
            }else {
                LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_logistic, null);
                ListView listView = (ListView) view.findViewById(R.id.logistic_list);
                View headview = inflater.inflate(R.layout.logistc_head, null);
                TextView order_number = (TextView) headview.findViewById(R.id.order_number);
                TextView wuliu_gongsi = (TextView) headview.findViewById(R.id.wuliu_gongsi);
                TextView logistics_num = (TextView) headview.findViewById(R.id.logistics_num);
                TextView know = (TextView) view.findViewById(R.id.know);
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialoglogistic.dismiss();
                    }
                });
                order_number.setText(response.getData().getOrder_sn());
                wuliu_gongsi.setText(response.getData().getExpress());
                logistics_num.setText(response.getData().getExpress_num());
                // The header is added before setAdapter, which older platform releases require for
                // a ListView.
                listView.addHeaderView(headview);
                MyAdapter adapter = new MyAdapter();
                listView.setAdapter(adapter);
                // The dialog is shown first so its window exists; its size and content view are
                // set afterwards.
                dialoglogistic = new AlertDialog.Builder(mContext).setCancelable(true).show();
                dialoglogistic.getWindow().setBackgroundDrawableResource(R.drawable.logistic_background);
                // Zero dim keeps the screen behind at full brightness while the blur flag is set.
                dialoglogistic.getWindow().setDimAmount(0);
                dialoglogistic.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // 获取屏幕尺寸，把对话框设为屏幕宽的80%、高的90%
                WindowManager wm = getActivity().getWindowManager();
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                WindowManager.LayoutParams lp = dialoglogistic.getWindow().getAttributes();
                // For a 1080 by 1920 display this gives a dialog of 864 by 1728 pixels.
                lp.width = (int) (width * 0.8);
                lp.height = (int) (height * 0.9);
                dialoglogistic.getWindow().setAttributes(lp);
                dialoglogistic.setContentView(view);
            }
        }
    };

    private void getData(String url, final int position) {
        // Shows progress for the receipt request and hides it again in both callbacks.
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progress.setVisibility(View.GONE);
                // The server message is shown whatever the code; only code 0 triggers the reload
                // broadcast.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    //发送广播
                    Intent mIntent = new Intent(DIRECTBUY_ORDER_SHOUHUO);
                    mcontext.sendBroadcast(mIntent);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; getActivity must still be attached here.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    /**
     * Feeds the logistics dialog's list straight from the wuliu field, so it must be created after
     * that field is set.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows counted by the adapter exclude the header view the ListView adds.
            return wuliu.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder1 viewHolder1;
            // Inflates a row only when no recycled view is supplied, and caches its text view in
            // the tag for reuse.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.logistic_item, null);
                viewHolder1 = new ViewHolder1();
                viewHolder1.tvTime = (TextView) view.findViewById(R.id.tv_time);
                view.setTag(viewHolder1);
            } else {
                viewHolder1 = (ViewHolder1) view.getTag();
            }
            // Each row shows the entry's context text in brackets followed by its time.
            viewHolder1.tvTime.setText("【" + wuliu.get(i).getContext() + "】" + wuliu.get(i).getTime());
            return view;
        }

        class ViewHolder1 {
            TextView tvTime;
        }
    }
}
