/*
 * Covers logging out, both from the Mine tab's exit popup and from its settings screen. It also
 * covers the ID-card check that Mine runs for an unverified member: a dialog leads to the
 * verification screen, where two photos are uploaded and the form is submitted. Each test starts
 * logged in as member 1. The static check flag is reset so that Mine repeats its ID check in every
 * test.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.activity.mine.VerifyIdCardActivity;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

/** J12, logging out from Mine and from its settings; J14, the ID check of Mine and the verification. */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Mine checks the ID card once a process: each test is a new one.
        java.lang.reflect.Field checked = Fragment4.class.getDeclaredField("isChecked");
        checked.setAccessible(true);
        checked.set(null, false);
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Opens the Mine tab and returns its user-name view, which later assertions read again after a
     * log-out.
     */
    private TextView openMine() {
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        host.tap(main, "mian_tab_rl_4");
        host.run(300);
        return host.view(main, "user_name");
    }

    @Test
    public void loggingOutClearsTheLogInAndMineShowsLoggedOut() {
        TextView name = openMine();
        assertEquals("小拍", name.getText().toString());
        host.tap(main, "mine_exit");
        // The exit entry opens a confirmation popup. Confirming closes it and resets the tab on
        // the spot, without a new fetch.
        PopupWindow ask = shadowOf(host.app).getLatestPopupWindow();
        assertEquals("是否退出登录？", ((TextView) ask.getContentView().findViewById(R.id.main_msg_content)).getText().toString());
        ask.getContentView().findViewById(R.id.main_msg_sure).performClick();
        assertFalse(ask.isShowing());
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, host.view(main, "mine_exit").getVisibility());
        // Logging out empties the stored "threeid" preference.
        assertEquals("", host.app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threeid", ""));

        host.logIn("13800000001", "123456");
        host.run(300);
        assertEquals("小拍", name.getText().toString());
        // The second path logs out from the settings screen. That clears the log-in state at once
        // and opens the log-in activity.
        host.tap(main, "set_setting");
        Activity settings = host.follow().get();
        host.tap(settings, "mine_exit");
        assertFalse(LoginState.getInstance().isLogin(host.app));
        Activity login = host.follow().get();
        assertEquals(LoginActivity.class, login.getClass());
        // Backing out of log-in and settings returns to the main activity. Its Mine tab then shows
        // the logged-out name without being restarted.
        login.onBackPressed();
        settings.onBackPressed();
        host.run(300);
        assertEquals(main, host.top());
        assertEquals("未登录", name.getText().toString());
    }

    @Test
    public void anUnverifiedMemberIsAskedForTheIdCardAndSendsIt() throws Exception {
        openMine();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Mine asks for the ID card only after its member fetch, so the test waits for the
                // dialog to appear.
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        }));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_sure).performClick();
        assertFalse(dialog.isShowing());
        final VerifyIdCardActivity verify = host.<VerifyIdCardActivity>follow().get();

        ((EditText) host.view(verify, "et_verify_name")).setText("张三");
        ((EditText) host.view(verify, "et_verify_id")).setText("11010519491231002X");
        host.tap(verify, "vertify_submit");
        // Submitting with both text fields filled but no photos only shows a toast asking for both
        // sides of the card.
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        for (String side : new String[]{"img_vertify_card1", "img_vertify_card2"}) {
            host.tap(verify, side);
            // Each side's image view starts a get-content pick. The test answers it with a content
            // URI whose stream it registers with three bytes.
            Intent pick = shadowOf(verify).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri photo = Uri.parse("content://media/external/images/media/" + side);
            shadowOf(host.app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
            // The expected upload count is taken before the result is delivered. The loop then
            // waits for this side's upload before picking the next one.
            final int sent = host.server.state.uploads.size() + 1;
            shadowOf(verify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            // One side after the other, so that the server keeps them in that order.
            assertTrue(host.until(() -> host.server.state.uploads.size() == sent));
        }
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.server.state.uploads.size() == 2;
            }
        }));
        host.run(300);
        // The 300 ms run lets the second upload's result reach the screen before submitting.
        host.tap(verify, "vertify_submit");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return verify.isFinishing();
            }
        }));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("11010519491231002X", host.server.state.member("1").idcard);
        // The server records the ID number and stores the second upload's path as idcard2, which
        // is why the upload order matters.
        assertEquals(host.server.state.uploads.get(1).path, host.server.state.member("1").idcard2);
    }
}
