/*
 * Declares only nested type names, with no fields or methods.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 支付方式(只用到了类型名)
 */
public class DirectBuyOrderPayMethodData {

    public static class DataBean {

        public static class PaymentBean {
        }
    }
}
