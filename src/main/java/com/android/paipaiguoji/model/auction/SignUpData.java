/*
 * Carries a sign-up count for one auction.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;

/**
 * 推送的报名人数
 */
public class SignUpData implements Serializable {
    private String id;
    /**
     * The count is an int but the total is text, so checking 10 against "10" needs
     * Integer.parseInt on total_num first.
     */
    private int signup_num;//已报名人数
    private String total_num;//满员人数

    public String getId() {
        return id;
    }

    public int getSignup_num() {
        return signup_num;
    }

    public String getTotal_num() {
        return total_num;
    }
}
