/*
 * Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk, the app's fork), which no registry
 * serves; QQ and Weibo sign-in and sharing are not rebuilt. No QQ or Weibo app is there, so each
 * sign-in posts a failed SSOBusEvent and each share a failed ShareBusEvent on BusProvider's bus;
 * the callbacks from those apps never come, and there is nothing to revoke.
 */
package com.elbbbird.android.socialsdk;

import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialSDK {
    public static void setDebugMode(boolean debug) {
    }

    public static void initQQ(String appId) {
    }

    public static void initWeibo(String appKey) {
    }

    public static void oauthQQ(Context context) {
        BusProvider.getInstance().post(new SSOBusEvent(SSOBusEvent.TYPE_FAILURE, notInstalled("QQ")));
    }

    public static void oauthWeibo(Context context) {
        BusProvider.getInstance().post(new SSOBusEvent(SSOBusEvent.TYPE_FAILURE, notInstalled("Weibo")));
    }

    public static void oauthQQCallback(int requestCode, int resultCode, Intent data) {
    }

    public static void oauthWeiboCallback(Context context, int requestCode, int resultCode, Intent data) {
    }

    public static void revokeQQ(Context context) {
    }

    public static void revokeWeibo(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void shareToQQ(Context context, String appId, SocialShareScene scene) {
        shareFailed(scene, "QQ");
    }

    public static void shareToQZone(Context context, String appId, SocialShareScene scene) {
        shareFailed(scene, "QQ");
    }

    public static void shareToWeibo(Context context, String appKey, SocialShareScene scene) {
        shareFailed(scene, "Weibo");
    }

    public static void shareToQCallback(int requestCode, int resultCode, Intent data) {
    }

    public static void shareToWeiboCallback(Intent intent, IWeiboHandler.Response response) {
    }

    private static void shareFailed(SocialShareScene scene, String app) {
        BusProvider.getInstance().post(new ShareBusEvent(ShareBusEvent.TYPE_FAILURE, scene.getType(), notInstalled(app)));
    }

    private static Exception notInstalled(String app) {
        return new IllegalStateException(app + " is not installed");
    }
}
