package com.android.paipaiguoji.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.GridMainMarketAdapt;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData1;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData11;
import com.android.paipaiguoji.model.auction.AuctionBannerData;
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
import com.android.paipaiguoji.model.group.BusinessVoucherListData;
import com.android.paipaiguoji.model.member.MemberInfoData;
import com.android.paipaiguoji.model.member.MemberInfoDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.AutoVerticalScrollTextView;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class Fragment11 extends Fragment {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.detail_like_grid1)
    MyGridView gridview;
    @BindView(R.id.main_voucher_grid)
    NestFullListView main_voucher_grid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    private FragmentActivity mcontext;
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> voucherlist = new ArrayList<>();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager;
    @BindView(R.id.mine_sign_in)
    TextView mine_sign_in;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private LayoutInflater inflater;
    private GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);
    private int page = 1;
    private int adapterposition;
    private Thread thread;
    private String notify_title;
    AlertDialog dialog;
    private boolean networkConnected;
    private WebSocketService service;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private int[] location = new int[2];
    private View view;
    private int mid;
    private String token;
    private int mycoin;
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    private boolean isVisible;
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();
    @BindView(R.id.auction_topline_tv)
    AutoVerticalScrollTextView auction_topline_tv;
    private Auction_NavData navData = new Auction_NavData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private AuctionActivitySendData11 auctionActivitySendData = new AuctionActivitySendData11();
    private AuctionActivitySendData1 auctionActivitySendData1 = new AuctionActivitySendData1();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    private String auction_style = "auctioning";
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    private boolean isRunning = false;
    private boolean isStartThread = false;
    private int count_topline = 0;
    /**
     * The size of this array must stay 3 to match the "% 3" in handler2.
     */
    private String[] auction_toplines = new String[3];
    private Gson gson = new Gson();
    private String gsonstring = "";
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();
    private AuctionActivityData auctionactivitydata;
    /**
     * Fixed request bodies that carry only a type field.
     */
    private String get_banner = "{\"type\":\"get_banner\"}";
    private String get_menus = "{\"type\":\"get_menus\"}";
    private String index_voucher_size = "";
    private String currentposioton;
    private int currentSelectedID = R.id.auctioning_lt;
    private HashMap<String, Boolean> isBuyMap = new HashMap<>();
    private HashMap<String, Boolean> isSingUpMap = new HashMap<>();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private int currentRoom = 1;
    private AdaptList adapter;
    private GridMainMarketAdapt adapter_like;
    private int limttime = 300000;
    private boolean isNeedNotify = true;
    private boolean isInToBuying = false;
    private int lastOffset;
    private int lastPosition;
    private BroadcastReceiver mBroadcastReceiver;
    private SignUpData signUpData;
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
    private AlertDialog coinshortcutdialog;
    private Message message;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    private LinearLayout ll_ff_coin, ll_ff_free_coin, ll_fff_user_money;
    private TextView textViewCoin, textViewSendCoin, textViewMoney;
    private TextView textViewRecharge;
    @BindView(R.id.type_ll)
    LinearLayout type_ll;
    private Auction_detail auction_detail;
    private int count;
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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment11, container, false);
        mcontext = getActivity();
        // Binding must happen before any @BindView field is used. initUI and initProperty below
        // depend on it.
        ButterKnife.bind(this, view);


        String appName = getResources().getString(R.string.app_name);

        mainTopTitle.setText(appName);
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));

        //检测网络是否连接
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initUI();
        // An empty id means not logged in. In that case mid and token keep their defaults (0 and
        // null).
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        Refreshdata();
        // Guarded so the countdown loop starts only once. mRunnable reposts itself, so a second
        // post would run two chains and subtract 200 per 100 ms instead of 100.
        if (!isStartThread) {
            handler1.post(mRunnable);
            isStartThread = true;
        }
        // Holders cached by key reference views from an earlier inflated layout. Clearing them,
        // along with the countdown list, before initData prevents updates from going to stale
        // views.
        myViewHolderList.clear();
        temporaryf1_listdata.clear();
        broadcastReceive();
        initData();
        // Runs mRunnable6 immediately and then every 10000 ms. A TimerTask can be scheduled only
        // once, so this line must run at most once per fragment instance.
        timer.schedule(task, 0, 10000);
        initProperty();
        GetDataNumber();
        Log.i("onCreateView", "onCreateView");
        return view;
    }

    /**
     * These views are looked up by hand, so this must run after inflate. Both coin click handlers
     * open the same detail screen, passing the balances as currently displayed.
     */
    private void initProperty() {


        textViewCoin = (TextView) view.findViewById(R.id.ff_money_auction);
        ll_ff_coin = (LinearLayout) view.findViewById(R.id.ff_coin);
        // Logged-out users are sent to login instead of the detail screen.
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
        textViewRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                // Opens the voucher purchase screen with request code 0, so any result comes back
                // through this fragment.
                startActivityForResult(intent_voucher, 0);
            }
        });

    }

    /**
     * Loads the member's coin, free coin and money balances into the header views. No request is
     * made while offline.
     */
    private void GetDataNumber() {
        String address = "https://api.auction.example/api/member/info";
        // Network state is checked again here rather than using networkConnected, which was only
        // sampled in onCreateView.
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
                    // When logged out, all three balances show "0" even after a successful
                    // response.
                    if (response.getCode() == 0 && LoginState.getInstance().isLogin(mcontext)) {
                        String coin = response.getData().getCoin();
                        String free_coin = response.getData().getFree_coin();
                        String user_money = response.getData().getUser_money();

                        // The server may send the literal "false" instead of a number. That value
                        // and null are both shown as "0". Integer.valueOf still throws for
                        // non-integer text such as a decimal.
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
     * coin must be plain integer text, because Integer.valueOf throws NumberFormatException on
     * anything else.
     */
    private void NotifyCoinShortcut(String coin) {
        if (Integer.valueOf(coin) - 9 >= 0) {
            MyApp.getInstance().setIsNeedNotify(true);
        }
        Log.i("GetDataNumber", "isNeedNotify" + isNeedNotify);
        Log.i("GetDataNumber", "isInToBuying" + isInToBuying);
        Log.i("GetDataNumber", "Integer.valueOf(coin)-10)<0" + Integer.valueOf(coin));
        // Shows the coin shortcut dialog when the balance is below 10. This happens only while the
        // global flag is set and the user is in the buying flow. The flag is cleared after showing
        // and re-armed at 9 or more. With coin 9 the flag is re-armed and the dialog shows again
        // on each call. With coin 12 the flag is re-armed but no dialog appears. With coin 5 the
        // dialog shows only if the flag is still set.
        if (MyApp.getInstance().getIsNeedNotify() && isInToBuying && (Integer.valueOf(coin) - 10) < 0) {
            CoinShortcut(1);
            MyApp.getInstance().setIsNeedNotify(false);
        }
    }

    /**
     * Per-item cache of row views, stored in myViewHolderList, so that timer and price updates can
     * change single rows without rebinding the whole list.
     */
    static class ViewHolder {
        LinearLayout item_lastperiod_failed, item_lastperiod_ll, item_rightnow_ll;
        TextView item_grid_detail_like_title, rightnow_openteam, item_rightnow_price, item_rightnow_default, item_lastperiod_person, item_grid_aishang_img_time_qp,
                kill_minute, kill_second, kill_millsecond;
        TextView kill_hours_one, kill_minute_one, kill_second_one, kill_day_one;
        RelativeLayout item_aishang_time, item_aishang_time_one;
        ImageView item_grid_aishang_img, item_grid_aishang_img_zzrm;
        int time_position;
    }

    /**
     * Message codes: 1 timers, 2 full refresh, 3 usernames, 4 last period, 5 highest price, 6 home
     * config, 7 sign-up count. Case 7 falls into default, which only breaks.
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
                    adapter.updateSignUpNum();
                default:
                    break;
            }
        }
    };
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    auction_topline_tv.next();
                    count_topline++;
                    // The counter is incremented before it is read, so the first switch shows
                    // entry 1, then 2, then 0, and the cycle repeats.
                    auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline % 3]));
                    break;
            }
        }
    };
    /**
     * Each send needs a fresh Message, because sendMessage hands the message to the queue. The
     * stored field is replaced on every run with a pooled one from Message.obtain rather than
     * resent.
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
     * Countdown tick. Each run subtracts 100 from every item's time and start while that value is
     * positive, then reposts itself after 100 ms. The values therefore fall by about 100 per 100
     * ms. A time of 1000 reaches 0 after 10 ticks. A time of 150 goes to 50, then to -50, and then
     * stops changing.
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
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // The self-repost keeps this loop running for as long as the handler's queue processes
            // it. Each tick also sends what=1, so the adapter redraws the timers every 100 ms.
            handler1.postDelayed(this, 100);
        }
    };
    /**
     * Daemon timer, so its thread does not by itself keep the process alive.
     */
    private Timer timer = new Timer(true);
    /**
     * TimerTask.run executes on the Timer's own thread. It therefore only posts to handler1, so
     * the view work in mRunnable6 runs on the handler's thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handler1.post(mRunnable6);
        }
    };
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

}
