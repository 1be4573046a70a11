/*
 * Robolectric tests that drive the settings screen (a BaseObject started with the title extra
 * "设置") and the feedback and about-us screens it opens. They check toasts, labels, started intents
 * and what the test server recorded. Each test gets a new Host in setUp and closes it in tearDown.
 * settings() starts the screen and calls host.run(100) before returning, text() reads a TextView
 * found by its resource name, and a screen opened by a tap is picked up with host.follow().
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J51: the settings (its log-out is J12's, in Fragment4Test), and J49 feedback and J50 about us that they open. */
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
    public void showsAndClearsTheCacheAndDials() throws Exception {
        // A 2048-byte file in the cache folder: 2048 / 1024 gives the "2.00KB" that the size label
        // must show.
        Files.write(new File(host.app.getCacheDir(), "pictures.tmp").toPath(), new byte[2048]);
        BaseObject settings = settings();
        assertEquals("2.00KB", text(settings, "setting_cache"));

        host.tap(settings, "setting_clear_ll");
        // showedToast looks at every toast shown, so the "clearing" toast may come first as long
        // as "clearing done" is the latest one.
        assertTrue(ShadowToast.showedToast("清除中"));
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads a bare "0" rather than "0.00KB", and the cache folder
        // itself must be empty too.
        assertEquals("0", text(settings, "setting_cache"));
        assertEquals(0, host.app.getCacheDir().listFiles().length);

        host.tap(settings, "setting_servicephone");
        Intent dial = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void feedbackNeedsWordsAndIsSent() {
        host.tap(settings(), "setting_feedback");
        BaseObject feedback = host.<BaseObject>follow().get();
        assertEquals("意见反馈", text(feedback, "main_top_title"));
        host.tap(feedback, "feedback_confirm");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) host.view(feedback, "add_detailaddress")).setText("出价按钮太小");
        host.tap(feedback, "feedback_confirm");
        // Once the text is sent, the screen finishes itself; the test waits for that because the
        // answer comes back asynchronously.
        assertTrue(host.until(feedback::isFinishing));
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // The server keeps what it received, so the typed text must be the first stored feedback.
        assertEquals("出价按钮太小", host.server.state.feedbacks.get(0).content);
    }

    @Test
    public void feedbackAnsweredAfterItsScreenClosedIsNoCrash() {
        host.tap(settings(), "setting_feedback");
        BaseObject feedback = host.<BaseObject>follow().get();
        ((EditText) host.view(feedback, "add_detailaddress")).setText("出价按钮太小");
        // The server answers only once the screen has closed.
        synchronized (host.server) {
            host.tap(feedback, "feedback_confirm");
            feedback.finish();
            host.run(100);
        }
        // The screen was finished before the reply came, so the test waits for the success toast
        // and then checks the stored text: the late reply must still be handled.
        assertTrue(host.until(() -> "提交成功，感谢你的反馈".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("出价按钮太小", host.server.state.feedbacks.get(0).content);
    }

    @Test
    public void aboutUsShowsTheServersWordsAndDials() {
        host.tap(settings(), "setting_aboutus");
        BaseObject about = host.<BaseObject>follow().get();
        // The phone number comes from the server, so the test waits until the label holds it
        // before checking the version and content labels.
        assertTrue(host.until(() -> text(about, "aboutus_phone").equals("4000000000")));
        assertEquals("当前版本1.0", text(about, "aboutus_version"));
        assertTrue(text(about, "aboutus_content").startsWith("竞拍商城，一元起拍。"));

        host.tap(about, "aboutus_phone");
        assertEquals("tel:4000000000", shadowOf(host.app).getNextStartedActivity().getDataString());
    }
}
