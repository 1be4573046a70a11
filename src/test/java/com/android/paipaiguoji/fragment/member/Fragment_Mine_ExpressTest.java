/*
 * Checks a parcel's trail in two places. The first is the 物流详情 screen, which lists the courier,
 * tracking number, phone and each trail entry. The second is the parcel dialog of a shop-order
 * detail, which shows the trail for a sent order and only a 暂无物流信息 toast for an order not yet
 * sent. Each test builds its own Host, and detail() opens a shop-order detail and waits until its
 * order number is filled.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** J38: a parcel's trail, on the 物流详情 page and in the order detail's dialog; none known before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_ExpressTest {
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
    public void thePageShowsTheCourierAndTheTrail() {
        // The trail page is opened without logging in, by title and with the order number in
        // need_id.
        final BaseObject page = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "物流详情")
                .putExtra("need_id", "2017030312000003")).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list yields two texts, newest first, each giving the time run together with
                // the place.
                return Host.texts(host.view(page, "wuliu_list")).size() == 2;
            }
        }));
        assertEquals(Arrays.asList("2017-03-05 09:00:00深圳市南山区派件中", "2017-03-04 18:00:00已揽收"), Host.texts(host.view(page, "wuliu_list")));
        assertEquals("顺丰速运", ((TextView) host.view(page, "wuliu_kuaidiname")).getText().toString());
        assertEquals("SF1000000003", ((TextView) host.view(page, "wuliu_kuaidinumber")).getText().toString());
        assertEquals("95338", ((TextView) host.view(page, "wuliu_kuaidiphone")).getText().toString());
    }

    @Test
    public void theOrderDialogShowsTheTrailOrThatNoneIsKnownYet() {
        host.logIn("13800000001", "123456");
        BaseObject sent = detail("2017030312000003");
        // The view chakanwuliu is looked up by resource name and tapped to ask for the trail.
        host.tap(sent.findViewById(host.app.getResources().getIdentifier("chakanwuliu", "id", host.app.getPackageName())));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .containsAll(Arrays.asList("SF1000000003", "【深圳市南山区派件中】2017-03-05 09:00:00"));
            }
        }));
        // Clears the recorded dialogs so that the later null check sees only what the unsent order
        // produces.
        ShadowDialog.reset();

        BaseObject waiting = detail("2017030212000002");
        host.tap(waiting.findViewById(host.app.getResources().getIdentifier("chakanwuliu", "id", host.app.getPackageName())));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "暂无物流信息".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // An order with no trail gets only the toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private BaseObject detail(String order_sn) {
        final BaseObject detail = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", order_sn).putExtra("type", 1)).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // detail() returns only once order_number_tv is non-empty, so callers tap a screen
                // that has loaded.
                return ((TextView) host.view(detail, "order_number_tv")).getText().length() > 0;
            }
        }));
        return detail;
    }
}
