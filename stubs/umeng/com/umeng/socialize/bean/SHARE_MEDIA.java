/* Plain stand-in for UMeng Share 6.x (com.umeng.socialize): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
