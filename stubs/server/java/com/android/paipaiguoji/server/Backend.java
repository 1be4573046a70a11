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
import java.util.LinkedHashMap;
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
        AuctionRecords records = new AuctionRecords(state, auctions);
        on("/api/auction/joinlog", records::joinlog);
        on("/api/auction/turnover", records::turnover);
        on("/api/auction/rule", records::rule);
        on("/api/auction/content", records::content);
        on("/api/auction/share_list", records::shareList);
        on("/api/member/auction_share", r -> records.share(member(r), r));
        on("/api/goods/brand_team", this::brandTeam);
        on("/api/goods/try_result", this::tryResult);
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

    /** 品牌团 (type 0) and 海淘团 (type 1): the brands of that type, paged by page and size. */
    private Object brandTeam(Request request) {
        java.util.List<State.Brand> brands = new java.util.ArrayList<>();
        for (State.Brand brand : state.brands) {
            if (String.valueOf(brand.type).equals(request.param("type"))) {
                brands.add(brand);
            }
        }
        return ok(listPage(brands, request));
    }

    /** 试用结果: the members who won the trial that id names, paged by page and size. */
    private Object tryResult(Request request) {
        java.util.List<State.TrialResult> results = new java.util.ArrayList<>();
        for (State.TrialResult result : state.trial_results) {
            if (result.trial_id.equals(request.param("id"))) {
                results.add(result);
            }
        }
        return ok(listPage(results, request));
    }

    /** {list: the page of all that page (from 1) and size (10 when absent) ask for}. */
    private static Map<String, Object> listPage(java.util.List<?> all, Request request) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", all.subList(from, Math.min(all.size(), from + size)));
        return data;
    }
}
