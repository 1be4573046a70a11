/*
 * Holds a recent-deals reply: a status code and a data object that wraps a list of entries, each
 * with a user name, a price and a title, all of them read through getters only.
 */
package com.android.paipaiguoji.model.auction;

import java.util.List;

/**
 * 最近成交
 */
public class AuctionRecentlyOrder {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String username;
            /**
             * Kept as text, so Gson turns a JSON number such as 99.5 into "99.5", and callers must
             * parse it before doing any math.
             */
            private String price;
            private String title;

            public String getUsername() {
                return username;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
