/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): the token of a sign-in. The stand-in never signs in, so none is made. */
package com.elbbbird.android.socialsdk.model;

public class SocialToken {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
