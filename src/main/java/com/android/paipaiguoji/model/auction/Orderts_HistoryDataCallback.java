/*
 * Reads the response body as text, logs it through MyLog tagged Orderts_HistoryData, and maps it
 * with Gson into that type; the body stream is consumed here and cannot be read again.
 */
package com.android.paipaiguoji.model.auction;

import com.android.paipaiguoji.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Orderts_HistoryDataCallback extends Callback<Orderts_HistoryData> {
    @Override
    public Orderts_HistoryData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("Orderts_HistoryData",string);
        Gson gson = new Gson();
        Orderts_HistoryData data = gson.fromJson(string, Orderts_HistoryData.class);
        return data;
    }
}
