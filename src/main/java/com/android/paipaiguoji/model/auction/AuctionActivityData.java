/*
 * Serializable model of a list of auction rows. In each row, prices, ids and member counts are
 * strings, while the timers and the signup count are ints.
 */
package com.android.paipaiguoji.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推送的竞拍列表
 */
public class AuctionActivityData implements Serializable {
    /**
     * Has no setter, so it is filled only by deserialization and stays null when absent.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Through MultiItemEntity, getItemType tells a multi-type adapter which row layout to use for
     * each item.
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        /**
         * Row type returned by getItemType; only the full constructor or deserialization sets it.
         */
        private int itemType;
        private String id;
        private String period;
        private String title;
        private String thumb;
        private String price;
        private int active_time;//开拍时间
        private int time;//倒计时
        private int start;//开拍倒计时
        private String mid;//最后出价人id
        private String username;
        private String last_deal_price;//近期成交价
        private String member_num;//满员人数
        private int signup_num;//已报名人数
        private String start_price;
        private String first_cost;
        private String room;

        /**
         * Leaves every field 0 or null, for deserializers that create the object before setting
         * its fields.
         */
        public ListBean() {
        }

        /**
         * Arguments follow field order: the three ints active_time, time and start sit between
         * price and mid, and signup_num sits between member_num and start_price. Swapping two
         * neighbours of the same type still compiles without warning.
         */
        public ListBean(int itemType, String id, String period, String title, String thumb, String price,
                        int active_time, int time, int start, String mid, String username, String last_deal_price,
                        String member_num, int signup_num, String start_price, String first_cost, String room) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.active_time = active_time;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
            this.last_deal_price = last_deal_price;
            this.member_num = member_num;
            this.signup_num = signup_num;
            this.start_price = start_price;
            this.first_cost = first_cost;
            this.room = room;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Only price, time, start, mid, username, last_deal_price and signup_num have setters, so
         * a row can be updated in place while its id, title and base prices stay fixed.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public int getActive_time() {
            return active_time;
        }

        public int getTime() {
            return time;
        }

        /**
         * There is no range check, so a negative countdown is stored as given.
         */
        public void setTime(int time) {
            this.time = time;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLast_deal_price() {
            return last_deal_price;
        }

        public void setLast_deal_price(String last_deal_price) {
            this.last_deal_price = last_deal_price;
        }

        public String getMember_num() {
            return member_num;
        }

        public int getSignup_num() {
            return signup_num;
        }

        public void setSignup_num(int signup_num) {
            this.signup_num = signup_num;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getFirst_cost() {
            return first_cost;
        }

        public String getRoom() {
            return room;
        }
    }
}
