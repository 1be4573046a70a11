/*
 * Drives the first-run guide under Robolectric through Host. A tap on a page before the last
 * starts nothing. A tap on the last page starts MainActivity, stores the isGuide flag in my_pref
 * and finishes the guide. Of two back presses, only the second exits, and it stops
 * WebSocketService. The pages' images are compat image views.
 */
package com.android.paipaiguoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2: the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private Host host;
    private GuideActivity guide;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Host.start sets the guide up to resumed and creates any service it started, so each test
        // begins with the guide on top.
        guide = host.<GuideActivity>start(new Intent(host.app, GuideActivity.class)).get();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aTapOnTheLastPageOpensTheMainScreenForGood() {
        ViewPager pager = host.view(guide, "viewpager");
        pager.getChildAt(0).findViewById(R.id.guide_image).performClick();
        // getNextStartedActivity also takes the intent it returns off Robolectric's record, so an
        // activity started here would be missing from the check below.
        assertNull(shadowOf(host.app).getNextStartedActivity());

        pager.setCurrentItem(2);
        // Gives the main looper 100 ms so the pager settles on item 2 before its children are
        // read.
        host.run(100);
        // Takes the pager's last child as the page of item 2, now the current and last item.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.guide_image).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        // The read defaults to false, so this passes only if the guide wrote true.
        assertTrue(host.app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getBoolean("isGuide", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backTwiceStopsTheServicesAndExits() {
        assertFalse(Exit.calledBy(() -> guide.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
        assertEquals("再按一次就可以退出了", ShadowToast.getTextOfLatestToast());

        assertTrue(Exit.calledBy(() -> guide.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
        // Robolectric only records the stop; this reads that record, which shows the second press
        // asked for the service to stop.
        assertEquals("com.android.paipaiguoji.service.WebSocketService", shadowOf(host.app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void itsPagesAreBuiltWithTheCompatTheme() {
        ViewPager pager = host.view(guide, "viewpager");
        assertTrue(pager.getChildAt(0).findViewById(R.id.guide_image) instanceof AppCompatImageView);
    }
}
