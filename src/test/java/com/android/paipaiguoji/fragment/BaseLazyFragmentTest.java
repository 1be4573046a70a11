/*
 * Checks when BaseLazyFragment calls its hooks, using the Page subclass to count every call. In a
 * ViewPager both pages are prepared, but only the shown one loads data. The second page loads when
 * it is first shown, and going back hides it without either page loading again. A page committed
 * straight into a container prepares and loads at once.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.paipaiguoji.adapt.BaseFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The pages of the detail screens and member lists load their data (initData) the first time they
 * are shown, once; pages placed directly load as soon as they exist.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * Counts each hook call; the view is an empty FrameLayout built on mContext, which the base
     * class has to set before initView runs.
     */
    public static class Page extends BaseLazyFragment {
        int prepared;
        int loaded;
        int hidden;

        @Override
        protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(mContext);
        }

        @Override
        protected void initPrepare() {
            prepared++;
        }

        @Override
        protected void initData() {
            loaded++;
        }

        @Override
        protected void onInvisible() {
            hidden++;
        }
    }

    @Test
    public void aPagerPageLoadsWhenFirstShownAndOnlyOnce() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id to host the fragments its adapter adds; generateViewId gives
        // one unused by the app.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page first = new Page();
        Page second = new Page();
        ArrayList<BaseLazyFragment> pages = new ArrayList<>();
        pages.add(first);
        pages.add(second);
        pager.setAdapter(new BaseFragmentAdapter(activity.getSupportFragmentManager(), pages));
        // Idling the main looper runs the fragment transactions that the adapter queued before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The pager keeps its neighbour page alive, so the second page is prepared but not yet
        // loaded.
        assertEquals(1, first.loaded);
        assertEquals(1, second.prepared);
        assertEquals(0, second.loaded);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, first.loaded);
        // Moving away and back hides the first page once, and neither page loads a second time.
        assertEquals(1, first.hidden);
        assertEquals(1, second.loaded);
    }

    @Test
    public void aPagePlacedDirectlyLoadsAtOnce() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Page page = new Page();
        // commitNow runs the transaction synchronously, so the counts can be read right after.
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commitNow();

        assertEquals(1, page.prepared);
        assertEquals(1, page.loaded);
    }
}
