package com.android.paipaiguoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * J29: a shop goods' page: banner, price, store, detail with the store's other goods, ratings, buying. On a
 * phone's screen, which leaves the tabs room below the goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DirectBuyGoodsDetailActivityTest {
    private Host host;
    private DirectBuyGoodsDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void showsTheGoodsItsStoreAndRatingsAndBuysIt() {
        host.logIn("13800000001", "123456");
        open("1");
        assertEquals("20券", text("direct_goods_detail_money"));
        assertEquals("100积分", text("direct_goods_detail_score"));
        assertEquals("本商品由数码小铺提供及负责发货，并提供售后服务。", text("store_name"));
        assertEquals(2, ((ViewPager) host.view(detail, "pager")).getAdapter().getCount());

        // The detail tab: the store's other goods, which open their own page.
        final View tabs = host.view(detail, "viewpager");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(tabs).contains("无线鼠标");
            }
        }));
        GridView others = (GridView) tabs.findViewById(host.app.getResources().getIdentifier("detail_like_grid", "id", host.app.getPackageName()));
        others.performItemClick(others.getChildAt(0), 0, 0);
        assertEquals("2", next(DirectBuyGoodsDetailActivity.class).getStringExtra("detailid"));

        host.tap(detail, "rl_tab_comment");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(tabs).containsAll(Arrays.asList("新手", "2017-03-05 18:02", "发货有点慢"));
            }
        }));
        final RecyclerView ratings = (RecyclerView) tabs.findViewById(host.app.getResources().getIdentifier("listView", "id", host.app.getPackageName()));
        ratings.scrollToPosition(1);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(ratings).containsAll(Arrays.asList("小拍", "音质不错"));
            }
        }));

        host.tap(detail, "store_msg");
        Intent store = next(BaseObject.class);
        assertEquals("店铺详情", store.getStringExtra("title"));
        assertEquals("1", store.getStringExtra("need_id"));

        host.tap(detail, "detail_bottom_buy");
        Intent buy = next(DirectBuyPayOrderActivity1.class);
        assertEquals("1", buy.getStringExtra("detailid"));
        assertEquals(1, buy.getIntExtra("qty", 0));
    }

    @Test
    public void buyingAsksForALogInFirst() {
        open("2");
        assertEquals(View.GONE, host.view(detail, "direct_goods_detail_money").getVisibility());

        host.tap(detail, "detail_bottom_buy");
        next(LoginActivity.class);
    }

    private void open(String id) {
        detail = host.<DirectBuyGoodsDetailActivity>start(new Intent(host.app, DirectBuyGoodsDetailActivity.class).putExtra("detailid", id)).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text("detail_title").trim().length() > 0;
            }
        }));
    }

    private String text(String id) {
        return ((TextView) host.view(detail, id)).getText().toString();
    }

    private Intent next(Class<?> started) {
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
