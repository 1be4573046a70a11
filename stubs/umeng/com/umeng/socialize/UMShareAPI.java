/*
 * Plain stand-in for UMeng Share 6.x (com.umeng.socialize), which no registry serves; sign-in is not
 * rebuilt. No platform app is there to sign in with, so every request ends in onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code that UMAuthListener gets for a sign-in. */
    private static final int ACTION_AUTHORIZE = 0;
    /** The action code that UMAuthListener gets for reading the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, ACTION_GET_PROFILE, listener);
    }

    private void notInstalled(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, action, new IllegalStateException(platform + " is not installed"));
    }
}
