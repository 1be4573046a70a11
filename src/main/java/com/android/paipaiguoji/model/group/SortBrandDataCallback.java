/*
 * Reads the brand-list reply into one string and maps it onto SortBrandData with Gson; this read
 * consumes the body.
 */
package com.android.paipaiguoji.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class SortBrandDataCallback extends Callback<SortBrandData> {
    @Override
    public SortBrandData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        Gson gson = new Gson();
        SortBrandData pojo = gson.fromJson(str, SortBrandData.class);
        return pojo;
    }
}
