/*
 * Checks that a bid sent through the detail socket service, WebSocketService3, comes back as a
 * join broadcast from both it and the home socket service, WebSocketService. The test starts a
 * Backend, points MyApp.SERVER at it, logs in over HTTP for a token, registers receivers for both
 * services' ACTION_JOINBACK and creates both services. It then waits for the home socket to
 * connect, sends a join_auction frame and waits for both broadcasts. tearDown destroys both
 * services, stops the backend and clears the property, so later tests don't reach this server.
 */
package com.android.paipaiguoji.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_JoinSendData;
import com.android.paipaiguoji.server.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    private Backend backend;
    private ServiceController<WebSocketService> home;
    private ServiceController<WebSocketService3> detail;

    @After
    public void tearDown() {
        home.destroy();
        detail.destroy();
        backend.stop();
        System.clearProperty(MyApp.SERVER);
    }

    @Test
    public void aBidOnTheDetailSocketReachesTheHomeSocket() throws Exception {
        backend = Backend.launch(0);
        System.setProperty(MyApp.SERVER, backend.address());
        String login = new OkHttpClient().newCall(new Request.Builder().url(backend.address() + "/api/login/act_login")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "123456").build())
                .build()).execute().body().string();
        // The login reply is JSON whose data.TOKEN the bid frame must carry.
        String token = new Gson().fromJson(login, JsonObject.class).getAsJsonObject("data").get("TOKEN").getAsString();

        Context context = RuntimeEnvironment.getApplication();
        final AtomicReference<Auction_JoinBackData> atHome = listen(context, WebSocketService.ACTION_JOINBACK);
        final AtomicReference<Auction_JoinBackData> atDetail = listen(context, WebSocketService3.ACTION_JOINBACK);
        home = Robolectric.buildService(WebSocketService.class).create();
        detail = Robolectric.buildService(WebSocketService3.class).create();
        // Polls at most 250 times at 20 ms each, about 5 s; idling the main looper each time runs
        // whatever the services posted to the main thread while connecting.
        for (int i = 0; i < 250 && !WebSocketService.isConnecting; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Auction_JoinSendData bid = new Auction_JoinSendData();
        bid.setType("join_auction");
        bid.setId(1);
        bid.setMid(1);
        bid.setToken(token);
        WebSocketService3.sendMsg(new Gson().toJson(bid));
        // Same bounded wait, now until both receivers have seen a frame for member 1.
        for (int i = 0; i < 250 && (atHome.get() == null || atDetail.get() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(atHome.get());
        // The home socket's copy names the bidder and the price, 0.1, with an empty code; the
        // detail socket's copy has code "0" and the coin field "99".
        assertEquals("", atHome.get().getCode());
        assertEquals(1, atHome.get().getId());
        assertEquals(1, atHome.get().getMid());
        assertEquals("小拍", atHome.get().getUsername());
        assertEquals(0.1, atHome.get().getPrice(), 0.001);
        assertEquals("0", atDetail.get().getCode());
        assertEquals("99", atDetail.get().getCoin());
    }

    /**
     * Registers a receiver for one action and returns the reference it fills; a later matching
     * frame replaces an earlier one, and the receiver stays registered.
     */
    private static AtomicReference<Auction_JoinBackData> listen(Context context, String action) {
        final AtomicReference<Auction_JoinBackData> seen = new AtomicReference<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The frame travels as a Serializable under "AuctionJoinBack" inside the "bundle3"
                // bundle extra.
                Auction_JoinBackData bid = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                // Frames that other tests left waiting for a socket name no member of this server.
                if (bid.getMid() == 1) {
                    seen.set(bid);
                }
            }
        }, new IntentFilter(action));
        return seen;
    }
}
