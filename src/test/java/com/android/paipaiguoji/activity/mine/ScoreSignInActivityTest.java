/*
 * Checks the points sign-in screen and the ledger it links to, each test starting from a new Host
 * with member 1 logged in. The first test seeds a sign-in dated yesterday with a streak of two,
 * signs in, and expects 15 points added, a three-day streak and a hidden button, also after
 * reopening. The second test cuts the network and opens the rule dialog. The third test opens the
 * ledger and switches between its income and spending tabs.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** J45: the daily sign-in for points, and J48: the points ledger it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ScoreSignInActivityTest {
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

    /**
     * Reads the current text of the view that Host finds by resource name, which must be a
     * TextView or the cast throws.
     */
    private String text(android.app.Activity activity, String name) {
        return ((TextView) host.view(activity, name)).getText().toString();
    }

    @Test
    public void signsInOnceADayAndTheStreakGoesOn() {
        State.SignIn yesterday = new State.SignIn();
        yesterday.uid = 1;
        // Yesterday as yyyy-MM-dd in the default time zone, 86400000 ms (one day) before now;
        // Locale.US keeps the digits ASCII.
        yesterday.last_sign = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        // With two days already in a row, signing in today should report a streak of 3 and pick
        // the third progress image.
        yesterday.continue_sign = 2;
        host.server.state.signs.add(yesterday);
        ScoreSignInActivity sign = host.<ScoreSignInActivity>start(new Intent(host.app, ScoreSignInActivity.class)).get();
        // Before signing, the balance must read 300, the offered reward +15 and the label "sign in
        // today".
        assertTrue(host.until(() -> text(sign, "sign_in_score").equals("300")));
        assertEquals("+15积分", text(sign, "sign_in_score_add"));
        assertEquals("今日签到", text(sign, "signin_date"));

        host.tap(sign, "sign_in_rightnow");
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog reports the 15 points and the streak of 2 + 1 = 3 that follow from
        // yesterday's record.
        assertEquals("获得 15 积分", ((TextView) done.findViewById(R.id.dialog_tv_score_num)).getText().toString());
        assertEquals("已连续签到3天", ((TextView) done.findViewById(R.id.dialog_tv_sign_day)).getText().toString());
        host.tap(done.findViewById(R.id.dialog_sure));
        // After the dialog is confirmed, the balance is 300 + 15 = 315, the label turns to
        // tomorrow's sign-in and the button is hidden.
        assertTrue(host.until(() -> text(sign, "sign_in_score").equals("315")));
        assertEquals("明日签到", text(sign, "signin_date"));
        assertEquals(View.GONE, host.view(sign, "sign_in_rightnow").getVisibility());
        // getCreatedFromResId tells which mipmap the drawable was loaded from, so the third
        // progress step is checked directly.
        assertEquals(R.mipmap.sign_progress3, shadowOf(((ImageView) host.view(sign, "sign_in_progress")).getDrawable()).getCreatedFromResId());

        // A second screen started afresh must read the already-signed state from the server.
        ScoreSignInActivity again = host.<ScoreSignInActivity>start(new Intent(host.app, ScoreSignInActivity.class)).get();
        assertTrue(host.until(() -> text(again, "signin_date").equals("明日签到")));
        assertEquals(View.GONE, host.view(again, "sign_in_rightnow").getVisibility());
        assertEquals("315", text(again, "sign_in_score"));
    }

    @Test
    public void offlineTheRuleOpensEmpty() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the rule text is never fetched
        // and the dialog opens with empty content.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ScoreSignInActivity sign = host.<ScoreSignInActivity>start(new Intent(host.app, ScoreSignInActivity.class)).get();
        host.tap(sign, "signin_rule_ll");
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void theLedgerListsWhatCameInAndWhatWentOut() {
        ScoreSignInActivity sign = host.<ScoreSignInActivity>start(new Intent(host.app, ScoreSignInActivity.class)).get();
        // Gives the screen 300 ms to load before the ledger link is tapped.
        host.run(300);
        host.tap(sign, "main_top_scoredetail");
        // follow returns the activity started by the tap, here a BaseObject screen showing the
        // ledger.
        BaseObject ledger = host.<BaseObject>follow().get();
        View rows = host.view(ledger, "listView");
        // host.texts collects every string shown inside the list, so titles and amounts are
        // matched in one list; a known income entry marks that loading is done.
        assertTrue(host.until(() -> host.texts(rows).contains("购物赠送")));
        assertEquals("300", text(ledger, "score_detail_total_score"));
        List<String> income = host.texts(rows);
        // The first collected text must be the daily sign-in entry, and an amount of 300 must
        // appear among the income rows.
        assertEquals("每日签到", income.get(0));
        assertTrue(income.contains("300积分"));

        // The spending tab reloads the same list view, which must then hold the points-mall
        // redemption of -10 and no shopping reward.
        host.tap(ledger, "tv_tab_score_expenditure");
        assertTrue(host.until(() -> host.texts(rows).contains("积分商城兑换")));
        assertTrue(host.texts(rows).contains("-10积分"));
        assertFalse(host.texts(rows).contains("购物赠送"));
    }
}
