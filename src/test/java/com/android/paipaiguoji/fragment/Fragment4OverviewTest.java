/*
 * Checks what the Mine tab, tagged "TAG4", shows logged out, and what it shows once member data
 * comes from the in-process server. It also covers a stale log-in. The server state is edited
 * before the tab opens, so the tab's first fetch reads the edited values. The last test changes
 * the member's token, and the tab's fetch is refused as an expired log-in. That clears the stored
 * log-in and starts the log-in activity.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41: the Mine tab, logged out and logged in; a log-in the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class Fragment4OverviewTest {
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
     * Opens the fourth tab, gives it 300 ms, and returns the fragment's root view so that lookups
     * stay inside that tab.
     */
    private View openMineTab() {
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        host.run(300);
        return main.getSupportFragmentManager().findFragmentByTag("TAG4").getView();
    }

    private String text(View mine, String name) {
        return ((TextView) host.view(mine, name)).getText().toString();
    }

    @Test
    public void loggedOutShowsZerosAndItsEntriesAskForTheLogIn() {
        View mine = openMineTab();

        // Logged out, the tab shows the not-logged-in label and zero balances, hides the message
        // badge, and removes the exit entry from the layout.
        assertEquals("未登录", text(mine, "user_name"));
        assertEquals("0", text(mine, "money_auction"));
        assertEquals("0", text(mine, "free_sorce"));
        assertEquals(View.INVISIBLE, host.view(mine, "num_msg").getVisibility());
        assertEquals(View.GONE, host.view(mine, "mine_exit").getVisibility());
        // The member info asked for while logged out is refused, but not as an expired log-in.
        host.run(1000);
        // No activity was started, so the refused member fetch did not send the user to the log-in
        // screen.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        // Only the sign-in entry starts the log-in activity.
        host.tap(host.view(mine, "mine_sign_in"));
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheProfileBalancesAndMessagesOfTheServer() {
        host.logIn("13800000001", "123456");
        // Nickname and coins are set on member 1 before the tab opens, so the first profile fetch
        // returns them.
        host.server.state.member("1").nickname = "拍友";
        host.server.state.member("1").coin = 88;
        final View mine = openMineTab();
        host.until(() -> text(mine, "user_name").equals("拍友"));

        assertEquals("88", text(mine, "money_auction"));
        // The values the test does not set (20, 50, 300 and two messages) come from the server's
        // own member data.
        assertEquals("20", text(mine, "money_sending"));
        assertEquals("50", text(mine, "user_money"));
        assertEquals("300", text(mine, "free_sorce"));
        host.until(() -> host.view(mine, "num_msg").getVisibility() == View.VISIBLE);
        assertEquals("2", text(mine, "num_msg"));
        assertEquals(View.VISIBLE, host.view(mine, "mine_exit").getVisibility());
        // The fetched nickname is also written to the "userthreedata" preferences under
        // "threename".
        assertEquals("拍友", host.app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threename", ""));
    }

    @Test
    public void aLogInTheServerNoLongerKnowsSendsToTheLogInScreen() {
        host.logIn("13800000001", "123456");
        // A token the client does not hold makes the server refuse the log-in the client sends.
        host.server.state.member("1").token = "issued to another phone";
        openMineTab();

        // The refusal logs the app out, which the test waits for before checking that the log-in
        // activity was started.
        assertTrue(host.until(() -> !LoginState.getInstance().isLogin(host.app)));
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
