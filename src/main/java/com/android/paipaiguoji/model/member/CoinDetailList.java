/*
 * Parsed coin history: code, message and a list of entries, each with a remark, a time, an amount
 * and a type.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 拍币/赠币明细
 */
public class CoinDetailList {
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

    public static class ListBean {
        private String remark;
        private String c_time;
        private String amount;
        /**
         * Compare it as a string, e.g. "0".equals(type); a null type then falls in the second
         * group.
         */
        private String type;//"0" 为拍币, 其他为赠币

        public String getRemark() {
            return remark;
        }

        public String getC_time() {
            return c_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }
    }
}
