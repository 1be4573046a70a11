package com.android.paipaiguoji.model.group;

/**
 * 分类列表的品牌
 */
public class SortBrandData {
    public static class DataBean {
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
