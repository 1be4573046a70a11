/*
 * Hosts one of many pages in a single activity. onCreate reads the "title" extra and uses it to
 * set the toolbar, and initUI switches on that same string to place the matching fragment in
 * R.id.frament, passing along further extras read from the intent. The title 确认订单 instead forwards
 * to another activity and closes this one. The most recently created instance is kept in a static
 * field. SendMessageValue stores a WebView, which onKeyDown uses so that Back first steps through
 * web history on the 客服 page before the activity finishes.
 */
package com.android.paipaiguoji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.Fragment2;
import com.android.paipaiguoji.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.paipaiguoji.fragment.detail.Fragment_Detail_GoodsDetail_Comment;
import com.android.paipaiguoji.fragment.detail.Fragment_Detail_GoodsDetail_DetailWeb;
import com.android.paipaiguoji.fragment.detail.Fragment_Order_Address;
import com.android.paipaiguoji.fragment.detail.Fragment_Store_Info;
import com.android.paipaiguoji.fragment.group.Fragment_BidHistory;
import com.android.paipaiguoji.fragment.group.Fragment_DirectBuy;
import com.android.paipaiguoji.fragment.group.Fragment_HistoryTrendingChart;
import com.android.paipaiguoji.fragment.group.Fragment_Main_Type_Result;
import com.android.paipaiguoji.fragment.group.Fragment_Main_WebView;
import com.android.paipaiguoji.fragment.group.Fragment_OrderToShare;
import com.android.paipaiguoji.fragment.group.Fragment_VoucherPay;
import com.android.paipaiguoji.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.paipaiguoji.fragment.member.FragmentMineVoncherDetail;
import com.android.paipaiguoji.fragment.member.Fragment_FeedBack;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_AboutUs;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Address;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Coin_Detail;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_CommonProblem;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Customer;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Detail;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_DirectBuy_Order_Detail;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Express;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Fans;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Invitation;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Invitation_List;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Message;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Money;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Money_Cash;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Rank;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Rate;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Score_Detail;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_TeamDetail;
import com.android.paipaiguoji.fragment.member.Fragment_Setting;
import com.android.paipaiguoji.fragment.member.Fragment_Use_MerVoucher;

