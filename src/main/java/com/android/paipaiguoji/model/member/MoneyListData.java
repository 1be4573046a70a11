/*
 * Models the commission and withdrawal record: a code, a message and data with the withdrawable
 * commission plus entries of remark, time and amount.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 我的佣金 / 提现记录
 */
public class MoneyListData {
    private int code;
    private String msg;
    /**
     * Null if the response lacks a data object, so check it before reading the commission.
     */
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
        private String commission;//可提现佣金
        /**
         * Null when the key is absent.
         */
        private List<ListBean> list;

        public String getCommission() {
            return commission;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String remark;
            private String c_time;
            /**
             * The amount stays a string exactly as the server sent it, so parse it before summing.
             */
            private String amount;

            public String getRemark() {
                return remark;
            }

            public String getC_time() {
                return c_time;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
