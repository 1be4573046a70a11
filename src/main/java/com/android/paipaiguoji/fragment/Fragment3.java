/*
 * Shows a scrolling list of timed auction items whose data comes from server messages that the
 * WebSocket services send to this screen as broadcasts. onResume builds a fresh adapter and starts
 * a one-second countdown on handler1. It then registers the broadcast receiver and sends a
 * "get_auctions" request through the WebSocketService1 singleton. The receiver turns each list
 * reply into temporary_listdata and into per-item maps keyed by item id (isStartMap, isMostMap,
 * updateBean, lastperiodBean), which AdaptList reads whenever it binds a row. Bid acknowledgements
 * and auction results update those maps, then post runnables that make handler1 patch the row
 * holders cached in myViewHolderList. A category list fetched over HTTP sets cid, which filters
 * later requests; onPause clears all of this, so each resume must register the receiver and load
 * the data again.
 */
package com.android.paipaiguoji.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.MytimeViewHolder;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlySendData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_JoinSendData;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.model.detail.SingUpData;
import com.android.paipaiguoji.model.detail.UserBean;
import com.android.paipaiguoji.model.group.DirectBuyData;
import com.android.paipaiguoji.model.group.DirectBuyDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Fragment3 extends Fragment {

    /**
     * Set to true at the end of every onResume.
     */
    protected boolean isLoad = false;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.sort_listview)
    ListView listview;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * WebSocketService1 singleton used to send every JSON request; onPause and onDestroy set it to
     * null, so each sender fetches it again through getInstance when it finds null.
     */
    private WebSocketService1 service;
    private BroadcastReceiver mBroadcastReceiver;
    AlertDialog dialog;
    private AlertDialog signDialog, coinshortcutdialog;
    private String token;
    /**
     * Latest auction result taken from an ACTION_NOT1 broadcast; DealWithResult reads it first,
     * and notifyLastPeriod later compares its id with each row id.
     */
    private AuctionResultData auctionResultData = new AuctionResultData();
    private String notify_title;
    /**
     * Position of the row last tapped to open its detail screen; after a new list reply arrives
     * the RecyclerView scrolls back to this position.
     */
    int clickPosition = 0;
    private Auction_detail auction_detail;
    /**
     * Bid counter for one auction period: ACTION_DETAIL loads it from the "have_consumered_money"
     * preferences under the period as key (default 0), and goToBuy increments it and writes it
     * back.
     */
    private int count;
    private FragmentActivity mcontext;
    boolean isok = true;
    private View view;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    private ImageView bipaiImageview;
    private ImageView huipaiImageview;
    /**
     * Latest join log reply; notifyMostPrice compares row owners against its first entry.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();

    /**
     * Reused for every "join_auction" message; goToBuy overwrites id, mid and token before each
     * send.
     */
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    /**
     * Shared request object for "get_auctions"; every sender sets type, page, per_page (100), cid
     * and usually room before serializing, and a field left unset keeps its value from the last
     * send.
     */
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    //出价返回
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 用来存储标记Updata位置的map
     */
    private HashMap<String, MytimeViewHolder> myViewHolderList = new HashMap<>();
    /**
     * True while an item is still counting down to its start (start seconds non-zero in the
     * reply); binding flips it to false once start reaches 0, so the row switches to the bidding
     * layout.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * True when the logged-in user is the current top bidder for the item id; it decides the gray
     * "你已最高" (you are highest) button state.
     */
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    /**
     * Latest live bid per item id (username, price, mid) from bid acknowledgements; a price above
     * 0 overrides the list price in the row, and the entry is removed when the bidding time
     * reaches 0.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Outcome of the previous period per item id: the winner's username, or ispass_in true when
     * nobody won.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();
    private LinearLayoutManager layoutmanager = new LinearLayoutManager(mcontext);
    private AuctionActivityData auctionactivitydata;
    /**
     * listdata and temporary_listdata get the same items in the same order from each reply:
     * setNewData hands listdata to the base adapter, while the countdown, the click handlers and
     * the subclass's data field work on temporary_listdata.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList();
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();
    /**
     * 适配器
     */
    private AdaptList adapter;
    private Gson gson = new Gson();
    /**
     * Scratch buffer for the JSON text of the last outgoing socket message.
     */
    private String gsonstring = "";
    /**
     * Logged-in user id parsed from LoginState, 0 until a login is found; string mids from the
     * server are compared with mid + "", so mid 57 matches "57".
     */
    private int mid;
    /**
     * Category id kept as a string, "0" for the synthetic all-goods entry; each request parses it
     * with Integer.parseInt and also hands it to service.setCid.
     */
    private String cid = "0";
    /**
     * Every request path in this class resets it to 1; when it is 1, a list reply clears the
     * previous rows and an empty reply shows the no-data view.
     */
    private int page = 1;
    private boolean networkConnected;
    private boolean isStartThread = false;
    private LayoutInflater inflater;
    /**
     * Category entries for the side list; position 0 is always a locally added "全部商品" (all goods)
     * entry with id "0", followed by the server categories.
     */
    private ArrayList<DirectBuyData.DataBean> cat_list = new ArrayList<>();

    /**
     * Room last requested, 1 or 2; items whose own room is 2 are shown in sign-up mode
     * (isRightSingUp) rather than with a price.
     */
    private int currentRome = 1;
    private BaseAdapter adapter1;
    /**
     * Row position of the last bid tap; jionSingUp reads the id and period at this position after
     * the sign-up dialog.
     */
    private int adapterposition;
    /**
     * Index into cat_list of the highlighted category; the category adapter compares each position
     * with it to choose the highlight and the toolbar title.
     */
    private int currentcid;
    private String currentid;
    /**
     * Item id of the last bid tap, sent as the rule id in singUpDialog and saved as "detailid11"
     * when the user goes to recharge.
     */
    private String currentposition;
    /**
     * Tracks which room toggle is active, so tapping the one already active sends no new request.
     */
    private boolean isBiPai = true;
    private boolean isMost = false;
    /**
     * No-arg Handler, so it uses the looper of the thread that constructs the fragment; message
     * codes choose the adapter update: 2 full rebind, 3 bid names and prices, 4 previous-period
     * results, 5 top-bidder marking.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyUsernameData();

                    break;
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
                default:
                    break;
            }
        }
    };
    private Message message;
    private Message message4;
    /**
     * Posted to handler1 after a result is recorded; it sends message 4 back to the same handler,
     * so notifyLastPeriod runs in a later pass of the looper, after the current broadcast handling
     * ends.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            // The first run creates the Message directly; later runs take one from the pool with
            // Message.obtain, because a message already sent can't be sent a second time.
            if (message4 == null) {
                message4 = new Message();
            } else {
                message4 = Message.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };
    private Message message3;
    /**
     * Posted after a bid acknowledgement changes updateBean; sends message 3 so notifyUsernameData
     * patches the bidder name and price in the cached holders.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };
    private Message message2;
    /**
     * Sends message 2, which rebinds every visible row through notifyDataSetChanged.
     */
    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null) {
                message2 = new Message();
            } else {
                message2 = Message.obtain();
            }
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };
    /**
     * One-second ticker started in onResume and removed in onPause and onDestroy. Each pass lowers
     * start and time of every row by one, stopping at 0, then rebinds so the countdown text
     * refreshes. Example: start 3 reads 2, 1 and 0 on three ticks, and the bind after that sees 0
     * and moves the row to bidding.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 每隔1秒循环执行run方法
            if (temporary_listdata != null) {
                for (int k = 0; k < temporary_listdata.size(); k++) {
                    int time = temporary_listdata.get(k).getTime();
                    int start = temporary_listdata.get(k).getStart();
                    if (start > 0) {
                        start -= 1;
                        temporary_listdata.get(k).setStart(start);
                    }
                    if (time > 0) {
                        time -= 1;
                        temporary_listdata.get(k).setTime(time);
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // Also sends a what-1 message on each tick.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // 每隔1s放send,相当于循环执行,相当于定时器
            handler1.postDelayed(mRunnable, 1000);
        }
    };
    private boolean isNeedNotify = true;
    /**
     * Set to true when a bid by this user is acknowledged with code "0"; NotifyCoinShortcut shows
     * the low-coin dialog only once this is true.
     */
    private boolean isInToBuying = false;

    /**
     * Inflates the layout, binds the views, styles the toolbar, reads the login state and wires
     * the two room toggles; data loading waits for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 主视图
         */
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        mcontext = getActivity();
        layoutmanager = new LinearLayoutManager(mcontext);
        // The two room toggles are looked up by hand rather than through ButterKnife, so they are
        // ready before initChangeRome attaches their listeners.
        bipaiImageview = (ImageView) view.findViewById(R.id.bipai);
        huipaiImageview = (ImageView) view.findViewById(R.id.huipai);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        ButterKnife.bind(this, view);

        /**顶部*/
        mainTopTitle.setText("全部商品");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));

        // mid and the token (user info index 2) are refreshed only when LoginState returns a
        // non-empty id; otherwise both keep their earlier values.
        if (!LoginState.getInstance().getid(mcontext).equals("") && !(LoginState.getInstance().getid(mcontext) == null)) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        initChangeRome();
        return view;
    }

    /**
     * Tapping the inactive toggle requests that room (1 or 2) through initData and swaps both
     * images to the matching red and black states; tapping the active toggle does nothing.
     */
    private void initChangeRome() {
        bipaiImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBiPai) {
                    initData(1);
                    bipaiImageview.setImageResource(R.drawable.bipaired);
                    huipaiImageview.setImageResource(R.drawable.huipaiblack);
                    isBiPai = true;
                }
            }
        });
        huipaiImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBiPai) {
                    initData(2);
                    bipaiImageview.setImageResource(R.drawable.bipaibalck);
                    huipaiImageview.setImageResource(R.drawable.huipaired);
                    isBiPai = false;
                }
            }
        });
    }

    /**
     * Order matters: refresh login data, attach a new empty adapter, arm swipe refresh, start the
     * ticker, clear old caches, register the receiver, and only then send the list request, so the
     * reply can't arrive before a receiver exists. The categories load last.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!LoginState.getInstance().getid(mcontext).equals("") && !(LoginState.getInstance().getid(mcontext) == null)) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }

        // A new AdaptList is created on every resume because onPause cleared the lists the
        // previous one was showing.
        initRecycle();

        /**刷新*/
        ReFreshData();

        /**初始化时间*/
        handler1.post(mRunnable);
        if (!isStartThread) {
            isStartThread = true;
        }
        myViewHolderList.clear();
        temporary_listdata.clear();
        // Must run before initData below: it sets the service field and registers the receiver
        // that handles the "get_auctions" reply.
        broadcastReceive();
        initData(currentRome);
        GetDataListData();
        isLoad = true;
    }

    /**
     * Records the room, then, when online, builds a page-1 "get_auctions" request for up to 100
     * items of category cid in that room and sends it through the socket service. Offline, it
     * hands the error panel and progress view to ObjectUtils.GetDataNet with mode 4 and sends
     * nothing.
     */
    protected void initData(int room) {
        currentRome = room;
        //判断网络
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            //发送第一次请求
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(100);
            auctionActivitySendData.setCid(Integer.parseInt(cid));
            auctionActivitySendData.setRoom(room);
            gsonstring = gson.toJson(auctionActivitySendData);
            // Takes the singleton again when onPause has cleared the field.
            if (service == null) {
                service = WebSocketService1.getInstance();
            }
            // The service is told the category before the message goes out.
            service.setCid(cid);
            service.sendMsg(gsonstring);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);

        }
    }

    /**
     * Attaches a fresh, empty adapter and installs click handlers for the rows and for the
     * category list. The scroll listener removes the category click handler while the list is
     * moving. When scrolling stops it installs one that also restarts all four socket services
     * before requesting the chosen category.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, null, "0");
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(adapter);

        // Connects the list to the floating top button inside this fragment's view.
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 0);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Any non-idle scroll state detaches category clicks, so a tap in mid-scroll does
                // not change the filter.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    listview.setOnItemClickListener(null);
                } else {
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position in the category list indexes cat_list directly;
                            // position 0 is the all-goods entry with id "0".
                            cid = cat_list.get(position).getId();
                            page = 1;
                            myViewHolderList.clear();
                            temporary_listdata.clear();
                            listdata.clear();
                            // Stops and then restarts WebSocketService through WebSocketService3
                            // before the new request is sent.
                            destroyService();
                            initService();

                            auctionActivitySendData.setType("get_auctions");
                            auctionActivitySendData.setPage(page);
                            auctionActivitySendData.setPer_page(100);
                            auctionActivitySendData.setCid(Integer.parseInt(cid));
                            auctionActivitySendData.setRoom(currentRome);
                            gsonstring = gson.toJson(auctionActivitySendData);
                            if (service == null) {
                                service = WebSocketService1.getInstance();
                            }

                            service.setCid(cid);
                            service.sendMsg(gsonstring);
                            // currentcid moves the highlight, and adapter1's refresh redraws the
                            // category rows and the toolbar title.
                            currentcid = position;
                            adapter1.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // Opens the detail screen for the tapped item with request code 1; onActivityResult then
        // asks for the join log of the auction the detail screen reports.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (temporary_listdata.size() > 0) {
                    Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                    intent.putExtra("ischecking_det", 1);
                    intent.putExtra("detailid", temporary_listdata.get(position).getId());
                    intent.putExtra("common_id", "");
                    startActivityForResult(intent, 1);
                }
            }
        });

        // The category handler used before any scroll: same request as the idle-scroll version but
        // without restarting the services.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cid = cat_list.get(position).getId();
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(100);
                auctionActivitySendData.setCid(Integer.parseInt(cid));
                auctionActivitySendData.setRoom(currentRome);
                gsonstring = gson.toJson(auctionActivitySendData);
                if (service == null) {
                    service = WebSocketService1.getInstance();
                }

                service.setCid(cid);
                service.sendMsg(gsonstring);
                currentcid = position;
                adapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * Swipe refresh: when online, waits one second and sends a page-1 request for the current
     * category and room; the spinner is stopped by AdapterListData once the reply arrives. When
     * offline, it shows a toast and stops the spinner at once.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {

            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clears cached holders so the coming reply binds new ones; the
                                // row lists are replaced when that reply arrives.
                                page = 1;
                                myViewHolderList.clear();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(page);
                                auctionActivitySendData.setPer_page(100);
                                auctionActivitySendData.setCid(Integer.parseInt(cid));
                                auctionActivitySendData.setRoom(currentRome);
                                gsonstring = gson.toJson(auctionActivitySendData);
                                if (service == null) {
                                    service = WebSocketService1.getInstance();
                                }

                                service.setCid(cid);
                                service.sendMsg(gsonstring);
                                Log.i("auctionactivitydata", "shuxin");
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Request code 1 is the detail screen. Its result carries auction_id and auction_period, which
     * are joined into an order_sn such as "12_305". A "join_log" request for page 1 with 2 entries
     * is then sent, and the receiver's ACTION_JOINLOG branch reads the reply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    MyLog.e("dddd", "ffff");
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    String period = bundle.getString("auction_period");
                    recentlySendData.setType("join_log");
                    // Format is item id, underscore, period.
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(2);
                    gsonstring = gson.toJson(recentlySendData);
                    if (service == null) {
                        service = WebSocketService1.getInstance();
                    }

                    service.sendMsg(gsonstring);
                }
                break;
        }
    }

    /**
     * Retry button on the network error panel: shows progress (mode 3), restarts all four
     * services, requests room 1 through initData, then sends a second page-1 request with the
     * current cid. That second request leaves room unchanged in the shared send object, so it also
     * asks for room 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.click_resetnetwork_refresh:

                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                destroyService();
                initService();
                initData(1);
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(100);
                auctionActivitySendData.setCid(Integer.parseInt(cid));
                gsonstring = gson.toJson(auctionActivitySendData);
                if (service == null) {
                    service = WebSocketService1.getInstance();
                }
                // Hides the error panel (mode 1) before the retry request goes out.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                service.setCid(cid);
                service.sendMsg(gsonstring);
                break;
        }
    }

    /**
     * Takes the socket singleton and builds a receiver for five broadcast actions, registered on
     * the host activity. Each resume calls this again after onPause has unregistered the previous
     * receiver, so there is never more than one.
     */
    private void broadcastReceive() {
        service = WebSocketService1.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                /**获取收到的广播的Action*/
                String action = intent.getAction();
                System.out.println("-------------->竞拍类型======" + "" + action);
                /**获取上次消费的券*/
                if (action.equals(WebSocketService3.ACTION_DETAIL)) {
                    auction_detail = (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
                    SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                    count = sp.getInt(auction_detail.getAuction().getPeriod() + "", 0);
                }
                /**得到竞拍结果*/
                if (action.equals(WebSocketService1.ACTION_NOT1)) {
                    Intent intent1 = mcontext.getIntent();
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }
                /**得到全部竞拍信息*/
                if (action.equals(WebSocketService1.ACTION_AUCTION1)) {
                    Log.i("woyaofaxiaoxi", "111111111111111");
                    noData.setVisibility(View.GONE);
                    auctionactivitydata = (AuctionActivityData) intent.getBundleExtra("bundle2").getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                        listdata = new ArrayList<>();
                        if (page == 1) {
                            temporary_listdata.clear();
                        }
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {

                            Log.i("auctionactivitydata", "" + auctionactivitydata.getList().get(i));
                            // Each copy is built with item type 3, the only type AdaptList
                            // registers, so BaseMultiItemQuickAdapter inflates item_ry_fragment3
                            // for every row.
                            temporary_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getActive_time(), auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(), auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername(), auctionactivitydata.getList().get(i).getLast_deal_price(),
                                    auctionactivitydata.getList().get(i).getMember_num(), auctionactivitydata.getList().get(i).getSignup_num(),
                                    auctionactivitydata.getList().get(i).getStart_price(), auctionactivitydata.getList().get(i).getFirst_cost(),auctionactivitydata.getList().get(i).getRoom()));
                            listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getActive_time(), auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(), auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername(), auctionactivitydata.getList().get(i).getLast_deal_price(),
                                    auctionactivitydata.getList().get(i).getMember_num(), auctionactivitydata.getList().get(i).getSignup_num(),
                                    auctionactivitydata.getList().get(i).getStart_price(), auctionactivitydata.getList().get(i).getFirst_cost(),auctionactivitydata.getList().get(i).getRoom()));
                            // A non-zero start count means the item has not begun yet.
                            if (auctionactivitydata.getList().get(i).getStart() != 0) {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
                            } else {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }

                            // Top-bidder flag: true only when the item's mid is non-empty and
                            // equals this user's id as text; a null or empty mid gives false.
                            if (auctionactivitydata.getList().get(i).getMid() != null && !auctionactivitydata.getList().get(i).getMid().equals("")) {
                                if (auctionactivitydata.getList().get(i).getMid().equals(mid + "")) {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), true);
                                } else {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                                }
                            } else {
                                isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            // Fresh empty beans wipe any live bid or previous-period record kept
                            // for these ids from earlier replies.
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());

                        }
                        // A new adapter is built for each reply; the scroll to clickPosition puts
                        // the user back near the row that opened the detail screen.
                        adapter = new AdaptList(mcontext, temporary_listdata, "0");
                        if (temporary_listdata.size() > 0) {
                            mRecyclerView.scrollToPosition(clickPosition);
                        }
                        mRecyclerView.setLayoutManager(layoutmanager);
                        mRecyclerView.setAdapter(adapter);
                        AdapterListData();

                    } else {
                        // An empty reply shows the no-data view only for page 1, and load-more is
                        // ended in both cases.
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }

                } else {
                    // This else pairs with the ACTION_AUCTION1 check, so each of the other four
                    // actions also hides the error panel through GetDataNet mode 1.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                }
                /**得到马上参拍返回的数据*/
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    Log.i("woyaofaxiaoxi", "2222222222222222222222");
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                            isMostMap.put(currentid, true);
                            Message message = new Message();
                            message.what = 5;
                        }
                    }
                }
                /**得到马上参拍返回的数据*/
                if (action.equals(WebSocketService1.ACTION_JOINBACK1)) {
                    Log.i("ACTION_JOINLOG1", "code33" + auction_joinBackData.getCode());
                    // The log line above prints the code of the previous acknowledgement, because
                    // the new one is only read here.
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");

                    String code = auction_joinBackData.getCode();
                    if ("200009".equals(code)) {
                        singUpDialog();
                    } else {
                        if (code != null && !code.equals("")) {
                            // Codes are parsed as integers; any code above 0 is treated as an
                            // error message to show the user.
                            if (Integer.parseInt(code) > 0) {
                                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                                if ("100009".equals(auction_joinBackData.getCode())) {
                                    CoinShortcut(2);
                                }
                            }
                            // The coin balance check runs only for this user's own successful bid
                            // ("0") while MyApp's currentactivity is "1". Coin type "1" checks
                            // coin and coin type "2" checks free_coin.
                            if (mid == auction_joinBackData.getMid() && MyApp.getInstance().currentactivity.equals("1")) {
                                if ("0".equals(code)) {
                                    isInToBuying = true;
                                    if ("1".equals(auction_joinBackData.getCoin_type())) {
                                        NotifyCoinShortcut(auction_joinBackData.getCoin());

                                    }
                                    if ("2".equals(auction_joinBackData.getCoin_type())) {
                                        NotifyCoinShortcut(auction_joinBackData.getFree_coin());
                                    }
                                }
                            }
                        } else if (mid == auction_joinBackData.getMid() && MyApp.getInstance().currentactivity.equals("3")) {
                            if ("0".equals(code)) {

                            }
                        }
                        Log.i("isupdateusername", "ACTION_JOINBACK1" + auction_joinBackData + "");
                        // Finds the row whose numeric id equals the acknowledged id, for example
                        // row id "12" for ack id 12. It needs a non-null username and a price
                        // above 0, and the break stops at that first row.
                        if (temporary_listdata != null) {
                            boolean isupdateusername = false;
                            for (int k = 0; k < temporary_listdata.size(); k++) {
                                int id = Integer.parseInt(temporary_listdata.get(k).getId());
                                if (auction_joinBackData.getId() == id && auction_joinBackData.getUsername() != null) {
                                    if (auction_joinBackData.getPrice() > 0) {
                                        isupdateusername = true;
                                        // The flag is cleared because the new top bidder is then
                                        // judged from updateBean's mid, in both binding and
                                        // notifyUsernameData.
                                        isMostMap.put(temporary_listdata.get(k).getId(), false);
                                        UpdateAuctionBean update = new UpdateAuctionBean();
                                        update.setUsername(auction_joinBackData.getUsername());
                                        update.setPrice(auction_joinBackData.getPrice());
                                        update.setMid(auction_joinBackData.getMid());
                                        Log.i("isupdateusername", "ACTION_JOINBACK1222" + auction_joinBackData.getMid() + "");
                                        updateBean.put(temporary_listdata.get(k).getId(), update);
                                        // Time and mid from the acknowledgement replace the row's
                                        // values only when they are positive, so a zero in the
                                        // reply keeps the local countdown and owner.
                                        if (auction_joinBackData.getTime() > 0) {
                                            temporary_listdata.get(k).setTime(auction_joinBackData.getTime());
                                        }
                                        if (auction_joinBackData.getMid()>0){
                                            temporary_listdata.get(k).setMid(auction_joinBackData.getMid()+"");
                                        }
                                        break;
                                    }
                                }
                            }
                            // Rows are patched through handler1 only when a row was actually
                            // updated.
                            if (isupdateusername) {
                                handler1.post(mRunnable3);
                            }

                        }
                    }
                }
            }
        };
        /**创建并注册广播接收者*/
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);
        myIntentFilter.addAction(WebSocketService1.ACTION_NOT1);
        myIntentFilter.addAction(WebSocketService1.ACTION_AUCTION1);
        myIntentFilter.addAction(WebSocketService1.ACTION_JOINBACK1);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Needs a logged-in user, or it opens LoginActivity instead. Online, it fetches the auction
     * rule for currentposition and, when the reply code is 0, shows it as HTML in a dialog. Its
     * confirm button starts jionSingUp, and that retries the bid after signing up.
     */
    private void singUpDialog() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            if (ObjectUtils.isNetworkConnected(mcontext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", currentposition);
                HttpUtils.get("https://nc.auction.example/api/auction/rule/", ObjectUtils.getHeader(mcontext), params, new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        String responseText = response.body().string();
                        Log.i("BUTTON", "" + responseText);
                        return responseText;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ObjectUtils.toast(mcontext, "返回数据有误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SingUpData singUpData = new Gson().fromJson(response, SingUpData.class);
                        if (singUpData.getCode() == 0) {
                            View view = ((LayoutInflater) (mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog, null);
                            TextView tv = (TextView) view.findViewById(R.id.dialog_content);
                            tv.setText(Html.fromHtml(singUpData.getRule()));
                            view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    signDialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jionSingUp();
                                }
                            });
                            // Kept in a field so the cancel button and jionSingUp's callback can
                            // dismiss it.
                            signDialog = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
                        }
                    }
                });
            } else {
                ObjectUtils.toast(mcontext, "网络连接异常");
            }
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

    /**
     * Sends a "join_auction" bid for the row at the given position with this user's mid and token,
     * through the service field set in onResume. The local count is incremented and saved under
     * the period of the last received auction detail, if one exists.
     */
    private void goToBuy(int positions) {
        count++;
        auction_joinSendData.setType("join_auction");
        auction_joinSendData.setId(Integer.parseInt(temporary_listdata.get(positions).getId()));
        auction_joinSendData.setMid(mid);
        auction_joinSendData.setToken(token);
        gsonstring = gson.toJson(auction_joinSendData);
        Log.i("test", "gsonstring: " + gsonstring);
        service.sendMsg(gsonstring);
        SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (auction_detail != null && auction_detail.getAuction() != null) {
            edit.putInt(auction_detail.getAuction().getPeriod() + "", count);
        }
        // commit writes the preferences synchronously, so the count is stored before the method
        // returns.
        edit.commit();
    }

    /**
     * Signs the user up for the item at adapterposition, using its id and period. Whatever message
     * the server returns is shown, the rules dialog is closed, and the same bid is sent again
     * through goToBuy. Offline, nothing happens.
     */
    private void jionSingUp() {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", temporary_listdata.get(adapterposition).getId());
            params.put("period", temporary_listdata.get(adapterposition).getPeriod());
            HttpUtils.get("https://nc.auction.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String responseText = response.body().string();
                    return responseText;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接有误");
                }

                @Override
                public void onResponse(String response, int id) {
                    UserBean userBean = new Gson().fromJson(response, UserBean.class);
                    ObjectUtils.toast(mcontext, userBean.getMsg());
                    signDialog.dismiss();
                    goToBuy(adapterposition);
                }
            });
        }
    }

    /**
     * A balance of at least 9 re-arms the shared MyApp notify flag. The low-coin dialog opens only
     * while that flag is set, after a bid by this user (isInToBuying), and with fewer than 10
     * coins; the dialog then disarms the flag. Example: 9 coins re-arms and shows the dialog at
     * once, 12 only re-arms, and 5 shows it only if a higher balance armed the flag earlier.
     */
    private void NotifyCoinShortcut(String mycoin) {
        if ((Integer.valueOf(mycoin) - 9) >= 0) {
            MyApp.getInstance().setIsNeedNotify(true);
        }
        Log.i("GetDataNumber", "isNeedNotify" + isNeedNotify);
        Log.i("GetDataNumber", "isInToBuying" + isInToBuying);
        Log.i("GetDataNumber", "Integer.valueOf(coin)-10)<0" + Integer.valueOf(mycoin));
        if (MyApp.getInstance().getIsNeedNotify() && isInToBuying && (Integer.valueOf(mycoin) - 10) < 0) {
            CoinShortcut(1);
            MyApp.getInstance().setIsNeedNotify(false);
        }
    }

    /**
     * Recharge prompt: type 2 says coins are insufficient, any other type says fewer than 10
     * coins. "立即充值" (recharge now) opens BuyTicketActivity and saves currentposition as
     * "detailid11" in the "have_consumered_money" preferences.
     */
    private void CoinShortcut(int type) {
        View v = ((LayoutInflater) (mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        dialog_cancel.setBackgroundResource(R.drawable.oval_red_bg_1);
        dialog_cancel.setTextColor(Color.WHITE);
        sure.setText("立即充值");
        content.setText("您的拍币少于10个！");
        if (type == 2) {
            content.setText("您的拍币不足!");
        }
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coinshortcutdialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);
                SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("detailid11", currentposition);
                editor.commit();
                Log.i("onReceive", "currentposioton" + currentposition);
                coinshortcutdialog.dismiss();
            }
        });
        coinshortcutdialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * A result with time and start both above 0 means the same item rolls into a new period. Its
     * row is reset in place: sign-ups to 0, new prices and countdowns, pre-start flag on and top
     * flag off. Any other result clears everything and reloads the list for the current room. Both
     * paths record a winner or pass-in in lastperiodBean and post mRunnable4.
     */
    private void DealWithResult() {
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (auctionResultData.getId().equals(id)) {
                        temporary_listdata.get(i).setSignup_num(0);
                        temporary_listdata.get(i).setLast_deal_price(auctionResultData.getLast_price() + "");
                        temporary_listdata.get(i).setPrice(auctionResultData.getPrice() + "");
                        // Writing time and start back into the row lets the one-second ticker
                        // continue from the server's values.
                        temporary_listdata.get(i).setTime(auctionResultData.getTime());
                        temporary_listdata.get(i).setStart(auctionResultData.getStart());
                        if (auctionResultData.getStart() > 0) {
                            isStartMap.put(temporary_listdata.get(i).getId(), true);
                        }
                        isMostMap.put(temporary_listdata.get(i).getId(), false);
                        break;
                    }
                }
            }
            // A positive mid means there was a winner; zero or negative is handled below as a
            // pass-in.
            if (auctionResultData.getMid() > 0) {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
                int dataMid = auctionResultData.getMid();
                // The win or fail dialog appears only when the winner is this logged-in user;
                // is_success 0 picks the failure dialog about the reserve price not being reached.
                if (dataMid > 0 && dataMid == mid) {
                    if (LoginState.getInstance().isLogin(mcontext)) {
                        notify_title = auctionResultData.getTitle();
                        if (auctionResultData.getIs_success() == 0) {
                            NotifyDialfail();
                        } else {
                            NotifyDialog();
                        }
                    }
                }
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        } else {
            // Caches and lists are emptied before initData, so the reply rebuilds every row from
            // scratch.
            myViewHolderList.clear();
            temporary_listdata.clear();
            listdata.clear();
            initData(currentRome);
            Log.i("mRunnable2", "3455");
            if (auctionResultData.getMid() > 0) {
                String s = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>¥" + auctionResultData.getLast_price()
                        + "</font>拼购到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        }
    }

    /**
     * Win dialog: the confirm button opens MainTab with tabsort_id 2 and tabsort_type 4 when
     * logged in, or the login screen otherwise. The dialog field is shared with NotifyDialfail, so
     * the most recent dialog is the one its buttons dismiss.
     */
    private void NotifyDialog() {
        View v = ((LayoutInflater) (mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        // notify_title may contain HTML, so it is converted with Html.fromHtml before being joined
        // into the message.
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n马上领取吗？");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * Failure dialog saying the price stayed below the reserve and the fee was refunded; its
     * single button only dismisses it.
     */
    private void NotifyDialfail() {
        View v = ((LayoutInflater) (mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.fdialog, null);
        TextView sure = (TextView) v.findViewById(R.id.fdialog_sure);
        TextView content = (TextView) v.findViewById(R.id.fdialog_content);
        content.setText("很遗憾!，" + Html.fromHtml(notify_title) + "\n商品的当前价未到保底价，竞拍不成功，已返还参与费用");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * Finishes a list load: stops the swipe spinner and hides the error panel. On page 1 it gives
     * listdata to the adapter and ends load-more when fewer than 10 items came back, for example 7
     * items end it and 30 leave it open. A final full rebind follows in every case.
     */
    private void AdapterListData() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (page == 1) {
            MyLog.e("111", "" + listdata.size());
            adapter.setNewData(listdata);
            if (auctionactivitydata.getList().size() < 10) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        } else {
            MyLog.e("112221", "" + listdata.size());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Multi-type quick adapter with one item type (3). onBindViewHolder works out each row's whole
     * state from the shared maps and lists at every bind, which happens on each ticker pass. The
     * notify* methods change cached holders in place between binds.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionActivityData.ListBean, MytimeViewHolder> {
        /**
         * The list passed to the constructor (temporary_listdata in the list reply); setNewData
         * does not change this field.
         */
        public ArrayList<AuctionActivityData.ListBean> data = new ArrayList<>();
        /**
         * 上下文
         */
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        /**
         * 构造
         */
        public AdaptList(FragmentActivity context, ArrayList<AuctionActivityData.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;

            addItemType(3, R.layout.item_ry_fragment3);
        }
        /**
         * Builds one row from temporary_listdata (through data), room and mid from listdata, and
         * the shared maps. In turn it sets the click handlers, the sign-up or price line, the
         * countdown and button state, then the image, title and detail line. Since the ticker
         * rebinds every second, all of this reruns each second for visible rows.
         */
        @Override
        public void onBindViewHolder(final MytimeViewHolder viewHolder, final int positions) {
            Log.i("onBindViewHolder", "gsonstring: " + viewHolder.getRightnow_openteam().getText().toString());
            // The action depends on the button's current text: "出价" (bid) sends a bid and
            // remembers the row; "立即报名" (sign up) and "即将开始" (starting soon) open the detail
            // screen. Because dispatch compares label text, changing a label string also changes
            // this behaviour. Logged-out users go to the login screen.
            viewHolder.getRightnow_openteam().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginState.getInstance().isLogin(mcontext)) {
                        if ("出价".equals(viewHolder.getRightnow_openteam().getText().toString())) {
                            // 去竞拍
                            goToBuy(positions);
                            adapterposition = positions;
                            currentposition = temporary_listdata.get(positions).getId();
                            // Marks the bid as made from this list ("3"); the coin check on
                            // acknowledgement looks at this value.
                            MyApp.getInstance().setCurrentactivity("3");
                        } else if ("立即报名".equals(viewHolder.getRightnow_openteam().getText().toString())) {
                            // 去查看
                            startGoodsDetailActivity(positions);
                        } else if ("即将开始".equals(viewHolder.getRightnow_openteam().getText().toString())) {
                            //即将开始可以查看详情
                            startGoodsDetailActivity(positions);
                        }
                    } else {
                        startActivity(new Intent(mcontext, LoginActivity.class));
                    }
                }
            });

            // Tapping anywhere on the row remembers its position for the scroll-back and opens the
            // detail screen.
            viewHolder.item_fl_ry_fragment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (temporary_listdata.size() > 0) {
                        clickPosition = positions;
                        startGoodsDetailActivity(positions);
                    }

                }
            });

            String id = data.get(positions).getId();

            boolean isRightSingUp;
            // Sign-up mode: the item's room, parsed as an integer, equals 2; a null room means
            // normal mode.
            if (listdata.get(positions).getRoom()!=null&&(Integer.valueOf(listdata.get(positions).getRoom()).intValue() == 2)){
                isRightSingUp=true;
            }else {
                isRightSingUp=false;
            }
            // isBuying means bidding has started: the item already has a positive owner mid, or a
            // live bid above 0 is stored. Example: mid "0" and no stored bid gives false, so a
            // room-2 row shows "报名人数: signups/members".
            boolean isBuying = (listdata.get(positions).getMid() != null && !listdata.get(positions).getMid().equals("") && Integer.valueOf(listdata.get(positions).getMid()).intValue() > 0)
                    || (updateBean.containsKey(id) && (updateBean.get(id).getPrice() > 0));
            if (isRightSingUp && !isBuying) {
                // A member count of "0" blanks the sign-up line instead of showing "n/0".
                if (temporary_listdata.get(positions).getMember_num() != null && "0".equals(temporary_listdata.get(positions).getMember_num())) {
                    viewHolder.getItem_rightnow_price88().setText("");
                } else {
                    viewHolder.getItem_rightnow_price88().setText("报名人数: " + temporary_listdata.get(positions).getSignup_num() + "/" + temporary_listdata.get(positions).getMember_num());
                }
            } else {
                viewHolder.getItem_rightnow_price88().setVisibility(View.VISIBLE);
                viewHolder.getItem_rightnow_price88().setText("当前价￥0.00");
            }

            // time is the bidding countdown and start the countdown to opening, both in seconds
            // and lowered by the ticker.
            int time = data.get(positions).getTime();
            Log.i("test", "时间: " + time);
            int start = data.get(positions).getStart();

            // Unboxing works because the list-reply loop puts both flags for every id it adds.
            boolean isstart = isStartMap.get(data.get(positions).getId());
            boolean isMost = isMostMap.get(data.get(positions).getId());
            // Pre-start layout: a yellow button and the countdown to opening.
            if (isstart) {
                if (isRightSingUp) {
                    viewHolder.getRightnow_openteam().setText("立即报名");
                    viewHolder.getRightnow_openteam().setEnabled(true);
                } else {

                    viewHolder.getRightnow_openteam().setText("即将开始");
                    viewHolder.getRightnow_openteam().setEnabled(true);
                }
                // The button's final enabled state is set further down: the start-0 branch sets it
                // from the top-bidder check, and the other branch enables it again.
                viewHolder.getRightnow_openteam().setEnabled(false);
                viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_yellow_bg2);
                // Splits start seconds into days, hours, minutes and seconds; with a day or more,
                // the day-view shows days, hours within the day and minutes. Example: 93784 s
                // gives 93784 / 3600 = 26 hours, so 1 day, 26 % 24 = 2 hours and 93784 % 3600 / 60
                // = 3 minutes, shown as "01", "02", "03".
                int time1 = data.get(positions).getStart();
                String minute1 = String.format("%02d", (time1 / 3600));
                String second1 = String.format("%02d", (time1 % 3600 / 60));
                int fenz = (time1 % 3600 / 60);
                int xiaos = (time1 / 3600);
                String millsecond1 = String.format("%02d", (time1 % 60));
                String day = String.format("%02d", ((time1 / 3600) / 24));
                int day1 = Integer.parseInt(day);
                if (day1 > 0) {
                    minute1 = String.format("%02d", ((time1 / 3600) % 24));
                    viewHolder.getItem_aishang_time_one().setVisibility(View.VISIBLE);
                    viewHolder.getItem_aishang_time().setVisibility(View.GONE);
                    viewHolder.getKill_day_one().setText(day);
                    viewHolder.getKill_hours_one().setText(minute1);
                    viewHolder.getKill_minute_one().setText(second1);
                    viewHolder.getItem_rightnow_default().setText("近期成交价:￥" + data.get(positions).getLast_deal_price());
                    Log.i("近期成交价", "33333");
                    // Red when the minute field is 0 and fewer than 5 hours remain, so 7230 s (2 h
                    // 0 m 30 s) turns red and 7290 s (2 h 1 m) stays black.
                    if (fenz == 0 && xiaos < 5) {
                        viewHolder.getKill_day_one().setTextColor(getResources().getColor(R.color.red));
                        viewHolder.getKill_hours_one().setTextColor(getResources().getColor(R.color.red));
                        viewHolder.getKill_minute_one().setTextColor(getResources().getColor(R.color.red));

                    } else {
                        viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.black));
                        viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.black));
                        viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    viewHolder.getItem_aishang_time_one().setVisibility(View.GONE);
                    viewHolder.getItem_aishang_time().setVisibility(View.VISIBLE);
                    viewHolder.getKill_millsecond().setText(millsecond1);
                    viewHolder.getKill_minute().setText(minute1);
                    viewHolder.getKill_second().setText(second1);
                    viewHolder.getItem_rightnow_default().setText("近期成交价:￥" + data.get(positions).getLast_deal_price());
                    Log.i("近期成交价", "222222");
                    if (fenz == 0 && xiaos < 5) {
                        viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.red));
                        viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                        viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.red));
                    } else {
                        viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.black));
                        viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.black));
                        viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.black));
                    }
                }

                // Opening time reached: the button becomes the bid button, gray "你已最高" if the
                // stored live bid is this user's. The flag flip sends the next bind to the bidding
                // branch.
                if (start == 0) {
                    if (updateBean.containsKey(id) && updateBean.get(id) != null) {
                        if (updateBean.get(id).getMid() == mid && LoginState.getInstance().isLogin(mcontext)) {
                            viewHolder.getRightnow_openteam().setText("你已最高");
                            viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                            viewHolder.getRightnow_openteam().setEnabled(false);
                            Log.i("你已最高", "33333");
                        } else {
                            viewHolder.getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                            viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                            viewHolder.getRightnow_openteam().setEnabled(true);
                        }
                    } else {
                        viewHolder.getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                        viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                        viewHolder.getRightnow_openteam().setEnabled(true);
                    }

                    viewHolder.getItem_rightnow_default().setVisibility(View.VISIBLE);

                    viewHolder.getItem_lastperiod_failed().setVisibility(View.GONE);
                    viewHolder.getItem_lastperiod_ll().setVisibility(View.GONE);

                    isStartMap.put(data.get(positions).getId(), false);
                } else {

                    if (isRightSingUp) {
                        viewHolder.getRightnow_openteam().setText("立即报名");
                        viewHolder.getRightnow_openteam().setEnabled(true);
                    } else {
                        viewHolder.getRightnow_openteam().setText("即将开始");
                        viewHolder.getRightnow_openteam().setEnabled(true);

                    }
                    viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_yellow_bg2);
                }
            } else {
                String minute = String.format("%02d", (time / 3600));
                String second = String.format("%02d", (time % 3600 / 60));
                String millsecond = String.format("%02d", (time % 60));
                viewHolder.getKill_millsecond().setText(millsecond);
                viewHolder.getKill_minute().setText(minute);
                viewHolder.getKill_second().setText(second);

                int hours = (time / 3600);
                int minutes = (time % 3600 / 60);

                viewHolder.getItem_rightnow_default().setText("近期成交价:￥" + data.get(positions).getLast_deal_price());
                Log.i("近期成交价", "11111111");
                if (hours == 0 && minutes < 5) {
                    viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.red));
                } else {
                    viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.black));
                    viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.black));
                    viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.black));
                }
                if (time > 0) {
                    // Top-bidder state comes from isMostMap first, then from the stored live bid's
                    // mid; either one gives the gray, disabled "你已最高" button.
                    if (isMost && LoginState.getInstance().isLogin(mcontext)) {
                        Log.i("你已最高", "5555555");
                        viewHolder.getRightnow_openteam().setText("你已最高");
                        viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                        viewHolder.getRightnow_openteam().setEnabled(false);
                    } else {
                        if (updateBean.containsKey(id) && updateBean.get(id) != null) {  //竞拍上次点过马上参拍

                            if (updateBean.get(id).getMid() == mid && LoginState.getInstance().isLogin(mcontext)) {
                                viewHolder.getRightnow_openteam().setText("你已最高");
                                viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                viewHolder.getRightnow_openteam().setEnabled(false);
                                Log.i("你已最高", "4444444444");
                            } else {
                                viewHolder.getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                viewHolder.getRightnow_openteam().setEnabled(true);
                            }
                        } else {
                            viewHolder.getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                            viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                            viewHolder.getRightnow_openteam().setEnabled(true);

                        }

                        viewHolder.getItem_rightnow_price88().setVisibility(View.VISIBLE);
                        viewHolder.getItem_rightnow_price().setVisibility(View.GONE);
                        // Outside sign-up mode, the price line prefers the live bid price and
                        // falls back to the row's list price.
                        if (isRightSingUp && !isBuying) {
                            viewHolder.getItem_rightnow_price88().setTextColor(Color.BLACK);
                            if (temporary_listdata.get(positions).getMember_num() != null && "0".equals(temporary_listdata.get(positions).getMember_num())) {
                                viewHolder.getItem_rightnow_price88().setText("");
                            } else {
                                viewHolder.getItem_rightnow_price88().setText("报名人数: " + temporary_listdata.get(positions).getSignup_num() + "/" + temporary_listdata.get(positions).getMember_num());
                            }

                        } else {
                            viewHolder.getItem_rightnow_price88().setVisibility(View.VISIBLE);
                            if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                                viewHolder.getItem_rightnow_price88().setTextColor(Color.RED);
                                viewHolder.getItem_rightnow_price88().setText("当前价￥" + updateBean.get(data.get(positions).getId()).getPrice());
                            } else {
                                viewHolder.getItem_rightnow_price88().setTextColor(Color.RED);
                                viewHolder.getItem_rightnow_price88().setText("当前价￥" + temporary_listdata.get(positions).getPrice());
                            }

                        }
                        viewHolder.getRightnow_openteam().setEnabled(true);
                    }

                }

                // Bidding ended: shows 00:00:00 and a disabled "出价结束" (bidding over) button. The
                // stored live bid is dropped and the row's username and price are reset to "" and
                // "0.00", so later binds show a zero price until a result arrives.
                if (time == 0) {
                    viewHolder.getKill_millsecond().setText("00");
                    viewHolder.getKill_minute().setText("00");
                    viewHolder.getKill_second().setText("00");
                    viewHolder.getKill_second().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getKill_millsecond().setTextColor(getResources().getColor(R.color.red));
                    viewHolder.getRightnow_openteam().setText("出价结束");
                    viewHolder.getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                    viewHolder.getRightnow_openteam().setEnabled(false);
                    removeUpdatebean(positions, id);
                    temporary_listdata.get(positions).setUsername("");
                    temporary_listdata.get(positions).setPrice("0.00");

                    isMostMap.put(data.get(positions).getId(), false);
                }
            }
            // Loads the item thumbnail into the row image through ObjectUtils.photo2.
            ObjectUtils.photo2(mcontext, data.get(positions).getThumb(), viewHolder.getItem_grid_aishang_img());
            // The second price view follows the same rules as the sign-up line and price line
            // above: sign-up counts, then live bid price, then list price.
            if (isRightSingUp && !isBuying) {
                if (temporary_listdata.get(positions).getMember_num() != null && "0".equals(temporary_listdata.get(positions).getMember_num())) {
                    viewHolder.getItem_rightnow_price().setText("");
                } else {
                    viewHolder.getItem_rightnow_price().setText("报名人数: " + temporary_listdata.get(positions).getSignup_num() + "/" + temporary_listdata.get(positions).getMember_num());
                }

            } else {
                if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                    viewHolder.getItem_rightnow_price().setText("当前价￥" + updateBean.get(temporary_listdata.get(positions).getId()).getPrice());
                } else {
                    viewHolder.getItem_rightnow_price().setText("当前价￥" + temporary_listdata.get(positions).getPrice());

                }
            }


            viewHolder.getItem_grid_detail_like_title().setText(data.get(positions).getTitle());
            // Detail line precedence: start price in sign-up mode, then the live bidder's
            // username, then the row's own username, and the recent deal price when none of these
            // applies.
            if (isRightSingUp && !isBuying) {
                viewHolder.getItem_rightnow_default().setText("起拍价:￥" + temporary_listdata.get(positions).getStart_price());

            } else if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                viewHolder.getItem_rightnow_default().setText("ID: " + updateBean.get(id).getUsername());

            } else {
                if (data.get(positions).getUsername() != null && temporary_listdata.get(positions).getUsername().length() != 0) {
                    viewHolder.getItem_rightnow_default().setText("ID: " + temporary_listdata.get(positions).getUsername());

                } else {
                    viewHolder.getItem_rightnow_default().setText("近期成交价:￥" + temporary_listdata.get(positions).getLast_deal_price());

                }
            }
            // Only the first holder bound for an id is cached; later binds leave the map unchanged
            // until a reload clears it.
            if (!myViewHolderList.containsKey(data.get(positions).getId())) {
                myViewHolderList.put(data.get(positions).getId(), viewHolder);
            }
        }

        /**
         * Opens the detail screen for this adapter's item with request code 1, the same as a
         * whole-row tap.
         */
        private void startGoodsDetailActivity(int positions) {
            Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
            intent.putExtra("ischecking_det", 1);
            intent.putExtra("detailid", data.get(positions).getId());
            intent.putExtra("common_id", "");
            startActivityForResult(intent, 1);
        }

        /**
         * Drops the live bid for the id so binding falls back to the row's own price and owner.
         */
        public void removeUpdatebean(int position, String id) {
            if (updateBean.containsKey(id)) {
                updateBean.remove(id);
            }
        }

        /**
         * Quick-adapter hook for type-3 rows: caches the holder with its layout position on first
         * sight, writes the start countdown in the same day or hour layout as onBindViewHolder,
         * and fills image, price, title and recent deal price.
         */
        @Override
        protected void convert(final MytimeViewHolder helper, AuctionActivityData.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {

                case 3:

                    if (!myViewHolderList.containsKey(mainlistdata.getId())) {
                        helper.getItem_rightnow_price88().setVisibility(View.GONE);
                        //  将ViewHolder保存见Map集合中，通过id存取ViewHolder
                        myViewHolderList.put(mainlistdata.getId(), helper);
                        helper.setTime_position(helper.getLayoutPosition());
                    }


                    int time1 = mainlistdata.getStart();
                    String minute1 = String.format("%02d", (time1 / 3600));
                    String second1 = String.format("%02d", (time1 % 3600 / 60));
                    String millsecond1 = String.format("%02d", (time1 % 60));
                    String day = String.format("%02d", ((time1 / 3600) / 24));
                    int day1 = Integer.parseInt(day);
                    if (day1 > 0) {
                        minute1 = String.format("%02d", ((time1 / 3600) % 24));
                        helper.getItem_aishang_time_one().setVisibility(View.VISIBLE);
                        helper.getItem_aishang_time().setVisibility(View.GONE);
                        helper.getKill_day_one().setText(day);
                        helper.getKill_hours_one().setText(minute1);
                        helper.getKill_minute_one().setText(second1);
                        int hours = (time1 / 3600);
                        int minutes = (time1 % 3600 / 60);
                        if (hours == 0 && minutes < 5) {
                            helper.getKill_second().setTextColor(getResources().getColor(R.color.red));
                            helper.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                            helper.getKill_millsecond().setTextColor(getResources().getColor(R.color.red));
                        } else {
                            helper.getKill_second().setTextColor(getResources().getColor(R.color.black));
                            helper.getKill_minute().setTextColor(getResources().getColor(R.color.black));
                            helper.getKill_millsecond().setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        helper.getItem_aishang_time_one().setVisibility(View.GONE);
                        helper.getItem_aishang_time().setVisibility(View.VISIBLE);
                        helper.getKill_millsecond().setText(millsecond1);
                        helper.getKill_minute().setText(minute1);
                        helper.getKill_second().setText(second1);
                        int hours = (time1 / 3600);
                        int minutes = (time1 % 3600 / 60);
                        if (hours == 0 && minutes < 5) {
                            helper.getKill_second().setTextColor(getResources().getColor(R.color.red));
                            helper.getKill_minute().setTextColor(getResources().getColor(R.color.red));
                            helper.getKill_millsecond().setTextColor(getResources().getColor(R.color.red));
                        } else {
                            helper.getKill_second().setTextColor(getResources().getColor(R.color.black));
                            helper.getKill_minute().setTextColor(getResources().getColor(R.color.black));
                            helper.getKill_millsecond().setTextColor(getResources().getColor(R.color.black));
                        }
                    }


                    ObjectUtils.photo2(mcontext, mainlistdata.getThumb(), helper.getItem_grid_aishang_img());
                    helper.getItem_rightnow_price().setText("当前价￥" + mainlistdata.getPrice());
                    helper.getItem_grid_detail_like_title().setText(mainlistdata.getTitle());
                    helper.getItem_rightnow_default().setText("近期成交价:￥" + mainlistdata.getLast_deal_price());
                    break;

                default:
                    break;
            }
        }

        /**
         * Runs through handler what 3 after a bid acknowledgement. For every row with a cached
         * holder and a live bid above 0, it shows the bidder line and the new price. The price
         * views animate when the row is the one just acknowledged, and the bid button is
         * re-enabled unless this user is the bidder.
         */
        public void notifyUsernameData() {
            if (temporary_listdata != null) {

                for (int k = 0; k < temporary_listdata.size(); k++) {

                    String id = temporary_listdata.get(k).getId();
                    Log.i("isupdateusername", "temporary_listdataID: " + id);
                    if (myViewHolderList.containsKey(id)) {
                        Log.i("isupdateusername", "我要更新名字" + id);
                        if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                            System.out.println("--------------->更新此处=3333====" + updateBean.get(id).getPrice());
                            isMostMap.put(id, false);
                            System.out.println("--------------->更新此处4444====" + updateBean.get(id).getPrice());
                            myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_person().setVisibility(View.VISIBLE);
                            System.out.println("--------------->更新此处44444=====" + updateBean.get(id).getPrice());
                            Log.i("isupdateusername", "你已最高 " + updateBean.get(id).getMid() + "");
                            System.out.println("--------------->更新此处55551=====" + updateBean.get(id).getUsername());
                            myViewHolderList.get(id).getItem_lastperiod_person().setText("ID: " + updateBean.get(id).getUsername());
                            Log.i("isupdateusername", "notifyUsernameDataID2222222: " + updateBean.get(id).getUsername() + "");
                            myViewHolderList.get(temporary_listdata.get(k).getId()).getItem_rightnow_price88().setText("当前价￥" + updateBean.get(id).getPrice());
                            if (auction_joinBackData != null && auction_joinBackData.getId() ==Integer.valueOf(id).intValue()){
                                Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.anim_buy);
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getItem_rightnow_price().startAnimation(animation);
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getItem_rightnow_price88().startAnimation(animation);
                                Log.i("动画","动画");
                            }
                            if (updateBean.get(id).getMid() != mid) {
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getRightnow_openteam().setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs through handler what 5. Any row whose owner mid equals the mid of the first join
         * log entry gets the top-bidder display. The join log must have at least one entry, since
         * get(0) is read for every row with a non-empty mid.
         */
        public void notifyMostPrice() {
            System.out.println("---------------。更新222221===");
            if (temporary_listdata != null) {

                for (int k = 0; k < temporary_listdata.size(); k++) {
                    Auction_DetailRecentlyData data = recentlyData;
                    String id = temporary_listdata.get(k).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (temporary_listdata.get(k).getMid() != null && !temporary_listdata.get(k).getMid().equals("")) {
                            if (temporary_listdata.get(k).getMid().equals(data.getList().get(0).getMid())) {

                                isMostMap.put(id, true);
                                myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).getItem_lastperiod_person().setText("ID: " + data.getList().get(0).getUsername());
                                myViewHolderList.get(id).getItem_rightnow_price().setText("当前价￥" + data.getList().get(0).getPrice());
                                myViewHolderList.get(id).getRightnow_openteam().setText("你已最高");
                                Log.i("你已最高", "666666");
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(k).getId()).getRightnow_openteam().setEnabled(false);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs through handler what 4 after a result. Only the row whose id equals the result id
         * is reset: sign-up counts and start price in sign-up mode, otherwise a zero price and the
         * recent deal price. The bid button is then red and enabled.
         */
        public void notifyLastPeriod() {
            if (temporary_listdata != null) {
                for (int j = 0; j < temporary_listdata.size(); j++) {
                    String id = temporary_listdata.get(j).getId();
                    if (auctionResultData.getId().equals(id) && myViewHolderList.containsKey(id)) {
                        boolean isRightSingUp;
                        if(temporary_listdata.get(j).getRoom()!=null&&Integer.valueOf(temporary_listdata.get(j).getRoom()).intValue()==2){
                            isRightSingUp=true;
                        }else {
                            isRightSingUp=false;}
                        if (isRightSingUp) {
                            myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_person().setVisibility(View.GONE);
                            if (temporary_listdata.get(j).getMember_num() != null && "0".equals(temporary_listdata.get(j).getMember_num())) {
                                myViewHolderList.get(id).getItem_rightnow_price88().setText("");
                            } else {
                                myViewHolderList.get(id).getItem_rightnow_price88().setText("报名人数: " + temporary_listdata.get(j).getSignup_num() + "/" + temporary_listdata.get(j).getMember_num());
                            }
                            myViewHolderList.get(id).getItem_rightnow_default().setText("起拍价:￥" + temporary_listdata.get(j).getStart_price());
                        } else {
                            myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_person().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_rightnow_price().setText("当前价: ￥0.00");
                            myViewHolderList.get(id).getItem_rightnow_default().setText("近期成交价:￥" + temporary_listdata.get(j).getLast_deal_price());
                        }
                        System.out.println("---------------start1111==");
                        Log.i("你已最高", "4444444");
                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(true);
                    }
                }
            }

        }

        /**
         * Writes countdown text and button state straight into the cached holders, using the same
         * pre-start and bidding rules as onBindViewHolder without rebinding. Rows without a cached
         * holder are skipped.
         */
        public void notifyTimeData() {
            if (temporary_listdata != null) {
                for (int j = 0; j < temporary_listdata.size(); j++) {
                    int time = temporary_listdata.get(j).getTime();

                    int start = temporary_listdata.get(j).getStart();
                    if (temporary_listdata.get(j).getId().equals("11")){

                        MyLog.e(" myViewHolderList.size()",""+myViewHolderList.size());
                        MyLog.e("time"+temporary_listdata.get(j).getId(),""+time);
                        MyLog.e("start"+temporary_listdata.get(j).getId(),""+start);
                    }
                    if (myViewHolderList.containsKey(temporary_listdata.get(j).getId())) {
                        boolean isstart = isStartMap.get(temporary_listdata.get(j).getId());
                        boolean isMost = isMostMap.get(temporary_listdata.get(j).getId());
                        if (isstart) {
                            String minute = String.format("%02d", (start / 3600));
                            String second = String.format("%02d", (start % 3600 / 60));
                            String millsecond = String.format("%02d", (start % 60));
                            String day = String.format("%02d", ((start / 3600) / 24));
                            int day1 = Integer.parseInt(day);
                            if (day1 > 0){
                                minute = String.format("%02d", ((start / 3600) % 24));
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_aishang_time_one().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_aishang_time().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_day_one().setText(day);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_hours_one().setText(minute);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_minute_one().setText(second);
                            }else {
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_aishang_time_one().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_aishang_time().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_millsecond().setText(millsecond);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_minute().setText(minute);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_second().setText(second);
                            }

                            // Opening time reached: the row switches to the red bid button and its
                            // pre-start flag is cleared.
                            if (start == 0) {
                                System.out.println("---------------start000===");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_rightnow_default().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getItem_lastperiod_ll().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(true);
                                isStartMap.put(temporary_listdata.get(j).getId(), false);
                            } else {

                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText("即将开始");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(false);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_yellow_bg2);
                            }
                        } else {
                            String minute = String.format("%02d", (time / 3600));
                            String second = String.format("%02d", (time % 3600 / 60));
                            String millsecond = String.format("%02d", (time % 60));
                            myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_millsecond().setText(millsecond);
                            myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_minute().setText(minute);
                            myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_second().setText(second);
                            if (time > 0) {
                                if (!isMost) {
                                    System.out.println("---------------start66666===");
                                    if (updateBean.containsKey(temporary_listdata.get(j).getId()) && updateBean.get(temporary_listdata.get(j).getId()).getMid() == mid) {
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText("你已最高");
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(false);
                                    } else {
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(true);
                                    }
                                } else {
                                    Log.i("你已最高", "43244");
                                    myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText("你已最高");
                                    myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(false);
                                }

                            }

                            // Bidding over: same reset as in onBindViewHolder, clearing the top
                            // flag, the live bid, the username and the price.
                            if (time == 0) {
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_millsecond().setText("00");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_minute().setText("00");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getKill_second().setText("00");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setText("出价结束");
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(j).getId()).getRightnow_openteam().setEnabled(false);
                                isMostMap.put(temporary_listdata.get(j).getId(), false);
                                removeUpdatebean(j, temporary_listdata.get(j).getId());
                                temporary_listdata.get(j).setUsername("");
                                temporary_listdata.get(j).setPrice("0.00");
                            }
                        }

                    }

                }
            }

        }

    }


    /**
     * Undoes what onResume set up: lists and holder cache cleared, service reference dropped,
     * ticker stopped and receiver unregistered. Setting mBroadcastReceiver to null tells onDestroy
     * that unregistering is already done.
     */
    @Override
    public void onPause() {
        super.onPause();

        listdata.clear();
        temporary_listdata.clear();
        myViewHolderList.clear();
        service = null;
        handler1.removeCallbacks(mRunnable);
        getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    /**
     * Repeats the pause cleanup so teardown also completes when onDestroy runs with the receiver
     * still registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        listdata.clear();
        temporary_listdata.clear();
        myViewHolderList.clear();
        service = null;
        handler1.removeCallbacks(mRunnable);
        // onPause has normally unregistered the receiver already
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = null;
    }

    /**
     * Stops WebSocketService and WebSocketService1 to WebSocketService3 through the host activity;
     * initService starts the same four again.
     */
    public void destroyService() {

        Intent serviceIntent = new Intent(getActivity(), WebSocketService.class);
        Intent serviceIntent1 = new Intent(getActivity(), WebSocketService1.class);
        Intent serviceIntent2 = new Intent(getActivity(), WebSocketService2.class);
        Intent serviceIntent3 = new Intent(getActivity(), WebSocketService3.class);

        getActivity().stopService(serviceIntent);
        getActivity().stopService(serviceIntent1);
        getActivity().stopService(serviceIntent2);
        getActivity().stopService(serviceIntent3);
    }

    public void initService() {

        Intent serviceIntent = new Intent(getActivity(), WebSocketService.class);

        Intent serviceIntent1 = new Intent(getActivity(), WebSocketService1.class);

        Intent serviceIntent2 = new Intent(getActivity(), WebSocketService2.class);

        Intent serviceIntent3 = new Intent(getActivity(), WebSocketService3.class);

        getActivity().startService(serviceIntent);
        getActivity().startService(serviceIntent1);
        getActivity().startService(serviceIntent2);
        getActivity().startService(serviceIntent3);
    }

    /**
     * Fetches the category list over HTTP when online. On code 0 with data, it rebuilds cat_list
     * with the all-goods entry first and attaches a new list adapter; errors are ignored, and
     * offline only shows a toast.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://nc.auction.example/api/goods/category";
        if (networkConnected) {

            HttpUtils.get(address, null, new DirectBuyDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(DirectBuyData response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            if (response.getData() != null) {

                                // Clearing before adding keeps the synthetic entry at position 0
                                // exactly once across repeated resumes.
                                cat_list.clear();
                                cat_list.add(new DirectBuyData.DataBean("0", "全部商品", "", "", "", "", ""));
                                cat_list.addAll(response.getData());

                                adapter1 = new BaseAdapter() {
                                    @Override
                                    public int getCount() {
                                        return cat_list.size();
                                    }

                                    @Override
                                    public Object getItem(int i) {
                                        return cat_list.get(i);
                                    }

                                    @Override
                                    public long getItemId(int i) {
                                        return i;
                                    }

                                    @Override
                                    public View getView(int i, View view, ViewGroup viewGroup) {
                                        // Recycles the row view passed in when there is one and
                                        // inflates a new one only when it is null.
                                        if (view == null) {
                                            view = inflater.inflate(R.layout.item_fragment3_listview, null);
                                        }
                                        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
                                        View v = view.findViewById(R.id.view);
                                        TextView tv_name = (TextView) view.findViewById(R.id.tv);
                                        tv_name.setText(cat_list.get(i).getCatname());
                                        // The highlighted row also sets the toolbar title, so the
                                        // title follows currentcid each time the list redraws.
                                        if (currentcid == i) {
                                            v.setVisibility(View.VISIBLE);
                                            tv_name.setTextColor(getResources().getColor(R.color.app_title));
                                            ll.setBackgroundResource(R.drawable.corner_white_bg);
                                            mainTopTitle.setText(cat_list.get(i).getCatname());
                                        } else {
                                            tv_name.setTextColor(getResources().getColor(R.color.black));
                                            v.setVisibility(View.GONE);
                                            ll.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        }
                                        return view;
                                    }
                                };
                                listview.setAdapter(adapter1);
                            }

                        }
                    }
                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

}
