/*
 * Reads the full reply body as text and maps it onto Pingjia with Gson; malformed JSON throws and
 * leaves through the throws clause.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 商品评价
 */
public abstract class PingjiaCallback extends Callback<Pingjia> {
    @Override
    public Pingjia parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        Pingjia data = gson.fromJson(string, Pingjia.class);
        return data;
    }
}
