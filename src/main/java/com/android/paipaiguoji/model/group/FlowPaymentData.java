/*
 * Parsed list of payment methods: code, then data wrapping payment, where each method has an id, a
 * code, a display name and a thumbnail.
 */
package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 支付方式
 */
public class FlowPaymentData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only wraps the payment array; an absent data or payment key leaves a null where callers
     * expect a list.
     */
    public static class DataBean {
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        /**
         * All four values arrive as strings, pay_id included, so compare them with equals, not ==.
         */
        public static class PaymentBean {
            private String pay_id;
            private String pay_code;
            private String pay_name;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
