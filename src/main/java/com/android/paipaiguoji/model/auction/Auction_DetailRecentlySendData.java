/*
 * Builds a request for one period's bid records page by page; fields are private with setters
 * only, so their values are read out by reflection such as a JSON serializer.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 请求一期的出价记录(join_log)
 */
public class Auction_DetailRecentlySendData {
    private String type;
    private String order_sn;//拍品id_期数
    private int page;
    private int per_page;

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
