/*
 * Shows one auction lot and runs live bidding on it. The "ischecking_det" extra picks a mode: 2
 * loads an order over HTTP, while any other value asks WebSocketService3 for the lot with a
 * get_auction message. A BroadcastReceiver turns pushed detail, bid, join-log, result and sign-up
 * data into field updates and messages to handler1, which rebuilds the bid lists or redraws the
 * timer through notifyTimeData. mRunnable1 ticks every 40 ms, lowering the start and end counters
 * kept on auction_detail. A manual bid first re-requests the lot (handBib), then sends
 * join_auction, and per-period bid counts persist in the "have_consumered_money" preferences.
 */
package com.android.paipaiguoji.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.activity.mine.NewGuideActivity;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.fragment.detail.Fragment_AuctioningRule;
import com.android.paipaiguoji.fragment.group.Fragment_Orderts_History;
import com.android.paipaiguoji.fragment.group.Fragment_PastedTurnover;
import com.android.paipaiguoji.model.auction.AuctionDetailSendData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlySendData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_JoinSendData;
import com.android.paipaiguoji.model.auction.Auction_OrderDetailData;
import com.android.paipaiguoji.model.auction.Auction_OrderDetailDataCallback;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.android.paipaiguoji.model.auction.Auction_detail_rule;
import com.android.paipaiguoji.model.auction.Auction_detail_ruleCallback;
import com.android.paipaiguoji.model.auction.Auction_pastedturnover;
import com.android.paipaiguoji.model.auction.Auction_pastedturnoverCallback;
import com.android.paipaiguoji.model.auction.AutoBidSendData;
import com.android.paipaiguoji.model.auction.SignUpData;
import com.android.paipaiguoji.model.detail.Banner;
import com.android.paipaiguoji.model.detail.SingUpData;
import com.android.paipaiguoji.model.detail.UserBean;
import com.android.paipaiguoji.model.group.MainList;
import com.android.paipaiguoji.model.member.MemberInfoData;
import com.android.paipaiguoji.model.member.MemberInfoDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.CustomViewpager;
import com.android.paipaiguoji.view.RY_Scrollview;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call. sign_num, signup and mGoods_Button are looked up by hand instead: the first
 * two in onCreate, the button only in initData.
 */
public class GoodsDetailActivity extends BaseActivity
{
    /**
     * Holds this activity itself and serves as the Context for preferences, toasts, dialogs,
     * fragment managers and receiver registration throughout the class.
     */
    private FragmentActivity mcontext;
    Button mGoods_Button;

    //轮播图
    private ArrayList<String> Banner=new ArrayList<String>();
    private boolean isRunning=true;
    /**
     * Image entries for the top carousel. GetBanner or GetBanner1 clears and rebuilds it from the
     * lot's thumbnail URLs, each entry with an empty link and path, before handing it to the
     * indicator.
     */
    private ArrayList<Banner.Bannerdata>Bannerlist=new ArrayList<Banner.Bannerdata>();

    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;

    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;

    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;


    @BindView(R.id.scollview)
    RY_Scrollview scrollview;

    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;

