/*
 * Lists a member's auction orders for one status key, which is passed as the fragment argument,
 * and pages them ten rows at a time. For keys "100" and "0" it sends a "get_auctions" JSON request
 * through WebSocketService2 and gets each page back as a broadcast. Every other key is fetched by
 * an HTTP GET that carries UID and TOKEN headers. Key "0" first pages through the websocket
 * listings; once a websocket page comes back short, it switches to HTTP pages and joins that short
 * page onto the first HTTP page. The page counter, the row lists, the merge flags and updateBean
 * are shared by the receiver, the refresh paths and the HTTP callbacks. onCreate must read the
 * argument before onCreateView builds the adapter, registers the receiver and starts the first
 * load, and onDestroy unregisters the receiver.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.AuctioningPayOrderActivity;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.listMineOrderAdapt;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData;
import com.android.paipaiguoji.model.auction.AuctionOrderListData;
import com.android.paipaiguoji.model.auction.AuctionOrderListDataCallback;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_detail_rule;
import com.android.paipaiguoji.model.auction.Auction_detail_ruleCallback;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested, which raises page and picks the websocket or HTTP source the same way the
 * first load did.
 */
public class Fragment_Mine_Order extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    private View rootView;
    private boolean isPrepared;
    private String mParam1;
    private BroadcastReceiver mBroadcastReceiver;
    private WebSocketService2 service;

    private FragmentActivity mcontext;
    private static final String ARG_PARAM1 = "param1";
    private listMineOrderAdapt adapter;
    private AlertDialog sharedialog;
    private int currentposition;
    /**
     * Holds the rows of the latest page only, in the adapter's bean form. Each websocket
     * broadcast, and each HTTP response for keys other than "0", replaces it with a new list, so
     * after a short websocket page it still holds that page when the merge request returns.
     */
    private ArrayList<AuctionOrderListData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Holds the rows handed to the adapter for key "0" HTTP responses and is rebuilt for every
     * response: on the merge step it holds the last websocket page plus the HTTP rows, and
     * afterwards only the HTTP rows.
     */
    private ArrayList<AuctionOrderListData.DataBean.ListBean> merge_listdata = new ArrayList<>();
    /**
     * Holds the full websocket listings across pages and is cleared only on page 1 or on a reset.
     * The join-back handler searches it by id, and the continue-bidding click reads a listing id
     * from it by row position.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();//暂时有用的数据
    /**
     * Keyed by listing id. Every listed auction gets an empty entry when its page arrives; a later
     * join-back overwrites that entry with the new bidder name and price before the map is handed
     * to the adapter.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();//更新竞拍活动列表数据
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private AuctionActivityData auctionactivitydata;
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private Gson gson = new Gson();
    private String gsonstring = "";
    private boolean isAucDataEnd = false;//判断竞拍中的商品是否已经取完
    private boolean isNeedMerge = false;//判断是否进行合并两个数据列表
    /**
     * Example: for key "0", if websocket page 1 holds 10 rows and page 2 holds 4, aucpage becomes
     * 1 and the HTTP request for page 2 asks the server for page 2 - 1 = 1. It stays 0 for other
     * keys, so their HTTP page equals page.
     */
    private int aucpage;//合并开始前竞拍中商品的页数
    /**
     * Logged-in member id parsed from LoginState; it stays 0 when no id is stored. It is compared
     * as a string with each row's mid to pick out the member's own orders.
     */
    private int mid;
    /**
     * One-based page counter shared by the websocket and HTTP paths. The first load, the retry
     * click and pull-to-refresh reset it to 1; load-more raises it, and a failed HTTP page lowers
     * it again.
     */
    private int page = 1;
    private boolean networkConnected;


    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.gotowander_fm)
    FrameLayout gotowander_fm;

    public Fragment_Mine_Order() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with its status key in the arguments. The key decides the data source
     * everywhere: "100" and "0" use the websocket, and any other key uses the HTTP order list.
     */
    public static Fragment_Mine_Order newInstance(String param1) {
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mParam1 is read here so that onCreateView and every later branch can compare it with the
        // status keys.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    private void initUI() {
        // The adapter starts with no rows; the first page arrives later through setNewData. It
        // receives the member id as text and the status key.
        adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, null);
        adapter.setMid(mid + "");
        adapter.setStatusId(mParam1);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置列表出入方式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to mRecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only a row whose mid matches the logged-in member opens the pay activity, with
                // that row's order and address ids; tapping other members' rows does nothing.
                if ((mid + "").equals(adapter.getItem(position).getMid())) {//如果是自己的订单，跳转到支付中心
                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                    intent.putExtra("order_id", adapter.getItem(position).getId());
                    intent.putExtra("address_id", adapter.getItem(position).getAddress_id());
                    mcontext.startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.waiting_topay_tv://待付款情况下(去支付，取消...)
                        if ((mid + "").equals(adapter.getItem(position).getMid())) {
                            // Codes 1 and 2 open the same pay activity with the order and address
                            // ids. Codes not listed here fall through and do nothing.
                            switch (adapter.getItem(position).getOrder_code()) {
                                case 1://待付款状态 (1)
                                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent.putExtra("order_id", adapter.getItem(position).getId());
                                    intent.putExtra("address_id", adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent);
                                    break;
                                case 2://待发货状态
                                    Intent intent_fahuo = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent_fahuo.putExtra("order_id", adapter.getItem(position).getId());
                                    intent_fahuo.putExtra("address_id", adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent_fahuo);
                                    break;
                                case 4://待收货状态
                                    // Stored because the confirm-receipt callback runs later and
                                    // needs this row to pass to goToShare.
                                    currentposition = position;
                                    MakeSureOrder(adapter.getItem(position).getId());
                                    break;
                                case 5://已收货，去分享
                                    goToShare(position);
                                    break;
                            }
                        }
                        break;

                    case R.id.go_on_auctioning_ll:
                        // A logged-in member opens the goods detail with request code 1; otherwise
                        // the login screen opens with request code 2. The listing id comes from
                        // temporary_listdata at the tapped position, not from the adapter row.
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                            intent.putExtra("ischecking_det", 1);
                            intent.putExtra("detailid", temporary_listdata.get(position).getId());
                            intent.putExtra("common_id", "");
                            startActivityForResult(intent, 1);
                        } else {
                            startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                        }
                        break;

                }
                return false;
            }
        });
    }

    /**
     * 跳转到订单分享页面
     * @param position
     */
    private void goToShare(int position) {
        // Opens BaseObject with the share title, passing the order id as need_id along with its
        // thumbnail, title and price, all read from the adapter row at the given position.
        Intent intent_address1 = new Intent(mcontext, BaseObject.class);
        intent_address1.putExtra("title", "晒单");
        intent_address1.putExtra("need_id", adapter.getItem(position).getId());
        intent_address1.putExtra("order_thumbs", adapter.getItem(position).getThumb());//订单缩略图
        intent_address1.putExtra("order_title", adapter.getItem(position).getTitle());//订单标题
        intent_address1.putExtra("order_price", adapter.getItem(position).getPrice());//订单价格

        startActivity(intent_address1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh_mineauction, container, false);
        // Views are bound before initUI, which needs mRecyclerView to attach the adapter and
        // load-more listener.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The stored id is parsed only when it is non-empty; otherwise mid keeps its previous
        // value, which is 0 on first creation.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
        }
        initUI();
        // isPrepared lets setlazyLoad run. It is set after initUI, so the adapter exists before
        // any response can arrive.
        isPrepared = true;
        // The receiver is registered only for the websocket keys and only once, since
        // mBroadcastReceiver stays non-null until onDestroy.
        if ((mParam1.equals("100") || mParam1.equals("0")) && mBroadcastReceiver == null) {
            broadcastReceive();//接收竞拍活动列表的广播
        }
        setlazyLoad();

        return rootView;
    }

    //点击确认收货
    Auction_detail_ruleCallback listCallback = new Auction_detail_ruleCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // On code 0 it redraws the list and opens sharing for currentposition, which the child
            // click set before sending the request. Any other code only shows the failure toast.
            if (response.getCode() == 0) {
                ObjectUtils.toast(getActivity(), "确认成功");
                adapter.notifyDataSetChanged();
                goToShare(currentposition);//分享
            } else {
                ObjectUtils.toast(getActivity(), "确认收货失败");
            }
        }
    };

    /**
     * Posts the order id to the receive endpoint. Without a connection no request is made, and the
     * error state is shown only when the list is on its first page.
     */
    private void MakeSureOrder(String order_id) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "http://shop.example/api/member/auction_receive";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        if (networkConnected) {
            HttpUtils.post(address, map, listCallback);
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
        }
    }


    /**
     * 确认收货，分享好友有奖励
     */
    private void showShareDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_no = (TextView) view.findViewById(R.id.dialog_no);
        TextView dialog_yes = (TextView) view.findViewById(R.id.dialog_yes);
        dialog_no.setText("取消");
        dialog_yes.setText("确认分享");
        dialog_title.setText("分享有奖");
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        dialog_content.setText("分享即可获得赠币");
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedialog.dismiss();
            }
        });
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToShare(currentposition);
            }
        });
        sharedialog = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
    }

    private void broadcastReceive() {
        service = WebSocketService2.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Handles the auction page reply. Each listing is converted twice, into an adapter
                // row in listdata and a full listing in temporary_listdata, and gets an empty
                // updateBean entry before AdapterListData shows the page.
                if (action.equals(WebSocketService2.ACTION_AUCTION)) {//竞拍活动的接口标识
                    auctionactivitydata = (AuctionActivityData) intent.getBundleExtra("bundle2").getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null) {
                        // temporary_listdata is cleared only for page 1, so later pages add to it
                        // and it keeps every listing loaded since the last reset.
                        if (page == 1) {
                            temporary_listdata.clear();
                        }
                        listdata = new ArrayList<>();
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            // Time values are multiplied by 1000 before they go into the row, so
                            // 60 becomes 60000.
                            listdata.add(new AuctionOrderListData.DataBean.ListBean(3, auctionactivitydata.getList().get(i).getId(), auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(), auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getTime() * 1000, auctionactivitydata.getList().get(i).getStart() * 1000, auctionactivitydata.getList().get(i).getMid(), auctionactivitydata.getList().get(i).getUsername()));
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            temporary_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(), auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(), auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getActive_time() * 1000, auctionactivitydata.getList().get(i).getTime() * 1000, auctionactivitydata.getList().get(i).getStart() * 1000, auctionactivitydata.getList().get(i).getMid(), auctionactivitydata.getList().get(i).getUsername(), auctionactivitydata.getList().get(i).getLast_deal_price(), auctionactivitydata.getList().get(i).getMember_num(), auctionactivitydata.getList().get(i).getSignup_num(), auctionactivitydata.getList().get(i).getStart_price(), auctionactivitydata.getList().get(i).getFirst_cost(), auctionactivitydata.getList().get(i).getRoom()));
                        }
                        adapter.setUpdateBean(updateBean);
                        AdapterListData();
                    } else {
                        // A reply with no list shows the no-data view whatever the current page.
                        noData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                }

                // Handles the join-back reply. A positive code shows the server message. Then the
                // first listing whose id equals the reply id gets the new bidder name and price,
                // but only when the name is non-null and the price is above zero.
                if (action.equals(WebSocketService2.ACTION_JOINBACK)) {//竞拍业务的接口标识
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    if (code != null && !code.equals("") && (Integer.parseInt(code) > 0)) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }

                    if (temporary_listdata != null) {
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporary_listdata.size(); i++) {
                            // Listing ids are stored as strings, so each one is parsed to int to
                            // compare with the reply id.
                            int id = Integer.parseInt(temporary_listdata.get(i).getId());
                            if ((auction_joinBackData.getId() == id) && (auction_joinBackData.getUsername() != null) && (auction_joinBackData.getPrice() > 0)) {
                                isupdateusername = true;
                                UpdateAuctionBean update = new UpdateAuctionBean();
                                update.setUsername(auction_joinBackData.getUsername());
                                update.setPrice(auction_joinBackData.getPrice());
                                updateBean.put(temporary_listdata.get(i).getId(), update);
                                adapter.setCurrentId(temporary_listdata.get(i).getId());
                                adapter.setUpdateBean(updateBean);
                                break;
                            }
                        }
                        // The refresh is posted only when an entry changed; mRunnable3 then sends
                        // message 1 to handler1, which has the adapter redraw.
                        if (isupdateusername) {
                            handler1.post(mRunnable3);
                        }
                    }
                }
            }
        };
        // The receiver listens only for these two actions and is registered on the activity
        // context, which is why onDestroy unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService2.ACTION_AUCTION);
        myIntentFilter.addAction(WebSocketService2.ACTION_JOINBACK);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 把数据添加进列表里
     */
    private void AdapterListData() {
        // Called only from the auction broadcast. It first stops the pull-to-refresh spinner and
        // clears the loading state.
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (mParam1.equals("100")) {//商品正在拍卖，只显示websocket数据
            mRecyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.INVISIBLE);
            if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                if (page == 1) {
                    adapter.setNewData(listdata);
                } else {
                    adapter.addData(listdata);
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // Pages are requested ten at a time, so a shorter page means there is nothing more
                // to load.
                if (auctionactivitydata.getList().size() < 10) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            } else {
                // An empty page after the first only ends load-more and leaves the rows already
                // shown.
                if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
                adapter.loadMoreEnd();
            }
        } else {
            //合并竞拍中的商品到后面的状态
            if (auctionactivitydata.getList().size() < 10) {
                isAucDataEnd = true;
                isNeedMerge = true;
                aucpage = page - 1;
                GetDataListData(page, mParam1);

            } else {
                // A full page is shown directly: page 1 replaces the rows and resets the adapter
                // on the list, and later pages are appended.
                if (auctionactivitydata.getList() != null) {
                    if (page == 1) {
                        adapter.setNewData(listdata);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.addData(listdata);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Returns until onCreateView has set isPrepared and the inherited isVisible flag is true,
        // so no request is made before the views exist.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Each load starts from page 1 with the merge state and row lists cleared and the list
        // scrolled to the top.
        page = 1;
        isAucDataEnd = false;
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            if (mParam1.equals("100")) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                String mid = LoginState.getInstance().getid(mcontext);
                // mid is set on the shared send object, so later load-more requests, which change
                // only the page, keep it.
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService2.sendMsg(gsonstring);
            } else if (mParam1.equals("0")) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService2.sendMsg(gsonstring);
            } else {
                GetDataListData(page, mParam1);
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        // The pull-to-refresh listener is installed only after the guard above has passed.
        ReFreshData();
    }


    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        isAucDataEnd = false;
        //合并页面
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        if (mParam1.equals("100")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            WebSocketService2.sendMsg(gsonstring);
        } else if (mParam1.equals("0")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            WebSocketService2.sendMsg(gsonstring);
        } else {
            GetDataListData(page, mParam1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so each source asks for the next page; the HTTP path
        // lowers it again on failure.
        page++;
        if (mParam1.equals("100")) {
            // Only type, page and per_page are set here; mid stays whatever the last reset put on
            // the shared auctionActivitySendData.
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            gsonstring = gson.toJson(auctionActivitySendData);
            WebSocketService2.sendMsg(gsonstring);
        } else if (mParam1.equals("0")) {
            // Key "0" keeps asking the websocket until a short page sets isAucDataEnd. After that,
            // each load-more goes to HTTP, with the page number offset by aucpage.
            if (!isAucDataEnd) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService2.sendMsg(gsonstring);
            } else {
                GetDataListData(page, mParam1);
            }
        } else {
            GetDataListData(page, mParam1);
        }

    }

    private void ReFreshData() {
        //刷新网络数据
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // A refresh clears the same state as setlazyLoad and requests page 1 again. With no
        // connection it shows a toast and stops the spinner instead.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                if (networkConnected) {
                    merge_listdata.clear();
                    listdata.clear();
                    temporary_listdata.clear();
                    page = 1;
                    isAucDataEnd = false;
                    if (mParam1.equals("100")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        WebSocketService2.sendMsg(gsonstring);
                    } else if (mParam1.equals("0")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        WebSocketService2.sendMsg(gsonstring);
                    } else {
                        GetDataListData(page, mParam1);
                    }
                } else {
                    ObjectUtils.toast(getActivity(), "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * 获取竞拍流程中非竞拍中的订单数据
     * @param page
     * @param type
     */

    private void GetDataListData(int page, String type) {
        String address = "https://shop.example/api/member/auction_order";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = new HashMap<>();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            // The server page is page minus aucpage; for example, page 3 with aucpage 1 requests
            // server page 2.
            map.put("page", (page - aucpage) + "");
            map.put("size", "10");
            String getid = LoginState.getInstance().getid(mcontext);
            String token = LoginState.getInstance().getUserInfo(mcontext, 2);
            MyLog.e("type", type);
            MyLog.e("UID", getid + "");
            header.put("UID", getid);
            header.put("TOKEN", token);
            HttpUtils.get(address, header, map, new AuctionOrderListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // page here is the parameter, not the field. When a later page fails, the
                    // field is set back so the next load-more asks for the same page again.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        Fragment_Mine_Order.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(AuctionOrderListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {//请求成功
                        // For keys other than "0", the response rows are shown directly; key "0"
                        // goes through the merge logic below.
                        if (!mParam1.equals("0")) {
                            listdata = new ArrayList<>();
                            noData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();//成功获取更多数据
                                }
                                // Fewer than ten rows marks the last page, so load-more stops.
                                if (response.getData().getList().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An empty or missing list shows the no-data view on page 1 and
                                // ends load-more on any page.
                                if (page == 1) {
                                    noData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                adapter.loadMoreEnd();
                            }
                        } else {
                            //合并列表数据,根据判断条件，获取数据
                            if (isNeedMerge) {//需要合并的情况
                                merge_listdata = new ArrayList<>();
                                if (response.getData().getList() != null) {
                                    merge_listdata.addAll(listdata);
                                    merge_listdata.addAll(response.getData().getList());
                                    // page 1 here means the very first websocket page was already
                                    // short, so the merged rows replace the list.
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();//成功获取更多数据
                                    }
                                    adapter.notifyDataSetChanged();
                                    if (response.getData().getList().size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                isNeedMerge = false;
                            } else {
                                merge_listdata = new ArrayList<>();
                                if (response.getData().getList() != null) {
                                    merge_listdata.addAll(response.getData().getList());
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();//成功获取更多数据
                                    }
                                    if (response.getData().getList().size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // With no list on the first page the no-data view is shown; on
                                    // any page load-more ends.
                                    if (page == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    } else {
                        // A non-zero code shows the no-data view and leaves the rows and the
                        // load-more state as they are.
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With no connection, page 1 shows the error state, while a later page lowers the
            // field page so the same page is retried. Load-more is marked failed either way.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * 取消订单，成功后从列表移除
     */

    private void setCancel(String url, final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    adapter.remove(position);
                    if (adapter.getData().size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 此Handler用于接收websocket服务器推送过来的消息，刷新竞拍中的商品列表状态
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyUsernameDataAndRemove();
                    break;
            }
        }
    };

    private Message message3;

    /**
     * 开启更新用户名的刷新界面线程
     */
    private Runnable mRunnable3 = new Runnable() {
        // Posted to handler1 by the receiver. It wraps what = 1 in a Message, a new one on the
        // first run and one from Message.obtain after that, and sends it back to handler1.
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 1;
            handler1.sendMessage(message3);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the websocket keys registered a receiver, so only they unregister it, drop the
        // service reference and remove any pending mRunnable3 so it cannot run after destruction.
        if (mParam1.equals("100") || mParam1.equals("0")) {
            service = null;
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
            handler1.removeCallbacks(mRunnable3);
        }
    }

}
