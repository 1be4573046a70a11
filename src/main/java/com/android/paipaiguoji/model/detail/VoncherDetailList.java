/*
 * Parsed merchant-voucher history: code, message and a list of entries, each with a description, a
 * time and the money amount as a string.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 商家券明细
 */
public class VoncherDetailList {
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names match the JSON keys; c_time and user_money stay strings as sent.
     */
    public static class ListBean {
        private String desc;
        private String c_time;
        private String user_money;

        public String getDesc() {
            return desc;
        }

        public String getC_time() {
            return c_time;
        }

        public String getUser_money() {
            return user_money;
        }
    }
}
