/*
 * Parsed shipment-tracking reply: data holds the order number, courier, tracking number, contact
 * phone and the wuliu list of tracking events, each with a text and a time.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 物流信息
 */
public class SearchLogisticsData {
    /**
     * Null when the reply has no data key; code and msg keys, if sent, are ignored because no
     * field takes them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String express;//快递公司
        private String express_num;
        private String contact_mobile;
        /**
         * The JSON key is wuliu, so the field keeps that name; renaming it would stop Gson from
         * filling it.
         */
        private List<LogisticBean> wuliu;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getExpress() {
            return express;
        }

        public String getExpress_num() {
            return express_num;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public List<LogisticBean> getWuliu() {
            return wuliu;
        }

        public static class LogisticBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
