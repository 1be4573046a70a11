/*
 * Holds an auction order's detail reply: code, message and a data object with the order number,
 * status, payment name, item title, image and prices, courier name and number, tracking steps and
 * share content. Each tracking step pairs a text line with a time, and the share content gives
 * title, description, image and link for a share card.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 竞拍订单详情
 */
public class AuctionOrderDetailData {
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
        private String order_sn;
        /**
         * An int, so a status sent as "3" still maps, but a non-numeric string makes the whole
         * parse fail.
         */
        private int order_code;//订单状态
        private String pay_name;
        private String title;
        private String thumb;
        private String price;
        private String market_price;
        private String service_charge;
        private String express_name;
        private String express_num;
        /**
         * Null when the key is absent, while an empty JSON array gives an empty list, so check
         * both before showing steps.
         */
        private List<WuliuBean> wuliu;
        private OrderShareBean order_share;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_code() {
            return order_code;
        }

        public String getPay_name() {
            return pay_name;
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

        public String getMarket_price() {
            return market_price;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
        }

        public List<WuliuBean> getWuliu() {
            return wuliu;
        }

        public OrderShareBean getOrder_share() {
            return order_share;
        }

        public static class WuliuBean {
            /**
             * Named context, not content, because Gson matches each field to the JSON key of the
             * same name.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }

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
