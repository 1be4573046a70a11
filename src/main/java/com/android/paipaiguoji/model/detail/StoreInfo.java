/*
 * Parsed merchant-information reply, nested three deep as the JSON is: code and msg, then data,
 * then business with the merchant's name, note, zone, QR code, creation time and brand list.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 商家信息
 */
public class StoreInfo {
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

    /**
     * Only wraps business; a missing level anywhere leaves the getters below it unreachable, so
     * each level needs a null check.
     */
    public static class DataBean {
        private BusinessBean business;

        public BusinessBean getBusiness() {
            return business;
        }

        public static class BusinessBean {
            private String name;
            private String note;
            private String zone;
            private String qrcode;
            private String c_time;
            /**
             * A JSON array of strings; Gson builds the list, and it stays null if the key is
             * absent.
             */
            private List<String> brand;

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getZone() {
                return zone;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getC_time() {
                return c_time;
            }

            public List<String> getBrand() {
                return brand;
            }
        }
    }
}
