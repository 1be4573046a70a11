/*
 * Maps a points-exchange reply body to DirectBuyJifenData with Gson; an empty body gives null and
 * bad JSON throws.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 积分兑换
 */
public abstract class DirectBuyJifenDataCallback extends Callback<DirectBuyJifenData> {
    @Override
    public DirectBuyJifenData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuyJifenData data = gson.fromJson(string, DirectBuyJifenData.class);
        return data;
    }
}
