/*
 * Holds the submit-order reply: an error code, a message and untyped data.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 提交订单的返回
 */
public class DirectBuySubmitOrder {
    private int error;
    private String msg;
    /**
     * Gson fills an Object field by JSON shape: a map for an object, a list for an array and a
     * Double for a number, so 5 becomes 5.0.
     */
    private Object data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
