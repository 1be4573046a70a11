/*
 * Holds the code and message that a password-recovery request returns.
 */
package com.android.paipaiguoji.model.member;

/**
 * 找回密码返回数据
 */
public class ForGetData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
