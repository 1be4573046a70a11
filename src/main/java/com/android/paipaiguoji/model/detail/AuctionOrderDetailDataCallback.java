/*
 * Reads the order detail body as one string, consuming it, and maps it with Gson to
 * AuctionOrderDetailData; bad JSON throws from here.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 竞拍订单详情
 */
public abstract class AuctionOrderDetailDataCallback extends Callback<AuctionOrderDetailData> {
    @Override
    public AuctionOrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        AuctionOrderDetailData data = gson.fromJson(string, AuctionOrderDetailData.class);
        return data;
    }
}
