/*
 * Parsed home-page reply: a status code plus one list whose entries carry either a banner's image
 * path and link or a menu item's title and src.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 首页轮播图(path, link)和菜单(title, src)
 */
public class MainBannerData {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One class serves both kinds, so a banner entry leaves title and src null and a menu entry
     * leaves path and link null when the reply omits them.
     */
    public static class DataBean {
        private String path;
        private String link;
        private String title;
        private String src;

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
