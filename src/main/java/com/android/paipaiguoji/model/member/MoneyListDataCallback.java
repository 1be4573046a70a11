/*
 * Converts the commission-record response into a MoneyListData with Gson. Concrete subclasses
 * handle the result.
 */
package com.android.paipaiguoji.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class MoneyListDataCallback extends Callback<MoneyListData>{
    @Override
    public MoneyListData parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the full body and closes it, so no second read is possible.
        String str = response.body().string();
        Gson gson = new Gson();
        MoneyListData pojo = gson.fromJson(str,MoneyListData.class);
        return pojo;
    }


}
