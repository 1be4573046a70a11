/*
 * Holds the parsed reply for the discovery article list: a status code, a message and the
 * articles, each with title, description, thumbnail, detail-page address and share address.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 发现页文章列表
 */
public class FindDetailList {
    private int code;
    private String msg;
    /**
     * Stays null when the reply has no list key, so callers check it before iterating.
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

    /**
     * Field names match the JSON keys exactly, snake_case included, because Gson fills them by
     * name through reflection.
     */
    public static class ListBean {
        private String title;
        private String description;
        private String thumb;
        private String details;//详情页地址
        private String invite_url;//分享地址

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDetails() {
            return details;
        }

        public String getInvite_url() {
            return invite_url;
        }
    }
}
