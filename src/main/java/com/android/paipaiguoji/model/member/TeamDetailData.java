/*
 * Model of the team-detail reply, filled by Gson through TeamDetailDataCallback, which maps each
 * JSON key onto the field of the same name. DataBean carries the team itself: the goods, the
 * prices and head counts as strings, the remaining time, whether the current member joined, and
 * the nested member and ladder lists. There are no setters, so the values are only read after
 * parsing.
 */
package com.android.paipaiguoji.model.member;

import com.android.paipaiguoji.model.detail.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 团详情
 */
public class TeamDetailData {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * A reply without a code key leaves this at 0, the default Gson keeps for an unset primitive.
     */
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
        private String id;
        private String goods_id;
        private String name;
        private String thumb;
        private String sell_price;//团购价
        private String market_price;//原价
        private String team_num;//成团人数
        private String join_num;//已参团人数
        private String need_num;//还差几人成团
        private String status_common;//"1" 拼团中, "2" 拼团成功, "10" 拼团失败
        private String status_name;
        /**
         * A long, so Gson accepts either a JSON number or a numeric string here; a non-numeric
         * value makes the whole parse fail.
         */
        private long left_time;//剩余秒数
        private boolean is_join;//我是否在团里
        private String order_sn;//我在团里的订单号
        private String share_url;
        /**
         * Reuses the Banner.Bannerdata element type, so each image entry is read with that class's
         * fields.
         */
        private ArrayList<Banner.Bannerdata> images;
        private List<MemberBean> members;
        /**
         * Gson leaves this null, as it does members, when the key is absent, so an empty list
         * cannot be assumed.
         */
        private List<LadderBean> ladder;//阶梯团: 人数越多价格越低, 普通团为空

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getJoin_num() {
            return join_num;
        }

        public String getNeed_num() {
            return need_num;
        }

        public String getStatus_common() {
            return status_common;
        }

        public String getStatus_name() {
            return status_name;
        }

        public long getLeft_time() {
            return left_time;
        }

        /**
         * The doubled prefix keeps the getter in step with the field is_join; a missing key reads
         * as false.
         */
        public boolean isIs_join() {
            return is_join;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getShare_url() {
            return share_url;
        }

        public ArrayList<Banner.Bannerdata> getImages() {
            return images;
        }

        public List<MemberBean> getMembers() {
            return members;
        }

        public List<LadderBean> getLadder() {
            return ladder;
        }

        /**
         * One joined member as the server lists it; c_time stays the raw string that was sent.
         */
        public static class MemberBean {
            private String nickname;
            private String photo;
            private String c_time;

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }
        }

        /**
         * One step of the ladder list, with num and price kept as the raw strings sent.
         */
        public static class LadderBean {
            private String num;
            private String price;

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
