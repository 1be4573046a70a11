/*
 * Maps the JSON of a single shop order. It holds a code and message, then a data object with the
 * order number, status, courier, recipient, amounts, payment name, the ordered goods and the
 * content for sharing the order. Gson fills every field by name through reflection, so each Java
 * field name must equal its JSON key. Nested beans are null whenever the server leaves them out.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 商城订单详情
 */
public class DirectBuyOrderDetail {
    /**
     * Defaults to 0 when the key is missing.
     */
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
        private String id;
        private String order_sn;
        /**
         * Unlike the string fields around it, this is an int. Gson accepts a JSON number or a
         * numeric string here, but a non-numeric value throws during parsing.
         */
        private int status_id;
        private String status_name;
        private String is_rate;//"1" 为已评价
        private String express_name;
        private String express_num;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * Amounts stay strings exactly as sent, so nothing is rounded during parsing. Convert them
         * before comparing or summing.
         */
        private String order_amount;
        private String score_amount;
        private String pay_name;
        /**
         * Holds one entry per ordered product, and is null if the key is absent.
         */
        private List<GoodsBean> goods;
        /**
         * Null when the response has no order_share object, so check it before sharing.
         */
        private OrderShareBean order_share;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus_id() {
            return status_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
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

        public String getOrder_amount() {
            return order_amount;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public OrderShareBean getOrder_share() {
            return order_share;
        }

        public static class GoodsBean {
            private String good_id;
            private String order_id;
            private String goods_name;
            /**
             * Price, points and buy_num are all strings, so per-item totals need parsing first.
             */
            private String sell_price;
            private String score_price;
            private String buy_num;
            private String img_cover;

            public String getGood_id() {
                return good_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getScore_price() {
                return score_price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getImg_cover() {
                return img_cover;
            }
        }

        /**
         * 分享订单
         */
        public static class OrderShareBean {
            private String title;
            private String desc;
            private String img;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
