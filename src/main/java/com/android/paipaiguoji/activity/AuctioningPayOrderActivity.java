/*
 * Shows one auction order and lets the user pay for it. onCreate starts three independent
 * requests: the address list fills the delivery row, the order detail fills goods, prices,
 * logistics and status, and the payment list builds the selectable payment rows. Tapping a payment
 * row stores pay_id and pay_name and posts the checkout with pre=1; the buy button posts the same
 * checkout with pre=0 and sends the reply to the WeChat, Alipay or LianLian callback, chosen by
 * pay_name. Alipay runs on a worker thread and reports back through mHandler, while LianLian opens
 * WapPay for a result. The callbacks share databean, address_id, pay_id, pay_name and pospay,
 * which are filled in as the replies arrive.
 */
package com.android.paipaiguoji.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.PaySuccessActivity;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.detail.AuctionDetailPreData;
import com.android.paipaiguoji.model.detail.AuctionDetailPreDataCallback;
import com.android.paipaiguoji.model.detail.AuctionOrderDetailData;
import com.android.paipaiguoji.model.detail.AuctionOrderDetailDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayData;
import com.android.paipaiguoji.model.detail.DirectBuyAliPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayData;
import com.android.paipaiguoji.model.detail.DirectBuyLLPayDataCallback;
import com.android.paipaiguoji.model.detail.DirectBuyOrderPayMethodData;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayData;
import com.android.paipaiguoji.model.detail.DirectBuyWXPayDataCallback;
import com.android.paipaiguoji.model.detail.LLPayReqdataData;
import com.android.paipaiguoji.model.group.FlowPaymentData;
import com.android.paipaiguoji.model.group.FlowPaymentDataCallback;
import com.android.paipaiguoji.model.member.AddressListData;
import com.android.paipaiguoji.model.member.AddressListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.alipay.PayResult;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Views are injected by ButterKnife in onCreate. Fields below are set from the intent, from
 * request replies and from taps, and each later request reads whatever value they hold at that
 * moment.
 */
