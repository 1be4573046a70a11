/*
 * Drives the refund detail screen for one order number through a full return: a logged-in member
 * files a return-and-refund request, then the server state is set to "accepted", and the reopened
 * screen takes the return waybill. Each step is checked through toasts and the texts the screen
 * shows, with Host.until polling until the server's reply is visible.
 */
package com.android.paipaiguoji.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.android.paipaiguoji.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J56: an after-sale request of a shop order, and the waybill of the goods sent back. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {
    private Host host;
    private RefundDetailActivity refund;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Starts a new screen for the same order number on every call and lets 500 ms pass in Host so
     * its first load can settle; the second call relies on this to fetch the request again in its
     * changed status.
     */
    private RefundDetailActivity open() {
        Intent intent = new Intent(host.app, RefundDetailActivity.class);
        intent.putExtra("order_sn", "2017030112000001");
        RefundDetailActivity refund = host.<RefundDetailActivity>start(intent).get();
        host.run(500);
        return refund;
    }

    /**
     * Taps a picker button, then clicks entry number item in the alert dialog's list, passing it
     * as both position and id; getLatestAlertDialog only works if the tap opened the dialog
     * synchronously.
     */
    private void choose(String button, int item) {
        host.tap(refund, button);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
    }

    @Test
    public void aRequestIsSentThenTheGoodsSentBack() {
        refund = open();
        assertTrue(host.view(refund, "ll_apply").isShown());
        // Posting before any service type is chosen must be refused locally with a toast asking
        // for one.
        host.tap(refund, "post");
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());

        // The first service entry and the second result entry are expected to combine into the
        // return-and-refund, quality-problem label checked below.
        choose("service_apply", 0);
        choose("result_apply", 1);
        ((EditText) host.view(refund, "content_apply")).setText("耳机一边没声音");
        host.tap(refund, "post");
        assertTrue(host.until(() -> host.text(refund, "等待商家处理") != null));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.text(refund, "退货退款：质量问题"));

        // The store agrees.
        host.server.state.refunds.get(0).status = 2;
        // Opened again so the screen reads the request in status 2; the screen opened earlier was
        // not told about the change.
        refund = open();
        assertTrue(host.until(() -> host.text(refund, "商家已同意，请寄回商品") != null));
        assertNotNull(host.text(refund, "退货地址：上海市 上海市 浦东新区 示例路1号"));
        ((EditText) host.view(refund, "ll_express_edit_name")).setText("顺丰");
        ((EditText) host.view(refund, "ll_express_edit_number")).setText("SF1234567890");
        // The same post button now sends the courier name and waybill number, and the screen must
        // then show both with the shipped-back status.
        host.tap(refund, "post");
        assertTrue(host.until(() -> host.text(refund, "运单号：SF1234567890") != null));
        assertNotNull(host.text(refund, "快递公司：顺丰"));
        assertNotNull(host.text(refund, "商品已寄回，等待商家收货"));
    }
}
