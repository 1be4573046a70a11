package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 商品分类
 */
public class DirectBuyData {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String catname;
        /**
         * The app reads only id and catname; the other five are filled by Gson
         * or, for the "全部" entry that the category lists put first, by the constructor.
         */
        private String parentid;
        private String thumb;
        private String keywords;
        private String description;
        private String listorder;

        public DataBean() {
        }

        public DataBean(String id, String catname, String parentid, String thumb, String keywords,
                        String description, String listorder) {
            this.id = id;
            this.catname = catname;
            this.parentid = parentid;
            this.thumb = thumb;
            this.keywords = keywords;
            this.description = description;
            this.listorder = listorder;
        }

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }
    }
}
