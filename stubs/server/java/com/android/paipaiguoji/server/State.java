/*
 * The backend stand-in's state (not part of the app): what seed.json holds, read with Gson at each start,
 * then changed in memory by the requests. Field names are the JSON names that the app reads.
 */
package com.android.paipaiguoji.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class State {

    public List<Member> members;
    public Version version;
    public List<Banner> banners;
    public List<Menu> menus;
    public List<Category> categories;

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
}
