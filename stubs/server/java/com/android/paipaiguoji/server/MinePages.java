/*
 * The backend stand-in's Mine pages (not part of the app): new-order notices, invitations and fans, daily
 * sign-in, the merchant-voucher ledger, feedback and about us, each answered from State and the request.
 * Backend registers their paths.
 */
package com.android.paipaiguoji.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MinePages {

    private final State state;

    MinePages(State state) {
        this.state = state;
        state.noticed = state.shop_orders.size();
    }

    /** The next shop order not told yet, as "who bought what"; no data when there is none. */
    Object orderNotice() {
        if (state.noticed >= state.shop_orders.size()) {
            return Backend.ok(null);
        }
        State.ShopOrder order = state.shop_orders.get(state.noticed++);
        State.Member buyer = state.member(String.valueOf(order.uid));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", buyer.nickname + " 刚刚购买了 " + order.goods.get(0).goods_name);
        data.put("avatar", buyer.avatar);
        data.put("id", order.id);
        return Backend.ok(data);
    }

    /** The invitation page, and what its share sends: the link names the member. */
    Object invite(State.Member member) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("site_name", state.invite.site_name);
        comment.put("text", state.invite.text);
        comment.put("url", state.invite.url + "?ivt=" + member.uid);
        comment.put("pic", state.invite.pic);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("explain", state.invite.explain);
        data.put("comment", comment);
        return Backend.ok(data);
    }

    /** The members that the member invited, ten a page; no data, and a word, while there are none. */
    Object invitees(State.Member member, Backend.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Invitee invitee : state.invitees) {
            if (invitee.uid == member.uid) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nickname", invitee.nickname);
                row.put("username", invitee.nickname);
                row.put("photo", invitee.photo);
                row.put("c_time", invitee.c_time);
                row.put("free_coin", String.valueOf(invitee.free_coin));
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return Backend.fail(0, "还没有被邀请人");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ivt_count", String.valueOf(rows.size()));
        data.put("list", Backend.page(rows, request));
        return Backend.ok(data);
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private State.SignIn signIn(State.Member member) {
        for (State.SignIn sign : state.signs) {
            if (sign.uid == member.uid) {
                return sign;
            }
        }
        State.SignIn sign = new State.SignIn();
        sign.uid = member.uid;
        sign.last_sign = "";
        state.signs.add(sign);
        return sign;
    }

    /** The streak that a sign-in today makes: one more than yesterday's, from 1 again after day 7. */
    private static int nextStreak(State.SignIn sign) {
        return sign.last_sign.equals(day(-1)) ? sign.continue_sign % 7 + 1 : 1;
    }

    /** The points, the streak, whether the member signed in today and what today's sign-in earns. */
    Object signIndex(State.Member member) {
        State.SignIn sign = signIn(member);
        boolean signed = sign.last_sign.equals(day(0));
        int streak = signed ? sign.continue_sign : nextStreak(sign);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mid", String.valueOf(member.uid));
        data.put("total_left", String.valueOf(member.score));
        data.put("today_sign_score", String.valueOf(state.sign_scores.get(streak - 1)));
        data.put("continue_sign", String.valueOf(signed || sign.last_sign.equals(day(-1)) ? sign.continue_sign : 0));
        data.put("signed", signed ? 1 : 0);
        data.put("last_sign", sign.last_sign);
        data.put("rule", state.sign_rule);
        data.put("explain", state.sign_explain);
        return Backend.ok(data);
    }

    /** Once a day; the points of the streak's day go to the member and its points ledger. */
    Object signAction(State.Member member) {
        State.SignIn sign = signIn(member);
        if (sign.last_sign.equals(day(0))) {
            return Backend.fail(1, "今天已经签到过了");
        }
        sign.continue_sign = nextStreak(sign);
        sign.last_sign = day(0);
        int score = state.sign_scores.get(sign.continue_sign - 1);
        member.score += score;
        State.ScoreLog log = new State.ScoreLog();
        log.uid = member.uid;
        log.remark = "每日签到";
        log.c_time = Backend.now();
        log.amount = score;
        state.score_logs.add(log);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("score", String.valueOf(score));
        data.put("continue", String.valueOf(sign.continue_sign));
        Map<String, Object> reply = Backend.fail(0, "签到成功");
        reply.put("data", data);
        return reply;
    }

    /**
     * With list=1 the page of what came in (status 1) or went out (2) of the member's 商家券;
     * else the balance and its explanation.
     */
    Object accountLog(State.Member member, Backend.Request request) {
        if (!"1".equals(request.param("list"))) {
            Map<String, Object> reply = Backend.fail(0, "ok");
            reply.put("user_money", String.valueOf(member.user_money));
            reply.put("explain", state.money_explain);
            return reply;
        }
        boolean income = !"2".equals(request.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.MoneyLog log : state.money_logs) {
            if (log.uid == member.uid && (log.user_money > 0) == income) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("desc", log.desc);
                row.put("c_time", log.c_time);
                row.put("user_money", String.valueOf(log.user_money));
                rows.add(row);
            }
        }
        return Backend.list(Backend.page(rows, request));
    }

    /** Keeps the feedback; code 100002 tells the app it was taken. */
    Object feedback(Backend.Request request) {
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Backend.fail(1, "内容不能为空");
        }
        State.Feedback feedback = new State.Feedback();
        feedback.content = content.trim();
        feedback.c_time = Backend.now();
        state.feedbacks.add(feedback);
        return Backend.fail(100002, "提交成功，感谢你的反馈");
    }

    /** About us, with the newest version of the app. */
    Object about() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aboutus", state.about.aboutus);
        data.put("tel", state.about.tel);
        data.put("app_logo", state.about.app_logo);
        data.put("version", state.version.version);
        return Backend.ok(data);
    }
}
