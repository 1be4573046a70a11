/*
 * The backend stand-in's member pages (not part of the app): profile edits, ID verification, uploads,
 * shipping addresses, ratings of shop goods and after-sale requests, each answered from State and the
 * request. Backend registers their paths.
 */
package com.android.paipaiguoji.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MemberPages {

    private final State state;
    private final Map<String, String> codes;
    private final SecureRandom random = new SecureRandom();
    /** "省 市 区" of each district id of the app's region data (assets/province.json). */
    private final Map<String, String> regions = new HashMap<>();

    MemberPages(State state, Map<String, String> codes) {
        this.state = state;
        this.codes = codes;
        try (Reader reader = new InputStreamReader(MemberPages.class.getResourceAsStream("/province.json"), StandardCharsets.UTF_8)) {
            for (JsonElement province : JsonParser.parseReader(reader).getAsJsonArray()) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
                    for (JsonElement area : city.getAsJsonObject().getAsJsonArray("area")) {
                        regions.put(area.getAsJsonObject().get("id").getAsString(), name(province) + " " + name(city) + " " + name(area));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("province.json", e);
        }
    }

    private static String name(JsonElement region) {
        return region.getAsJsonObject().get("name").getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, Object> done(String msg) {
        return Backend.fail(0, msg);
    }

    /**
     * Keeps a new code for the mobile. act sms_register (a new member, a new mobile)
     * wants a mobile no member holds, sms_chpass (a forgotten password) a member's; sms_code (log-in,
     * third-party binding) any.
     */
    Object sendCode(Backend.Request r) {
        String mobile = r.param("mobile");
        if (empty(mobile)) {
            return Backend.fail(1, "请输入手机号码");
        }
        if ("sms_register".equals(r.param("act")) && state.account(mobile) != null) {
            return Backend.fail(1, "该手机号已注册");
        }
        if ("sms_chpass".equals(r.param("act")) && state.account(mobile) == null) {
            return Backend.fail(1, "该手机号未注册");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return done("验证码已发送");
    }

    Object nickname(State.Member member, Backend.Request r) {
        if (empty(r.param("nickname"))) {
            return Backend.fail(1, "请输入昵称");
        }
        member.nickname = r.param("nickname").trim();
        return done("修改成功");
    }

    /** The code must be the one sent to the new mobile, which no other member may hold. */
    Object mobile(State.Member member, Backend.Request r) {
        String mobile = r.param("mobile");
        if (empty(mobile) || !codes.remove(mobile, r.param("sms_code"))) {
            return Backend.fail(1, "验证码错误");
        }
        State.Member holder = state.account(mobile);
        if (holder != null && holder != member) {
            return Backend.fail(1, "该手机号已被使用");
        }
        member.mobile = mobile;
        return done("修改成功");
    }

    /** sex 1 male, 0 female. */
    Object sex(State.Member member, Backend.Request r) {
        if (!"1".equals(r.param("sex")) && !"0".equals(r.param("sex"))) {
            return Backend.fail(1, "请选择性别");
        }
        member.sex = r.param("sex");
        return done("修改成功");
    }

    /** The old password is asked of members who have one; answers the new UPSW. */
    Object password(State.Member member, Backend.Request r) {
        String pass1 = r.param("pass1");
        if (empty(pass1) || !pass1.equals(r.param("pass2"))) {
            return Backend.fail(1, "两次密码输入不一致");
        }
        if (!empty(member.password) && !member.password.equals(r.param("oldpass"))) {
            return Backend.fail(1, "旧密码错误");
        }
        member.password = pass1;
        member.upsw = UUID.randomUUID().toString();
        Map<String, Object> reply = done("修改成功");
        reply.put("UPSW", member.upsw);
        return reply;
    }

    /** status 1 while the member has sent no ID card, else 0. */
    Object checkIdCard(State.Member member) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", member.idcard == null ? 1 : 0);
        return Backend.ok(data);
    }

    /** A picture sent as the multipart field "file": answers the path that later posts name it by. */
    Object upload(State.Member member, Backend.Request r) {
        if (empty(r.param("file"))) {
            return Backend.fail(1, "请选择图片");
        }
        State.Upload upload = new State.Upload();
        upload.uid = member.uid;
        upload.path = "upload/" + UUID.randomUUID() + "/" + r.param("file");
        state.uploads.add(upload);
        return Backend.ok(upload.path);
    }

    private boolean uploaded(State.Member member, String path) {
        for (State.Upload upload : state.uploads) {
            if (upload.uid == member.uid && upload.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** The real name, ID number and the two uploaded sides of the ID card. */
    Object idCard(State.Member member, Backend.Request r) {
        if (empty(r.param("name"))) {
            return Backend.fail(1, "请输入真实姓名");
        }
        if (r.param("idcard") == null || !r.param("idcard").matches("[0-9]{17}[0-9Xx]")) {
            return Backend.fail(1, "身份证号格式不正确");
        }
        if (!uploaded(member, r.param("card1")) || !uploaded(member, r.param("card2"))) {
            return Backend.fail(1, "请上传身份证正反面照片");
        }
        member.realname = r.param("name").trim();
        member.idcard = r.param("idcard");
        member.idcard1 = r.param("card1");
        member.idcard2 = r.param("card2");
        return done("提交成功，请等待审核");
    }

    Object addressList(State.Member member) {
        List<State.Address> list = new ArrayList<>();
        for (State.Address address : state.addresses) {
            if (address.uid == member.uid) {
                list.add(address);
            }
        }
        return Backend.ok(list);
    }

    private State.Address address(State.Member member, String id) {
        for (State.Address address : state.addresses) {
            if (address.uid == member.uid && address.id.equals(id)) {
                return address;
            }
        }
        return null;
    }

    /** Adds an address, or edits the member's address that id names. The first one is the default. */
    Object addressUpdate(State.Member member, Backend.Request r) {
        if (empty(r.param("name")) || empty(r.param("mobile")) || empty(r.param("address")) || !regions.containsKey(r.param("zone"))) {
            return Backend.fail(1, "请填入完整信息");
        }
        State.Address address;
        if (r.param("id") != null) {
            address = address(member, r.param("id"));
            if (address == null) {
                return Backend.fail(1, "地址不存在");
            }
        } else {
            address = new State.Address();
            address.id = String.valueOf(state.addresses.size() + 1);
            address.uid = member.uid;
            address.is_default = "1";
            for (State.Address other : state.addresses) {
                if (other.uid == member.uid) {
                    address.is_default = "0";
                }
            }
            state.addresses.add(address);
        }
        address.name = r.param("name").trim();
        address.mobile = r.param("mobile").trim();
        address.zone = r.param("zone");
        address.area = regions.get(address.zone);
        address.address = r.param("address").trim();
        return done("保存成功");
    }

    /** Makes the member's address that id names the default one. */
    Object addressDefault(State.Member member, Backend.Request r) {
        State.Address chosen = address(member, r.param("id"));
        if (chosen == null) {
            return Backend.fail(1, "地址不存在");
        }
        for (State.Address address : state.addresses) {
            if (address.uid == member.uid) {
                address.is_default = address == chosen ? "1" : "0";
            }
        }
        return done("已设为默认地址");
    }

    /**
     * A rating of one goods of a received shop order (110), once per order and goods; the goods' comment lists
     * show it.
     */
    Object comment(State.Member member, Backend.Request r) {
        int star;
        try {
            star = Integer.parseInt(r.param("star"));
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star < 1 || star > 5) {
            return Backend.fail(1, "请选择星级");
        }
        if (empty(r.param("content"))) {
            return Backend.fail(1, "请输入评价内容");
        }
        State.ShopOrder order = null;
        for (State.ShopOrder received : state.shop_orders) {
            if (received.uid == member.uid && String.valueOf(received.id).equals(r.param("order_id")) && received.status_id == 110) {
                order = received;
            }
        }
        if (order == null || empty(r.param("good_id"))) {
            return Backend.fail(1, "订单不存在");
        }
        for (State.Comment comment : state.comments) {
            if (comment.uid == member.uid && comment.order_id.equals(r.param("order_id")) && comment.good_id.equals(r.param("good_id"))) {
                return Backend.fail(1, "该商品已评价");
            }
        }
        State.Comment comment = new State.Comment();
        comment.good_id = r.param("good_id");
        comment.order_id = r.param("order_id");
        comment.uid = member.uid;
        comment.nickname = member.nickname;
        comment.avatar = member.avatar;
        comment.c_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        comment.content = r.param("content").trim();
        comment.star = String.valueOf(star);
        state.comments.add(comment);
        if (state.rated(order)) {
            order.status_name = "已评价";
        }
        return done("评价成功");
    }

    private State.Refund refund(State.Member member, String order_sn) {
        for (State.Refund refund : state.refunds) {
            if (refund.uid == member.uid && refund.order_sn.equals(order_sn)) {
                return refund;
            }
        }
        return null;
    }

    /** The after-sale request of the order with the store's return address, or data null when there is none. */
    Object refundDetail(State.Member member, Backend.Request r) {
        if (empty(r.param("order_sn"))) {
            return Backend.fail(1, "订单不存在");
        }
        State.Refund refund = refund(member, r.param("order_sn"));
        if (refund == null) {
            return Backend.ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", refund.status);
        data.put("service", refund.service);
        data.put("reason", refund.reason);
        data.put("store_name", state.returnAddress.name);
        data.put("store_phone", state.returnAddress.phone);
        data.put("store_address", state.returnAddress.address);
        data.put("express_name", refund.express_name);
        data.put("express_num", refund.express_num);
        return Backend.ok(data);
    }

    /** A new request waits for the store (status 1); its photos are the member's uploads, comma-joined. */
    Object refundApply(State.Member member, Backend.Request r) {
        if (empty(r.param("order_sn"))) {
            return Backend.fail(1, "订单不存在");
        }
        if (refund(member, r.param("order_sn")) != null) {
            return Backend.fail(1, "已申请售后");
        }
        if (!"退货退款".equals(r.param("service")) && !"仅退款".equals(r.param("service"))) {
            return Backend.fail(1, "请选择服务类型");
        }
        if (empty(r.param("reason"))) {
            return Backend.fail(1, "请选择退款原因");
        }
        State.Refund refund = new State.Refund();
        if (!empty(r.param("photos"))) {
            for (String photo : r.param("photos").split(",")) {
                if (!uploaded(member, photo)) {
                    return Backend.fail(1, "图片不存在");
                }
                refund.photos.add(photo);
            }
        }
        refund.uid = member.uid;
        refund.order_sn = r.param("order_sn");
        refund.status = 1;
        refund.service = r.param("service");
        refund.reason = r.param("reason");
        refund.content = r.param("content");
        state.refunds.add(refund);
        return done("申请已提交");
    }

    /** Withdraws a request the store has not answered yet. */
    Object refundCancel(State.Member member, Backend.Request r) {
        State.Refund refund = refund(member, r.param("order_sn"));
        if (refund == null || refund.status != 1) {
            return Backend.fail(1, "商家已处理，不能撤销");
        }
        state.refunds.remove(refund);
        return done("已撤销申请");
    }

    /** The waybill of the goods sent back, once the store has agreed (status 2); then status 3. */
    Object refundExpress(State.Member member, Backend.Request r) {
        State.Refund refund = refund(member, r.param("order_sn"));
        if (refund == null || refund.status != 2) {
            return Backend.fail(1, "商家尚未同意退货");
        }
        if (empty(r.param("express_name")) || empty(r.param("express_num"))) {
            return Backend.fail(1, "请填写快递公司和运单号");
        }
        refund.express_name = r.param("express_name").trim();
        refund.express_num = r.param("express_num").trim();
        refund.status = 3;
        return done("提交成功");
    }
}
