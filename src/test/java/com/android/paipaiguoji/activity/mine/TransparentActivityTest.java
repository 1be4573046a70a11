/*
 * Tests the share sheet reached from the invitation page, a BaseObject screen chosen by its title
 * extra. One test waits for the invitation text, opens the sheet and checks the link it was given.
 * It then checks that one channel fails with a toast, that another shows nothing and leaves the
 * sheet open, and that copy puts the link on the clipboard. The other test taps share while logged
 * out, before the page has anything to share.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J35: the share sheet, opened from the invitation page (J43). */
@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {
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
    public void theSheetSharesNowhereAndCopies() {
        host.logIn("13800000001", "123456");
        BaseObject invite = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "邀请好友")).get();
        TextView explain = host.view(invite, "invitation_content");
        // The explanation text turning non-empty is taken as the sign that the page, and so its
        // share link, has loaded.
        assertTrue(host.until(() -> explain.length() > 0));
        host.tap(invite, "tv_share");
        TransparentActivity sheet = host.<TransparentActivity>follow().get();

        assertEquals(View.VISIBLE, host.view(sheet, "ll_share").getVisibility());
        assertEquals("http://api.example/register?ivt=1", sheet.getIntent().getStringExtra("share_link"));
        host.tap(sheet, "share_sina");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Equal toast counts before and after the tap show that this channel raises no toast at
        // all.
        int toasts = ShadowToast.shownToastCount();
        host.tap(sheet, "share_wechat");
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(sheet.isFinishing());
        // Copy puts the share link on the system clipboard and confirms with a toast.
        host.tap(sheet, "share_copy");
        assertEquals("http://api.example/register?ivt=1", ((ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("地址已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingToShareBeforeThePageLoaded() {
        // Logged out and 500 ms after start, the page has no link yet, so tapping share answers
        // with a "loading, try again later" toast.
        BaseObject invite = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "邀请好友")).get();
        host.run(500);
        host.tap(invite, "tv_share");

        assertEquals("正在加载，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }
}
