package com.android.paipaiguoji.model.detail;

/**
 * 商品评价
 */
public class Pingjia {

    public static class PingjiaData {

        public static class Pingjiadata {
            private String nickname;
            private String avatar;
            private String c_time;
            private String content;
            private String star;//星级, 整数

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getC_time() {
                return c_time;
            }

            public String getContent() {
                return content;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
