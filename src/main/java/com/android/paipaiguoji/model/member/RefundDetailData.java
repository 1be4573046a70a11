/*
 * Maps the after-sale refund reply: a code, a message and data with a numeric status, service
 * type, reason, return store contact and the return courier details.
 */
package com.android.paipaiguoji.model.member;

/**
 * 售后（退款）详情，未申请时 data 为 null
 */
public class RefundDetailData {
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
        /**
         * 1 等待商家处理，2 商家同意、待寄回商品，3 已寄回、待商家收货，4 退款成功
         */
        private int status;
        private String service;//退货退款 / 仅退款
        private String reason;
        private String store_name;//退货地址
        private String store_phone;
        private String store_address;
        /**
         * Courier name and number stay null if their keys are absent, so guard against that before
         * showing them.
         */
        private String express_name;
        private String express_num;

        /**
         * Returns 0 if status is missing, which is a value outside the listed 1 to 4.
         */
        public int getStatus() {
            return status;
        }

        public String getService() {
            return service;
        }

        public String getReason() {
            return reason;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
        }
    }
}
