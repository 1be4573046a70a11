package com.android.paipaiguoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J33: paying for (or following) an auction order won. */
@RunWith(RobolectricTestRunner.class)
public class AuctioningPayOrderActivityTest {
    private Host host;
    private State.Order order;
    private AuctioningPayOrderActivity pay;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("13800000001", "123456");
        order = new State.Order();
        order.id = 1;
        order.mid = 1;
        order.auction_id = 1;
        order.period = "3";
        order.order_sn = "1_3";
        order.title = "智能手机 128G";
        order.thumb = "http://api.example/images/auction1.png";
        order.price = "12.30";
        order.market_price = "3999.00";
        host.server.state.orders.add(order);
        State.Address address = new State.Address();
        address.id = "7";
        address.uid = 1;
        address.name = "张三";
        address.mobile = "13800000001";
        address.area = "广东省 深圳市 南山区";
        address.address = "科技园1号";
        address.is_default = "1";
        host.server.state.addresses.add(address);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the order as a row of my auction orders does. */
    private void open() {
        Intent intent = new Intent(host.app, AuctioningPayOrderActivity.class);
        intent.putExtra("order_id", "1");
        intent.putExtra("address_id", "");
        pay = host.<AuctioningPayOrderActivity>start(intent).get();
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单详细".contentEquals(text("main_top_title")) && text("address_name").length() > 0;
            }
        });
    }

    private CharSequence text(String name) {
        return ((TextView) host.view(pay, name)).getText();
    }

    private void tap(String name) {
        host.tap(pay, name);
        host.run(500);
    }

    private void choose(int way) {
        host.tap(((ViewGroup) host.view(pay, "pay_style_list")).getChildAt(way));
        host.run(500);
    }

    @Test
    public void choosesTheWayToPayAndPays() {
        open();
        assertEquals("1_3 智能手机 128G 12.30 3999.00 张三 科技园1号", text("order_number_tv") + " " + text("goods_title") + " "
                + text("bargain_money") + " " + text("goods_price") + " " + text("address_name") + " " + text("address_address"));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) host.view(pay, "pay_style_list")).getChildCount() == 4;
            }
        }));
        tap("bottom_buy");
        assertEquals("请选取支付方式", ShadowToast.getTextOfLatestToast());

        choose(1);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        assertEquals("62 7", order.pay_id + " " + order.address_id);
        // Alipay's stand-in answers as a user who cancels: the order waits for payment still.
        tap("bottom_buy");
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.order_code);

        choose(3);
        tap("bottom_buy");
        Intent wap = shadowOf(host.app).getNextStartedActivity();
        assertEquals(WapPay.class.getName(), wap.getComponent().getClassName());
        assertTrue(wap.getStringExtra("form_action").endsWith("/llpay/llauthpay"));
        assertTrue(wap.getStringExtra("req_param").contains("\"money_order\":\"12.30\""));
    }

    @Test
    public void showsAnOrderOnItsWayReadOnly() {
        order.order_code = 4;
        order.pay_id = "62";
        order.express_name = "顺丰速运";
        order.express_num = "SF1001";
        State.Track track = new State.Track();
        track.context = "已签收";
        track.time = "2024-05-08 10:00:00";
        order.wuliu.add(track);
        open();
        assertEquals("待收货 支付宝", text("order_status") + " " + text("pay_style"));
        assertEquals(View.GONE, host.view(pay, "pay_style_list").getVisibility());
        assertEquals(View.GONE, host.view(pay, "bottom_buy").getVisibility());

        tap("order_status_ll");
        Dialog logistics = ShadowDialog.getLatestDialog();
        ListView tracks = (ListView) logistics.findViewById(R.id.logistic_list);
        assertEquals("顺丰速运", ((TextView) tracks.getChildAt(0).findViewById(R.id.wuliu_gongsi)).getText().toString());
        assertEquals("【已签收】2024-05-08 10:00:00", ((TextView) tracks.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());

        tap("main_top_share");
        Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("auction 1_3", share.getStringExtra("order_type") + " " + share.getStringExtra("order_SN"));
    }

    @Test
    public void aLogInThatHasExpiredAsksForANewOne() {
        host.server.state.member("1").token = "another phone";
        Intent intent = new Intent(host.app, AuctioningPayOrderActivity.class);
        intent.putExtra("order_id", "1");
        intent.putExtra("address_id", "");
        host.start(intent);
        host.run(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
