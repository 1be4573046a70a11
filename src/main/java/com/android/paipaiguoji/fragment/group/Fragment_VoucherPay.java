/*
 * Shows a voucher order summary built from fragment arguments, lets a logged-in user pick a
 * payment method fetched from the server, and starts a WeChat, Alipay or web-page checkout for it.
 * initData loads the payment list, a tap on a row stores the chosen method, and the pay button
 * posts a checkout request whose response callback is picked by the chosen method's label. After
 * an Alipay success, or whenever the GOTOEXCHANGE broadcast arrives, a dialog lets the user turn a
 * number of vouchers into coins at a ratio supplied by the server. That dialog needs two chained
 * requests, config and then member info, before its seek bar is enabled. A successful exchange
 * finishes several purchase activities and may reopen a goods detail page.
 */
package com.android.paipaiguoji.fragment.group;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.WapPay;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.GridDetaillikeAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionHomeConfig;
import com.android.paipaiguoji.model.auction.AuctionHomeConfigCallback;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayData;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayData;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayData;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayDataCallback;
import com.android.paipaiguoji.model.detail.LLPayReqdataData;
import com.android.paipaiguoji.model.group.FlowPaymentData;
import com.android.paipaiguoji.model.group.FlowPaymentDataCallback;
import com.android.paipaiguoji.model.member.MemberInfoData;
import com.android.paipaiguoji.model.member.MemberInfoDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.ReleaseManager;
import com.android.paipaiguoji.utils.alipay.PayResult;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the lazy base hooks initView and initData; initPrepare and onInvisible do nothing
 * here.
 */
