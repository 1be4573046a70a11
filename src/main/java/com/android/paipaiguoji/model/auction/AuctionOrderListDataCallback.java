/*
 * Turns an HTTP response into an AuctionOrderListData by reading the body as text and mapping its
 * JSON with Gson, and leaves the handlers that Callback declares to subclasses.
 */
package com.android.paipaiguoji.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 竞拍订单列表
 */
public abstract class AuctionOrderListDataCallback extends Callback<AuctionOrderListData> {
    @Override
    public AuctionOrderListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        AuctionOrderListData data = gson.fromJson(string, AuctionOrderListData.class);
        return data;
    }
}
