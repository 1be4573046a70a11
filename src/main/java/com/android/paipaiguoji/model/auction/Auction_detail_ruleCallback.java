/*
 * Reads the response body as text, logs it at info level under the tag startGoods, then maps it
 * with Gson to Auction_detail_rule, throwing any read or parse error to the caller.
 */
package com.android.paipaiguoji.model.auction;

import android.util.Log;

import com.android.paipaiguoji.model.ParentDataCallback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class Auction_detail_ruleCallback extends ParentDataCallback<Auction_detail_rule> {
    @Override
    public Auction_detail_rule parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Log.i("startGoods", "" + string);
        Auction_detail_rule data = new Gson().fromJson(string, Auction_detail_rule.class);
        return data;
    }
}
