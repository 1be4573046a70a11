/*
 * Opens the store details page for store 1 and waits for its note field to be filled from the test
 * server before checking the text fields, the brand images and the card behind the code row. A
 * fresh Host is made before each test and closed after it, so no page or server state carries over
 * between tests.
 */
package com.android.paipaiguoji.fragment.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** J30: a store's information, as the goods page's store block opens it. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Store_InfoTest {
    private Host host;
    private BaseObject store;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void showsTheStoreItsBrandsAndItsCode() {
        open("1");
        assertEquals("专营数码配件", text("tv_note"));
        assertEquals("深圳", text("tv_city"));
        assertEquals("2016-01-01", text("tv_time"));
        // info_img holds one child per brand, so two children means store 1 came back with two
        // brands.
        assertEquals(2, ((ViewGroup) host.view(store, "info_img")).getChildCount());

        host.tap(store, "ll_qrcode");
        // Robolectric remembers the last popup shown, which here is the card that the tap on
        // ll_qrcode opened.
        PopupWindow card = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(card.isShowing());
        // The card's own view is looked up by name at run time, and its name field must show the
        // store's name.
        assertEquals("数码小铺", ((TextView) card.getContentView().findViewById(host.app.getResources()
                .getIdentifier("main_msg_name", "id", host.app.getPackageName()))).getText().toString());
    }

    private void open(String id) {
        store = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "店铺详情").putExtra("need_id", id)).get();
        // An empty note means the store answer has not arrived yet, and without this wait the
        // assertions would read blank fields.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text("tv_note").length() > 0;
            }
        }));
    }

    private String text(String id) {
        return ((TextView) host.view(store, id)).getText().toString();
    }
}
