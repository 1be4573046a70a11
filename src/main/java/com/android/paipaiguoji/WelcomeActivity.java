/*
 * Shows a full-screen splash, checks storage permission, then starts four WebSocket services,
 * fetches the goods category list into a disk cache and after four seconds moves to either the
 * main or the guide screen. initViewData is the single entry to that work. It is called directly
 * from onCreate when the first storage permission is already granted, or else from the permission
 * result callback. The static intance field exposes the current instance. helper is shared with
 * the HTTP callback, which writes to the cache only when the helper was created.
 */
package com.android.paipaiguoji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.android.paipaiguoji.cache.DiskLruCacheHelper;
import com.android.paipaiguoji.model.group.MainSearchSortData;
import com.android.paipaiguoji.model.group.MainSearchSortDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.PermissionUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class WelcomeActivity extends AppCompatActivity {

    private WelcomeActivity mcontext;
    private Intent serviceIntent;
    private Intent serviceIntent1;
    private Intent serviceIntent2;
    private Intent serviceIntent3;
    private DiskLruCacheHelper helper;
    /**
     * Set in onCreate and never cleared in this class, so it keeps pointing at the last created
     * instance even after finish.
     */
    public static WelcomeActivity intance = null;
    /**
     * Request code passed with the permission request; the result handler below does not compare
     * it.
     */
    private int code = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The layout-fullscreen and stable flags let content draw under the status bar, which is
        // made transparent; setStatusBarColor exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        intance = this;
        mcontext = this;

        // Only the first entry of PERMISSIONS_STORAGE is checked, though the full array is
        // requested when it is missing.
        boolean isPermission = PermissionUtils.isPressionGranted(mcontext, PermissionUtils.PERMISSIONS_STORAGE[0]);
        if (isPermission) {
            Log.i("getDiskCacheDir", "getDiskCacheDir");
            initViewData();

        } else {
            Log.i("getDiskCacheDir", "requrePression");
            PermissionUtils.requrePression(mcontext, PermissionUtils.PERMISSIONS_STORAGE, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("getDiskCacheDir", "" + grantResults[0]);
        // initViewData runs whatever the user chose, so the splash continues even when permission
        // is denied.
        initViewData();
    }

    private void initViewData() {

        // A cache that fails to open is only logged, and helper stays null: the categories are then
        // not cached.
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The category request is asynchronous, so initData starts the services and the timer
        // without waiting for it.
        GetSortData();

        initData();

    }

    private void initData() {
        serviceIntent = new Intent(this, WebSocketService.class);
        serviceIntent1 = new Intent(this, WebSocketService1.class);
        serviceIntent2 = new Intent(this, WebSocketService2.class);
        serviceIntent3 = new Intent(this, WebSocketService3.class);
        startService(serviceIntent);
        startService(serviceIntent1);
        startService(serviceIntent2);
        startService(serviceIntent3);
        // The Timer runs the task on its own background thread after 4000 ms; the isGuide flag in
        // my_pref picks MainActivity when true and GuideActivity when false or never set.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                boolean isGuide = sharedPreferences.getBoolean("isGuide", false);
                if (isGuide) {
                    startActivity(new Intent(mcontext, MainActivity.class));
                } else {
                    startActivity(new Intent(mcontext, GuideActivity.class));
                }
                // finish removes the splash so back navigation from the next screen does not
                // return here.
                finish();
            }
        }, 4000);
    }


    private void GetSortData() {
        //从网络获取拍品分类数据并缓存；
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String url = "http://nc.shop.example/api/goods/getcat";
        MyLog.e("地址", url);
        // Without a connection no request is made and any cached categories stay as they were.
        if (networkConnected) {
            HttpUtils.get(url, null, new MainSearchSortDataCallback() {

                // Failures are ignored, leaving any earlier cached value in place.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {
                    int code = response.getCode();
                    // Only a response with code 0 is cached, and only if the cache opened; the
                    // response's string form is stored under cache_home_sortdata_search.
                    if (code == 0 && helper != null) {
                        helper.put("cache_home_sortdata_search", response.toString());
                    }
                }
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
