/*
 * Holds the item details behind an auction order: a status code and a data object with ids, title,
 * price fields, brokerage, first countdown, return rate and thumbnail addresses.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 竞拍订单对应的拍品详情
 */
public class Auction_OrderDetailData {
    /**
     * Gson leaves this 0 when the key is absent, so a sent 0 cannot be told apart from a missing
     * code.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String auction_id;
        private String order_sn;
        private String title;
        /**
         * Money and rate fields are text; Gson also accepts a JSON number here, so 12.5 becomes
         * "12.5", and callers must parse it first.
         */
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        /**
         * An array that stays null when the key is absent rather than being empty.
         */
        private String[] thumbs;

        public String getAuction_id() {
            return auction_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPer_price() {
            return per_price;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public String[] getThumbs() {
            return thumbs;
        }
    }
}
