/*
 * Holds one period's bid history as a list of rows, each keeping the bidder's id, name, photo,
 * type, ip, city, time and price as text. Rows can also be built by hand through the full
 * constructor, which also sets itemType and the local label, and both classes are Serializable so
 * the whole list can be written with Java serialization.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * 推送的一期出价记录
 */
public class Auction_DetailRecentlyData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Has no getter; it is set only through the full constructor and otherwise stays 0.
         */
        private int itemType;
        private String getting;//界面上的标签，不在推送里
        private String mid;
        private String username;
        private String photo;
        private String type;
        private String ip;
        private String city;
        private String c_time;
        private String price;

        public ListBean() {
        }

        public ListBean(int itemType, String getting, String mid, String username, String photo, String type,
                        String ip, String city, String c_time, String price) {
            this.itemType = itemType;
            this.getting = getting;
            this.mid = mid;
            this.username = username;
            this.photo = photo;
            this.type = type;
            this.ip = ip;
            this.city = city;
            this.c_time = c_time;
            this.price = price;
        }

        public String getGetting() {
            return getting;
        }

        /**
         * The only setter, so a row's label can change after it is built or decoded while every
         * other field stays as first set.
         */
        public void setGetting(String getting) {
            this.getting = getting;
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

        public String getIp() {
            return ip;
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
    }
}
