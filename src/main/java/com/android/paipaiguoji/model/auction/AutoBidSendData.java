/*
 * Builds an automatic-bid request; unlike the manual bid request the ids and count are strings, so
 * a count of 5 is set as "5".
 */
package com.android.paipaiguoji.model.auction;

/**
 * 自动出价(auto_bid)
 */
public class AutoBidSendData {
    private String type;
    private String id;
    private String mid;
    private String token;
    private String times;//自动出价次数

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
