/*
 * One Robolectric test that follows an auto-bid to the low-coin prompt. Logged in with the second
 * account, it opens the first of two goods on the home grid and sets an auto-bid of two bids
 * through the dialog. It then lets the other account bid and the host advance. The low-coin notice
 * then shows a prompt dialog, whose confirm button opens BuyTicketActivity. The test also checks
 * the coins the server holds for member "2" and a value written to preferences.
 */
package com.android.paipaiguoji.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J24: the coin notices of an auto-bid reach MyReciver, whose prompt leads to the vouchers. */
@RunWith(RobolectricTestRunner.class)
public class MyReciverTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anAutoBidThatLeavesUnderTenCoinsPromptsTheRecharge() throws Exception {
        host.logIn("13800000002", "654321");
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        final GridView grid = host.view(main, "detail_like_grid1");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 2;
            }
        }));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        GoodsDetailActivity detail = host.<GoodsDetailActivity>follow().get();
        host.run(1000);
        host.view(detail, "auto_bid_auction").performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        }));
        Dialog set = ShadowDialog.getLatestDialog();
        ((SeekBar) set.findViewById(R.id.sb_bid)).setProgress(2);
        set.findViewById(R.id.rl_bid).performClick();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已设置自动出价2次".equals(ShadowToast.getTextOfLatestToast());
            }
        }));

        host.bidAs("13800000001", "123456", 1);
        host.advance(28);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestDialog keeps returning the auto-bid dialog until another one shows, so
                // the wait needs a different dialog, not just any.
                return ShadowDialog.getLatestDialog() != set;
            }
        }));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("亲！您已不足10拍币,是否立即充值兑换？", ((TextView) prompt.findViewById(R.id.dialog_content)).getText().toString());
        // Member "2" is left with 4 coins at the server, below the 10 that the prompt text names.
        assertEquals(4, host.server.state.member("2").coin);
        prompt.findViewById(R.id.dialog_sure).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", host.app.getSharedPreferences("have_consumered_money", 0).getString("detailid11", null));
    }
}
