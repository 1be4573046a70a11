/*
 * Holds a LianLian Pay order reply: code, message and a paycode object that pairs the request
 * parameters, kept as JSON text, with the address they are submitted to.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 连连支付下单的返回
 */
public class DirectBuyLLPayData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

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
            private String req_data;//请求参数(json)
            private String formaction;//提交地址

            /**
             * Lowercase getter names; the data still maps because Gson fills fields directly, not
             * through getters.
             */
            public String getreq_data() {
                return req_data;
            }

            public String getformaction() {
                return formaction;
            }
        }
    }
}