public class AuctioningPayOrderActivity extends BaseActivity {
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_add_ll)
    LinearLayout address_add_ll;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_address)
    TextView addressAddress;
    @BindView(R.id.order_status_ll)
    LinearLayout order_status_ll;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.pay_style_tv)
    TextView pay_style_tv;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_status)
    TextView order_status;
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment=new ArrayList<>();
    /**
     * Raw payment entries from the flow/payment reply. Each reply is appended here, and
     * mSortListdata is rebuilt from the full list.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata=new ArrayList<>();
    /**
     * Rows shown in pay_style_list: one entry for each payment code this screen knows. A row
     * position from a tap indexes this list directly.
     */
    private ArrayList<MainTabData> mSortListdata=new ArrayList<MainTabData>();
    private AuctioningPayOrderActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.real_money)
    TextView treal_money;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    private String order_id;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.bottom_buy)
    Button bottom_buy;
    @BindView(R.id.bargain_money)
    TextView bargain_money;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_express_number)
    LinearLayout llExpressNumber;
    @BindView(R.id.orderdetail_express)
    TextView orderdetailExpress;
    @BindView(R.id.orderdetail_express_number)
    TextView orderdetailExpressNumber;
    /**
     * Payment id sent to the checkout endpoint. It first takes the first raw payment entry and is
     * replaced by the tapped row's id.
     */
    private String pay_id;
    private String order_sn;
    /**
     * Starts as the "address_id" intent extra and is replaced by the default address whenever the
     * address list reloads.
     */
    private String address_id;

    @BindView(R.id.wuliu_xinxi)
    TextView wuliuXinxi;

    private TextView service_charge;
    /**
     * Order detail from the last detail reply. The share button, logistics dialog and MyAdapter
     * read it, so they work only after that reply has arrived.
     */
    private AuctionOrderDetailData.DataBean databean;
    private AlertDialog dialoglogistic;
    /**
     * Makes the buy button clickable and red only on the first payment tap. Later taps skip that
     * setup.
     */
    private boolean isclick=false;
    /**
     * Checked payment row. The start value 100 matches no row unless the list has more than 100
     * entries, so nothing is checked before a tap.
     */
    private int pospay=100;
    /**
     * Name of the chosen payment row. It starts empty, which the buy button treats as "nothing
     * chosen", and toPay matches it to pick a callback.
     */
    private String pay_name="";
    /**
     * Opens the success page. The Alipay handler calls it just before it finishes this activity.
     */
    private void toPaySuccess() {
        Intent intent=new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_payorder);
        ButterKnife.bind(this);
        mcontext=this;
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        initUI();
        ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
        GetDataListData();
        GetDetail();
        GetDataOrder();
    }
    @Override
    public void initTitle(int type, String title) {
        super.initTitle(type, title);
        if ("订单详细".equals(title)) {
            if (databean.getOrder_code() != 1 && databean.getOrder_code() != 2 && databean.getOrder_code() != 9) {
                ImageView main_top_share = findViewById(R.id.main_top_share);
                main_top_share.setVisibility(View.VISIBLE);
                main_top_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享
                        Intent share = new Intent(mcontext, TransparentActivity.class);
                        share.putExtra("show_type", 1);
                        share.putExtra("share_title", databean.getOrder_share().getTitle());
                        share.putExtra("share_content", databean.getOrder_share().getDesc());
                        share.putExtra("share_imgurl", databean.getOrder_share().getImg());
                        share.putExtra("share_link", databean.getOrder_share().getUrl());
                        share.putExtra("order_type", "auction");
                        share.putExtra("order_SN", databean.getOrder_sn());
                        mcontext.startActivity(share);
                    }

                });
            }
        }
    }

    /**
     * Reply to GetDetail. databean is stored before the code check, so a non-zero reply still
     * replaces it.
     */
    AuctionOrderDetailDataCallback Callback=new AuctionOrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext,e.getMessage());
        }

        @Override
        public void onResponse(AuctionOrderDetailData response, int id) {
            databean=response.getData();
            // Hides the loading view for both success and error codes.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            if(response.getCode()==0){

                // Calls initTitle only for a success code, so the share button check never runs on
                // a failed reply.
                initTitle(0,"订单详细");

                // Logistics rows stay hidden unless the order has at least one tracking entry.
                if(response.getData().getWuliu()!=null&&response.getData().getWuliu().size()>0){
                    wuliuXinxi.setVisibility(View.VISIBLE);
                    llExpress.setVisibility(View.VISIBLE);
                    llExpressNumber.setVisibility(View.VISIBLE);
                    orderdetailExpress.setText(response.getData().getExpress_name());
                    orderdetailExpressNumber.setText(response.getData().getExpress_num());
                }

                if(response.getData().getOrder_sn()!=null){
                    orderNumber.setText(response.getData().getOrder_sn());
                }

                if(response.getData().getThumb()!=null){
                    ObjectUtils.photo2(mcontext,response.getData().getThumb(),goodsImg);

                }
                if(response.getData().getTitle()!=null){
                    goodsTitle.setText(response.getData().getTitle());
                }
                if(response.getData().getPrice()!=null){
                    bargain_money.setText(response.getData().getPrice());
                }
                if(response.getData().getMarket_price()!=null){
                    goods_price.setText(response.getData().getMarket_price());
                }
                // The price fills both the bargain price and the real-money field.
                if(response.getData().getPrice()!=null){
                    treal_money.setText(response.getData().getPrice());
                }
                if(response.getData().getService_charge()!=null){
                    service_charge.setText(response.getData().getService_charge());
                }
                // Order code and payment name decide which parts of the page stay visible.
                DealwithMessage(response.getData().getOrder_code(),response.getData().getPay_name());
            }else{
                ObjectUtils.toast(mcontext,response.getMsg());
            }
        }
    };

    /**
     * Reply to PreparePay (pre=1), which runs on each payment-row tap. It only shows a toast. The
     * pay_id and pay_name taken from the tapped row are kept even when this reply fails.
     */
    AuctionDetailPreDataCallback preDataCallback = new AuctionDetailPreDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(AuctionDetailPreData response, int id) {
            if (response.getCode() == 0) {
                ObjectUtils.toast(mcontext, "选择成功");
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }

        }
    };

    /**
     * Reply to the pre=0 checkout when WeChat is chosen. Nothing happens unless the reply carries
     * a paycode with an appid. The same app id string is used for createWXAPI, registerApp and
     * PayReq.appId. The other request fields come from the paycode, and the numeric timestamp is
     * turned into a string.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback =new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if(response.getData()!=null&&response.getData().getPaycode()!=null&&response.getData().getPaycode().getAppid()!=null){
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true); // 初始化 IWXAPI
                iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                req.timeStamp = response.getData().getPaycode().getTimestamp()+"";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            }
        }
    };

    /**
     * Reply to the pre=0 checkout when Alipay is chosen. The paycode string is the order info that
     * is passed to PayTask.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback =new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            if(response.getData()!=null&&response.getData().getPaycode()!=null){
                final String orderInfo = response.getData().getPaycode();   // 订单信息
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                // result map is posted to mHandler under SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        Map<String, String> result = alipay.payV2(orderInfo,true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else{
               ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Request code for WapPay. onActivityResult handles only code 0, so a result under this code
     * triggers no reload.
     */
    int ret_code=1;
    /**
     * Reply for both LianLian choices. Opens WapPay with the form action and a "req_data=" +
     * req_data parameter. req_data is also parsed as JSON into LLPayReqdataData, and its
     * url_return is passed along as well.
     */
    DirectBuyLLPayDataCallback llpayDataCallback=new DirectBuyLLPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyLLPayData response, int id) {
            if(response.getData()!=null&&response.getData().getPaycode()!=null){

                String req_data =response.getData().getPaycode().getreq_data();
                String form_action =response.getData().getPaycode().getformaction();
                Intent intent = new Intent(mcontext, WapPay.class);
                intent.putExtra("req_param", "req_data=" + req_data);
                intent.putExtra("form_action", form_action);

                Gson gson = new Gson();
                LLPayReqdataData stu = gson.fromJson(response.getData().getPaycode().getreq_data(), LLPayReqdataData.class);
                String url_return=stu.getUrl_return();
                intent.putExtra("url_return",url_return);

                startActivityForResult(intent,ret_code);

            }
        }
    };

    @OnClick({R.id.address_add_ll, R.id.address_ll, R.id.order_status_ll, R.id.bottom_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            //配送地址为空时
            case R.id.address_add_ll:
                // Both address rows open the address page (收货地址) with request code 0, where the
                // default address is set. When it returns, the whole list is reloaded and the
                // default entry is shown again; no result intent is read.
                Intent intent_address = new Intent(this, BaseObject.class);
                intent_address.putExtra("title", "收货地址");
                startActivityForResult(intent_address, 0);
                break;
            //配送地址不为空时
            case R.id.address_ll:
                Intent intent_address1 = new Intent(this, BaseObject.class);
                intent_address1.putExtra("title", "收货地址");
                startActivityForResult(intent_address1, 0);

                break;
            //点击弹出物流提示框
            case R.id.order_status_ll:
                // databean must already be set here. The dialog opens only when there is at least
                // one tracking entry, and otherwise a toast says there is none.
                if(databean.getWuliu()!=null&&databean.getWuliu().size()>0){
                    showLogisticDialog();
                }else{
                    ObjectUtils.toast(getBaseContext(),"暂无物流信息！");
                }
                break;
            case R.id.bottom_buy:
                //支付
                if(pay_name.equals("")||pay_name==null){
                    ObjectUtils.toast(mcontext, "请选取支付方式");
                }else{
                    toPay();
                }
                break;
        }
    }

    /**
     * Builds the tracking dialog. A header view holds the order number, carrier and tracking
     * number, and MyAdapter adds one row for each tracking entry.
     */
    private void showLogisticDialog() {
        LayoutInflater inflater=(LayoutInflater)mcontext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_logistic,null);
        ListView listView = view.findViewById(R.id.logistic_list);
        View headview=inflater.inflate(R.layout.logistc_head,null);
        TextView order_number=headview.findViewById(R.id.order_number);
        TextView wuliu_gongsi=headview.findViewById(R.id.wuliu_gongsi);
        TextView logistics_num=headview.findViewById(R.id.logistics_num);
        TextView know=view.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoglogistic.dismiss();
            }
        });

        order_number.setText(databean.getOrder_sn());
        wuliu_gongsi.setText(databean.getExpress_name());
        logistics_num.setText(databean.getExpress_num());


        listView.addHeaderView(headview);
        MyAdapter adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // The dialog is shown before its window is changed. The window attributes and content view
        // are set afterwards, on the dialog that is already showing.
        dialoglogistic = new AlertDialog.Builder(this).setCancelable(true).show();

        dialoglogistic.getWindow().setBackgroundDrawableResource(R.drawable.logistic_background);
        dialoglogistic.getWindow().setDimAmount(0.0f);
        dialoglogistic.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        WindowManager wm = this.getWindowManager();
        // The size comes from the default display. For example, a 1080 x 1920 display gives a
        // dialog of 864 x 1728 (80% of the width and 90% of the height, each cast to int).
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = dialoglogistic.getWindow().getAttributes();
        lp.width = (int) (width * 0.8); // 宽度
        lp.height = (int) (height * 0.9); // 高度
        dialoglogistic.getWindow().setAttributes(lp);
        dialoglogistic.setContentView(view);//在 show() 之后设置自定义布局
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                GetDataListData();
                break;
        }
    }

    //服务费控件、订单参数、支付方式点击监听
    private void initUI() {
        // service_charge is looked up by hand because it has no @BindView. It must be set before
        // the detail reply writes into it.
        service_charge = (TextView) findViewById(R.id.service_charge);
        order_id=getIntent().getStringExtra("order_id");
        address_id=getIntent().getStringExtra("address_id");

        //支付方式点击监听
        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                if (!isclick) {
                    bottom_buy.setClickable(true);
                    bottom_buy.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    isclick = true;
                }
                pospay = position;
                pay_id = mSortListdata.get(position).getId();
                pay_name = mSortListdata.get(position).getName();
                nestFullListView.updateUI();
                // Each tap sends a pre=1 checkout with the newly chosen pay_id.
                PreparePay();
            }
        });
    }


    //地址列表
    private void GetDataListData() {
        // Network state is checked again on each call, so this also reloads after returning from
        // the address page.
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://shop.example/api/member/addressList";
        MyLog.e("地址",address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    address_add_ll.setVisibility(View.VISIBLE);
                    address_ll.setVisibility(View.GONE);

                    ObjectUtils.toast(mcontext, "没有默认地址");
                }

                @Override
                public void onResponse(AddressListData response, int id) {

                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);

                    if (response.getCode() == 0) {
                        List<AddressListData.AddressData> data = response.getData();

                        if (data != null && data.size() > 0) {

                            address_add_ll.setVisibility(View.GONE);
                            address_ll.setVisibility(View.VISIBLE);

                            // Takes the first entry whose is_default is "1", sets address_id and
                            // its name and address, then returns. If no entry is default, the
                            // filled address row is shown, but its text and address_id keep their
                            // old values.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getIs_default().equals("1")) {
                                    address_id= data.get(i).getId();
                                    if(data.get(i).getName()!=null){
                                        addressName.setText(data.get(i).getName());
                                    }
                                    if(data.get(i).getAddress()!=null){
                                        addressAddress.setText(data.get(i).getAddress());
                                    }
                                    return;
                                }
                            }
                        } else {
                            address_add_ll.setVisibility(View.VISIBLE);
                            address_ll.setVisibility(View.GONE);

                            ObjectUtils.toast(mcontext, "没有默认地址");
                    }
                    } else {
                        // Code 40001 starts a new login and then falls through to the
                        // empty-address state like any other error code.
                        if (response.getCode() == 40001) {//用户未登录或登录失效
                            ObjectUtils.reLogin(mcontext);
                        }

                        address_add_ll.setVisibility(View.VISIBLE);
                        address_ll.setVisibility(View.GONE);

                        ObjectUtils.toast(mcontext, "没有默认地址");
                    }
                }
            });
        } else {
            address_add_ll.setVisibility(View.VISIBLE);
            address_ll.setVisibility(View.GONE);

            ObjectUtils.toast(mcontext, "没有默认地址");
        }

    }
    /**
     * Loads the order detail for order_id. The reply goes to the Callback field above.
     */
    private void GetDetail()
    {
        String address="https://shop.example/api/member/auction_order_detail";
        MyLog.e("地址",address);
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);

        if (networkConnected) {
            HashMap<String,String> header= ObjectUtils.getHeader(mcontext);
            HashMap<String,String> map=new HashMap<>();
            Log.i("AuctionOrder",order_id);
            //订单id
            map.put("order_id",order_id);
            HttpUtils.get(address,header,map,Callback);
        } else {
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }

    /**
     * Codes 1 and 2 hide only the payment-name label, so the payment list and buy button stay
     * visible. Every other code turns the page into a read-only summary: the address rows, payment
     * list and buy button are hidden, and the stored payment name and status row are shown.
     */
    private void DealwithMessage(int type,String pay_name){
        switch (type) {
            case 1:
                pay_style.setVisibility(View.INVISIBLE);
                break;
            case 2:
                pay_style.setVisibility(View.INVISIBLE);
                break;
            default:
                address_add_ll.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);
                pay_style_tv.setText("支付方式");
                pay_style.setText(pay_name);
                pay_style_list.setVisibility(View.GONE);
                bottom_buy.setVisibility(View.GONE);
                order_status_tv.setVisibility(View.VISIBLE);
                order_status_ll.setVisibility(View.VISIBLE);
                // Codes 3 to 10 each set a status text. Any other code leaves the status text as
                // it was.
                switch (type) {
                    case 3:
                        order_status.setText("待发货");
                        break;
                    case 4:
                        order_status.setText("待收货");
                        break;
                    case 5:
                        order_status.setText("待评论");
                        break;
                    case 6:
                        order_status.setText("已关闭");
                        break;
                    case 7:
                        order_status.setText("已收货，已评论");
                        break;
                    case 8:
                        order_status.setText("发货超过14天，已自动收货");
                        break;
                    case 9:
                        order_status.setText("超过领取时限,已失效");
                        break;
                    case 10:
                        order_status.setText("未到保底价，活动不成立");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    //支付方式列表
    private void GetDataOrder() {
        // Requests the payment methods without a login header, using the three-argument get.
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://shop.example/api/flow/payment";
        MyLog.e("地址",address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {

                        listdata.addAll(response.getData().getPayment());

                        // Only mSortListdata is cleared, so rows are rebuilt from every entry in
                        // listdata gathered so far.
                        mSortListdata.clear();

                        for (int i=0;i<listdata.size();i++) {

                            String pay_id = listdata.get(i).getPay_id();

                            // Only four pay codes make a row: wxpayapp, alipayapp, llpay_wap and
                            // llauthpay. Any other code is skipped. Both LianLian codes share the
                            // same logo.
                            if (listdata.get(i).getPay_code().equals("wxpayapp")) {//微信支付
                                mSortListdata.add(new MainTabData("微信",pay_id, R.mipmap.support_pay_wx));
                            }
                            if (listdata.get(i).getPay_code().equals("alipayapp")) {//支付宝支付
                                mSortListdata.add(new MainTabData("支付宝",pay_id, R.mipmap.support_pay_ali));
                            }

                            if (listdata.get(i).getPay_code().equals("llpay_wap")) {//连连支付
                                mSortListdata.add(new MainTabData("连连支付", pay_id, R.mipmap.support_pay_lianlian));
                            }

                            if (listdata.get(i).getPay_code().equals("llauthpay")) {//连连支付
                                mSortListdata.add(new MainTabData("连连支付(大额)", pay_id, R.mipmap.support_pay_lianlian));
                            }
                        }

                        // The default pay_id is the first raw entry, even if that entry's code
                        // made no row.
                        if (listdata.size() > 0) {
                            pay_id = listdata.get(0).getPay_id();
                        }

                        pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, testBean.getName());
                                holder.setImageResource(R.id.pay_logo, testBean.getThumb());
                                // The row equal to pospay is checked and every other row is
                                // unchecked, so when rows are reused no old check mark is left
                                // behind.
                                if (pospay == position) {
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                } else {
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                }

                            }
                        });

                        pay_style_list.updateUI();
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
     * Tag for the Alipay result message. mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("UnusedAssignment")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(
                                Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            // 其它值判断为支付失败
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

    //准备支付
    private void PreparePay()
    {
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://shop.example/api/member/auction_checkout";
        HashMap<String, String> map=new HashMap<>();
        map.put("pay_id", pay_id+"");
        map.put("order_id", order_id);
        map.put("address_id", address_id);
        map.put("pre", "1");



        if (networkConnected) {

            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, preDataCallback);
        } else {
            // When offline, the loading view is updated before the toast.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);

            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
    //跳转支付
    private void toPay() {
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://shop.example/api/member/auction_checkout";
        HashMap<String, String> map=new HashMap<>();
        map.put("pay_id", pay_id+"");
        map.put("order_id", order_id);
        map.put("address_id", address_id);
        map.put("pre", "0");



        if (networkConnected) {



            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            if(pay_name.equals("微信")){
                HttpUtils.post(address, header, map, wxPayDataCallback);
            }else if(pay_name.equals("支付宝")){
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }else if(pay_name.equals("连连支付(大额)")){
                HttpUtils.post(address,header,map,llpayDataCallback);
            }else {
                HttpUtils.post(address,header,map,llpayDataCallback);
            }
        } else {
            // When offline, only the loading view is updated and no toast is shown.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
        }
    }

    /**
     * Rows of the tracking dialog. The count and text come from databean's wuliu list, which
     * showLogisticDialog has already checked to be non-empty.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return databean.getWuliu().size();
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
            ViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(getBaseContext(),R.layout.logistic_item,null);
                viewHolder = new ViewHolder();
                viewHolder.tvTime = view.findViewById(R.id.tv_time);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvTime.setText("【"+databean.getWuliu().get(i).getContext()+"】"+databean.getWuliu().get(i).getTime());
            return view;
        }
        class ViewHolder {
            TextView tvTime;
        }
    }
}
