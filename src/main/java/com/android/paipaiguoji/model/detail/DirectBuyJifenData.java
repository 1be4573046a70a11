/*
 * Holds the points-exchange reply: a code and a message.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 积分兑换的返回
 */
public class DirectBuyJifenData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
