/*
 * Checks the member messages: the count on the Mine tab's badge and the list it opens, the empty
 * view for a member without messages, and a stored login the server no longer takes, which ends in
 * a logout and the login screen. Each test gets a new Host, closed after it.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J53: the messages, their count on the Mine tab, and their list. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_MessageTest {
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
    public void theBadgeCountsTheMessagesAndTheListShowsThem() {
        host.logIn("13800000001", "123456");
        final MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // Switches to the tab "mian_tab_rl_4" before the badge is looked up; run(300) gives the
        // switch time.
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        host.run(300);
        final TextView badge = host.view(main, "num_msg");
        // The badge is waited for, then holds member 1's message count, two.
        assertTrue(host.until(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("2", badge.getText().toString());

        host.view(main, "message").performClick();
        // The entry opens the message list; the checks find a title, a body and a time in it.
        final Activity messages = host.follow().get();
        assertTrue(host.until(() -> host.text(messages, "发货通知") != null));
        assertNotNull(host.text(messages, "恭喜你竞拍成功，请尽快付款。"));
        assertNotNull(host.text(messages, "2024-05-05 10:00:00"));
    }

    /** The messages as Fragment4's message entry opens them. */
    private Activity messages() {
        // Tab 0 with tabsort_type 10 picks the message page, so member 2 sees the empty view here.
        Intent intent = new Intent(host.app, MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 10);
        return host.start(intent).get();
    }

    @Test
    public void aMemberWithoutMessagesSeesTheEmptyView() {
        host.logIn("13800000002", "654321");
        final Activity messages = messages();
        assertTrue(host.until(() -> host.text(messages, "暂无消息") != null));
    }

    @Test
    public void aLogInThatTheServerNoLongerTakesSendsToLogIn() {
        host.logIn("13800000001", "123456");
        // The member logged in on another phone since.
        host.server.state.member("1").token = "elsewhere";
        // Opening the messages with the changed token is what makes the app drop the login; the
        // test waits for isLogin to turn false, then finds LoginActivity as the next started
        // activity.
        messages();
        assertTrue(host.until(() -> !LoginState.getInstance().isLogin(host.app)));
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
