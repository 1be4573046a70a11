/*
 * Follows the team pages: MainTab's team list, publishing a team from a TransparentActivity, a
 * team's detail as a BaseObject, and the ranking screen. setUp logs member 1 in, so the one test
 * runs logged in throughout.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.TransparentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J54: my teams, publishing one, a team's detail and the ranking 拼团王. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_TeamTest {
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
    public void myTeamsPublishOneShowADetailAndTheRanking() {
        // As Fragment4's mine_group opens it.
        Intent intent = new Intent(host.app, MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 5);
        // Tab 0 with tabsort_type 5 opens the team list.
        final MainTab teams = host.<MainTab>start(intent).get();
        assertTrue(host.until(() -> host.text(teams, "拼团成功") != null));
        assertNotNull(host.text(teams, "蓝牙耳机"));
        ((RecyclerView) host.view(teams, "listView")).scrollBy(0, 400);
        // The list was scrolled down to reach the failed team and is scrolled back up before 发布拼团
        // is tapped.
        assertTrue(host.until(() -> host.text(teams, "拼团失败") != null));
        assertNotNull(host.text(teams, "坚果礼盒"));
        ((RecyclerView) host.view(teams, "listView")).scrollBy(0, -400);

        host.tapText(teams, "发布拼团");
        final TransparentActivity publish = host.<TransparentActivity>follow().get();
        // The publish screen tells that two more members are needed.
        assertNotNull(host.text(publish, "还差2人成团"));
        ((EditText) host.view(publish, "ll_update_content")).setText("一起来拼");
        host.view(publish, "tv_yes").performClick();
        assertTrue(host.until(publish::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The text sent becomes the square_desc of the first member of the server's first team.
        assertEquals("一起来拼", host.server.state.teams.get(0).members.get(0).square_desc);
        // Once published, the list no longer offers 发布拼团.
        assertTrue(host.until(() -> host.text(teams, "发布拼团") == null));

        host.tapText(teams, "拼团详情");
        final BaseObject detail = host.<BaseObject>follow().get();
        assertTrue(host.until(() -> host.text(detail, "电饭煲") != null));
        // Scrolls the detail so the join count and the status come into view.
        host.view(detail, "scroll").scrollBy(0, 300);
        assertTrue(host.until(() -> host.text(detail, "已有2人参团") != null));
        assertNotNull(host.text(detail, "拼团成功"));
        // The bottom bar for a team that succeeded is shown.
        assertTrue(host.view(detail, "ll_tuan_bottom_succed_order").isShown());

        Intent rank = new Intent(host.app, BaseObject.class);
        rank.putExtra("title", "拼团王");
        final Activity king = host.start(rank).get();
        assertTrue(host.until(() -> host.text(king, "新手") != null));
        assertNotNull(host.text(king, "小拍"));
        assertNotNull(host.text(king, "成团 1 次"));
        // With a team formed, the ranking shows members and their count instead of the empty text.
        assertNull(host.text(king, "还没有人成团"));
    }
}
