/*
 * Drives the invitation, invitee and fan screens through a Host that logs in, starts activities,
 * taps views and reads their texts, against a server whose state the tests can fill. Each screen
 * is a BaseObject chosen by its "title" extra. Each test gets a new Host in setUp, which tearDown
 * closes. The load-more test adds invitees to the server state and runs one helper on two screens.
 * The helper fails a page request first by pointing the server property elsewhere, then by taking
 * the network away, and checks that a tap on the footer asks again for the same page.
 */
package com.android.paipaiguoji.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J43 and J44: invite friends, the invitees (none yet: the empty tip), and my fans. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Mine_InvitationTest {
    /**
     * Made new before each test and closed after it; every test and helper goes through it.
     */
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
    public void theInvitationPageLeadsToTheInvitees() {
        host.logIn("13800000001", "123456");
        // The explanation text is read through until, since it may not be set yet when the
        // activity has just started.
        BaseObject invite = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "邀请好友")).get();
        TextView explain = host.view(invite, "invitation_content");
        assertTrue(host.until(() -> explain.getText().toString().startsWith("每邀请一位好友注册，即得5赠币。")));

        host.tap(invite, "tv_my_invitation");
        // follow gives the screen the tap opened, checked next by its top title.
        BaseObject invitees = host.<BaseObject>follow().get();
        assertEquals("我的邀请", ((TextView) host.view(invitees, "main_top_title")).getText().toString());
        // Waits for one invitee's nickname before reading the rows, so the checks below see the
        // loaded list and not an empty one.
        assertTrue(host.until(() -> host.texts(host.view(invitees, "listView")).contains("小红")));
        List<String> rows = host.texts(host.view(invitees, "listView"));
        // The list's first text is the other invitee's nickname; the register time and the +5 coin
        // bonus each come as a text of their own.
        assertEquals("小明", rows.get(0));
        assertTrue(rows.contains("注册时间：2024-04-01 12:00:00"));
        assertTrue(rows.contains("+5赠币"));
    }

    @Test
    public void myFansCountAndList() {
        host.logIn("13800000001", "123456");
        BaseObject fans = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "我的粉丝")).get();
        // The count line is waited for first; run(200) then gives the screen time before the fan
        // rows are read.
        assertTrue(host.until(() -> host.texts(host.view(fans, "frament")).contains("我推荐的粉丝：2 人")));
        host.run(200);
        List<String> shown = host.texts(host.view(fans, "frament"));
        assertTrue(shown.contains("小明"));
        assertTrue(shown.contains("2024-04-15 08:30:00"));
        assertTrue(shown.contains("小红"));
    }

    @Test
    public void aFailedLoadMoreOfInviteesOrFansAsksForTheSamePageAgain() {
        host.logIn("13800000001", "123456");
        // Ten more invitees, making the twelve the helper's comment counts: ten on the first page,
        // two left for the next.
        for (int i = 1; i <= 10; i++) {
            State.Invitee invitee = new State.Invitee();
            invitee.uid = 1;
            invitee.nickname = "好友" + i;
            invitee.photo = "http://api.example/images/avatar3.png";
            invitee.c_time = "2024-05-01 12:00:00";
            invitee.free_coin = 5;
            host.server.state.invitees.add(invitee);
        }
        // The invitee list has no header row and the fans list has one above its items, so every
        // position shifts by one there.
        loadMoreFailsThenAsksForTheSamePage("我的邀请", 0);
        loadMoreFailsThenAsksForTheSamePage("我的粉丝", 1);
    }

    /**
     * Opens the screen of title, whose list shows the header rows and ten of the twelve invitees; its load
     * more fails with no answer from the server, then with no network, and then brings the last two.
     */
    private void loadMoreFailsThenAsksForTheSamePage(String title, int header) {
        BaseObject screen = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", title)).get();
        RecyclerView list = host.view(screen, "listView");
        // The first page is the header rows, ten invitees and the footer: 11 items with header 0,
        // 12 with header 1.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == header + 11));

        // Kept so the real server can be put back before the third try.
        String server = System.getProperty(MyApp.SERVER);
        // Requests now go to a local port where the page fails, as loadMoreFailed then checks.
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        // Position header + 10 is the footer, right after the tenth invitee; bringing it into view
        // starts the load more.
        list.scrollToPosition(header + 10);
        assertTrue(loadMoreFailed(list));
        // A failed page shows only in the footer; the screen's network error view stays hidden.
        assertEquals(View.GONE, host.view(screen, "click_resetnetwork").getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the second tap must fail too, without reaching the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A tap on the failed footer asks again for the page.
        host.tap(list.findViewHolderForAdapterPosition(header + 10).itemView);
        assertTrue(loadMoreFailed(list));

        // Server and network back, the same tap asks a third time.
        System.setProperty(MyApp.SERVER, server);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.tap(list.findViewHolderForAdapterPosition(header + 10).itemView);
        // header + 13 counts all twelve invitees and the footer, so the page asked again was the
        // second one, with nothing skipped or doubled.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == header + 13));
        // Finishing and running on lets this screen go before the helper opens the next one.
        screen.finish();
        host.run(100);
    }

    /** Whether the footer of list shows that the page it asked for failed. */
    private boolean loadMoreFailed(RecyclerView list) {
        return host.until(() -> {
            // The footer is the last adapter item; it is null while not laid out, which until
            // waits through.
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return footer != null && footer.itemView.findViewById(R.id.load_more_load_fail_view).isShown();
        });
    }

    @Test
    public void noInviteesShowsTheEmptyTip() {
        host.logIn("13800000002", "654321");
        BaseObject invitees = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "我的邀请")).get();

        assertTrue(host.until(() -> host.view(invitees, "detail_rate_tip").getVisibility() == View.VISIBLE));
        assertEquals("还没有被邀请人", ((TextView) host.view(invitees, "tv_norecord")).getText().toString());
    }
}
