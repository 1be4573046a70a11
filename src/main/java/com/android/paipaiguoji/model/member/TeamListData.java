/*
 * Model of the member's team list reply, which Gson fills from keys matching the field names. The
 * reply nests as code, msg and data, and data holds only list. Each entry of that list describes
 * one team the member is in, with its goods, price, sizes and status.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 我的拼团
 */
public class TeamListData {
    private int code;
    private String msg;
    private MineTuanData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineTuanData getData() {
        return data;
    }

    public static class MineTuanData {
        /**
         * Null when the reply has no list key, so a missing list and an empty one are not the same
         * here.
         */
        private List<MineTuandata> list;

        public List<MineTuandata> getList() {
            return list;
        }

        public static class MineTuandata {
            private String id;//团id
            private String order_sn;//我在团里的订单号
            private String need_num;//还差几人成团
            private String share_url;
            private String name;
            private String thumb;
            private String sell_price;
            private String team_num;
            /**
             * Raw status text; TeamDetailData notes the values "1", "2" and "10" for a key of the
             * same name.
             */
            private String status_common;
            private String status_name;
            /**
             * Reads as false when the key is absent, as any primitive that Gson leaves unset does.
             */
            private boolean issue;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getNeed_num() {
                return need_num;
            }

            public String getShare_url() {
                return share_url;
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

            public String getTeam_num() {
                return team_num;
            }

            public String getStatus_common() {
                return status_common;
            }

            public String getStatus_name() {
                return status_name;
            }

            public boolean isIssue() {
                return issue;
            }
        }
    }
}
