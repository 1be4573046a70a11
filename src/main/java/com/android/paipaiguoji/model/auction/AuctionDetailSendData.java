/*
 * Request for one auction's details: type, the auction id, and mid, which here is a String rather
 * than the int used by the list requests.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 请求一件拍品的详情(get_auction)
 */
public class AuctionDetailSendData {
    private String type;
    private int id;
    private String mid;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
