/* Plain stand-in for UMeng Share 6.x (com.umeng.socialize): an image to share, by address. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
