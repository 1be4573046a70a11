/*
 * Holds the member profile: a code plus data with id, nickname, photo, mobile, sex, coin and money
 * balances, score, and the coins tied up in auto-bids.
 */
package com.android.paipaiguoji.model.member;

/**
 * 会员信息
 */
public class MemberInfoData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mid;
        private String nickname;
        private String photo;
        private String mobile;
        private String sex;
        /**
         * The amounts are strings: the server may send "false" instead of a number.
         */
        private String coin;
        /**
         * Like coin, this is a String. Gson's string adapter accepts a JSON number or a boolean,
         * so "false" parses here where an int field would throw.
         */
        private String free_coin;
        private String user_money;
        private String score;
        /**
         * Null when absent. Unlike the balances above, it carries int counts.
         */
        private AutobidLeftBean autobid_left;

        public String getMid() {
            return mid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getCoin() {
            return coin;
        }

        public String getFree_coin() {
            return free_coin;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getScore() {
            return score;
        }

        public AutobidLeftBean getAutobid_left() {
            return autobid_left;
        }

        /**
         * 自动出价占用的币
         */
        public static class AutobidLeftBean {
            /**
             * These are ints, so a non-numeric value makes parsing fail, and a missing key reads
             * as 0.
             */
            private int coin;
            private int free_coin;

            public int getCoin() {
                return coin;
            }

            public int getFree_coin() {
                return free_coin;
            }
        }
    }
}
