/*
 * Holds the latest new-order notice: data carries the message text, an avatar address and a
 * numeric id.
 */
package com.android.paipaiguoji.model.group;

/**
 * 新订单消息
 */
public class MainNewOrderMsgData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        private String avatar;
        /**
         * Unlike most ids in these models this one is an int; a missing key yields 0.
         */
        private int id;

        public String getMessage() {
            return message;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }
    }
}
