/*
 * Holds the common reply shape of a numeric code and a message.
 */
package com.android.paipaiguoji.model;

/**
 * 通用返回数据(code, msg)
 */
public class data {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
