package com.android.paipaiguoji.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.view.CustomViewpager;
import com.android.paipaiguoji.view.RY_Scrollview;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * 拍品详情 under its earlier name: it is GoodsDetailActivity. Its binding is an earlier one of
 * GoodsDetailActivity's (the same views, fewer of them) and fills the fields below; as there is no
 * GoodsDetailActivity1_ViewBinder, ButterKnife binds this class with GoodsDetailActivity's binder.
 */
public class GoodsDetailActivity1 extends GoodsDetailActivity {
    ViewPager bannerpager_fragment;
    ViewPagerIndicator viewPagerIndicator1;
    CustomViewpager viewpager;
    TwinklingRefreshLayout refreshLayout;
    RY_Scrollview scrollview;
    TextView bidauction;
    TextView rightnow_price;
    TextView market_price;
    TextView product_name;
    TextView begin_price;
    TextView addprice_range;
    TextView brokerage;
    TextView auctioning_counttime;
    TextView reutrns_rate;
    TextView kill_minute;
    TextView kill_second;
    TextView kill_millsecond;
    TextView no_bidhistory;
    LinearLayout bid_history;
    NestFullListView detail_grid_sort;
    TextView have_consumered_money;
    LinearLayout detail_goods_ll;
    RelativeLayout shareing_order_lt;
    RelativeLayout past_turnover_lt;
    RelativeLayout auction_rule_lt;
    View shareing_order_v;
    View past_turnover_v;
    View auction_rule_v;
}
