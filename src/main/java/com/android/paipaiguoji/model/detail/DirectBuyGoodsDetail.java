/*
 * Holds a product detail reply: code, message and a data object with the product's id, name,
 * voucher and points prices, cover, HTML body, share link and text, its store, a gallery and
 * recommended items. Nested classes give the store's id, name and logo, each gallery image's src,
 * and each recommendation's id, name, cover and two prices.
 */
package com.android.paipaiguoji.model.detail;

import java.util.List;

/**
 * 商品详情
 */
public class DirectBuyGoodsDetail {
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
         * An int here while the store and recommendation ids are strings, so matching them needs a
         * conversion such as String.valueOf.
         */
        private int id;
        private String name;
        private String price;//券
        private String score;//积分
        private String thumb;
        /**
         * Raw HTML markup, so showing it as plain text would show the tags.
         */
        private String content;//详情(html)
        private String url;//分享链接
        private String share_content;
        private StoreBean store;
        /**
         * Gallery entries are objects with a src field, so the JSON must be a list of {"src": ...}
         * objects; a plain array of strings fails the parse.
         */
        private List<ThumbsBean> thumbs;
        private List<TjListBean> tj_list;//推荐商品

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getThumb() {
            return thumb;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_content() {
            return share_content;
        }

        public StoreBean getStore() {
            return store;
        }

        public List<ThumbsBean> getThumbs() {
            return thumbs;
        }

        public List<TjListBean> getTj_list() {
            return tj_list;
        }

        public static class StoreBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class ThumbsBean {
            private String src;

            public String getSrc() {
                return src;
            }
        }

        public static class TjListBean {
            private String id;
            private String name;
            private String img_cover;
            private String price;
            private String team_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg_cover() {
                return img_cover;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }
        }
    }
}
