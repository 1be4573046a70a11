/*
 * Parsed discovery-page tab reply: code, message and catlist, each entry a category id and name.
 */
package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 发现页的分类
 */
public class FindTabsData {
    private int code;
    private String msg;
    /**
     * The field must keep the name catlist, the key Gson looks up in the reply.
     */
    private List<ListBean> catlist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getCatlist() {
        return catlist;
    }

    public static class ListBean {
        private String id;
        private String catname;

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }
    }
}
