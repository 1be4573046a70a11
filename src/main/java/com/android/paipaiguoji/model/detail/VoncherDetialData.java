/*
 * Holds the merchant voucher balance, as a string, and its HTML explanation text.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 商家券余额和说明
 */
public class VoncherDetialData {
    private String user_money;
    private String explain;//说明(html)

    public String getUser_money() {
        return user_money;
    }

    public String getExplain() {
        return explain;
    }
}
