/*
 * Tests the auction tab of the main activity against the in-process server. That tab is the
 * fragment tagged "TAG2", with a category list on one side and an auction list on the other. Every
 * helper finds its views through that fragment. So open() must run first, and the helpers must
 * tolerate a null view while the tab is still being built. The tests cover: filtering by category
 * and by the huipai room; a bid placed from a row and a rival's bid seen from a second client; the
 * logged-out redirect; a period that restarts at once; and a tab whose view is recreated.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** J16, and the bids from its rows (J18). */
@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Starts the main activity, switches to the second tab and blocks until the phone row offers a
     * bid. Every test relies on this to know the first list load has arrived.
     */
    private void open() {
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        host.run(500);
        main.onTabClicked(host.view(main, "mian_tab_rl_2"));
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
    }

    /** The view of the auction tab whose id is id, or null before the tab shows. */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // Looks the tab up by the "TAG2" tag each time rather than keeping a reference. A detach
        // and attach replaces the fragment's view, and a kept reference would point at the old
        // one.
        android.support.v4.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("TAG2");
        return tab == null || tab.getView() == null ? null : (V) tab.getView().findViewById(id);
    }

    /** The row of the auction list whose title is title, or null. */
    private View row(String title) {
        ViewGroup list = view(R.id.listView);
        // The list != null check stops the loop before the tab's view exists, so the method
        // returns null instead of throwing.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.item_grid_detail_like_title))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs until the list shows count rows. */
    private void rows(final int count) {
        // Asserts, with the expected count in the message, that the list reaches exactly count
        // children. Passing the check once is enough.
        assertTrue(count + " rows", host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.listView) != null && ((ViewGroup) view(R.id.listView)).getChildCount() == count;
            }
        }));
    }

    /**
     * Throws if the view holds no child with that id. Callers pass only rows or items that have
     * it.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs until the row titled title shows text in its view id. */
    private void shows(final String title, final int id, final String text) {
        // Re-reads the row on every poll, because the list adapter can replace row views between
        // checks.
        boolean shown = host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(title) != null && text.equals(text(row(title), id));
            }
        });
        // On failure, the message reports what the row showed at that moment, or "nothing" if the
        // row was absent.
        assertTrue(title + " shows " + text + ", not " + (row(title) == null ? "nothing" : text(row(title), id)), shown);
    }

    /**
     * Waits until the category list has built a child at position. Then it clicks that child,
     * passing position as both the position and the item id.
     */
    private void tapCategory(final int position) {
        final ListView categories = view(R.id.sort_listview);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return categories.getChildCount() > position;
            }
        }));
        categories.performItemClick(categories.getChildAt(position), position, position);
    }

    @Test
    public void listsTheAuctionsOfACategoryAndRoom() {
        host.logIn("13800000001", "123456");
        open();
        // With no filter, two auctions are listed: the phone one ready for bids and the air
        // purifier one not yet started.
        rows(2);
        assertEquals("即将开始", text(row("空气净化器"), R.id.rightnow_openteam));
        final ListView categories = view(R.id.sort_listview);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The category list holds four entries. Index 0 is the all-goods entry, and index
                // 2 is the home-appliance entry used below.
                return categories.getChildCount() == 4;
            }
        }));
        assertEquals("全部商品", text(categories.getChildAt(0), R.id.tv));
        assertEquals("家用电器", text(categories.getChildAt(2), R.id.tv));

        // Picking home appliances narrows the list to the single purifier row and copies the
        // category name into the tab's title.
        tapCategory(2);
        rows(1);
        shows("空气净化器", R.id.rightnow_openteam, "即将开始");
        assertEquals("家用电器", ((TextView) view(R.id.main_top_title)).getText().toString());

        // Switching to the huipai room lists only its sign-up auction. Its price line shows a
        // sign-up count out of five instead of a price.
        view(R.id.huipai).performClick();
        shows("电饭煲（新手报名）", R.id.rightnow_openteam, "出价");
        rows(1);
        assertEquals("报名人数: 0/5", text(row("电饭煲（新手报名）"), R.id.item_rightnow_price));
    }

    @Test
    public void aBidFromARowShowsTheNewPriceAndBidderThereAndOnOtherClients() throws Exception {
        host.logIn("13800000001", "123456");
        open();
        // The countdown text is a plain integer. After 2.5 s of run time it must differ, which
        // shows the rows tick on their own without a reload.
        int left = Integer.parseInt(text(row("智能手机 128G"), R.id.kill_millsecond));
        host.run(2500);
        assertTrue(Integer.parseInt(text(row("智能手机 128G"), R.id.kill_millsecond)) != left);

        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");
        assertEquals("ID: 小拍", text(row("智能手机 128G"), R.id.item_rightnow_default));
        assertEquals("当前价￥0.1", text(row("智能手机 128G"), R.id.item_rightnow_price88));
        // The one bid leaves member 1 with 99 coins on the server.
        assertEquals(99, host.server.state.member("1").coin);

        // A second member bids once from another client. The row then shows that member as top
        // bidder, offers a bid again, and the price steps from 0.1 to 0.2.
        host.bidAs("13800000002", "654321", 1);
        shows("智能手机 128G", R.id.item_rightnow_default, "ID: 新手");
        assertEquals("出价", text(row("智能手机 128G"), R.id.rightnow_openteam));
        assertEquals("当前价￥0.2", text(row("智能手机 128G"), R.id.item_rightnow_price88));
    }

    @Test
    public void anEmptyCategoryShowsTheNoDataViewAndLoggedOutARowAsksForTheLogIn() {
        open();
        // Logged out, the bid button starts the log-in activity instead of bidding.
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

        // Category 3 has no auctions, so the tab shows its no-data view and takes that category's
        // name as its title.
        tapCategory(3);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.no_data).getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals("美食生活", ((TextView) view(R.id.main_top_title)).getText().toString());
    }

    @Test
    public void aPeriodWhoseNextStartsAtOnceReloadsTheRows() {
        // A zero interval means the next period of auction 1 begins as soon as the current one
        // ends.
        host.server.state.auction("1").period_interval = 0;
        host.logIn("13800000001", "123456");
        open();
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");
        // Advances past the period's end, which should make the tab fetch the list again.
        host.advance(30);
        // The reloaded list comes late, as over a slow network: the rows count down meanwhile.
        synchronized (host.server) {
            host.run(1500);
        }
        // Once the lock is released, the reloaded list must again hold both rows. The phone row
        // must be back to offering a bid for the new period.
        rows(2);
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
    }

    @Test
    public void aViewMadeAgainForTheTabShowsItsRows() {
        open();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment tab = fm.findFragmentByTag("TAG2");
        // Detaching and re-attaching with commitNow runs both steps synchronously. The fragment's
        // view is rebuilt, and the new view must load its rows again.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        rows(2);
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
    }
}