public class Fragment_VoucherPay extends BaseLazyFragment {
    /**
     * Bundle keys for newInstance. The numbering does not follow the parameter order: the title
     * goes under param9 and the summary under param5. onCreate must read each key back into the
     * same field.
     */
    private static final String ARG_PARAM0 = "param0";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";
    private static final String ARG_PARAM10 = "param10";
    /**
     * Static, so shared by every instance of this fragment. newInstance resets it to false, and
     * the WeChat callback sets it to true once a payment request has been handed to the WeChat
     * SDK.
     */
    public static boolean isWX = false;
    @BindView(R.id.voucher_img)
    ImageView voucher_img;
    @BindView((R.id.voucher_title))
    TextView voucher_title;
    @BindView(R.id.voucher_summary)
    TextView voucher_summary;
    @BindView(R.id.voucher_number)
    TextView voucher_number;
    @BindView(R.id.voucher_price2)
    TextView voucher_price2;
    @BindView(R.id.voucher_topay)
    TextView voucher_topay;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.usetime_ll)
    LinearLayout usetime_ll;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.foreveruse_ll)
    LinearLayout foreveruse_ll;
    @BindView(R.id.voucher_bean)
    TextView voucher_bean;
    /**
     * These views are looked up by hand in initView rather than through ButterKnife, and initUI
     * needs them to be set first.
     */
    private TextView tv_voucher_bean;
    private TextView tv_add;
    private TextView send_coin;
    private TextView tv_send_coin;
    private TextView send;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private boolean networkConnected;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    Unbinder unbinder;
    private String vonchernum;
    /**
     * Refers to the most recently shown exchange dialog; the exchange callbacks and the cancel
     * button dismiss whichever dialog this holds.
     */
    private AlertDialog coindialog;
    private String coinnum;
    private TextView exchangevoncher;
    private TextView exchangecoin;
    private SeekBar coinSeekbar;
    /**
     * Coins per voucher, as a decimal string from the home config. It stays null until
     * notifyHomeConfig succeeds. onProgressChanged parses it, which is why the seek bar is enabled
     * only after it is set.
     */
    private String voucher2coin_scale;
    /**
     * listdata holds the raw payment entries from the server. mSortListdata holds only the entries
     * with a recognised pay code, as label, pay id and icon. mSortListdata is what the list shows
     * and what tap positions index into.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<FlowPaymentData.DataBean.PaymentBean>();
    private ArrayList<MainTabData> mSortListdata = new ArrayList<MainTabData>();
    private GridDetaillikeAdapt adapter;
    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    /**
     * Message what value tagging Alipay results that the payment thread posts to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;
    /**
     * Broadcast action that makes the fragment open the coin exchange dialog.
     */
    public static String GOTOEXCHANGE = "toextchange";

    private String common_id = "";
    private String singleprice = "";
    private String currentprice = "";
    private String currentnumber = "";
    private String currentcoin = "";
    private String currenttitle = "";
    private String currentsummary = "";
    private String currentthumb = "";
    private String currentstime = "";
    private String currentetime = "";
    /**
     * pay_id and pay_name describe the chosen payment method. toPay sends pay_id and picks the
     * response callback by pay_name, so an empty pay_name means nothing has been chosen yet.
     */
    private String pay_id = "";
    private String pay_name = "";//支付名称
    private String id;
    private String currentsendcoin = "";
    /**
     * Index of the checked row in the payment list. The starting value 100 matches no row of a
     * list shorter than 101 entries, so no row is checked until the user taps one.
     */
    private int pospay = 100;//选择支付的位置
    private String order_sn;//订单号
    private String pay_code;//提交支付的平台

    private BroadcastReceiver broadcastReceiver;
    private String orderInfo;
    private IWXAPI iwxapi;//微信支付Api
    private int goodsid;
    private boolean isReallyOrder_flag;
    /**
     * Request code used when starting the web payment page for a result.
     */
    int ret_code = 1;

    /**
     * Packs every voucher detail as a string into the arguments so they survive recreation, and
     * resets the shared isWX flag for the new payment flow. initUI parses some of these values.
     * currentcoin and currentsendcoin must be integer strings. currentstime and currentetime must
     * be numeric seconds within int range.
     */
    public static Fragment_VoucherPay newInstance(String need_id, String singleprice, String currentprice, String currentnumber, String currentcoin, String currenttitle, String currentsummary, String currentthumb, String currentstime, String currentetime, String currentsendcoin) {
        Fragment_VoucherPay fragment = new Fragment_VoucherPay();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM0, need_id);
        args.putString(ARG_PARAM1, singleprice);
        args.putString(ARG_PARAM2, currentprice);
        args.putString(ARG_PARAM3, currentnumber);
        args.putString(ARG_PARAM4, currentcoin);
        args.putString(ARG_PARAM5, currentsummary);
        args.putString(ARG_PARAM6, currentthumb);
        args.putString(ARG_PARAM7, currentstime);
        args.putString(ARG_PARAM8, currentetime);
        args.putString(ARG_PARAM9, currenttitle);
        args.putString(ARG_PARAM10, currentsendcoin);
        fragment.setArguments(args);
        isWX = false;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: id stays null and the other strings
        // stay empty.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM0);
            singleprice = getArguments().getString(ARG_PARAM1);
            currentprice = getArguments().getString(ARG_PARAM2);
            currentnumber = getArguments().getString(ARG_PARAM3);
            currentcoin = getArguments().getString(ARG_PARAM4);
            currentsummary = getArguments().getString(ARG_PARAM5);
            currentthumb = getArguments().getString(ARG_PARAM6);
            currentstime = getArguments().getString(ARG_PARAM7);
            currentetime = getArguments().getString(ARG_PARAM8);
            currenttitle = getArguments().getString(ARG_PARAM9);
            currentsendcoin = getArguments().getString(ARG_PARAM10);
        }
        // Goods id taken from the host activity's intent, or -1 when the extra is absent; here it
        // is only logged.
        goodsid = getActivity().getIntent().getIntExtra("detailid11", -1);
        Log.i("onReceive", "goodsid" + goodsid);
        //注册动态广播，收到后弹出拍币兑换框
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showCoinExchangeDialog();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GOTOEXCHANGE);
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void initPrepare() {

    }

    /**
     * 显示拍币兑换的Dialog
     */

    private void showCoinExchangeDialog() {
        // Each call builds a new view and dialog and overwrites coinSeekbar, exchangevoncher,
        // exchangecoin and coindialog. The network callbacks and click handlers therefore act on
        // the latest dialog.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.coin_exchange_dialog, null);
        coinSeekbar = (SeekBar) view.findViewById(R.id.coin_seekbar);
        exchangevoncher = (TextView) view.findViewById(R.id.voncher);
        exchangecoin = (TextView) view.findViewById(R.id.coin);
        TextView dialog_yes = (TextView) view.findViewById(R.id.dialog_yes);
        TextView dialog_no = (TextView) view.findViewById(R.id.dialog_no);

        // Stays disabled until GetDataNumber has both the ratio and the user's balance. Dragging
        // before voucher2coin_scale is set would make onProgressChanged parse null.
        coinSeekbar.setEnabled(false);
        notifyHomeConfig();//获取兑换比例和用户拍币数量
        coinSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                exchangevoncher.setText(i + "");
                exchangecoin.setText((Integer.valueOf(voucher2coin_scale).intValue() * i) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coindialog.dismiss();
            }
        });
        dialog_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The amounts are read back from the two labels rather than from the seek bar, so
                // they reflect the last progress change.
                vonchernum = exchangevoncher.getText().toString();
                coinnum = exchangecoin.getText().toString();
                Log.i("coinSeekbar", vonchernum);
                Log.i("coinSeekbar", coinnum);
                goToExchange();//请求兑换接口
            }
        });
        // Cancelable, so the back key also closes the dialog without exchanging.
        coindialog = new AlertDialog.Builder(mcontext).setView(view).setCancelable(true).show();
    }
    /**
     * 请求兑换接口
     */
    private void goToExchange() {
        // Sends the voucher count as number, with the login header. With no network nothing is
        // sent and nothing is shown.
        String address = "https://api.shop.example/api/member/exchange";
        if ((ObjectUtils.isNetworkConnected(mcontext))) {//有互联网的情况下
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            // coinnum must be an integer string here, because Integer.valueOf throws on anything
            // else. A value of zero only shows a prompt.
            if (coinnum != null && Integer.valueOf(coinnum).intValue() > 0) {
                map.put("number", vonchernum);
                // Request failures are ignored and leave the dialog open.
                HttpUtils.get(address, header, map, new com.zhy.http.okhttp.callback.Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception {
                        String ss = response.body().string();
                        Log.i("coinSeekbar", ss);
                        return ss;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // Only JSONException is caught. A code of 0 with a non-empty msg
                            // counts as success. Any other reply shows msg and closes the dialog.
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = (String) jsonObject.get("msg");
                            int code = (int) jsonObject.get("code");
                            if (code == 0 && !"".equals(msg)) {
                                ObjectUtils.toast(mContext, msg);
                                // A goods id other than -1 stored under detailid11 in these
                                // preferences leads back to that goods page. The id is first reset
                                // to -1 so the jump happens only once. The purchase screens are
                                // then closed and the detail page is started for that id.
                                // Otherwise the screens are only closed.
                                SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
                                String goodsid = sp.getString("detailid11", "-1");
                                if (goodsid != null && Integer.valueOf(goodsid).intValue() != -1) {
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("detailid11", "-1");
                                    editor.commit();
                                    closeInstance();//关闭所有的详情与购票页面
                                    coindialog.dismiss();
                                    Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                                    intent.putExtra("ischecking_det", 1);
                                    intent.putExtra("detailid", goodsid);//商品id用于跳转详情
                                    intent.putExtra("common_id", "");
                                    startActivityForResult(intent, 1);
                                } else {
                                    closeInstance();//关闭所有的详情与购票页面
                                    coindialog.dismiss();
                                }
                            } else {
                                ObjectUtils.toast(mContext, msg);
                                coindialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                ObjectUtils.toast(mcontext, "亲！你要兑换多少拍币啊？");
            }
        }
    }

    /**
     * Finishes each of the four activities whose static instance field is set, and skips the ones
     * that are null.
     */
    private void closeInstance() {
        if (BaseObject.instance != null) {
            (BaseObject.instance).finish();
        }
        if (BuyTicketActivity.instance != null) {
            (BuyTicketActivity.instance).finish();
        }
        if (DirectBuyPayOrderActivity1.instance != null) {
            (DirectBuyPayOrderActivity1.instance).finish();
        }
        if (DirectBuyGoodsDetailActivity.instance != null) {
            (DirectBuyGoodsDetailActivity.instance).finish();
        }
    }

    /**
     * 获取兑换比例配置
     */
    public void notifyHomeConfig() {
        // First link of the dialog's loading chain. It fetches the config without headers, and
        // only on code 0 does it store the ratio and call GetDataNumber. Any error stops the
        // chain, so the seek bar stays disabled.
        Map<String, String> map = new HashMap<>();
        HttpUtils.get("http://api.shop.example/api/home/get_config", null, new AuctionHomeConfigCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                if (response.getCode() == 0) {
                    voucher2coin_scale = response.getData().getVoucher2coin_scale();//兑换比例
                    GetDataNumber();//获取用户拍币数量
                }
            }
        });
    }

    /**
     * 向服务器请求拍币数量
     */
    private void GetDataNumber() {
        // Second link of the chain. It fetches member info with the login header, and user_money
        // becomes the seek bar maximum. For example, "25" lets the bar run from 0 to 25.
        String address = "https://api.shop.example/api/member/info";
        if ((ObjectUtils.isNetworkConnected(mcontext))) {//有互联网的情况下
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if ((response.getCode()) == 0 && LoginState.getInstance().isLogin(mcontext)) {
                        String user_money = response.getData().getUser_money();
                        // A null or literal "false" balance keeps the bar disabled and shows 0
                        // vouchers.
                        if (user_money != null && !user_money.equals("false")) {
                            coinSeekbar.setEnabled(true);
                            coinSeekbar.setMax((Integer.valueOf(user_money)).intValue());//获取当前用户的拍币数量
                        } else {
                            exchangevoncher.setText("0");
                        }
                    } else {
                        // Reached for a non-zero code, or when the user is no longer logged in.
                        exchangevoncher.setText("0");
                        coinSeekbar.setEnabled(false);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void initData() {
        // Loads only the payment methods; the exchange dialog fetches its own data when it opens.
        GetDataOrder();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hand-found views and mcontext are set before binding and initUI, because initUI uses
        // all of them.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_voucher_pay, container, false);
        tv_voucher_bean = (TextView) view.findViewById(R.id.tv_voucher_bean);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        send_coin = (TextView) view.findViewById(R.id.send_coin);
        tv_send_coin = (TextView) view.findViewById(R.id.tv_send_coin);
        send = (TextView) view.findViewById(R.id.send);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        ObjectUtils.photo2(mcontext, currentthumb, voucher_img);
        voucher_title.setText(currenttitle);
        voucher_summary.setText(currentsummary);

        // Visibility follows the two coin amounts. send shows if either amount is non-zero, and
        // tv_add shows only if both are. Each amount's own pair of views shows only if that amount
        // is non-zero. For example, currentcoin "5" and currentsendcoin "0" show send and
        // voucher_bean with 5, and hide tv_add and send_coin.
        if ((Integer.valueOf(currentcoin).intValue() == 0) && (Integer.valueOf(currentsendcoin).intValue() == 0)) {
            send.setVisibility(View.GONE);
        } else {
            send.setVisibility(View.VISIBLE);
        }
        if ((Integer.valueOf(currentcoin).intValue() != 0) && (Integer.valueOf(currentsendcoin).intValue() != 0)) {
            tv_add.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
        }
        if ((Integer.valueOf(currentcoin).intValue() == 0)) {
            voucher_bean.setVisibility(View.GONE);
            tv_voucher_bean.setVisibility(View.GONE);
        } else {
            voucher_bean.setVisibility(View.VISIBLE);
            tv_voucher_bean.setVisibility(View.VISIBLE);
            voucher_bean.setText(currentcoin);
        }
        if ((Integer.valueOf(currentsendcoin).intValue() == 0)) {
            send_coin.setVisibility(View.GONE);
            tv_send_coin.setVisibility(View.GONE);
        } else {
            send_coin.setVisibility(View.VISIBLE);
            tv_send_coin.setVisibility(View.VISIBLE);
            send_coin.setText(currentsendcoin);
        }
        voucher_number.setText("x " + currentnumber);
        voucher_price2.setText("\u00A5 " + currentprice);

        // An end time of "0" hides the date row but keeps its space (INVISIBLE). foreveruse_ll is
        // hidden in both branches.
        if (currentetime.equals("0")) {
            foreveruse_ll.setVisibility(View.GONE);
            usetime_ll.setVisibility(View.INVISIBLE);
        } else {
            foreveruse_ll.setVisibility(View.GONE);
            usetime_ll.setVisibility(View.VISIBLE);
            int s_time = Integer.parseInt(currentstime);
            // The times are Unix seconds. The cast to long comes before the multiply so the
            // product cannot overflow int: 1500000000 seconds becomes 1500000000000 ms, which is
            // far past the int range. SimpleDateFormat formats in the device's default time zone.
            long msl = (long) s_time * 1000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String text = format.format(msl);
            start_time.setText(text);

            int e_time = Integer.parseInt(currentetime);
            long msl1 = (long) e_time * 1000;
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            String text1 = format1.format(msl1);
            end_time.setText(text1);
        }
        // A tap records the row's index, pay id and label. updateUI then rebinds the rows, and
        // onBind moves the check mark to pospay. Positions index mSortListdata, which can be
        // shorter than listdata.
        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pospay = position;
                pay_id = mSortListdata.get(position).getId();
                pay_name = mSortListdata.get(position).getName();
                Log.i("pay_name", "" + pay_name);
                parent.updateUI();//刷新
            }
        });
    }

    /**
     * choose_again finishes the host activity. voucher_topay pays only for a logged-in user and
     * otherwise opens the login screen, after which the pay button has to be tapped again.
     */
    @OnClick({R.id.choose_again, R.id.voucher_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_again:
                mcontext.finish();
                break;
            case R.id.voucher_topay:
                if (LoginState.getInstance().isLogin(mcontext)) {   //判断用户登录状态
                    toPay();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * After an Alipay success the exchange dialog opens straight away.
     */
    private void toPaySuccess() {
        showCoinExchangeDialog();
    }

    private void toPay() {
        // Sends the chosen pay_id, the voucher id and the count to the checkout endpoint. Each
        // method gets a differently shaped reply, so the callback is chosen by the selected label.
        // Both 连连支付 labels share llpayDataCallback. With no label chosen, only a prompt is shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.shop.example/api/member/voucher_checkout";
        HashMap<String, String> map = new HashMap<>();
        Log.i("toPay", pay_id);
        Log.i("toPay", id);
        Log.i("toPay", currentnumber);
        map.put("pay_id", pay_id + "");
        map.put("id", id);
        map.put("count", currentnumber);//数量

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            MyLog.e("pay_name", pay_name);
            if (pay_name.equals("微信")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else if (pay_name.equals("支付宝")) {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            } else if (pay_name.equals("连连支付")) {
                HttpUtils.post(address, header, map, llpayDataCallback);
            } else if (pay_name.equals("连连支付(大额)")) {
                HttpUtils.post(address, header, map, llpayDataCallback);
            } else {
                ObjectUtils.toast(mcontext, "请选择支付方式");
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        }
    }

    private void GetDataOrder() {
        // Loads the available payment methods without headers. Each known pay code is mapped to a
        // label and icon, and entries with any other code are left out of the list.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if ((response.getCode()) == 0 && (response.getData() != null)) {
                        // listdata is appended to, while mSortListdata is cleared and rebuilt from
                        // all of listdata.
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        for (int i = 0; i < listdata.size(); i++) {
                            String pay_id = listdata.get(i).getPay_id();
                            if (listdata.get(i).getPay_code().equals("wxpayapp")) {
                                mSortListdata.add(new MainTabData("微信", pay_id, R.mipmap.support_pay_wx));
                            }
                            if (listdata.get(i).getPay_code().equals("alipayapp")) {
                                mSortListdata.add(new MainTabData("支付宝", pay_id, R.mipmap.support_pay_ali));
                            }
                            if (listdata.get(i).getPay_code().equals("llpay_wap")) {
                                mSortListdata.add(new MainTabData("连连支付", pay_id, R.mipmap.support_pay_lianlian));
                            }
                            if (listdata.get(i).getPay_code().equals("llauthpay")) {
                                Log.i("pay_name", "llauthpay");
                                mSortListdata.add(new MainTabData("连连支付(大额)", pay_id, R.mipmap.support_pay_lianlian));
                            }
                        }
                        // pay_id defaults to the id of the first raw entry, but pay_name stays
                        // empty. toPay therefore still asks for a choice until a row is tapped.
                        if (listdata.size() > 0) {
                            pay_id = listdata.get(0).getPay_id();
                        }

                        pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getName());
                                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                                // Only the row at pospay is checked; every other row is explicitly
                                // unchecked on each rebind.
                                if (pospay == pos) {
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                } else {
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                }
                            }
                        });
                        pay_style_list.updateUI();//刷新
                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            // Without network only this toast is shown and the list stays empty.
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            // Turns the server's paycode fields into a WeChat PayReq and hands it to the WeChat
            // app. If the data, the paycode or its appid is missing, the server message is shown
            // instead.
            if (response.getData() != null
                    && response.getData().getPaycode() != null
                    && response.getData().getPaycode().getAppid() != null) {
                ReleaseManager.printLog("DirectBuyWXPayData", "微信支付发起");
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext,
                        "YOUR_WX_APP_ID", true);
                iwxapi.registerApp("YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = response.getData().getPaycode()
                        .getPartnerid();// 商家id
                req.prepayId = response.getData().getPaycode()
                        .getPrepayid();// 预付单号
                req.packageValue = response.getData().getPaycode()
                        .getWxpackage();
                req.nonceStr = response.getData().getPaycode()
                        .getNoncestr();
                // Appending "" turns the timestamp into the String that PayReq expects.
                req.timeStamp = response.getData().getPaycode()
                        .getTimestamp()
                        + "";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
                isWX = true;
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            // The paycode is the order string passed to the Alipay SDK. payV2 blocks until the
            // user finishes, so it runs on a new thread, and its result map is posted to mHandler
            // as SDK_PAY_FLAG.
            if (response.getData() != null && response
                    .getData().getPaycode() != null) {
                final String orderInfo = response.getData().getPaycode();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mcontext);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在后台线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
    DirectBuyLLPayDataCallback llpayDataCallback = new DirectBuyLLPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyLLPayData response, int id) {
            // Code 100008 only shows the server message.
            if (response.getCode() == 100008) {
                ObjectUtils.toast(mcontext, response.getMsg());
            } else if (response.getData() != null
                    && response.getData().getPaycode() != null) {
                // req_data and the form action go to WapPay. Gson also parses req_data to obtain
                // url_return, and the page is started for a result with request code ret_code.
                String req_data = response.getData().getPaycode().getreq_data();
                String form_action = response.getData().getPaycode().getformaction();
                Intent intent = new Intent(getActivity(), WapPay.class);
                intent.putExtra("req_param", "req_data=" + req_data);
                intent.putExtra("form_action", form_action);
                Gson gson = new Gson();
                LLPayReqdataData stu = gson.fromJson(response.getData().getPaycode().getreq_data(), LLPayReqdataData.class);
                String url_return = stu.getUrl_return();
                intent.putExtra("url_return", url_return);
                startActivityForResult(intent, ret_code);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * fragment. handleMessage therefore runs there rather than on the Alipay thread, which lets it
     * show toasts and open the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success, the DIRECTBUY_ORDER_PAY broadcast is sent before the
                        // exchange dialog opens.
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                    } else {
                        // "8000"和"6004"表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ObjectUtils.toast(mcontext, "支付取消");
                            } else {
                                if (TextUtils.equals(resultStatus, "6002")) {
                                    ObjectUtils.toast(mcontext, "网络异常");
                                } else {
                                    if (TextUtils.equals(resultStatus, "5000")) {
                                        ObjectUtils.toast(mcontext, "重复请求");
                                    } else {
                                        // 其他值判断为支付失败
                                        ObjectUtils.toast(mcontext, "支付失败");
                                    }
                                }
                            }
                        }

                    }
                    break;

                }
                default:

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to the view returned by the base class and keeps the Unbinder so that
        // onDestroyView can release these bindings.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered once in onCreate, so unregistered once here.
        mContext.unregisterReceiver(broadcastReceiver);
    }
}
