/*
 * Carries the outcome of one auction period: winner id and name, final and last price, and status
 * numbers, Serializable so it can be written with Java serialization.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;

/**
 * 推送的一期竞拍结果
 */
public class AuctionResultData implements Serializable {
    private String id;
    private String title;
    private int mid;//获得者id, 0为流拍
    private String username;
    /**
     * Amounts are doubles, so they are held in binary floating point; compare or display them with
     * rounding rather than exact equality.
     */
    private double price;
    private double last_price;
    private int is_success;
    private int time;
    private int start;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public double getLast_price() {
        return last_price;
    }

    public int getIs_success() {
        return is_success;
    }

    public int getTime() {
        return time;
    }

    public int getStart() {
        return start;
    }
}
