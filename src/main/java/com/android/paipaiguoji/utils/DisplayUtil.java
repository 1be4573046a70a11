/*
 * Converts dp to pixels with the screen density, rounding by adding 0.5 before truncating, and
 * reports the screen width in pixels. For example, 10dp at density 2.75 gives (int)(27.5 + 0.5) =
 * 28.
 */
package com.android.paipaiguoji.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp 转 px（按屏幕密度，四舍五入）
     */
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
