package com.android.paipaiguoji.model.member;

import com.google.gson.annotations.SerializedName;

/**
 * 签到返回数据
 */
public class SignInData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;//本次签到获得的积分
        /**
         * 连续签到的天数; the key "continue" is a Java keyword, hence the annotation.
         */
        @SerializedName("continue")
        private String continueX;

        public String getScore() {
            return score;
        }

        public String getContinue() {
            return continueX;
        }
    }
}
