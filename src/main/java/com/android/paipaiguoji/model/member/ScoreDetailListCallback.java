/*
 * Builds a ScoreDetailList from the score-detail response with Gson. Abstract subclasses handle
 * the outcome.
 */
package com.android.paipaiguoji.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class ScoreDetailListCallback extends Callback<ScoreDetailList>{
    @Override
    public ScoreDetailList parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads the body into memory and closes it, so it cannot be read again.
        String str = response.body().string();
        Gson gson = new Gson();
        ScoreDetailList pojo = gson.fromJson(str,ScoreDetailList.class);
        return pojo;
    }


}
