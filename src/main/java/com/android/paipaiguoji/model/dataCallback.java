/*
 * Parses a response body into the common code-and-message reply with Gson; an empty body yields
 * null rather than an object.
 */
package com.android.paipaiguoji.model;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class dataCallback extends Callback<data> {
    @Override
    public data parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        data pojo = gson.fromJson(string, data.class);
        return pojo;
    }
}
