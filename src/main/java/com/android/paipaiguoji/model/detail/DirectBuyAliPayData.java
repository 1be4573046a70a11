/*
 * Holds an Alipay order reply: a message and a data object whose single text field carries the
 * order string.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 支付宝下单的返回
 */
public class DirectBuyAliPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paycode;//订单信息

        public String getPaycode() {
            return paycode;
        }
    }
}
