/*
 * Maps an Alipay order reply body to DirectBuyAliPayData with Gson, reading the body once as text;
 * subclasses supply the handlers.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 支付宝下单
 */
public abstract class DirectBuyAliPayDataCallback extends Callback<DirectBuyAliPayData> {
    @Override
    public DirectBuyAliPayData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuyAliPayData data = gson.fromJson(string, DirectBuyAliPayData.class);
        return data;
    }
}
