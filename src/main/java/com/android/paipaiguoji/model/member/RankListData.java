/*
 * Models the ranking list: a code, a message and a top-level list of entries, each with a
 * nickname, photo and count.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 拼团王排行
 */
public class RankListData {
    private int code;
    private String msg;
    /**
     * This is a top-level list that is null if the key is absent. Entries keep the order the
     * server sent.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String photo;
        private String num;//成团次数

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNum() {
            return num;
        }
    }
}
