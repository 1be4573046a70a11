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
import java.util.List;

public class State {

    public List<Member> members;
    public Version version;
    public List<Banner> banners;
    public List<Menu> menus;
    public List<Category> categories;
    /** Shipping addresses of every member (uid). */
    public List<Address> addresses = new ArrayList<>();
    /** Pictures members sent (ID cards, after-sale photos), by the path the upload answered. */
    public List<Upload> uploads = new ArrayList<>();
    /** Ratings of shop goods: a shop order's goods is rated when one names its order_id and good_id. */
    public List<Comment> comments = new ArrayList<>();
    /** After-sale requests of shop orders. */
    public List<Refund> refunds = new ArrayList<>();
    /** Where goods go back to after an after-sale request. */
    public ReturnAddress returnAddress;

    static State seed() {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, State.class);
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
        /** "1" male, "0" female; none until set. */
        public String sex;
        /** The ID verification sent: name, ID number, the uploads of both sides; none before. */
        public String realname;
        public String idcard;
        public String idcard1;
        public String idcard2;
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

    /** Field names as the app's comment rows read them (model.detail.Pingjia). */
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
}
