/*
 * Checks the new-order notice that a screen in front shows. A shop order by member 2 for one item
 * is put into the server state and an about-us screen is started. The custom toast naming the
 * buyer and the goods must then appear, and it must be cancelled between 2.5 and 3.5 seconds
 * later.
 */
package com.android.paipaiguoji.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** J5: the new-order notices that every screen asks for while in front (here: about us). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aNewOrderShowsForThreeSecondsThenGoes() {
        State.OrderGoods goods = new State.OrderGoods();
        goods.goods_name = "蓝牙耳机";
        State.ShopOrder order = new State.ShopOrder();
        order.id = 9;
        order.uid = 2;
        order.goods = Collections.singletonList(goods);
        // An id, a buyer uid and one goods line are all the order needs; member 2's name shows as
        // the buyer.
        host.server.state.shop_orders.add(order);

        host.start(new Intent(host.app, BaseObject.class).putExtra("title", "关于我们"));
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > 0));
        Toast notice = ShadowToast.getLatestToast();
        assertEquals("新手 刚刚购买了 蓝牙耳机", ((TextView) host.view(notice.getView(), "custom_toast_msg")).getText().toString());
        // Still up after 2.5 s and cancelled by 3.5 s, which bounds the notice's lifetime around
        // three seconds.
        host.run(2500);
        assertFalse(shadowOf(notice).isCancelled());
        host.run(1000);
        assertTrue(shadowOf(notice).isCancelled());
    }
}
