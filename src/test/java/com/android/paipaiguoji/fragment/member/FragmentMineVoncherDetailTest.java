/*
 * Checks three views of merchant vouchers for a logged-in member. It covers the ledger with its
 * balance, its income and expense tabs and its explanation dialog; the member's own voucher list
 * opened from MainTab; and the list of vouchers usable for id 1. Each test opens its screen
 * directly and waits for the server's rows to appear before checking them.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J47: the merchant-voucher ledger, my vouchers and the vouchers to use. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMineVoncherDetailTest {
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

    @Test
    public void theLedgerShowsTheBalanceItsWordsAndBothTabs() {
        BaseObject ledger = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "商家券明细")).get();
        TextView balance = host.view(ledger, "voncher_detail_total_score");
        // The balance text is filled from the server, so the test waits for it rather than reading
        // it at once.
        assertTrue(host.until(() -> "50".equals(balance.getText().toString())));
        View pages = host.view(ledger, "voncher_viewpager");
        assertTrue(host.until(() -> host.texts(pages).contains("活动赠送")));
        assertTrue(host.texts(pages).contains("+40"));
        // The income tab shows only income, so the expense entry 商城购物 must not appear until its
        // tab is chosen.
        assertFalse(host.texts(pages).contains("商城购物"));

        host.tap(ledger, "voncher_detail_explain");
        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals("商家券说明", ((TextView) explain.findViewById(R.id.description)).getText().toString());
        assertTrue(((TextView) explain.findViewById(R.id.dialog_content)).getText().toString().startsWith("商家券可在商城购物时抵用。"));
        host.tap(explain.findViewById(R.id.dialog_sure));

        host.tap(ledger, "tv_tab_voncher_expenditure");
        assertTrue(host.until(() -> host.texts(pages).contains("商城购物")));
        assertTrue(host.texts(pages).contains("-10"));
    }

    @Test
    public void myVouchersShowWhichCanStillBeUsed() {
        // tabsort_type 9 makes MainTab show the voucher list, whose title is checked next.
        MainTab tab = host.<MainTab>start(new Intent(host.app, MainTab.class).putExtra("tabsort_id", 0).putExtra("tabsort_type", 9)).get();
        assertEquals("我的商家券", ((TextView) host.view(tab, "main_top_title")).getText().toString());
        RecyclerView rows = host.view(tab, "listView");
        assertTrue(host.until(() -> host.texts(rows).contains("满30减5")));
        List<String> shown = host.texts(rows);
        assertEquals("满100减20", shown.get(0));
        // Rows differ by state: the first row offers its use button, the second hides that button
        // while still taking up its space, and the third shows a status mark.
        assertEquals(View.VISIBLE, host.view(rows.getChildAt(0), "voucher_gotouser").getVisibility());
        assertEquals(View.INVISIBLE, host.view(rows.getChildAt(1), "voucher_gotouser").getVisibility());
        assertEquals(View.VISIBLE, host.view(rows.getChildAt(2), "voucher_status").getVisibility());
    }

    @Test
    public void theVouchersToUseAreTheUsableOnes() {
        BaseObject use = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "使用商家券").putExtra("need_id", "1")).get();
        RecyclerView rows = host.view(use, "listView");
        assertTrue(host.until(() -> host.texts(rows).contains("满100减20")));
        // Only 满100减20 may be used here; the other two vouchers that appear in the member's list
        // are left out.
        assertFalse(host.texts(rows).contains("满50减10"));
        assertFalse(host.texts(rows).contains("满30减5"));
    }
}
