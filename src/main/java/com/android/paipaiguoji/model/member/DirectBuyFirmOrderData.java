/*
 * Holds the JSON for a shop order-confirmation page: a result code plus a data object with the
 * cart lines, the default delivery address and the totals. Gson fills it by reflection, matching
 * each JSON key to a field of the same name. A field that is renamed is silently left at null or
 * 0.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 商城确认订单
 */
public class DirectBuyFirmOrderData {
    /**
     * This is a primitive int, so a missing code reads as 0 rather than null.
     */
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
         * Stays null when the key is absent, while an empty JSON array gives an empty list.
         */
        private List<CartGoodsBean> cart_goods;
        private AddressBean address;
        private TotalBean total;

        public List<CartGoodsBean> getCart_goods() {
            return cart_goods;
        }

        public AddressBean getAddress() {
            return address;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class CartGoodsBean {
            private String goods_name;
            /**
             * Prices, points and quantities are kept as strings, so callers must parse them before
             * doing arithmetic.
             */
            private String goods_price;
            private String goods_score;
            private String subtotal;
            private String qty;
            private String img_src;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getQty() {
                return qty;
            }

            public String getImg_src() {
                return img_src;
            }
        }

        /**
         * 默认收货地址
         */
        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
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
        }

        public static class TotalBean {
            private String goods_amount;
            /**
             * Gson binds by exact field name, so this spelling must match the key the server
             * sends.
             */
            private String score_amout;

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getScore_amout() {
                return score_amout;
            }
        }
    }
}
