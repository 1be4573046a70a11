/*
 * The backend stand-in's state (not part of the app): what seed.json holds, read with Gson at each start,
 * then changed in memory by the requests. Field names are the JSON names that the app reads.
 */
package com.android.paipaiguoji.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    public List<Member> members;
    public Version version;
    public List<Banner> banners;
    public List<Menu> menus;
    public List<Category> categories;
    public List<Auction> auctions;
    /** The bids of each period, newest last, by its order_sn (auction id _ period). */
    public Map<String, List<Bid>> logs = new LinkedHashMap<>();
    /** The auction orders of the periods won, for the winners to pay. */
    public List<Order> orders = new ArrayList<>();
    /** The member pages: ledgers, messages, vouchers, group buys and the help centre. */
    public List<CoinLog> coin_logs;
    public List<ScoreLog> score_logs;
    public String score_explain;
    public List<CommissionLog> commission_logs;
    public List<CashLog> cash_logs;
    public List<Message> messages;
    public List<MemberVoucher> member_vouchers;
    public List<Team> teams;
    /** The share link of a team: this and its id. */
    public String team_share;
    public List<Problem> problems;
    public String service_url;
    /** The shop: goods, their stores, their ratings, the ways to pay, and the members' shop orders. */
    public List<Goods> goods;
    public List<Store> stores;
    /** Ratings of shop goods: a shop order's goods is rated when one names its order_id and good_id. */
    public List<Comment> comments = new ArrayList<>();
    public List<Payment> payments;
    public List<ShopOrder> shop_orders;
    /** Shipping addresses of every member (uid). */
    public List<Address> addresses = new ArrayList<>();
    /** Pictures members sent (ID cards, after-sale photos), by the path the upload answered. */
    public List<Upload> uploads = new ArrayList<>();
    /** After-sale requests of shop orders. */
    public List<Refund> refunds = new ArrayList<>();
    /** Where goods go back to after an after-sale request. */
    public ReturnAddress returnAddress;
    /** The shares (晒单) that winners wrote of their orders, oldest first. */
    public List<Share> shares = new ArrayList<>();

    static State seed() {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(reader, State.class);
            for (Team team : state.teams) {
                team.end_time = System.currentTimeMillis() + team.open_seconds * 1000;
            }
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The member with this id, or null. */
    public Member member(String uid) {
        for (Member member : members) {
            if (String.valueOf(member.uid).equals(uid)) {
                return member;
            }
        }
        return null;
    }

    /** Adds a line to the member's coin ledger: amount (negative when spent) of coinType, "2" free coins, else coins. */
    void coinLog(Member member, String remark, int amount, String coinType) {
        CoinLog log = new CoinLog();
        log.uid = member.uid;
        log.remark = remark;
        log.c_time = Backend.now();
        log.amount = amount;
        log.type = "2".equals(coinType) ? "1" : "0";
        coin_logs.add(log);
    }

    /** The auction with this id, or null. */
    public Auction auction(String id) {
        for (Auction auction : auctions) {
            if (String.valueOf(auction.id).equals(id)) {
                return auction;
            }
        }
        return null;
    }

    /** The member whose account name or mobile this is, or null. */
    public Member account(String name) {
        for (Member member : members) {
            if (member.username.equals(name) || member.mobile.equals(name)) {
                return member;
            }
        }
        return null;
    }

    public static class Member {
        public int uid;
        public String username;
        public String mobile;
        public String password;
        public String nickname;
        public String avatar;
        /** 拍币, 赠币, 商家券 and 积分 balances. */
        public int coin;
        public int free_coin;
        public int user_money;
        public int score;
        /** Issued by the last log-in; none before it. */
        public String token;
        public String upsw;
        /** 可提现佣金, yuan. */
        public double commission;
        /** The shop order that the last confirm page (api/flow/buy) showed, for api/flow/done to pay. */
        public transient ShopOrder checkout;
        /** "1" male, "0" female; none until set. */
        public String sex;
        /** The ID verification sent: name, ID number, the uploads of both sides; none before. */
        public String realname;
        public String idcard;
        public String idcard1;
        public String idcard2;
        /** The third-party log-ins bound to the member, as "type:openid" (type wx, qq or wb). */
        public List<String> openids = new ArrayList<>();
    }

    /** The app's newest version: name is its version code. */
    public static class Version {
        public String name;
        public String version;
        public String content;
        public String down_url;
    }

    public static class Banner {
        public String path;
        public String link;
    }

    public static class Menu {
        public String title;
        public String src;
    }

    public static class Category {
        public int id;
        public String catname;
    }

    /**
     * An auction: what seed.json says of it, then its running period. Prices are in yuan, the fee
     * (brokerage) in coins per bid, times in seconds.
     */
    public static class Auction {
        public int id;
        public int cid;
        /** 1: the auction room; 2: the room whose auctions take a sign-up first. */
        public int room;
        public String title;
        public String thumb;
        public List<String> thumbs;
        public String description;
        public String content;
        public double market_price;
        public double start_price;
        /** What a bid adds to the price. */
        public double per_price;
        public int brokerage;
        /** 1: bids cost coins; 2: free coins where the member has them, else coins. */
        public String coin_type;
        public int first_countdown;
        /** The countdown that each bid starts again. */
        public int per_countdown;
        /** Between the end of a period and the start of the next. */
        public int period_interval;
        /** Below it the period ends without a deal and the fees go back. */
        public double safe_price;
        public double top_price;
        public int returns_rate;
        public String first_cost;
        /** The sign-ups a period takes (room 2). */
        public int total_num;
        /** Seconds from the start of the server to the start of the first period. */
        public int start_in;

        public int period = 1;
        /** Start and end of the running period, in milliseconds of the server's clock. */
        public long startAt;
        public long deadline;
        public double price;
        /** The top bidder, or null. */
        public Member top;
        public double last_deal_price;
        public Set<Integer> signups = new HashSet<>();
        /** The auto-bids of the period, by member id. */
        public Map<Integer, AutoBid> autobids = new LinkedHashMap<>();
        /** The members to remind of the start of the next period. */
        public Set<Integer> reminders = new HashSet<>();

        public String orderSn() {
            return id + "_" + period;
        }
    }

    /** A bid as join_log lists it; fee and coin_type say what it cost, for a refund. */
    public static class Bid {
        public String mid;
        public String username;
        public String photo;
        /** 1: placed by hand; 2: by an auto-bid. */
        public String type;
        public String ip;
        public String city = "";
        public String c_time;
        public String price;
        transient int fee;
        transient String coin_type;
    }

    /** An auto-bid: bids for the member when the countdown runs low, total times at most. */
    public static class AutoBid {
        public int mid;
        public int total;
        public int used;
        public int used_coin;
        /** The connection that asked for it, told when the member's coins run low. */
        transient Auctions.Client client;
    }

    /** The order of a period won; order_code 1 waits for payment. */
    public static class Order {
        public int id;
        public int mid;
        public int auction_id;
        public String period;
        public String order_sn;
        public String title;
        public String thumb;
        public String price;
        public String market_price;
        public int order_code = 1;
        /** What the member chose at the checkout: the address to send to and the way to pay (pay_id). */
        public String address_id = "";
        public String pay_id = "";
        /** Filled in when the goods are sent (no store answers here: a test sets them). */
        public String express_name = "";
        public String express_num = "";
        public List<Track> wuliu = new ArrayList<>();
    }

    /** One step of a parcel on its way. */
    public static class Track {
        public String context;
        public String time;
    }

    public List<Brand> brands;
    public List<TrialResult> trial_results;

    /** A brand of 品牌团 (type 0) or 海淘团 (type 1). */
    public static class Brand {
        public int type;
        public String catname;
        public String thumb;
        public String end_day;
        public String sale;
    }

    /** A member who won a trial (试用), by the trial's id. */
    public static class TrialResult {
        public String trial_id;
        public String username;
        public String photo;
        public String c_time;
    }

    /** One change of a member's coins: amount is negative when spent; type "0" 拍币, "1" 赠币. */
    public static class CoinLog {
        public int uid;
        public String remark;
        public String c_time;
        public int amount;
        public String type;
    }

    /** One change of a member's points: amount is negative when spent. */
    public static class ScoreLog {
        public int uid;
        public String remark;
        public String c_time;
        public int amount;
    }

    public static class CommissionLog {
        public int uid;
        public String remark;
        public String c_time;
        public double amount;
    }

    /** A withdrawal asked for: style 支付宝 / 银行卡, the account's name and number. */
    public static class CashLog {
        public int uid;
        public String c_time;
        public double amount;
        public String style;
        public String name;
        public String num;
        public String status;
    }

    /** type groups the messages (a MainTab tab may show one type); empty for none. */
    public static class Message {
        public int uid;
        public String type;
        public String title;
        public String content;
        public String c_time;
    }

    /** A merchant voucher a member holds: dates yyyy-MM-dd, used_time "0" while unused. */
    public static class MemberVoucher {
        public int uid;
        public String title;
        public String summary;
        public String thumb;
        public String start_time;
        public String end_time;
        public String used_time;
    }

    /**
     * A group buy: it succeeds when team_num members are in, and fails when its time ends first.
     * open_seconds counts from the server's start for the seeded teams (negative: ended already).
     */
    public static class Team {
        public String id;
        public String goods_id;
        public String name;
        public String thumb;
        public String sell_price;
        public String market_price;
        public int team_num;
        public long open_seconds;
        public List<String> images;
        public List<Ladder> ladder;
        public List<TeamMember> members;
        public transient long end_time;
    }

    /** One step of a ladder team: the price once num members are in. */
    public static class Ladder {
        public String num;
        public String price;
    }

    /** A member in a team (the first opened it), with the order of the goods and what was posted to the square. */
    public static class TeamMember {
        public int uid;
        public String order_sn;
        public String c_time;
        public boolean issue;
        public String square_desc;
    }

    public static class Problem {
        public String title;
        public String content;
    }

    /** The shop order of this member with this number, or null. */
    public ShopOrder shopOrder(Member member, String order_sn) {
        for (ShopOrder order : shop_orders) {
            if (order.uid == member.uid && order.order_sn.equals(order_sn)) {
                return order;
            }
        }
        return null;
    }

    /** The shop goods with this id, or null. */
    public Goods goods(String id) {
        for (Goods goods : this.goods) {
            if (String.valueOf(goods.id).equals(id)) {
                return goods;
            }
        }
        return null;
    }

    /** Whether the member of the order has rated each of its goods. */
    public boolean rated(ShopOrder order) {
        for (OrderGoods goods : order.goods) {
            boolean found = false;
            for (Comment comment : comments) {
                found |= comment.uid == order.uid && String.valueOf(order.id).equals(comment.order_id)
                        && String.valueOf(goods.good_id).equals(comment.good_id);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** A shop goods item: cat_id is its category, store_id its seller. */
    public static class Goods {
        public int id;
        public int cat_id;
        public int store_id;
        public String name;
        public String thumb;
        public String price;
        public String score;
        /** The detail page (HTML) and its banner pictures. */
        public String content;
        public List<String> thumbs;
    }

    /** A seller; c_time is its founding date in unix seconds. */
    public static class Store {
        public int id;
        public String name;
        public String note;
        public String zone;
        public String qrcode;
        public String c_time;
        public List<String> brand;
        public String logo;
    }

    public static class Address {
        public String id;
        public int uid;
        public String name;
        public String mobile;
        /** The district id of the app's region data, and its "省 市 区" name. */
        public String zone;
        public String area;
        public String address;
        public String is_default;
    }

    public static class Upload {
        public int uid;
        public String path;
    }

    /** A rating of goods: star is 1 to 5. Field names as the app's comment rows read them (model.detail.Pingjia). */
    public static class Comment {
        public String good_id;
        public String order_id;
        public int uid;
        public String nickname;
        public String avatar;
        public String c_time;
        public String content;
        public String star;
    }

    public static class Payment {
        public String pay_id;
        public String pay_code;
        public String pay_name;
        public String thumb;
    }

    /**
     * A shop order: status_id 100 待付款, 101 待发货, 102 待收货, 110 待评价, 111 已取消; order_amount is in 券,
     * score_amount in 积分.
     */
    public static class ShopOrder {
        public int id;
        public int uid;
        public String order_sn;
        public int status_id;
        public String status_name;
        public int address_id;
        public String name;
        public String mobile;
        public String area;
        public String address;
        public List<OrderGoods> goods;
        public int order_amount;
        public int score_amount;
        /** How it was paid, and the parcel once the store has sent it (102 on): courier, waybill, courier's phone, trail. */
        public String pay_name;
        public String express_name;
        public String express_num;
        public String contact_mobile;
        public List<Logistic> wuliu;
    }

    public static class OrderGoods {
        public int good_id;
        public String goods_name;
        public int sell_price;
        public int score_price;
        public String img_cover;
        public int buy_num;
    }

    public static class Refund {
        public int uid;
        public String order_sn;
        /** 1 waits for the store, 2 the store agreed (send the goods back), 3 sent back, 4 refunded. */
        public int status;
        public String service;
        public String reason;
        public String content;
        public List<String> photos = new ArrayList<>();
        public String express_name;
        public String express_num;
    }

    public static class ReturnAddress {
        public String name;
        public String phone;
        public String address;
    }

    /** A share (晒单) of an order won: its words and when it was written (seconds). */
    public static class Share {
        public int order_id;
        public String content;
        public String c_time;
    }

    /** The share link of a shop order: this and its order_sn. */
    public String shop_share;

    /** One step of a parcel's trail, newest first. */
    public static class Logistic {
        public String context;
        public String time;
    }

    /** The settings the home page and the exchange read: how many vouchers the home page shows, coins per voucher. */
    public Config config;
    /** The merchant vouchers on sale. */
    public List<Voucher> vouchers;
    /** The purchases of vouchers checked out: no payment service answers here, so each stays unpaid. */
    public List<VoucherOrder> voucher_orders = new ArrayList<>();
    /** The share link of an auction order: this and its order_sn. */
    public String order_share;

    public static class Config {
        public String index_voucher_size;
        public String voucher2coin_scale;
    }

    /**
     * A merchant voucher on sale: price in yuan, coin and free_coin the coins it brings, start_time and
     * end_time in seconds since 1970 (end_time "0": no time limit), content its detail in HTML.
     */
    public static class Voucher {
        public String id;
        public String title;
        public String summary;
        public String thumb;
        public String price;
        public String coin;
        public String free_coin;
        public String start_time;
        public String end_time;
        public String content;
    }

    public static class VoucherOrder {
        public String order_sn;
        public int uid;
        public String voucher_id;
        public int count;
        public String amount;
        public String pay_id;
    }

    /** The way to pay whose pay_id this is, or null. */
    public Payment payment(String pay_id) {
        for (Payment payment : payments) {
            if (payment.pay_id.equals(pay_id)) {
                return payment;
            }
        }
        return null;
    }

    /** The Mine pages (MinePages): the merchant-voucher ledger and its explanation. */
    public List<MoneyLog> money_logs;
    public String money_explain;
    /** The members each member invited, and the invitation page with its share text. */
    public List<Invitee> invitees;
    public Invite invite;
    /** Daily sign-in: the points of day 1 to 7 of a streak, the rule and the explanation; each member's last sign-in. */
    public List<Integer> sign_scores;
    public String sign_rule;
    public String sign_explain;
    public List<SignIn> signs = new ArrayList<>();
    /** About us, and the feedback members sent. */
    public About about;
    public List<Feedback> feedbacks = new ArrayList<>();
    /** How many shop orders were told as new-order notices: MinePages counts those of the seed as told. */
    public transient int noticed;

    /** One change of a member's 商家券: user_money is negative when spent. */
    public static class MoneyLog {
        public int uid;
        public String desc;
        public String c_time;
        public int user_money;
    }

    /** A member that uid invited, with the 赠币 the invitation earned. */
    public static class Invitee {
        public int uid;
        public String nickname;
        public String photo;
        public String c_time;
        public int free_coin;
    }

    /** The invitation page: url is the link to share, with the member's id after it. */
    public static class Invite {
        public String explain;
        public String site_name;
        public String text;
        public String url;
        public String pic;
    }

    /** A member's last sign-in (yyyy-MM-dd) and the streak it ended. */
    public static class SignIn {
        public int uid;
        public String last_sign;
        public int continue_sign;
    }

    public static class About {
        public String aboutus;
        public String tel;
        public String app_logo;
    }

    public static class Feedback {
        public String content;
        public String c_time;
    }

    /** The discover tab: its banners (typeid 3), the categories of articles and the articles. */
    public List<FindBanner> find_banners;
    public List<Category> article_categories;
    public List<Article> articles;

    public static class FindBanner {
        public int typeid;
        public String title;
        public String src;
        public String href;
    }

    /** An article of category catid: details is its page, invite_url the page to share. */
    public static class Article {
        public int catid;
        public String title;
        public String description;
        public String thumb;
        public String details;
        public String invite_url;
    }
    /** Texts (HTML) by their mark: the user manual is "agreement". */
    public Map<String, String> blocks;
}
