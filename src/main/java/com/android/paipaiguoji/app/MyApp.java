package com.android.paipaiguoji.app;

import android.app.Application;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: holds the globals the screens share and gives the HTTP client to OkHttpUtils.
 */
public class MyApp extends Application {

    /**
     * System property naming one server, such as http://127.0.0.1:8080, that every request of the
     * app goes to, path and query kept. Without it the addresses in the code stand.
     */
    public static final String SERVER = "paipaiguoji.server";

    private static MyApp instance;
    /**
     * The screen that placed the last bid: "1" home, "2" auction detail, "3" auction catalogue.
     */
    public String currentactivity = "";
    /**
     * Whether the low-coin warning is armed.
     */
    private boolean isNeedNotify = true;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(toServer(request.url().toString())).build());
            }
        }).build();
        OkHttpUtils.initClient(client);
    }

    /**
     * The address to use for url: url itself, or the same path and query on the server that the
     * SERVER property names.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void setCurrentactivity(String currentactivity) {
        this.currentactivity = currentactivity;
    }

    public boolean getIsNeedNotify() {
        return isNeedNotify;
    }

    public void setIsNeedNotify(boolean isNeedNotify) {
        this.isNeedNotify = isNeedNotify;
    }
}
