/*
 * Describes a bid result: status code and message, item and bidder ids, the bidder's name, current
 * price and time, the coin kind, the coin and free-coin balances, and an optional ranking list.
 * SortBean entries carry a bidder's id, photo, name and bid count, and can also be built by hand
 * through the full constructor.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * 推送的出价结果
 */
public class Auction_JoinBackData implements Serializable {
    /**
     * A string, unlike the int codes in the other replies, so compare it with equals rather than
     * ==.
     */
    private String code;
    private String msg;
    private int id;//拍品id
    private int mid;//出价人id
    private String username;
    private double price;//当前价
    private int time;
    private String coin_type;//1 拍币, 2 赠币
    private String coin;
    private String free_coin;
    private List<SortBean> sort;//范围竞拍的名次

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public double getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }

    public String getCoin_type() {
        return coin_type;
    }

    public String getCoin() {
        return coin;
    }

    public String getFree_coin() {
        return free_coin;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public static class SortBean implements Serializable {
        /**
         * No getter; set only by the full constructor, otherwise 0.
         */
        private int itemType;
        private String mid;
        private String photo;
        private String username;
        private String count;//出价次数

        public SortBean() {
        }

        public SortBean(int itemType, String mid, String photo, String username, String count) {
            this.itemType = itemType;
            this.mid = mid;
            this.photo = photo;
            this.username = username;
            this.count = count;
        }

        public String getMid() {
            return mid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return username;
        }

        public String getCount() {
            return count;
        }
    }
}
