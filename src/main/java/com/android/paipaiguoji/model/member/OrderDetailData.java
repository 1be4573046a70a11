/*
 * Maps an order-detail reply: a code, a message and a flat data object. The data holds the status
 * text, order and goods ids, a common id, the recipient and address, and the goods name, price,
 * quantity, image and spec.
 */
package com.android.paipaiguoji.model.member;

/**
 * 订单详情
 */
public class OrderDetailData {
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
        private String status_common;
        /**
         * order_id and goods_id are ints while common_id is a string. Gson fails on non-numeric
         * values for the int fields and gives 0 when they are missing.
         */
        private int order_id;
        private int goods_id;
        private String common_id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        private String goods_name;
        /**
         * Price and quantity arrive as strings and must be parsed before they are used in totals.
         */
        private String goods_sell_price;
        private String goods_buy_num;
        private String goods_img_src;
        private String goods_spec;

        public String getStatus_common() {
            return status_common;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getCommon_id() {
            return common_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sell_price() {
            return goods_sell_price;
        }

        public String getGoods_buy_num() {
            return goods_buy_num;
        }

        public String getGoods_img_src() {
            return goods_img_src;
        }

        public String getGoods_spec() {
            return goods_spec;
        }
    }
}
