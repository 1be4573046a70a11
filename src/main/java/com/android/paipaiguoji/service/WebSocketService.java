/*
 * Home-screen socket service. AuctionSocketService opens and reopens the WebSocket; this subclass
 * adds the static entry points, the isConnecting flag and its own routing of incoming frames.
 * sendMsg sends at once while the current instance's socket is open and otherwise queues the text
 * in WAITING, which the base flushes on open. Each known frame type picks one broadcast action and
 * bundle key, and unknown types go to the base, which handles join_log and get_auction.
 */
package com.android.paipaiguoji.service;

import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionBannerData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_NavData;
import com.android.paipaiguoji.model.auction.SignUpData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's socket: banner, menus, the auction lists, bids, results and sign-up counts.
 */
public class WebSocketService extends AuctionSocketService {

    public static final String ACTION_SIGNUP = "paipaiguoji.socket.signup";
    public static final String ACTION_NOT = "paipaiguoji.socket.result";
    public static final String ACTION_Nav = "paipaiguoji.socket.nav";
    public static final String ACTION_BANNER = "paipaiguoji.socket.banner";
    public static final String ACTION_AUCTION = "paipaiguoji.socket.auctions";
    public static final String ACTION_JOINBACK = "paipaiguoji.socket.joinback";

    /** Whether the socket is open. */
    public static boolean isConnecting;

    /**
     * Static so that frames queued before the service exists, or between a destroy and the next
     * create, survive to the next instance, which gets this same list in its constructor.
     */
    private static final List<String> WAITING = new ArrayList<>();
    private static WebSocketService instance;

    public WebSocketService() {
        super(WAITING);
    }

    public static WebSocketService getInstance() {
        return instance;
    }

    public static void sendMsg(String json) {
        send(instance, WAITING, json);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate opens the socket, so sendMsg can find the instance at once;
        // until onOpen has run, it still queues.
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics are cleared only if no newer instance has replaced this one.
        if (instance == this) {
            instance = null;
            isConnecting = false;
        }
    }

    /**
     * By the time opened runs, the base has set open and flushed the queue, so this menu request
     * goes out at once, after any queued frames. isConnecting mirrors the base's open flag and is
     * cleared in closed and onDestroy.
     */
    @Override
    void opened() {
        isConnecting = true;
        // 首页的导航菜单
        sendMsg("{\"type\":\"get_menus\"}");
    }

    @Override
    void closed() {
        isConnecting = false;
    }

    @Override
    void received(String type, JsonObject frame) {
        switch (type) {
            case "get_banner":
                broadcast(ACTION_BANNER, "bundle1", "AuctionBanner", frame, AuctionBannerData.class);
                break;
            case "get_menus":
                broadcast(ACTION_Nav, "bundle6", "AuctionNav", frame, Auction_NavData.class);
                break;
            case "get_auctions":
                broadcast(ACTION_AUCTION, "bundle2", "AuctionGetAuctions", frame, AuctionActivityData.class);
                break;
            case "join_auction":
                broadcast(ACTION_JOINBACK, "bundle3", "AuctionJoinBack", frame, Auction_JoinBackData.class);
                break;
            case "auction_result":
                broadcast(ACTION_NOT, "bundle", "AuctionResult", frame, AuctionResultData.class);
                break;
            case "signup":
                broadcast(ACTION_SIGNUP, "bundle7", "SIGNUP", frame, SignUpData.class);
                break;
            default:
                super.received(type, frame);
                break;
        }
    }
}
