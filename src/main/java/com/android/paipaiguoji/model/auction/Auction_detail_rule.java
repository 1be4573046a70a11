/*
 * Serves as a shared reply for rules, agreement text and simple actions, with a code, a message, a
 * text payload and a boolean flag.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 规则、协议文本或简单操作的返回
 */
public class Auction_detail_rule {
    private int code;
    private String msg;
    /**
     * 协议文本(html)
     */
    private String data;
    private boolean flag;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
