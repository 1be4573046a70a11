/*
 * Parsed reply for a product's reviews: code and message at the top, then data wrapping the list
 * of reviews, each with reviewer nickname, avatar, time, text and star rating.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 商品评价
 */
public class Pingjia {
    private int code;
    private String msg;
    private PingjiaData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PingjiaData getData() {
        return data;
    }

    /**
     * The extra data level mirrors the JSON nesting; if data is missing, getData returns null and
     * the list cannot be reached.
     */
    public static class PingjiaData {
        private List<Pingjiadata> list;

        public List<Pingjiadata> getList() {
            return list;
        }

        public static class Pingjiadata {
            private String nickname;
            private String avatar;
            private String c_time;
            private String content;
            /**
             * Kept as a string, so a rating such as "4" must be parsed before it is used as a
             * number.
             */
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
