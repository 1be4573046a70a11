/*
 * Static helpers that screens call directly; apart from constants, the only state is the three
 * region lists. Every image load goes through imageUrl, which hands any URL that HttpUrl can parse
 * to MyApp.toServer before Glide loads it with the same grey placeholder and error colour.
 * redAddress must run before getAddress1/2/3, which return null until a read succeeds. Its three
 * lists share indexes, so province i's cities are getAddress2().get(i) and city j's districts are
 * getAddress3().get(i).get(j). CacheDataManager sums and empties the internal cache directory and,
 * when storage is mounted, the external one.
 */
package com.android.paipaiguoji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.view.detail.ProvinceBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * Helpers shared by every screen: toasts, the retry/progress views, the network check, the log-in
 * header, image loading, the version, the region data of the address picker and the cache.
 */
public class ObjectUtils {

    /**
     * Shown while an image loads and when it can't be had.
     */
    private static final int IMAGE_PLACEHOLDER = Color.parseColor("#E5E5E5");

    /**
     * Region data of the address picker, read from assets/province.json by redAddress: provinces,
     * the cities of each province, the districts of each city.
     */
    private static ArrayList<ProvinceBean> address1;
    /**
     * The city level keeps only names, while the province and district levels hold ProvinceBean
     * with id and name.
     */
    private static ArrayList<ArrayList<String>> address2;
    private static ArrayList<ArrayList<ArrayList<ProvinceBean>>> address3;

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络加载状态
     * 1 加载完成：隐藏异常布局与进度
     * 2 加载失败：显示异常布局（点击重新加载）
     * 3 重新加载：显示进度，隐藏异常布局
     * 4 没有网络：显示异常布局
     */
    public static void GetDataNet(LinearLayout clickResetnetwork, RelativeLayout progress, int type) {
        switch (type) {
            case 1:
                clickResetnetwork.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                break;
            // Types 2 and 4 differ only in meaning; both show the retry layout. Any other number
            // changes nothing.
            case 2:
            case 4:
                clickResetnetwork.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                break;
            case 3:
                clickResetnetwork.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The log-in headers of the member requests: UID and TOKEN of the saved log-in (empty when
     * logged out).
     */
    public static HashMap<String, String> getHeader(Context context) {
        // A new map on each call, so a caller may add its own headers without affecting anyone
        // else's.
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", LoginState.getInstance().getid(context));
        header.put("TOKEN", LoginState.getInstance().getUserInfo(context, 2));
        return header;
    }

    /**
     * Shows the whole image (logos, QR codes, goods pictures).
     */
    public static void photo(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(imageUrl(url))
                .placeholder(new ColorDrawable(IMAGE_PLACEHOLDER)).error(new ColorDrawable(IMAGE_PLACEHOLDER))
                .fitCenter().into(imageView);
    }

    /**
     * Fills the view with the image (thumbnails of lists, grids and banners).
     */
    public static void photo2(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(imageUrl(url))
                .placeholder(new ColorDrawable(IMAGE_PLACEHOLDER)).error(new ColorDrawable(IMAGE_PLACEHOLDER))
                .centerCrop().into(imageView);
    }

    /**
     * Avatars: the image cut to a circle.
     */
    public static void photoCircle(Context context, String url, ImageView imageView) {
        // asBitmap makes Glide hand setResource a Bitmap, which is wrapped in a circular
        // RoundedBitmapDrawable instead of being set directly.
        Glide.with(context.getApplicationContext()).load(imageUrl(url)).asBitmap()
                .placeholder(new ColorDrawable(IMAGE_PLACEHOLDER)).error(new ColorDrawable(IMAGE_PLACEHOLDER))
                .centerCrop().into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
    }

    /**
     * Images come from the same server as the requests (see MyApp.SERVER).
     */
    static String imageUrl(String url) {
        // Null, or text HttpUrl can't parse such as a relative path or a non-http scheme, reaches
        // Glide unchanged; only absolute http or https URLs go through MyApp.toServer.
        return url != null && HttpUrl.parse(url) != null ? MyApp.toServer(url) : url;
    }

    /**
     * 登录失效或退出登录：清除保存的登录信息，打开登录页
     */
    public static void reLogin(Context context) {
        LoginState.getInstance().clearInfo(context);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 跳转竞拍详情
     * @param type      ischecking_det: 1 竞拍中, 2 已结束的订单
     * @param id        detailid
     * @param common_id common_id
     */
    public static void ToDetailActivity(Context context, int type, String id, String common_id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", type);
        intent.putExtra("detailid", id);
        intent.putExtra("common_id", common_id);
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty string marks a failed lookup here, as 0 does in getVersionCode.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // The checked NameNotFoundException must be caught; for the app's own package name the
            // lookup normally succeeds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 白色状态栏，深色图标（Android 6.0 起）
     * @param fullScreen true: the page lays out under the status bar
     */
    public static void StatusBarWhiteBg(Activity activity, boolean fullScreen) {
        // setStatusBarColor needs API 21 and the light-status-bar flag needs API 23, so below M
        // nothing changes and the bar keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.WHITE);
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (fullScreen) {
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar
                // with steady insets. setSystemUiVisibility replaces earlier flags, so without
                // fullScreen only the dark-icon flag stays.
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * @param time    unix time in seconds, such as "1500000000"
     * @param pattern SimpleDateFormat pattern, such as "yyyy-MM-dd"
     */
    public static String getStrTime(String time, String pattern) {
        // Seconds times 1000 gives the milliseconds Date expects, so "1500000000" becomes
        // 1500000000000 ms. A non-numeric time throws NumberFormatException, and the output uses
        // the device's default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 读取省市区数据（assets/province.json），之后由 getAddress1/2/3 取出
     */
    public static void redAddress(Context context) {
        // Any failure, from a missing asset to a missing key, is caught below and leaves the
        // previous lists in place.
        try {
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in 4096-byte chunks until read reports the end with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded explicitly as UTF-8, so non-ASCII names don't depend on the platform
            // charset.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            ArrayList<ProvinceBean> list1 = new ArrayList<>();
            ArrayList<ArrayList<String>> list2 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<ProvinceBean>>> list3 = new ArrayList<>();
            // The three lists grow in step: for each province, list1 gets one entry, list2 its
            // city names and list3 one list of district lists. Index i therefore means the same
            // province in all three.
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                list1.add(new ProvinceBean(province.getString("id"), province.getString("name")));
                JSONArray cities = province.getJSONArray("city");
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<ProvinceBean>> cityAreas = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    JSONArray areas = city.getJSONArray("area");
                    ArrayList<ProvinceBean> areaList = new ArrayList<>();
                    for (int k = 0; k < areas.length(); k++) {
                        JSONObject area = areas.getJSONObject(k);
                        areaList.add(new ProvinceBean(area.getString("id"), area.getString("name")));
                    }
                    cityAreas.add(areaList);
                }
                list2.add(cityNames);
                list3.add(cityAreas);
            }
            // Assigned only after the whole file has parsed, so an error part way through leaves
            // the earlier lists rather than partial ones.
            address1 = list1;
            address2 = list2;
            address3 = list3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until redAddress has succeeded once.
     */
    public static ArrayList<ProvinceBean> getAddress1() {
        return address1;
    }

    public static ArrayList<ArrayList<String>> getAddress2() {
        return address2;
    }

    public static ArrayList<ArrayList<ArrayList<ProvinceBean>>> getAddress3() {
        return address3;
    }

    /**
     * 缓存大小与清除：内部缓存目录与外部缓存目录（图片缓存也在其中）
     */
    public static class CacheDataManager {

        public static String getTotalCacheSize(Context context) throws Exception {
            long size = getFolderSize(context.getCacheDir());
            // The external cache counts only when storage is mounted; getExternalCacheDir may
            // still be null, which getFolderSize treats as size 0.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                size += getFolderSize(context.getExternalCacheDir());
            }
            return getFormatSize(size);
        }

        public static void clearAllCache(Context context) {
            deleteDir(context.getCacheDir());
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                deleteDir(context.getExternalCacheDir());
            }
        }

        private static long getFolderSize(File file) {
            long size = 0;
            // listFiles is null for a non-directory or unreadable path, which gives 0; subfolders
            // are summed recursively.
            File[] files = file == null ? null : file.listFiles();
            if (files != null) {
                for (File child : files) {
                    size += child.isDirectory() ? getFolderSize(child) : child.length();
                }
            }
            return size;
        }

        /**
         * Deletes what the folder holds; the folder itself stays.
         */
        private static void deleteDir(File dir) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children are emptied first because File.delete removes a directory only when
                    // it is empty; the dir passed in at the top is never deleted itself.
                    deleteDir(child);
                    child.delete();
                }
            }
        }

        private static String getFormatSize(long size) {
            // Binary units, so 1536 bytes gives "1.50KB" and 3145728 gives "3.00MB"; sizes of 1024
            // MB and more still show in MB. String.format uses the default locale, so the decimal
            // separator may be a comma.
            if (size < 1024) {
                return size + "B";
            }
            if (size < 1024 * 1024) {
                return String.format("%.2fKB", size / 1024.0);
            }
            return String.format("%.2fMB", size / 1024.0 / 1024.0);
        }
    }
}
