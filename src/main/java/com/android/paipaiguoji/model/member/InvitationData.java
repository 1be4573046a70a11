/*
 * Models the invite-friends response: a code, a message and data with explanatory HTML plus the
 * share content (site name, text, link and picture).
 */
package com.android.paipaiguoji.model.member;

/**
 * 邀请好友
 */
public class InvitationData {
    /**
     * This is a primitive, so it is 0 if the response omits it.
     */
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
         * 邀请说明 (HTML)
         */
        private String explain;
        /**
         * Null when the server sends no comment object, so guard against that before building a
         * share.
         */
        private CommentBean comment;

        public String getExplain() {
            return explain;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * 分享内容
         */
        public static class CommentBean {
            private String site_name;
            private String text;
            private String url;
            /**
             * Picture reference for the share, stored as the server sends it. Nothing is loaded
             * here.
             */
            private String pic;

            public String getSite_name() {
                return site_name;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
