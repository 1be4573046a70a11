/*
 * Robolectric tests of the version check, run from MainActivity at start and from the settings
 * screen's update row, against the Host's test server. A newer version on the server shows the
 * "upVersionDialog" fragment. Its yes button starts DownloadService, and the flow ends with an
 * install intent. The same version, no network, a failed request and a cancel before the answer
 * each leave no dialog fragment behind. Each of the five tests uses a new Host, closed in
 * tearDown.
 */
package com.android.paipaiguoji.utils.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J4: the version check, at the start and from the settings; offline. */
@RunWith(RobolectricTestRunner.class)
public class UpVersionDialogTest {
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
    public void aNewerVersionOnTheServerOffersItsDownload() {
        // Setting name to "2" is enough for the check to offer an update, as the cancelled test
        // shows; version and content are what the labels below must show.
        host.server.state.version.name = "2";
        host.server.state.version.version = "1.1";
        host.server.state.version.content = "修复了出价问题";
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // The fragment can be found before its labels are filled, so the wait also needs a
        // non-empty version name.
        host.until(() -> main.getFragmentManager().findFragmentByTag("upVersionDialog") != null
                && !"".equals(((TextView) host.view(((DialogFragment) main.getFragmentManager().findFragmentByTag("upVersionDialog")).getView(), "tv_version_name")).getText().toString()));
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("upVersionDialog");

        // Version "1.1" is shown wrapped as "V(1.1)".
        assertEquals("V(1.1)", ((TextView) host.view(dialog.getView(), "tv_version_name")).getText().toString());
        assertEquals("修复了出价问题", ((TextView) host.view(dialog.getView(), "tv_version_content")).getText().toString());
        host.tap(host.view(dialog.getView(), "tv_yes"));
        // peek leaves the service intent queued, unlike getNext.
        Intent download = shadowOf(host.app).peekNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://api.example/download/app.apk", download.getStringExtra("update"));
        assertEquals("正在下载，请在通知栏查看下载进度", ShadowToast.getTextOfLatestToast());
        // The package downloaded goes to the installer.
        Intent[] install = new Intent[1];
        // Each call takes the next started activity off the queue, so the wait skips other intents
        // until an ACTION_VIEW one appears; the one-slot array lets the lambda keep it.
        assertTrue(host.until(() -> (install[0] = shadowOf(host.app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(host.app.getCacheDir(), "update.apk").length() > 0);
    }

    @Test
    public void theSameVersionIsTheNewestAlready() {
        MainActivity main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        // With the server's version left unchanged, the start-up check must show no dialog.
        host.run(1000);
        assertNull(main.getFragmentManager().findFragmentByTag("upVersionDialog"));

        BaseObject settings = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "设置")).get();
        host.tap(settings, "setting_update");
        assertTrue(host.until(() -> ShadowToast.showedToast("已经是最新版本")));
        host.run(100);
        assertNull(settings.getFragmentManager().findFragmentByTag("upVersionDialog"));
    }

    @Test
    public void offlineTheCheckSaysSo() {
        BaseObject settings = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "设置")).get();
        // With no active network, the check stops at once with the "network error" toast, so
        // nothing is awaited and no dialog of any kind may show.
        shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.tap(settings, "setting_update");

        assertTrue(ShadowToast.showedToast("网络异常~~"));
        assertNull(settings.getFragmentManager().findFragmentByTag("upVersionDialog"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedCheckSaysSoAndCloses() {
        BaseObject settings = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "设置")).get();
        // Set after the settings screen starts, so only the check's request goes to this loopback
        // address, where the test expects it to fail.
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        host.tap(settings, "setting_update");

        assertTrue(host.until(() -> ShadowToast.showedToast("网络异常~~")));
        host.run(100);
        assertNull(settings.getFragmentManager().findFragmentByTag("upVersionDialog"));
    }

    @Test
    public void cancelledBeforeTheAnswerItCloses() {
        host.server.state.version.name = "2";
        BaseObject settings = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "设置")).get();
        // The server answers only once the dialog is cancelled.
        synchronized (host.server) {
            host.tap(settings, "setting_update");
            // The dialog is already shown before the server's answer, so its cancel button can be
            // tapped while the answer is held back.
            DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("upVersionDialog");
            host.tap(host.view(dialog.getView(), "tv_cancel"));
        }
        host.run(500);

        // The answer arrives after the cancel and must not bring the dialog back.
        assertNull(settings.getFragmentManager().findFragmentByTag("upVersionDialog"));
    }
}
