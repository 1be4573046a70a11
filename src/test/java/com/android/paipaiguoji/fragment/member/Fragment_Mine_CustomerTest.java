/*
 * Drives the Mine tab of MainActivity under Robolectric to check its help entries: the service
 * centre's problem list and the problem, online-service and guide screens it opens, how back and
 * volume keys act on the online-service page, and the retry view shown while offline. Each test
 * gets a fresh Host in setUp, which starts MainActivity and switches to the tab whose view is
 * mian_tab_rl_4, and tearDown closes that Host. Screens opened by a click or tap are reached
 * through host.follow(). The offline test starts the service centre directly so that the network
 * is already gone when the screen first loads.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.NewGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J52: help from the Mine tab: the service centre, its common problems and online service, the new-user guide. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_CustomerTest {
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The views clicked by each test belong to main, so it must exist before the tab switch
        // below.
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        // Lets queued work run after the tab switch so the tab's views exist before a test looks
        // them up.
        host.run(300);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theServiceCentreListsTheProblemsAndOpensOneTheServiceAndTheGuide() {
        host.view(main, "mine_service_centre").performClick();
        final BaseObject centre = host.<BaseObject>follow().get();
        // The problem list loads asynchronously, so until polls for one known title; the second
        // title is then checked only once.
        assertTrue(host.until(() -> host.text(centre, "赠币怎么用？") != null));
        assertNotNull(host.text(centre, "拍币是什么？"));

        // Opens the tapped problem's own screen, whose title must match the row and whose content
        // is compared after trimming whitespace.
        host.tapText(centre, "赠币怎么用？");
        Activity problem = host.follow().get();
        assertEquals("赠币怎么用？", ((TextView) host.view(problem, "problem_title")).getText().toString());
        assertEquals("赠币与拍币一样用于出价，不能提现。", ((TextView) host.view(problem, "problem_content")).getText().toString().trim());

        // The online service is a WebView, so the shadow's last loaded URL shows which page the
        // screen asked for without any network.
        host.tapText(centre, "在线客服");
        Activity service = host.follow().get();
        assertEquals("http://pages.bidding.example/content/index/23", shadowOf((WebView) host.view(service, "webView")).getLastLoadedUrl());

        // The guide is opened from main, which stays alive under the service centre screen.
        host.view(main, "mine_newer_guide").performClick();
        NewGuideActivity guide = host.<NewGuideActivity>follow().get();
        assertEquals("http://api.bidding.example/home/www/#/guide", shadowOf((WebView) host.view(guide, "webView")).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInTheServicePageAndTheVolumeKeysCloseNothing() {
        host.view(main, "mine_service_centre").performClick();
        final BaseObject centre = host.<BaseObject>follow().get();
        assertTrue(host.until(() -> host.text(centre, "在线客服") != null));
        host.tapText(centre, "在线客服");
        Activity service = host.follow().get();
        // Volume keys go to both screens, and neither may act on them as a back key and finish.
        centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        service.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(centre.isFinishing() || service.isFinishing());

        // A link followed in the page: back returns to the page before it, and only then closes the screen.
        WebView web = host.view(service, "webView");
        // Two history entries let the WebView go back, so the first back key must step back in the
        // page instead of finishing the screen.
        shadowOf(web).pushEntryToHistory("http://pages.bidding.example/content/index/23");
        shadowOf(web).pushEntryToHistory("http://pages.bidding.example/content/index/24");
        service.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(service.isFinishing());
        // With the page history used up, the second back key finishes the screen.
        service.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(service.isFinishing());
    }

    @Test
    public void offlineTheRetryViewShowsAndLoadsOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection; it is set before start so that
        // the first load already sees it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Started directly with the title extra, not through the Mine tab, so the offline state
        // applies from the first load.
        final Activity centre = host.start(new Intent(host.app, BaseObject.class).putExtra("title", "客服中心")).get();
        assertTrue(host.view(centre, "click_resetnetwork").isShown());
        assertNull(host.text(centre, "拍币是什么？"));

        // A connected Wi-Fi network restores connectivity, but the list loads again only once the
        // refresh button is tapped.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.tap(centre, "click_resetnetwork_refresh");
        assertTrue(host.until(() -> host.text(centre, "拍币是什么？") != null));
        // After a successful load the retry view must be hidden again.
        assertFalse(host.view(centre, "click_resetnetwork").isShown());
    }
}
