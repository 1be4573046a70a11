/*
 * Maps a shipment-tracking reply onto SearchLogisticsData: the body is read once as a string, then
 * Gson builds the object; an empty body yields null.
 */
package com.android.paipaiguoji.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 物流信息
 */
public abstract class SearchLogisticsDataCallback extends Callback<SearchLogisticsData> {
    @Override
    public SearchLogisticsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        SearchLogisticsData data = gson.fromJson(string, SearchLogisticsData.class);
        return data;
    }
}
