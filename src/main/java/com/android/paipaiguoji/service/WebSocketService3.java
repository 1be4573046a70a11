/*
 * Socket service of the auction detail screen, on top of AuctionSocketService. Bid replies and
 * results go out as Serializable models in bundles, as in the other services. It also forwards
 * auto_bid frames as raw JSON text and turns coin_notice frames into one of two coin actions that
 * carry the auction id. join_log and get_auction frames fall through to the base, which broadcasts
 * them under this class's ACTION_JOINLOG and ACTION_DETAIL.
 */
package com.android.paipaiguoji.service;

import android.content.Intent;

import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The auction detail's socket: the auction, its bid log, bids, auto-bids and results; and the low-coin
 * notices of auto-bids, for receiver.MyReciver.
 */
public class WebSocketService3 extends AuctionSocketService {

    public static final String ACTION_BID = "paipaiguoji.socket3.autobid";
    public static final String ACTION_NOT = "paipaiguoji.socket3.result";
    /**
     * The base class also uses ACTION_DETAIL and ACTION_JOINLOG for get_auction and join_log
     * frames, whichever of the four services receives them.
     */
    public static final String ACTION_DETAIL = "paipaiguoji.socket3.detail";
    public static final String ACTION_JOINLOG = "paipaiguoji.socket3.joinlog";
    public static final String ACTION_JOINBACK = "paipaiguoji.socket3.joinback";

    private static final List<String> WAITING = new ArrayList<>();
    private static WebSocketService3 instance;

    public WebSocketService3() {
        super(WAITING);
    }

    public static WebSocketService3 getInstance() {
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
            case "join_auction":
                broadcast(ACTION_JOINBACK, "bundle3", "AuctionJoinBack", frame, Auction_JoinBackData.class);
                break;
            case "auction_result":
                broadcast(ACTION_NOT, "bundle", "AuctionResult", frame, AuctionResultData.class);
                break;
            case "auto_bid":
                // There is no model class here: the whole frame goes out as its JSON string under
                // the extra Auction_BID.
                Intent bid = new Intent(ACTION_BID);
                bid.setPackage(getPackageName());
                bid.putExtra("Auction_BID", frame.toString());
                sendBroadcast(bid);
                break;
            // A level of "1" picks paipaiguoji.coin.type1; any other value, not only "2", picks
            // type2.
            case "coin_notice":
                // 自动出价后拍币少于10个(1)或不足(2)
                Intent notice = new Intent("1".equals(frame.get("level").getAsString())
                        ? "paipaiguoji.coin.type1" : "paipaiguoji.coin.type2");
                notice.setPackage(getPackageName());
                notice.putExtra("detailid11", frame.get("id").getAsString());
                sendBroadcast(notice);
                break;
            default:
                super.received(type, frame);
                break;
        }
    }
}
