/*
 * Parses the HTTP response body text into a TeamListData with Gson. Subclasses supply only the
 * result handling, since parsing is fixed here. JSON keys must match TeamListData's field names.
 */
package com.android.paipaiguoji.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class TeamListDataCallback extends Callback<TeamListData>{
    @Override
    public TeamListData parseNetworkResponse(Response response, int id) throws Exception {

        // string() consumes the body, so it cannot be read again after this.
        String str = response.body().string();
        Gson gson = new Gson();
        TeamListData pojo = gson.fromJson(str,TeamListData.class);
        return pojo;
    }


}
