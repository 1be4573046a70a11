/*
 * Auction-list request with type, paging, room and mid but no cid. Like the other request classes
 * it has only setters, and any int left unset stays 0.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 请求某个场次的竞拍列表(get_auctions)
 */
public class AuctionActivitySendData11 {
    private String type;
    private int page;
    private int per_page;
    private int room;
    private int mid;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
