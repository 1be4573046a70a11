/*
 * Runs an auction home screen: it asks a WebSocket service for auction lists, gets lists, bids,
 * round results and sign-up counts back as broadcasts, and redraws single rows through holders
 * cached by auction id. A 100 ms runnable on handler1 counts every item's start and end times down
 * and calls notifyTimeData on each tick. A background thread rotates three headline strings every
 * 3 s through handler2, and a Timer reloads the home config every 10 s. HTTP calls fill the
 * balance panel, banner, menus, vouchers and recent-deal headlines. Tab clicks, pull to refresh,
 * the login return and round results clear the row state and send a new get_auctions request, and
 * the next auction broadcast rebuilds the adapter.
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
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.GridMainMarketAdapt;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData1;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData11;
import com.android.paipaiguoji.model.auction.AuctionBannerData;
import com.android.paipaiguoji.model.auction.AuctionHomeConfig;
import com.android.paipaiguoji.model.auction.AuctionHomeConfigCallback;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrder;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrderCallback;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlySendData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_JoinSendData;
import com.android.paipaiguoji.model.auction.Auction_NavData;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.android.paipaiguoji.model.auction.SignUpData;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.model.detail.Banner;
import com.android.paipaiguoji.model.detail.MainBannerData;
import com.android.paipaiguoji.model.detail.MainBannerDataCallback;
import com.android.paipaiguoji.model.detail.SingUpData;
import com.android.paipaiguoji.model.detail.UserBean;
import com.android.paipaiguoji.model.group.BusinessVoucherListData;
import com.android.paipaiguoji.model.group.BusinessVoucherListDataCallback;
import com.android.paipaiguoji.model.member.MemberInfoData;
import com.android.paipaiguoji.model.member.MemberInfoDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.AutoVerticalScrollTextView;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.Callback;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fragment showing an auction list with per-row countdowns, prices and a bid/sign-up button. It
 * also shows or hides a voucher section based on the home config.
 *
 * Auction list state. Every per-item map and the holder map are keyed by the list item's id. The
 * countdown refresh reads and writes them all under that same key.
 */
