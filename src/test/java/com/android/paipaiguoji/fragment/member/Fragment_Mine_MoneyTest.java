/*
 * Walks the commission screen into a withdrawal and its record, all of them BaseObject screens
 * picked by the "title" extra with an optional "need_id". setUp logs member 1 in, so the test
 * starts logged in.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J55: the commission, a withdrawal of part of it, and the record of withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_MoneyTest {
    private Host host;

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
     * need_id carries the screen's argument; for the withdrawal screen it is the amount there is
     * to withdraw.
     */
    private Activity open(String title, String need_id) {
        Intent intent = new Intent(host.app, BaseObject.class);
        intent.putExtra("title", title);
        intent.putExtra("need_id", need_id);
        return host.start(intent).get();
    }

    @Test
    public void theCommissionIsListedAndPartOfItWithdrawn() {
        final Activity commission = open("我的佣金", null);
        assertTrue(host.until(() -> host.text(commission, "好友 新手 购物返佣") != null));
        // The commission total is read once the list row is there.
        assertEquals("36.50", ((TextView) host.view(commission, "money_commission")).getText().toString());

        final Activity cash = open("提现", "36.50");
        final TextView left = host.view(cash, "price");
        ((EditText) host.view(cash, "cash_name")).setText("张三");
        ((EditText) host.view(cash, "cash_num")).setText("13800000001");
        ((EditText) host.view(cash, "cash_price")).setText("10");
        // With name, account and amount filled but no way of withdrawal chosen, submitting only
        // shows a toast.
        host.tap(cash, "cash_post");
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        host.tap(cash, "cash_style");
        // Picks position 0 of the dialog's list as the way of withdrawal.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        host.tap(cash, "cash_post");
        // The amount left drops by the ten withdrawn: 36.50 - 10 = 26.50.
        assertTrue(host.until(() -> "26.50".equals(left.getText().toString())));
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());

        host.tap(cash, "cash_record");
        final Activity record = host.follow().get();
        // The record lists the withdrawal as under review, with its amount of 10.00.
        assertTrue(host.until(() -> host.text(record, "提现到支付宝(0001) 审核中") != null));
        assertNotNull(host.text(record, "￥10.00"));
    }
}
