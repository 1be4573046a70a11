/*
 * Exercises the auction order screens: MainTab pages that list live auctions the member bids in
 * and orders won, paging and retry of their lists, their broadcast receivers, confirming receipt,
 * filtering by tab and the retry view without network. won adds orders straight to the server
 * state, while open or the mine tab's entry starts MainTab. shown, list, row and titles read the
 * page MainTab currently shows, through the tab field. rows and titles wait for a count through
 * host.until, and bid sends a join frame over a websocket of its own, as from another phone.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.adapt.listMineOrderAdapt;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.auction.AuctionOrderListData;
import com.android.paipaiguoji.server.State;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** J32 (my auction orders, live rows among them) and J34 (confirming that an order has come). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class Fragment_Mine_OrderTest {
    /**
     * Made new before each test and closed after it.
     */
    private Host host;
    /**
     * Set by each test to the MainTab it opened; shown and every helper built on it read it, so it
     * must be set before them.
     */
    private MainTab tab;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** An order of member 1 for a period of auction 1 won, at order_code. */
    private State.Order won(int id, int code) {
        State.Order order = new State.Order();
        order.id = id;
        order.mid = 1;
        order.auction_id = 1;
        order.period = String.valueOf(id);
        order.order_sn = "1_" + id;
        order.title = "智能手机 128G 第" + id + "期";
        order.thumb = "http://api.example/images/auction1.png";
        order.price = id + ".30";
        order.market_price = "3999.00";
        order.order_code = code;
        host.server.state.orders.add(order);
        return order;
    }

    /** MainTab opened at a tab of the auction orders, as the mine page's entries open it. */
    private MainTab open(int tab) {
        // tabsort_id picks the page of the ViewPager; the tests use 0, 2 and 4.
        Intent intent = new Intent(host.app, MainTab.class);
        intent.putExtra("tabsort_id", tab);
        intent.putExtra("tabsort_type", 4);
        return host.<MainTab>start(intent).get();
    }

    /** The view named name of the page that MainTab shows. */
    private View shown(String name) {
        // The ViewPager keeps neighbouring pages alive, so the page taken is the one with the user
        // visible hint and a view; null when none has one yet, which rows and titles allow for.
        for (Fragment page : tab.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView().findViewById(host.app.getResources().getIdentifier(name, "id", host.app.getPackageName()));
            }
        }
        return null;
    }

    private RecyclerView list() {
        return (RecyclerView) shown("listView");
    }

    private String row(int position) {
        // getChildAt counts laid-out children, not adapter positions, so row(n) is the nth item
        // only while the list sits at its top.
        View row = list().getChildAt(position);
        // Title, price and status joined by single spaces, the form the assertions compare.
        return ((TextView) row.findViewById(R.id.item_list_mine_order_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_list_mine_order_price)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_list_mine_order_status)).getText();
    }

    private boolean rows(final int count) {
        return host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least count children, so extra rows laid out beyond count still pass.
                return list() != null && list().getChildCount() >= count;
            }
        });
    }

    /** The titles of the rows of the list shown, live auctions and orders. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, which holds items not yet laid out, so the count does not
        // depend on scrolling.
        for (AuctionOrderListData.DataBean.ListBean item : ((listMineOrderAdapt) list().getAdapter()).getData()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private boolean titles(final int count) {
        return host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly count, so an item loaded twice or a page skipped fails the wait.
                return list() != null && titles().size() == count;
            }
        });
    }

    /** Whether the footer of the list shown tells that the page it asked for failed. */
    private boolean loadMoreFailed() {
        return host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer is the last adapter item; null while it is not laid out.
                RecyclerView.ViewHolder footer = list().findViewHolderForAdapterPosition(list().getAdapter().getItemCount() - 1);
                return footer != null && footer.itemView.findViewById(R.id.load_more_load_fail_view).isShown();
            }
        });
    }

    /** The main screen, on its mine tab. */
    private MainActivity mine() {
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // run(500) gives the main screen time before the tab is tapped.
        host.run(500);
        host.tap(main, "mian_tab_rl_4");
        host.run(300);
        return main;
    }

    /** A bid of member on auction, from a phone of its own. */
    private void bid(int auction, State.Member member) {
        // The frame carries the auction id, the member's uid and the token the server state holds
        // for that member.
        String frame = "{\"type\":\"join_auction\",\"id\":" + auction + ",\"mid\":" + member.uid + ",\"token\":\"" + member.token + "\"}";
        // The server address with http turned into ws gives the websocket URL; the listener does
        // nothing, as only the send matters.
        WebSocket phone = new OkHttpClient().newWebSocket(new Request.Builder().url(host.server.address().replace("http", "ws")).build(),
                new WebSocketListener() {
                });
        // OkHttp queues the frame until the socket opens, so the send need not wait for the
        // handshake.
        phone.send(frame);
    }

    @Test
    public void listsTheLiveAuctionsAndTheOrdersWon() {
        host.logIn("13800000001", "123456");
        won(1, 1);
        won(2, 4);
        MainActivity main = mine();
        // A fresh period of auction 1, with time enough between bids for the test, which member 1
        // takes part in by a bid.
        final State state = host.server.state;
        state.auction("1").per_countdown = 60;
        host.server.advance(35);
        host.server.advance(5);
        bid(1, state.member("1"));
        // Waits for the server to have a top bidder on auction 1 before the list is opened, so the
        // live row shows one.
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.auction("1").top != null;
            }
        });

        host.tap(main, "mine_auction_all");
        tab = host.<MainTab>follow().get();
        // Three rows: the live auction first, then the orders, higher id first.
        rows(3);
        assertEquals("智能手机 128G 当前价￥0.10 ID: 小拍", row(0));
        assertEquals("智能手机 128G 第2期 成交价￥2.30 待收货", row(1));
        assertEquals("智能手机 128G 第1期 成交价￥1.30 待付款", row(2));
        // The action button follows the status: 确认收货 for code 4, 去付款 for code 1.
        assertEquals("确认收货", ((TextView) list().getChildAt(1).findViewById(R.id.waiting_topay_tv)).getText().toString());
        assertEquals("去付款", ((TextView) list().getChildAt(2).findViewById(R.id.waiting_topay_tv)).getText().toString());

        // Another member outbids: the live row follows.
        state.member("2").token = "phone2";
        bid(1, state.member("2"));
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(0).endsWith("ID: 新手");
            }
        });
        // The live row's price and bidder change with the second bid, without the list being
        // opened again.
        assertEquals("智能手机 128G 当前价￥0.2 ID: 新手", row(0));
    }

    @Test
    public void theLiveAuctionsPageOnIntoTheOrdersWithNoneSkippedAndNoJumpToTheTop() {
        host.logIn("13800000001", "123456");
        State state = host.server.state;
        // The server's auctions are changed under its lock.
        synchronized (host.server) {
            // Auctions 5 to 11 in a period as auction 1's; member 1 signed up to all eleven.
            for (int id = 5; id <= 11; id++) {
                // Each copy comes from a Gson round trip of auction 1, so it has the same period
                // and timing but shares no object with it.
                State.Auction auction = new Gson().fromJson(new Gson().toJson(state.auction("1")), State.Auction.class);
                auction.id = id;
                auction.title = "拍品" + id;
                state.auctions.add(auction);
            }
            for (State.Auction auction : state.auctions) {
                auction.signups.add(1);
            }
        }
        for (int id = 1; id <= 15; id++) {
            // Fifteen orders at code 1; at ten a page they come as ten, then five.
            won(id, 1);
        }
        host.tap(mine(), "mine_auction_all");
        tab = host.<MainTab>follow().get();

        // 全部: ten live auctions, then the eleventh and the orders, ten a page, each once and in place.
        assertTrue(titles(10));
        list().scrollToPosition(10);
        // Scrolling to 10 loads the next page: eleven live auctions and the first ten orders make
        // 21, with 拍品11 at index 10 and the newest order, period 15, at 11.
        assertTrue(titles(21));
        assertEquals("拍品11", titles().get(10));
        assertEquals("智能手机 128G 第15期", titles().get(11));
        // The first visible item is past 0 after the page comes in, so the list did not jump back
        // to its top.
        assertTrue(((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // The server does not answer, then the network is gone: the footer asks for the same page again.
        String server = System.getProperty(MyApp.SERVER);
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        // Position 21 is the footer, right after the 21 titles.
        list().scrollToPosition(21);
        assertTrue(loadMoreFailed());
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.tap(list().findViewHolderForAdapterPosition(21).itemView);
        assertTrue(loadMoreFailed());
        System.setProperty(MyApp.SERVER, server);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.tap(list().findViewHolderForAdapterPosition(21).itemView);
        // The page asked again brings the last five orders, 21 + 5 = 26, ending with period 1 at
        // index 25.
        assertTrue(titles(26));
        assertEquals("智能手机 128G 第1期", titles().get(25));

        // A pull starts again with the live auctions.
        list().scrollToPosition(0);
        host.run(100);
        // The pull starts over from the first page: ten live auctions, then 21 after the next
        // page, as before.
        host.pull(shown("swipe_refresh_layout"), 1200);
        assertTrue(titles(10));
        list().scrollToPosition(10);
        assertTrue(titles(21));
        assertEquals("拍品11", titles().get(10));

        // 正在拍: the second page comes under the first.
        ((ViewPager) host.view(tab, "sort_viewpager")).setCurrentItem(1);
        // run(300) gives the page time before its list is read.
        host.run(300);
        assertTrue(titles(10));
        list().scrollToPosition(10);
        // This page holds live auctions only, so its second page adds just the eleventh: 10 + 1 =
        // 11.
        assertTrue(titles(11));
        assertEquals("智能手机 128G", titles().get(0));
        assertEquals("拍品11", titles().get(10));
    }

    @Test
    public void aPageMadeAgainKeepsItsOneReceiver() {
        host.logIn("13800000001", "123456");
        tab = open(0);
        ViewPager pager = host.view(tab, "sort_viewpager");
        // Jumps to the last page and back to the first without animation, then counts the
        // receivers.
        pager.setCurrentItem(4, false);
        host.run(300);
        pager.setCurrentItem(0, false);
        host.run(300);
        // 全部 and 正在拍 take the live auctions, one receiver each.
        int receivers = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(host.app).getRegisteredReceivers()) {
            // A receiver counts when its class is nested in Fragment_Mine_Order, found by that
            // name plus '$'.
            if (wrapper.getBroadcastReceiver().getClass().getName().startsWith(Fragment_Mine_Order.class.getName() + "$")) {
                receivers++;
            }
        }
        // Two: one for 全部 and one for 正在拍, also after the first page was left and shown again.
        assertEquals(2, receivers);
    }

    @Test
    public void theOrdersAskForALogIn() {
        // With no login, the entry starts LoginActivity instead of the orders.
        host.tap(mine(), "mine_auction_all");
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmsThatAnOrderHasComeThenOffersToShareIt() {
        host.logIn("13800000001", "123456");
        won(1, 1);
        won(2, 4);
        tab = open(2);
        // Tab 2 shows both orders; row 0 is order 2 at code 4, whose button confirms receipt.
        rows(2);
        host.tap(list().getChildAt(0).findViewById(R.id.waiting_topay_tv));
        host.run(500);

        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // The order confirmed, at index 1 of the server's orders, now has code 5; the share screen
        // that follows gets need_id 2, its id.
        assertEquals(5, host.server.state.orders.get(1).order_code);
        Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BaseObject.class.getName(), share.getComponent().getClassName());
        assertEquals("晒单 2", share.getStringExtra("title") + " " + share.getStringExtra("need_id"));
    }

    @Test
    public void aTabShowsItsOrdersOrElseTheNoDataView() {
        host.logIn("13800000001", "123456");
        won(1, 1);
        won(2, 4);
        // Tab 4 lists only order 1 at code 1; order 2 at code 4 is not on it.
        tab = open(4);
        rows(1);
        assertEquals("智能手机 128G 第1期 成交价￥1.30 待付款", row(0));

        // 待开拍: no order waits for its period to start.
        ((ViewPager) host.view(tab, "sort_viewpager")).setCurrentItem(3);
        // Page 3 has no order, so its no_data view shows.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown("no_data").getVisibility() == View.VISIBLE;
            }
        }));
    }

    @Test
    public void withoutANetworkOffersToTryAgain() {
        host.logIn("13800000001", "123456");
        won(1, 1);
        ConnectivityManager manager = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Taken away before the screen opens, so the page shows its retry view instead of a list.
        connectivity.setActiveNetworkInfo(null);
        tab = open(2);
        assertEquals(View.VISIBLE, host.view(tab, "click_resetnetwork").getVisibility());

        connectivity.setActiveNetworkInfo(network);
        // With the network back, the retry button loads the page and hides the view.
        host.tap(tab, "click_resetnetwork_refresh");
        rows(1);
        assertEquals(View.GONE, host.view(tab, "click_resetnetwork").getVisibility());
        assertEquals("智能手机 128G 第1期 成交价￥1.30 待付款", row(0));
    }
}
