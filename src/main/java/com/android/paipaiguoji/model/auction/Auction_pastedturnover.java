/*
 * Holds past deal records for an auction: a status code and a list of rows, each with record and
 * user ids, name, photo, type, city, time, price and period, all as text.
 */
package com.android.paipaiguoji.model.auction;

import java.util.List;

/**
 * 竞拍成交记录
 */
public class Auction_pastedturnover {
    private int code;
    /**
     * The list sits at the top level next to code, not inside a data object as in most other
     * replies here.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String mid;
        private String username;
        private String photo;
        private String type;
        private String city;
        private String c_time;
        private String price;
        private String period;//往期成交：第几期

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getCity() {
            return city;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPrice() {
            return price;
        }

        public String getPeriod() {
            return period;
        }
    }
}
