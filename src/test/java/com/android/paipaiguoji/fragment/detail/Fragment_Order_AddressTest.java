/*
 * Checks that the address-picker page, a BaseObject started with the picker title, empties its
 * list when a reload fails. An address for member 1 is seeded, and the test waits for it to show.
 * Then the server-side token is changed. Another page is opened and closed on top, which brings
 * the picker back and triggers the refused reload. The page must then show its no-data view with
 * the expired-log-in message and none of the earlier rows.
 */
package com.android.paipaiguoji.fragment.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The shipping address picked for an order (选择收货地址). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Order_AddressTest {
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
    public void aReloadThatFailsShowsNoOldRows() {
        // Seeded with uid 1 so that it belongs to the member logged in next, and marked as the
        // default address.
        State.Address address = new State.Address();
        address.id = "1";
        address.uid = 1;
        address.name = "张三";
        address.mobile = "13800000001";
        address.area = "广东省 深圳市 南山区";
        address.address = "科技园1号";
        address.is_default = "1";
        host.server.state.addresses.add(address);
        host.logIn("13800000001", "123456");
        // BaseObject picks which page to show from the "title" extra.
        final BaseObject page = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "选择收货地址")).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.text(page, "张三") != null;
            }
        }));

        // Logged in elsewhere: the reload when the page comes back is refused.
        host.server.state.member("1").token = "elsewhere";
        // Covering the page with the about-us page and finishing that page takes the picker
        // through a pause and resume, which starts the reload.
        host.start(new Intent(host.app, BaseObject.class).putExtra("title", "关于我们")).get().finish();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.view(page, "no_data_address").getVisibility() == View.VISIBLE;
            }
        }));
        // The refusal's expired-log-in text fills the no-data message.
        assertEquals("登录已过期，请重新登录", ((TextView) host.view(page, "no_data_tv")).getText().toString());
        // None of the earlier rows remain once the reload is refused.
        assertNull(host.text(page, "张三"));
    }
}
