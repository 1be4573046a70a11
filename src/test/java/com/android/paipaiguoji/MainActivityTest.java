/*
 * Checks MainActivity's bottom tabs through Host. After each tab click exactly one of the
 * fragments tagged TAG1 to TAG5 is unhidden, and the home fragment is reused rather than rebuilt.
 * After a recreate one tab still shows, a new intent with TabSelect picks the tab, and back exits
 * only on the second press. setUp lets the looper run 500 ms so the first screen settles before
 * any click.
 */
package com.android.paipaiguoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.android.paipaiguoji.fragment.FindFragment;
import com.android.paipaiguoji.fragment.Fragment11;
import com.android.paipaiguoji.fragment.Fragment3;
import com.android.paipaiguoji.fragment.Fragment4;
import com.android.paipaiguoji.fragment.group.Fragment_DirectBuy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J3: the main screen's tabs, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Host host;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        controller = host.start(new Intent(host.app, MainActivity.class));
        main = controller.get();
        host.run(500);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void eachTabShowsItsFragmentAndShowsItAgainLater() {
        // The two arrays pair up by index: a click on tabs[i] must leave shown[i] visible, for
        // example mian_tab_rl_3 with Fragment_DirectBuy. Ending on mian_tab_rl_1 brings the first
        // tab back for the check after the loop.
        String[] tabs = {"mian_tab_rl_2", "mian_tab_rl_3", "mian_tab_rl_4", "mLinRela", "mian_tab_rl_1"};
        Class<?>[] shown = {Fragment3.class, Fragment_DirectBuy.class, Fragment4.class, FindFragment.class, Fragment11.class};
        FragmentManager fragments = main.getSupportFragmentManager();
        // Kept so the last assertion can prove that coming back to the first tab shows this same
        // instance, not a new one.
        Fragment home = fragments.findFragmentByTag("TAG1");
        for (int i = 0; i < tabs.length; i++) {
            main.onTabClicked(host.view(main, tabs[i]));
            host.run(300);
            Fragment visible = null;
            for (int tag = 1; tag <= 5; tag++) {
                Fragment fragment = fragments.findFragmentByTag("TAG" + tag);
                if (fragment != null && !fragment.isHidden()) {
                    // A second unhidden fragment fails here, so no two tabs may show at once.
                    assertEquals(null, visible);
                    visible = fragment;
                }
            }
            // If no fragment is unhidden, visible is null and this throws a NullPointerException
            // instead of reporting a failed assertion.
            assertEquals(shown[i], visible.getClass());
        }
        assertSame(home, fragments.findFragmentByTag("TAG1"));
    }

    @Test
    public void backTwiceExits() {
        assertFalse(Exit.calledBy(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
        assertTrue(Exit.calledBy(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
    }

    /** The tab fragment not hidden; fails when two are. */
    private Fragment visible() {
        Fragment visible = null;
        for (int tag = 1; tag <= 5; tag++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("TAG" + tag);
            if (fragment != null && !fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void recreatedItShowsOneTab() {
        main.onTabClicked(host.view(main, "mian_tab_rl_4"));
        host.run(300);
        // recreate builds a new MainActivity from the saved state, so main has to be fetched again
        // before visible() reads its fragment manager.
        controller.recreate();
        main = controller.get();
        host.run(300);

        // The test pins Fragment11 as the single tab shown after the recreate, even though the tab
        // clicked before it showed Fragment4.
        assertEquals(Fragment11.class, visible().getClass());
    }

    @Test
    public void theExchangeTabOpensFromTheDiscoverTab() {
        main.onTabClicked(host.view(main, "mLinRela"));
        host.run(300);
        // Mirrors how Android hands an intent to an activity already running: onNewIntent arrives
        // between pause and resume. TabSelect 2 must switch from the discover tab to the exchange
        // tab.
        controller.pause().newIntent(new Intent(host.app, MainActivity.class).putExtra("TabSelect", 2)).resume();
        host.run(300);

        assertEquals(Fragment_DirectBuy.class, visible().getClass());
    }
}
