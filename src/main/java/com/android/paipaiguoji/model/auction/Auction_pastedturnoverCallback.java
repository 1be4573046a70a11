/*
 * Reads the response body once as text and maps it with Gson to Auction_pastedturnover, leaving
 * result handling to subclasses.
 */
package com.android.paipaiguoji.model.auction;

import com.android.paipaiguoji.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 竞拍成交记录
 */
public abstract class Auction_pastedturnoverCallback extends Callback<Auction_pastedturnover> {
    @Override
    public Auction_pastedturnover parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Logs the raw body before parsing, so the text is recorded even if Gson then throws.
        MyLog.e("inest","bidhistroystring"+string);
        Gson gson = new Gson();
        Auction_pastedturnover data = gson.fromJson(string, Auction_pastedturnover.class);
        return data;
    }
}
