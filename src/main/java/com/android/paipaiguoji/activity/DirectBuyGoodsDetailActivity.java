/*
 * Shows one direct-buy product: an image banner, price and score, store details, and a two-tab
 * pager with a web detail page and comments. onCreate binds the views, reads "detailid" from the
 * launching intent, sets up the banner, then calls GetDetail. GetDetail sends an async GET whose
 * result arrives in dataCallback. On a response with code 0, the callback keeps the data in mInfo,
 * builds the tab pager and fills the views. The click handler switches tabs, opens the store page,
 * refetches, or, once logged in, starts the order activity with the current detailid.
 */
package com.android.paipaiguoji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.BaseFragmentAdapter;
import com.android.paipaiguoji.adapt.GridDirectBuyGoodsDetaillikeAdapt;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.paipaiguoji.fragment.detail.Fragment_Detail_GoodsDetail_DetailWeb;
import com.android.paipaiguoji.fragment.detail.Fragment_DirectBuy_GoodsDetail_DetailWeb;
import com.android.paipaiguoji.model.detail.DirectBuyGoodsDetail;
import com.android.paipaiguoji.model.detail.DirectBuyGoodsDetailCallback;
import com.android.paipaiguoji.model.detail.MainDetail;
import com.android.paipaiguoji.utils.CommonUtils;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DirectBuyGoodsDetailActivity extends BaseActivity {

    /**
     * Public static reference to the latest created instance, assigned in onCreate.
     */
    public static DirectBuyGoodsDetailActivity instance = null;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.direct_goods_detail_money)
    TextView singleMoney;
    @BindView(R.id.direct_goods_detail_score)
    TextView singleScore;
    @BindView(R.id.goods_list_item_add)
    TextView goods_list_item_add;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.direct_goods_detail_bottom_money)
    TextView totalMoney;
    @BindView(R.id.direct_goods_detail_bottom_score)
    TextView totalScore;
    @BindView(R.id.detail_bottom_buy)
    LinearLayout detailBottomBuy;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.tv_tab_goods_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.line_tab_goods_detail)
    View lineTabDetail;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;
    @BindView(R.id.rl_tab_goods_detail)
    RelativeLayout tabDetail;
    @BindView(R.id.rl_tab_comment)
    RelativeLayout tabComment;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.banner)
    RelativeLayout banner;
    private int type;
    /**
     * Starts as the "detailid" intent extra and is overwritten by AddData with the id from the
     * response; GetDetail and ToFirmOrder both read it.
     */
    private String detailid;
    private String storeid;
    private String spec = "";
    private String num = "1";
    /**
     * Last response with code 0; setupViewPager and setTabSelect read its data, so neither may run
     * before such a response arrives.
     */
    private DirectBuyGoodsDetail mInfo;
    /**
     * Passed to ObjectUtils.GetDataNet together with clickResetnetwork each time the loading or
     * error state changes.
     */
    public RelativeLayout progress;//加载进度
    private DirectBuyGoodsDetailActivity mcontext;
    public LinearLayout clickResetnetwork;
    private boolean networkConnected;
    private String common_id = "";
    private String bid;
    private int goods_id;
    private GridDirectBuyGoodsDetaillikeAdapt adapter_like;

    private String option = "";
    private int join_common_id = 0;

    /**
     * ToPay goes on to ToFirmOrder only while this is null.
     */
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    private String shareurl;
    private String sharethumb;
    private String sharecontent;

    /**
     * Backing list for BannerAdapt, which reads both its count and its images from here; AddData
     * appends each response's thumbs to it.
     */
    private ArrayList<DirectBuyGoodsDetail.DataBean.ThumbsBean> Banner = new ArrayList<>();
    /**
     * Assigned only in setupViewPager; AddData calls setTJ_List on it, so setupViewPager must run
     * first.
     */
    private Fragment_DirectBuy_GoodsDetail_DetailWeb fragment1;
    private BannerAdapt adapter_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_buy_detail_goods_b);
        instance = this;
        // Binding must come before initUI, because initUI uses the bound pager; initUI in turn
        // sets detailid before GetDetail reads it.
        ButterKnife.bind(this);
        mcontext = this;
        initUI();
        GetDetail(detailid);
    }


    /**
     * Gives the banner pager its adapter and keeps the indicator text in step with scrolling.
     */
    private void initBanner() {

        adapter_banner = new BannerAdapt();
        pager.setAdapter(adapter_banner);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The position is 0-based, so the indicator shows position + 1 over the adapter
                // count; for example, the second of five images gives the arguments 2 and 5 to the
                // string resource.
                String text = getString(R.string.viewpager_indicator, position + 1, pager
                        .getAdapter().getCount());
                indicator.setText(text);

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    private void initUI() {
        ObjectUtils.StatusBarWhiteBg(mcontext, false);

        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        pager.requestFocus();

        // These two views are looked up by hand rather than bound by annotation; the network
        // helper calls use them.
        progress = (RelativeLayout) findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        detailid = getIntent().getStringExtra("detailid");

        initBanner();


    }


    /**
     * These ids must cover the R.id cases in the switch below. A view whose id is not listed
     * never reaches this method.
     */
    @OnClick({R.id.detail_bottom_buy, R.id.click_resetnetwork_refresh, R.id.main_top_back, R.id.main_top_right,
            R.id.detail_bottom_shouwan, R.id.store_in, R.id.store_msg, R.id.rl_tab_comment, R.id.rl_tab_goods_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.close:
                mcontext.finish();
                break;
            case R.id.detail_bottom_buy:

                // A logged-in user goes on to ToPay; anyone else is sent to LoginActivity instead.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToPay(type, 2);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            // Each tab recolours both labels, swaps which underline is visible and moves
            // mViewPager to its page. Index 0 is the detail fragment and index 1 the comments,
            // matching the order in which setupViewPager adds them.
            case R.id.rl_tab_goods_detail:
                tvTabDetail.setTextColor(Color.RED);
                tvTabComment.setTextColor(Color.BLACK);
                lineTabDetail.setVisibility(View.VISIBLE);
                lineTabComment.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_comment:
                tvTabDetail.setTextColor(Color.BLACK);
                tvTabComment.setTextColor(Color.RED);
                lineTabDetail.setVisibility(View.INVISIBLE);
                lineTabComment.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);

                break;
            case R.id.store_msg:
            case R.id.store_in:

                // Because of the string concatenation, the store page receives the text "null" as
                // need_id if no store id has loaded yet.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "店铺详情");
                intent.putExtra("need_id", "" + storeid);
                startActivity(intent);

                break;
            case R.id.click_resetnetwork_refresh:
                // Passes mode 3 to GetDataNet before fetching the same detailid again.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDetail(detailid);
                break;
        }
    }


    /**
     * Shows one of the two fragments in the R.id.frament container rather than through the pager;
     * any index other than 0 or 1 commits an empty transaction.
     */
    public void setTabSelect(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                transaction.replace(R.id.frament, Fragment_DirectBuy_GoodsDetail_DetailWeb.newInstance(mInfo.getData().getContent()));
                break;
            case 1:
                transaction.replace(R.id.frament, Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance("" + mInfo.getData().getId()));
                break;

            default:
                break;
        }
        transaction.commit();
    }


    /**
     * Builds one page per Banner entry and loads its image with ObjectUtils.photo2.
     * isViewFromObject can compare by identity because instantiateItem returns the page view
     * itself as the key.
     */
    private class BannerAdapt extends PagerAdapter {
        @Override
        public int getCount() {
            return Banner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container by hand;
            // destroyItem removes that same view again.
            View view = getLayoutInflater().inflate(R.layout.item_fragment_banner, null);
            final ImageView photoview = (ImageView) view.findViewById(R.id.imageView1);

            ObjectUtils.photo2(mcontext, Banner.get(position).getSrc(),
                    photoview);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds the tab pager from mInfo: the web fragment gets the content and the comment fragment
     * gets the id as a string. Each successful fetch replaces the adapter with a new one.
     */
    private void setupViewPager() {

        //viewPager

        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();

        fragment1 = Fragment_DirectBuy_GoodsDetail_DetailWeb.newInstance(mInfo.getData().getContent());


        Fragment_Detail_DirectBuy_GoodsDetail_Comment fragment2 = Fragment_Detail_DirectBuy_GoodsDetail_Comment
                .newInstance("" + mInfo.getData().getId());


        mFragments.add(fragment1);
        mFragments.add(fragment2);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);

    }

    /**
     * Neither argument changes the path taken here; only the state of goodsItemBeen decides
     * whether the order screen opens.
     */
    private void ToPay(int typeid, int check) {

        Intent intent_pay = new Intent(this, PayActivity.class);

        if (goodsItemBeen == null) {
            ToFirmOrder(detailid);
        }
    }

    private void ToFirmOrder(String detailid) {
        // The order screen gets the current detailid and a fixed quantity of 1. It also gets the
        // incoming "detailid11" int, which is -1 when the launching intent did not carry it.
        Intent intent_address = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
        intent_address.putExtra("detailid", detailid);
        intent_address.putExtra("qty", 1);
        intent_address.putExtra("detailid11", getIntent().getIntExtra("detailid11", -1));
        startActivity(intent_address);
    }


    /**
     * Connectivity is checked again on every call. Offline, the method passes mode 4 to GetDataNet
     * and shows a toast; online, the result goes to dataCallback. A null id ends up as the text
     * "null" in the query.
     */
    private void GetDetail(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String url = "http://api.shop.example/api/goods/show?id=" + id;
        MyLog.e("ddd地址", url);
        if (networkConnected) {
            HttpUtils.get(url, null, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    DirectBuyGoodsDetailCallback dataCallback = new DirectBuyGoodsDetailCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any request failure passes mode 2 to GetDataNet.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyGoodsDetail response, int id) {

            if (response.getCode() == 0) {
                mInfo = response;
                // setupViewPager must come before AddData, because it is what assigns fragment1,
                // which AddData uses.
                setupViewPager();
                AddData(response);
                String price = response.getData().getPrice();
                shareurl = response.getData().getUrl();
                sharecontent = response.getData().getShare_content();
                sharethumb = response.getData().getThumb();

                // Mode 1 is passed only after the views have been filled.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            } else {
                // A non-zero code shows the no-data panel with the server's message and leaves
                // mInfo unchanged.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Copies one response into the views. When a store is present, bid and storeid both receive
     * the store's id.
     */
    private void AddData(DirectBuyGoodsDetail response) {

        if (response.getData().getStore() != null) {
            bid = response.getData().getStore().getId();
        }
        goods_id = response.getData().getId();
        // From here on, ordering and refreshing use the id the server returned, not the one from
        // the intent.
        detailid = "" + response.getData().getId();


        String price = response.getData().getPrice();
        String score = response.getData().getScore();

        // The same price and score fill both the upper and the bottom labels; for example, a price
        // of "12" is shown as "12券".
        singleMoney.setText(price + "券");
        singleScore.setText(score + "积分");
        totalMoney.setText(price + "券");
        totalScore.setText(score + "积分");

        String titleName = response.getData().getName();


        detailTitle.setText("                 " + titleName);

        CommonUtils.SetPriceViewHideOrVisible(singleMoney, goods_list_item_add, price);

        fragment1.setTJ_List(response.getData().getTj_list());

        // The banner is hidden when thumbs is null or empty; otherwise the new thumbs are appended
        // and the adapter is told to redraw.
        if (response.getData().getThumbs() != null && response.getData().getThumbs().size() > 0) {
            Banner.addAll(response.getData().getThumbs());
            adapter_banner.notifyDataSetChanged();
        } else {
            banner.setVisibility(View.GONE);
        }

        if (response.getData().getStore() != null) {
            storeMsg.setVisibility(View.VISIBLE);
            storeid = response.getData().getStore().getId();
            ObjectUtils.photo(mcontext, response.getData().getStore().getLogo(), storeLogo);

            String storename = response.getData().getStore().getName();
            SpannableString spannableString = new SpannableString("本商品由" + storename + "提供及负责发货，并提供售后服务。");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // The red span starts at 4 because the prefix "本商品由" is four characters long; a store
            // name of three characters colours characters 4 to 6.
            spannableString.setSpan(foregroundColorSpan, 4, 4 + storename.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            storeName.setText(spannableString);

        } else {
            storeMsg.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }


}
