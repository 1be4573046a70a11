/*
 * Reads the whole response body as one string, which consumes it, then maps it with Gson to
 * AuctionRecentlyOrder; malformed JSON throws out of this method.
 */
package com.android.paipaiguoji.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 最近成交
 */
public abstract class AuctionRecentlyOrderCallback extends Callback<AuctionRecentlyOrder> {
    @Override
    public AuctionRecentlyOrder parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        AuctionRecentlyOrder data = gson.fromJson(string, AuctionRecentlyOrder.class);
        return data;
    }
}
