/*
 * Tests the goods detail screen under Robolectric through a Host that each test gets fresh and
 * closes afterwards, whose server state the tests set up and check. Most tests log in, then open()
 * starts the main screen, waits for the home grid, clicks the row with the wanted title and takes
 * the detail the click started. They then tap views found by resource name and wait with
 * host.until for texts, bid rows, toasts or dialogs. The text, shows and bids helpers read the
 * detail field, so they only work once open() or a direct start has set it.
 */
package com.android.paipaiguoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/** J17 and what starts from it: bids (J18), auto-bids (J19), sign-ups (J20), the reminder (J21), the side pages (J23). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    /**
     * Per-test harness: starts activities, finds views by name, runs the clock and reaches the
     * server state.
     */
    private Host host;
    private MainActivity main;
    /**
     * Set by open() or by a test that starts the detail itself; the helpers read it.
     */
    private GoodsDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // A fresh Host for every test; tests change host.server.state before opening a detail,
        // such as an auction's safe_price or a member's coin.
        host = new Host();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        host.close();
    }

    /** Opens the detail of the home row titled title, in the room that the home's tab roomTab shows (null: the first). */
    private void open(String roomTab, final String title) {
        // The home grid fills only once its data arrives, hence the wait that follows.
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        final GridView grid = host.view(main, "detail_like_grid1");
        // Waits for the home's first rows before any room tab is clicked.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        }));
        if (roomTab != null) {
            // roomTab names a view of the main screen, for example "newerprefecture_lt" for the
            // sign-up room.
            host.view(main, roomTab).performClick();
        }
        // After a tab click the grid may still show the old room's rows, so this waits until the
        // title appears.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return position(grid, title) >= 0;
            }
        }));
        // Looked up again, since the grid's children can change between the wait and the click.
        int position = position(grid, title);
        // The index counts shown children, which equals the adapter position only while the grid
        // is unscrolled, as it is here.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // follow() hands back the activity that the row click started.
        detail = host.<GoodsDetailActivity>follow().get();
        // Confirms the detail opened on the wanted goods.
        shows("product_name", title);
    }

    /**
     * Index of the first shown child whose title text equals title, or -1; rows outside the grid's
     * children are never found.
     */
    private static int position(GridView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.item_grid_detail_like_title)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private String text(String name) {
        // name must be the resource name of a TextView in the detail.
        return ((TextView) host.view(detail, name)).getText().toString();
    }

    /** Runs until the detail's view name shows text. */
    private void shows(final String name, final String text) {
        // until gives false if the text never arrives, and the assertion then reports the text
        // seen at that point.
        boolean shown = host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(name));
            }
        });
        assertTrue(name + " shows " + text + ", not " + text(name), shown);
    }

    /** The texts of view id in the rows of the last bids. */
    private String bids(int id) {
        // Rows of the latest bids, newest first: two bids of 0.10 and 0.20 read "¥0.20 ¥0.10".
        ViewGroup rows = host.view(detail, "detail_grid_sort");
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's text followed by a space; the trim drops the last one, so no rows give
            // "".
            texts.append(((TextView) rows.getChildAt(i).findViewById(id)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void showsTheAuctionLiveThenItsEndAndItsPastDeals() throws Exception {
        // Set before the detail opens; the test then expects it as the add-price range and in the
        // rule text.
        host.server.state.auction("1").safe_price = 0.1;
        host.logIn("13800000001", "123456");
        open(null, "智能手机 128G");
        assertEquals("￥3999.00", text("market_price"));
        assertEquals("￥0.10", text("addprice_range"));
        assertEquals("1拍币", text("brokerage"));
        assertEquals("手动出价", text("bid_auction"));
        // No bids exist yet, so the empty-history view shows.
        assertEquals(View.VISIBLE, host.view(detail, "no_bidhistory").getVisibility());
        String left = text("kill_second");
        // 1.5 s is more than one second, so at least one tick of the countdown must have changed
        // the seconds text.
        host.run(1500);
        assertTrue(!left.equals(text("kill_second")));
        shows("page_nodata", "暂无晒单");
        // rule_content exists only after this tap, hence the null check in the wait.
        host.view(detail, "auction_rule_lt").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.view(detail, "rule_content") != null && text("rule_content").contains("每次出价加价¥0.10");
            }
        }));

        // Each bid raises the price by safe_price: 0.1, then 0.2; the wait between them makes the
        // second bid follow the first one's display.
        host.bidAs("13800000002", "654321", 1);
        shows("rightnow_price", "0.1");
        host.bidAs("13800000002", "654321", 1);
        shows("rightnow_price", "0.2");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bids(R.id.money).equals("¥0.20 ¥0.10");
            }
        }));
        assertEquals("新手 新手", bids(R.id.username).trim());
        // While live the top row carries the leading mark and the others the losing one; after the
        // end the top row turns into the winner's mark.
        assertEquals("抢先 没抢到", bids(R.id.getting_tv));

        // Carries the auction past its end, so the button now leads to the next period.
        host.advance(30);
        shows("bid_auction", "进入最新一期");
        assertEquals("获得者 没抢到", bids(R.id.getting_tv));
        // Switches the pager to page 1, the past deals.
        host.view(detail, "past_turnover_lt").performClick();
        // FragmentPagerAdapter tags each page's fragment with the pager's id and the page's position.
        final ViewGroup pastDeals = (ViewGroup) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView().findViewById(R.id.page_list);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one past deal: the period that just ended.
                return pastDeals.getChildCount() == 1;
            }
        }));
        // The row shows the period number and the final price of two bids at 0.10 each.
        assertEquals("第1期", ((TextView) pastDeals.getChildAt(0).findViewById(R.id.getting_tv)).getText().toString());
        assertEquals("¥0.20", ((TextView) pastDeals.getChildAt(0).findViewById(R.id.money)).getText().toString());

        host.view(detail, "bid_auction").performClick();
        // Robolectric records started intents without launching them; getNextStartedActivity takes
        // the oldest one off that record.
        Intent latest = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), latest.getComponent().getClassName());
        assertEquals("1", latest.getStringExtra("detailid"));
        // Moving to the latest period finishes this detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aBidFromTheDetailTakesTheFeeAndMakesTheMemberTheTopBidder() throws Exception {
        host.logIn("13800000001", "123456");
        open(null, "智能手机 128G");

        // Bids as member 1, whose shown name is 小拍.
        host.view(detail, "bid_auction").performClick();
        shows("bid_auction", "你已最高");
        assertEquals("0.1", text("rightnow_price"));
        // One bid costs one coin: one consumed here and 99 left on the server.
        assertEquals("1", text("have_consumered_money"));
        assertEquals("小拍", bids(R.id.username));
        assertEquals(99, host.server.state.member("1").coin);

        host.bidAs("13800000002", "654321", 1);
        // Once outbid by member 2 the button offers a manual bid again, and the price has risen by
        // 0.1.
        shows("bid_auction", "手动出价");
        assertEquals("0.2", text("rightnow_price"));
    }

    @Test
    public void afterABidTheCountdownKeepsTime() {
        host.logIn("13800000001", "123456");
        open(null, "智能手机 128G");
        host.view(detail, "bid_auction").performClick();
        shows("bid_auction", "你已最高");
        // Uptime is read before and after, so the check uses the time the run actually let pass.
        long start = SystemClock.uptimeMillis();
        // Seconds left, e.g. 02:30 gives 150.
        int left = Integer.parseInt(text("kill_minute")) * 60 + Integer.parseInt(text("kill_second"));
        host.run(4000);
        long elapsed = SystemClock.uptimeMillis() - start;
        int passed = left - Integer.parseInt(text("kill_minute")) * 60 - Integer.parseInt(text("kill_second"));
        // The countdown may not outrun the clock: with 4000 ms passed, up to 5 s counted passes
        // (5000 <= 5500) and 6 s fails.
        assertTrue(passed + " s counted down in " + elapsed + " ms", passed * 1000 <= elapsed + 1500);
    }

    @Test
    public void theBidsWaitForTheDetail() {
        // Started directly with extras, without login or home; the tap follows at once, before the
        // detail's data can load.
        detail = host.<GoodsDetailActivity>start(new Intent(host.app, GoodsDetailActivity.class)
                .putExtra("ischecking_det", 1).putExtra("detailid", "1").putExtra("common_id", "")).get();
        host.view(detail, "bid_history").performClick();
        // Null means no activity was started by the tap.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void anAutoBidBidsForTheMemberUntilStoppedThroughTheStopDialog() throws Exception {
        host.logIn("13800000001", "123456");
        open(null, "智能手机 128G");

        host.view(detail, "auto_bid_auction").performClick();
        Dialog set = dialog();
        // The dialog shows 100 before anything is chosen.
        assertEquals("100", ((TextView) set.findViewById(R.id.bid_coin)).getText().toString());
        ((SeekBar) set.findViewById(R.id.sb_bid)).setProgress(3);
        assertEquals("3", ((TextView) set.findViewById(R.id.bid_num)).getText().toString());
        set.findViewById(R.id.rl_bid).performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已设置自动出价3次".equals(ShadowToast.getTextOfLatestToast());
            }
        }));

        host.bidAs("13800000002", "654321", 1);
        // After member 2 outbids, the auto-bid answers once: price 0.2, member 1 on top again, one
        // coin spent.
        host.advance(28);
        shows("rightnow_price", "0.2");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bids(R.id.username).equals("小拍 新手");
            }
        }));
        assertEquals(99, host.server.state.member("1").coin);

        // While an auto-bid runs, this button opens the stop dialog instead of bidding.
        host.view(detail, "bid_auction").performClick();
        Dialog stop = dialog();
        assertEquals("是否停止委托出价", ((TextView) stop.findViewById(R.id.bid_dialog_title)).getText().toString());
        // 3 bids set minus 1 placed leaves 2; the 1 coin used matches the server's 99.
        assertEquals("剩余委托次数: 2", ((TextView) stop.findViewById(R.id.tv_remain_bidmum)).getText().toString());
        assertEquals("已消耗拍币: 1", ((TextView) stop.findViewById(R.id.tv_use_coin)).getText().toString());
        stop.findViewById(R.id.dialog_yes).performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已取消自动出价".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // Stopping removes every auto-bid of auction 1 on the server.
        assertTrue(host.server.state.auction("1").autobids.isEmpty());
    }

    @Test
    public void withoutCoinsAnAutoBidIsRefusedWithTheRechargePrompt() {
        // Member 2 has no coins before logging in.
        host.server.state.member("2").coin = 0;
        host.logIn("13800000002", "654321");
        open(null, "智能手机 128G");

        host.view(detail, "auto_bid_auction").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "亲！您没拍币啊！".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // Read right after the toast's wait, so the recharge dialog has been shown by then.
        assertEquals("您的拍币不足!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void aSignUpAuctionShowsTheRuleSignsUpThenBidsAndTheCountGoesUp() throws Exception {
        host.logIn("13800000001", "123456");
        open("newerprefecture_lt", "电饭煲（新手报名）");
        // Signed-up members against the limit of 5 per period.
        shows("sign_num", "0/5");
        shows("bid_auction", "出价(1拍币或赠币/次)");

        // The first tap shows the rule; confirming it signs up and bids at once: count 1/5, the
        // lead, and one coin spent.
        host.view(detail, "bid_auction").performClick();
        Dialog rule = dialog();
        assertTrue(((TextView) rule.findViewById(R.id.dialog_content)).getText().toString().contains("本场需先报名，每期限5人。"));
        rule.findViewById(R.id.dialog_yes).performClick();
        shows("sign_num", "1/5");
        shows("bid_auction", "你已最高");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(99, host.server.state.member("1").coin);
    }

    @Test
    public void beforeTheStartTheReminderIsSetOnce() {
        host.logIn("13800000001", "123456");
        open(null, "空气净化器");
        // Not yet started, so the button names the start time and the reminder button shows.
        assertTrue(text("bid_auction").endsWith("开始"));
        assertEquals(View.VISIBLE, host.view(detail, "mGoods_Button").getVisibility());

        host.view(detail, "mGoods_Button").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "设置成功，开拍前将提醒您".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // A second tap is refused with the already-set toast.
        host.view(detail, "mGoods_Button").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "您已设置开拍提醒".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    @Test
    public void theSidePagesShowTheBidsTheTrendTheGoodsAndTheManual() {
        host.logIn("13800000001", "123456");
        open(null, "智能手机 128G");
        // Bids first so the history has a row to show.
        host.view(detail, "bid_auction").performClick();
        shows("bid_auction", "你已最高");

        host.view(detail, "bid_history").performClick();
        Intent bids = shadowOf(host.app).getNextStartedActivity();
        assertEquals("出价记录", bids.getStringExtra("title"));
        assertEquals("1_1", bids.getStringExtra("order_sn"));
        // Started by hand, since the recorded intent launches nothing on its own.
        final BaseObject history = host.<BaseObject>start(bids).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup rows = host.view(history, "listView");
                return rows.getChildCount() > 0
                        && "小拍".equals(((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText().toString());
            }
        }));
        host.run(100);
        host.view(detail, "history_trending_ll").performClick();
        Intent trend = shadowOf(host.app).getNextStartedActivity();
        assertEquals("历史成交走势图", trend.getStringExtra("title"));
        // Ends with the auction's id.
        assertTrue(trend.getStringExtra("web_url").endsWith("/auction-charts/1"));
        host.run(100);
        host.view(detail, "detail_goods_ll").performClick();
        Intent goods = shadowOf(host.app).getNextStartedActivity();
        assertEquals("商品详情", goods.getStringExtra("title"));
        assertEquals("1", goods.getStringExtra("detail_goodsid"));
        final BaseObject page = host.<BaseObject>start(goods).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The goods page loads HTML through loadDataWithBaseURL, which the shadow records.
                ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) host.view(page, "webView")).getLastLoadDataWithBaseURL();
                return loaded != null && loaded.data.contains("全新国行，全国联保");
            }
        }));

        host.run(100);
        host.view(detail, "contact_aishang").performClick();
        // Logged in, this tap opens the manual dialog; logged out it shows a toast instead.
        Dialog manual = dialog();
        assertTrue(((TextView) manual.findViewById(R.id.dialog_content)).getText().toString().startsWith("用户手册"));
    }

    @Test
    public void loggedOutFromTheAuctionTabTheReminderAndTheManualAskForANewLogIn() {
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        host.run(500);
        // The tab handler is called directly with the tab's view.
        main.onTabClicked(host.view(main, "mian_tab_rl_2"));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row("空气净化器") != null;
            }
        }));
        // Tapping this view of the row opens the detail.
        row("空气净化器").findViewById(R.id.item_fl_ry_fragment3).performClick();
        detail = host.<GoodsDetailActivity>follow().get();
        shows("product_name", "空气净化器");

        host.view(detail, "mGoods_Button").performClick();
        // Checked without waiting, so the toast shows during the click itself.
        assertEquals("请重新登录!", ShadowToast.getTextOfLatestToast());
        host.run(100);
        host.view(detail, "contact_aishang").performClick();
        // Exactly two toasts: the reminder's and the manual's, none earlier.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请重新登录!", ShadowToast.getTextOfLatestToast());
        host.run(100);
        host.view(detail, "bid_auction").performClick();
        // A bid while logged out starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row of the auction tab whose title is title, or null. */
    private View row(String title) {
        // The auction tab's fragment is tagged TAG2; it or its view may not exist yet, which gives
        // null until the tab has loaded.
        android.support.v4.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("TAG2");
        ViewGroup list = tab == null || tab.getView() == null ? null : (ViewGroup) tab.getView().findViewById(R.id.listView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.item_grid_detail_like_title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs until a dialog shows, and returns it. */
    private Dialog dialog() {
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShowing excludes a dialog shown earlier and already dismissed.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        }));
        return ShadowDialog.getLatestDialog();
    }
}
