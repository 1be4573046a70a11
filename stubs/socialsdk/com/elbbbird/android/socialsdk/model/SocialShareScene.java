/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): what to share, to which platform (type), and the order it is for. */
package com.elbbbird.android.socialsdk.model;

public class SocialShareScene {
    private final int id;
    private final String appName;
    private int type;
    private final String title;
    private final String desc;
    private final String thumbnail;
    private final String url;
    private String ordertype;
    private String order_sn;

    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
