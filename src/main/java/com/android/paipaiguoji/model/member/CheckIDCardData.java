/*
 * Parsed real-name verification status: code plus data holding an int status, which is 0 if the
 * key is missing.
 */
package com.android.paipaiguoji.model.member;

/**
 * 实名认证状态
 */
public class CheckIDCardData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
