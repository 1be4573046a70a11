package com.android.paipaiguoji.model.member;

/**
 * 我的拼团
 */
public class TeamListData {
    public static class MineTuanData {
        public static class MineTuandata {
            private String name;
            private String thumb;
            private String sell_price;
            private String team_num;
            private String status_common;
            private String status_name;
            private boolean issue;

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
