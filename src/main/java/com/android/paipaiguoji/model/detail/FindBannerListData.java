/*
 * Holds the discover page carousel: a list under the data key, each entry with a title, an image
 * address and a detail page address.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 发现页轮播图
 */
public class FindBannerListData {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String title;
        private String src;//图片地址
        private String href;//详情页地址

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }

        public String getHref() {
            return href;
        }
    }
}
