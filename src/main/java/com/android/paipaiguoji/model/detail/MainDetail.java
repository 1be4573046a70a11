/*
 * Empty nested types, used only as names; they hold no fields.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 商品详情(只用到了类型名)
 */
public class MainDetail {

    public static class DataBean {

        public static class GoodsItemBean {
        }
    }
}
