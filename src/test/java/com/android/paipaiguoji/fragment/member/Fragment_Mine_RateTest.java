/*
 * Rates the goods of a received order and reads the ratings back, through BaseObject screens
 * picked by their "title" extra. The first test logs member 1 in, sends a rating and finds it
 * among the ratings of the goods. The second reads goods 3 with no login and expects the empty
 * tip. Each test gets a new Host, closed after it.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** J40: rating the goods of a received order (评价), and reading the ratings of goods (商品评价). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_RateTest {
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
    public void aRatingSentIsReadAmongTheGoodsRatings() {
        host.logIn("13800000001", "123456");
        // As the order list's 评价 opens it.
        final BaseObject rate = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "评价")
                .putExtra("good_id", "4").putExtra("id", "4").putExtra("buy_num", "2")
                .putExtra("thumb", "http://api.example/images/goods4.png")).get();
        // The buy_num extra shows as the bought count on the screen.
        assertEquals("购买数量：2", ((TextView) host.view(rate, "rate_buy_num")).getText().toString());

        // Empty content is refused with a toast.
        host.tap(rate, "rate_submit");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((RatingBar) host.view(rate, "rate_star")).setRating(4);
        ((EditText) host.view(rate, "rate_content")).setText("很新鲜");
        host.tap(rate, "rate_submit");
        // The wait is on the screen finishing; the toast then tells the result.
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rate.isFinishing();
            }
        }));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The newest comment on the server holds the star count as the string "4", from the
        // RatingBar set to 4.
        assertEquals("4", host.server.state.comments.get(host.server.state.comments.size() - 1).star);
        // The member's shop order is marked as rated on the server.
        assertEquals("已评价", host.server.state.shopOrder(host.server.state.member("1"), "2017030412000004").status_name);

        final BaseObject ratings = read("4");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The static Host.texts; the wait ends when both the rater's nickname and the
                // content are in the list.
                return Host.texts(host.view(ratings, "listView")).containsAll(Arrays.asList("小拍", "很新鲜"));
            }
        }));
    }

    @Test
    public void goodsNotRatedYetSayNone() {
        final BaseObject ratings = read("3");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.view(ratings, "detail_rate_tip").getVisibility() == View.VISIBLE;
            }
        }));
        // With no rating, the tip view shows the empty text.
        assertEquals("暂无评价", ((TextView) host.view(ratings, "tv_norecord")).getText().toString());
    }

    /** As the order detail's 查看评价 opens it. */
    private BaseObject read(String goods) {
        // need_id carries the goods id.
        return host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "商品评价").putExtra("need_id", goods)).get();
    }
}
