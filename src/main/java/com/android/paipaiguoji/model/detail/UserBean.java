/*
 * Holds only the message text of the sign-up reply.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 报名的返回
 */
public class UserBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
