/*
 * Opens the shop-order screen (MainTab with tabsort_type 8) for a member and walks its status
 * tabs, checking each tab's rows, the screens and dialogs its buttons open, the empty state, a
 * refused login, and a retried page load. open() starts the screen into the orders field, which
 * list(), shown() and click() then use, so open() must run first in every test. list() selects a
 * tab and waits for its adapter count, which includes one footer row, so a tab with n orders is
 * awaited at n + 1 items. next() takes the next intent the application started and checks its
 * class.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.server.State;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** J36: the member's shop orders (商城订单, MainTab type 8) by status, and what each row offers. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_DirectBuy_OrderTest {
    private Host host;
    /**
     * Set by open() and null until then, so the helpers below throw NullPointerException if a test
     * skips open().
     */
    private MainTab orders;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void listsTheOrdersOfEachStatusAndActsOnThem() {
        host.logIn("13800000001", "123456");
        open();
        // The first nine texts cover the first two rows, each made of goods and count, price,
        // status and that status's buttons.
        RecyclerView all = list(0, 4);
        assertEquals(Arrays.asList("坚果礼盒 x2", "¥30", "待评价", "评价", "无线鼠标 x1", "¥0", "待收货", "查看物流", "确认收货"),
                Host.texts(all).subList(0, 9));
        // Row position 1 is the 无线鼠标 order, 2017030312000003, and tapping its item view opens its
        // detail with type 1.
        host.tap(all.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(BaseObject.class);
        assertEquals("订单详情", detail.getStringExtra("title"));
        assertEquals("2017030312000003", detail.getStringExtra("need_id"));
        assertEquals(1, detail.getIntExtra("type", 0));

        // Tab 1 holds the single unpaid order, and its pay button starts the payment screen for
        // that order number.
        RecyclerView unpaid = list(1, 1);
        assertEquals(Arrays.asList("蓝牙音箱 x1", "¥20", "待付款", "去付款"), Host.texts(unpaid).subList(0, 4));
        click(unpaid, "daifukuang_pay");
        assertEquals("2017030112000001", next(DirectBuyPayOrderActivity1.class).getStringExtra("order_id"));

        assertEquals(Arrays.asList("电热水壶 x1", "¥35", "待发货"), Host.texts(list(2, 1)).subList(0, 3));

        RecyclerView sent = list(3, 1);
        click(sent, "daishouhuo_wuliu");
        // The dialog appears once the trail is answered; containsAll checks the order number,
        // courier, tracking number and both trail lines without regard to their order.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .containsAll(Arrays.asList("2017030312000003", "顺丰速运", "SF1000000003",
                                "【深圳市南山区派件中】2017-03-05 09:00:00", "【已揽收】2017-03-04 18:00:00"));
            }
        }));
        Dialog parcel = ShadowDialog.getLatestDialog();
        // Tapping the dialog's know button must dismiss it.
        host.tap(parcel.findViewById(id("know")));
        assertFalse(parcel.isShowing());

        // Receipt is confirmed, the rating opens, and the list of parcels on their way is empty then.
        click(sent, "daishouhuo_queren");
        // Confirming receipt first asks in a popup window, and its main_msg_sure button sends the
        // confirmation.
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(id("main_msg_sure")));
        Intent rate = next(BaseObject.class);
        assertEquals("评价", rate.getStringExtra("title"));
        assertEquals("2", rate.getStringExtra("good_id"));
        assertEquals("3", rate.getStringExtra("id"));
        // The toast and tab 3's empty view both follow the server's reply, so they are polled
        // together.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "确认收货成功".equals(ShadowToast.getTextOfLatestToast()) && shown(3).findViewById(id("no_auction_record")).isShown();
            }
        }));
        // The server's own record for the order must now have status 110, not just the list on
        // screen.
        assertEquals(110, host.server.state.shopOrder(host.server.state.member("1"), "2017030312000003").status_id);

        // Tab 4 has two rows, and the rating button on the first row sends good_id 4.
        RecyclerView received = list(4, 2);
        click(received, "daipinjia_pinjia");
        assertEquals("4", next(BaseObject.class).getStringExtra("good_id"));
    }

    @Test
    public void noOrdersLeadToTheMarket() {
        // This member has no shop orders, so the first tab shows the no_auction_record view, which
        // leads to the market.
        host.logIn("13800000002", "654321");
        open();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(0).findViewById(id("no_auction_record")).isShown();
            }
        }));
        host.tap(shown(0).findViewById(id("no_auction_record")));
        assertEquals("大市场", next(BaseObject.class).getStringExtra("title"));
    }

    @Test
    public void anExpiredLogInAsksForANewOne() {
        host.logIn("13800000001", "123456");
        // Changing the token stored on the server makes the app's saved token stale, so the first
        // request is refused.
        host.server.state.member("1").token = "signed in elsewhere";
        open();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent started = shadowOf(host.app).getNextStartedActivity();
                return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
            }
        }));
        // After the refusal the app must also drop its local login state.
        assertFalse(LoginState.getInstance().isLogin(host.app));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        host.logIn("13800000001", "123456");
        // Adds eight cancelled orders, ids 5 to 12, for member 1, each reusing the first order's
        // goods, so the member has more orders than the first page shows.
        for (int id = 5; id <= 12; id++) {
            State.ShopOrder order = new State.ShopOrder();
            order.id = id;
            order.uid = 1;
            order.order_sn = "20170305120000" + id;
            order.status_id = 111;
            order.status_name = "已取消";
            order.goods = host.server.state.shop_orders.get(0).goods;
            host.server.state.shop_orders.add(order);
        }
        open();
        // The first page shows 10 rows plus the footer, 11 items in all.
        final RecyclerView all = list(0, 10);

        // The server does not answer, then the network is gone: each time the footer offers to try again.
        String server = System.getProperty(MyApp.SERVER);
        // Pointing the server property at port 1 on the local host makes the next page request
        // fail to connect; the old value is kept for restoring later.
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        // Scrolling to position 10, the footer, starts the load of the next page.
        all.scrollToPosition(10);
        assertTrue(loadMoreFailed(all));
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the retry tap on the footer must fail again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.tap(all.findViewHolderForAdapterPosition(10).itemView);
        assertTrue(loadMoreFailed(all));

        // With both the server and the network restored, the third attempt must load the same
        // page, giving 13 items: 12 rows plus the footer.
        System.setProperty(MyApp.SERVER, server);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.tap(all.findViewHolderForAdapterPosition(10).itemView);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.getAdapter().getItemCount() == 13;
            }
        }));
    }

    /** Whether the footer of list shows that the page it asked for failed. */
    private boolean loadMoreFailed(final RecyclerView list) {
        return host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer is the last adapter position and may not be bound yet, so a null
                // holder counts as not failed and polling continues.
                RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
                return footer != null && footer.itemView.findViewById(R.id.load_more_load_fail_view).isShown();
            }
        });
    }

    /** As 我的 opens it (商城订单). */
    private void open() {
        // Each call replaces orders with a newly started screen.
        orders = host.<MainTab>start(new Intent(host.app, MainTab.class).putExtra("tabsort_id", 0).putExtra("tabsort_type", 8)).get();
    }

    /** The list of tab, once it holds rows orders. */
    private RecyclerView list(int tab, final int rows) {
        ((TabLayout) host.view(orders, "sort_tab")).getTabAt(tab).select();
        // Lets the tab switch run so that shown() finds the fragment that is now visible.
        host.run(100);
        final RecyclerView list = (RecyclerView) shown(tab).findViewById(id("listView"));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For list(0, 4) this waits for 5 items, the four orders plus the footer.
                return list.getAdapter().getItemCount() == rows + 1;
            }
        }));
        return list;
    }

    private View shown(int tab) {
        // Returns the first fragment marked visible to the user that has a view; the tab argument
        // is used only in the failure message.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("tab " + tab + " not shown");
    }

    /** Taps the button name of the first row. */
    private void click(RecyclerView list, String name) {
        // Uses the row at adapter position 0 and throws NullPointerException if that row is not
        // bound.
        host.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(id(name)));
    }

    private Intent next(Class<?> started) {
        // Takes the intent off the shadow's queue, so successive calls check the started screens
        // in order.
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int id(String name) {
        // getIdentifier resolves an id name in the app package and returns 0 for an unknown name.
        return host.app.getResources().getIdentifier(name, "id", host.app.getPackageName());
    }
}
