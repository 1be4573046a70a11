/*
 * Exercises the sign-up screen in two roles: binding a phone number to a third-party login id
 * passed in the starting intent, and registering a new member reached from the login screen. The
 * register button and the password field change depending on whether the typed number already has
 * an account. Verification codes are read from host.server.codes by phone number after the send
 * button has been tapped. The helpers wrap Host.until so that a wait which never ends fails the
 * test, and each test gets a new Host.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J9's phone binding of a third-party log-in, and J10, registering. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private Host host;
    private SignActivity sign;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Sets the text of an EditText, found by resource name, in the current sign screen; sign must
     * be assigned first.
     */
    private void type(String id, String text) {
        ((EditText) host.view(sign, id)).setText(text);
    }

    /**
     * Polls the condition through Host.until and fails the test if it never turns true.
     */
    private void until(final Callable<Boolean> done) {
        assertTrue(host.until(done));
    }

    /**
     * Waits until the latest toast equals text exactly, with text as the failure message; calling
     * equals on text keeps a null toast text from throwing.
     */
    private void toastSays(final String text) {
        assertTrue(text, host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    @Test
    public void aPhoneNumberIsBoundToTheThirdPartyId() {
        // As LoginActivity opens it when the server knows no member for the openid.
        Intent intent = new Intent(host.app, SignActivity.class);
        // An openid and a platform type in the intent put the screen in binding mode; the register
        // test below starts it without them.
        intent.putExtra("openid", "wx-openid-7");
        intent.putExtra("type", "wx");
        intent.putExtra("Type_Id", 0);
        sign = host.<SignActivity>start(intent).get();
        final View password = host.view(sign, "mLinPwd");
        final TextView register = host.view(sign, "register");

        // A number without an account: the button must read "log in now" and the password field
        // stays visible so a password can be set.
        type("ll_sign_phone", "13900000009");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "立即登录".equals(register.getText().toString());
            }
        });
        assertEquals(View.VISIBLE, password.getVisibility());
        // A number the server already knows hides the password field.
        type("ll_sign_phone", "13800000001");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return password.getVisibility() == View.GONE;
            }
        });

        host.tap(sign, "ll_sign_code_send");
        toastSays("验证码已发送");
        // Registering without a code is refused at once, so the toast is read without waiting.
        host.tap(sign, "register");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code the server issued for this number.
        type("ll_sign_code", host.server.codes.get("13800000001"));
        host.tap(sign, "register");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sign.isFinishing();
            }
        });
        // Result code 1, and member 1's openid list holding type:openid, show that the binding
        // went to the existing account.
        assertEquals(1, shadowOf(sign).getResultCode());
        assertEquals("[wx:wx-openid-7]", host.server.state.member("1").openids.toString());
    }

    @Test
    public void aBindingRetriedAfterAWrongCodeStillSendsThePassword() {
        Intent intent = new Intent(host.app, SignActivity.class);
        intent.putExtra("openid", "wx-openid-8");
        intent.putExtra("type", "wx");
        intent.putExtra("Type_Id", 0);
        sign = host.<SignActivity>start(intent).get();
        final TextView register = host.view(sign, "register");
        type("ll_sign_phone", "13900000009");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "立即登录".equals(register.getText().toString());
            }
        });
        host.tap(sign, "ll_sign_code_send");
        toastSays("验证码已发送");
        String code = host.server.codes.get("13900000009");
        type("ll_sign_pd", "abc123");
        // A wrong code that cannot equal the issued one: 000000, or 111111 if 000000 happens to be
        // the real code.
        type("ll_sign_code", "000000".equals(code) ? "111111" : "000000");
        host.tap(sign, "register");
        toastSays("验证码错误");
        // Retrying with the right code must still send the password typed before the failure, so
        // the new account's password is abc123.
        type("ll_sign_code", code);
        host.tap(sign, "register");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sign.isFinishing();
            }
        });
        assertEquals("abc123", host.server.state.account("13900000009").password);
    }

    @Test
    public void aNewMemberRegistersAndIsLoggedIn() {
        final LoginActivity login = host.<LoginActivity>start(new Intent(host.app, LoginActivity.class)).get();
        host.tap(login, "main_top_register");
        sign = host.<SignActivity>follow().get();

        type("ll_sign_phone", "13800000002");
        host.tap(sign, "ll_sign_code_send");
        // 13800000002 already has an account, so sending a code is refused; an unused number then
        // gets one.
        toastSays("该手机号已注册");
        type("ll_sign_phone", "13900000001");
        host.tap(sign, "ll_sign_code_send");
        toastSays("验证码已发送");
        type("ll_sign_code", host.server.codes.get("13900000001"));
        host.tap(sign, "register");
        // A code without a password is refused locally with a toast asking for the password.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type("ll_sign_pd", "abc123");
        String code = host.server.codes.get("13900000001");
        type("ll_sign_code", "000000".equals(code) ? "111111" : "000000");
        host.tap(sign, "register");
        toastSays("验证码错误");
        type("ll_sign_code", code);
        host.tap(sign, "register");
        toastSays("登录成功");
        // Registering also logs in and finishes both the sign screen and the login screen beneath
        // it.
        assertTrue(sign.isFinishing());
        assertTrue(login.isFinishing());
        SharedPreferences saved = host.app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        // The new member is expected as id 3; its id, server token and issued UPSW value are
        // stored in the userthreedata preferences.
        assertEquals("3", saved.getString("threeid", ""));
        assertEquals(host.server.state.member("3").token, saved.getString("threeplogintoken", ""));
        // What is kept for the UPSW header is what the server issued, not the password typed.
        assertEquals(host.server.state.member("3").upsw, saved.getString("threepd", ""));
        assertEquals("13900000001", host.server.state.member("3").mobile);
    }
}
