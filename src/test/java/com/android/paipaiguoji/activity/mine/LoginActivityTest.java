/*
 * Tests LoginActivity's password and SMS-code modes, its third-party buttons and its offline
 * check, on a fresh screen from setUp. type fills a field, and toastSays waits for a given toast,
 * failing with that text if it never comes. saved() reads the userthreedata preferences where a
 * log-in is kept. Success is judged by the screen finishing and by the id, token and names saved
 * there.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** J6-J9 on the log-in screen: an SMS code, log-in by password and by code, the third-party buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Host host;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        login = host.<LoginActivity>start(new Intent(host.app, LoginActivity.class)).get();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void type(String id, String text) {
        ((EditText) host.view(login, id)).setText(text);
    }

    private void toastSays(final String text) {
        assertTrue(text, host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    private SharedPreferences saved() {
        return host.app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    @Test
    public void anSmsCodeIsKeptByTheServerAndTheButtonCountsDown() {
        // login_radio_sign switches to the SMS mode, where ll_sign_code_send lives.
        host.tap(login, "login_radio_sign");
        TextView send = host.view(login, "ll_sign_code_send");
        host.tap(login, "ll_sign_code_send");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // An empty phone number is refused before anything reaches the server, so no code exists
        // for 13800000002.
        assertNull(host.server.codes.get("13800000002"));

        type("ll_sign_phone", "13800000002");
        host.tap(login, "ll_sign_code_send");
        toastSays("验证码已发送");
        // The server keeps one six-character code per number.
        assertEquals(6, host.server.codes.get("13800000002").length());
        host.run(100);
        // During the countdown the button reads 重新发送(N)秒, with N the seconds left, and is not
        // clickable.
        assertTrue(send.getText().toString(), send.getText().toString().matches("重新发送\\(\\d+\\)秒"));
        assertFalse(send.isClickable());
        // Running 61 seconds of main-looper time ends the countdown; the button then reads 重新获取验证码
        // and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void aPasswordLogsInAndTheScreenCloses() {
        host.tap(login, "login");
        // A missing account and then a missing password are each refused with their own toast
        // before any request.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type("ll_login_phone", "13800000001");
        host.tap(login, "login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // 654321 is member 2's password, so member 1's log-in with it fails and the screen stays
        // open.
        type("ll_login_pd", "654321");
        host.tap(login, "login");
        toastSays("密码或验证码错误");
        assertFalse(login.isFinishing());

        type("ll_login_pd", "123456");
        host.tap(login, "login");
        toastSays("登录成功");
        assertTrue(login.isFinishing());
        // A password log-in saves member 1's id, the server's token and upsw, the nickname 小拍 and
        // log-in type 0.
        assertEquals("1", saved().getString("threeid", ""));
        assertEquals(host.server.state.member("1").token, saved().getString("threeplogintoken", ""));
        assertEquals(host.server.state.member("1").upsw, saved().getString("threepd", ""));
        assertEquals("小拍", saved().getString("threename", ""));
        assertEquals(0, saved().getInt("threeplogintype", -1));
    }

    @Test
    public void aPhoneNumberAndItsSmsCodeLogIn() {
        host.tap(login, "login_radio_sign");
        assertEquals(View.VISIBLE, host.view(login, "ll_sign").getVisibility());
        assertEquals(View.GONE, host.view(login, "ll_login").getVisibility());
        type("ll_sign_phone", "13800000002");
        host.tap(login, "login");
        // Without a code the log-in is refused, even before a code has been sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        host.tap(login, "ll_sign_code_send");
        toastSays("验证码已发送");
        type("ll_sign_code", host.server.codes.get("13800000002"));
        host.tap(login, "login");
        toastSays("登录成功");
        assertTrue(login.isFinishing());
        // The saved id is 2, the member whose number was typed.
        assertEquals("2", saved().getString("threeid", ""));
        assertTrue(LoginState.getInstance().isLogin(host.app));
    }

    @Test
    public void theThirdPartySignInsAnswerNotDoneAndNothingIsSaved() {
        // None of the third-party buttons may start an activity, finish the screen or log in, and
        // after QQ the loading spinner is hidden again.
        host.tap(login, "login_qq");
        host.run(200);
        assertEquals(View.GONE, host.view(login, "progress_loading").getVisibility());
        host.tap(login, "login_weibo");
        host.tap(login, "login_weixin");
        host.run(200);
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(LoginState.getInstance().isLogin(host.app));
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the log-in is refused at once with 网络连接出错了 (network error).
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type("ll_login_phone", "13800000001");
        type("ll_login_pd", "123456");
        host.tap(login, "login");
        assertEquals("网络连接出错了", ShadowToast.getTextOfLatestToast());
        host.run(300);
        // The member's token stays null, so the server never handled a log-in.
        assertNull(host.server.state.member("1").token);
    }
}
