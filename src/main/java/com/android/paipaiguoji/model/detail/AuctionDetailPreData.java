/*
 * Holds the reply to choosing a payment method: a code and a message.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 选择支付方式的返回
 */
public class AuctionDetailPreData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
