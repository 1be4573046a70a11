/* Plain stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk): how a share ended (errCode 0 done, 1 cancelled, 2 failed). */
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
    public int errCode;
}
