/*
 * Builds a bid request from a type, an item id, a bidder id and a token; it has setters only, so
 * its values leave by reflection.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 出价(join_auction)
 */
public class Auction_JoinSendData {
    private String type;
    private int id;
    private int mid;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
