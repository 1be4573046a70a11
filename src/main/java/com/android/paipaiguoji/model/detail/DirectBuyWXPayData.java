/*
 * Holds a WeChat Pay order reply: a message and a paycode object with the app and partner ids,
 * prepay id, package value, nonce, timestamp and signature used to start a payment.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 微信支付下单的返回
 */
public class DirectBuyWXPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaycodeBean paycode;

        public PaycodeBean getPaycode() {
            return paycode;
        }

        public static class PaycodeBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Gson fills this from the JSON key wxpackage, since the field carries no rename; a
             * reply keyed package leaves it null.
             */
            private String wxpackage;
            private String noncestr;
            /**
             * A long; a quoted numeric string also maps, but anything non-numeric makes the parse
             * fail.
             */
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
