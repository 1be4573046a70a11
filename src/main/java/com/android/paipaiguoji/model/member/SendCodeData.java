/*
 * Result of the send-code request, which Gson fills from the reply's code and msg keys.
 */
package com.android.paipaiguoji.model.member;

/**
 * 发送验证码返回数据
 */
public class SendCodeData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
