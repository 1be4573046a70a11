/*
 * Opens the order-detail screen (BaseObject titled 订单详情 with need_id and no type extra) for a
 * logged-in member and checks the consignee, the goods, the grid of other auctions and the parcel
 * dialog. A second test checks that a parcel reply arriving after the screen has finished shows no
 * dialog and does not crash. Each test builds its own Host in setUp and closes it in tearDown, and
 * text() reads a TextView by id from the given screen.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** J39: the older order detail (订单详情 without type 1): consignee, goods, parcel, and what else to bid on. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_DetailTest {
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
    public void showsTheOrderItsParcelAndTheAuctionsYouMayLike() {
        // Orders belong to a member, so the test logs in before the detail is opened.
        host.logIn("13800000001", "123456");
        final BaseObject detail = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", "2017030312000003")).get();
        final GridView liked = host.view(detail, "detail_like_grid");
        // The goods title and the grid both load asynchronously, so the wait lasts until the title
        // is non-empty and the grid holds exactly four cells.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, "ll_orderdetail_goods_title").length() > 0 && liked.getChildCount() == 4;
            }
        }));
        assertEquals("张三", text(detail, "ll_orderdetail_address_name"));
        assertEquals("13800000001", text(detail, "ll_orderdetail_address_phone"));
        assertEquals("广东省深圳市南山区科技园1号", text(detail, "ll_orderdetail_address_address"));
        assertEquals("无线鼠标", text(detail, "ll_orderdetail_goods_title"));
        assertEquals("￥0", text(detail, "ll_orderdetail_goods_price"));
        // Host.texts gives a cell's texts in order: title, two prices and the group count.
        assertEquals(Arrays.asList("智能手机 128G", "￥0.00", "￥3999.00", "已有0人参团"), Host.texts(liked.getChildAt(0)));
        assertEquals("空气净化器", Host.texts(liked.getChildAt(1)).get(0));

        // Clicking a grid cell starts GoodsDetailActivity, which is read from the shadow
        // application's queue of started intents rather than from a live screen.
        liked.performItemClick(liked.getChildAt(1), 1, 0);
        Intent auction = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), auction.getComponent().getClassName());
        assertEquals(1, auction.getIntExtra("ischecking_det", 0));
        assertEquals("2", auction.getStringExtra("detailid"));

        // The parcel dialog appears only after the reply, so the check polls the texts of the
        // latest dialog.
        host.tap(detail, "ll_wuliu");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .containsAll(Arrays.asList("顺丰速运", "【已揽收】2017-03-04 18:00:00"));
            }
        }));
    }

    @Test
    public void aParcelAnsweredAfterItsScreenClosedIsNoCrash() {
        host.logIn("13800000001", "123456");
        final BaseObject detail = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", "2017030312000003")).get();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, "ll_orderdetail_goods_title").length() > 0;
            }
        }));
        // The server answers only once the screen has closed.
        synchronized (host.server) {
            // While this thread holds the lock on host.server the tap's request stays unanswered,
            // so the screen finishes and gets run time before any reply.
            host.tap(detail, "ll_wuliu");
            detail.finish();
            host.run(100);
        }
        // Once the lock is released the reply arrives, and this run time lets it reach the
        // finished screen.
        host.run(500);
        assertTrue(detail.isDestroyed());
        // A screen that is gone must not show a parcel dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private String text(BaseObject detail, String id) {
        return ((TextView) host.view(detail, id)).getText().toString();
    }
}
