/*
 * Socket service of the auction tab, built on AuctionSocketService with its own WAITING queue and
 * instance. It routes auction lists and bid replies to its own actions. It filters auction_result
 * frames by the category in cid, which is static, so the choice outlives a restart of the service.
 * Other types go to the base class.
 */
package com.android.paipaiguoji.service;

import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The auction tab's socket: the auction list of a category, bids, and the results of that category.
 */
public class WebSocketService1 extends AuctionSocketService {

    public static final String ACTION_NOT1 = "paipaiguoji.socket1.result";
    public static final String ACTION_AUCTION1 = "paipaiguoji.socket1.auctions";
    public static final String ACTION_JOINBACK1 = "paipaiguoji.socket1.joinback";

    private static final List<String> WAITING = new ArrayList<>();
    private static WebSocketService1 instance;
    /** The category shown ("0": all), kept while the service is restarted. */
    private static String cid = "0";

    public WebSocketService1() {
        super(WAITING);
    }

    public static WebSocketService1 getInstance() {
        return instance;
    }

    public static void sendMsg(String json) {
        send(instance, WAITING, json);
    }

    /**
     * An instance method that writes the static field, so the filter holds for whichever instance
     * receives frames next.
     */
    public void setCid(String cid) {
        WebSocketService1.cid = cid;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    void received(String type, JsonObject frame) {
        switch (type) {
            case "get_auctions":
                broadcast(ACTION_AUCTION1, "bundle2", "AuctionGetAuctions", frame, AuctionActivityData.class);
                break;
            case "join_auction":
                broadcast(ACTION_JOINBACK1, "bundle3", "AuctionJoinBack", frame, Auction_JoinBackData.class);
                break;
            // With cid "0" every result passes. Otherwise a result is broadcast only when its cid
            // key equals the chosen one, so cid "3" drops a frame whose cid is "5". Under "0" the
            // frame's cid is never read, so such frames need no cid key.
            case "auction_result":
                // 只通知当前分类的结果
                if ("0".equals(cid) || cid.equals(frame.get("cid").getAsString())) {
                    broadcast(ACTION_NOT1, "bundle", "AuctionResult", frame, AuctionResultData.class);
                }
                break;
            default:
                super.received(type, frame);
                break;
        }
    }
}
