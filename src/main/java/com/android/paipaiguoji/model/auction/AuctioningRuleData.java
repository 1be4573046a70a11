/*
 * Holds the auction rules reply: a code, a message and the rule text, read only through getters.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 竞拍规则
 */
public class AuctioningRuleData {
    private int code;
    private String msg;
    private String rule;//规则(html)

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRule() {
        return rule;
    }
}
