/*
 * Parsed merchant voucher list: code and message, then data holding the vouchers. Each voucher
 * carries an id, title, summary, thumbnail, price, two coin bonuses, a validity window and HTML
 * detail, all as strings from the server. It also implements MultiItemEntity, so an adapter with
 * several row layouts asks each voucher for its layout through getItemType.
 */
package com.android.paipaiguoji.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商户代金券列表
 */
public class BusinessVoucherListData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一张代金券
         */
        public static class ListBean implements MultiItemEntity {
            /**
             * Not sent by the server: the list sets it to the row type its adapter registers.
             */
            private int itemType;
            /**
             * Kept as a string, so compare ids with equals, not ==.
             */
            private String id;
            private String title;
            private String summary;
            private String thumb;
            /**
             * Price and the two coin amounts arrive as strings, e.g. "9.90" or "100", and need
             * parsing before any arithmetic.
             */
            private String price;
            private String coin;//送的拍币
            private String free_coin;//送的赠币
            /**
             * Seconds since 1970, as a string; an end_time of "0" means no time limit.
             */
            private String start_time;
            /**
             * Both times need parsing to a long before use; for example "1500000000" multiplied by
             * 1000 gives the milliseconds that java.util.Date takes.
             */
            private String end_time;
            /**
             * 详情 (HTML)
             */
            private String content;

            /**
             * Returns 0 until setItemType runs, because the JSON has no itemType key and Gson
             * leaves ints at their default.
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

            public String getSummary() {
                return summary;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getCoin() {
                return coin;
            }

            public String getFree_coin() {
                return free_coin;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getContent() {
                return content;
            }

            /**
             * Call on each voucher before handing the list to the adapter; otherwise every row
             * reports type 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
