/*
 * Socket service behind the member's auction orders, a thin subclass of AuctionSocketService with
 * its own static WAITING queue and instance. sendMsg sends at once while this service's socket is
 * open and queues otherwise. received maps get_auctions and join_auction to this class's two
 * actions, under the same bundle names the other services use, and passes every other type to the
 * base.
 */
package com.android.paipaiguoji.service;

import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The socket of the member's auction orders: the member's auctions and their bids.
 */
public class WebSocketService2 extends AuctionSocketService {

    public static final String ACTION_AUCTION = "paipaiguoji.socket2.auctions";
    public static final String ACTION_JOINBACK = "paipaiguoji.socket2.joinback";

    /**
     * Static, so text queued while no instance runs is flushed when the next one opens.
     */
    private static final List<String> WAITING = new ArrayList<>();
    private static WebSocketService2 instance;

    public WebSocketService2() {
        super(WAITING);
    }

    public static WebSocketService2 getInstance() {
        return instance;
    }

    public static void sendMsg(String json) {
        send(instance, WAITING, json);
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
                broadcast(ACTION_AUCTION, "bundle2", "AuctionGetAuctions", frame, AuctionActivityData.class);
                break;
            case "join_auction":
                broadcast(ACTION_JOINBACK, "bundle3", "AuctionJoinBack", frame, Auction_JoinBackData.class);
                break;
            default:
                super.received(type, frame);
                break;
        }
    }
}
