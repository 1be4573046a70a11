/*
 * Reads the whole response body as text and maps it with Gson to Auction_OrderDetailData; parse
 * errors are thrown to the caller, and subclasses supply the response handling.
 */
package com.android.paipaiguoji.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_OrderDetailDataCallback extends Callback<Auction_OrderDetailData> {
    @Override
    public Auction_OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        Auction_OrderDetailData data = gson.fromJson(string, Auction_OrderDetailData.class);
        return data;
    }
}
