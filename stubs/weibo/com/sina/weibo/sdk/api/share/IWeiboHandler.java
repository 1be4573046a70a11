/* Plain stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk), which no registry serves: what a screen implements to hear how a share ended. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
