/*
 * Drives MainTab through the test Host, whose setUp logs member 13800000001 in before any screen
 * starts. The first test switches MainActivity to its fourth tab and opens three list pages from
 * it, checking each title and empty-state text. It then opens the shop orders list directly and
 * uses its tab panel to change the ViewPager page. The second test uses the shadow
 * ConnectivityManager to show the retry view offline, then the loaded list once a network is back.
 */
package com.android.paipaiguoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J61: the Mine tab's favourites, coupons and shares, and the panel of a list's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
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

    @Test
    public void favouritesCouponsAndSharesHaveNoListAndTheTabPanelJumpsToATab() {
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // mian_tab_rl_4 is the Mine tab; onTabClicked is called directly, and run(300) lets the
        // switch settle before its entries are looked up by id.
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        host.run(300);
        // The three arrays are read in step: entry i must open a page titled titles[i] that shows
        // the empty-state text empty[i].
        String[] entries = {"mine_collect", "mine_coupon", "mine_share_bill"};
        String[] titles = {"我的收藏", "优惠券", "晒单"};
        String[] empty = {"暂无收藏", "暂无优惠券", "暂无晒单"};
        for (int i = 0; i < entries.length; i++) {
            host.view(main, entries[i]).performClick();
            MainTab list = host.<MainTab>follow().get();
            assertNotNull(host.text(list, titles[i]));
            assertNotNull(host.text(list, empty[i]));
            // Closes the list before the next entry is clicked, so each turn of the loop starts
            // from MainActivity again.
            list.finish();
            host.run(100);
        }

        // As Fragment4's mine_directbuy_order opens the shop orders.
        Intent intent = new Intent(host.app, MainTab.class);
        // tabsort_id 0 opens the list on its first tab; tabsort_type 8 selects the shop orders,
        // whose tabs the panel below lists.
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 8);
        MainTab orders = host.<MainTab>start(intent).get();
        host.view(orders, "sort_list").performClick();
        host.run(100);
        assertTrue(host.view(orders, "pop_sort").isShown());
        GridView panel = host.view(orders, "gridView_sort");
        // Child 3 of the grid is the fourth tab, 待收货 (awaiting receipt); grid positions match
        // pager pages, so clicking it should show page 3 and close the panel.
        assertEquals("待收货", ((TextView) panel.getChildAt(3)).getText().toString());
        panel.performItemClick(panel.getChildAt(3), 3, 3);
        host.run(500);
        assertEquals(3, ((ViewPager) host.view(orders, "sort_viewpager")).getCurrentItem());
        assertFalse(host.view(orders, "pop_sort").isShown());
    }

    @Test
    public void offlineTheRetryViewShowsAndTheListsComeOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before MainTab starts, so its
        // first load fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(host.app, MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 5);
        final MainTab teams = host.<MainTab>start(intent).get();
        assertTrue(host.view(teams, "click_resetnetwork").isShown());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.tap(teams, "click_resetnetwork_refresh");
        // The reload answers asynchronously, so until waits for the row 蓝牙耳机, and assertTrue fails
        // if it never appears.
        assertTrue(host.until(() -> host.text(teams, "蓝牙耳机") != null));
        assertFalse(host.view(teams, "click_resetnetwork").isShown());
    }
}
