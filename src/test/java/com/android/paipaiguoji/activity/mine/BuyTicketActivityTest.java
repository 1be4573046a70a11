/*
 * Tests BuyTicketActivity, the voucher list where a voucher and a count are chosen before going on
 * to the payment page. setUp starts the screen and waits until its RecyclerView has more than one
 * row, so the tests can tap rows at once. One test adds vouchers to the server state and starts a
 * second screen to check that a page which failed offline is requested again. The other reads the
 * running totals through total() and follows gotopay to the payment page, which must show the same
 * choice.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.server.State;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J25: buying merchant vouchers, up to the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BuyTicketActivityTest {
    private Host host;
    private BuyTicketActivity buy;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // As the mine page's 购券 (recharge) opens it.
        buy = host.<BuyTicketActivity>start(new Intent(host.app, BuyTicketActivity.class)).get();
        list = host.view(buy, "listView");
        // Rows load asynchronously; more than one child means rows 0 and 1, both tapped by the
        // second test, exist.
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String name) {
        return ((TextView) host.view(buy, name)).getText().toString();
    }

    /**
     * Joins price, beans and count with spaces so one assert checks all three, e.g. "20.0 20 2".
     */
    private String total() {
        return text("really_price") + " " + text("really_bean") + " " + text("buy_number");
    }

    @Test
    public void aPageThatFailedOfflineIsAskedForAgainOnTheRetry() {
        // Adds nine vouchers, ids 4 to 12, named and priced from i, so there are more rows than
        // one page holds; the test expects 12 in all.
        for (int i = 4; i <= 12; i++) {
            State.Voucher voucher = new State.Voucher();
            voucher.id = "" + i;
            voucher.title = i + "0元商家券";
            voucher.summary = "全场通用";
            voucher.thumb = "http://api.example/images/ticket1.png";
            voucher.price = "" + i;
            voucher.coin = "0";
            voucher.free_coin = "0";
            voucher.start_time = "0";
            voucher.end_time = "0";
            voucher.content = "";
            host.server.state.vouchers.add(voucher);
        }
        // Started again after the vouchers are added, so the first request of this screen already
        // sees them.
        buy = host.<BuyTicketActivity>start(new Intent(host.app, BuyTicketActivity.class)).get();
        list = host.view(buy, "listView");
        final BaseQuickAdapter<?, ?> vouchers = (BaseQuickAdapter<?, ?>) list.getAdapter();
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first load stops at 10 rows, which leaves 2 of the 12 for the next page.
                return vouchers.getData().size() == 10;
            }
        });
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Scrolling to position 10, just past the loaded rows, asks for the next page while
        // offline; that request fails with the 网络未连接 (no network) toast.
        list.scrollToPosition(10);
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "网络未连接".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Position 10 is the row left by the failed load; tapping it once the network is back
        // requests the same page again, bringing the count to 12.
        host.tap(list.findViewHolderForAdapterPosition(10).itemView);
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vouchers.getData().size() == 12;
            }
        });
        assertEquals(12, vouchers.getData().size());
    }

    @Test
    public void choosesAVoucherAndHowManyAndGoesOnToPay() {
        assertEquals("10元商家券", ((TextView) list.getChildAt(0).findViewById(R.id.voucher_title)).getText().toString());
        assertEquals("49.9", ((TextView) list.getChildAt(1).findViewById(R.id.voucher_price)).getText().toString());
        host.tap(buy, "gotopay");
        // Paying before any voucher is picked is refused with a toast asking for one.
        assertEquals("请选择商家券", ShadowToast.getTextOfLatestToast());

        host.tap(list.getChildAt(0));
        host.tap(buy, "add");
        // Voucher 0 costs 10 with 10 beans; one tap of add makes the count 2, so 10 × 2 = 20.0 and
        // 20 beans.
        assertEquals("20.0 20 2", total());
        host.tap(list.getChildAt(1));
        // Picking another voucher resets the count to 1 and shows its own price 49.9 and 50 beans.
        assertEquals("49.9 50 1", total());
        host.tap(buy, "add");
        host.tap(buy, "add");
        host.tap(buy, "reduce");
        // Add, add, reduce takes the count from 1 to 2 (1+1+1−1): 49.9 × 2 = 99.8 and 50 × 2 = 100
        // beans.
        assertEquals("99.8 100 2", total());

        // voucher_detail opens a dialog with that voucher's price and text; dialog_sure closes it,
        // and the later asserts show the choice is unchanged.
        host.tap(list.getChildAt(1).findViewById(R.id.voucher_detail));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("售价: ¥49.9", ((TextView) detail.findViewById(R.id.voucher_money)).getText().toString());
        assertEquals("长期有效，送50拍币", ((TextView) detail.findViewById(R.id.dialog_content)).getText().toString().trim());
        host.tap(detail.findViewById(R.id.dialog_sure));

        host.tap(buy, "gotopay");
        BaseObject page = host.<BaseObject>follow().get();
        assertEquals("购劵支付", page.getIntent().getStringExtra("title"));
        // Gives the payment page time to load; it must show the chosen voucher, count 2 and the
        // same totals as this screen.
        host.run(1000);
        assertEquals("50元商家券", ((TextView) host.view(page, "voucher_title")).getText().toString());
        assertEquals("x 2", ((TextView) host.view(page, "voucher_number")).getText().toString());
        assertEquals("¥ 99.8", ((TextView) host.view(page, "voucher_price2")).getText().toString());
        assertEquals("100", ((TextView) host.view(page, "voucher_bean")).getText().toString());
        // pay_style_list is expected to hold four payment choices.
        assertEquals(4, ((ViewGroup) host.view(page, "pay_style_list")).getChildCount());
    }
}