    @BindView(R.id.bid_range)
    LinearLayout bid_range;
    @BindView(R.id.bid_auction)
    TextView bidauction;
    @BindView(R.id.auto_bid_auction)
    TextView autoBidAuction;

    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    //零点几秒
    @BindView(R.id.market_time)
    LinearLayout market_time;
    //整秒
    @BindView(R.id.market_time_one)
    LinearLayout market_time_one;
    @BindView(R.id.kill_Day)
    TextView kill_Day;
    @BindView(R.id.kill_Hours)
    TextView kill_Hours;
    @BindView(R.id.kill_minute_one)
    TextView kill_minute_one;
    @BindView(R.id.kill_second_one)
    TextView kill_second_one;

    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;

    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;

    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;
    @BindView(R.id.product_name)
    TextView product_name;

    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.top_price)
    TextView top_price;
    @BindView(R.id.brokerage)
    TextView brokerage;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;

    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.market_price)
    TextView market_price;

    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;


    private GroupFragmentPagerAdapters pagerAdapter;

    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    /**
     * Rows of the recent-bid list. The adapter set in init keeps this very list, so handler1 and
     * GetDataListData clear and refill it in place and then call updateUI. Assigning a new list to
     * this field would leave the adapter drawing the old one.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata=new ArrayList<>();
    /**
     * Rows of the range-ranking list. handler1 case 3 refills it in place from the last pushed
     * bid, with at most three rows as limited by sortlength.
     */
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata=new ArrayList<>();
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);

    String toekn;
    /**
     * Login token read in onCreate and sent with join_auction and auto_bid messages. It stays null
     * when no user id is stored.
     */
    private String token;
    private String id;
    /**
     * Numeric user id parsed in onCreate, or 0 when no one is logged in. It is compared with the
     * mid fields of pushed bids, join logs and results to pick out the user's own events.
     */
    private int mid;
    private boolean networkConnected;
    /**
     * Snapshots of the end and start counters in milliseconds, copied by notifyTimeData from
     * auction_detail on each tick before they are split into display parts.
     */
    private int time;
    private int start;
    private String rule;

    private WebSocketService3 service;
    private AuctionDetailSendData  auctionDetailSendData=new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData=new Auction_JoinSendData();

    private Auction_DetailRecentlySendData recentlySendData=new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData=new Auction_DetailRecentlyData();
    private Auction_JoinBackData auction_joinBackData=new Auction_JoinBackData();
    private AuctionResultData auctionResultData=new AuctionResultData();
    private Auction_detail auction_detail=new Auction_detail();
    private String auction_id; //竞拍历史走势图的id


    private Gson gson=new Gson();
    private String gsonstring="";
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Marks which tab is shown. The tab clicks and onPageSelected each set exactly one of these
     * three, and onLoadMore reads them to choose which handler receives the load-more message.
     */
    private boolean isshareing_order=true;
    private boolean ispast_turnover;
    private boolean isauction_rule;

    /**
     * Lets DealWithResult show the win or loss dialog only once for this activity instance, even
     * if several result pushes arrive.
     */
    private boolean isFirst_notify=true;
    /**
     * Manual bid count for the current period. goToBid increments it and writes it to preferences
     * under the period number, ACTION_DETAIL reloads it from there, and onDestroy writes it again.
     */
    private int count=0;
    private float summary_price=(float)0.00;
    private boolean isNoorder_sn=true;

    private String order_sn;
    /**
     * Countdowns to the end of bidding and to the opening, in milliseconds. ACTION_DETAIL
     * multiplies the server's seconds by 1000, and mRunnable1 lowers them by 40 on each tick.
     */
    private int currenttime;
    private int currentstart;

    private String minute;
    private String second;
    private String millsecond;
    private String day;
    private String hours;
    /**
     * True while the lot has not opened yet. ACTION_DETAIL sets it when the start counter is above
     * zero, and notifyTimeData clears it once that counter reaches zero.
     */
    private boolean isstart;
    private String notify_title;
    /**
     * Room type of the lot, parsed from auction_detail in ACTION_DETAIL. 2 switches the main
     * button to sign-up and the bid label to the coin-or-gift form. It stays 0 until the first
     * detail arrives.
     */
    private int intExtra;
    /**
     * True while the newest bid is the user's own. handler1 case 2 sets it from the first join-log
     * entry, a pushed bid from another member clears it, and notifyTimeData reads it to lock the
     * bid button.
     */
    private boolean isMost;
    /**
     * Reused for the what=0 tick message. The first tick creates it, and later ticks take a
     * message from the pool instead.
     */
    private Message message;


    HashMap myCount=new HashMap();
    private boolean isNeedNotify=true;
    /**
     * Set once the user's own successful bid arrives while the app marker reads "1".
     * NotifyCoinShortcut requires it before showing the low-coin dialog.
     */
    private boolean isInToBuying=false;
    private AlertDialog coinshortcutdialog;
    private String top_fee;
    private int consumeNum;

    /**
     * Marks that a click on the bid button sent get_auction. The next ACTION_DETAIL clears it and
     * then either places the bid or opens the stop-auto-bid dialog, so a clicked bid waits for
     * fresh lot data.
     */
    private boolean handBib;

    /**
     * Mode taken from the "ischecking_det" extra: 2 shows an order loaded over HTTP, while any
     * other value follows a live lot over the socket. init, initData, onClick and onDestroy all
     * branch on it.
     */
    private int DETAIL_SHOW;
    /**
     * Receivers of the load-more messages for the three tabs (what 1, 2 and 3), supplied from
     * outside through setHandler, setHandler1 and setHandler2 before a load-more gesture can reach
     * them.
     */
    private Handler mHandler;
    private Handler mHandler1;
    private Handler mHandler2;

    private TextView sign_num;
    private TextView signup;
    private SignUpData signUpData;

    /**
     * Sets up in a fixed order. Views are bound first, DETAIL_SHOW is read before init branches on
     * it, and mid and token are loaded before initData sends mid with get_auction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext=this;
        ButterKnife.bind(this);

        sign_num = (TextView) findViewById(R.id.sign_num);
        signup = (TextView) findViewById(R.id.signup);

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);

        // Only a stored, non-empty user id fills mid and token. Otherwise mid stays 0, and
        // get_auction later sends it as "0".
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        MyLog.e("inest", "GoodsDetailActivity");

        // intExtra is still 0 at this point, so this call sets nothing. ACTION_DETAIL calls
        // initSignNum again once the room type is known.
        initSignNum();
        init();
        initData();
    }


    /**
     * For room type 2, turns the main button into a sign-up button and shows signed-up members
     * over the member limit, for example "7/20". handler1 case 7 later updates the same text from
     * pushes.
     */
    private void initSignNum() {
        if(intExtra==2){
            mGoods_Button.setText("立即报名");
            sign_num.setVisibility(View.VISIBLE);
            signup.setVisibility(View.VISIBLE);
            sign_num.setText(auction_detail.getAuction().getSignup_num() + "/" + auction_detail.getAuction().getMember_num());
        }
    }





    /**
     * These three setters give the activity the handlers that the load-more listener in init sends
     * to; each replaces any handler set before.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setHandler1(Handler handler) {
        this.mHandler1 = handler;
    }

    public void setHandler2(Handler handler) {
        this.mHandler2 = handler;
    }

    //停止加载更多的动画
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Number of ranking rows to show: the sort list's size, capped at 3. Five entries give 3, two
     * give 2. The JOINBACK branch writes it and handler1 case 3 reads it.
     */
    private int sortlength;
    private void init()
    {
        // In order mode the bid button becomes an entry to the live lot. onClick recognises this
        // label and opens the detail page for auction_id.
        if (DETAIL_SHOW == 2) {
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
        }
        // Ranking rows show each bidder's photo and bid count, but the name is filled only in the
        // first position.
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid, br_listdata) {
            @Override
            public void onBind(int position, Auction_JoinBackData.SortBean testBean, NestFullViewHolder holder) {
                holder.setVisible(R.id.item_grid_detail_like_ll,false);
                holder.setVisible(R.id.item_grid_detail_like_ll1,true);
                ObjectUtils.photoCircle(mcontext, testBean.getPhoto(),(ImageView) holder.getView(R.id.item_detail_bidhistoryimg1));
                if(position==0) {
                    holder.setText(R.id.username, testBean.getUsername());
                }
                holder.setText(R.id.count,"出价次数:"+testBean.getCount());
            }
        });

        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {
            @Override
            public void onBind(int position, Auction_DetailRecentlyData.ListBean testBean, NestFullViewHolder holder) {

                // Padding rows from handler1 carry an empty username, so they take the else branch
                // and show the placeholder layout instead of a bidder.
                if (!testBean.getUsername().equals("") && testBean.getUsername() != null) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    holder.setText(R.id.getting_tv, testBean.getGetting());
                    ObjectUtils.photoCircle(mcontext, testBean.getPhoto(), (ImageView) holder.getView(R.id.item_detail_bidhistoryimg1));

                    // The first row, which holds the leading bid, gets the red badge, and the
                    // other rows get the gray one.
                    if (position == 0) {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);
                    } else {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, testBean.getUsername());
                    holder.setText(R.id.city, testBean.getCity());
                    // c_time is Unix seconds. Multiplying by a long avoids int overflow, since
                    // current-epoch seconds times 1000 exceed the int range. The result is
                    // formatted as HH:mm:ss in the device's default zone, so 3661 would read
                    // 01:01:01 in UTC.
                    int time = Integer.parseInt(testBean.getC_time());
                    long msl = time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String text = format.format(msl);
                    holder.setText(R.id.time, text);
                    holder.setText(R.id.money, "¥" + testBean.getPrice());

                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);
                }
            }
        });


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }


            @Override
            public void onPageSelected(int position) {
                // Keeps the tab flags and underline markers in step with swipes, the same way the
                // tab header clicks in initData do.
                viewpager.resetHeight(position);
                switch (position) {
                    case 0:
                        isshareing_order = true;
                        ispast_turnover = false;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.VISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);

                        break;
                    case 1:
                        isshareing_order = false;
                        ispast_turnover = true;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.VISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);

                        break;

                    case 2:
                        isshareing_order = false;
                        ispast_turnover = false;
                        isauction_rule = true;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.VISIBLE);

                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sizes the pager for the first page before any swipe happens.
        viewpager.resetHeight(0);
        // Stops child views of the scroll view from taking focus, so lists filled later don't pull
        // the scroll position to themselves.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);




        // Pull-to-load is wired only in live mode. Pull-to-refresh is turned off, and its handler
        // just closes the header after one second.
        if (DETAIL_SHOW != 2) {


            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefreshing();
                        }
                    }, 1000);
                }

                @Override
                public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                    // Sends what 1, 2 or 3 to the handler of the visible tab. The matching handler
                    // must already be supplied; notifyFinish is the call that stops the load-more
                    // animation.
                    if (isshareing_order) {
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    } else if (ispast_turnover) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler1.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler2.sendMessage(msg);
                    }
                }

            });
        }
    }



    private void initData()
    {
        // The "detailid" extra is an order id in order mode and a lot id in live mode.
        id = getIntent().getStringExtra("detailid");
        System.out.println("----------------------->id===" + id);
        // Order mode registers a receiver for join-log pushes and requests the order over HTTP.
        // broadcastReceive then registers a second receiver for all socket actions and replaces
        // the mBroadcastReceiver reference.
        if (DETAIL_SHOW == 2) {

            service= WebSocketService3.getInstance();

            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                        Log.i("ACTION_JOINLOG", "4321");
                        recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                        if(recentlyData.getList()!=null&&recentlyData.getList().size()>0) {
                            Message message = new Message();
                            message.what = 2;
                            handler1.sendMessage(message);
                        }
                    }


                }
            };
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
            mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
            GetOrder_Detail();
            broadcastReceive();

        } else {
            // The receiver is registered before get_auction is sent, so the detail broadcast that
            // answers it can be caught.
            broadcastReceive();
            //发送商品详情接口
            auctionDetailSendData.setType("get_auction");
            // An empty or missing id returns here, so the button lookup and the tab click
            // listeners below are not set up either.
            if("".equals(id)||id==null){return;}
            auctionDetailSendData.setId(Integer.parseInt(id));
            auctionDetailSendData.setMid(""+mid);

            gsonstring=gson.toJson(auctionDetailSendData);
            Log.i("get_auction","gsonstring"+gsonstring);
            WebSocketService3.sendMsg(gsonstring);
        }

        toekn="threeplogintoken";
        mGoods_Button = (Button) findViewById(R.id.mGoods_Button);
        Log.i("BUTTON", "" + intExtra);
        // Room type 2 opens the sign-up flow, and any other type posts a subscribe request.
        mGoods_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intExtra == 2) {
                    singUpDialog();
                } else {
                    subscribe();
                }
            }
        });


        // Each tab header sets its flag, moves the underline and switches the pager, which also
        // fires onPageSelected with the same values.
        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = true;
                ispast_turnover = false;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                viewpager.setCurrentItem(0);
            }
        });

        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = false;
                ispast_turnover = true;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.VISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                viewpager.setCurrentItem(1);
            }
        });

        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = false;
                ispast_turnover = false;
                isauction_rule = true;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(2);
            }
        });
    }

    /**
     * Requires a login and a connection. Fetches the sign-up rule for the lot id and, on code 0,
     * shows it as HTML with confirm and cancel buttons; confirm calls jionSingUp. Any other code
     * shows nothing, and a missing login opens LoginActivity.
     */
    private void singUpDialog() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            if (ObjectUtils.isNetworkConnected(mcontext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", auction_detail.getAuction().getId());
                HttpUtils.get("https://www.auction.example/api/auction/rule/", ObjectUtils.getHeader(mcontext), params, new com.zhy.http.okhttp.callback.Callback<String>() {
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
                            View view = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog, null);
                            TextView tv = (TextView) view.findViewById(R.id.dialog_content);
                            tv.setText(Html.fromHtml(singUpData.getRule()));
                            view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                }
                            });
                            view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jionSingUp();
                                }
                            });

                            // Kept in dialog1 so jionSingUp's callbacks can close it.
                            dialog1 = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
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
     * Sends the lot id and period to the sign-up endpoint. Whatever message comes back is toasted,
     * the dialog closes, and goToBid places a bid at once. A failed request only closes the
     * dialog, and with no connection nothing happens.
     */
    private void jionSingUp() {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", auction_detail.getAuction().getId());
            params.put("period", auction_detail.getAuction().getPeriod());
            HttpUtils.get("https://www.auction.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new com.zhy.http.okhttp.callback.Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接有误");
                    dialog1.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    UserBean userBean = new Gson().fromJson(response, UserBean.class);
                    ObjectUtils.toast(mcontext, userBean.getMsg());
                    dialog1.dismiss();
                    goToBid();
                }
            });
        }
    }

    private AlertDialog dialog1;



    /**
     * Order mode only. Asks for the order whose id came in the intent, and the result arrives in
     * order_detailCallback; with no connection it only toasts.
     */
    private void GetOrder_Detail() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/auction/order_detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", id);
            HttpUtils.get(address, header, map, order_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }



    Auction_OrderDetailDataCallback order_detailCallback=new Auction_OrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            // Code 0 fills the price panel and stores order_sn and auction_id. Only then is the
            // pager built, so each tab fragment gets the real auction_id. Any other code leaves
            // the screen as it is.
            if (response.getCode() == 0) {

                rightnow_price.setText("￥" + response.getData().getPrice());
                String markprice = response.getData().getMarket_price();
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                market_price.setText("￥" + markprice );

                product_name.setText(response.getData().getTitle());
                begin_price.setText("￥" + response.getData().getStart_price());
                addprice_range.setText("￥" + response.getData().getPer_price());

                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(response.getData().getBrokerage() + appDou);
                auctioning_counttime.setText(response.getData().getFirst_countdown() + "秒");
                reutrns_rate.setText(response.getData().getReturns_rate() + " (1个" + appDou + "退" +
                        response.getData().getReturns_rate()   + "个积分)");

                order_sn = response.getData().getOrder_sn();
                auction_id = response.getData().getAuction_id();

                GetBanner1(response.getData().getThumbs());
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);


                // Requests the first page of three recent bids over the socket. The answer arrives
                // as ACTION_JOINLOG and is drawn by handler1 case 2.
                recentlySendData.setType("join_log");
                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
                WebSocketService3.sendMsg(gsonstring);
                // Also loads 15 join-log rows over HTTP into the same bh_listdata that the socket
                // answer refills.
                GetDataListData(1);//根据商品id获取当前竞拍情况接口
            }
        }
    };


    private int nums;

    /**
     * Registers one receiver for the bid reply, sign-up, result, detail, join-log and new-bid
     * actions. Each branch deserializes its bundle, updates fields, and either changes views
     * directly or hands work to handler1. It replaces mBroadcastReceiver, which onDestroy
     * unregisters.
     */
    private void broadcastReceive() {
        service= WebSocketService3.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Reply to an auto_bid request: its msg is toasted and the auto-bid dialog is
                // closed.
                if (action.equals(WebSocketService3.ACTION_BID)) {
                    String ss = intent.getStringExtra("Auction_BID");
                    try {
                        JSONObject jsonObject = new JSONObject(ss);
                        ObjectUtils.toast(mcontext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("ACTION_BID", ss);
                    biddialog.dismiss();
                }
                // Sign-up counts come through WebSocketService rather than WebSocketService3. A
                // count of 0 is ignored, and any other count redraws sign_num through what=7.
                if (action.equals(WebSocketService.ACTION_SIGNUP)) {
                    signUpData = (SignUpData) intent.getBundleExtra("bundle7").getSerializable("SIGNUP");
                    if(signUpData.getSignup_num()!=0) {
                        Message message = new Message();
                        message.what = 7;
                        handler1.sendMessage(message);
                    }
                }
                if (action.equals(WebSocketService3.ACTION_NOT)) {  //定制成功 发送通知
                    Intent intent1=mcontext.getIntent();
                    // A non-null result goes to DealWithResult, which checks whether it belongs to
                    // this lot and to this user.
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }

                }

                if (action.equals(WebSocketService3.ACTION_DETAIL)) { //返回商品详情
                    auction_detail = (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");

                    Log.i("get_auction", "auction_detail" + auction_detail);
                    // Room type comes from the server, and 2 switches on the sign-up layout right
                    // away.
                    intExtra = Integer.valueOf(auction_detail.getAuction().getRoom());
                    if(intExtra==2){
                        initSignNum();
                    }

                    // The stored manual-bid count for this period is loaded into count. The
                    // consumed figure shown comes from the server's mid_count, and later own bids
                    // raise it.
                    SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                    count = sp.getInt("" + auction_detail.getAuction().getPeriod(), 0);
                    consumeNum =Integer.parseInt(auction_detail.getAuction().getBrokerage())  * count;
                    consumeNum =auction_detail.getAuction().getMid_count() ;
                    have_consumered_money.setText("" + auction_detail.getAuction().getMid_count());
                    Log.i("ACTION_JOINLOG1", "have_consumered_money" );

                    rightnow_price.setText("￥" + auction_detail.getAuction().getPrice());
                    String markprice = auction_detail.getAuction().getMarket_price();
                    market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                    market_price.setText("￥" + markprice);

                    product_name.setText(auction_detail.getAuction().getTitle());
                    begin_price.setText("￥" + auction_detail.getAuction().getStart_price());
                    addprice_range.setText("￥" + auction_detail.getAuction().getPer_price());


                    String appDou = getString(R.string.app_mine_currencyname);
                    brokerage.setText(auction_detail.getAuction().getBrokerage() + appDou);
                    auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown() + "秒");
                    reutrns_rate.setText(auction_detail.getAuction().getReturns_rate() + " (1个" + appDou + "退" + auction_detail.getAuction().getReturns_rate() +  "个积分)");


                    safe_price.setText("￥" + auction_detail.getAuction().getSafe_price()) ;
                    top_price.setText("￥" + auction_detail.getAuction().getTop_price()) ;


                    // Server seconds become milliseconds. Both values are written back into
                    // auction_detail because mRunnable1 counts down on those fields, not on the
                    // locals. Start 90 becomes 90,000 ms, or 2,250 ticks of 40 ms. Multiples of
                    // 1000 are also multiples of 40, so the counters land exactly on 0.
                    currenttime = (auction_detail.getAuction().getTime()) * 1000;
                    currentstart = (auction_detail.getAuction().getStart()) * 1000;

                    if (currentstart > 0) {
                        isstart = true;
                    }
                    auction_detail.getAuction().setTime(currenttime);
                    auction_detail.getAuction().setStart(currentstart);
                    auction_id = auction_detail.getAuction().getId();


                    // Removing the runnable first keeps only one timer loop. Posting again on
                    // every detail push would otherwise run two loops and make the countdown go
                    // twice as fast.
                    handler1.removeCallbacks(mRunnable1);
                    handler1.post(mRunnable1);
                    recentlySendData.setType("join_log");
                    // Lot id and period are joined with an underscore, so lot 12 in period 3 gives
                    // "12_3". The bid-history click builds the same key.
                    String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(3);
                    gsonstring = gson.toJson(recentlySendData);
                    WebSocketService3.sendMsg(gsonstring);//根据商品id获取当前竞拍情况接口


                    // The pager is rebuilt only after auction_id is set from this detail, so new
                    // fragments get this lot's id.
                    pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                    viewpager.setAdapter(pagerAdapter);
                    viewpager.setCurrentItem(0);

                    GetBanner();//轮播图数据

                    // Second half of a bid click. If an auto-bid already has a member, the
                    // stop-auto-bid dialog opens; a mycoin of 1 gets it past the no-coin branch of
                    // showBidDialog. Otherwise join_auction is sent.
                    if (handBib) {
                        handBib = false;
                        Log.i("autobid1", "" + auction_detail.getAuction().getAutobid());

                        if (auction_detail.getAuction().getAutobid() != null &&
                                auction_detail.getAuction().getAutobid().getMid() != null) {
                            showBidDialog(2, 1);
                        } else {
                            goToBid();
                        }
                    }
                }

                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    Log.i("ACTION_JOINLOG", "43211");
                    // Same handling as the order-mode receiver: a non-empty list is drawn by
                    // handler1 case 2, and an empty or missing one is ignored.
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    if(recentlyData.getList()!=null&&recentlyData.getList().size()>0) {
                        Message message = new Message();
                        message.what = 2;
                        handler1.sendMessage(message);
                    }

                }

                if (action.equals(WebSocketService3.ACTION_JOINBACK)) {  //最新出价的推送
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();

                    // Each own successful bid (code "0") adds one brokerage to the consumed
                    // figure. A shown 10 with a brokerage of "2" becomes 12.
                    if (mid == auction_joinBackData.getMid() && "0".equals(code)) {
                        consumeNum+= Integer.valueOf(auction_detail.getAuction().getBrokerage());
                        have_consumered_money.setText("" + (consumeNum));
                    }
                    if (code!=null && "200009".equals(code)) {//提示签到
                        singUpDialog();
                    } else {
                        // Any positive code other than the sign-up prompt is toasted, and the
                        // low-coin code also opens the recharge dialog.
                        if (code != null && !code.equals("")) {
                            if (Integer.parseInt(code) > 0) {
                                if ("100009".equals(auction_joinBackData.getCode())) {//拍币不足
                                    CoinShortcut(2);
                                }
                                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                            }
                            // After the user's own successful bid, and only while the app marker
                            // reads "1", the remaining balance of the coin type used is checked
                            // for the low-coin warning.
                            if (mid == auction_joinBackData.getMid() && MyApp.getInstance().currentactivity.equals("1") && "0".equals(code)) {
                                isInToBuying = true;
                                if ("1".equals(auction_joinBackData.getCoin_type())) {
                                    NotifyCoinShortcut(auction_joinBackData.getCoin());
                                }
                                if ("2".equals(auction_joinBackData.getCoin_type())) {
                                    NotifyCoinShortcut(auction_joinBackData.getFree_coin());
                                }
                            }
                        }
                        // The rest applies only to bids on this lot. It refreshes the three recent
                        // bids, updates the leader flag, the price and the end timer, and redraws
                        // the ranking.
                        if (auction_detail.getAuction() != null && auction_joinBackData.getId() == Integer.parseInt(auction_detail.getAuction().getId())) {

                            summary_price += 1;


                            SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                            count = sp.getInt("" + auction_detail.getAuction().getPeriod(), 0);
                            Integer.parseInt(auction_detail.getAuction().getBrokerage());

                            recentlySendData.setType("join_log");
                            String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                            recentlySendData.setOrder_sn(order_sn);
                            recentlySendData.setPage(1);
                            recentlySendData.setPer_page(3);
                            gsonstring = gson.toJson(recentlySendData);
                            WebSocketService3.sendMsg(gsonstring);

                            //最新出价的推送控制自己出价按钮的可点击性
                            if (auction_joinBackData .getMid() != mid) {
                                isMost = false;
                            }


                            if (auction_joinBackData.getPrice()>0) {//最新价格
                                String appDou = getString(R.string.app_mine_currencyname);
                                String brokerage = auction_detail.getAuction().getBrokerage();
                                // A new price reopens the bid button in the room's style.
                                // notifyTimeData redraws the button on the next tick from isMost
                                // anyway.
                                if (intExtra == 2) {
                                    bidauction.setText("出价(" + brokerage + appDou + "或赠币/次)");
                                    bidauction.setEnabled(true);
                                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                                } else {
                                    bidauction.setText("手动出价");
                                    bidauction.setEnabled(true);
                                    bidauction.setBackgroundColor(Color.parseColor("#EEC900"));
                                    bidauction.setEnabled(true);
                                    autoBidAuction.setVisibility(View.VISIBLE);
                                }
                                rightnow_price.setText("" +  auction_joinBackData.getPrice());
                                // A pushed time in seconds resets the end counter in milliseconds.
                                // mRunnable1 picks it up on its next tick and counts down from
                                // there.
                                if (auction_joinBackData.getTime()>0) {
                                    auction_detail.getAuction().setTime(auction_joinBackData.getTime()* 1000) ;
                                }
                            }

                            //范围竞拍的名次
                            if (auction_joinBackData.getSort() != null &&
                                    auction_joinBackData.getSort().size() > 0) {
                                if (auction_joinBackData.getSort().size() < 3) {
                                    sortlength=auction_joinBackData.getSort().size();
                                }else{
                                    sortlength=3;
                                }
                                Message message = new Message();
                                message.what = 3;
                                handler1.sendMessage(message);
                            }

                        }
                    }

                }
            }
        };

        // All six actions share this one receiver, with ACTION_SIGNUP taken from WebSocketService.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_NOT);
        myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINBACK);
        myIntentFilter.addAction(WebSocketService.ACTION_SIGNUP);
        myIntentFilter.addAction(WebSocketService3.ACTION_BID);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    /**
     * Dispatches clicks on the back arrow, the two bid buttons, bid history, the trend chart, the
     * agreement row and the goods-detail row.
     */
    @OnClick({R.id.main_top_back,R.id.bid_auction,R.id.auto_bid_auction,R.id.bid_history,R.id.history_trending_ll,R.id.contact_aishang,R.id.detail_goods_ll})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bid_auction:
            {

                if (LoginState.getInstance().isLogin(mcontext)) {
                    // This is the end-of-round label set by DealWithResult. The stored bid count
                    // for this period is reset to 0, the detail page is opened again for the same
                    // id, and this one finishes.
                    if (bidauction.getText().toString().equals("进入最新一期")) {
                        SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("" + auction_detail.getAuction().getPeriod(), 0);
                        edit.commit();
                        ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                        finish();
                        return;
                    }

                    // The order-mode label set in init opens the live lot by auction_id instead.
                    if (bidauction.getText().toString().equals( "立即参与")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, auction_id, "");
                        finish();
                        return;
                    }

                    // A normal bid first re-requests the lot. handBib makes the ACTION_DETAIL
                    // branch place the bid once fresh data arrives, and a missing id toasts and
                    // bids nothing.
                    auctionDetailSendData.setType("get_auction");
                    if("".equals(id)||id==null){
                        handBib = false;
                        ObjectUtils.toast(mcontext,"亲！商品下架了！");
                        return;
                    }
                    auctionDetailSendData.setId(Integer.parseInt(id));
                    auctionDetailSendData.setMid(""+mid);
                    gsonstring=gson.toJson(auctionDetailSendData);
                    WebSocketService3.sendMsg(gsonstring);

                    handBib = true;


                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            }

            // Auto-bid first loads the member's coins through GetDataNumber, which then opens the
            // slider dialog.
            case R.id.auto_bid_auction: {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    GetDataNumber();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            }
            case R.id.bid_history: {
                //出价记录
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "出价记录");
                if (DETAIL_SHOW == 2) {
                    intent_address.putExtra("DETAIL_SHOW", 2);
                } else if (auction_detail.getAuction() == null) {
                    break;
                } else {
                    order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                }
                intent_address.putExtra("order_sn", order_sn);
                MyLog.e("inest", "order_snorder_snorder_sn=-=" + order_sn);
                startActivity(intent_address);
                break;
            }
            case R.id.contact_aishang: {
                getAgreeMentData();//用户手册
                break;
            }
            case R.id.history_trending_ll: {//历史成交走势
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                // The chart page is keyed by auction_id, which is set by the order or detail
                // response.
                intent_q.putExtra("web_url", "http://www.auction.example/home/www/?/#/auction-charts/" + auction_id);
                System.out.println("---------------->数据====" + id + "=====URl===http://www.auction.example/home/www/?/#/auction-charts/" + auction_id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            }
            case R.id.detail_goods_ll: {
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "商品详情");
                intent_address.putExtra("detail_goodsid", auction_id);
                startActivity(intent_address);
                break;
            }
           case R.id.main_top_back :{
               finish();
           break;
           }

        }
    }

    /**
     * Loads the member's coins. The spendable amount is the total minus what is already set aside
     * for auto-bids: 50 minus 10 coins and 5 gift coins leaves 35 for showBidDialog. Nothing opens
     * on a non-zero code or after logout.
     */
    private void GetDataNumber() {
        String address = "https://www.auction.example/api/member/info";
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接错误！");
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    if (response.getCode() == 0) {
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            String coin = response.getData().getCoin();
                            int mycoin = Integer.valueOf(coin) - response.getData().getAutobid_left().getCoin() - response.getData().getAutobid_left().getFree_coin();
                            showBidDialog(1, mycoin);
                        }
                    }
                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络连接错误！");
        }
    }


    private AlertDialog biddialog;

    /**
     * Type 1 shows a coin slider to start an auto-bid. Type 2 hides the slider and shows the
     * current auto-bid's stats with a stop button. A mycoin of 0 or less shows the recharge dialog
     * and a toast instead, and never builds the bid dialog.
     */
    private void showBidDialog(int type, int mycoin) {

        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_autobid, null);

        TextView bid_dialog_title = (TextView) view.findViewById(R.id.bid_dialog_title);
        LinearLayout bid_msg = (LinearLayout) view.findViewById(R.id.bid_msg);
        TextView bid_coin = (TextView) view.findViewById(R.id.bid_coin);
        final TextView bid_num = (TextView) view.findViewById(R.id.bid_num);
        SeekBar sb_bid = (SeekBar) view.findViewById(R.id.sb_bid);
        RelativeLayout rl_bid = (RelativeLayout) view.findViewById(R.id.rl_bid);

        LinearLayout ll_bid_msg = (LinearLayout) view.findViewById(R.id.ll_bid_msg);
        TextView tv_bid_name = (TextView) view.findViewById(R.id.tv_bid_name);
        TextView tv_remain_bidmum = (TextView) view.findViewById(R.id.tv_remain_bidmum);
        TextView tv_use_bidmum = (TextView) view.findViewById(R.id.tv_use_bidmum);
        TextView tv_use_coin = (TextView) view.findViewById(R.id.tv_use_coin);
        LinearLayout ll_yes_no = (LinearLayout) view.findViewById(R.id.ll_yes_no);
        TextView dialog_no = (TextView) view.findViewById(R.id.dialog_no);
        TextView dialog_yes = (TextView) view.findViewById(R.id.dialog_yes);
        // The slider runs from 0 to the spendable coins, one step per coin.
        sb_bid.setMax(mycoin);
        bid_coin.setText("" + mycoin);

        if (mycoin <= 0) {
            CoinShortcut(2);
            ObjectUtils.toast(mcontext, "亲！您没拍币啊！");
        } else {
            final int per_coast = Integer.valueOf(auction_detail.getAuction().getBrokerage());
            sb_bid.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Counts the whole bids the chosen coins can pay for, using integer division:
                    // 35 coins at a brokerage of 2 give 17.
                    nums = (i / per_coast);
                    bid_num.setText("" + nums);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            if (type == 2) {
                bid_dialog_title.setText("是否停止委托出价");
                bid_msg.setVisibility(View.GONE);
                sb_bid.setVisibility(View.GONE);
                rl_bid.setVisibility(View.GONE);

                ll_bid_msg.setVisibility(View.VISIBLE);
                tv_bid_name.setVisibility(View.VISIBLE);
                tv_remain_bidmum.setVisibility(View.VISIBLE);
                tv_use_bidmum.setVisibility(View.VISIBLE);
                tv_use_coin.setVisibility(View.VISIBLE);
                ll_yes_no.setVisibility(View.VISIBLE);

                tv_bid_name.setText("拍品: " + auction_detail.getAuction().getTitle());
                tv_remain_bidmum.setText("剩余委托次数: " + auction_detail.getAuction().getAutobid().getLeft_times());
                tv_use_bidmum.setText("已委托次数: " + auction_detail.getAuction().getAutobid().getUsed_times());
                // The consumed label names paid coins for coin type "1" and gift coins for "2";
                // any other type leaves it empty.
                if (auction_detail.getAuction().getCoin_type().equals("1")) {
                    tv_use_coin.setText("已消耗拍币: " + auction_detail.getAuction().getAutobid().getUsed_coin());
                }
                if (auction_detail.getAuction().getCoin_type().equals("2")) {
                    tv_use_coin.setText("已消耗赠币: " + auction_detail.getAuction().getAutobid().getUsed_coin());
                }
            }


            // Sends auto_bid with the bid count from nums. nums is a field, so an untouched slider
            // sends whatever count was last set, which is 0 at first. The reply arrives as
            // ACTION_BID.
            rl_bid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApp.getInstance().setCurrentactivity("2");
                    if (ObjectUtils.isNetworkConnected(mcontext)) {
                        AutoBidSendData autoBidSendData = new AutoBidSendData();
                        autoBidSendData.setId(id);
                        autoBidSendData.setMid("" + mid);
                        autoBidSendData.setToken("" + token);
                        autoBidSendData.setTimes("" + nums);
                        autoBidSendData.setType("auto_bid");
                        gsonstring = gson.toJson(autoBidSendData);
                        WebSocketService3.sendMsg(gsonstring);

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接错误！");
                    }
                }
            });

            dialog_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    biddialog.dismiss();
                }
            });
            // Posts the cancel request for this lot. The server's msg is toasted and the dialog
            // closes, while a failed request does nothing.
            dialog_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjectUtils.isNetworkConnected(mcontext)) {
                        HashMap<String, String> maps = new HashMap<>();
                        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                        maps.put("id", id);
                        HttpUtils.post("https://www.auction.example/api/auction/cancelAutoBid", header, maps, new com.zhy.http.okhttp.callback.Callback<String>() {
                            @Override
                            public String parseNetworkResponse(Response response, int i) throws Exception {
                                String ss = response.body().string();
                                Log.i("autobid", ss);
                                return ss;
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {

                            }

                            @Override
                            public void onResponse(String s, int i) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    ObjectUtils.toast(mcontext, jsonObject.getString("msg"));
                                    biddialog.dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    } else {
                        ObjectUtils.toast(mcontext, "网络连接错误！");
                    }
                }
            });
            // Kept in biddialog so the ACTION_BID reply and the buttons can close it.
            biddialog = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
        }
    }

    /**
     * Counts the bid, sends join_auction with the lot id, mid and token, and saves the count under
     * the period key. id must parse as an int. The count is saved only when lot detail with an
     * auction part is present.
     */
    private void goToBid() {
        Log.i("test", "进来了，执行了: ");
        //发送出价命令
        count++;
        auction_joinSendData.setType("join_auction");
        auction_joinSendData.setId(Integer.parseInt(id));
        auction_joinSendData.setMid(mid);
        auction_joinSendData.setToken(token);
        gsonstring = gson.toJson(auction_joinSendData);

        WebSocketService3.sendMsg(gsonstring);
        SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (auction_detail != null && auction_detail.getAuction() != null) {
            edit.putInt("" + auction_detail.getAuction().getPeriod(), count);
        }
        edit.commit();

        // Moves the app marker to "2". The own-bid low-coin check in the receiver runs only while
        // the marker reads "1".
        MyApp.getInstance().setCurrentactivity("2");
    }


    /**
     * Fetches the agreement block for logged-in users. dataCallback stores it in rule and shows it
     * with showRuleDialog, or toasts on a non-zero code.
     */
    private void getAgreeMentData() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            String address = "https://www.auction.example/api/home/block";
            MyLog.e("地址", address);
            if (networkConnected) {
                HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                HashMap<String, String> map = new HashMap<>();
                map.put("mark", "agreement");
                HttpUtils.get(address, header, map, dataCallback);
            } else {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }
        } else {
            ObjectUtils.toast(mcontext, "请重新登录!");
        }
    }

    /**
     * Shared by the rule, win and loss dialogs. Each show replaces the reference, so their buttons
     * close whichever of them was shown last.
     */
    AlertDialog dialog;
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            if (response.getCode() == 0) {
                rule = response.getData();
                showRuleDialog();
            } else {
                ObjectUtils.toast(mcontext, "token过期,无法查看");
            }
        }
    };


    /**
     * Recharge prompt. Type 2 says coins are insufficient, and any other type keeps the
     * fewer-than-ten text. Recharging opens BuyTicketActivity, stores this lot id under
     * "detailid11" in the same preferences file, and closes this screen.
     */
    private void CoinShortcut(int type) {
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_notify_congraturation, null);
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
            public void onClick(View v) {
                coinshortcutdialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);

                SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("detailid11", id);

                editor.commit();
                Log.i("onReceive","currentposioton"+id);

                coinshortcutdialog.dismiss();
                finish();

            }
        });
        coinshortcutdialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * Low-coin warning with an app-wide arm flag. A balance of 9 or more re-arms it, and a balance
     * below 10 shows the prompt once and disarms it. So 12 re-arms without a prompt, 9 re-arms and
     * prompts, and a following 8 stays silent. isInToBuying must also be set.
     */
    private void NotifyCoinShortcut(String mycoin) {
        if (Integer.valueOf(mycoin) - 9 >= 0) {
            MyApp.getInstance().setIsNeedNotify(true);
        }

        Log.i("GetDataNumber", "isNeedNotify" + isNeedNotify);
        Log.i("GetDataNumber", "isInToBuying" + isInToBuying);
        Log.i("GetDataNumber", "Integer.valueOf(coin)-10)<0" + Integer.valueOf(mycoin));
        if (MyApp.getInstance().getIsNeedNotify() && isInToBuying && (Integer.valueOf(mycoin) - 10 < 0)) {
            CoinShortcut(1);
            MyApp.getInstance().setIsNeedNotify(false);
        }


    }

    /**
     * Posts a subscribe request with the user id and token as UID and TOKEN headers. The server's
     * msg is toasted whether flag is true or not, and a response that can't be read shows a
     * generic error.
     */
    private void subscribe() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            String address = "https://www.auction.example/api/auction/subscribe";
            String getid = LoginState.getInstance().getid(mcontext);
            String token = LoginState.getInstance().getUserInfo(mcontext, 2);
            MyLog.e("地址", address);
            Log.i("test", "getid: " + getid);

            Log.i("startGoods", "id: " + id);
            if (networkConnected) {
                HashMap<String, String> header = new HashMap<>();
                header.put("UID", getid);
                header.put("TOKEN", token);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("type", "app");
                HttpUtils.post(address, header, map, subscribeCallback);
            } else {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }
        } else {
            ObjectUtils.toast(mcontext, "请重新登录!");
        }
    }

    Auction_detail_ruleCallback subscribeCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            try {
                if (response.isFlag()) {
                    ObjectUtils.toast(mcontext, response.getMsg() + "");
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg() + "");
                }
            } catch (Exception e) {
                ObjectUtils.toast(mcontext, "请求出错!");
            }
        }
    };

    private void showRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.detail_signin_rule, null);
        TextView sure = (TextView) view.findViewById(R.id.dialog_sure);
        TextView content = (TextView) view.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
    }

    /**
     * Win dialog. Accepting opens MainTab on a fixed tab and closes this screen for logged-in
     * users, and sends anyone else to login.
     */
    private void NotifyDialog() {
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n马上领取吗？");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();

    }

    /**
     * Loss dialog built from notify_title, with a single button that closes it.
     */
    private void NotifyDialfail() {
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fdialog, null);
        TextView sure = (TextView) v.findViewById(R.id.fdialog_sure);
        TextView content = (TextView) v.findViewById(R.id.fdialog_content);
        content.setText("很遗憾!，" + Html.fromHtml(notify_title) + "\n商品的当前价未到保底价，竞拍不成功，已返还参与费用");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();

    }

    /**
     * Acts only on results with a positive time. A result for this lot resets the consumed figure
     * and turns the bid button into the end-of-round label that onClick checks for. A result for
     * this user shows the matching dialog once, as isFirst_notify allows; is_success 0 selects the
     * loss dialog.
     */
    private void DealWithResult() {
        if (auctionResultData.getTime() > 0) {

            if (auction_detail != null && auctionResultData.getId().equals(id)) {
                have_consumered_money.setText("0");
                bidauction.setText("进入最新一期");
                bidauction.setEnabled(true);
                bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                autoBidAuction.setVisibility(View.GONE);
            }

            int dataMid = auctionResultData.getMid();
            if (dataMid > 0 && dataMid == mid) {  //自己结果的推荐
                notify_title = auctionResultData.getTitle();


                if (isFirst_notify) {
                    if (auctionResultData.getIs_success() == 0) {
                        NotifyDialfail();
                    } else {
                        NotifyDialog();
                    }
                    isFirst_notify = false;
                }
            }
        }
    }


    /**
     * Live mode: one carousel entry per thumbnail of auction_detail, after which the indicator is
     * attached to the banner pager and refreshed.
     */
    private void GetBanner() {

        Bannerlist.clear();
        if (auction_detail != null) {
            for (int i = 0; i < auction_detail.getAuction().getThumbs().size(); i++) {
                Banner.Bannerdata data = new Banner.Bannerdata();
                data.setThumb(auction_detail.getAuction().getThumbs().get(i));
                data.setLink("");
                data.setPath("");
                Bannerlist.add(data);
            }


            if (Bannerlist != null) {
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }

    /**
     * Order mode: same as GetBanner, but reads the thumbnail array from the order response.
     */
    private void GetBanner1(String[] thumbs) {

        Bannerlist.clear();
        for (int i = 0; i < thumbs.length; i++) {
            Banner.Bannerdata data = new Banner.Bannerdata();
            data.setThumb(thumbs[i]);
            data.setLink("");
            data.setPath("");

            Bannerlist.add(data);
        }


        if (Bannerlist != null) {
            viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
            viewPagerIndicator1.setViewPager(Bannerlist);
            viewPagerIndicator1.setNotifyDataSetChanged();


        }

    }

    /**
     * The indicator is made visible while the screen is in front, and onPause hides it again.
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
        MyLog.e("inest","onPause");
    }

    /**
     * Created on the thread that builds the activity, so receiver and runnable work that touches
     * views goes through it. what 0 redraws the timer, 2 the recent bids, 3 the ranking and 7 the
     * sign-up count.
     */
    private Handler handler1=new Handler(){


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    notifyTimeData();
                    break;

                case 2: {  //接收返回的竞拍记录
                    // The newest entry decides isMost. It is only set true here, and pushed bids
                    // from other members clear it.
                    if(recentlyData.getList().get(0).getMid().equals(mid+"")){
                        isMost=true;
                    }

                    bh_listdata.clear();
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        for (int i = 0; i < recentlyData.getList().size(); i++) {

                            if (i == 0) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", recentlyData.getList().get(i).getMid(),
                                        recentlyData.getList().get(i).getUsername(),
                                        recentlyData.getList().get(i).getPhoto(),
                                        recentlyData.getList().get(i).getType(),
                                        recentlyData.getList().get(i).getIp(),
                                        recentlyData.getList().get(i).getCity(),
                                        recentlyData.getList().get(i).getC_time(),
                                        recentlyData.getList().get(i).getPrice()));

                            } else {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", recentlyData.getList().get(i).getMid(),
                                        recentlyData.getList().get(i).getUsername(),
                                        recentlyData.getList().get(i).getPhoto(),
                                        recentlyData.getList().get(i).getType(),
                                        recentlyData.getList().get(i).getIp(),
                                        recentlyData.getList().get(i).getCity(),
                                        recentlyData.getList().get(i).getC_time(),
                                        recentlyData.getList().get(i).getPrice()));
                            }
                        }
                        // Fewer than three records are padded with empty rows up to three, so one
                        // bid gives one real row and two placeholders.
                        if (recentlyData.getList().size() < 3) {
                            for (int i = recentlyData.getList().size(); i < 3; i++) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                            }

                        }
                        detail_grid_sort.updateUI();
                        no_bidhistory.setVisibility(View.INVISIBLE);
                        detail_grid_sort.setVisibility(View.VISIBLE);

                    } else {
                        no_bidhistory.setVisibility(View.VISIBLE);
                        detail_grid_sort.setVisibility(View.INVISIBLE);
                    }
                }
                break;

                case 3: {//获取范围竞拍数据
                    // Builds at most sortlength rows from the last pushed bid's sort list; a
                    // length of 0 shows the empty text instead.
                    br_listdata.clear();
                    if (sortlength> 0) {
                        for (int i = 0; i < sortlength; i++) {
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(i).getMid(),
                                    auction_joinBackData.getSort().get(i).getPhoto(),
                                    auction_joinBackData.getSort().get(i).getUsername(),
                                    auction_joinBackData.getSort().get(i).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);

                    } else {
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    }
                }
                    break;

                case 7: {
                    // Shows the pushed sign-up count over the member limit from the current
                    // detail.
                    sign_num.setText(signUpData.getSignup_num() + "/" + auction_detail.getAuction().getMember_num());
                }
                break;
                default:
                    break;

            }
        }
    };



    /**
     * Timer tick every 40 ms. Lowers the start and end counters on auction_detail by 40 while each
     * is above zero, asks handler1 to redraw, and reposts itself. notifyTimeData removes it when
     * time hits 0 after opening, and onDestroy removes it in live mode.
     */
    private Runnable mRunnable1=new Runnable() {
        @Override
        public void run() {

            // Reads the counters back from auction_detail first, so a pushed time reset is picked
            // up on this tick.
            if(currenttime>=0){
                currenttime=auction_detail.getAuction().getTime();
                currentstart=auction_detail.getAuction().getStart();

                if(currentstart>0){
                    currentstart-=40;
                    auction_detail.getAuction().setStart(currentstart);
                }
                if(currenttime>0) {
                    currenttime-=40;
                    auction_detail.getAuction().setTime(currenttime);
                }
            }
            if(message==null) {
                message = new Message();
            }else{
                message=Message.obtain();
            }
            message.what = 0;
            handler1.sendMessage(message);

            handler1.postDelayed(mRunnable1, 40);



        }
    };
    /**
     * Redraws the countdown and bid button from the counters. Before opening it shows the start
     * time and a start countdown; once start reaches 0 the button opens and isstart clears. After
     * opening it shows the end countdown, and at time 0 it marks the winner row, locks the button
     * and stops the timer.
     */
    public void notifyTimeData( )
    {
        String appDou = getString(R.string.app_mine_currencyname);
        String brokerage = auction_detail.getAuction().getBrokerage();
        if (currenttime >= 0) {
            time = (auction_detail.getAuction().getTime());
            start = auction_detail.getAuction().getStart();

            String Active_time=auction_detail.getAuction().getActive_time();

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // active_time is Unix seconds. The long multiply keeps the milliseconds from
            // overflowing an int before Date formats them as HH:mm:ss.
            int i=Integer.parseInt(Active_time);
            String times = format.format(new Date(i*1000L));//时间戳转换时间
            // ss1 is time modulo 3600 divided by 60, so it ranges from 0 to 59; any value above 5
            // shows the main button.
            int ss1 = time%3600/60;
            if (isstart) {

                if(ss1>5){
                    mGoods_Button.setVisibility(View.VISIBLE);
                }

                bidauction.setText(times+"  开始");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                 // Splits the start counter into parts: 125,680 ms gives 02 minutes, 05 seconds
                 // and 68, since 680/40 is 17 and 17×4 is 68. The /40*4 steps by four, so the last
                 // part runs from 00 to 96.
                 minute = String.format("%02d", (start / 1000 / 60)%60);
                  second = String.format("%02d", (start / 1000) % 60);
                millsecond = String.format("%02d", ((start) % 1000) / 40 * 4);
                 hours = String.format("%02d", (start / 1000 / 60 / 60) % 24);
                 day = String.format("%02d", (start / 1000 / 60 / 60 / 24));

                int hour=Integer.parseInt(hours);
                // A nonzero hour part selects the day/hour/minute/second layout; otherwise the
                // minute/second/fraction layout is used.
                if(hour>0) {
                    market_time.setVisibility(View.GONE);
                    market_time_one.setVisibility(View.VISIBLE);
                    market_time_one.setBackgroundResource(R.mipmap.auctiondetailbg_notstart);
                    kill_Day.setText(day);
                    kill_Hours.setText(hours);
                    kill_minute_one.setText(minute);
                    kill_second_one.setText(second);
                }else {

                    market_time.setVisibility(View.VISIBLE);
                    market_time.setBackgroundResource(R.mipmap.auctiondetailbg_notstart);
                    market_time_one.setVisibility(View.GONE);
                    kill_millsecond.setText(millsecond);
                    kill_minute.setText(minute);
                    kill_second.setText(second);
                }


                // Exactly 0 opens bidding. The 40 ms steps reach it because the counters start as
                // whole seconds in milliseconds.
                if (start == 0) {
                    if (intExtra == 2) {
                        bidauction.setText("出价(" + brokerage + appDou + "或赠币/次)");
                        bidauction.setEnabled(true);
                        bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    } else {
                        bidauction.setText("手动出价");
                        bidauction.setEnabled(true);
                        bidauction.setBackgroundColor(Color.parseColor("#EEC900"));
                        bidauction.setEnabled(true);
                        autoBidAuction.setVisibility(View.VISIBLE);
                    }
                    isstart = false;
                } else {
                    autoBidAuction.setVisibility(View.GONE);
                }

            } else {
                mGoods_Button.setVisibility(View.GONE);
                // Minutes here are not reduced modulo 60, so 3,725,000 ms shows 62:05.
                minute = String.format("%02d", (time / 1000 / 60));
                second = String.format("%02d", (time / 1000) % 60);
                millsecond = String.format("%02d", ((time) % 1000) / 40 * 4);

                kill_millsecond.setText(millsecond);
                kill_minute.setText(minute);
                kill_second.setText(second);


                // isMost overrides the room style: while the user holds the lead, the button is
                // locked and auto-bid is hidden.
                if (isMost) {
                    bidauction.setText( "你已最高");
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg2);
                    autoBidAuction.setVisibility(View.GONE);
                } else {
                    if (intExtra == 2) {
                        bidauction.setText( "出价(" + brokerage + appDou + "或赠币/次)");
                        bidauction.setEnabled(true);
                        bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);

                    } else {
                        bidauction.setText("手动出价");
                        bidauction.setEnabled(true);
                        bidauction.setBackgroundColor(Color.parseColor("#EEC900"));
                        bidauction.setEnabled(true);
                        autoBidAuction.setVisibility(View.VISIBLE);
                    }
                }


                if (time == 0) {//出价结束

                    // The first recent-bid row is relabeled as the winner before the button is
                    // locked and the timer removed.
                    if (bh_listdata != null && bh_listdata.size() > 0) {
                        bh_listdata.get(0).setGetting("获得者");
                        detail_grid_sort.updateUI();
                    }


                    bid_range_ll.setVisibility(View.VISIBLE);
                    bidauction.setText("出价结束,计算中....");
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                    handler1.removeCallbacks(mRunnable1);
                    autoBidAuction.setVisibility(View.GONE);
                }

            }


        }
    }


    /**
     * Back finishes the activity, and the key then still goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Unregisters the receiver held in mBroadcastReceiver, and removes the timer only in live
     * mode, where it runs. The period's bid count is saved again so it is there when the lot is
     * reopened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DETAIL_SHOW == 2) {
            service=null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver=null;
        } else {
            service=null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver=null;
            handler1.removeCallbacks(mRunnable1);
        }

        SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (auction_detail != null && auction_detail.getAuction() != null) {
            edit.putInt("" + auction_detail.getAuction().getPeriod(), count);
        }
        edit.commit();
        MyLog.e("inest","onDestroy");
    }
    /**
     * Loads one page of 15 join-log rows for order_sn over HTTP and fills bh_listdata, labeling
     * the first row as leading. An empty list shows the empty text and makes the history row
     * unclickable; errors are ignored.
     */
    private void GetDataListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "15");
        map.put("order_sn", order_sn);

        MyLog.e("inest","order_sn666="+order_sn);

        if (networkConnected) {
            HttpUtils.get("http://www.auction.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    if (response.getCode() == 0) {//成功
                        listdata = new ArrayList<MainList.MainListdata.Mainlistdata>();

                        if (response.getList() != null && response.getList().size() > 0) {
                            bh_listdata.clear();
                            for (int i = 0; i < response.getList().size(); i++) {

                                if (i == 0) {
                                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", response.getList().get(i).getMid(),
                                            response.getList().get(i).getUsername(),
                                            response.getList().get(i).getPhoto(),
                                            response.getList().get(i).getType(),
                                            response.getList().get(i).getId(),
                                            response.getList().get(i).getCity(),
                                            response.getList().get(i).getC_time(),
                                            response.getList().get(i).getPrice()));

                                } else {
                                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", response.getList().get(i).getMid(),
                                            response.getList().get(i).getUsername(),
                                            response.getList().get(i).getPhoto(),
                                            response.getList().get(i).getType(),
                                            response.getList().get(i).getId(),
                                            response.getList().get(i).getCity(),
                                            response.getList().get(i).getC_time(),
                                            response.getList().get(i).getPrice()));
                                }
                                // The list is redrawn after each row is added, so the last pass
                                // leaves it showing every row.
                                detail_grid_sort.updateUI();
                                no_bidhistory.setVisibility(View.INVISIBLE);
                                detail_grid_sort.setVisibility(View.VISIBLE);

                            }

                        } else {
                            // With no rows the history row stops taking clicks, so the bid-history
                            // screen can't be opened from here.
                            isNoorder_sn = true;
                            no_bidhistory.setVisibility(View.VISIBLE);
                            bid_history.setClickable(false);
                            detail_grid_sort.setVisibility(View.INVISIBLE);

                        }
                    }
                }
            });
        }
    }


    /**
     * Three fixed tabs: 0 is order history, 1 past turnover, 2 the auction rule. Each fragment
     * receives the pager, its position and the auction_id current when the adapter creates it.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseLazyFragment fragment;
            if (position == 2) {
                Fragment_AuctioningRule rule = new Fragment_AuctioningRule();
                rule.SecurityInfoFragment(viewpager, position, auction_id);
                fragment = rule;
            } else if (position == 0) {
                Fragment_Orderts_History Orderts_History = new Fragment_Orderts_History();
                Orderts_History.SecurityInfoFragment(viewpager, position,auction_id);
                fragment = Orderts_History;
            } else {
                Fragment_PastedTurnover fragment_bidHistory = new Fragment_PastedTurnover();
                fragment_bidHistory.SecurityInfoFragment(viewpager, position,auction_id);
                fragment = fragment_bidHistory;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
