/*
 * Reads the response body as text, logs it through MyLog under the tag rule, and maps it with Gson
 * to AuctioningRuleData, letting read or parse errors propagate to the caller.
 */
package com.android.paipaiguoji.model.auction;

import com.android.paipaiguoji.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctioningRuleDataCallback extends Callback<AuctioningRuleData> {
    @Override
    public AuctioningRuleData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("rule",string);
        Gson gson = new Gson();
        AuctioningRuleData data = gson.fromJson(string, AuctioningRuleData.class);
        return data;
    }
}
