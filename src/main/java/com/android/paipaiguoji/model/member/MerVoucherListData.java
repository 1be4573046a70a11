/*
 * Models the merchant vouchers in the member centre: a code, a message and a top-level list. Each
 * voucher has a title, summary, thumbnail, validity times, an expiry flag and a use time.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 会员中心-商户优惠券
 */
public class MerVoucherListData {
    private int code;
    private String msg;
    /**
     * The list sits at the top level, not under a data object.
     */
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

    public static class ListBean {
        private String title;
        private String summary;
        private String thumb;
        /**
         * Start and end times are raw strings, and nothing here compares them with the current
         * time.
         */
        private String start_time;
        private String end_time;
        private int is_expire;//1 为可使用
        private String used_time;//"0" 为未使用

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumb() {
            return thumb;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public String getUsed_time() {
            return used_time;
        }
    }
}
