/*
 * Checks that the headlines page lists won deals, newest first. Two orders are put into the
 * in-process server's state before the main activity starts. The test then taps the headlines
 * entry on the home tab and follows the activity it opens. It waits for the newer deal's line with
 * its winner and price, then compares the two rows' positions on screen.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J58: the headlines (拍拍头条), the deals won, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Adds a won order for member id mid straight to the server's order list. The tests call it
     * before the activity starts, so the first fetch already sees the order.
     */
    private void won(int mid, String title, String price) {
        State.Order order = new State.Order();
        order.mid = mid;
        order.title = title;
        order.price = price;
        host.server.state.orders.add(order);
    }

    @Test
    public void theHeadlinesListTheDealsWonNewestFirst() {
        won(1, "智能手机 128G", "23.50");
        won(2, "电饭煲", "8.10");
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // Gives the main screen's start-up work 300 ms to settle before the home tab's headlines
        // entry is tapped.
        host.run(300);

        host.view(main, "topline_ll").performClick();
        final Activity headlines = host.follow().get();
        // The page loads asynchronously, so the test waits for the line of the later order (member
        // 2, price 8.10) before looking up any row.
        assertTrue(host.until(() -> host.text(headlines, "恭喜新手以¥8.10竞拍到电饭煲") != null));
        View older = host.text(headlines, "恭喜小拍以¥23.50竞拍到智能手机 128G");
        // A smaller getTop means higher on the screen. The order added first must therefore sit
        // below the one added second, which matches the "newest first" rule.
        assertTrue(older.getTop() > host.text(headlines, "电饭煲").getTop());
    }
}
