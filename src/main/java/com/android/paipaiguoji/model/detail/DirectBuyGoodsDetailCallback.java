/*
 * Reads the product detail body as one string and maps it with Gson to DirectBuyGoodsDetail; a
 * parse error is thrown to the caller.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 商品详情
 */
public abstract class DirectBuyGoodsDetailCallback extends Callback<DirectBuyGoodsDetail> {
    @Override
    public DirectBuyGoodsDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuyGoodsDetail data = gson.fromJson(string, DirectBuyGoodsDetail.class);
        return data;
    }
}
