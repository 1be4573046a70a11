/*
 * Turns the HTTP response body into an UpVersion with Gson, leaving onResponse and onError to
 * subclasses such as the one in UpVersionDialog.
 */
package com.android.paipaiguoji.utils.update;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract  class DownloadCallback extends Callback<UpVersion>{


    @Override
    public UpVersion parseNetworkResponse(Response response, int id) throws Exception {

        // The body is read once as a whole string before parsing.
        String string = response.body().string();

        UpVersion data = new Gson().fromJson(string, UpVersion.class);

        return  data;
    }
}
