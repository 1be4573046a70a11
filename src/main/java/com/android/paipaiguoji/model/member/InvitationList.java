/*
 * Holds the list of invited users under a code and message. Each entry has a nickname, photo, time
 * string and free-coin reward.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 我的邀请
 */
public class InvitationList {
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
         * Null if the key is absent, while an empty JSON array gives an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String photo;
            /**
             * Raw time text from the server, not parsed into a date.
             */
            private String c_time;
            private String free_coin;//奖励的赠币

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }

            public String getFree_coin() {
                return free_coin;
            }
        }
    }
}
