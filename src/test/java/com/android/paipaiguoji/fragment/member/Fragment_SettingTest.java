package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J51: the settings, and J49 feedback and J50 about us that they open. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_SettingTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private BaseObject settings() {
        BaseObject settings = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "设置")).get();
        host.run(100);
        return settings;
    }

    private String text(android.app.Activity activity, String name) {
        return ((TextView) host.view(activity, name)).getText().toString();
    }

    @Test
    public void showsAndClearsTheCacheDialsAndLogsOut() throws Exception {
        host.logIn("13800000001", "123456");
        Files.write(new File(host.app.getCacheDir(), "pictures.tmp").toPath(), new byte[2048]);
        BaseObject settings = settings();
        assertEquals("2.00KB", text(settings, "setting_cache"));

        host.view(settings, "setting_clear_ll").performClick();
        assertEquals("清除中", ShadowToast.getTextOfLatestToast());
        host.run(100);
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(settings, "setting_cache"));
        assertEquals(0, host.app.getCacheDir().listFiles().length);

        host.view(settings, "setting_servicephone").performClick();
        Intent dial = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        host.run(100);
        host.view(settings, "mine_exit").performClick();
        assertFalse(LoginState.getInstance().isLogin(host.app));
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsWordsAndIsSent() {
        host.view(settings(), "setting_feedback").performClick();
        BaseObject feedback = host.<BaseObject>follow().get();
        assertEquals("意见反馈", text(feedback, "main_top_title"));
        host.view(feedback, "feedback_confirm").performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) host.view(feedback, "add_detailaddress")).setText("出价按钮太小");
        host.run(100);
        host.view(feedback, "feedback_confirm").performClick();
        assertTrue(host.until(feedback::isFinishing));
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("出价按钮太小", host.server.state.feedbacks.get(0).content);
    }

    @Test
    public void aboutUsShowsTheServersWordsAndDials() {
        host.view(settings(), "setting_aboutus").performClick();
        BaseObject about = host.<BaseObject>follow().get();
        assertTrue(host.until(() -> text(about, "aboutus_phone").equals("4000000000")));
        assertEquals("当前版本1.0", text(about, "aboutus_version"));
        assertTrue(text(about, "aboutus_content").startsWith("竞拍商城，一元起拍。"));

        host.view(about, "aboutus_phone").performClick();
        assertEquals("tel:4000000000", shadowOf(host.app).getNextStartedActivity().getDataString());
    }
}
