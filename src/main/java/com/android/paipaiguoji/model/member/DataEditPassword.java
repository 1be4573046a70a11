/*
 * Holds the password-change reply: code, message and UPSW.
 */
package com.android.paipaiguoji.model.member;

/**
 * 修改密码返回数据
 */
public class DataEditPassword {
    private int code;
    private String msg;
    /**
     * The name is upper case, so Gson fills it only from a JSON key spelled UPSW exactly.
     */
    private String UPSW;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUPSW() {
        return UPSW;
    }
}
