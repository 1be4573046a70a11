/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): the user of a sign-in. The stand-in never signs in, so none is made. */
package com.elbbbird.android.socialsdk.model;

public class SocialUser {
    private int type;
    private String name;
    private String avatar;
    private String unionid;
    private SocialToken token;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUnionid() {
        return unionid;
    }

    public SocialToken getToken() {
        return token;
    }
}