public class Fragment11 extends Fragment {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.detail_like_grid1)
    MyGridView gridview;
    /**
     * notifyHomeConfig casts this grid's parent to LinearLayout to show or hide the whole voucher
     * section, so the layout must keep the grid as a direct child of a LinearLayout or that cast
     * throws.
     */
    @BindView(R.id.main_voucher_grid)//优惠券展示
    NestFullListView main_voucher_grid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    /**
     * Set from getActivity() in onCreateView and then used for every HTTP callback, dialog,
     * preference lookup and receiver registration, so onDestroy unregisters against the same
     * activity that registered.
     */
    private FragmentActivity mcontext;
    /**
     * Menu entries, rebuilt from scratch by both GetMenus and the nav broadcast; whichever reply
     * is handled last decides the contents. Each entry's second field is its 1-based position as a
     * string, so the third entry gets "3".
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>(); // 数据
    /**
     * Cleared and refilled on every successful voucher reply, and a new NestFullListView adapter
     * is built over it each time.
     */
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> voucherlist = new ArrayList<>();
    /**
     * Replaced by each join-log broadcast; notifyMostPrice reads its first entry as the current
     * highest bid.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager;
    @BindView(R.id.mine_sign_in)
    TextView mine_sign_in;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Banner entries built by GetBanner from the HTTP banner reply; cleared only when a non-empty
     * reply arrives, so an empty reply keeps the old banners.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private LayoutInflater inflater;
    private GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);
    /**
     * 1-based page number sent in get_auctions requests. Every path that clears the row lists sets
     * it back to 1, while load-more raises it by one and the reply is appended to the rows already
     * shown.
     */
    private int page = 1;
    /**
     * Row position of the last bid click; jionSingUp() uses it both to sign up and to bid again
     * once the sign-up reply arrives, so the lists must still hold that row at this index.
     */
    private int adapterposition;
    /**
     * Reassigned by each initData call; the loop in the thread compares itself with this field, so
     * only the most recently started rotation thread keeps posting.
     */
    private Thread thread;
    /**
     * Title of the last result won by the current user, set in DealWithResult just before
     * NotifyDialog or NotifyDialfail builds its text from it.
     */
    private String notify_title;
    /**
     * Shared by NotifyDialog and NotifyDialfail; their buttons dismiss through this field, which
     * works because it is assigned right after show() and before any button can be tapped.
     */
    AlertDialog dialog;
    private boolean networkConnected;
    /**
     * Taken from WebSocketService.getInstance(); onActivityResult and the retry click send through
     * it, and onDestroy sets it to null.
     */
    private WebSocketService service;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private int[] location = new int[2];
    private View view;
    /**
     * Stays 0 while logged out, because it is only parsed when the stored login id is non-empty;
     * bid, highest-bidder and result checks compare server mids against it.
     */
    private int mid;// 用户网站id
    /**
     * Login token sent with every join_auction request built by goToBuy.
     */
    private String token;
    /**
     * Parsed from the member-info coin string; Integer.valueOf throws on a value with a decimal
     * part, so the server must send a whole number here.
     */
    private int mycoin;
    /**
     * Rows are keyed by auction id, so every notify method below updates only rows whose holder is
     * registered here, and skips ids that are listed but not registered.
     * The countdown refresh redraws an item only through the holder stored here under its id.
     * Items without a holder are skipped entirely.
     */
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    private boolean isVisible;
    /**
     * Keyed by item id; set true when a countdown start is received.
     */
    // 标记开始要封装的数据
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * Keyed by item id; reset to false whenever a result for that item arrives.
     */
    //     标记是不是最高价的数据
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    /**
     * 更新roomdata 的竞拍身份
     */
    // 需要存储更新的最高价
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Written by DealWithResult with the winner's name or a pass-in flag for each finished round,
     * and reset to an empty bean for every id in a new auction list.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();// 按拍品id存储出价人信息
    @BindView(R.id.auction_topline_tv)
    AutoVerticalScrollTextView auction_topline_tv;// 标题滚动
    /**
     * Last nav broadcast; its list is copied into griddata1 on arrival.
     */
    private Auction_NavData navData = new Auction_NavData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    /**
     * One request object shared by room 1 and the mine view. getMineData writes the user's mid
     * into it, so getBiPaiData sets mid back to 0 before reuse.
     */
    private AuctionActivitySendData11 auctionActivitySendData = new AuctionActivitySendData11();
    /**
     * Request object used only for room 2, so the mid and per_page set for the other views never
     * reach room-2 requests.
     */
    private AuctionActivitySendData1 auctionActivitySendData1 = new AuctionActivitySendData1();
    /**
     * 参拍后使竞拍身份像mostData的ID 一致
     */
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    /**
     * 判断前期是否参拍
     */
    private AuctionResultData auctionResultData = new AuctionResultData();
    /**
     * One of "auctioning", "for_new" or "mine_auctioning". It decides which request refresh,
     * load-more and result reloads send, and which branch of notifyTimeData runs.
     */
    private String auction_style = "auctioning";
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    /**
     * Keeps the headline thread looping; initData sets it and onDestroy clears it so the loop ends
     * after its current 3 s sleep.
     */
    private boolean isRunning = false;
    /**
     * Stops a second onCreateView on the same instance from posting mRunnable again, which would
     * decrement every countdown twice per 100 ms, and from scheduling the same TimerTask twice,
     * which Timer rejects with IllegalStateException.
     */
    private boolean isStartThread = false;
    /**
     * Raised once per rotation; handler2 uses it modulo 3 to pick the headline slot.
     */
    private int count_topline = 0;
    /**
     * The size of this array must stay 3 to match the "% 3" in handler2.
     * Always three entries; index 0 is shown first and new results enter at index 2.
     */
    private String[] auction_toplines = new String[3];// 标题滚动
    private Gson gson = new Gson();
    /**
     * JSON of the last request; each send path overwrites it from a send-data object just before
     * sending.
     */
    private String gsonstring = "";
    // 竞拍
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    /**
     * Every notify method walks this list in order. An id missing from it is never updated, even
     * if its holder is registered.
     */
    // 存储的数组的数据
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();
    /**
     * Last auction-list broadcast; its items are copied into both row lists, so later edits to
     * those copies do not change it.
     */
    private AuctionActivityData auctionactivitydata;
    /**
     * Banner request sent over the WebSocket before each refresh, load-more and network retry.
     */
    private String get_banner = "{\"type\":\"get_banner\"}";
    private String get_menus = "{\"type\":\"get_menus\"}";
    /**
     * Count from the home config, sent as the voucher request's size; "0" hides the voucher
     * section.
     */
    private String index_voucher_size = "";//首页优惠券展示数量
    /**
     * Id of the row whose bid button was last tapped; singUpDialog asks for that auction's rule
     * and CoinShortcut saves it under "detailid11".
     */
    private String currentposioton;
    /**
     * Last highlighted tab; onResume passes it to reshIndicator so the highlight comes back after
     * the fragment returns.
     */
    private int currentSelectedID = R.id.auctioning_lt;
    /**
     * 判断前期是否参拍
     */
    //是否显示立即购买
    private HashMap<String, Boolean> isBuyMap = new HashMap<>();
    /**
     * 是否报名
     */
    //是否显示报名
    private HashMap<String, Boolean> isSingUpMap = new HashMap<>();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    /**
     * Room asked for: getBiPaiData sets 1 and getDataHuiPai sets 2. Refresh, load-more and the
     * login return read it to choose which list to reload.
     */
    private int currentRoom = 1;
    /**
     * Replaced by AdapterListData on each auction broadcast; handler1 looks this field up when a
     * message is delivered, so queued messages reach whichever adapter is current by then.
     */
    private AdaptList adapter;
    private GridMainMarketAdapt adapter_like;
    /**
     * Five minutes in milliseconds (300000), compared against the raw getTime() value.
     */
    //倒计时切换显示格式的时间节点(毫秒)
    private int limttime = 300000;
    private boolean isNeedNotify = true;
    /**
     * Set when a join reply with code "0" arrives while MyApp's current activity is "1";
     * NotifyCoinShortcut shows its dialog only while this is true.
     */
    private boolean isInToBuying = false;
    private int lastOffset;
    private int lastPosition;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Last sign-up broadcast; copies with a non-zero count are also kept per id in
     * signUpDataHashMap.
     */
    private SignUpData signUpData;
    /**
     * 所有拍卖的报名信息
     */
    private HashMap<String, SignUpData> signUpDataHashMap = new HashMap<>();
    private AuctionBannerData auctionBannerData;
    @BindView(R.id.custom_ll)
    LinearLayout custom_ll;
    @BindView(R.id.auctioning_lt)
    RelativeLayout auctioning_lt;
    @BindView(R.id.newerprefecture_lt)
    RelativeLayout newerprefecture_lt;
    @BindView(R.id.newerprefecture_v)
    View newerprefecture_v;
    @BindView(R.id.mine_auction_lt)
    RelativeLayout mine_auction_lt;
    @BindView(R.id.mine_auction_v)
    View mine_auction_v;
    @BindView(R.id.auctioning_v)
    View auctioning_v;
    private TextView textViewAuctioning;
    private TextView textViewNewerprefecture;
    private TextView textViewMine;
    /**
     * The low-coin dialog; its own buttons dismiss it through this field, which CoinShortcut
     * assigns right after show().
     */
    private AlertDialog coinshortcutdialog;
    /**
     * Holds the last Message mRunnable queued on handler1, so a new one is taken for each tick.
     */
    private Message message;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    private LinearLayout ll_ff_coin, ll_ff_free_coin, ll_fff_user_money;
    private TextView textViewCoin, textViewSendCoin, textViewMoney;
    private TextView textViewRecharge;
    @BindView(R.id.type_ll)
    LinearLayout type_ll;
    //详情
    private Auction_detail auction_detail;// 拍品详情
    /**
     * Loaded from preferences per period when a detail broadcast arrives and raised by one in
     * goToBuy, which writes it back under the same period key.
     */
    private int count;//该期商品已出票数
    private Message message2;
    private Message message3;
    private Message message4;
    private Message message6;
    private int y;
    private AlertDialog signDialog;
    private TextView moneyAuction;
    TextView first_inter;
    TextView second_inter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the layout and starts the screen. initUI runs first so the adapter exists before the
     * countdown runnable or receiver reaches it. The 100 ms loop and 10 s timer start once per
     * instance. The receiver is registered before initData sends the first get_auctions request,
     * so the reply is not missed. The balance panel is found by initProperty before GetDataNumber
     * fills it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment11, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);


        String appName = getResources().getString(R.string.app_name);

        mainTopTitle.setText(appName);
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));

        //检测网络是否连接
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Must run before handler1.post(mRunnable): the first tick sends what 1, and handler1
        // calls adapter.notifyTimeData on the adapter created here.
        initUI();
        // The stored login id must be numeric, since parseInt throws otherwise; when it is empty,
        // mid and token keep their previous values, which are 0 and null on a new instance.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // Loads only the three recent-deal headlines shown in the scrolling text.
        Refreshdata();
        if (!isStartThread) {
            handler1.post(mRunnable);
            // First run right away, then every 10 s; each run posts mRunnable6 to handler1, which
            // reloads the home config.
            timer.schedule(task, 0, 10000);
            isStartThread = true;
        }
        // Holders cached by key reference views from an earlier inflated layout. Clearing them,
        // along with the countdown list and the list of initUI's adapter, before initData
        // prevents updates from going to stale views.
        myViewHolderList.clear();
        temporaryf1_listdata.clear();
        listdata.clear();
        // Registers the receiver before initData sends get_auctions; a broadcast sent before
        // registration would not reach this fragment.
        broadcastReceive();
        initData();
        initProperty();
        GetDataNumber();
        Log.i("onCreateView", "onCreateView");
        return view;
    }

    /**
     * Finds the balance panel views and wires their taps. Logged-out users are sent to the login
     * screen instead of the detail screen.
     */
    private void initProperty() {


        textViewCoin = (TextView) view.findViewById(R.id.ff_money_auction);
        ll_ff_coin = (LinearLayout) view.findViewById(R.id.ff_coin);
        // Both coin panels open the same balance-detail screen and pass the two balances as they
        // are currently shown, so they need GetDataNumber to have filled the text first to send
        // real values.
        ll_ff_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), BaseObject.class);
                    intent_q.putExtra("title", "余额明细");
                    intent_q.putExtra("coin_num", textViewCoin.getText().toString());
                    intent_q.putExtra("free_coin_num", textViewSendCoin.getText().toString());
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });

        textViewSendCoin = (TextView) view.findViewById(R.id.ff_money_sending);
        ll_ff_free_coin = (LinearLayout) view.findViewById(R.id.ff_free_coin);
        ll_ff_free_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), BaseObject.class);
                    intent_q.putExtra("title", "余额明细");
                    intent_q.putExtra("coin_num", textViewCoin.getText().toString());
                    intent_q.putExtra("free_coin_num", textViewSendCoin.getText().toString());
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });

        textViewMoney = (TextView) view.findViewById(R.id.mymoney);
        ll_fff_user_money = (LinearLayout) view.findViewById(R.id.ff_user_money);
        // The money panel opens the merchant-voucher detail screen and passes no balances.
        ll_fff_user_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), BaseObject.class);
                    intent_q.putExtra("title", "商家券明细");
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });

        textViewRecharge = (TextView) view.findViewById(R.id.recharge);
        // Opens the purchase screen with request code 0, which onActivityResult handles in its
        // default case by doing nothing.
        textViewRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivityForResult(intent_voucher, 0);
            }
        });

    }

    /**
     * Fetches coin, free coin and money for the logged-in user over HTTP and writes them into the
     * balance panel. It passes 2 to ObjectUtils.GetDataNet from onError, 1 from onResponse and 4
     * when offline.
     */
    private void GetDataNumber() {
        String address = "https://api.auction.example/api/member/info";
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // The reply is used only if its code is 0 and the user is still logged in;
                    // otherwise all three fields show "0", so a logged-out user never sees an old
                    // balance.
                    if (response.getCode() == 0 && LoginState.getInstance().isLogin(mcontext)) {
                        String coin = response.getData().getCoin();
                        String free_coin = response.getData().getFree_coin();
                        String user_money = response.getData().getUser_money();

                        // The server may send the text "false" instead of a number; that and null
                        // both show "0" instead of throwing in Integer.valueOf.
                        if (coin != null && !coin.equals("false")) {
                            mycoin = Integer.valueOf(coin);
                            textViewCoin.setText(mycoin + "");
                        } else {
                            textViewCoin.setText("0");
                        }
                        if (free_coin != null && !free_coin.equals("false")) {
                            textViewSendCoin.setText(free_coin);
                        } else {
                            textViewSendCoin.setText("0");
                        }
                        if (user_money != null && !user_money.equals("false")) {
                            textViewMoney.setText(user_money);
                        } else {
                            textViewMoney.setText("0");
                        }
                    } else {
                        textViewCoin.setText("0");
                        textViewSendCoin.setText("0");
                        textViewMoney.setText("0");
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    /**
     * Warns once when a balance drops under 10, then waits for it to reach 9 or more again.
     * Example: coin "9" sets MyApp's flag (9-9 >= 0), then 9-10 < 0 shows the dialog and clears
     * the flag. Coin "5" next does not set the flag again, so no dialog appears. A later "12"
     * re-arms it. The dialog needs isInToBuying as well.
     */
    private void NotifyCoinShortcut(String coin) {
        if (Integer.valueOf(coin) - 9 >= 0) {
            MyApp.getInstance().setIsNeedNotify(true);
        }
        Log.i("GetDataNumber", "isNeedNotify" + isNeedNotify);
        Log.i("GetDataNumber", "isInToBuying" + isInToBuying);
        Log.i("GetDataNumber", "Integer.valueOf(coin)-10)<0" + Integer.valueOf(coin));
        if (MyApp.getInstance().getIsNeedNotify() && isInToBuying && (Integer.valueOf(coin) - 10) < 0) {
            CoinShortcut(1);
            MyApp.getInstance().setIsNeedNotify(false);
        }
    }

    /**
     * Per-item cache of row views, stored in myViewHolderList, so that timer and price updates can
     * change single rows without rebinding the whole list.
     * Row views cached on each inflated row through setTag and reused when Android passes back a
     * convertView.
     * One holder per item id, stored in myViewHolderList. kill_minute, kill_second and
     * kill_millsecond take different units depending on whether the remaining time is under
     * limttime.
     */
    static class ViewHolder {
        /**
         * 底下的名字和卖价
         */
        //当前价的控件
        //最终最新出价
        TextView item_rightnow_price;
        //默认当前价
        //最新出价
        TextView item_rightnow_default;
        //当前价钱右边的那个layout
        LinearLayout item_rightnow_ll;
        /**
         * 用户名
         */
        //第二期出价
        TextView item_lastperiod_person;
        //最高 或则 不是最高 那个 布局
        //第二期结束结果
        LinearLayout item_lastperiod_ll;
        /**
         * 图片
         */
        ImageView item_grid_aishang_img;
        /**
         * Title line of the row, filled from the adapter's own list in getView.
         */
        TextView item_grid_detail_like_title;
        //拍品时间阶段
        TextView item_grid_aishang_img_time_qp;
        //当前价会变色的那个layout
        RelativeLayout item_aishang_time_one;
        /**
         * 时间布局
         */
        RelativeLayout item_aishang_time;
        /**
         * 左上角的小标
         */
        ImageView item_grid_aishang_img_zzrm;
        //倒计时
        /**
         * 毫秒
         */
        TextView kill_millsecond;
        /**
         * 秒
         */
        TextView kill_second;
        /**
         * 分
         */
        TextView kill_minute;
        //方案1倒计时
        /**
         * 天
         */
        TextView kill_day_one;
        /**
         * 分
         */
        TextView kill_minute_one;
        /**
         * 时
         */
        TextView kill_hours_one;
        /**
         * 秒
         */
        TextView kill_second_one;
        //第一期结束结果
        LinearLayout item_lastperiod_failed;
        //参拍
        //立即竞拍
        TextView rightnow_openteam;
        //记录时间用
        int time_position;

    }

    /**
     * Runs row updates for the other parts of the fragment: 1 countdown tick, 2 full rebind, 3
     * bidder change, 4 round result, 5 highest-bidder view, 6 home-config reload, 7 sign-up
     * counts. The adapter is read from the field when each message is handled.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyTimeData();
                    break;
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
                case 6:
                    notifyHomeConfig();
                    break;
                case 7:
                    // There is no break here; control falls into default, which only breaks.
                    adapter.updateSignUpNum();
                default:
                    break;
            }
        }
    };
    /**
     * Moves the headline on every message from the rotation thread. With count_topline at 0, the
     * first message shows slot 1, the next slot 2, then slot 0 (3 % 3), and the cycle repeats.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    auction_topline_tv.next();
                    count_topline++;
                    auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline % 3]));
                    break;
            }
        }
    };
    /**
     * Wraps what 4 (notifyLastPeriod) so DealWithResult can post it. A Message that is queued
     * cannot be sent again, so each run takes a new one from Message.obtain() and the field only
     * keeps the last one.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            if (message4 == null) {
                message4 = new Message();
            } else {
                message4 = Message.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };
    /**
     * Wraps what 3 (notifyUsernameData); the join-reply branch of the receiver posts it after
     * storing a new bid.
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
    /**
     * Wraps what 2, a full notifyDataSetChanged of the current adapter.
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
     * The countdown clock. Every 100 ms it takes 100 from each row's start and end time in
     * temporaryf1_listdata, then asks the adapter to redraw the timers. Example: end time 1500 ms
     * reaches 0 after 15 runs. The broadcasts store whole seconds × 1000, so values land exactly
     * on 0 and then stop changing.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            Log.i("run", "temporaryf1_listdata" + temporaryf1_listdata.size());
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    Log.i("时间更新", "temporaryf1_listdata" + temporaryf1_listdata.get(i).getTime());
                    int time = temporaryf1_listdata.get(i).getTime();
                    int start = temporaryf1_listdata.get(i).getStart();
                    // Start and end count down on their own; a row still waiting to start also
                    // loses 100 ms from its end time on each run.
                    if (start > 0) {
                        start -= 100;
                        temporaryf1_listdata.get(i).setStart(start);
                    }
                    if (time > 0) {
                        time -= 100;
                        temporaryf1_listdata.get(i).setTime(time);
                    }
                }
            }
            // A Message handed to sendMessage cannot be sent again while queued, so a new or
            // pooled one is taken for each tick.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // Reschedules itself 100 ms after this run finishes, so one cycle lasts 100 ms plus
            // the time spent here; onDestroy removes it from handler1 to stop the loop.
            handler1.postDelayed(this, 100);
        }
    };
    /**
     * A daemon Timer, so its thread does not keep the process alive; onDestroy cancels it.
     */
    private Timer timer = new Timer(true);
    /**
     * Runs on the Timer's own thread, so it only posts mRunnable6 and leaves the config reload and
     * view changes to handler1.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handler1.post(mRunnable6);
        }
    };
    /**
     * Sends what 6, which makes handler1 call notifyHomeConfig on its own thread.
     */
    private Runnable mRunnable6 = new Runnable() {
        @Override
        public void run() {
            if (message6 == null) {
                message6 = new Message();
            } else {
                message6 = Message.obtain();
            }
            message6.what = 6;
            handler1.sendMessage(message6);
        }
    };

    /**
     * Reloads login state, restarts the four WebSocket services, refreshes the balance panel and
     * restores the tab highlight each time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // The services are stopped before they are started again; in the other order the stop
        // would undo the start and leave them all stopped.
        destroyService();// super.onResume()之后放入
        initService();// super.onResume()之后放入
        GetDataNumber();

        reshIndicator(currentSelectedID);
    }

    /**
     * Loads the home config, wires pull to refresh and load-more, sets the default headlines,
     * sends the first get_auctions request and starts the headline rotation thread.
     */
    protected void initData() {

        notifyHomeConfig();
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
            mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
            // Load-more asks for the next page of the current view, and its reply is appended to
            // the rows already listed. It needs both a network and a connected WebSocket;
            // otherwise it shows a toast and stops both indicators so the spinner ends.
            mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    if (ObjectUtils.isNetworkConnected(mcontext) && WebSocketService.isConnecting) {


                        service = WebSocketService.getInstance();//单例模式
                        WebSocketService.sendMsg(get_banner);
                        // Raised before the request so the next page is asked for; nothing lowers
                        // it if the reply never comes.
                        page++;
                        if (auction_style != "mine_auctioning") {
                            if (currentRoom == 1) {
                                auction_style = "auctioning";
                                getBiPaiData();
                            }
                            if (currentRoom == 2) {
                                auction_style = "for_new";
                                getDataHuiPai();
                            }
                        } else {
                            getMineData();
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                    }
                }

            });

            // Pull to refresh clears the holders and both row lists before asking again, so the
            // next auction broadcast builds a new list instead of adding to the old one; it also
            // reloads the banner, balances and headlines.
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (ObjectUtils.isNetworkConnected(mcontext) && WebSocketService.isConnecting) {
                        myViewHolderList.clear();
                        temporaryf1_listdata.clear();
                        if (listdata != null) {
                            listdata.clear();
                        }
                        service = WebSocketService.getInstance();//单例模式
                        WebSocketService.sendMsg(get_banner);
                        GetBanner();
                        GetDataNumber();
                        GetRecentlyQuery();
                        // Reset before the request below is built, since getBiPaiData and
                        // getDataHuiPai send the current page.
                        page = 1;
                        if (auction_style != "mine_auctioning") {
                            if (currentRoom == 1) {
                                auction_style = "auctioning";
                                getBiPaiData();
                            }
                            if (currentRoom == 2) {
                                auction_style = "for_new";
                                getDataHuiPai();
                            }
                        } else {
                            getMineData();
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                    }

                }
            });

            //将所有的顶部滚动公告都设置为暂无竞买消息
            for (int i = 0; i < 3; i++) {
                auction_toplines[i] = "暂无竞买消息";
            }
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            if (networkConnected) {
                // auction_style follows the room first, but the request below is always page 1,
                // eight items, room 1, because currentRoom is set to 1 before the send.
                if (currentRoom == 1) {
                    auction_style = "auctioning";
                }
                if (currentRoom == 2) {
                    auction_style = "for_new";
                }
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                currentRoom = 1;
                auctionActivitySendData.setRoom(currentRoom);
                // Only the mine style adds the user's mid; the other two send the mid already on
                // the shared request object.
                switch (auction_style) {
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":

                        break;
                    case "auctioning":
                        break;
                    default:
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                Log.i("gsonstring", gsonstring + "");
                WebSocketService.sendMsg(gsonstring);

            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            // Set before the thread starts so its first loop check passes.
            isRunning = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // A thread that a later initData replaced stops, so only one posts.
                    while (isRunning && thread == Thread.currentThread()) {
                        // Sleeps first, so the first headline change comes 3 s after start; the
                        // message goes to handler2, which changes the text.
                        SystemClock.sleep(3000);
                        handler2.sendEmptyMessage(1);
                    }
                }
            });
            thread.start();// 启动拍卖推送
        }
    }

    /**
     * Loads index_voucher_size vouchers over HTTP and builds a new list adapter for them on each
     * reply; notifyHomeConfig calls it every 10 s while the size is not "0".
     */
    private void GetVoucher() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "http://shop.example/api/voucher/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            // The size string is passed as it was received from the home config.
            map.put("size", index_voucher_size);
            HttpUtils.get(address, map, new BusinessVoucherListDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(BusinessVoucherListData response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null) {
                            voucherlist.clear();
                            voucherlist.addAll(response.getData().getList());
                            main_voucher_grid.setAdapter(new NestFullListViewAdapter<BusinessVoucherListData.DataBean.ListBean>(R.layout.item_mainvoucher, voucherlist) {
                                @Override
                                public void onBind(int position, BusinessVoucherListData.DataBean.ListBean testBean, NestFullViewHolder mainVoucherholder) {

                                    // An end time of "0" shows the no-limit view; any other value
                                    // shows a date range, and both times must be numeric seconds
                                    // for parseInt.
                                    if (testBean.getEnd_time().equals("0")) {//是否无限制
                                        mainVoucherholder.setVisible(R.id.foreveruse_ll, true);
                                        mainVoucherholder.setVisible(R.id.usetime_ll, false);
                                    } else {
                                        mainVoucherholder.setVisible(R.id.foreveruse_ll, false);
                                        mainVoucherholder.setVisible(R.id.usetime_ll, true);

                                        int s_time = Integer.parseInt(testBean.getStart_time());
                                        // Widened to long before × 1000: 2,000,000,000 seconds
                                        // would be 2,000,000,000,000 ms, far past the int range.
                                        long msl = (long) s_time * 1000;
                                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                        String sd2 = sdf2.format(msl);
                                        mainVoucherholder.setText(R.id.start_time, sd2);
                                        int e_time = Integer.parseInt(testBean.getEnd_time());
                                        long msl1 = (long) e_time * 1000;
                                        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                                        String sd3 = sdf3.format(msl1);
                                        mainVoucherholder.setText(R.id.end_time, sd3);
                                        mainVoucherholder.setText(R.id.auction_bean, testBean.getCoin());
                                    }

                                    mainVoucherholder.setText(R.id.auction_bean, testBean.getCoin());
                                    mainVoucherholder.setText(R.id.voucher_price, testBean.getPrice());
                                    mainVoucherholder.setText(R.id.voucher_title, testBean.getTitle());
                                    mainVoucherholder.setText(R.id.voucher_summary, testBean.getSummary());
                                    ObjectUtils.photo2(mcontext, testBean.getThumb(), (ImageView) mainVoucherholder.getView(R.id.main_voucher_iv));
                                }

                            });

                            //物品列表点击事件
                            main_voucher_grid.setOnItemClickListener(new NestFullListView.OnItemClickListener() {

                                // Any voucher row opens the same purchase screen; the tapped
                                // position is not passed on.
                                @Override
                                public void onItemClick(NestFullListView parent, View view, int position) {
                                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                                    startActivity(intent_voucher);
                                }
                            });
                        }

                    } else {
                        //将所有的顶部滚动公告都设置为暂无竞买消息
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }


                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Only reloads the recent-deal headlines.
     */
    private void Refreshdata() {
        GetRecentlyQuery();
    }


    /**
     * Highlights one tab and shows its underline; ID 0 changes nothing, and any ID other than the
     * first two tabs is treated as the mine tab. The ID is stored for onResume.
     */
    private void reshIndicator(int ID) {
        if (ID != 0) {//判断是否选中
            //判断选中的ID
            if (ID == auctioning_lt.getId()) {
                textViewAuctioning.setTextColor(Color.RED);
                textViewNewerprefecture.setTextColor(Color.BLACK);
                textViewMine.setTextColor(Color.BLACK);
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                currentSelectedID = ID;//保存上次选中id
            } else if (ID == newerprefecture_lt.getId()) {
                textViewAuctioning.setTextColor(Color.BLACK);
                textViewNewerprefecture.setTextColor(Color.RED);
                textViewMine.setTextColor(Color.BLACK);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.VISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                currentSelectedID = ID;//保存上次选中id

            } else {
                textViewAuctioning.setTextColor(Color.BLACK);
                textViewNewerprefecture.setTextColor(Color.BLACK);
                textViewMine.setTextColor(Color.RED);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.VISIBLE);
                currentSelectedID = ID;//保存上次选中id

            }

        }
    }

    /**
     * Builds the first adapter over listdata, looks up the three tab labels and wires the tab and
     * row taps. AdapterListData later replaces this adapter.
     */
    private void initUI() {
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        scroll.smoothScrollTo(0, 0);
        textViewAuctioning = (TextView) auctioning_lt.findViewById(R.id.auctioning);
        textViewNewerprefecture = (TextView) newerprefecture_lt.findViewById(R.id.newerprefecture);
        textViewMine = (TextView) mine_auction_lt.findViewById(R.id.mine_auction);
        reshIndicator(auctioning_lt.getId());
        // Each tab tap clears the holders and both row lists and resets page, so the reply fills
        // an empty list.
        auctioning_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                //竞拍
                getBiPaiData();
            }
        });

        newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                //会拍
                getDataHuiPai();
            }
        });

        // The mine tab does no clearing here; getMineData clears itself, and only when the user is
        // logged in.
        mine_auction_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的竞拍
                getMineData();
            }
        });

        // position indexes temporaryf1_listdata, which matches the rows shown once AdapterListData
        // has bound that list.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    startGoodsDetailActivity(position);
                } else {
                    // Request code 2 makes onActivityResult reload the current room after the
                    // login screen closes.
                    startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                }

            }
        });
    }

    /**
     * Shows the current user's auctions in a single request of up to 100 items; logged-out users
     * go to login with request code 2 instead.
     */
    private void getMineData() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            myViewHolderList.clear();
            temporaryf1_listdata.clear();
            listdata.clear();
            reshIndicator(mine_auction_lt.getId());
            auctioning_v.setVisibility(View.INVISIBLE);
            newerprefecture_v.setVisibility(View.INVISIBLE);
            mine_auction_v.setVisibility(View.VISIBLE);
            page = 1;
            auction_style = "mine_auctioning";
            // Cleared first so that, if the stored id is empty, the request goes out without a mid
            // left over from an earlier send.
            auctionActivitySendData.setMid(0);
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(100);
            switch (auction_style) {
                case "mine_auctioning":
                    String mid = LoginState.getInstance().getid(mcontext);
                    if (mid != null && !mid.equals("")) {
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                    }
                    break;
                case "for_new":
                    break;
                case "auctioning":
                    break;
                default:
                    break;
            }
            gsonstring = gson.toJson(auctionActivitySendData);

            WebSocketService.sendMsg(gsonstring);
        } else {
            startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
        }
    }

    /**
     * Requests page `page` of room 1, eight per page. It does not clear the lists itself: tab taps
     * and refresh clear them first, while load-more lets the reply be appended.
     */
    private void getBiPaiData() {
        reshIndicator(auctioning_lt.getId());
        auctioning_v.setVisibility(View.VISIBLE);
        newerprefecture_v.setVisibility(View.INVISIBLE);
        mine_auction_v.setVisibility(View.INVISIBLE);
        auction_style = "auctioning";
        // The request object is shared with getMineData, which sets the user's mid on it; this
        // resets that before a room-1 request.
        auctionActivitySendData.setMid(0);
        auctionActivitySendData.setType("get_auctions");
        auctionActivitySendData.setPage(page);
        auctionActivitySendData.setPer_page(8);
        currentRoom = 1;
        auctionActivitySendData.setRoom(currentRoom);
        switch (auction_style) {
            case "mine_auctioning":
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                break;
            case "for_new":
                break;
            case "auctioning":
                break;
            default:
                break;
        }
        gsonstring = gson.toJson(auctionActivitySendData);
        Log.i("getBiPaiData", gsonstring + 1);
        WebSocketService.sendMsg(gsonstring);
    }

    /**
     * Requests page `page` of room 2, eight per page, through its own request object. Like
     * getBiPaiData it leaves clearing to its callers.
     */
    private void getDataHuiPai() {
        reshIndicator(newerprefecture_lt.getId());
        auctioning_v.setVisibility(View.INVISIBLE);
        newerprefecture_v.setVisibility(View.VISIBLE);
        mine_auction_v.setVisibility(View.INVISIBLE);
        auction_style = "for_new";
        auctionActivitySendData1.setType("get_auctions");
        auctionActivitySendData1.setPage(page);
        auctionActivitySendData1.setPer_page(8);
        currentRoom = 2;
        auctionActivitySendData1.setRoom(currentRoom);
        gsonstring=null;
        gsonstring = gson.toJson(auctionActivitySendData1);
        WebSocketService.sendMsg(gsonstring);
    }

    /**
     * Signs up for the auction at the given row over HTTP and shows the server's message; the row
     * must exist in temporaryf1_listdata.
     */
    private void jionSingUp(final int position) {
        Log.i("jionsingup", "ssssss");
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", temporaryf1_listdata.get(position).getId());
            params.put("period", temporaryf1_listdata.get(position).getPeriod());
            HttpUtils.get("https://shop.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    Log.i("jionsingup", ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接有误");
                }

                @Override
                public void onResponse(String response, int id) {
                    UserBean userBean = new Gson().fromJson(response, UserBean.class);
                    ObjectUtils.toast(mcontext, userBean.getMsg());
                }
            });
        }
    }

    //点击某个物品后 跳转到详情界面
    private void startGoodsDetailActivity(int position) {
        Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", 1);
        intent.putExtra("detailid", temporaryf1_listdata.get(position).getId());
        //实物不显示id竞币id
        intent.putExtra("common_id", "");
        startActivityForResult(intent, 1);
        Log.i("startGoods", temporaryf1_listdata.get(position).getId());
    }

    /**
     * The banner indicator is marked visible while the fragment is started and hidden again in
     * onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }
    /**
     * Code 1 comes back from the detail screen, code 2 from the login screen; the recharge
     * screen's code 0 falls to default and does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // request the join log of the returned auction
            case 1:
                    if(data!=null){
                        Bundle bundle = data.getExtras();
                        String id = bundle.getString("auction_id");
                        String period = bundle.getString("auction_period");
                        recentlySendData.setType("join_log");
                        // Joins id and period with an underscore: id "12" and period "3" give
                        // "12_3".
                        String order_sn = id +"_"+period;
                        recentlySendData.setOrder_sn(order_sn);
                        recentlySendData.setPage(1);
                        recentlySendData.setPer_page(8);
                        gsonstring = gson.toJson(recentlySendData);
                        service.sendMsg(gsonstring);
                        Log.i("onActivityResult","2222222");
                    }
                break;
            // reset the list and reload the auctions of the current room
            case 2:
                    // After login, clears the rows and sends get_auctions for page 1 of the
                    // current room through the shared request object. The room-1 underline is
                    // shown even when room 2 is reloaded.
                    int i = 0;
                    Log.i("onActivityResult","333333");
                    myViewHolderList.clear();
                    temporaryf1_listdata.clear();
                    listdata.clear();
                    auctioning_v.setVisibility(View.VISIBLE);
                    newerprefecture_v.setVisibility(View.INVISIBLE);
                    mine_auction_v.setVisibility(View.INVISIBLE);
                    page = 1;
                    if(currentRoom==1) {
                        auction_style = "auctioning";
                    }else if(currentRoom==2){
                        auction_style = "for_new";
                    }
                    auctionActivitySendData.setType("get_auctions");
                    auctionActivitySendData.setPage(1);
                    auctionActivitySendData.setPer_page(8);
                    auctionActivitySendData.setRoom(currentRoom);

                // Maps the style to a number for the switch below; only the mine style (1) adds
                // the user's mid, and only when a login id is stored.
                switch (auction_style) {
                    case "auctioning":
                        i = 0;
                        break;
                    case "mine_auctioning":
                        i = 1;
                        break;
                    case "for_new":
                        i = 2;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        String mid = LoginState.getInstance().getid(mcontext);
                        if(null!=mid&&!mid.equals("")){
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                        }
                        break;
                    case 2:
                        break;
                }


                    gsonstring = gson.toJson(auctionActivitySendData);
                    service.sendMsg(gsonstring);
                break;
            default: break;
        }
    }

    /**
     * Handles the headline strip, the voucher entry and the network-retry button.
     */
    @OnClick({R.id.click_resetnetwork_refresh,R.id.topline_ll,R.id.mine_sign_in})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topline_ll:
                Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
                intent_topline_ll.putExtra("title","拍拍头条");
                startActivity(intent_topline_ll);
                break;
            //我要代金券
            case R.id.mine_sign_in:
                Intent intent_voucher = new Intent(mcontext,BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            // The retry clears the holders and the countdown list, then sends the banner request
            // and page 1 of get_auctions using the shared request object and its current room.
            case R.id.click_resetnetwork_refresh:
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                service.sendMsg(get_banner);
                page = 1;
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                switch (auction_style){
                    case "auctioning":
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        if(null!=mid&&!mid.equals("")){
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                        }
                        break;
                    case "for_new":
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
                break;
        }
    }

	/**
	 * Loads banner and menus over HTTP, then swaps in a new receiver for the WebSocket services'
	 * broadcasts. Each action updates shared state and, where rows change, queues a message on
	 * handler1 instead of redrawing directly.
	 */
	private void broadcastReceive() {
		service = WebSocketService.getInstance();

		GetBanner();

		GetMenus();

		// A view made again for this fragment registers a new receiver: the earlier one goes.
		if (mBroadcastReceiver != null) {
			mcontext.unregisterReceiver(mBroadcastReceiver);
		}
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Only counts other than zero are stored and trigger what 7, so updateSignUpNum
				// never sees a zero count from this path.
				if (action.equals(WebSocketService.ACTION_SIGNUP)) {
					 // The bundle and extra keys must match those the services put in the intent;
					 // a missing bundle makes this line throw.
					 signUpData = (SignUpData) intent.getBundleExtra("bundle7").getSerializable("SIGNUP");
					if(signUpData.getSignup_num() != 0){
					Log.i("signup_auctions", "signup_auctions");
						signUpDataHashMap.put(signUpData.getId(), signUpData);
						Message message = new Message();
						message.what = 7;
						handler1.sendMessage(message);
					}
				}
				// Stores the auction detail and loads how many bids were already sent for its
				// period from preferences. Example: period 7 with 3 stored sets count to 3;
				// goToBuy then raises it to 4 and saves 4 under "7".
				if (action.equals(WebSocketService3.ACTION_DETAIL)) {
					auction_detail =  (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
					SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money",Context.MODE_PRIVATE);

					count = sp.getInt(""+auction_detail.getAuction().getPeriod(),0);

					Log.i("zuigao","zuigao1");
				}
				// A round-result event; DealWithResult updates the matching row or reloads the
				// list.
				if (action.equals(WebSocketService.ACTION_NOT)) {
					auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
					if (auctionResultData != null) {
						DealWithResult();
					}
				}
				// Rebuilds the menu list from the nav event; the second field of each entry is its
				// 1-based position.
				if (action.equals(WebSocketService.ACTION_Nav)) {
					navData = (Auction_NavData) intent.getBundleExtra("bundle6").getSerializable("AuctionNav");
					griddata1.clear();
					for (int i = 0; i < navData.getList().size(); i++) {
						griddata1.add(new MainTabData(
								navData.getList().get(i).getTitle(),
								(i + 1) + "",
								navData.getList().get(i).getSrc()));
					}
				}
				if (action.equals(WebSocketService.ACTION_BANNER)) {
					auctionBannerData =  (AuctionBannerData) intent.getBundleExtra("bundle1").getSerializable("AuctionBanner");

				}
				// An auction-list event. Each item is copied twice as separate objects, one for
				// the countdown list and one for listdata, and the per-id maps get fresh entries
				// before the adapter is rebuilt. On load-more, the items are appended after the
				// rows already held.
				if (action.equals(WebSocketService.ACTION_AUCTION)) {

					auctionactivitydata = (AuctionActivityData) intent.getBundleExtra(
							"bundle2").getSerializable("AuctionGetAuctions");
					if (auctionactivitydata.getList()!= null && auctionactivitydata.getList().size() > 0) {
						for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
							Log.i("auctionactivitydata", "" +auctionactivitydata.getList().get(i));
							// Time and start come in seconds and are turned into milliseconds for
							// the 100 ms countdown; the product is an int, so values above
							// 2,147,483 seconds wrap around.
							temporaryf1_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
									auctionactivitydata.getList().get(i).getPeriod(),
									auctionactivitydata.getList().get(i).getTitle(),
									auctionactivitydata.getList().get(i).getThumb(),
									auctionactivitydata.getList().get(i).getPrice(),
									auctionactivitydata.getList().get(i).getActive_time(),
									auctionactivitydata.getList().get(i).getTime() *1000,
									auctionactivitydata.getList().get(i).getStart() *1000,
									auctionactivitydata.getList().get(i).getMid(),
									auctionactivitydata.getList().get(i).getUsername(),
									auctionactivitydata.getList().get(i).getLast_deal_price(),
									auctionactivitydata.getList().get(i).getMember_num(),
									auctionactivitydata.getList().get(i).getSignup_num(),
									auctionactivitydata.getList().get(i).getStart_price(),
									auctionactivitydata.getList().get(i).getFirst_cost(),
									auctionactivitydata.getList().get(i).getRoom()));
							listdata.add(new AuctionActivityData.ListBean(3,
									auctionactivitydata.getList().get(i).getId(),
									auctionactivitydata.getList().get(i).getPeriod(),
									auctionactivitydata.getList().get(i).getTitle(),
									auctionactivitydata.getList().get(i).getThumb(),
									auctionactivitydata.getList().get(i).getPrice(),
									auctionactivitydata.getList().get(i).getActive_time(),
									auctionactivitydata.getList().get(i).getTime() *1000,
									auctionactivitydata.getList().get(i).getStart() *1000,
									auctionactivitydata.getList().get(i).getMid(),
									auctionactivitydata.getList().get(i).getUsername(),
									auctionactivitydata.getList().get(i).getLast_deal_price(),
									auctionactivitydata.getList().get(i).getMember_num(),
									auctionactivitydata.getList().get(i).getSignup_num(),
									auctionactivitydata.getList().get(i).getStart_price(),
									auctionactivitydata.getList().get(i).getFirst_cost(),
									auctionactivitydata.getList().get(i).getRoom()));

							// A non-zero start means the row is still counting down to its start;
							// notifyTimeData shows that countdown until it reaches zero.
							if(auctionactivitydata.getList().get(i).getStart()!=0){
								isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
							}else{
								isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
							}

							// whether the current user holds the latest bid
							if(auctionactivitydata.getList().get(i).getMid()!=null && !auctionactivitydata.getList().get(i).getMid().equals("")){
								// The item's mid is a string, so the int mid is turned into text
								// for the check; when logged out this compares with "0".
								if(auctionactivitydata.getList().get(i).getMid().equals(""+mid)){
									isMostMap.put(auctionactivitydata.getList().get(i).getId(),true);
								}else{
									isMostMap.put(auctionactivitydata.getList().get(i).getId(),false);
								}
							}else{
								isMostMap.put(auctionactivitydata.getList().get(i).getId(),false);
							}

                            // Fresh empty beans drop any bid or result stored for this id by an
                            // earlier list.
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
							lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());

						}
						// Rebuilds the adapter over temporaryf1_listdata and clears the holders,
						// so only rows bound again are updated.
						AdapterListData();
					}else{
						// An empty reply on page 1 shows the no-data view; on later pages the rows
						// already shown stay, and only the indicators stop.
						if(page==1){
							gridview.setVisibility(View.GONE);
							noData.setVisibility(View.VISIBLE);
						}
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadmore();
					}

				}
				// Stores the latest join log; notifyMostPrice reads its first entry as the highest
				// bid.
				if (action.equals(WebSocketService3.ACTION_JOINLOG)) {

					Log.i("ACTION_JOINLOG","1234");
					recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5")
							.getSerializable("AuctionJoinLog");

					if(recentlyData.getList() != null && recentlyData.getList().size()>0) {
						if(recentlyData.getList().get(0).getMid().equals(""+mid)) {

							Message message = new Message();
							message.what = 5;
						}
					}

				}
				// A reply to a bid. Some codes open dialogs or warnings, the user's own replies
				// update the balances, and any reply carrying a bidder name and positive price
				// becomes that row's new bid in updateBean.
				if (action.equals(WebSocketService.ACTION_JOINBACK)) {

					auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
					final String code = auction_joinBackData.getCode();
					Log.i("ACTION_JOINLOG1","code11"+auction_joinBackData.getCode());


					// Code "200009" only opens the sign-up rule dialog; the bid state below is not
					// updated for that reply.
					if(code!=null && "200009".equals(code)){
							singUpDialog();
					}else {

						if (code == null || code.equals("")) {
							if(mid == auction_joinBackData.getMid()) {
							}
						} else {
							// The code must be numeric here, since parseInt throws otherwise; any
							// positive code shows the server's message, and "100009" also opens
							// the coin-short dialog.
							if (Integer.parseInt(code) > 0) {
								ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
								if ("100009".equals(auction_joinBackData.getCode())) {

									CoinShortcut(2);
								}
							}

								// Balances change only for replies about the current user's own
								// bids.
								if(mid == auction_joinBackData.getMid()) {
									Log.i("textViewCoin",auction_joinBackData.getCoin());
									textViewCoin.setText("" + auction_joinBackData.getCoin());
									textViewSendCoin.setText("" + auction_joinBackData.getFree_coin());

									// Needs MyApp's current activity to be "1", which the bid
									// button sets, and code "0"; coin_type "1" checks the coin
									// balance and "2" the free-coin balance.
									if ( MyApp.getInstance().currentactivity.equals("1") && "0".equals(code)) {
										isInToBuying = true;
										if ("1".equals(auction_joinBackData.getCoin_type())) {
											NotifyCoinShortcut(auction_joinBackData.getCoin());
										}

										if ("2".equals(auction_joinBackData.getCoin_type())) {

											NotifyCoinShortcut(auction_joinBackData.getFree_coin());
										}

									}
								}

						}

						// Looks for the row whose numeric id matches the reply, needing a
						// non-empty bidder name and a positive price. The first match gets the new
						// bid; its time and mid are replaced only by positive values. isMostMap is
						// set to false even for the user's own bid, which notifyTimeData then
						// finds through updateBean's mid.
						if (temporaryf1_listdata != null) {
							boolean isupdateusername = false;

							for (int i = 0; i <temporaryf1_listdata.size(); i++) {
								// Row ids must be numeric, since parseInt throws otherwise.
								int id = Integer.parseInt(temporaryf1_listdata.get(i).getId());
								if (auction_joinBackData.getId() == id &&
										!auction_joinBackData.getUsername().equals("")&& auction_joinBackData.getPrice()> 0) {
									isupdateusername = true;
									isMostMap.put(temporaryf1_listdata.get(i).getId(),false);

									UpdateAuctionBean update = new UpdateAuctionBean();
									update.setUsername(auction_joinBackData.getUsername());
									update.setPrice(auction_joinBackData.getPrice());
									update.setMid(auction_joinBackData.getMid());
									updateBean.put(temporaryf1_listdata.get(i).getId(),update);
									if (auction_joinBackData.getTime() >0){
										temporaryf1_listdata.get(i).setTime(auction_joinBackData.getTime()*1000);
									}
									if (auction_joinBackData.getMid() >0){
										temporaryf1_listdata.get(i).setMid(""+auction_joinBackData.getMid());
									}

									break;
								}
							}

							// notifyUsernameData is queued only when a row actually took the new
							// bid.
							if(isupdateusername){
								handler1.post(mRunnable3);
							}
						}
					}
				}
			}
		};
		// Must list every action the receiver handles; an action left out is never delivered to
		// it.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
		myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);

		myIntentFilter.addAction(WebSocketService.ACTION_NOT);
		myIntentFilter.addAction(WebSocketService.ACTION_BANNER);
		myIntentFilter.addAction(WebSocketService.ACTION_AUCTION);
		myIntentFilter.addAction(WebSocketService.ACTION_JOINBACK);
		myIntentFilter.addAction(WebSocketService.ACTION_Nav);
		myIntentFilter.addAction(WebSocketService.ACTION_SIGNUP);
		mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);

	}

	/**
	 * Fetches the sign-up rule for the last bid row and shows it in a dialog; its yes button calls
	 * jionSingUp(). Logged-out users go to login, and no dialog appears if the rule reply's code
	 * is not 0.
	 */
	private void singUpDialog() {
		if (LoginState.getInstance().isLogin(mcontext)) {
			if (ObjectUtils.isNetworkConnected(mcontext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", currentposioton);
                HttpUtils.get("https://auction-server.example/api/auction/rule/", ObjectUtils.
                                getHeader(mcontext), params,
                        new Callback<String>() {
							/**
							 * 在callback执行前，将网络数据转换为Object类型。 比如将服务器返回的object数据，转换为String
							 */
							@Override
                            public String parseNetworkResponse(Response response, int id) throws Exception {

								String ss = response.body().string();
								Log.i("BUTTON", "" + ss);
								return ss;
							}

							@Override
                            public void onError(Call call, Exception e, int id) {
								ObjectUtils.toast(mcontext, "返回数据有误");
							}

							@Override
                            public void onResponse(String response, int id) {
								SingUpData singUpData = new Gson().fromJson(response, SingUpData.class);
								if (singUpData.getCode() == 0) {
									LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View view = layoutInflater.inflate(R.layout.dialog, null);
									TextView tv = (TextView) view.findViewById(R.id.dialog_content);
									// The rule text is HTML from the server and is shown through
									// Html.fromHtml.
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

									signDialog = new AlertDialog.Builder(mcontext)
											.setView(view)
											.setCancelable(true).show();
								}
							}
						});
			}
			else {
				ObjectUtils.toast(mcontext, "网络连接异常");
			}
		}
		else {
			startActivity(new Intent(mcontext, LoginActivity.class));
		}
	}

	/**
	 * Nothing extra here; cleanup is in onDestroy, and a new view clears the cached rows in
	 * onCreateView.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Signs up for the row at adapterposition, then on reply closes the rule dialog and sends the
	 * same bid again through goToBuy. The row list must still hold that position when the reply
	 * arrives.
	 */
	private void jionSingUp() {
		if (ObjectUtils.isNetworkConnected(mcontext)) {
			HashMap<String, String> params = new HashMap<>();
			params.put("id", temporaryf1_listdata.get(adapterposition).getId());// 拍品ID
			params.put("period", temporaryf1_listdata.get(adapterposition).getPeriod());// 拍品期号
			HttpUtils.get("https://api.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new
					Callback<String>() {
				@Override
				public String parseNetworkResponse(Response response, int id) throws Exception {
					String ss = response.body().string();
					return ss;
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
	 * Fills up to three headline slots from the latest deals. Example: a list of 2 fills slots 0
	 * and 1, and slot 2 keeps its earlier text. A null username ends the loop early and the rest
	 * keep theirs; a failed reply resets all three to the default text.
	 */
	private void GetRecentlyQuery() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/auction/order";
		MyLog.e("地址", address);
		if (networkConnected) {
			HashMap<String, String> map = new HashMap<>();
			map.put("page", "1");
			map.put("size", "3");
			HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(AuctionRecentlyOrder response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						if (response.getData().getList() != null) {
							int size = 3;
							if (response.getData().getList().size() < 3) {
								size = response.getData().getList().size();
							}
							for (int i = 0; i < size; i++) {
								if (response.getData().getList().get(i).getUsername() == null)
									return;

								String content = "恭喜" + response.getData().getList().get(i).getUsername() + "以<font "
										+ "color='#FF0000'>\u00A5" + response.getData().getList().get(i).getPrice() +
										"</font>" + "竞拍到" + "<font color='#99ccff'>"
										+ response.getData().getList().get(i)
										.getTitle() + "</font>";

								auction_toplines[i] = content;
							}
							// Shows slot 0 at once; handler2 goes on rotating from count_topline.
							auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
						} else {
							for (int i = 0; i < 3; i++) {
								auction_toplines[i] = "暂无竞买消息";
							}
						}
					} else {// 请求数据失败
						for (int i = 0; i < 3; i++) {
							auction_toplines[i] = "暂无竞买消息";
						}
					}
				}
			});
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	/**
	 * Loads the banner over HTTP and hands it to the indicator with auto scroll. Each entry keeps
	 * the image path as its thumb and the link, with an empty path.
	 */
	private void GetBanner() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/home/banner";
		MyLog.e("地址", address);
		if (networkConnected) {
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						List<MainBannerData.DataBean> dataBeanList = response.getData();
						if (dataBeanList != null) {
							int size = dataBeanList.size();
							// An empty list changes nothing, so the earlier banners stay.
							if (size > 0) {
								Bannerlist.clear();
								ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
								for (int i = 0; i < size; i++) {
									Banner.Bannerdata data = new Banner.Bannerdata();
									MainBannerData.DataBean dataBean = dataBeanList.get(i);
									data.setThumb(dataBean.getPath());
									data.setLink(dataBean.getLink());
									data.setPath("");
									Bannerlist.add(data);
								}
								if (Bannerlist != null) {
									viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);
									viewPagerIndicator1.setViewPager(Bannerlist);
									viewPagerIndicator1.setNotifyDataSetChanged();
								}
							}
						}
					}
				}
			});
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	/**
	 * Rebuilds griddata1 from the HTTP menu reply; the nav broadcast also rebuilds it, and
	 * whichever arrives last stays.
	 */
	private void GetMenus() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/home/get_menus";
		MyLog.e("地址", address);
		if (networkConnected) {
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						if (response.getData() != null) {
							griddata1.clear();
							for (int i = 0; i < response.getData().size(); i++) {
								griddata1.add(new MainTabData(response.getData().get(i).getTitle(), (i + 1) + "",
										response.getData().get(i).getSrc()));
							}
						}
					}
				}
			});
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	/**
	 * Applies a round result. When both time and start are positive the matching row enters the
	 * next round with fresh countdowns; otherwise the whole list for the current style is
	 * reloaded. Both paths update the headlines and lastperiodBean, then queue notifyLastPeriod.
	 */
	private void DealWithResult() {
		

		// Both times positive means a next round is already scheduled, so the row is updated where
		// it is without a new request.
		if (auctionResultData.getTime()>0 && auctionResultData.getStart()>0) {
			if (temporaryf1_listdata != null) {
				for (int i = 0; i < temporaryf1_listdata.size(); i++) {
					String id = temporaryf1_listdata.get(i).getId();
					if (auctionResultData.getId().equals(id)) {
						temporaryf1_listdata.get(i).setSignup_num(0);// 报名人数清空
						temporaryf1_listdata.get(i).setLast_deal_price(auctionResultData.getLast_price() + "");
						temporaryf1_listdata.get(i).setPrice(auctionResultData.getPrice() + "");
						temporaryf1_listdata.get(i).setTime(auctionResultData.getTime() * 1000);
						// Times are turned from seconds into milliseconds like the list data; a
						// positive start puts the row back into its start countdown in
						// notifyTimeData.
						temporaryf1_listdata.get(i).setStart(auctionResultData.getStart() * 1000);// 进入倒计时阶段
						if (auctionResultData.getStart()>0) {
							isStartMap.put(temporaryf1_listdata.get(i).getId(),true);
						}
						isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
						break;
					}
				}
			}
			
			// A positive mid means someone won. The headline slots shift left and the win goes
			// into slot 2: ["A","B","C"] becomes ["B","C",new].
			if (auctionResultData.getMid() > 0) {
				String content = "恭喜" + auctionResultData.getUsername() + "以<font " + "color='#FF0000'>\u00A5"
						+ auctionResultData.getLast_price() + "</font>" + "拼购到" + "<font color='#99ccff'>"
						+ auctionResultData.getTitle() + "</font>";

				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i + 1];
				}
				auction_toplines[2] = content;
				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setUsername(auctionResultData.getUsername());
				update.setIspass_in(false);
				lastperiodBean.put(auctionResultData.getId() + "", update);

				handler1.post(mRunnable4);
				int dataMid = auctionResultData.getMid();
				// The win dialogs appear only when the winner is the logged-in user; is_success 0
				// shows the refund notice, any other value the congratulation.
				if (dataMid > 0 && dataMid == mid&& LoginState.getInstance().isLogin(mcontext)) {
					notify_title = auctionResultData.getTitle();
					if (auctionResultData.getIs_success() == 0) {
						NotifyDialfail();
					} else {
						NotifyDialog();
					}
				}
			} else {
				// Without a winner the round is stored as passed in, with no name.
				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setIspass_in(true);
				lastperiodBean.put(auctionResultData.getId() + "", update);
				handler1.post(mRunnable4);
			}
		} else {
			// Reloads from page 1 for the current view; the mine view clears its own lists in
			// getMineData, and only when logged in.
			switch (auction_style) {
				case "auctioning":
					page = 1;
					myViewHolderList.clear();
					temporaryf1_listdata.clear();
					listdata.clear();
					getBiPaiData();
					break;
				case "mine_auctioning":
					getMineData();
					break;
				case "for_new":
					page = 1;
					myViewHolderList.clear();
					temporaryf1_listdata.clear();
					listdata.clear();
					getDataHuiPai();
					break;
			}
			Log.i("mRunnable2", "345");		
			if (auctionResultData.getMid() > 0) {
				String content = "恭喜" + auctionResultData.getUsername() + "以<font " + "color='#FF0000'>\u00A5"
						+ auctionResultData.getLast_price() + "</font>" + "拼购到" + "<font color='#99ccff'>"
						+ auctionResultData.getTitle() + "</font>";

				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i + 1];
				}
				auction_toplines[2] = content;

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
	 * Shows the win dialog; its confirm button opens MainTab with extras tabsort_id 2 and
	 * tabsort_type 4, or the login screen when logged out.
	 */
	private void NotifyDialog() {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
		TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
		TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
		TextView content = (TextView) v.findViewById(R.id.dialog_content);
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
	 * Shows the low-coin dialog. Type 1 says fewer than 10 coins are left, type 2 says there are
	 * not enough coins. Recharge opens the purchase screen and saves the last bid row id under
	 * "detailid11".
	 */
	private 											void CoinShortcut(final int
			type) {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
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

				// Stored in the same preference file that goToBuy and the detail event use for bid
				// counts, but under its own key.
				SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("detailid11", currentposioton);
				editor.commit();
				Log.i("onReceive", "currentposioton" + currentposioton);
				coinshortcutdialog.dismiss();
			}
		});
		coinshortcutdialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
	}
	/**
	 * Shows the failed-win notice, and its single button dismisses the dialog stored in the shared
	 * field.
	 */
	private void NotifyDialfail() {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.fdialog, null);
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
	 * Shows the list and builds a new adapter over temporaryf1_listdata. setAdapter only requests
	 * a layout, so getView runs after this method returns and registers holders into the map
	 * cleared here. Queuing what 2 also rebinds every row.
	 */
	private void AdapterListData() {
		gridview.setVisibility(View.VISIBLE);
		noData.setVisibility(View.INVISIBLE);

		ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
		adapter = new AdaptList(mcontext, temporaryf1_listdata);
		gridview.setAdapter(adapter);
		if (myViewHolderList != null) {
			myViewHolderList.clear();
		}

		Message message11 = new Message();
		message11.what = 2;
		handler1.sendMessage(message11);
		Log.i("刷新", "AdapterListData");
		mRefreshLayout.finishLoadmore();
		mRefreshLayout.finishRefresh();

	}
	/**
	 * Sends a join_auction bid for the row at position with the user's mid and token. It then
	 * saves the bid count for the period of the last detail event, if there was one.
	 */
	private void goToBuy(int position) {
		// Raised even when no detail event has arrived, in which case the count is not saved.
		count++;
		/** 发送竞价请求 */
		auction_joinSendData.setType("join_auction");
		auction_joinSendData.setId(Integer.parseInt(temporaryf1_listdata.get(position).getId()));
		auction_joinSendData.setMid(mid);
		auction_joinSendData.setToken(token);

		gsonstring = gson.toJson(auction_joinSendData);
		Log.i("test", "gsonstring: " + gsonstring);
		WebSocketService.sendMsg(gsonstring);
		SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		if(auction_detail!=null && auction_detail.getAuction()!=null){
			edit.putInt(auction_detail.getAuction().getPeriod() + "", count);// 按期号记录已出票数
		}
		edit.commit();
	}

	/**
	 * Stops the headline loop, the 10 s timer and the 100 ms countdown, unregisters the receiver
	 * and clears the row state.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;
		timer.cancel();
		service = null;
		handler1.removeCallbacks(mRunnable);
		handler2.removeCallbacks(mRunnable4);
		
		getActivity().unregisterReceiver(mBroadcastReceiver);
		listdata.clear();
		myViewHolderList.clear();
		temporaryf1_listdata.clear();
		mBroadcastReceiver = null;
	}

    /**
     * Stops all four WebSocket services; onResume calls this right before initService.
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

    /**
     * Starts all four WebSocket services; onResume calls it after destroyService, so they restart
     * each time the fragment resumes.
     */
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
     * Reads the home config over HTTP, every 10 s through the timer as well as from initData. A
     * voucher size other than "0" reloads the vouchers and shows the section, while "0" hides it;
     * errors are ignored.
     */
    public void notifyHomeConfig() {
        HttpUtils.get("http://api.shop.example/api/home/get_config", null, new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                if (response.getCode() == 0) {
                    index_voucher_size = response.getData().getIndex_voucher_size();
                    // A null size becomes "null" here, which is not "0", so the section is shown
                    // and the request goes out with that size.
                    if (!"0".equals("" + index_voucher_size)) {
                        GetVoucher();
                        mine_sign_in.setVisibility(View.VISIBLE);
                        main_voucher_grid.setVisibility(View.VISIBLE);
                        LinearLayout ll = (LinearLayout) main_voucher_grid.getParent();
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        mine_sign_in.setVisibility(View.GONE);
                        LinearLayout ll = (LinearLayout) main_voucher_grid.getParent();
                        ll.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * listView的适配器
     * getItem returns null and getItemId returns 0 for every row, so callers must read data from
     * the lists by position.
     */
    public class AdaptList extends BaseAdapter {

        /**
         * The adapter's own list, which hides the fragment's listdata inside this class; after
         * AdapterListData it is temporaryf1_listdata itself.
         */
        private List<AuctionActivityData.ListBean> listdata;
        private Context content;
        /**
         * One field reused by every getView call, so it only points to the row bound last.
         */
        private ViewHolder holder = null;
        private LayoutInflater Inflater;

        public AdaptList(Context content, List<AuctionActivityData.ListBean> listdata) {
            this.listdata = listdata;
            this.content = content;
            this.Inflater = LayoutInflater.from(content);
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Binds one row. Texts and flags come from temporaryf1_listdata at position, while time,
         * image and title come from the adapter's own list, so both must hold the same items in
         * order. The row's holder is registered by id for the per-row updates.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new holder each call; if a recycled view comes in, its tagged holder replaces this
            // one.
            holder = new ViewHolder();

            if (convertView == null) {
                final View view = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
                // Set only when the view is first inflated; a recycled view keeps the position it
                // was inflated for.
                holder.time_position = position;
                holder.kill_minute = (TextView) view.findViewById(R.id.kill_minute);
                holder.kill_second = (TextView) view.findViewById(R.id.kill_second);
                holder.kill_millsecond = (TextView) view.findViewById(R.id.kill_millsecond);
                holder.item_rightnow_price = (TextView) view.findViewById(R.id.item_rightnow_price);
                holder.rightnow_openteam = (TextView) view.findViewById(R.id.rightnow_openteam);
                holder.item_lastperiod_person = (TextView) view.findViewById(R.id.item_lastperiod_person);
                holder.item_lastperiod_person = (TextView) view.findViewById(R.id.item_lastperiod_person);
                holder.item_grid_detail_like_title = (TextView) view.findViewById(R.id.item_grid_detail_like_title);
                holder.item_lastperiod_failed = (LinearLayout) view.findViewById(R.id.item_lastperiod_failed);
                holder.item_lastperiod_ll = (LinearLayout) view.findViewById(R.id.item_lastperiod_ll);
                holder.item_rightnow_ll = (LinearLayout) view.findViewById(R.id.item_rightnow_ll);
                holder.item_rightnow_default = (TextView) view.findViewById(R.id.item_rightnow_default);
                holder.item_grid_aishang_img = (ImageView) view.findViewById(R.id.item_grid_aishang_img);
                holder.item_grid_aishang_img_zzrm = (ImageView) view.findViewById(R.id.item_grid_aishang_img_fitRigtTop);
                holder.item_grid_aishang_img_time_qp = (TextView) view.findViewById(R.id.item_rightnow_price_fitRigtTop);
                holder.kill_day_one = (TextView) view.findViewById(R.id.kill_day_one);
                holder.kill_hours_one = (TextView) view.findViewById(R.id.kill_hours_one);
                holder.kill_minute_one = (TextView) view.findViewById(R.id.kill_minute_one);
                holder.kill_second_one = (TextView) view.findViewById(R.id.kill_second_one);
                holder.item_aishang_time_one = (RelativeLayout) view.findViewById(R.id.item_aishang_time_one);
                holder.item_aishang_time = (RelativeLayout) view.findViewById(R.id.item_aishang_time);
                second_inter = (TextView) view.findViewById(R.id.second_inter);
                first_inter = (TextView) view.findViewById(R.id.first_inter);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final String id = temporaryf1_listdata.get(position).getId();

            final boolean isRightSingUp;
            final boolean isBuying;

            // Room 2 marks a sign-up auction; the room text must be numeric for Integer.valueOf.
            if (temporaryf1_listdata.get(position).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(position).getRoom()) == 2) {
                isRightSingUp = true;
            } else {
                isRightSingUp = false;
            }

            // && binds tighter than ||, so a row counts as being bid on if its own mid is
            // positive, or updateBean holds a positive price for it. Example: mid "0" with an
            // updated price 12 gives true.
            if (temporaryf1_listdata.get(position).getMid() != null && !temporaryf1_listdata.get(position).getMid().equals("") && Integer.valueOf(temporaryf1_listdata.get(position).getMid()) > 0
                    || updateBean.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                isBuying = true;
            } else {
                isBuying = false;
            }

            if (temporaryf1_listdata != null) {
                // active_time is in seconds; × 1000L turns it into a Date, shown as HH:mm in the
                // device time zone.
                int timeStamp = temporaryf1_listdata.get(position).getActive_time();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                long lcc_time = Long.valueOf(timeStamp);
                String re_StrTime = sdf.format(new Date(lcc_time * 1000L));
                String timetopright = String.format("%s起拍", re_StrTime);
                holder.item_grid_aishang_img_time_qp.setText(timetopright);
                // Label order: a sign-up row without bids shows its start price, then a newer
                // bidder from updateBean, then the list's bidder name, and last the recent deal
                // price.
                if (isRightSingUp && !isBuying) {
                    Log.i("界面更新", "报名");
                    holder.item_rightnow_default.setText(("起拍价:￥" + temporaryf1_listdata.get(position).getStart_price()));
                } else if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                    Log.i("界面更新", "更新人名");
                    holder.item_rightnow_default.setText(("ID: " + updateBean.get(temporaryf1_listdata.get(position).getId()).getUsername()));
                } else if (temporaryf1_listdata.get(position).getUsername() != null && temporaryf1_listdata.get(position).getUsername().length() > 0) {
                    Log.i("界面更新", "原来人名");
                    holder.item_rightnow_default.setText(("ID: " + temporaryf1_listdata.get(position).getUsername()));
                } else {
                    Log.i("界面更新", "近期成交价");
                    holder.item_rightnow_default.setText(("近期成交价:￥" + temporaryf1_listdata.get(position).getLast_deal_price()));
                }
            } else {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
            }

            final AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // remaining time in milliseconds, split into display fields
            int time1 = mainlistdata.getTime();

            // Worked through for 125,340 ms: (340 / 100) × 10 gives "30"; 125 whole seconds give
            // "00" hours, "02" minutes and "05" seconds.
            String killMillSecond = String.format("%02d", (Integer.valueOf(time1 % 1000 / 100) * 10));
            time1 = time1 / 1000;
            final String minute1 = String.format("%02d", time1 / 3600);
            final String second1 = String.format("%02d", (time1 % 3600) / 60);
            final String millsecond1 = String.format("%02d", time1 % 60);
            final int day1 = Integer.parseInt(String.format("%02d", time1 / 3600 / 24));
            final int hours = time1 / 3600;
            final int minutes = (time1 % 3600) / 60;

            // Picks the badge from the time, but the block further down sets both badges again
            // from the button text, so that choice wins.
            if (hours != 0 && minutes > 5) {
                holder.item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
            } else {
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
                holder.item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
            }

            // time1 / 3600 / 24 is negative only if the time is negative, so rows with zero or
            // more time use the item_aishang_time layout.
            if (day1 < 0) {
                holder.item_aishang_time.setVisibility(View.GONE);
                holder.item_aishang_time_one.setVisibility(View.VISIBLE);
                holder.kill_day_one.setText(minute1);
                holder.kill_hours_one.setText(second1);
                holder.kill_minute_one.setText(millsecond1);

                if (hours == 0 && minutes < 5) {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.red));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.red));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.red));

                } else {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.black));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.black));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.black));

                }

            } else {
                holder.item_aishang_time.setVisibility(View.VISIBLE);
                holder.item_aishang_time_one.setVisibility(View.GONE);

                // Under limttime the three fields show minutes, seconds and tenths × 10. Example:
                // 125,340 ms gives "02", "05", "30". From limttime up they show hours, minutes and
                // seconds: 3,725,000 ms gives "01", "02", "05".
                if (mainlistdata.getTime() < limttime) {
                    holder.kill_millsecond.setText(String.valueOf(killMillSecond));
                    holder.kill_minute.setText(String.valueOf(second1));
                    holder.kill_second.setText(String.valueOf(millsecond1));
                } else {

                    holder.kill_millsecond.setText(String.valueOf(millsecond1));
                    holder.kill_minute.setText(String.valueOf(minute1));
                    holder.kill_second.setText(String.valueOf(second1));
                }

                // Red means under five minutes left: 4 min 59 s is red, 5 min 0 s is black.
                if (hours == 0 && minutes < 5) {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.red));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.red));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.red));

                } else {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.black));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.black));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.black));

                }
            }
            ObjectUtils.photo2(content, mainlistdata.getThumb(), holder.item_grid_aishang_img);

            Log.i("isstart", holder.rightnow_openteam.getText().toString() + "lijibaoming");
            if (isRightSingUp && !isBuying) {
                holder.item_rightnow_price.setTextColor(Color.BLACK);
                Log.i("界面更新", "已报名人数");
                // A member count of "0" leaves the price line blank instead of showing a count.
                if ("0".equals(mainlistdata.getMember_num())) {
                    holder.item_rightnow_price.setText("");
                } else {
                    holder.item_rightnow_price.setText("报名人数: " + mainlistdata.getSignup_num() + "/" + mainlistdata.getMember_num());

                }
            } else {
                Log.i("界面更新", "更新当前价" + updateBean.get(id));
                if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                    Log.i("界面更新", "更新当前价");
                    holder.item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());
                } else {
                    Log.i("界面更新", "当前价");
                    Log.i("界面更新", "当前价" + temporaryf1_listdata.get(position).getPrice());
                    holder.item_rightnow_price.setText("当前价: ￥" + temporaryf1_listdata.get(position).getPrice());
                }
            }

            holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());
            // The tap checks the network and login, then acts on the text of the button registered
            // for this row's id.
            holder.rightnow_openteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNetworkConnected(mcontext)) {
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            // Reads the label from the holder in myViewHolderList for this id,
                            // which can be another view than the one just bound.
                            String currenttext = myViewHolderList.get((temporaryf1_listdata.get(position).getId().toString())).rightnow_openteam.getText().toString();
                            if ("出价".equals(currenttext)) {
                                Log.i("onItemClick", "onItemClick1");
                                goToBuy(position);
                                adapterposition = position;
                                currentposioton = (temporaryf1_listdata.get(position).getId());
                                // Marks MyApp's current activity as "1"; the join-reply branch
                                // needs that value before it runs the low-coin check.
                                MyApp.getInstance().setCurrentactivity("1");
                            } else if ("立即报名".equals(currenttext)) {
                                Log.i("onItemClick", "onItemClick2");
                                startGoodsDetailActivity(position);
                            } else if ("即将开始".equals(currenttext)) {
                                startGoodsDetailActivity(position);
                            }
                        } else {
                            LoginState.getInstance().startActivity(mcontext, LoginActivity.class);
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });

            // The corner badge shows only while the button reads "出价" or "你已最高"; any other label
            // shows the start-time tag.
            if ("出价".equals(holder.rightnow_openteam.getText().toString()) || "你已最高".equals(holder.rightnow_openteam.getText().toString())) {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
            } else {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
            }

            // The first holder stored for an id is kept; later binds of the same id do not replace
            // it until the map is cleared.
            if (!myViewHolderList.containsKey(temporaryf1_listdata.get(position).getId())) {
                myViewHolderList.put(temporaryf1_listdata.get(position).getId(), holder);
            }
            return convertView;
        }

        /**
         * Writes the latest sign-up count into each registered row's price line; a total of "0"
         * leaves the line blank, and ids without a positive count keep their text.
         */
        public void updateSignUpNum(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    final String id = temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)){
                        Log.i("signup_auctions","signup_auctionsaaaaaaaa");
                        if(signUpDataHashMap.get(id)!=null && signUpDataHashMap.get(id).getSignup_num()>0){
                            if("0".equals(signUpDataHashMap.get(id).getTotal_num())){
                                myViewHolderList.get(id).item_rightnow_price.setText("");
                            }else {
                                myViewHolderList.get(id).item_rightnow_price.setText("报名人数: " +signUpDataHashMap.get(id).getSignup_num()+"/"+signUpDataHashMap.get(id).getTotal_num());
                            }
                        }

                    }
                }
            }
        }

        /**
         * Shows the newest bidder and price for each registered row with a positive price in
         * updateBean. The price animates only for the row named in the last join reply, and the
         * bid button turns red and enabled again when someone else made the bid.
         */
        public void notifyUsernameData() {
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    String id = temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)) {

                        if (updateBean.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                            isMostMap.put(id, false);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);

                            myViewHolderList.get(id).item_lastperiod_person.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_rightnow_price.setVisibility(View.VISIBLE);

                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + updateBean.get(id).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());

                            // id must be numeric for Integer.valueOf; other rows change without
                            // the animation.
                            if (auction_joinBackData != null && auction_joinBackData.getId() == Integer.valueOf(id)) {
                                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_buy);
                                myViewHolderList.get(id).item_rightnow_price.startAnimation(animation);
                            }
                            if(updateBean.get(id).getMid()!=mid) {
                                Log.i("chujia", "zuigao44");
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Marks rows whose bidder mid matches the first entry of recentlyData as highest, with
         * that name and price, and greys out their button. recentlyData must have at least one
         * entry whenever a registered row has a non-empty mid.
         */
        public void notifyMostPrice(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    Auction_DetailRecentlyData mostdata=recentlyData;
                    String id=temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)){
                        if(temporaryf1_listdata.get(i).getMid()!=null&&!temporaryf1_listdata.get(i).getMid().equals("")&&temporaryf1_listdata.get(i).getMid().equals(mostdata.getList().get(0).getMid())){
                            isMostMap.put(id,true);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: "+mostdata.getList().get(0).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥"+mostdata.getList().get(0).getPrice());
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                            Log.i("zuigao", "zuigao");
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                        }
                    }

                }
            }
        }

        /**
         * Resets the registered row named in the last round result for its next round. Normal rows
         * show a zero price and the last deal price, sign-up rows show the sign-up count and start
         * price, and every matched row's button turns red and enabled. If the lists were cleared
         * first, no row matches.
         */
        public void notifyLastPeriod(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                   String id= temporaryf1_listdata.get(i).getId();

                    if(auctionResultData.getId().equals(id)&&myViewHolderList.containsKey(id)){

                        isBuyMap.put(id,true);
                        isSingUpMap.put(id, false);

                        boolean flag=false;
                        if(temporaryf1_listdata.get(i).getRoom()!=null&&Integer.valueOf(temporaryf1_listdata.get(i).getRoom())==2) {
                            flag=true;
                        }
                        if(!flag) {
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥0.00");
                            myViewHolderList.get(id).item_rightnow_default.setText("近期成交价:￥" + temporaryf1_listdata.get(i).getLast_deal_price());
                        }else {
                            if("0".equals(temporaryf1_listdata.get(i).getMember_num())){
                                myViewHolderList.get(id).item_rightnow_price.setText("");
                            }else {
                                myViewHolderList.get(id).item_rightnow_price.setText("报名人数: " + temporaryf1_listdata.get(i).getSignup_num() + "/" + temporaryf1_listdata.get(i).getMember_num());
                            }
                            myViewHolderList.get(id).item_lastperiod_person.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setText("起拍价:￥" + temporaryf1_listdata.get(i).getStart_price());
                        }
                        Log.i("chujia", "zuigao55");
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);

                    }

                }
            }
        }
        /**
         * 参拍后出价remove UpdateBean
         */
        public void removeUpdatebean(int time_poisiton,String auctionid){
            // Dropping the entry makes the row fall back to the list's own price and bidder name
            // on the next bind.
            if(updateBean.containsKey(auctionid)){
                updateBean.remove(auctionid);
            }
        }

        /**
         * 判断刷新
         */

        public void notifyTimeData() {
            // Redraws the timers and button state of every registered row on each 100 ms tick. A
            // row that is waiting to start shows its start countdown and switches to bidding once
            // less than a second is left. A bidding row shows its end countdown and becomes "出价结束"
            // under a second. The mine view and the other views use slightly different rules.
            if (temporaryf1_listdata != null) {
                Log.i("notifyTimeData", "notifyTimeData");
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int timer = temporaryf1_listdata.get(i).getTime();
                        int startTime = temporaryf1_listdata.get(i).getStart();
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {

                            // Unboxing relies on the auction broadcast having put an entry for
                            // every listed id in isStartMap and isMostMap; a missing id throws a
                            // NullPointerException here.
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            //是否尚未开始
                            if (isstart) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
//                                判断报名
                                if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 0) {
                                    isBuyMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    isSingUpMap.put(temporaryf1_listdata.get(i).getId(), true);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("立即报名");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    Log.i("isstart", "isstart22");
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                }
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                // Same split as the end timer: start 4,520 ms gives "20" for the
                                // tenths field and 4 seconds, so "00", "00" and "04".
                                String kill_millsecond_string = String.format("%02d", ((startTime % 1000 / 100) * 10));
                                startTime = startTime / 1000;
                                String kill_minute_string = String.format("%02d", ((startTime) / 3600));
                                String kill_hours_string = String.format("%02d", ((startTime) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((startTime) % 60));
                                String day_string = String.format("%02d", ((startTime / 3600) / 24));
                                int day = Integer.parseInt(day_string);
                                if (day < 0) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time_one.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_day_one.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_hours_one.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute_one.setText(kill_sec_string);

                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time_one.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time.setVisibility(View.VISIBLE);
                                    if (temporaryf1_listdata.get(i).getStart() < limttime) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                    } else {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                    }
                                }
                                // startTime is already in whole seconds, so this fires once less
                                // than 1000 ms is left before the start; the row then leaves the
                                // start countdown for good.
                                if (startTime == 0) {
                                    isBuyMap.put(temporaryf1_listdata.get(i).getId(), true);
                                    isSingUpMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    Log.i("zuigao", "zuigao66");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    // 开始显示最新出价
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    // 可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                // Worked through for 299,900 ms: the tenths field gets "90"; 299
                                // seconds are 0 hours, 4 minutes and 59 seconds, and since 299,900
                                // is under limttime the fields show "04", "59", "90".
                                String kill_millsecond_string = String.format("%02d", ((timer % 1000 / 100) * 10));
                                timer = timer / 1000;
                                String kill_minute_string = String.format("%02d", ((timer) / 3600));
                                String kill_hours_string = String.format("%02d", ((timer) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((timer) % 60));

                                if ((temporaryf1_listdata.get(i).getTime()) < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);

                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                if (timer > 0) {
                                    if (!isMost) {

                                        isBuyMap.put(temporaryf1_listdata.get(i).getId(), true);
                                        isSingUpMap.put(temporaryf1_listdata.get(i).getId(), false);
                                        // Only a stored bid whose mid is positive and equals the
                                        // user's shows "你已最高"; in this view a row flagged in
                                        // isMostMap also shows it.
                                        if (updateBean.containsKey(temporaryf1_listdata.get(i).getId()) && updateBean.get(temporaryf1_listdata.get(i).getId()) != null && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() > 0 && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() == mid) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                            Log.i("zuigao", "zuigao11");
                                        } else {
                                            Log.i("chujia", "zuigao77");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                            // 可以竞拍
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                        }
                                    } else {

                                        Log.i("zuigao", "zuigao22");
                                        // 置灰
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        // 不可以竞拍
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                // Under one second left the round ends. The timer reads zero, the
                                // button is disabled, and the stored bidder, price and updateBean
                                // entry are cleared so a later bind shows price 0.00.
                                if (timer == 0) {
                                    // 计数清零
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setText("");
                                    // 显示第二期的状态
                                    if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.INVISIBLE);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_price.setVisibility(View.INVISIBLE);
                                    }
                                    //状态变成出价结束
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    // 不可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    removeUpdatebean(i, temporaryf1_listdata.get(i).getId());
                                    // 清空最高价
                                    temporaryf1_listdata.get(i).setUsername("");
                                    temporaryf1_listdata.get(i).setPrice("0.00");

                                }
                            }
                            Log.i("你已最高", "" + myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()));
                            // The corner badge follows the button text that this tick just set.
                            if (!"出价".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString()) && !"你已最高".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString())) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                            } else {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int timer = temporaryf1_listdata.get(i).getTime();
                        int startTime = temporaryf1_listdata.get(i).getStart();
                        Log.i("更新时间1", "" + myViewHolderList.get(temporaryf1_listdata.get(i).getId()));
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {

                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            //是否尚未开始
                            if (isstart) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
//                                判断报名
                                if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("立即报名");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                }
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                String kill_millsecond_string = String.format("%02d", ((startTime % 1000 / 100) * 10));
                                startTime = startTime / 1000;
                                String kill_minute_string = String.format("%02d", ((startTime) / 3600));
                                String kill_hours_string = String.format("%02d", ((startTime) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((startTime) % 60));
                                if (temporaryf1_listdata.get(i).getStart() < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                // Switches the row to bidding once less than a second is left
                                // before the start.
                                if (startTime == 0) {
                                    Log.i("chujia", "zuigao88");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    // 开始显示最新出价
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    // 可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                String kill_millsecond_string = String.format("%02d", ((timer % 1000 / 100) * 10));
                                timer = timer / 1000;
                                String kill_minute_string = String.format("%02d", ((timer) / 3600));
                                String kill_hours_string = String.format("%02d", ((timer) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((timer) % 60));
                                if ((temporaryf1_listdata.get(i).getTime()) < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);

                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                if (timer > 0) {
                                    // A logged-out user always reaches the first branch, where the
                                    // check also requires login, so the button stays red and
                                    // enabled for them.
                                    if (!isMost || !LoginState.getInstance().isLogin(mcontext)) {
                                        if (updateBean.containsKey(temporaryf1_listdata.get(i).getId()) && updateBean.get(temporaryf1_listdata.get(i).getId()) != null && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() == mid && LoginState.getInstance().isLogin(mcontext)) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                            Log.i("zuigao", "zuigao33");
                                        } else {
                                            Log.i("chujia", "zuigao33");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                            // 可以竞拍
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                        }
                                    } else {
                                        Log.i("zuigao", "zuigao44");
                                        // Reached only when the row is flagged in isMostMap and
                                        // the user is logged in.
                                        if (LoginState.getInstance().isLogin(mcontext)) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");

                                        }
                                        // 置灰
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    }
                                }
                                // Ends the round as in the mine branch but keeps the bidder label
                                // text; a room 2 row hides its bidder and price lines.
                                if (timer == 0) {
                                    // 计数清零
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText("00");
                                    // 显示第二期的状态
                                    if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.INVISIBLE);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_price.setVisibility(View.INVISIBLE);
                                    }
                                    //状态变成出价结束
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    // 不可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    // 清空最高价
                                    temporaryf1_listdata.get(i).setUsername("");
                                    temporaryf1_listdata.get(i).setPrice("0.00");
                                    removeUpdatebean(i, temporaryf1_listdata.get(i).getId());

                                }


                            }
                            if (!"出价".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString()) && !"你已最高".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString())) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.GONE);

                            } else {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.GONE);

                            }
                        }
                    }

                }
            }
        }

    }

    // 九宫格的

    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        /**
         * The menu entries whose display names pick the action on tap.
         */
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            // Chooses the action by the entry's display name; an unknown name does nothing, and
            // the first two names need the host activity to be a MainActivity, or the cast throws.
            switch (griddata.get(position).getName()) {
                case "竞拍":
                    // 跳转到竞拍列表
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.ChangeMainFragment(2);
                    break;
                case "趣买":
                    MainActivity mainActivity1 = (MainActivity) getActivity();
                    mainActivity1.ChangeMainFragment(2);
                    break;
                case "积分商城":
                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);
                    break;
                case "大市场":
                    Intent intent_address = new Intent(mcontext, BaseObject.class);
                    intent_address.putExtra("title", "大市场");
                    startActivity(intent_address);
                    break;
                case "帮助":
                    Intent intent_address1 = new Intent(mcontext, BaseObject.class);
                    intent_address1.putExtra("title", "客服中心");
                    startActivity(intent_address1);
                    break;
                case "购券":
                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                    startActivity(intent_voucher);
                    break;
            }
        }
    }
}
