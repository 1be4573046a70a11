/*
 * Downloads a package from the intent's "update" address on the IntentService worker thread,
 * streaming it into a cache file while one notification shows progress. On success the
 * notification is cancelled and install hands the file to the system installer through a content
 * URI; an IOException turns the same notification into a failure message.
 */
package com.android.paipaiguoji.utils.update;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.android.paipaiguoji.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包（extra "update"：下载地址），通知栏显示进度，下载完成后打开安装
 */
public class DownloadService extends IntentService {
    private static final String CHANNEL = "update";
    /**
     * One id is reused, so each update replaces the same notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 1;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("update");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载")
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        File apk = new File(getCacheDir(), "update.apk");
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A failed status or missing body becomes an IOException, so it reaches the same
            // failure notice as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the length is unknown; the total > 0 test below then skips
            // progress updates.
            long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            long done = 0;
            int shown = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                // The notification is updated once per percent.
                if (total > 0 && done * 100 / total > shown) {
                    // Example: total 2,000,000 and done 45,000 give 2, above a shown of 1, so the
                    // bar moves to 2%; reads that keep done under 60,000 leave it at 2 and post
                    // nothing.
                    shown = (int) (done * 100 / total);
                    manager.notify(NOTIFY_ID, builder.setProgress(100, shown, false).setContentText("正在下载 " + shown + "%").build());
                }
            }
            out.close();
            in.close();
            manager.cancel(NOTIFY_ID);
            install(apk);
        } catch (IOException e) {
            e.printStackTrace();
            // A maximum of zero with zero progress hides the bar, leaving only the failure text.
            manager.notify(NOTIFY_ID, builder.setProgress(0, 0, false).setContentText("下载失败").build());
        }
    }

    /**
     * 安装：通过 MyProvider（FileProvider，res/xml/update_paths.xml）把安装包交给系统安装程序
     */
    private void install(File apk) {
        Uri uri = MyProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is needed to start an
        // activity from a service.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