public class BaseObject extends BaseActivity implements Fragment_Main_WebView.CallBackValue {
    /**
     * Taken once from the intent in onCreate; it drives the toolbar text, the share icon, the page
     * picked in initUI and the Back handling in onKeyDown.
     */
    private String title;
    /**
     * Written only on the 订单详情 page, where 1 picks the direct-buy order detail and any other value
     * picks the general order detail.
     */
    private int type;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;//标题栏
    /**
     * Reassigned on every onCreate, so it refers to whichever BaseObject was created last, not
     * necessarily one still on screen.
     */
    public static BaseObject instance;
    /**
     * Stays null until SendMessageValue is called; onKeyDown dereferences it only on the 客服 page.
     */
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up main_top_bg in
        // it.
        setContentView(R.layout.activity_object);
        instance = this;
        ButterKnife.bind(this);
        // The title must be present: switching on a null String in initUI and calling equals on it
        // in onKeyDown both throw NullPointerException.
        title = getIntent().getStringExtra("title");
        initTitle(0, title);
        // On recreation the FragmentManager restores the fragment that was already committed, so
        // initUI runs only on first creation to avoid replacing it; this also means the 确认订单
        // forward happens only once.
        if (savedInstanceState == null) {
            initUI();
        }
    }

    @Override
    public void initTitle(int isCart, String title) {
        // The base class sets up the toolbar first; the share icon below is an extra shown only
        // for the order detail page.
        super.initTitle(isCart, title);
        // The share icon appears for both type values of 订单详情, and the click always goes through
        // the static Fragment_Mine_DirectBuy_Order_Detail.goToShare.
        if ("订单详情".equals(title)) {
            ImageView main_top_share = (ImageView) findViewById(R.id.main_top_share);
            main_top_share.setVisibility(View.VISIBLE);
            main_top_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment_Mine_DirectBuy_Order_Detail.goToShare(BaseObject.this, getBaseContext());
                }
            });
        }
    }

    // The page shown is chosen by the title passed in the intent
    private void initUI() {
        // need_id is read once for all cases; each page that uses it receives whatever was sent,
        // including null when the extra is absent.
        String need_id = getIntent().getStringExtra("need_id");
        FragmentManager fm = getSupportFragmentManager();
        // Titles are matched exactly, so a caller must send the same string as the case label. A
        // title with no case, including 我的抽奖, falls to default and commits nothing, which leaves
        // the container empty with only the toolbar.
        switch (title) {
            case "意见反馈":
                fm.beginTransaction().replace(R.id.frament, Fragment_FeedBack.newInstance()).commit();
                break;
            case "设置":
                fm.beginTransaction().replace(R.id.frament, Fragment_Setting.newInstance()).commit();
                break;
            case "使用商家券":
                fm.beginTransaction().replace(R.id.frament, Fragment_Use_MerVoucher.newInstance(need_id)).commit();
                break;
            case "晒单":
                String order_thumbs = getIntent().getStringExtra("order_thumbs");
                String order_title = getIntent().getStringExtra("order_title");
                String order_price = getIntent().getStringExtra("order_price");
                // The four order extras go to Fragment_OrderToShare in the order its newInstance
                // declares: id, thumbs, title, price.
                fm.beginTransaction().replace(R.id.frament, Fragment_OrderToShare.newInstance(need_id, order_thumbs, order_title, order_price)).commit();
                break;
            case "购劵支付":
                String singleprice = getIntent().getStringExtra("singleprice");
                String currentprice = getIntent().getStringExtra("currentprice");
                String currentnumber = getIntent().getStringExtra("currentnumber");
                String currentcoin = getIntent().getStringExtra("currentcoin");
                String currentsummary = getIntent().getStringExtra("currentsummary");
                String currenttitle = getIntent().getStringExtra("currenttitle");
                String currentthumb = getIntent().getStringExtra("currentthumb");
                String currentstime = getIntent().getStringExtra("currentstime");
                String currentetime = getIntent().getStringExtra("currentetime");
                String currentsendcoin = getIntent().getStringExtra("currentsendcoin");
                // The argument order follows newInstance's parameters, with currenttitle before
                // currentsummary, which is not the order in which the extras are read above.
                fm.beginTransaction().replace(R.id.frament, Fragment_VoucherPay.newInstance(need_id, singleprice, currentprice, currentnumber, currentcoin, currenttitle, currentsummary, currentthumb, currentstime, currentetime, currentsendcoin)).commit();
                break;
            case "出价记录":
                String order_sn = getIntent().getStringExtra("order_sn");
                // If DETAIL_SHOW is missing, 0 is passed.
                int detail_show = getIntent().getIntExtra("DETAIL_SHOW", 0);
                fm.beginTransaction().replace(R.id.frament, Fragment_BidHistory.newInstance(order_sn, detail_show)).commit();
                break;
            case "历史成交走势图":
                String detail_htc = getIntent().getStringExtra("detail_htc");
                fm.beginTransaction().replace(R.id.frament, Fragment_HistoryTrendingChart.newInstance(detail_htc)).commit();
                break;
            case "商品详情":
                String detail_goodsid = getIntent().getStringExtra("detail_goodsid");
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_DetailWeb.newInstance(detail_goodsid)).commit();
                break;
            case "客服":
                // The webview page supplies its own header, so the toolbar is hidden before the
                // fragment is committed.
                mainTopBg.setVisibility(View.GONE);
                String web_url = getIntent().getStringExtra("web_url");
                String web_content = getIntent().getStringExtra("web_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_WebView.newInstance(web_url, web_content)).commit();
                break;
            case "拍拍头条":
                fm.beginTransaction().replace(R.id.frament, Fragment2.newInstance()).commit();
                break;
            case "品牌团":
                // The same fragment class serves two titles; the index picks the variant, 0 for
                // 品牌团 and 1 for 海淘团.
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(0)).commit();
                break;
            case "海淘团":
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(1)).commit();
                break;
            case "店铺详情":
                fm.beginTransaction().replace(R.id.frament, Fragment_Store_Info.newInstance(need_id)).commit();
                break;
            case "试用结果":
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_Type_Result.newInstance(need_id)).commit();
                break;
            case "用户评价":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "大市场":
                // 大市场 and 积分商城 both show an identical Fragment_DirectBuy.newInstance(), so the
                // title only changes the toolbar text.
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy.newInstance()).commit();
                break;
            case "积分商城":
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy.newInstance()).commit();
                break;
            case "确认订单":
                String detailid = getIntent().getStringExtra("detailid");
                // A missing qty defaults to 1, so a caller that sends only detailid orders one
                // item.
                int qty = getIntent().getIntExtra("qty", 1);
                // The order confirmation is DirectBuyPayOrderActivity1's screen, which takes the same two extras.
                Intent intent_firmorder = new Intent(this, DirectBuyPayOrderActivity1.class);
                intent_firmorder.putExtra("detailid", detailid);
                intent_firmorder.putExtra("qty", qty);
                startActivity(intent_firmorder);
                // No fragment was committed, so finishing here keeps an empty host page off the
                // back stack; Back from the confirmation screen returns to whatever launched this
                // activity.
                finish();
                break;
            case "选择收货地址":
                fm.beginTransaction().replace(R.id.frament, Fragment_Order_Address.newInstance()).commit();
                break;
            case "商品评价":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "收货地址":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Address.newInstance(need_id)).commit();
                break;
            case "我的佣金":
                // Index 0 shows commission and index 1, used by 提现记录, shows the withdrawal records
                // of the same Fragment_Mine_Money.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(0)).commit();
                break;
            case "提现记录":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(1)).commit();
                break;
            case "提现":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money_Cash.newInstance(need_id)).commit();
                break;
            case "我的消息":
                // An empty string rather than need_id is passed, so the message list is opened
                // with no id.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Message.newInstance("")).commit();
                break;
            case "评价":
                String good_id = getIntent().getStringExtra("good_id");
                String id = getIntent().getStringExtra("id");
                String buy_num = getIntent().getStringExtra("buy_num");
                String thumb = getIntent().getStringExtra("thumb");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rate.newInstance(thumb, buy_num, good_id, id)).commit();
                break;
            case "物流详情":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Express.newInstance(need_id)).commit();
                break;
            case "订单详情":
                // The value is kept in the field, so it stays readable after initUI returns; a
                // missing extra gives 0 and takes the else branch.
                type = getIntent().getIntExtra("type", 0);
                if (type == 1) {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_DirectBuy_Order_Detail.newInstance(need_id)).commit();
                } else {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Detail.newInstance(need_id)).commit();
                }
                break;
            case "团详情":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_TeamDetail.newInstance(need_id)).commit();
                // Here the toolbar is hidden after the commit, unlike the 客服 page; both orders
                // work because commit runs asynchronously.
                mainTopBg.setVisibility(View.GONE);
                break;
            case "拼团王":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rank.newInstance()).commit();
                break;
            case "我的粉丝":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Fans.newInstance()).commit();
                break;
            case "关于我们":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_AboutUs.newInstance()).commit();
                break;
            case "积分明细":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Score_Detail.newInstance()).commit();
                break;
            case "商家券明细":
                fm.beginTransaction().replace(R.id.frament, FragmentMineVoncherDetail.newInstance()).commit();
                break;
            case "客服中心":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Customer.newInstance()).commit();
                break;
            case "常见问题":
                // From this line to the end of the switch block, title names this local and not
                // the field; the switch expression was already evaluated, so the matching is not
                // affected.
                String title = getIntent().getStringExtra("problem_title");
                String content = getIntent().getStringExtra("problem_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_CommonProblem.newInstance(title, content)).commit();
                break;
            case "邀请好友":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation.newInstance()).commit();
                break;
            case "我的邀请":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation_List.newInstance()).commit();
                break;
            case "余额明细":
                String coin = getIntent().getStringExtra("coin_num");
                String free_coin = getIntent().getStringExtra("free_coin_num");
                // The balance and free balance are passed as strings exactly as received, with
                // null if either extra is missing.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Coin_Detail.newInstance(coin,free_coin)).commit();
                break;
            case "我的抽奖":
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // WebView back navigation is tried only on the 客服 page, whose Fragment_Main_WebView
        // delivers web through SendMessageValue.
        if (title.equals("客服")) {
            // Only a Back press is intercepted; other keys on the 客服 page fall through to the
            // default handling below.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (web.canGoBack()) {
                    web.goBack();
                    // Returning true consumes the press, so the finish() below is skipped while
                    // the WebView still has history. For example, after two link clicks, two Back
                    // presses go back through the pages and the third one finishes.
                    return true;
                }
            }
        }
        // A back press that the WebView did not handle finishes the activity; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The superclass still sees every key, including a Back press after finish() has already
        // been requested.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void SendMessageValue(WebView webview) {
        // Only the latest WebView is kept; a later call replaces the earlier one.
        web = webview;
    }
}
