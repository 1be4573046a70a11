/*
 * Stand-in for the app's backend, which can't be had (not part of the app; tests and the start run it).
 * One nanohttpd server on 127.0.0.1 that answers each endpoint by its path, whatever host the app's code
 * names: the app's paipaiguoji.server setting sends every request here. Its state lives in memory, seeded
 * from seed.json (State), and every answer is computed from that state and the request, in the
 * {code, msg, data} envelope that the app's callbacks read. WebSocket connections on the same port are
 * the auction server's (Auctions).
 */
package com.android.paipaiguoji.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoWSD;

public class Backend extends NanoWSD {

    /** The code the app answers by asking for a new log-in. */
    public static final int BAD_TOKEN = 40001;

    /** The answer to one path: the whole reply, most often ok(data). */
    public interface Endpoint {
        Object answer(Request request) throws Refused;
    }

    /** Ends an answer with {code, msg}. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form or query parameters and its headers (names in lower case). */
    public static class Request {
        final Map<String, String> params;
        final Map<String, String> headers;

        Request(Map<String, String> params, Map<String, String> headers) {
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** Named in full: NanoWSD has a State of its own. */
    public final com.android.paipaiguoji.server.State state = com.android.paipaiguoji.server.State.seed();
    /** The SMS codes sent, by mobile: nothing sends them on, so tests and the start read them here. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final Auctions auctions;

    public Backend(int port) {
        super("127.0.0.1", port);
        on("/api/home/version", r -> ok(state.version));
        on("/api/home/banner", r -> ok(state.banners));
        on("/api/home/get_menus", r -> ok(state.menus));
        on("/api/goods/getcat", r -> ok(state.categories));
        on("/api/login/act_login", this::login);
        auctions = new Auctions(this);
        on("/api/auction/signup", r -> auctions.signUp(member(r), r.param("id"), r.param("period")));
        on("/api/auction/cancelAutoBid", r -> auctions.cancelAutoBid(member(r), r.param("id")));
        on("/api/goods/lists", this::goodsList);
        on("/api/goods/comment", this::goodsComments);
        on("/api/store/info", this::storeInfo);
        on("/api/flow/payment", r -> ok(Collections.singletonMap("payment", state.payments)));
        on("/api/flow/buy", this::flowBuy);
        on("/api/flow/done", this::flowDone);
    }

    private void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts a server on port (0: any free one) in the background and returns it. */
    public static Backend launch(int port) throws IOException {
        Backend backend = new Backend(port);
        // No read timeout: a WebSocket may stay quiet for long.
        backend.start(0, true);
        return backend;
    }

    /** The address to give the app's paipaiguoji.server setting. */
    public String address() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.start(0, false);
        System.out.println("Backend stand-in at " + backend.address()
                + " (run the app with -Dpaipaiguoji.server=" + backend.address() + ")");
    }

    /** Pushes the auctions' clock ahead by seconds, and lets what falls due happen. */
    public void advance(int seconds) {
        auctions.advance(seconds);
    }

