/*
 * Holds winners' show-off posts for one auction: code, message and a list whose entries give the
 * poster's name and photo, the post text and image, the period, the price and the time.
 */
package com.android.paipaiguoji.model.auction;

import java.util.List;

/**
 * 晒单记录：一场竞拍往期获得者的晒单
 */
public class Orderts_HistoryData {
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String username;
        private String photo;
        private String content;//晒单内容
        private String thumb;
        /**
         * Period, price and time are text, so sorting them as strings puts "10" before "9"; parse
         * them before ordering.
         */
        private String period;
        private String price;//成交价
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPeriod() {
            return period;
        }

        public String getPrice() {
            return price;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
