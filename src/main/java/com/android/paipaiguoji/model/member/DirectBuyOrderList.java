package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 商城订单列表
 */
public class DirectBuyOrderList {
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

        public static class ListBean {
            private String id;
            private String order_sn;
            private List<GoodsItemBean> goods_item;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public List<GoodsItemBean> getGoods_item() {
                return goods_item;
            }

            public static class GoodsItemBean {
                private String good_id;
                private String buy_num;
                private String thumb;

                public String getGood_id() {
                    return good_id;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
