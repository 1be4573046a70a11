package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J15, and the bids, sign-ups, results and coin prompts of the home's live auctions (J18, J20, J22, J24). */
@RunWith(RobolectricTestRunner.class)
public class Fragment11Test {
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

    private void open(String account, String password) {
        host.logIn(account, password);
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
    }

    /** The row of the home list whose title is title, or null. */
    private View row(String title) {
        ViewGroup grid = host.view(main, "detail_like_grid1");
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(text(grid.getChildAt(i), R.id.item_grid_detail_like_title))) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs until the row titled title shows text in its view id. */
    private void shows(final String title, final int id, final String text) {
        boolean shown = host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(title) != null && text.equals(text(row(title), id));
            }
        });
        assertTrue(title + " shows " + text + ", not " + (row(title) == null ? "nothing" : text(row(title), id)), shown);
    }

    @Test
    public void showsTheRoomsTheBalancesTheTickerAndCountsDown() throws Exception {
        open("13800000001", "123456");

        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "100".equals(((TextView) host.view(main, "ff_money_auction")).getText().toString());
            }
        }));
        assertEquals("20", ((TextView) host.view(main, "ff_money_sending")).getText().toString());
        assertEquals("50", ((TextView) host.view(main, "mymoney")).getText().toString());
        assertEquals("即将开始", text(row("空气净化器"), R.id.rightnow_openteam));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PagerAdapter banner = ((ViewPager) host.view(main, "bannerpager_fragment")).getAdapter();
                return banner != null && banner.getCount() == 2;
            }
        }));
        int left = Integer.parseInt(text(row("智能手机 128G"), R.id.kill_second));
        host.run(1500);
        assertTrue(Integer.parseInt(text(row("智能手机 128G"), R.id.kill_second)) < left);

        host.pull(host.view(main, "swipe_refresh_layout"), -600);
        host.run(1000);
        assertEquals(2, ((ViewGroup) host.view(main, "detail_like_grid1")).getChildCount());

        host.view(main, "newerprefecture_lt").performClick();
        shows("蓝牙耳机（新手报名）", R.id.item_rightnow_price, "报名人数: 0/10");
        shows("电饭煲（新手报名）", R.id.item_rightnow_price, "报名人数: 0/5");
        assertEquals("起拍价:￥0.00", text(row("电饭煲（新手报名）"), R.id.item_rightnow_default));
        assertEquals(null, row("智能手机 128G"));

        host.view(main, "mine_auction_lt").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.view(main, "no_data").getVisibility() == View.VISIBLE;
            }
        }));
    }

    @Test
    public void aBidTakesTheFeeAndEveryClientSeesTheNewPriceAndBidder() throws Exception {
        open("13800000001", "123456");

        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");
        assertEquals("ID: 小拍", text(row("智能手机 128G"), R.id.item_lastperiod_person));
        assertEquals("当前价: ￥0.1", text(row("智能手机 128G"), R.id.item_rightnow_price));
        assertEquals("99", ((TextView) host.view(main, "ff_money_auction")).getText().toString());
        assertEquals(99, host.server.state.member("1").coin);

        host.bidAs("13800000002", "654321", 1);
        shows("智能手机 128G", R.id.item_lastperiod_person, "ID: 新手");
        assertEquals("当前价: ￥0.2", text(row("智能手机 128G"), R.id.item_rightnow_price));
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");

        host.view(main, "mine_auction_lt").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) host.view(main, "detail_like_grid1")).getChildCount() == 1;
            }
        }));
        shows("智能手机 128G", R.id.item_rightnow_default, "ID: 新手");
    }

    @Test
    public void aSignUpAuctionAsksForTheSignUpThenTakesTheBid() throws Exception {
        open("13800000001", "123456");
        host.view(main, "newerprefecture_lt").performClick();
        shows("蓝牙耳机（新手报名）", R.id.rightnow_openteam, "出价");

        row("蓝牙耳机（新手报名）").findViewById(R.id.rightnow_openteam).performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        }));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rule.findViewById(R.id.dialog_content)).getText().toString().contains("本场需先报名，每期限10人。"));
        rule.findViewById(R.id.dialog_yes).performClick();
        shows("蓝牙耳机（新手报名）", R.id.item_lastperiod_person, "ID: 小拍");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.state.auction("3").signups.size());
        assertEquals(19, host.server.state.member("1").free_coin);
    }

    @Test
    public void underTenCoinsAfterABidTheRechargePromptLeadsToTheVouchers() throws Exception {
        open("13800000002", "654321");
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您的拍币少于10个！", ((TextView) prompt.findViewById(R.id.dialog_content)).getText().toString());
        prompt.findViewById(R.id.dialog_sure).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", host.app.getSharedPreferences("have_consumered_money", 0).getString("detailid11", null));
    }

    @Test
    public void withoutCoinsTheBidIsRefusedWithTheRechargePrompt() throws Exception {
        host.server.state.member("2").coin = 0;
        open("13800000002", "654321");
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        }));

        assertEquals("您的拍币不足", ShadowToast.getTextOfLatestToast());
        assertEquals("您的拍币不足!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("出价", text(row("智能手机 128G"), R.id.rightnow_openteam));
    }

    @Test
    public void thePeriodEndsTheWinnerIsToldAndTheRowMovesToTheNextPeriod() throws Exception {
        host.server.state.auction("1").safe_price = 0.1;
        open("13800000001", "123456");
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");

        host.advance(30);
        shows("智能手机 128G", R.id.rightnow_openteam, "即将开始");
        AlertDialog won = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，获得智能手机 128G\n马上领取吗？", ((TextView) won.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("当前价: ￥0.00", text(row("智能手机 128G"), R.id.item_rightnow_price));
        assertEquals("近期成交价:￥0.1", text(row("智能手机 128G"), R.id.item_rightnow_default));
        won.findViewById(R.id.dialog_sure).performClick();
        Intent orders = shadowOf(host.app).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("tabsort_id", 0));
        assertEquals(4, orders.getIntExtra("tabsort_type", 0));

        host.run(5000);
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
        host.view(main, "scroll").scrollTo(0, 0);
        host.pull(host.view(main, "swipe_refresh_layout"), 600);
        assertTrue(ticker() + " " + ShadowToast.getTextOfLatestToast(), host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ticker().contains("恭喜小拍以¥0.10竞拍到智能手机 128G");
            }
        }));
    }

    @Test
    public void belowTheSafePriceTheTopBidderIsToldTheFeesCameBack() {
        open("13800000001", "123456");
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "你已最高");

        host.advance(30);
        shows("智能手机 128G", R.id.rightnow_openteam, "即将开始");
        assertEquals("很遗憾!，智能手机 128G\n商品的当前价未到保底价，竞拍不成功，已返还参与费用",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fdialog_content)).getText().toString());
        assertEquals(100, host.server.state.member("1").coin);
        assertTrue(host.server.state.orders.isEmpty());
    }

    /** The lines that the headline ticker shows in turn (Robolectric's ViewAnimator keeps its own count of the shown one). */
    private String ticker() {
        ViewGroup ticker = host.view(main, "auction_topline_tv");
        return ((TextView) ticker.getChildAt(0)).getText() + "\n" + ((TextView) ticker.getChildAt(1)).getText();
    }

    @Test
    public void loggedOutTheRowsAndMyAuctionsAskForTheLogInAndBackLoggedInARowNobodyBidOnIsOpen() {
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
        assertEquals("0", ((TextView) host.view(main, "ff_money_auction")).getText().toString());

        host.view(main, "mine_auction_lt").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        row("智能手机 128G").findViewById(R.id.rightnow_openteam).performClick();
        host.logIn(host.<LoginActivity>follow().get(), "13800000001", "123456");
        assertTrue(host.until(() -> host.top() == main
                && "100".equals(((TextView) host.view(main, "ff_money_auction")).getText().toString())));
        host.run(500);
        assertEquals("出价", text(row("智能手机 128G"), R.id.rightnow_openteam));
    }

    @Test
    public void offlineTheHomeShowsTheRetryViewWhichLoadsTheListOnceOnline() {
        ConnectivityManager network = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        host.run(1000);
        assertEquals(View.VISIBLE, host.view(main, "click_resetnetwork").getVisibility());
        host.pull(host.view(main, "swipe_refresh_layout"), 600);
        assertEquals("网络连接出现异常", ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(online);
        host.view(main, "click_resetnetwork_refresh").performClick();
        shows("智能手机 128G", R.id.rightnow_openteam, "出价");
        assertEquals(View.GONE, host.view(main, "click_resetnetwork").getVisibility());
    }
}
