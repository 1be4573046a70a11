/*
 * Opens shop-order details (BaseObject titled 订单详情 with type 1) for a logged-in member and checks
 * the fields and the bottom button that each order status shows, and what that button starts or
 * changes. Further tests check that a button acts on its own screen's order, that sharing still
 * works after a refused reload, and that a reply arriving after the screen has finished causes no
 * crash. setUp logs in before every test. open() replaces the detail field with a new screen and
 * waits until its order number is shown, so text() reads from the screen opened last.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J37: a shop order's detail (订单详情, type 1) and the button of each status. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_DirectBuy_Order_DetailTest {
    private Host host;
    /**
     * Holds the screen open() started last; earlier screens stay alive unless they are finished.
     */
    private BaseObject detail;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void showsTheOrderAndConfirmsItsReceipt() {
        open("2017030312000003");
        assertEquals("待收货", text("orderdetail_status"));
        assertEquals("张三", text("firmorder_address_name"));
        assertEquals("广东省深圳市南山区科技园1号", text("firmorder_address_address"));
        assertEquals("无线鼠标", text("firmorder_goods_title"));
        assertEquals("80积分", text("firmorder_goods_score"));
        assertEquals("积分", text("ll_orderdetail_goods_paystyle"));
        assertEquals("顺丰速运", text("orderdetail_express"));
        assertEquals("SF1000000003", text("orderdetail_express_number"));
        assertEquals("确认收货", text("button_next"));

        host.tap(detail, "button_next");
        // Confirmation goes through a popup, and its main_msg_sure button sends it to the server.
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(id("main_msg_sure")));
        // The status and the button change only after the reply, going from 待收货 and 确认收货 to 待评价
        // and 去评价.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待评价".equals(text("orderdetail_status")) && "去评价".equals(text("button_next"));
            }
        }));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());

        // The same button now starts the rating screen with the goods id, order id and bought
        // count.
        host.tap(detail, "button_next");
        Intent rate = shadowOf(host.app).getNextStartedActivity();
        assertEquals("评价", rate.getStringExtra("title"));
        assertEquals("2", rate.getStringExtra("good_id"));
        assertEquals("3", rate.getStringExtra("id"));
        assertEquals("1", rate.getStringExtra("buy_num"));
    }

    @Test
    public void eachStatusHasItsButton() {
        open("2017030112000001");
        assertEquals("去支付", text("button_next"));
        // While the unpaid order offers 去支付, its rl_pay view is hidden.
        assertEquals(View.GONE, host.view(detail, "rl_pay").getVisibility());
        host.tap(detail, "button_next");
        Intent pay = shadowOf(host.app).getNextStartedActivity();
        assertEquals(DirectBuyPayOrderActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals("2017030112000001", pay.getStringExtra("order_id"));

        open("2017030212000002");
        // For order 2017030212000002 the button is hidden entirely.
        assertEquals(View.GONE, host.view(detail, "button_next").getVisibility());

        // A comment by member 1 for goods 4 on order 4 makes the detail of 2017030412000004 show
        // 查看评价.
        State.Comment rated = new State.Comment();
        rated.good_id = "4";
        rated.order_id = "4";
        rated.uid = 1;
        host.server.state.comments.add(rated);
        open("2017030412000004");
        assertEquals("查看评价", text("button_next"));
        host.tap(detail, "button_next");
        Intent ratings = shadowOf(host.app).getNextStartedActivity();
        assertEquals("商品评价", ratings.getStringExtra("title"));
        assertEquals("4", ratings.getStringExtra("need_id"));

        // Setting the order's status to 111 on the server and reopening it makes the button read
        // 已取消.
        host.server.state.shopOrder(host.server.state.member("1"), "2017030112000001").status_id = 111;
        open("2017030112000001");
        assertEquals("已取消", text("button_next"));
    }

    @Test
    public void theButtonActsOnTheOrderOfItsOwnScreen() {
        open("2017030112000001");
        // Keeps the unpaid screen before open() replaces detail with the shipped order's screen.
        BaseObject unpaid = detail;
        open("2017030312000003");
        assertEquals("确认收货", text("button_next"));
        detail.finish();
        host.run(100);

        // The surviving unpaid screen's button must still start payment for its own order, not for
        // the order of the finished screen.
        host.tap(unpaid, "button_next");
        Intent pay = shadowOf(host.app).getNextStartedActivity();
        assertEquals(DirectBuyPayOrderActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals("2017030112000001", pay.getStringExtra("order_id"));
    }

    @Test
    public void aReloadThatFailsKeepsTheOrderToShare() {
        open("2017030112000001");
        // Signed in elsewhere: the reload after a payment is refused.
        host.server.state.member("1").token = "signed in elsewhere";
        // The DIRECTBUY_ORDER_PAY broadcast makes the open detail reload; with the stale token the
        // reload is refused and no_data becomes visible.
        host.app.sendBroadcast(new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.view(detail, "no_data").getVisibility() == View.VISIBLE;
            }
        }));
        // Sharing must still use the order number the screen was opened with, even though the
        // reload failed.
        host.tap(detail, "main_top_share");
        Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("2017030112000001", share.getStringExtra("order_SN"));
    }

    @Test
    public void anOrderAnsweredAfterItsScreenClosedIsNoCrash() {
        // The server answers only once the screen has closed.
        synchronized (host.server) {
            // Start, finish and a short run all happen while the lock on host.server is held, so
            // the first load's reply comes only after the screen is gone.
            detail = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "订单详情")
                    .putExtra("need_id", "2017030112000001").putExtra("type", 1)).get();
            detail.finish();
            host.run(100);
        }
        // Once the lock is released the reply arrives, and the screen must end up destroyed
        // without a crash.
        host.run(500);
        assertTrue(detail.isDestroyed());
    }

    /** As a row of the shop orders opens it. */
    private void open(String order_sn) {
        detail = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", order_sn).putExtra("type", 1)).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // order_number_tv is filled from the reply, so a non-empty value shows that the
                // order has loaded.
                return text("order_number_tv").length() > 0;
            }
        }));
    }

    private String text(String id) {
        return ((TextView) host.view(detail, id)).getText().toString();
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name that has no id in the app package.
        return host.app.getResources().getIdentifier(name, "id", host.app.getPackageName());
    }
}
