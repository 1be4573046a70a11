/*
 * Maps a payment-method reply body to AuctionDetailPreData with Gson; a value of the wrong type,
 * such as "abc" for code, throws out of the method.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 选择支付方式的返回
 */
public abstract class AuctionDetailPreDataCallback extends Callback<AuctionDetailPreData> {
    @Override
    public AuctionDetailPreData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        AuctionDetailPreData data = gson.fromJson(string, AuctionDetailPreData.class);
        return data;
    }
}
