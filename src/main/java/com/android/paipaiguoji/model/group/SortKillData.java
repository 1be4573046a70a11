/*
 * Nested types for a flash-sale list in a category; the outer two levels hold no fields, and
 * ListBean carries one item's name, thumbnail, prices, start and end times, run_time and sold
 * percentage.
 */
package com.android.paipaiguoji.model.group;

/**
 * 分类列表的限时秒杀
 */
public class SortKillData {
    public static class SortXianshiData {
        public static class ListBean {
            private String name;
            private String thumb;
            private String price;
            private String team_price;
            private String start_time;
            private String end_time;
            /**
             * An int, so the JSON value must be a whole number or parsing fails.
             */
            private int run_time;//当前时间
            /**
             * An int percentage, e.g. 45 when 45 percent is sold; a missing key reads as 0.
             */
            private int scale;//已售百分比

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getRun_time() {
                return run_time;
            }

            public int getScale() {
                return scale;
            }
        }
    }
}
