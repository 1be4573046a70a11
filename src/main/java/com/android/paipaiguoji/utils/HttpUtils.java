/*
 * Wraps the OkHttpUtils request builders so a caller can send an asynchronous POST, GET or
 * single-file upload in one call. Each method builds a request from the URL and the optional
 * header and parameter maps, then executes it with the given Callback, which receives the result.
 * No state is kept between calls. print sends nothing over the network: it flattens the same maps
 * into key=value strings and logs them through ReleaseManager.printLog.
 */
package com.android.paipaiguoji.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

public class HttpUtils {

    /**
     * The four-argument request forms pass both maps straight to the builder; the three-argument
     * forms set no headers at all.
     */
    public static void post(final String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {

        OkHttpUtils
                .post()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);

    }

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
     * The uploaded part is named with the current time in milliseconds plus ".png" (e.g.
     * 1700000000000.png), whatever the real file is called or contains.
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



    /**
     * HTTP_TYPE picks only the log label and layout: true logs "url  post: query", false logs
     * "url?query". A null or empty params map leaves the query empty, and null headers leave the
     * header text empty.
     */
    public static void print(final String url, Map<String, String> mHeaders, Map<String, String> params, boolean HTTP_TYPE) {

        StringBuffer queryString = new StringBuffer();
        Log.i("print", "params" + params);
        if (params != null && params.size() != 0) {
            FormBody.Builder pairs = new FormBody.Builder();
            Set<String> keys = params.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.i("print", "key" + key);
                pairs.add(key, params.get(key));
                // Every pair ends with "&", so {a=1, b=2} becomes "a=1&b=2&" with a trailing
                // ampersand, in the map's own key order.
                queryString.append(key + "=");
                queryString.append(params.get(key) + "&");
            }

        }
        StringBuffer mHeadersString = new StringBuffer();
        if (mHeaders != null) {
            FormBody.Builder mHeaderpairs = new FormBody.Builder();
            Set<String> keys = mHeaders.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                mHeaderpairs.add(key, mHeaders.get(key));
                mHeadersString.append(key + "=");
                mHeadersString.append(mHeaders.get(key) + "&");
            }
        }
        if (HTTP_TYPE) {
            ReleaseManager.printLog("HTTP_POST", url + "  post: " + queryString.toString() + " header: " + mHeadersString);
        } else {
            // For example, GET to url with {a=1} and header {k=v} logs "url?a=1& header: k=v&".
            ReleaseManager.printLog("HTTP_GET", url + "?" + queryString.toString() + " header: " + mHeadersString);
        }
    }
}
