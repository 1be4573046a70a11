/*
 * Shows one direct-buy order for payment. It loads the goods line, totals and shipping address
 * from the buy endpoint and, in parallel, the list of payment methods, then submits the order once
 * the user confirms in a dialog. getDataOrder starts both requests and clears two readiness flags.
 * Each response sets its own flag and calls AdapterPayway, which acts only after both have
 * arrived, so the responses may return in either order. The address card's visibility and
 * addressId carry state from loading to submission. Separate callbacks turn WeChat, Alipay,
 * web-form and points responses into a payment launch or navigation, and the Alipay result comes
 * back through mHandler.
 */
package com.android.paipaiguoji.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.WapPay;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayData;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyJifenData;
import com.android.paipaiguoji.model.detail.DirectBuyJifenDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayData;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuySubmitOrder;
import com.android.paipaiguoji.model.detail.DirectBuySubmitOrderCallback;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayData;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayDataCallback;
import com.android.paipaiguoji.model.detail.LLPayReqdataData;
import com.android.paipaiguoji.model.group.FlowPaymentData;
import com.android.paipaiguoji.model.group.FlowPaymentDataCallback;
import com.android.paipaiguoji.model.member.DirectBuyFirmOrderData;
import com.android.paipaiguoji.model.member.DirectBuyFirmOrderDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.ReleaseManager;
import com.android.paipaiguoji.utils.alipay.PayResult;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DirectBuyPayOrderActivity1 extends BaseActivity {
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;
    /**
     * Plus-sign label that SetPriceViewHideOrVisible shows or hides together with goodsPrice.
     */
    @BindView(R.id.addfuhao)
    TextView addfuhao;
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    /**
     * Plus-sign label that SetPriceViewHideOrVisible shows or hides together with totalPrice.
     */
    @BindView(R.id.addfuhao1)
    TextView addfuhao1;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    /**
     * Its visibility doubles as the address-chosen check: the buy button opens the confirm dialog
     * only while this card is visible.
     */
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * AdapterPayway sets its text to the exchange wording for a zero price and to the payment
     * wording otherwise.
     */
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;

    /**
     * detailid and order_sn come from the launching intent in initUI. price holds the first cart
     * item's price string, read by IsPriceZero. pay_id is set by AdapterPayway.
     */
    private String detailid, order_sn,pay_name,pay_id,price;
    private boolean networkConnected;
    /**
     * qty falls back to 1 when the intent has no qty extra. pospay indexes listdata and marks the
     * checked payment row; nothing in this class assigns it, so it stays 0.
     */
    private int qty,pospay;
    private DirectBuyPayOrderActivity1 mcontext;
    /**
     * Confirm dialog built by the buy button; submitOrder can only be reached from its yes button,
     * so it is set whenever orderCallback dismisses it.
     */
    private AlertDialog dialog1;
    /**
     * Payment methods from the payment endpoint; each successful response appends to this list, so
     * entries from earlier loads remain.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;
    /**
     * Set to this in onCreate, so it refers to the most recently created instance.
     */
    public static DirectBuyPayOrderActivity1 instance;
    String addressId = null;
    /**
     * Rows for the payment-method list, rebuilt by AdapterPayway; each row holds a label, a string
     * id and an icon resource.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    NestFullListViewAdapter PayWayAdapter;
    /**
     * Request code for the web payment screen; onActivityResult has no case for it, so returning
     * from that screen triggers no reload there.
     */
    int ret_code = 1;

    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives Alipay results posted from the payment thread. Because it is created in a field
     * initializer while the activity is constructed, it runs on the main thread, so its toasts and
     * activity start happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the Map returned by PayTask.payV2, wrapped so its resultStatus
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        //发送广播告诉直接购买订单界面刷新列表
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        // The broadcast goes out first so the direct-buy order list refreshes,
                        // then the success screen opens and this page closes.
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            // 其他值判断为支付失败
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Opens the success screen; the handler calls finish right after it, so back navigation skips
     * this page.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }
    /**
     * Readiness flags for the two parallel loads. getDataOrder clears both, each response sets
     * one, and AdapterPayway proceeds only when both are true.
     */
    boolean IsGetPrice = false,IsGetPayWay = false;
    /**
     * Handles the order-detail response: it fills the goods, totals and address views, records
     * price, and joins the payment-list load through AdapterPayway.
     */
    DirectBuyFirmOrderDataCallback dataCallback1 = new DirectBuyFirmOrderDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            // A failed load is reported as an expired login, and the network view gets mode 2
            // rather than the mode 1 used once data arrives.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "登录过期");
        }

        @Override
        public void onResponse(DirectBuyFirmOrderData response, int id) {

            // Success needs code 0 and a data body. Only the first entry of cart_goods is
            // displayed.
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyFirmOrderData.DataBean data = response.getData();
              //判断价格去调整界面
                price = data.getCart_goods().get(0).getGoods_price();
                IsGetPrice = true;
                AdapterPayway();
                // An address with an id counts as chosen: the address card replaces the
                // add-address prompt, and addressId is set for submitOrder.
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());

                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }
                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    // The price and its plus sign are hidden when the price parses to 0, e.g.
                    // "0.00".
                    SetPriceViewHideOrVisible(goodsPrice,addfuhao,data.getCart_goods().get(0).getGoods_price());
                   goodsScore.setText(data.getCart_goods().get(0).getGoods_score()+"积分");

                    SetPriceViewHideOrVisible(totalPrice,addfuhao1,data.getTotal().getGoods_amount());

                    totalScore.setText(data.getTotal().getScore_amout()+"积分");

                    // The goods subtotal gets the 券 suffix, while subTotalScore shows the bare
                    // points total.
                    subTotal.setText(data.getCart_goods().get(0).getSubtotal() + "券");
                    subTotalScore.setText("" + data.getTotal().getScore_amout());

                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    // This is the only place addressId is assigned, so it keeps its previous
                    // value, or null, when a reload returns no address.
                    addressId=addressData.getId();

                } else {

                    //取消界面数据加载过程
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                    // With no address, the add-address prompt replaces the card, which also makes
                    // the buy button refuse to open the confirm dialog.
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }
                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    SetPriceViewHideOrVisible(goodsPrice,addfuhao,data.getCart_goods().get(0).getGoods_price());
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score()+"积分");
                    SetPriceViewHideOrVisible(totalPrice,addfuhao1,data.getTotal().getGoods_amount());
                    totalScore.setText(data.getTotal().getScore_amout()+"积分");

                    subTotal.setText(data.getCart_goods().get(0).getSubtotal() + "券");
                    subTotalScore.setText("" + data.getTotal().getScore_amout());

                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                }

            }else {
                // Code 40001 sends the user to log in again. Every non-success clears the loading
                // view and shows the empty page.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                noData.setVisibility(View.VISIBLE);
            }

        }
    };
    /**
     * Result of submitting the order. Every non-null response shows the server message and closes
     * the confirm dialog; this callback does not branch on success.
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            ReleaseManager.printLog(" orderCallback()", " orderCallback()");
            ReleaseManager.printLog("response != null && !response.equals(\"\") && response.getError() == 0 && response.getData() != null ", "    " + (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null));
            if (response != null && !response.equals("")) {
               // A message containing the insufficient-points text is shown as that short text
               // alone instead of the full server message.
               if (response.getMsg().contains("积分不足")){
                   ObjectUtils.toast(mcontext,"积分不足" );
               dialog1.dismiss();
               }else {
                   ObjectUtils.toast(mcontext,response.getMsg() );
                   dialog1.dismiss();
               }
            }
        }
    };




    /**
     * Turns a WeChat pay-code response into a PayReq and hands it to the WeChat app through
     * IWXAPI; no payment result is handled in this callback.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {

            // It proceeds only when the pay code carries an app id; otherwise the server message
            // is toasted.
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                // The API is registered under the same app id that the request carries before the
                // request is sent.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "WECHAT_APP_ID_PLACEHOLDER", true);
                iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                // The timestamp is concatenated with "" because PayReq.timeStamp is a String.
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
    /**
     * Points-exchange result. Only code 100008 is acted on: it shows the message, opens the order
     * tab through ToOrder(0, 8) and closes this page. Any other code is ignored without feedback.
     */
    DirectBuyJifenDataCallback JifenDataCallback = new DirectBuyJifenDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyJifenData response, int id) {
            ReleaseManager.printLog(" JifenDataCallback()", "JifenDataCallback");
            if (response.getCode()==100008) {
            ObjectUtils.toast(mcontext,response.getMsg());

            //兑换完成后进入订单页面
            ToOrder(0,8);
            finish() ;
            }
        }
    };
    /**
     * Starts the Alipay payment from a signed order string returned by the server.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {

            ReleaseManager.printLog(" aliPayDataCallback()", "aliPayDataCallback");
            if (response.getData() != null && response.getData().getPaycode() != null) {
                // paycode is the signed order string, passed unchanged to PayTask.payV2.
                final String orderInfo = response.getData().getPaycode();
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread.
                // Its result map is posted to mHandler under SDK_PAY_FLAG and handled on the UI
                // thread.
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
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Opens the web payment page WapPay with the form action and the request data posted as a
     * req_data= parameter.
     */
    DirectBuyLLPayDataCallback llpayDataCallback = new DirectBuyLLPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyLLPayData response, int id) {
            if (response.getData() != null && response.getData().getPaycode() != null) {
                final String req_data = response.getData().getPaycode().getreq_data();
                String form_action = response.getData().getPaycode().getformaction();
                Intent intent = new Intent(DirectBuyPayOrderActivity1.this, WapPay.class);
                intent.putExtra("req_param", "req_data=" + req_data);
                intent.putExtra("form_action", form_action);

                // req_data is JSON; it is parsed again only to pull url_return, which WapPay
                // receives as the return page.
                Gson gson = new Gson();
                LLPayReqdataData stu = gson.fromJson(response.getData().getPaycode().getreq_data(), LLPayReqdataData.class);
                String url_return =  stu.getUrl_return();//同步返回页面
                intent.putExtra("url_return", url_return);
                // Started with ret_code (1), which onActivityResult does not handle.
                startActivityForResult(intent,ret_code);
            }
        }
    };

    /**
     * ButterKnife.bind must run before initUI, which writes to bound views. mcontext is set before
     * any request callback can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_payorder1);
        instance = this;
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "支付订单");
        initUI();
    }

    /**
     * The buy button opens a confirm dialog only while the address card is showing; both address
     * views open the address screen with request code 0.
     */
    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_ll, R.id.firmorder_address_add_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_bottom_buy:
                if (payAddressLl.getVisibility() != View.VISIBLE) {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                } else {
                    // The dialog view is inflated without a parent. Its yes button submits the
                    // order, and its no button only dismisses.
                    final LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view1 = inflater.inflate(R.layout.dialog_buy, null);
                    view1.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                        }
                    });
                    view1.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toPay();
                        }
                    });
                    // The dialog is kept in dialog1 so that orderCallback can dismiss it when the
                    // submit response arrives.
                    dialog1 = new AlertDialog.Builder(mcontext).setView(view1).setCancelable(true).show();
                }
                break;
            case R.id.firmorder_address_add_ll:
                // Both the add-address prompt and the address card open the same screen, so the
                // return path through onActivityResult is shared.
                Intent intent_address = new Intent(this, BaseObject.class);
                intent_address.putExtra("title", "收货地址");
                startActivityForResult(intent_address, 0);
                break;
            case R.id.firmorder_address_ll:
                Intent intent_address1 = new Intent(this, BaseObject.class);
                intent_address1.putExtra("title", "收货地址");
                startActivityForResult(intent_address1, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Any return from the address screen (request 0) reloads the order whatever the resultCode, so
     * a new or changed address appears. This runs before onResume, which reloads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                getDataOrder(detailid, qty);
                break;
            default:
                break;
        }
    }

    /**
     * initUI runs on every resume, including right after onCreate, so the order and the payment
     * list are fetched again each time the page comes to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    /**
     * Reads the goods id, quantity and order number from the launching intent, then starts the
     * loads through getDataOrder.
     */
    private void initUI() {
        findViewById(R.id.firmorder_goods_price_desc).setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.INVISIBLE);
        detailid = getIntent().getStringExtra("detailid");
        qty = getIntent().getIntExtra("qty", 1);
        order_sn = getIntent().getStringExtra("order_id");
        // An absent order_id extra leaves order_sn null, and the label then shows "null".
        orderNumber.setText(""+order_sn);
       getDataOrder(detailid, qty);
    }


    /**
     * 加载直接获取商品数据
     */
    private void getDataOrder(String id, int qty) {
        // The payment-list request starts first and clears IsGetPayWay, then IsGetPrice is
        // cleared, so AdapterPayway waits for both responses.
        GetPayWays();
        IsGetPrice = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.example/api/flow/buy";
        HashMap<String, String> map = new HashMap<>();
        // "" + id sends the string "null" when the detailid extra is absent.
        map.put("id", "" + id);
        map.put("qty", "" + qty);
        // An unpaid order (去付款 in the shop orders) is loaded by its number rather than by goods.
        if (order_sn != null) {
            map.put("order_sn", order_sn);
        }
        MyLog.e("地址", address);
        // When offline, neither this request nor the payment-list request is made, so both flags
        // stay false and the payment list is not rebuilt.
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

    }
    /**
     * Shows a positive or negative price with a 券 suffix and its plus sign, and hides both for
     * zero or null. Example: "12.50" gives "12.50券", while "0" or null hides the pair.
     */
    private void SetPriceViewHideOrVisible(TextView tv,TextView  addtv ,String priceStr) {
        if (priceStr != null) {
            // A non-numeric string makes Double.parseDouble throw NumberFormatException.
            Double doub = Double.parseDouble(priceStr);
            //不是0显示
            if (doub != 0) {
                tv.setVisibility(View.VISIBLE);
                addtv.setVisibility(View.VISIBLE);
                tv.setText(priceStr+"券");
            } else {
                tv.setVisibility(View.GONE);
                addtv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }
    }

    /**
     * A missing price counts as zero: null gives true, "0.00" gives true, "9.9" gives false.
     */
    private boolean IsPriceZero() {
            if(price != null){
                Double doub = Double.parseDouble(price);
                //不是0返回false
                if (doub != 0) {
                    return false;
                }
            }else {
                    return true;
            }
        return true;
    }

    /**
     * Runs after both loads have finished. It picks the button wording and pay_id from the price
     * and rebuilds the payment rows and their adapter.
     */
    private void AdapterPayway() {

            //价格和支付方式都已获取
            if (IsGetPayWay && IsGetPrice) {

                // For a zero price, pay_id comes from the first entry of listdata; otherwise it
                // comes from the entry at pospay. Both branches offer the same three rows.
                if (IsPriceZero()) {
                    //是0 方式：1.立即兑换   2.微信支付 3.支付宝支付 4.连连支付
                    gotopay.setText("立即兑换");
                    mSortListdata.clear();
                    mSortListdata.removeAll(mSortListdata);
                    pay_id = listdata.get(0).getPay_id();
                    MainTabData mainTabData1 = new MainTabData("微信支付","61",R.mipmap.support_pay_wx) ;
                    MainTabData mainTabData2 = new MainTabData("支付宝","62",R.mipmap.support_pay_ali) ;
                    MainTabData mainTabData3 = new MainTabData("连连支付","64",R.mipmap.support_pay_lianlian) ;

                    mSortListdata.add(mainTabData1);
                    mSortListdata.add(mainTabData2);
                    mSortListdata.add(mainTabData3);

                } else {
                    //不是0 方式：1.立即支付
                    gotopay.setText("立即支付");
                    mSortListdata.clear();
                    mSortListdata.removeAll(mSortListdata);
                    pay_id = listdata.get(pospay).getPay_id();
                    MainTabData mainTabData1 = new MainTabData("微信支付","61",R.mipmap.support_pay_wx) ;
                    MainTabData mainTabData2 = new MainTabData("支付宝","62",R.mipmap.support_pay_ali) ;
                    MainTabData mainTabData3 = new MainTabData("连连支付","64",R.mipmap.support_pay_lianlian) ;

                    mSortListdata.add(mainTabData1);
                    mSortListdata.add(mainTabData2);
                    mSortListdata.add(mainTabData3);
                    // This loop only logs each payment entry and changes nothing.
                    for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                        MyLog.e("inest", "getPay_name=" + pojo.getPay_name() + "  getPay_id=" + pojo.getPay_id() + "getThumb=" + pojo.getThumb());

                    }

                }
                // The adapter checks the row whose position equals pospay, so row 0 is checked by
                // default.
                PayWayAdapter = new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                    @Override
                    public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                        holder.setText(R.id.pay_name, testBean.getName());
                        holder.setImageResource(R.id.pay_logo,testBean.getThumb());

                        if(pospay == position){
                            holder.setChecked(R.id.item_list_mine_pay_check, true);
                        }else {
                            holder.setChecked(R.id.item_list_mine_pay_check, false);
                        }


                    }
                };

            }
    }

    /**
     * Sends the chosen address to the done endpoint. The request carries only the address id and
     * ajax=1; goods, quantity and pay_id are not part of it.
     */
    private void submitOrder() {
        ReleaseManager.printLog(" submitOrder()", " submitOrder()");
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.example/api/flow/done";
        HashMap<String, String> map = new HashMap<>();
        // "" + addressId turns a null id into the text "null".
        map.put("address_id", ""+addressId);
        map.put("ajax","1");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            // When offline, this only clears the loading view and shows a toast; the confirm
            // dialog stays open.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
    /**
     * Fetches the payment methods with a GET and no headers, unlike the POST requests, which send
     * ObjectUtils.getHeader.
     */
    private void GetPayWays() {
        IsGetPayWay = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没付有获取到支方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        // The server's entries are appended rather than replacing listdata, so
                        // each reload adds the list again before AdapterPayway runs.
                        listdata.addAll(response.getData().getPayment());
                        IsGetPayWay = true;
                        AdapterPayway();

                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }


                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

    }


    /**
     * Only warns when no address id is set; it neither returns a result nor stops its caller.
     */
    private void getPayMethod() {
        if (addressId == null) {
            ObjectUtils.toast(mcontext, "请填写地址！");
        }

    }

    /**
     * Called from the dialog's yes button; it logs and then delegates to submitOrder.
     */
    private void toPay() {
        ReleaseManager.printLog(" toPay()", " toPay()");
        submitOrder();
    }
    /**
     * The points callback calls this with tab 0 and type 8, which MainTab receives as tabsort_id
     * and tabsort_type.
     */
    private void ToOrder(int tab,int type) {

        //已登录则带上tab和类型进入MainTab处理，否则去登录
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id",tab);
            intent.putExtra("tabsort_type",type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }

    }

}
