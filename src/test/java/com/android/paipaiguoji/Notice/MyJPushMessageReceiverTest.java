/*
 * Sends the app's push receiver the broadcasts that the JPush service would send, through push,
 * and checks what follows. A custom message whose JSON carries msg is shown as a toast, and a
 * plain-text one shows nothing. An opened notification with a url opens WebViewActivity on that
 * page. One with only an auction_id asks for GoodsDetailActivity for that auction.
 */
package com.android.paipaiguoji.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** J59: what push sends to the app's receiver: a custom message, and a notification that the user taps. */
@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageReceiverTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Sends a push broadcast as the push service does: to the app's package, in its category. */
    private void push(String action, String extra, String value) {
        Intent intent = new Intent(action);
        // Category and package aim the broadcast only at the app's own receivers, as the push
        // service addresses it; the 100 ms run afterwards lets what the receiver posted take
        // effect.
        intent.addCategory(host.app.getPackageName());
        intent.setPackage(host.app.getPackageName());
        intent.putExtra(extra, value);
        host.app.sendBroadcast(intent);
        host.run(100);
    }

    @Test
    public void aMessageIsToastedAndATappedNotificationOpensItsPageOrItsAuction() {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "{\"cmd\":\"deviceStartSuccess\",\"msg\":\"设备已启动\"}");
        assertEquals("设备已启动", ShadowToast.getTextOfLatestToast());
        // Text that is not JSON adds no toast, so the count stays at the one from the first
        // message.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "设备已停止");
        assertEquals(1, ShadowToast.shownToastCount());

        // auction_id is empty here, so the url alone decides where the tap leads.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"url\":\"http://pages.bidding.example/content/index/50\",\"auction_id\":\"\"}");
        // follow creates the activity that was asked for last, so the WebViewActivity really runs
        // and its WebView loads the url.
        WebViewActivity page = host.<WebViewActivity>follow().get();
        ViewGroup parent = host.view(page, "mLinearLayout");
        // The WebView sits in a container that is the last child of mLinearLayout; the test
        // reaches it by position, not by id.
        ViewGroup web = (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals("http://pages.bidding.example/content/index/50", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"url\":\"\",\"auction_id\":\"2\"}");
        // This intent is only read, not started, since the check is on its target and extras.
        Intent detail = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes this fail unless the extra was put as 1.
        assertEquals(1, detail.getIntExtra("ischecking_det", 0));
        assertEquals("2", detail.getStringExtra("detailid"));
        // The notification asked for exactly one activity.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }
}
