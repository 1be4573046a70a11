/*
 * Stand-in for okhttputils by lzy (com.lzy.okhttputils, 1.7), which no registry serves: form POSTs
 * on okhttp3, through the client that MyApp gives to the other okhttputils
 * (com.zhy.http.okhttp.OkHttpUtils.initClient), so both reach the same server.
 */
package com.lzy.okhttputils;

import com.lzy.okhttputils.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient();
    }
}
