/*
 * Tests DirectBuyPayOrderActivity1, the checkout for a shop item paid from the member's 券 balance
 * (user_money) and 积分 (score). Each test seeds addresses or balances in the server state before
 * logIn, then open() starts the checkout and waits for the goods to load. The first test makes
 * another address the default on the address page and checks that the checkout shows it on return,
 * then pays. The second checks that paying is refused without an address, and the third that too
 * few points change neither balance nor the order list.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J31: checking out goods of the shop, paid from the member's 券 and 积分. */
@RunWith(RobolectricTestRunner.class)
public class DirectBuyPayOrderActivity1Test {
    private Host host;
    private DirectBuyPayOrderActivity1 checkout;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void sendsTheGoodsToTheAddressChosenAndPaysFromTheBalances() {
        // Seeded before logIn, both for uid 1; 张三 is the default and so the name first shown.
        host.server.state.addresses.add(address("1", "张三", "1"));
        host.server.state.addresses.add(address("2", "李四", "0"));
        host.logIn("13800000001", "123456");
        open("1");
        assertEquals("x1", text("firmorder_goods_num"));
        // Goods 1 with qty 1 costs 20券 and 100积分; with one item the bottom totals equal the line
        // totals.
        assertEquals("20券", text("firmorder_goods_money"));
        assertEquals("100积分", text("firmorder_goods_score"));
        assertEquals("20券", text("firmorder_bottom_money"));
        assertEquals("100积分", text("firmorder_bottom_score"));
        assertEquals("立即支付", text("gotopay"));
        assertEquals("张三", text("firmorder_address_name"));

        // The other address is ticked as the default on the address page; back here it is the one shown.
        host.tap(checkout, "firmorder_address_ll");
        // The tap only starts an intent; the test reads it from the shadow application and starts
        // the address page itself.
        Intent addresses = shadowOf(host.app).getNextStartedActivity();
        assertEquals("收货地址", addresses.getStringExtra("title"));
        final BaseObject page = host.<BaseObject>start(addresses).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(page.getWindow().getDecorView()).contains("李四(13900000000)");
            }
        }));
        // Climbs two parents from the 李四 name text to its row, then finds that row's default
        // checkbox by id.
        host.tap(((View) findRow(page, "李四(13900000000)").getParent().getParent()).findViewById(id("item_list_mine_address_check")));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已设为默认地址".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // Closing the address page returns to the checkout, which must then show the new default
        // 李四.
        page.finish();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text("firmorder_address_name").equals("李四");
            }
        }));

        host.tap(checkout, "firmorder_bottom_buy");
        // Buying asks for confirmation in a dialog; dialog_yes confirms it.
        host.tap(ShadowDialog.getLatestDialog().findViewById(id("dialog_yes")));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        State.Member member = host.server.state.member("1");
        // Paying takes 20 and 100 off the balances, leaving 30 and 200, so member 1 started with
        // 50 and 300.
        assertEquals(30, member.user_money);
        assertEquals(200, member.score);
        State.ShopOrder order = host.server.state.shop_orders.get(host.server.state.shop_orders.size() - 1);
        // The newest shop order is the last in the list; it must carry status_id 101, the address
        // chosen above and the goods bought.
        assertEquals(101, order.status_id);
        assertEquals("李四", order.name);
        assertEquals("蓝牙音箱", order.goods.get(0).goods_name);
    }

    @Test
    public void withoutAnAddressItAsksForOne() {
        // Member 2 has no address in the server state, as this test adds none.
        host.logIn("13800000002", "654321");
        open("2");
        assertEquals(View.VISIBLE, host.view(checkout, "firmorder_address_add_ll").getVisibility());
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button label arrives with the goods; for goods 2 it reads 立即兑换 rather than
                // 立即支付, so the test waits for it.
                return "立即兑换".equals(text("gotopay"));
            }
        }));

        host.tap(checkout, "firmorder_bottom_buy");
        // Without an address the buy is refused with a toast before any dialog, and the
        // add-address row opens the same address page as above.
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        host.tap(checkout, "firmorder_address_add_ll");
        assertEquals("收货地址", shadowOf(host.app).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void shortOfPointsNothingIsPaid() {
        host.server.state.addresses.add(address("1", "张三", "1"));
        // A score of 50 is below the 100 points goods 1 costs, while the 50 券 still covers its 20.
        host.server.state.member("1").score = 50;
        host.logIn("13800000001", "123456");
        open("1");
        int orders = host.server.state.shop_orders.size();

        host.tap(checkout, "firmorder_bottom_buy");
        host.tap(ShadowDialog.getLatestDialog().findViewById(id("dialog_yes")));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "积分不足".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // The refusal 积分不足 (not enough points) leaves both balances as they were and adds no
        // order.
        assertEquals(50, host.server.state.member("1").score);
        assertEquals(50, host.server.state.member("1").user_money);
        assertEquals(orders, host.server.state.shop_orders.size());
    }

    /** As the goods page and the shop's lists open it. */
    private void open(String goods) {
        checkout = host.<DirectBuyPayOrderActivity1>start(new Intent(host.app, DirectBuyPayOrderActivity1.class)
                .putExtra("detailid", goods).putExtra("qty", 1).putExtra("detailid11", -1)).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The title stays empty until the goods request answers, so open() waits for it
                // before any field is read.
                return text("firmorder_goods_title").length() > 0;
            }
        }));
    }

    private static State.Address address(String id, String name, String isDefault) {
        State.Address address = new State.Address();
        address.id = id;
        address.uid = 1;
        address.name = name;
        // Only id "1" gets member 1's own number; any other id gets 13900000000, which is why the
        // row reads 李四(13900000000).
        address.mobile = "1".equals(id) ? "13800000001" : "13900000000";
        address.zone = "440305";
        address.area = "广东省 深圳市 南山区";
        address.address = "科技园" + id + "号";
        // is_default is a string flag, "1" for the default and "0" otherwise, as the calls above
        // pass it.
        address.is_default = isDefault;
        return address;
    }

    private TextView findRow(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text contains the string; get(0) throws if nothing matches,
        // so callers wait for the text first.
        return (TextView) found.get(0);
    }

    private int id(String name) {
        // Resolves a view id by name at run time; getIdentifier returns 0 when no such id exists.
        return host.app.getResources().getIdentifier(name, "id", host.app.getPackageName());
    }

    private String text(String id) {
        return ((TextView) host.view(checkout, id)).getText().toString();
    }
}
