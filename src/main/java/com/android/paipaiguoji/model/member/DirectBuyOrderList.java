/*
 * Models a list of shop orders: code, message and a data object whose list holds one summary per
 * order, with its status, amount and a short list of goods. Gson fills the fields by matching
 * their names to JSON keys.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 商城订单列表
 */
public class DirectBuyOrderList {
    /**
     * This is a primitive, so it is 0 if the response omits it.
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

    /**
     * Wraps the list so it sits under the data key. getList() returns null if the server leaves
     * the list out.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String order_sn;
            private int status_id;//as in DirectBuyOrderDetail: 100 待付款, 102 已发货, 110 待评价, 111 已取消
            private String status_name;
            private String order_amount;
            /**
             * Has fewer fields than DirectBuyOrderDetail.GoodsBean: there are no prices, and the
             * image key is thumb instead of img_cover.
             */
            private List<GoodsItemBean> goods_item;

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

            public String getOrder_amount() {
                return order_amount;
            }

            public List<GoodsItemBean> getGoods_item() {
                return goods_item;
            }

            public static class GoodsItemBean {
                private String good_id;
                private String buy_num;
                private String thumb;
                private String goods_name;

                public String getGood_id() {
                    return good_id;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getGoods_name() {
                    return goods_name;
                }
            }
        }
    }
}
