/*
 * Reads the customer-service reply as text and lets Gson map it onto CustomerData; malformed JSON
 * throws out of this method.
 */
package com.android.paipaiguoji.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class CustomerDataCallback extends Callback<CustomerData>{
    @Override
    public CustomerData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        Gson gson = new Gson();
        CustomerData pojo = gson.fromJson(str,CustomerData.class);
        return pojo;
    }


}
