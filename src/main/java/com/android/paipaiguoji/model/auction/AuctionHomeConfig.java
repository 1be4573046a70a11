/*
 * Parsed home-page config reply: a status code and a DataBean holding two settings that arrive as
 * strings. Callers must parse those strings to numbers and handle data being null.
 */
package com.android.paipaiguoji.model.auction;

/**
 * 首页配置
 */
public class AuctionHomeConfig {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String index_voucher_size;//首页显示的商家券数量
        private String voucher2coin_scale;//商家券兑换拍币的比例

        public String getIndex_voucher_size() {
            return index_voucher_size;
        }

        public String getVoucher2coin_scale() {
            return voucher2coin_scale;
        }
    }
}
