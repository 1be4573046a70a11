/*
 * Holds the latest bidder for one listed item, with name, price, bidder id and pass-in flag all
 * changed through setters.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 列表中一件拍品的最新出价人
 */
public class UpdateAuctionBean {
    private String username;
    private double price;
    private int mid;
    private boolean ispass_in;//是否流拍

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    /**
     * The flag has a setter but no getter, so outside code can write it but cannot read it back.
     */
    public void setIspass_in(boolean ispass_in) {
        this.ispass_in = ispass_in;
    }
}
