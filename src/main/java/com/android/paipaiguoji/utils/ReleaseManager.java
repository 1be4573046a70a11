/*
 * Logs debug text under tags built from a fixed prefix and the given title. Because releaseStatus
 * is the constant false, every call writes through Log.e; the one-argument form uses an empty
 * title, and printCurrentTime logs the current epoch milliseconds.
 */
package com.android.paipaiguoji.utils;

import android.util.Log;

public class ReleaseManager {

    public final static boolean releaseStatus = false;

    public static void printLog(String title, String content) {
        if (releaseStatus) {

        } else {
            Log.e("aishangauction:" + title + ":", content);
        }
    }

    public static void printLog(String content) {
        printLog("", content);
    }

    public static void printCurrentTime(String title){
        printLog(title,String.valueOf(System.currentTimeMillis()));
    }
}
