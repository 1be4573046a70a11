/*
 * Turns an HTTP reply into MainBannerData by reading the whole body as text and mapping it with
 * Gson; subclasses still supply the success and error handlers.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 首页轮播图和菜单
 */
public abstract class MainBannerDataCallback extends Callback<MainBannerData> {
    @Override
    public MainBannerData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        MainBannerData data = gson.fromJson(string, MainBannerData.class);
        return data;
    }
}
