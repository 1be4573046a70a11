/*
 * Parsed auction-order list reply: a status code and a DataBean wrapping the order rows. Each
 * ListBean mirrors an auction-list row but adds address_id and order_code, and the constructor
 * sets neither of them.
 */
package com.android.paipaiguoji.model.auction;

import java.util.List;

/**
 * 竞拍订单列表
 */
public class AuctionOrderListData {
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
         * Has no setter, so it stays null when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int itemType;
            private String id;
            private String period;
            private String title;
            private String thumb;
            private String price;
            private int time;
            private int start;
            private String mid;
            private String username;
            private String address_id;
            private int order_code;//1 待付款, 2 待发货, 4 待收货, 5 已收货

            public ListBean() {
            }

            /**
             * Rows built with this constructor have address_id null and order_code 0, which
             * matches none of the statuses listed for order_code.
             */
            public ListBean(int itemType, String id, String period, String title, String thumb, String price,
                            int time, int start, String mid, String username) {
                this.itemType = itemType;
                this.id = id;
                this.period = period;
                this.title = title;
                this.thumb = thumb;
                this.price = price;
                this.time = time;
                this.start = start;
                this.mid = mid;
                this.username = username;
            }

            /**
             * This ListBean does not implement MultiItemEntity, so an adapter has to call this
             * getter itself to read the row type.
             */
            public int getItemType() {
                return itemType;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getMid() {
                return mid;
            }

            public String getUsername() {
                return username;
            }

            public String getAddress_id() {
                return address_id;
            }

            /**
             * Returns the raw code; nothing restricts it to the values listed beside the field.
             */
            public int getOrder_code() {
                return order_code;
            }
        }
    }
}
