/*
 * The backend stand-in's accounts (not part of the app): third-party log-in, registering (also binding a
 * third-party log-in to a mobile) and resetting a forgotten password, each answered from State, the SMS
 * codes kept and the request. Backend registers their paths; its log-in (act_login) is Backend's own.
 */
package com.android.paipaiguoji.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Accounts {

    /** check_mobile's answer for a mobile that a member holds: the binding needs no password then. */
    static final int REGISTERED = 100001;

    private final Backend backend;
    /** The name and picture that the third-party log-in of each unbound "type:openid" brought. */
    private final Map<String, String[]> profiles = new HashMap<>();

    Accounts(Backend backend) {
        this.backend = backend;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The member that openid of type (wx, qq, wb) is bound to, logged in; UID "" while none is. */
    Object oauthLogin(Backend.Request r) {
        String openid = r.param("openid");
        String type = r.param("type");
        if (empty(openid) || empty(type)) {
            return Backend.fail(1, "登录失败");
        }
        for (State.Member member : backend.state.members) {
            if (member.openids.contains(type + ":" + openid)) {
                return backend.signIn(member, UUID.randomUUID().toString());
            }
        }
        profiles.put(type + ":" + openid, new String[]{r.param("nickname"), r.param("avatar")});
        Map<String, Object> data = new HashMap<>();
        data.put("UID", "");
        return Backend.ok(data);
    }

    Object checkMobile(Backend.Request r) {
        return Backend.ok(backend.state.account(r.param("mobile")) != null ? REGISTERED : 0);
    }

    /**
     * A new member of mobile with password, who is then logged in. With openid and type, the
     * third-party log-in is bound to the member that holds mobile instead, or to a new one when none does.
     */
    Object register(Backend.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        String openid = r.param("openid");
        State.Member member = backend.state.account(mobile);
        if (member != null && empty(openid)) {
            return refused("该手机号已注册");
        }
        if (member == null && empty(password)) {
            return refused("请输入密码");
        }
        if (empty(mobile) || !backend.codes.remove(mobile, r.param("verifycode"))) {
            return refused("验证码错误");
        }
        if (member == null) {
            String[] profile = empty(openid) ? null : profiles.remove(r.param("type") + ":" + openid);
            member = new State.Member();
            for (State.Member other : backend.state.members) {
                member.uid = Math.max(member.uid, other.uid);
            }
            member.uid++;
            member.username = mobile;
            member.mobile = mobile;
            member.password = password;
            member.nickname = profile == null || empty(profile[0]) ? mobile : profile[0];
            member.avatar = profile == null || profile[1] == null ? "" : profile[1];
            backend.state.members.add(member);
        }
        if (!empty(openid)) {
            member.openids.add(r.param("type") + ":" + openid);
            return backend.signIn(member, UUID.randomUUID().toString());
        }
        return backend.signIn(member, UUID.randomUUID().toString());
    }

    /** A refusal of register, with its data's UID, UNAME, TOKEN and avatar empty. */
    private static Object refused(String msg) {
        Map<String, Object> data = new HashMap<>();
        for (String key : new String[]{"UID", "UNAME", "TOKEN", "avatar"}) {
            data.put(key, "");
        }
        Map<String, Object> reply = Backend.fail(1, msg);
        reply.put("data", data);
        return reply;
    }

    /** A new password for the member of mobile, with the code sent to it (act sms_chpass). */
    Object forget(Backend.Request r) {
        String mobile = r.param("mobile");
        State.Member member = backend.state.account(mobile);
        if (member == null) {
            return Backend.fail(1, "该手机号未注册");
        }
        if (empty(r.param("password"))) {
            return Backend.fail(1, "请输入密码");
        }
        if (!backend.codes.remove(member.mobile, r.param("sms_code"))) {
            return Backend.fail(1, "验证码错误");
        }
        member.password = r.param("password");
        return Backend.fail(0, "修改成功");
    }
}
