/*
 * Holds the message-list response: a code, a message and a top-level list of items, each with a
 * title, content and time string.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 消息列表
 */
public class MessageIndexData {
    private int code;
    private String msg;
    /**
     * Null if the key is absent, rather than an empty list.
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
        private String content;
        private String c_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
