/*
 * Reads the whole response body as text and maps it to a QueryPojo with Gson, under the
 * ParentDataCallback base. Subclasses only handle the parsed result.
 */
package com.android.paipaiguoji.model.member.query;

import com.android.paipaiguoji.model.ParentDataCallback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 解析响应体
 */
public abstract class QueryDataCallback extends ParentDataCallback<QueryPojo>{
    @Override
    public QueryPojo parseNetworkResponse(Response response, int id) throws Exception {

        // The body is consumed by string(), so this must be its only read.
        String str = response.body().string();
        Gson gson = new Gson();
        QueryPojo json = gson.fromJson(str, QueryPojo.class);
        return json;

    }
}
