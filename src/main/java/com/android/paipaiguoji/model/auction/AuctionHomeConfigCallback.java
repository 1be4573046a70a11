/*
 * Reads the whole response body as text and lets Gson map it onto AuctionHomeConfig, so subclasses
 * only implement onResponse and onError, and malformed JSON throws here.
 */
package com.android.paipaiguoji.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 首页配置
 */
public abstract class AuctionHomeConfigCallback extends Callback<AuctionHomeConfig> {
    @Override
    public AuctionHomeConfig parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        AuctionHomeConfig data = gson.fromJson(string, AuctionHomeConfig.class);
        return data;
    }
}
