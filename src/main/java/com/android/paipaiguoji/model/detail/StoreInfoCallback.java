/*
 * Reads the reply body into a string and lets Gson build a StoreInfo from it; parse errors
 * propagate to the caller.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 商家信息
 */
public abstract class StoreInfoCallback extends Callback<StoreInfo> {
    @Override
    public StoreInfo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        StoreInfo data = gson.fromJson(string, StoreInfo.class);
        return data;
    }
}
