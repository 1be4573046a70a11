/*
 * Tests the coin ledger opened from the Mine tab and directly through BaseObject under 余额明细. The
 * balances come from the extras or the Mine tab, and the income and expense tabs page through the
 * server's coin logs. It checks the entries after a bid that was refunded, the full-page retry
 * view when offline, and that a failed load-more keeps its footer and fetches the same page again.
 * setUp logs in a member before each test, and loadMoreFailed waits for the footer's failure view.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

/** J46: the bid-coin ledger (余额明细) and its income and expense tabs. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_Coin_DetailTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(android.app.Activity activity, String name) {
        return ((TextView) host.view(activity, name)).getText().toString();
    }

    @Test
    public void theMineTabsCoinsOpenTheLedger() throws Exception {
        // A bid of auction 1 (1 拍币) in a period that ends below the safe price: the fee comes back.
        host.bidAs("13800000001", "123456", 1);
        // Moving the server on lets the auction period end, which leads to the refund rows checked
        // below.
        host.server.advance(31);
        // Logging in again is done after the bid, and before the main screen opens.
        host.logIn("13800000001", "123456");
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // mian_tab_rl_4 is the fourth tab of the main screen, and it shows its fragment under the
        // tag TAG4.
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        host.run(300);
        View mine = main.getSupportFragmentManager().findFragmentByTag("TAG4").getView();
        assertTrue(host.until(() -> ((TextView) host.view(mine, "money_auction")).getText().toString().equals("100")));
        host.tap(host.view(mine, "ll_coin"));
        BaseObject ledger = host.<BaseObject>follow().get();

        assertEquals("100", text(ledger, "coin"));
        assertEquals("20", text(ledger, "free_coin"));
        // The total is the sum of the two balances: 100 coins plus 20 free coins gives 120.
        assertEquals("120", text(ledger, "total_coin"));
        View pages = host.view(ledger, "viewpager");
        assertTrue(host.until(() -> host.texts(pages).contains("充值赠送")));
        assertTrue(host.texts(pages).contains("100拍币"));
        assertTrue(host.texts(pages).contains("20赠币"));
        assertFalse(host.texts(pages).contains("竞拍出价"));
        // Refunds come as income rows, so the bid itself is absent from this tab.
        assertEquals(2, Collections.frequency(host.texts(pages), "竞拍未中返还"));
        assertTrue(host.texts(pages).contains("1拍币"));

        host.tap(ledger, "rl_tab_coin_expenditure");
        assertTrue(host.until(() -> host.texts(pages).contains("竞拍出价")));
        assertTrue(host.texts(pages).contains("-3拍币"));
        assertTrue(host.texts(pages).contains("-1拍币"));
        // The expense tab holds the two bids, of 3 coins and of 1 coin.
        assertEquals(2, Collections.frequency(host.texts(pages), "竞拍出价"));
    }

    @Test
    public void offlineShowsTheRetryViewThatLoadsOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BaseObject ledger = host.<BaseObject>start(new Intent(host.app, BaseObject.class)
                .putExtra("title", "余额明细").putExtra("coin_num", "100").putExtra("free_coin_num", "20")).get();
        host.run(300);
        // Each tab's page is a child of the ViewPager, and the first page is the income tab.
        View page = ((ViewPager) host.view(ledger, "viewpager")).getChildAt(0);
        assertEquals(View.VISIBLE, host.view(page, "click_resetnetwork").getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The network reports connected again, so a tap on refresh loads the page and hides the
        // retry view.
        host.tap(host.view(page, "click_resetnetwork_refresh"));
        assertTrue(host.until(() -> host.texts(page).contains("充值")));
        assertEquals(View.GONE, host.view(page, "click_resetnetwork").getVisibility());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // Ten extra income logs ensure the list holds more than one page.
        for (int i = 1; i <= 10; i++) {
            State.CoinLog log = new State.CoinLog();
            log.uid = 1;
            log.remark = "第" + i + "次充值";
            log.c_time = "2024-05-03 10:00:00";
            log.amount = 10;
            log.type = "0";
            host.server.state.coin_logs.add(log);
        }
        BaseObject ledger = host.<BaseObject>start(new Intent(host.app, BaseObject.class)
                .putExtra("title", "余额明细").putExtra("coin_num", "100").putExtra("free_coin_num", "20")).get();
        View page = ((ViewPager) host.view(ledger, "viewpager")).getChildAt(0);
        RecyclerView list = host.view(page, "listView");
        // Eleven rows is a first page of ten logs plus the footer row.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 11));

        // The server does not answer, then the network is gone: each time the footer offers to try again.
        String server = System.getProperty(MyApp.SERVER);
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        list.scrollToPosition(10);
        assertTrue(loadMoreFailed(list));
        // A failed load-more must not show the full-page retry view.
        assertEquals(View.GONE, host.view(page, "click_resetnetwork").getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Tapping the footer at position 10 retries the page, and with the network gone it fails
        // again.
        host.tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertTrue(loadMoreFailed(list));

        System.setProperty(MyApp.SERVER, server);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.tap(list.findViewHolderForAdapterPosition(10).itemView);
        // Fourteen rows means the same second page came back this time, with the footer still
        // last.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 14));
    }

    /** Whether the footer of list shows that the page it asked for failed. */
    private boolean loadMoreFailed(RecyclerView list) {
        return host.until(() -> {
            // The footer is the last adapter position. It is null until that row is laid out, so
            // the condition stays false until then.
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return footer != null && footer.itemView.findViewById(R.id.load_more_load_fail_view).isShown();
        });
    }
}
