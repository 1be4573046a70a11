/*
 * Tests the shipping-address list opened through BaseObject under 收货地址, and the
 * TransparentActivity sheet it opens for adding or editing an address. The sheet checks that its
 * fields are complete and the phone number is valid, closes once the save succeeds, and the list
 * then loads again from the server. A tap on a row's checkbox makes that address the default on
 * the server. The list controller is kept in a field so helpers can reach the list screen after a
 * sheet has closed.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J42: the shipping addresses (收货地址, as Fragment4 and the order screens open them). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_AddressTest {
    private Host host;
    private ActivityController<BaseObject> list;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openList() {
        list = host.start(new Intent(host.app, BaseObject.class).putExtra("title", "收货地址"));
        // run(300) gives the first list request time to start before a test looks at the rows.
        host.run(300);
    }

    /** Follows to the edit sheet that a tap opened. */
    private TransparentActivity sheet() {
        // follow returns the activity that the last tap started, which here is the edit sheet.
        return host.<TransparentActivity>follow().get();
    }

    /** Back on the list once the sheet closed: it loads again. */
    private View backToList(TransparentActivity sheet, final String row) {
        // The list must reload after the sheet closes, so waiting for the given row text proves
        // both the save and the reload.
        assertTrue(host.until(sheet::isFinishing));
        final View rows = host.view(list.get(), "listView");
        assertTrue(host.until(() -> host.texts(rows).contains(row)));
        return rows;
    }

    private void type(TransparentActivity sheet, String name, String text) {
        ((EditText) host.view(sheet, name)).setText(text);
    }

    private void save(TransparentActivity sheet) {
        host.tap(sheet, "add_save");
    }

    @Test
    public void addsAnAddressOnceItIsComplete() {
        openList();
        // The logged-in member has no addresses yet, so the empty view shows before the first one
        // is added.
        assertTrue(host.until(() -> host.view(list.get(), "no_data_address").getVisibility() == View.VISIBLE));
        host.tap(list.get(), "address_add");
        TransparentActivity sheet = sheet();
        type(sheet, "add_name", "李四");
        type(sheet, "add_phone", "13900000000");
        type(sheet, "add_detailaddress", "人民路2号");
        save(sheet);
        // Without a region picked, a save is refused even when name, phone and street are filled
        // in.
        assertEquals("请填入完整信息", ShadowToast.getTextOfLatestToast());

        host.tap(sheet, "add_address");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's confirm button is reached by position in its view tree: the second child of
        // the first child of the content's first child.
        View confirm = ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        host.tap(confirm);
        // The default choice in each column of the picker gives 北京市 北京市 东城区.
        assertEquals("北京市 北京市 东城区", ((TextView) host.view(sheet, "add_address")).getText().toString());
        type(sheet, "add_phone", "1390000");
        save(sheet);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is rejected and the sheet stays open.
        assertFalse(sheet.isFinishing());

        type(sheet, "add_phone", "13900000000");
        save(sheet);
        View rows = backToList(sheet, "李四(13900000000)");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts(rows).contains("北京市 北京市 东城区人民路2号"));
        // The only address shown comes back marked as the default.
        assertTrue(((CheckBox) host.view(rows, "item_list_mine_address_check")).isChecked());
    }

    private static State.Address address(String id, String name, String is_default) {
        State.Address address = new State.Address();
        address.id = id;
        address.uid = 1;
        address.name = name;
        // Mobile numbers and street numbers end with the id, so address 2's row reads
        // 赵六(13900000002).
        address.mobile = "1390000000" + id;
        address.zone = "110102";
        address.area = "北京市 北京市 西城区";
        address.address = "长安街" + id + "号";
        address.is_default = is_default;
        return address;
    }

    @Test
    public void editsAnAddressAndChoosesTheOneForOrders() {
        host.server.state.addresses.add(address("1", "王五", "1"));
        host.server.state.addresses.add(address("2", "赵六", "0"));
        openList();
        ViewGroup rows = host.view(list.get(), "listView");
        assertTrue(host.until(() -> host.texts(rows).contains("赵六(13900000002)")));

        // The first row is 王五's address, and tapping it opens the sheet filled with its fields.
        host.tap(rows.getChildAt(0));
        TransparentActivity sheet = sheet();
        assertEquals("王五", ((TextView) host.view(sheet, "add_name")).getText().toString());
        type(sheet, "add_detailaddress", "金融街8号");
        save(sheet);
        // The row shows the region followed by the street, joined with no space.
        backToList(sheet, "北京市 北京市 西城区金融街8号");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        host.tap(host.view(rows.getChildAt(1), "item_list_mine_address_check"));
        // The server's second address becomes the default, and the first one's checkbox then
        // clears, so only one default remains.
        assertTrue(host.until(() -> "1".equals(host.server.state.addresses.get(1).is_default)));
        assertTrue(host.until(() -> !((CheckBox) host.view(rows.getChildAt(0), "item_list_mine_address_check")).isChecked()));
        assertTrue(((CheckBox) host.view(rows.getChildAt(1), "item_list_mine_address_check")).isChecked());
        assertEquals("已设为默认地址", ShadowToast.getTextOfLatestToast());
    }
}
