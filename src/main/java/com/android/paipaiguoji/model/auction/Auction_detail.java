/*
 * Holds one auction record as nested serializable beans. The outer object pairs a type string with
 * an AuctionBean, which carries listing, price, timing and image fields plus an optional
 * AutoBidBean of bid counters. Fields are reached through plain getters and setters with no
 * validation, so the only logic lives in the toString methods. Most values, including prices,
 * times and flags, are kept as strings, so arithmetic or comparison needs parsing first; only a
 * few counters are int. With no annotations, a reflective mapper such as Gson binds JSON keys to
 * the field names exactly as written.
 */
package com.android.paipaiguoji.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping fields makes older serialized instances fail to load; the nested classes follow the
 * same rule.
 */
public class Auction_detail implements Serializable {
    /**
     * Kept as raw text; no set of allowed values is checked here.
     */
    private String type;
    /**
     * Stays null until set; toString then prints null in its place.
     */
    private AuctionBean auction;


    @Override
    public String toString() {
        // Keys are quoted but values are not, and the auction part comes from
        // AuctionBean.toString, so type x gives {"type":x,"auction":{...}}; a null type prints as
        // null.
        return "{" +
                "\"type\":" + type +
                ",\"auction\":" + auction +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * May be null; read its fields only after checking.
     */
    public AuctionBean getAuction() {
        return auction;
    }

    public void setAuction(AuctionBean auction) {
        this.auction = auction;
    }

    /**
     * Field names double as wire keys for a name-based mapper, so renaming one stops that value
     * from being filled, without any error.
     */
    public static class AuctionBean implements Serializable {
        /**
         * Kept as text, so compare it with equals, not ==.
         */
        private String id;
        private String cid;
        private String title;
        private String coin_type;
        private String price;
        private String active_time;
        private String start_price;
        private String start_hour;
        private String send_time;
        private String market_price;
        private String cost_price;
        private String expire;
        private String brokerage;
        private String returns_rate;
        private String per_price;
        private String per_countdown;
        private String first_countdown;
        private String period_interval;
        /**
         * Unlike most fields this is an int, so a missing key leaves 0, and Gson rejects a value
         * that is not a number.
         */
        private int mid_count;//当前参拍人数
        private String express_price;
        private String is_virtual;
        private String for_new;
        private String status;
        /**
         * Also an int: absent means 0, and toString prints it in quotes, unlike the string fields.
         */
        private int time;
        private String c_time;
        private String u_time;
        private String keywords;
        private String description;
        private String content;
        private String listorder;
        private String thumb;//列表第一张图
        private List<String> thumbs;//详情的所有图片地址
        private String period;
        private String period_left;
        private String start_time;
        private String end_hour;
        private String receive_deadline;
        /**
         * Independent of the mid inside autobid; nothing here keeps the two equal.
         */
        private String mid;
        /**
         * An int defaulting to 0, which callers cannot tell apart from a sent 0.
         */
        private int start;
        /**
         * Stays null unless set, so readers of its counters need a null check first.
         */
        private AutoBidBean autobid;


        /**
         * This field and the ones down to order_sn, plus cid and autobid, are left out of
         * toString, so its output never shows them.
         */
        private int signup_num;
        private String first_cost;
        private String safe_price;
        private String safe_rate;
        private String top_price;
        private String member_num;
        private String room;
        private String order_sn;

        /**
         * Returns the nested object itself, so setters called on it change this bean's data.
         */
        public AutoBidBean getAutobid() {
            return autobid;
        }

        public void setAutobid(AutoBidBean autobid) {
            this.autobid = autobid;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        /**
         * An int, while member_num is kept as text, so the two cannot be compared without parsing.
         */
        public int getSignup_num() {
            return signup_num;
        }

        public void setSignup_num(int signup_num) {
            this.signup_num = signup_num;
        }

        public String getFirst_cost() {
            return first_cost;
        }

        public void setFirst_cost(String first_cost) {
            this.first_cost = first_cost;
        }

        public String getSafe_price() {
            return safe_price;
        }

        public void setSafe_price(String safe_price) {
            this.safe_price = safe_price;
        }

        public String getSafe_rate() {
            return safe_rate;
        }

        public void setSafe_rate(String safe_rate) {
            this.safe_rate = safe_rate;
        }

        public String getTop_price() {
            return top_price;
        }

        public void setTop_price(String top_price) {
            this.top_price = top_price;
        }

        /**
         * Not part of toString output.
         */
        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        /**
         * Auto-bid counters. Fields have no access modifier, so code in this package can read or
         * write them directly without the setters. total_times is text while the used and left
         * counts are int, and nothing here keeps used plus left equal to the total.
         */
        public static class AutoBidBean implements Serializable {
            /**
             * Text like AuctionBean.id; nothing here checks that the two match.
             */
            String auction_id;
            String mid;
            /**
             * Must be parsed before comparing with the int counters; may be null.
             */
            String total_times;
            /**
             * These four counters default to 0 when their keys are missing.
             */
            int used_times;
            int left_times;
            int used_coin;
            int left_coin;

            /**
             * Returns 0 when unset, the same as a real zero.
             */
            public int getUsed_coin() {
                return used_coin;
            }

            public void setUsed_coin(int used_coin) {
                this.used_coin = used_coin;
            }

            public int getLeft_coin() {
                return left_coin;
            }

            public void setLeft_coin(int left_coin) {
                this.left_coin = left_coin;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            /**
             * Gives 0 both when nothing is left and when the value was never set.
             */
            public int getLeft_times() {
                return left_times;
            }

            public void setLeft_times(int left_times) {
                this.left_times = left_times;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            /**
             * Returns text, unlike getUsed_times and getLeft_times, so sums against it need
             * Integer.parseInt or similar.
             */
            public String getTotal_times() {
                return total_times;
            }

            public void setTotal_times(String total_times) {
                this.total_times = total_times;
            }

            public int getUsed_times() {
                return used_times;
            }

            public void setUsed_times(int used_times) {
                this.used_times = used_times;
            }
        }

        /**
         * Builds JSON-looking text by concatenation: time, start and mid_count are wrapped in
         * quotes while string fields go in raw, so time 30 and title abc give "time":"30" and
         * "title":abc. A null prints as null, thumbs prints through the list's own toString, and
         * the text ends with a comma before the closing brace.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"time\":\"" + time + "\"" +
                    ",\"start\":\"" + start + "\"" +
                    ",\"mid_count\":\"" + mid_count + "\"" +
                    ",\"active_time\":" + active_time +
                    ",\"brokerage\":" + brokerage +
                    ",\"c_time\":" + c_time +
                    ",\"coin_type\":" + coin_type +
                    ",\"content\":" + content +
                    ",\"cost_price\":" + cost_price +
                    ",\"description\":" + description +
                    ",\"end_hour\":" + end_hour +
                    ",\"expire\":" + expire +
                    ",\"express_price\":" + express_price +
                    ",\"first_countdown\":" + first_countdown +
                    ",\"for_new\":" + for_new +
                    ",\"id\":" + id +
                    ",\"is_virtual\":" + is_virtual +
                    ",\"keywords\":" + keywords +
                    ",\"listorder\":" + listorder +
                    ",\"market_price\":" + market_price +
                    ",\"mid\":" + mid +
                    ",\"per_countdown\":" + per_countdown +
                    ",\"per_price\":" + per_price +
                    ",\"period\":" + period +
                    ",\"period_interval\":" + period_interval +
                    ",\"period_left\":" + period_left +
                    ",\"price\":" + price +
                    ",\"receive_deadline\":" + receive_deadline +
                    ",\"returns_rate\":" + returns_rate +
                    ",\"send_time\":" + send_time +
                    ",\"start_hour\":" + start_hour +
                    ",\"start_price\":" + start_price +
                    ",\"status\":" + status +
                    ",\"start_time\":" + start_time +
                    ",\"thumb\":" + thumb +
                    ",\"thumbs\":" + thumbs +
                    ",\"title\":" + title +
                    ",\"u_time\":" + u_time +
                    ",}";
        }

        public int getTime() {
            return time;
        }

        /**
         * Takes an int, so a string time from elsewhere must be parsed first.
         */
        public void setTime(int time) {
            this.time = time;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public String getCoin_type() {
            return coin_type;
        }

        public void setCoin_type(String coin_type) {
            this.coin_type = coin_type;
        }

        public String getEnd_hour() {
            return end_hour;
        }

        public void setEnd_hour(String end_hour) {
            this.end_hour = end_hour;
        }

        public String getFor_new() {
            return for_new;
        }

        public void setFor_new(String for_new) {
            this.for_new = for_new;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getPer_countdown() {
            return per_countdown;
        }

        public void setPer_countdown(String per_countdown) {
            this.per_countdown = per_countdown;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        /**
         * Stores the text as given; a countdown must be parsed before use as a number.
         */
        public void setFirst_countdown(String first_countdown) {
            this.first_countdown = first_countdown;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public int getMid_count() {
            return mid_count;
        }

        /**
         * Takes an int; negative values are not rejected.
         */
        public void setMid_count(int mid_count) {
            this.mid_count = mid_count;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getReceive_deadline() {
            return receive_deadline;
        }

        public void setReceive_deadline(String receive_deadline) {
            this.receive_deadline = receive_deadline;
        }

        public String getPer_price() {
            return per_price;
        }

        public void setPer_price(String per_price) {
            this.per_price = per_price;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPeriod_left() {
            return period_left;
        }

        public void setPeriod_left(String period_left) {
            this.period_left = period_left;
        }

        /**
         * Returns the raw price text; numeric use needs parsing, with null and blank values
         * handled by the caller.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPeriod_interval() {
            return period_interval;
        }

        public void setPeriod_interval(String period_interval) {
            this.period_interval = period_interval;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public void setReturns_rate(String returns_rate) {
            this.returns_rate = returns_rate;
        }

        public String getStart_hour() {
            return start_hour;
        }

        public void setStart_hour(String start_hour) {
            this.start_hour = start_hour;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns text; any time parsing is up to the caller.
         */
        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Returns null when no list was set, so check before iterating.
         */
        public List<String> getThumbs() {
            return thumbs;
        }

        /**
         * Keeps the caller's list rather than a copy, and the getter hands out that same list, so
         * later changes on either side show up in the bean.
         */
        public void setThumbs(List<String> thumbs) {
            this.thumbs = thumbs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getU_time() {
            return u_time;
        }

        public void setU_time(String u_time) {
            this.u_time = u_time;
        }

        /**
         * Reads this bean's own mid, not autobid's.
         */
        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getListorder() {
            return listorder;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

    }

}
