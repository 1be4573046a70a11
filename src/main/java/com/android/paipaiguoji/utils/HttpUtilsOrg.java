/*
 * Offers static helpers that send asynchronous POST and GET requests, with or without a header
 * map, and a multipart upload of one file through OkHttpUtils. Each call builds and executes its
 * request at once and hands the outcome to the supplied Callback, keeping no state.
 */
package com.android.paipaiguoji.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;

public class HttpUtilsOrg {

    public static void post(final String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {

        OkHttpUtils
                .post()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);

    }

    /**
     * Only the URL and form parameters are set here; no headers are added to the request.
     */
    public static void post(final String url, Map<String, String> mParams, Callback mCallback) {

        OkHttpUtils
                .post()
                .url(url)
                .params(mParams)
                .build()
                .execute(mCallback);

    }

    public static void get(final String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {

        OkHttpUtils
                .get()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);

    }

    public static void get(final String url, Map<String, String> mParams, Callback mCallback) {

        OkHttpUtils
                .get()
                .url(url)
                .params(mParams)
                .build()
                .execute(mCallback);

    }

    /**
     * The file part's name is the current millisecond time plus ".png", so two uploads in
     * different milliseconds get different part names.
     */
    public static void postfile(final String url, Map<String, String> mHeaders, final String fileKey, File file, Callback mCallback) {

        OkHttpUtils
                .post()
                .url(url)
                .headers(mHeaders)
                .addFile(fileKey, String.valueOf(System.currentTimeMillis())+".png", file)
                .build()
                .execute(mCallback);

    }

}
