/*
 * Walks the forgotten-password flow from LoginActivity's forget_ps_tv link for member 2. The
 * server issues an SMS code, a mismatched confirmation is refused, and a matching one saves the
 * password on the server and closes FindPwActivity. Member 2 then logs in with the new password.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.android.paipaiguoji.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J11: a forgotten password is reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FindPwActivityTest {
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
    public void theNewPasswordLogsIn() {
        LoginActivity login = host.<LoginActivity>start(new Intent(host.app, LoginActivity.class)).get();
        host.tap(login, "forget_ps_tv");
        // Final so the Callables below can read it.
        final FindPwActivity find = host.<FindPwActivity>follow().get();
        ((EditText) host.view(find, "ll_sign_phone")).setText("13800000002");
        host.tap(find, "ll_sign_code_send");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        ((EditText) host.view(find, "ll_sign_code")).setText(host.server.codes.get("13800000002"));
        ((EditText) host.view(find, "ll_sign_pd")).setText("new-pass");
        ((EditText) host.view(find, "ll_sign_pd_confirm")).setText("new-pas");
        // new-pas differs from new-pass by one letter, so register is refused with a toast and the
        // page stays open.
        host.tap(find, "register");
        assertEquals("两次密码输入请保持一致", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());

        ((EditText) host.view(find, "ll_sign_pd_confirm")).setText("new-pass");
        host.tap(find, "register");
        // The page closes only after the server answers, so the test waits for isFinishing instead
        // of checking it at once.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find.isFinishing();
            }
        }));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new-pass", host.server.state.member("2").password);
        // Logging in with new-pass shows the change also holds for log-in.
        host.logIn("13800000002", "new-pass");
    }
}
