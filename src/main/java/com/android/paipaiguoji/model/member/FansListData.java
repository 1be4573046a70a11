/*
 * Holds the fans-list response: a code, a message and data with the fan count and one entry per
 * fan, giving name, photo and a time string.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 我推荐的粉丝
 */
public class FansListData {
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
         * This is a string, not a number, so parse it before arithmetic. Expect null if the key is
         * missing.
         */
        private String ivt_count;//粉丝人数
        private List<ListBean> list;

        public String getIvt_count() {
            return ivt_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String username;
            private String photo;
            /**
             * Kept as the raw string the server sends, with no date parsing here.
             */
            private String c_time;

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
