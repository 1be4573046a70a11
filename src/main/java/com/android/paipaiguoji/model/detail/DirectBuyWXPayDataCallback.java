/*
 * Maps a WeChat Pay order reply body to DirectBuyWXPayData with Gson; an empty body gives null and
 * bad JSON throws.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 微信支付下单
 */
public abstract class DirectBuyWXPayDataCallback extends Callback<DirectBuyWXPayData> {
    @Override
    public DirectBuyWXPayData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuyWXPayData data = gson.fromJson(string, DirectBuyWXPayData.class);
        return data;
    }
}
