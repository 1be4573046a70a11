/*
 * Stand-in for okhttputils by lzy (com.lzy.okhttputils): a form POST that runs on okhttp's threads
 * and hands the parsed body, or the error, to the callback on the main thread.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final FormBody.Builder params = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        params.add(key, value);
        return this;
    }

    /**
     * This stub has no cache, so it always reports isFromCache as false; the library can also
     * answer from its cache, and then passes true.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(params.build()).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(false, call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, result, call.request(), response);
                        }
                    });
                } catch (final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(false, call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
