/*
 * Holds the home menu as a list of title and src pairs, Serializable together with its entries so
 * the list can travel as one object.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * 推送的首页菜单
 */
public class Auction_NavData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String src;

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
