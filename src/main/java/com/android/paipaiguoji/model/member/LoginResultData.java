/*
 * Maps the login or registration reply: a code, a message and data with the user id, name, avatar,
 * and the UPSW and TOKEN strings.
 */
package com.android.paipaiguoji.model.member;

/**
 * 登录/注册返回数据
 */
public class LoginResultData {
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
         * These upper-case field names must match the JSON keys exactly, because Gson binds by
         * field name and no annotation is used here.
         */
        private String UID;
        private String UNAME;
        private String avatar;
        private String UPSW;
        private String TOKEN;

        public String getUID() {
            return UID;
        }

        public String getUNAME() {
            return UNAME;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUPSW() {
            return UPSW;
        }

        public String getTOKEN() {
            return TOKEN;
        }
    }
}