    @Override
    public void stop() {
        auctions.stop();
        super.stop();
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return auctions.new Client(handshake);
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        Map<String, String> params = new LinkedHashMap<>();
        try {
            session.parseBody(new LinkedHashMap<String, String>());
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        for (Map.Entry<String, java.util.List<String>> parameter : session.getParameters().entrySet()) {
            params.put(parameter.getKey(), parameter.getValue().get(0));
        }
        // Paths are written with doubled and trailing slashes here and there in the app.
        String path = session.getUri().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "No endpoint " + path);
        }
        Object reply;
        synchronized (this) {
            try {
                reply = endpoint.answer(new Request(params, session.getHeaders()));
            } catch (Refused refused) {
                reply = fail(refused.code, refused.getMessage());
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(reply));
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = fail(0, "ok");
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /**
     * The member that the UID header names, when its TOKEN header (or, in the older calls, UPSW) is the
     * one that member's last log-in issued; else code 40001.
     */
    public com.android.paipaiguoji.server.State.Member member(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = state.member(request.headers.get("uid"));
        String token = request.headers.get("token");
        if (member == null || member.token == null
                || !(token != null ? token.equals(member.token) : member.upsw.equals(request.headers.get("upsw")))) {
            throw new Refused(BAD_TOKEN, "登录已过期，请重新登录");
        }
        return member;
    }

    /** H4: username is the account or mobile; password is the password or the SMS code sent to it. */
    private Object login(Request request) {
        String username = request.param("username");
        String password = request.param("password");
        com.android.paipaiguoji.server.State.Member member = state.account(username);
        if (member == null) {
            return fail(1, "账号不存在");
        }
        if (!member.password.equals(password) && (password == null || !codes.remove(member.mobile, password))) {
            return fail(1, "密码或验证码错误");
        }
        member.token = UUID.randomUUID().toString();
        member.upsw = UUID.randomUUID().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UID", String.valueOf(member.uid));
        data.put("UNAME", member.nickname);
        data.put("avatar", member.avatar);
        data.put("UPSW", member.upsw);
        data.put("TOKEN", member.token);
        return ok(data);
    }

    /** The page that the page and size parameters ask for (1 and 10 when absent). */
    private static <T> List<T> pageOf(List<T> all, Request request) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** H65: the goods of category id (none or 0: all) whose name holds keyword (the search), as {list}. */
    private Object goodsList(Request request) {
        String category = request.param("id");
        String keyword = request.param("keyword");
        List<com.android.paipaiguoji.server.State.Goods> found = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Goods goods : state.goods) {
            if ((category == null || category.equals("0") || category.equals(String.valueOf(goods.cat_id)))
                    && (keyword == null || goods.name.contains(keyword))) {
                found.add(goods);
            }
        }
        Map<String, Object> reply = fail(0, "ok");
        reply.put("list", pageOf(found, request));
        return reply;
    }

    /** The ratings of goods id, newest first, as {list: [{nickname, avatar, c_time, content, star}]}. */
    private Object goodsComments(Request request) {
        List<com.android.paipaiguoji.server.State.Comment> found = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Comment comment : state.comments) {
            if (String.valueOf(comment.good_id).equals(request.param("id"))) {
                found.add(0, comment);
            }
        }
        return ok(Collections.singletonMap("list", pageOf(found, request)));
    }

    /** H41: the store bid as {business: {name, note, zone, qrcode, c_time, brand}}. */
    private Object storeInfo(Request request) {
        for (com.android.paipaiguoji.server.State.Store store : state.stores) {
            if (String.valueOf(store.id).equals(request.param("bid"))) {
                return ok(Collections.singletonMap("business", store));
            }
        }
        return fail(1, "店铺不存在");
    }

    /**
     * H9: the goods, totals and address to confirm. Here for an unpaid order named by order_sn (去付款 of the
     * shop orders); it becomes the member's checkout, which api/flow/done pays.
     */
    private Object flowBuy(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.ShopOrder order = state.shopOrder(member, request.param("order_sn"));
        if (order == null || order.status_id != 100) {
            return fail(1, "订单不存在或已支付");
        }
        member.checkout = order;
        List<Map<String, Object>> cart = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.OrderGoods goods : order.goods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_name", goods.goods_name);
            row.put("goods_price", goods.sell_price);
            row.put("goods_score", goods.score_price);
            row.put("subtotal", goods.sell_price * goods.buy_num);
            row.put("qty", goods.buy_num);
            row.put("img_src", goods.img_cover);
            cart.add(row);
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("goods_amount", order.order_amount);
        total.put("score_amout", order.score_amount);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", order.address_id);
        address.put("name", order.name);
        address.put("mobile", order.mobile);
        address.put("area", order.area);
        address.put("address", order.address);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cart_goods", cart);
        data.put("total", total);
        data.put("address", address);
        return ok(data);
    }

    /**
     * H10: pays the member's checkout from the 券 and 积分 balances, answered as {error, msg, data}; short of
     * either, the order stays unpaid.
     */
    private Object flowDone(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.ShopOrder order = member.checkout;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", 1);
        if (order == null || order.status_id != 100) {
            reply.put("msg", "订单不存在或已支付");
        } else if (member.score < order.score_amount) {
            reply.put("msg", "积分不足");
        } else if (member.user_money < order.order_amount) {
            reply.put("msg", "券不足");
        } else {
            member.score -= order.score_amount;
            member.user_money -= order.order_amount;
            order.status_id = 101;
            order.status_name = "待发货";
            member.checkout = null;
            reply.put("error", 0);
            reply.put("msg", "支付成功");
            reply.put("data", order.order_sn);
        }
        return reply;
    }
}
