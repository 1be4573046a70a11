package com.android.paipaiguoji.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * 支付订单 under its earlier name: it is DirectBuyPayOrderActivity1, the checkout that
 * DirectBuyGoodsDetailActivity opens in its place (ToPay builds an intent for this class and goes to
 * ToFirmOrder). Its binding, of the earlier checkout page, fills the fields below; its clicks go to
 * DirectBuyPayOrderActivity1's onClick(View).
 */
public class PayActivity extends DirectBuyPayOrderActivity1 {
    TextView payGoodsStoreName;
    ImageView payGoodsThumb;
    TextView payGoodsTitle;
    TextView payGoodsPriceTeam;
    TextView payGoodsPrice;
    TextView payGoodsPriceSpec;
    Button btnMinus;
    EditText editNum;
    Button btnPlus;
    TextView payCouponStoreTv;
    LinearLayout payCouponStoreLl;
    EditText payMsgEdit;
    TextView payPriceTotal;
    TextView payPriceDeposit;
    LinearLayout payPriceDepositLl;
    RadioButton payRadioExpress;
    RadioButton payRadioSelf;
    LinearLayout payAddressAddLl;
    TextView payAddressNameaphone;
    TextView payAddressAddress;
    LinearLayout payAddressLl;
    NestFullListView payAddressSelfLl;
    TextView payCouponGeneralTv;
    LinearLayout payCouponGeneralLl;
    TextView payCouponTeamerTv;
    LinearLayout payCouponTeamerLl;
    NestFullListView payStyleList;
    TextView payTip;
    LinearLayout clickResetnetwork;
    RelativeLayout progress;
    TextView noDataTv;
    RelativeLayout noData;
    CheckBox payBalanceUse;
    TextView payPricePay;
    TextView payPost;
    TextView pay_address_self_empty_tv;
    FrameLayout progressLoading;
    RadioGroup payRadioLl;
    FrameLayout payAddress;
    FrameLayout pay_address_take_ll;
}
