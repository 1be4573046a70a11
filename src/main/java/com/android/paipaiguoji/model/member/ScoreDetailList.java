/*
 * Holds the score-detail reply, with the balance, HTML explanation and record list all at the top
 * level beside the code and message. Gson fills them by field name.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 积分明细: 积分余额, 积分说明 (HTML) 与收入/支出记录
 */
public class ScoreDetailList {
    private int code;
    private String msg;
    /**
     * The balance is a string, so parse it before comparing.
     */
    private String score;
    private String explain;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getScore() {
        return score;
    }

    public String getExplain() {
        return explain;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String remark;
        private String c_time;
        /**
         * Kept as the server's text, so parse it before summing.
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
