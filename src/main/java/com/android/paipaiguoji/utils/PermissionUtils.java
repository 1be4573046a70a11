/*
 * Checks and requests Android runtime permissions, acting only on API 23 (M) and later. Below that
 * level isPressionGranted always answers true and requrePression does nothing.
 */
package com.android.paipaiguoji.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class PermissionUtils {


    /**
     * The external-storage read and write pair, ready to pass to requrePression.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isPressionGranted(Context context, String pression) {

        boolean code = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int pressioncode = context.checkSelfPermission(pression);

            // Any result other than PERMISSION_GRANTED, i.e. denied, counts as not granted.
            if (pressioncode != PackageManager.PERMISSION_GRANTED) {

                code = false;

            }

        }

        return code;
    }


    public static void requrePression(Activity context, String[] pressions, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Log.i("getDiskCacheDir", "requestPermissions");

            // The user's answer comes back to the activity's onRequestPermissionsResult carrying
            // the same code.
            context.requestPermissions(pressions, code);
        }
    }
}
