/*
 * Request body for the auction list, carrying type, paging (page, per_page) and the mid, cid and
 * room values. It has only setters, so a serializer must read the fields reflectively, and any int
 * left unset stays 0.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 请求竞拍列表(get_auctions)
 */
public class AuctionActivitySendData {
    private String type;
    private int page;
    private int per_page;
    private int mid;
    private int cid;
    private int room;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setRoom(int room) {
        this.room = room;
    }
}
