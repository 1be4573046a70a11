/*
 * Parsed brand list for a category: code, then data wrapping a list of brands, each with name,
 * thumbnail, end_day and sale, all strings.
 */
package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 分类列表的品牌
 */
public class SortBrandData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list key; each brand field likewise stays null if its key is
         * absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String catname;
            private String thumb;
            private String end_day;
            private String sale;

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getEnd_day() {
                return end_day;
            }

            public String getSale() {
                return sale;
            }
        }
    }
}
