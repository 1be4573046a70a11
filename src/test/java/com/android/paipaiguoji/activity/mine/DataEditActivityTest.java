/*
 * Tests DataEditActivity, the profile page whose rows each open TransparentActivity to change one
 * value. The helpers open, save and shown all use the field edit, so edit must be set before them,
 * as the first test does by following the avatar tap. save taps ll_change_yes, waits until edit is
 * back on top and checks the 更新成功 (updated) toast. The checks then compare both the row shown and
 * the member in the server state. The second test makes the server refuse a save as an expired
 * log-in.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J13: the profile's nickname, mobile, sex and password, each changed in TransparentActivity. */
@RunWith(RobolectricTestRunner.class)
public class DataEditActivityTest {
    private Host host;
    /**
     * Set inside the test, not in setUp, because the page is reached through MainActivity's Mine
     * tab and the avatar.
     */
    private DataEditActivity edit;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the page of row, as a tap on it does. */
    private TransparentActivity open(String row) {
        host.tap(edit, row);
        return host.<TransparentActivity>follow().get();
    }

    private void type(TransparentActivity page, String id, String text) {
        ((EditText) host.view(page, id)).setText(text);
    }

    /** Saves page and waits until it closed and the data page, handed its result, is back. */
    private void save(final TransparentActivity page) {
        host.tap(page, "ll_change_yes");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.top() == edit;
            }
        }));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    private String shown(String id) {
        return ((TextView) host.view(edit, id)).getText().toString();
    }

    @Test
    public void nicknameMobileSexAndPasswordChange() {
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        host.tap(main, "mian_tab_rl_4");
        host.tap(main, "user_avatar");
        edit = host.<DataEditActivity>follow().get();
        assertEquals("小拍", shown("data_edit_nick"));

        TransparentActivity page = open("data_edit_nick_ll");
        assertEquals("小拍", ((EditText) host.view(page, "ll_change_edit")).getText().toString());
        // A nickname of a single space is refused with 请输入昵称 (enter a nickname), just as an empty
        // one would be.
        type(page, "ll_change_edit", " ");
        host.tap(page, "ll_change_yes");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(page, "ll_change_edit", "拍友");
        save(page);
        assertEquals("拍友", shown("data_edit_nick"));

        page = open("data_edit_phone_ll");
        type(page, "ll_sign_phone", "13900000005");
        host.tap(page, "ll_sign_code_send");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // The code is taken from host.server.codes for the new number after the send toast
        // confirms it was issued.
        type(page, "ll_sign_code", host.server.codes.get("13900000005"));
        save(page);
        assertEquals("13900000005", shown("data_edit_phone"));

        page = open("data_edit_sexy_ll");
        host.tap(page, "radioFemale");
        save(page);
        // radioFemale shows 女 here and is stored as "0" in the member's sex, as checked below.
        assertEquals("女", shown("data_edit_sexy"));

        page = open("data_edit_pd_ll");
        // 123456 is member 1's log-in password from setUp, and both new fields carry the same
        // pass-2.
        type(page, "ll_change_pd_old", "123456");
        type(page, "ll_change_pd_new", "pass-2");
        type(page, "ll_change_pd_newagain", "pass-2");
        save(page);

        SharedPreferences saved = host.app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        // After the password change, the stored threepd must equal the server's upsw for the
        // member, so the saved log-in follows the new password.
        assertEquals(host.server.state.member("1").upsw, saved.getString("threepd", ""));
        assertEquals("拍友", host.server.state.member("1").nickname);
        assertEquals("13900000005", host.server.state.member("1").mobile);
        assertEquals("0", host.server.state.member("1").sex);
        assertEquals("pass-2", host.server.state.member("1").password);
    }

    @Test
    public void anExpiredLogInSendsToTheLogInScreen() {
        // Replacing the server's token leaves the one this app stored out of date, so the next
        // request is expected to be refused as expired.
        host.server.state.member("1").token = "issued to another phone";
        Intent intent = new Intent(host.app, TransparentActivity.class);
        intent.putExtra("show_type", 6);
        // Started directly with show_type 6 rather than through DataEditActivity, so only the
        // refused save is exercised.
        TransparentActivity page = host.<TransparentActivity>start(intent).get();
        host.tap(page, "ll_change_yes");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertFalse(LoginState.getInstance().isLogin(host.app));
        // An expired log-in both clears LoginState and starts LoginActivity, read from the shadow
        // application's next started activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
