/*
 * Offers error, verbose and debug logging methods, but every body is empty, so calls such as the
 * one in UpVersionDialog produce no output at all.
 */
package com.android.paipaiguoji.utils;

import android.text.TextUtils;

public class MyLog {

    public static void e(String tag,String msg){
        if(!TextUtils.isEmpty(tag)){

        }
    }

    public static void e(String tag,String msg,Throwable tr){
        if(!TextUtils.isEmpty(tag)){

        }
    }

    public static void v(String tag,String msg){
    }

    public static void d(String tag,String msg){
    }

    public static void d(String tag,String msg,Throwable tr){
    }
}
