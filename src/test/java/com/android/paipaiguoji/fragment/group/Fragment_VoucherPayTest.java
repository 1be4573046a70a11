/*
 * Runs the voucher payment page through BaseObject with the extras that the voucher purchase
 * screen passes, for one voucher costing 99.9. The tests check the choice of payment way, the
 * orders each way leaves on the server, the log-in required before paying, and the dialog that
 * exchanges the voucher balance for coins. open waits until all four payment rows are shown, pay
 * taps a row and then 去支付, and the exchange dialog is reached through the
 * Fragment_VoucherPay.GOTOEXCHANGE broadcast.
 */
package com.android.paipaiguoji.fragment.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.WapPay;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J26 (paying for vouchers) and J27 (the voucher balance exchanged for coins), on the voucher payment page. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_VoucherPayTest {
    private Host host;
    private BaseObject page;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The page as BuyTicketActivity's 去支付 opens it, for one 100元商家券. */
    private void open() {
        Intent intent = new Intent(host.app, BaseObject.class);
        intent.putExtra("title", "购劵支付");
        intent.putExtra("need_id", "3");
        intent.putExtra("singleprice", "99.9");
        intent.putExtra("currentprice", "99.9");
        intent.putExtra("currentnumber", "1");
        intent.putExtra("currentcoin", "100");
        intent.putExtra("currenttitle", "100元商家券");
        intent.putExtra("currentsummary", "家电专用");
        intent.putExtra("currentthumb", "http://api.example/images/ticket3.png");
        intent.putExtra("currentstime", "1704067200");
        intent.putExtra("currentetime", "2145888000");
        intent.putExtra("currentsendcoin", "20");
        page = host.<BaseObject>start(intent).get();
        // The page is ready once its payment list holds four rows, so indexes 0 to 2 used by pay
        // are always present.
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) host.view(page, "pay_style_list")).getChildCount() == 4;
            }
        });
    }

    /** Taps the way to pay in that row (none when -1), then 去支付. */
    private void pay(int way) {
        // A negative way taps no row, which tests paying with no way chosen.
        if (way >= 0) {
            host.tap(((ViewGroup) host.view(page, "pay_style_list")).getChildAt(way));
        }
        host.tap(page, "voucher_topay");
        // run(500) lets the order request and its answer finish before the caller checks toasts or
        // started activities.
        host.run(500);
    }

    @Test
    public void paysByEachWayItsServiceAllows() {
        host.logIn("13800000001", "123456");
        open();
        pay(-1);
        // With no way chosen nothing is sent, and voucher_orders stays empty until the next step.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay's stand-in answers as a user who cancels: the order stays unpaid on the server.
        pay(1);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The cancelled payment still leaves its order on the server, recording voucher 3, a count
        // of 1, the amount 99.90 and the pay_id of the way chosen.
        State.VoucherOrder order = host.server.state.voucher_orders.get(0);
        assertEquals("3 1 99.90 62", order.voucher_id + " " + order.count + " " + order.amount + " " + order.pay_id);

        // LLPay: the form goes to its page in WapPay.
        pay(2);
        Intent wap = shadowOf(host.app).getNextStartedActivity();
        assertEquals(WapPay.class.getName(), wap.getComponent().getClassName());
        assertTrue(wap.getStringExtra("form_action").endsWith("/llpay/llpay_wap"));
        // The request data for this way carries the order number and the amount as they went to
        // the server.
        assertTrue(wap.getStringExtra("req_param").startsWith("req_data={\"no_order\":\"V2\",\"money_order\":\"99.90\""));
        assertTrue(wap.getStringExtra("url_return").endsWith("/llpay/return"));

        // WeChat: the request goes to the WeChat SDK, with no WeChat app here to answer it.
        pay(0);
        // Choosing this way sets the static isWX flag on Fragment_VoucherPay.
        assertTrue(Fragment_VoucherPay.isWX);
        // Each of the three ways paid makes its own order, so three orders now exist: none for the
        // try with no way, then one each for rows 1, 2 and 0.
        assertEquals(3, host.server.state.voucher_orders.size());
    }

    @Test
    public void payingAsksForALogInFirst() {
        open();
        pay(1);
        // Without a log-in, the tap starts LoginActivity and no order reaches the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, host.server.state.voucher_orders.size());
    }

    @Test
    public void exchangesTheVoucherBalanceForCoins() {
        host.logIn("13800000001", "123456");
        open();
        // What a paid purchase leads to; only the app's own broadcast opens it while payments stay unpaid.
        host.app.sendBroadcast(new Intent(Fragment_VoucherPay.GOTOEXCHANGE));
        host.run(100);
        // The exchange dialog is the latest dialog shown after the broadcast.
        final Dialog exchange = ShadowDialog.getLatestDialog();
        final SeekBar bar = (SeekBar) exchange.findViewById(R.id.coin_seekbar);
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bar's maximum is set from the voucher balance once it arrives, here 50.
                return bar.getMax() == 50;
            }
        });
        host.tap(exchange.findViewById(R.id.dialog_yes));
        // Confirming with the bar still at 0 only shows a toast asking for an amount.
        assertEquals("亲！你要兑换多少拍币啊？", ShadowToast.getTextOfLatestToast());

        bar.setProgress(3);
        // Three vouchers are shown against thirty coins, so each voucher is worth ten coins.
        assertEquals("3 = 30", ((TextView) exchange.findViewById(R.id.voncher)).getText() + " = "
                + ((TextView) exchange.findViewById(R.id.coin)).getText());
        host.tap(exchange.findViewById(R.id.dialog_yes));
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A successful exchange finishes the page, and the assertions wait for that before
                // reading the result.
                return page.isFinishing();
            }
        });
        assertEquals("兑换成功，获得30拍币", ShadowToast.getTextOfLatestToast());
        State.Member member = host.server.state.member("1");
        // The balance goes from 50 to 47 and the coins from 100 to 130, matching the 3-for-30
        // exchange.
        assertEquals("47 130", member.user_money + " " + member.coin);
    }

    @Test
    public void theExchangeStillOpensAfterTheViewIsMadeAgain() {
        open();
        Fragment pay = page.getSupportFragmentManager().findFragmentById(R.id.frament);
        // Rebuilding the fragment's view must not lose the receiver, so the broadcast afterwards
        // must still open the dialog.
        page.getSupportFragmentManager().beginTransaction().detach(pay).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(pay).commitNow();
        host.app.sendBroadcast(new Intent(Fragment_VoucherPay.GOTOEXCHANGE));
        host.run(100);

        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.coin_seekbar) instanceof SeekBar);
    }

    @Test
    public void theBarDoesNotMoveBeforeTheRateCame() {
        host.logIn("13800000001", "123456");
        open();
        // The server becomes unreachable before the broadcast, so the exchange rate never arrives.
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        host.app.sendBroadcast(new Intent(Fragment_VoucherPay.GOTOEXCHANGE));
        host.run(500);
        Dialog exchange = ShadowDialog.getLatestDialog();
        SeekBar bar = (SeekBar) exchange.findViewById(R.id.coin_seekbar);
        // A width above zero means the bar is laid out, so a touch at its centre lands on it.
        assertTrue(bar.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));

        // A press at the middle of the bar would normally move the progress, but without a rate
        // the bar stays at 0.
        assertEquals(0, bar.getProgress());
    }
}
