/*
 * Parsed customer-service reply: code and message, then data with the online-service address and a
 * list of questions, each a title and an HTML answer.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 客服中心: 在线客服地址与常见问题
 */
public class CustomerData {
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
        private String url;
        /**
         * Both url and list sit under data, so a missing data leaves both unreachable.
         */
        private List<ListBean> list;

        public String getUrl() {
            return url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String content;//HTML

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
