/*
 * Reads the submit-order body as one string, consuming it, and maps it with Gson to
 * DirectBuySubmitOrder; a parse error is thrown.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 提交订单
 */
public abstract class DirectBuySubmitOrderCallback extends Callback<DirectBuySubmitOrder> {
    @Override
    public DirectBuySubmitOrder parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        DirectBuySubmitOrder data = gson.fromJson(string, DirectBuySubmitOrder.class);
        return data;
    }
}
