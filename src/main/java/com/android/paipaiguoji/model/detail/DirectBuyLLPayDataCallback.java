/*
 * Maps a LianLian Pay order reply body to DirectBuyLLPayData with Gson after reading it once as
 * text; subclasses supply handlers.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 连连支付下单
 */
public abstract class DirectBuyLLPayDataCallback extends Callback<DirectBuyLLPayData> {
    @Override
    public DirectBuyLLPayData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuyLLPayData data = gson.fromJson(string, DirectBuyLLPayData.class);
        return data;
    }
}
