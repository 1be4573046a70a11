/*
 * Parsed about-us reply: code and message, then data with the HTML introduction, phone number,
 * logo address and version string.
 */
package com.android.paipaiguoji.model.member;

/**
 * 关于我们
 */
public class AboutUs {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 介绍 (HTML)
         */
        private String aboutus;
        /**
         * All four data fields are strings; any absent one is null, so guard it before setting
         * text or loading the logo.
         */
        private String tel;
        private String app_logo;
        private String version;

        public String getAboutus() {
            return aboutus;
        }

        public String getTel() {
            return tel;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getVersion() {
            return version;
        }
    }
}
