/*
 * Parsed reply for the store goods in one category: code, message and a list of goods, each with
 * id, name, thumbnail, price and score kept as strings.
 */
package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 分类下的商城商品
 */
public class DirectBuyGoodsList {
    private int code;
    private String msg;
    /**
     * The list key sits at the top level, not under data; a missing key leaves it null.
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
        private String id;
        private String name;
        private String thumb;
        private String price;
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }
    }
}
