/*
 * Each entry is built with a name, an id, and either a local icon resource (thumb) or an icon
 * address (src); whichever one is not given stays 0 or null. Only thumb has a getter.
 */
package com.android.paipaiguoji.model;

/**
 * 支付方式或菜单格子的一项
 */
public class MainTabData {
    private String name;
    private String id;
    /**
     * 本地图标的资源id
     */
    private int thumb;
    /**
     * 菜单图标的地址
     */
    private String src;

    public MainTabData(String name, String id, int thumb) {
        this.name = name;
        this.id = id;
        this.thumb = thumb;
    }

    public MainTabData(String name, String id, String src) {
        this.name = name;
        this.id = id;
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getThumb() {
        return thumb;
    }
}
