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
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoWSD;

/**
 * Routes each HTTP request to the Endpoint registered for its path in the constructor. Before
 * routing, it parses the body, keeps the first value of each parameter, and collapses repeated and
 * trailing slashes in the path. The package path taken from state.version.down_url is served from
 * the app.apk resource instead. Endpoints run under a lock on this server, so no two HTTP
 * endpoints change State, codes or a member at once. A thrown Refused becomes a failure body,
 * still with HTTP 200, and an unknown path gets 404. Member endpoints first call member(), which
 * checks the uid header against the token or upsw that signIn last set.
 */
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
    private final MemberPages memberPages;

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
        on("/api/member/coin_log", this::coinLog);
        on("/api/member/score_log", this::scoreLog);
        on("/api/member/commission", this::commission);
        on("/api/member/cash", this::cash);
        on("/api/message/index", this::messages);
        on("/api/member/voucher", this::vouchers);
        on("/api/member/team", this::myTeams);
        on("/api/team/detail", this::teamDetail);
        on("/api/team/join", this::joinTeam);
        on("/api/team/rank", this::teamRank);
        on("/api/member/issue", this::issueTeam);
        on("/api/content/service", r -> ok(customerService()));
        on("/api/goods/lists", this::goodsList);
        on("/api/goods/comment", this::goodsComments);
        on("/api/store/info", this::storeInfo);
        on("/api/flow/payment", r -> ok(Collections.singletonMap("payment", state.payments)));
        on("/api/flow/buy", this::flowBuy);
        on("/api/flow/done", this::flowDone);
        memberPages = new MemberPages(state, codes);
        on("/api/login/send_verify_code", r -> memberPages.sendCode(r));
        on("/api/member/chnickname", r -> memberPages.nickname(member(r), r));
        on("/api/member/chmobile", r -> memberPages.mobile(member(r), r));
        on("/api/member/chsex", r -> memberPages.sex(member(r), r));
        on("/api/member/chpwd", r -> memberPages.password(member(r), r));
        on("/api/member/checkIdCard", r -> memberPages.checkIdCard(member(r)));
        on("/api/member/upload", r -> memberPages.upload(member(r), r));
        on("/api/member/idCard", r -> memberPages.idCard(member(r), r));
        on("/api/member/addressList", r -> memberPages.addressList(member(r)));
        on("/api/member/addressUpdate", r -> memberPages.addressUpdate(member(r), r));
        on("/api/member/addressDefault", r -> memberPages.addressDefault(member(r), r));
        on("/api/member/comment", r -> memberPages.comment(member(r), r));
        on("/api/member/refundDetail", r -> memberPages.refundDetail(member(r), r));
        on("/api/member/refundApply", r -> memberPages.refundApply(member(r), r));
        on("/api/member/refundCancel", r -> memberPages.refundCancel(member(r), r));
        on("/api/member/refundExpress", r -> memberPages.refundExpress(member(r), r));
        ShopPages shop = new ShopPages(state);
        on("/api/goods/category", r -> ok(state.categories));
        on("/api/goods/show", shop::show);
        on("/api/member/order", r -> shop.orders(member(r), r));
        on("/api/member/orderShip", shop::ship);
        on("/api/member/finishOrder", r -> shop.finish(member(r), r));
        on("/api/member/orderDetail", r -> shop.detail(member(r), r));
        Accounts accounts = new Accounts(this);
        on("/api/login/oauth_login", accounts::oauthLogin);
        on("/api/login/check_mobile", accounts::checkMobile);
        on("/api/login/register", accounts::register);
        on("/api/login/forget", accounts::forget);
        Payments payments = new Payments(state);
        on("/api/member/info", r -> payments.info(member(r)));
        on("/api/home/get_config", r -> ok(state.config));
        on("/api/voucher/index", r -> ok(listPage(state.vouchers, r)));
        on("/api/member/exchange", r -> payments.exchange(member(r), r));
        on("/api/member/voucher_checkout", r -> payments.voucherCheckout(member(r), r));
        on("/api/member/auction_order", r -> payments.auctionOrders(member(r), r));
        on("/api/member/auction_order_detail", r -> payments.auctionOrderDetail(member(r), r));
        on("/api/member/auction_checkout", r -> payments.auctionCheckout(member(r), r));
        on("/api/member/auction_receive", payments::auctionReceive);
        MinePages mine = new MinePages(state);
        on("/api/goods/order_notice", r -> mine.orderNotice());
        on("/api/member/myivt", r -> mine.invite(member(r)));
        on("/api/member/myivt_list", r -> mine.invitees(member(r), r));
        on("/api/sign/index", r -> mine.signIndex(member(r)));
        on("/api/sign/action", r -> mine.signAction(member(r)));
        on("/api/member/account_log", r -> mine.accountLog(member(r), r));
        on("/api/content/index/gbook", mine::feedback);
        on("/api/login/about", r -> mine.about());
        Discover discover = new Discover(state);
        on("/api/home/get_banner", discover::banners);
        on("/api/content/cat", discover::categories);
        on("/api/content/articlelist", discover::articles);
        on("/api/auction/order", discover::recentOrders);
        AuctionPages auctionPages = new AuctionPages(state, auctions);
        on("/api/auction/subscribe", r -> auctionPages.subscribe(member(r), r));
        on("/api/home/block", auctionPages::block);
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
        for (Map.Entry<String, List<String>> parameter : session.getParameters().entrySet()) {
            params.put(parameter.getKey(), parameter.getValue().get(0));
        }
        // Paths are written with doubled and trailing slashes here and there in the app.
        String path = session.getUri().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        if (path.equals(java.net.URI.create(state.version.down_url).getPath())) {
            // The newest version's package: app.apk stands for it.
            return newChunkedResponse(Response.Status.OK, "application/vnd.android.package-archive",
                    getClass().getResourceAsStream("/app.apk"));
        }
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
     * one that member's last log-in issued; else code 40001. A request that names no member (logged out)
     * is refused with a code of its own: the app asks for a new log-in on 40001 only.
     */
    public com.android.paipaiguoji.server.State.Member member(Request request) throws Refused {
        String uid = request.headers.get("uid");
        if (uid == null || uid.isEmpty()) {
            throw new Refused(1, "请先登录");
        }
        com.android.paipaiguoji.server.State.Member member = state.member(uid);
        String token = request.headers.get("token");
        if (member == null || member.token == null
                || !(token != null ? token.equals(member.token) : member.upsw.equals(request.headers.get("upsw")))) {
            throw new Refused(BAD_TOKEN, "登录已过期，请重新登录");
        }
        return member;
    }

    /** username is the account or mobile; password is the password or the SMS code sent to it. */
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
        return signIn(member, UUID.randomUUID().toString());
    }

    /** A new log-in of member: a new token and the UPSW given, answered as {UID, UNAME, avatar, UPSW, TOKEN}. */
    Map<String, Object> signIn(com.android.paipaiguoji.server.State.Member member, String upsw) {
        member.token = UUID.randomUUID().toString();
        member.upsw = upsw;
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
        List<com.android.paipaiguoji.server.State.Brand> brands = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Brand brand : state.brands) {
            if (String.valueOf(brand.type).equals(request.param("type"))) {
                brands.add(brand);
            }
        }
        return ok(listPage(brands, request));
    }

    /** 试用结果: the members who won the trial that id names, paged by page and size. */
    private Object tryResult(Request request) {
        List<com.android.paipaiguoji.server.State.TrialResult> results = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.TrialResult result : state.trial_results) {
            if (result.trial_id.equals(request.param("id"))) {
                results.add(result);
            }
        }
        return ok(listPage(results, request));
    }

    /** {list: the page of all that page (from 1) and size (10 when absent) ask for}. */
    static Map<String, Object> listPage(List<?> all, Request request) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", all.subList(from, Math.min(all.size(), from + size)));
        return data;
    }

    /** Ten rows a page, the page asked for (1 when none). */
    static <T> List<T> page(List<T> rows, Request request) {
        int page = request.param("page") == null ? 1 : Math.max(1, Integer.parseInt(request.param("page")));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    /** A reply whose rows stand beside code and msg, as the ledgers and lists read them. */
    static Map<String, Object> list(List<?> rows) {
        Map<String, Object> reply = fail(0, "ok");
        reply.put("list", rows);
        return reply;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String yuan(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** status 1 what came in, 2 what went out. */
    private Object coinLog(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        boolean income = !"2".equals(request.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.CoinLog log : state.coin_logs) {
            if (log.uid == member.uid && (log.amount > 0) == income) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("remark", log.remark);
                row.put("c_time", log.c_time);
                row.put("amount", String.valueOf(log.amount));
                row.put("type", log.type);
                rows.add(row);
            }
        }
        return list(page(rows, request));
    }

    /** 积分明细: the balance and its explanation, with the page of status 1 (in) or 2 (out). */
    private Object scoreLog(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        boolean income = !"2".equals(request.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.ScoreLog log : state.score_logs) {
            if (log.uid == member.uid && (log.amount > 0) == income) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("remark", log.remark);
                row.put("c_time", log.c_time);
                row.put("amount", String.valueOf(log.amount));
                rows.add(row);
            }
        }
        Map<String, Object> reply = list(page(rows, request));
        reply.put("score", String.valueOf(member.score));
        reply.put("explain", state.score_explain);
        return reply;
    }

    /** 我的佣金 (type 0) or 提现记录 (type 1), with the commission left to withdraw. */
    private Object commission(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("1".equals(request.param("type"))) {
            for (int i = state.cash_logs.size() - 1; i >= 0; i--) {
                com.android.paipaiguoji.server.State.CashLog log = state.cash_logs.get(i);
                if (log.uid == member.uid) {
                    String num = log.num.length() > 4 ? log.num.substring(log.num.length() - 4) : log.num;
                    rows.add(ledgerRow("提现到" + log.style + "(" + num + ") " + log.status, log.c_time, yuan(log.amount)));
                }
            }
        } else {
            for (com.android.paipaiguoji.server.State.CommissionLog log : state.commission_logs) {
                if (log.uid == member.uid) {
                    rows.add(ledgerRow(log.remark, log.c_time, yuan(log.amount)));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commission", yuan(member.commission));
        data.put("list", page(rows, request));
        return ok(data);
    }

    private static Map<String, Object> ledgerRow(String remark, String c_time, String amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("remark", remark);
        row.put("c_time", c_time);
        row.put("amount", amount);
        return row;
    }

    /** 提现: takes the amount off the commission and records the withdrawal as 审核中. */
    private Object cash(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        String style = request.param("cash_style");
        if (!"支付宝".equals(style) && !"银行卡".equals(style)) {
            return fail(1, "请选择提现方式");
        }
        if (empty(request.param("cash_name")) || empty(request.param("cash_num"))) {
            return fail(1, "请填写姓名和账号");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(request.param("price"));
        } catch (RuntimeException e) {
            return fail(1, "请输入提现金额");
        }
        if (price.signum() <= 0 || price.compareTo(BigDecimal.valueOf(member.commission)) > 0) {
            return fail(1, "可提现佣金不足");
        }
        member.commission = BigDecimal.valueOf(member.commission).subtract(price).doubleValue();
        com.android.paipaiguoji.server.State.CashLog log = new com.android.paipaiguoji.server.State.CashLog();
        log.uid = member.uid;
        log.c_time = now();
        log.amount = price.doubleValue();
        log.style = style;
        log.name = request.param("cash_name");
        log.num = request.param("cash_num");
        log.status = "审核中";
        state.cash_logs.add(log);
        return fail(0, "提交成功，等待审核");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The member's messages, of one type when asked. */
    private Object messages(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        String type = request.param("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Message message : state.messages) {
            if (message.uid == member.uid && (empty(type) || type.equals(message.type))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", message.title);
                row.put("content", message.content);
                row.put("c_time", message.c_time);
                rows.add(row);
            }
        }
        return list(rows);
    }

    /** 我的商家券: status 1 usable, 2 used, 3 past their end date; none or 0 all. */
    private Object vouchers(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        String status = request.param("status");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.MemberVoucher voucher : state.member_vouchers) {
            boolean used = !"0".equals(voucher.used_time);
            boolean expired = !used && voucher.end_time.compareTo(today) < 0;
            String is = used ? "2" : expired ? "3" : "1";
            if (voucher.uid == member.uid && (empty(status) || "0".equals(status) || status.equals(is))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", voucher.title);
                row.put("summary", voucher.summary);
                row.put("thumb", voucher.thumb);
                row.put("start_time", voucher.start_time);
                row.put("end_time", voucher.end_time);
                row.put("is_expire", "1".equals(is) ? 1 : 0);
                row.put("used_time", voucher.used_time);
                rows.add(row);
            }
        }
        return list(page(rows, request));
    }

    /** "1" 拼团中, "2" 拼团成功 (full), "10" 拼团失败 (time ran out first). */
    static String teamStatus(com.android.paipaiguoji.server.State.Team team) {
        if (team.members.size() >= team.team_num) {
            return "2";
        }
        return System.currentTimeMillis() >= team.end_time ? "10" : "1";
    }

    static String teamStatusName(String status) {
        return "1".equals(status) ? "拼团中" : "2".equals(status) ? "拼团成功" : "拼团失败";
    }

    static com.android.paipaiguoji.server.State.TeamMember teamMember(com.android.paipaiguoji.server.State.Team team, int uid) {
        for (com.android.paipaiguoji.server.State.TeamMember member : team.members) {
            if (member.uid == uid) {
                return member;
            }
        }
        return null;
    }

    private com.android.paipaiguoji.server.State.Team team(String id) {
        for (com.android.paipaiguoji.server.State.Team team : state.teams) {
            if (team.id.equals(id)) {
                return team;
            }
        }
        return null;
    }

    /** 我的拼团: the teams the member is in, of one status when asked ("0" all). */
    private Object myTeams(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        String status = request.param("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Team team : state.teams) {
            com.android.paipaiguoji.server.State.TeamMember mine = teamMember(team, member.uid);
            String is = teamStatus(team);
            if (mine != null && (empty(status) || "0".equals(status) || status.equals(is))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", team.id);
                row.put("order_sn", mine.order_sn);
                row.put("need_num", String.valueOf(Math.max(0, team.team_num - team.members.size())));
                row.put("share_url", state.team_share + team.id);
                row.put("name", team.name);
                row.put("thumb", team.thumb);
                row.put("sell_price", team.sell_price);
                row.put("team_num", String.valueOf(team.team_num));
                row.put("status_common", is);
                row.put("status_name", teamStatusName(is));
                row.put("issue", mine.issue);
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(rows, request));
        return ok(data);
    }

    /** 团详情: anyone may look; is_join and order_sn are the asking member's, when logged in. */
    private Object teamDetail(Request request) {
        com.android.paipaiguoji.server.State.Team team = team(request.param("id"));
        if (team == null) {
            return fail(1, "没有该团");
        }
        com.android.paipaiguoji.server.State.TeamMember mine = null;
        try {
            mine = teamMember(team, member(request).uid);
        } catch (Refused notLoggedIn) {
            // Looked at without a log-in, as from a shared link.
        }
        String status = teamStatus(team);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", team.id);
        data.put("goods_id", team.goods_id);
        data.put("name", team.name);
        data.put("thumb", team.thumb);
        data.put("sell_price", team.sell_price);
        data.put("market_price", team.market_price);
        data.put("team_num", String.valueOf(team.team_num));
        data.put("join_num", String.valueOf(team.members.size()));
        data.put("need_num", String.valueOf(Math.max(0, team.team_num - team.members.size())));
        data.put("status_common", status);
        data.put("status_name", teamStatusName(status));
        data.put("left_time", "1".equals(status) ? (team.end_time - System.currentTimeMillis()) / 1000 : 0);
        data.put("is_join", mine != null);
        data.put("order_sn", mine == null ? "" : mine.order_sn);
        data.put("share_url", state.team_share + team.id);
        List<Map<String, Object>> images = new ArrayList<>();
        for (String image : team.images) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("thumb", image);
            images.add(banner);
        }
        data.put("images", images);
        List<Map<String, Object>> members = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.TeamMember in : team.members) {
            com.android.paipaiguoji.server.State.Member member = state.member(String.valueOf(in.uid));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", member.nickname);
            row.put("photo", member.avatar);
            row.put("c_time", in.c_time);
            members.add(row);
        }
        data.put("members", members);
        data.put("ladder", team.ladder);
        return ok(data);
    }

    /** 参团: while the team is open and the member is not in it yet. */
    private Object joinTeam(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.Team team = team(request.param("id"));
        if (team == null) {
            return fail(1, "没有该团");
        }
        if (!"1".equals(teamStatus(team))) {
            return fail(1, "该团已结束");
        }
        if (teamMember(team, member.uid) != null) {
            return fail(1, "你已在团里");
        }
        com.android.paipaiguoji.server.State.TeamMember in = new com.android.paipaiguoji.server.State.TeamMember();
        in.uid = member.uid;
        in.order_sn = "T" + team.id + member.uid;
        in.c_time = now();
        team.members.add(in);
        return fail(0, "参团成功");
    }

    /** 拼团王: members by the number of their teams that succeeded, most first. */
    private Object teamRank(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Member member : state.members) {
            int num = 0;
            for (com.android.paipaiguoji.server.State.Team team : state.teams) {
                if ("2".equals(teamStatus(team)) && teamMember(team, member.uid) != null) {
                    num++;
                }
            }
            if (num > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nickname", member.nickname);
                row.put("photo", member.avatar);
                row.put("num", String.valueOf(num));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.parseInt((String) b.get("num")) - Integer.parseInt((String) a.get("num")));
        return list(rows);
    }

    /** 发布拼团: order_id is the id of an open team the member is in. */
    private Object issueTeam(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.Team team = team(request.param("order_id"));
        com.android.paipaiguoji.server.State.TeamMember mine = team == null ? null : teamMember(team, member.uid);
        if (mine == null) {
            return fail(1, "没有该团");
        }
        if (!"1".equals(teamStatus(team))) {
            return fail(1, "该团已结束");
        }
        mine.issue = true;
        mine.square_desc = request.param("square_desc");
        return fail(0, "发布成功");
    }

    /** 客服中心: the online-service page and the common problems. */
    private Map<String, Object> customerService() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", state.service_url);
        data.put("list", state.problems);
        return data;
    }

    /** The page that the page and size parameters ask for (1 and 10 when absent). */
    private static <T> List<T> pageOf(List<T> all, Request request) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The goods of category id (none or 0: all) whose name holds keyword (the search), as {list}. */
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
        if ("1".equals(request.param("typeid"))) {
            reply.put("data", Collections.singletonMap("list", pageOf(liked(), request)));
        }
        return reply;
    }

    /**
     * typeid 1 (猜你喜欢 of the order pages, whose tap opens a live auction): the auctions as goods rows,
     * team_price their price now and team_people_num the members who bid in the period.
     */
    private List<Map<String, Object>> liked() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.android.paipaiguoji.server.State.Auction auction : state.auctions) {
            java.util.Set<String> bidders = new java.util.HashSet<>();
            for (com.android.paipaiguoji.server.State.Bid bid : state.logs.getOrDefault(auction.orderSn(), new ArrayList<>())) {
                bidders.add(bid.mid);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(auction.id));
            row.put("name", auction.title);
            row.put("thumb", auction.thumb);
            row.put("price", yuan(auction.market_price));
            row.put("team_price", yuan(auction.price));
            row.put("team_people_num", String.valueOf(bidders.size()));
            rows.add(row);
        }
        return rows;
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

    /** The store bid as {business: {name, note, zone, qrcode, c_time, brand}}. */
    private Object storeInfo(Request request) {
        for (com.android.paipaiguoji.server.State.Store store : state.stores) {
            if (String.valueOf(store.id).equals(request.param("bid"))) {
                return ok(Collections.singletonMap("business", store));
            }
        }
        return fail(1, "店铺不存在");
    }

    /**
     * The goods, totals and address to confirm: qty of goods id, sent to the member's default address, or an
     * unpaid order named by order_sn (去付款 of the shop orders). It becomes the member's checkout, which
     * api/flow/done pays.
     */
    private Object flowBuy(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.ShopOrder order;
        if (request.param("order_sn") != null) {
            order = state.shopOrder(member, request.param("order_sn"));
            if (order == null || order.status_id != 100) {
                return fail(1, "订单不存在或已支付");
            }
        } else {
            com.android.paipaiguoji.server.State.Goods goods = state.goods(request.param("id"));
            int qty = request.param("qty") == null || !request.param("qty").matches("[1-9][0-9]{0,3}") ? 0 : Integer.parseInt(request.param("qty"));
            if (goods == null || qty == 0) {
                return fail(1, "商品不存在");
            }
            order = new com.android.paipaiguoji.server.State.ShopOrder();
            order.uid = member.uid;
            order.status_id = 100;
            com.android.paipaiguoji.server.State.OrderGoods item = new com.android.paipaiguoji.server.State.OrderGoods();
            item.good_id = goods.id;
            item.goods_name = goods.name;
            item.sell_price = Integer.parseInt(goods.price);
            item.score_price = Integer.parseInt(goods.score);
            item.img_cover = goods.thumb;
            item.buy_num = qty;
            order.goods = Collections.singletonList(item);
            order.order_amount = item.sell_price * qty;
            order.score_amount = item.score_price * qty;
            for (com.android.paipaiguoji.server.State.Address address : state.addresses) {
                if (address.uid == member.uid && "1".equals(address.is_default)) {
                    sendTo(order, address);
                }
            }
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
        data.put("address", order.name == null ? null : address);
        return ok(data);
    }

    private static void sendTo(com.android.paipaiguoji.server.State.ShopOrder order, com.android.paipaiguoji.server.State.Address address) {
        order.address_id = Integer.parseInt(address.id);
        order.name = address.name;
        order.mobile = address.mobile;
        order.area = address.area;
        order.address = address.address;
    }

    /**
     * Pays the member's checkout from the 券 and 积分 balances, sent to the member's address address_id,
     * answered as {error, msg, data}; short of either, the order stays unpaid. A checkout of goods becomes a
     * shop order once paid.
     */
    private Object flowDone(Request request) throws Refused {
        com.android.paipaiguoji.server.State.Member member = member(request);
        com.android.paipaiguoji.server.State.ShopOrder order = member.checkout;
        for (com.android.paipaiguoji.server.State.Address address : state.addresses) {
            if (order != null && address.uid == member.uid && address.id.equals(request.param("address_id"))) {
                sendTo(order, address);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", 1);
        if (order == null || order.status_id != 100) {
            reply.put("msg", "订单不存在或已支付");
        } else if (order.name == null) {
            reply.put("msg", "请填写收货地址！");
        } else if (member.score < order.score_amount) {
            reply.put("msg", "积分不足");
        } else if (member.user_money < order.order_amount) {
            reply.put("msg", "券不足");
        } else {
            member.score -= order.score_amount;
            member.user_money -= order.order_amount;
            order.status_id = 101;
            order.status_name = "待发货";
            order.pay_name = "券+积分";
            member.checkout = null;
            if (!state.shop_orders.contains(order)) {
                order.id = state.shop_orders.size() + 1;
                order.order_sn = new SimpleDateFormat("yyyyMMddHH", Locale.US).format(new Date()) + String.format(Locale.US, "%06d", order.id);
                state.shop_orders.add(order);
            }
            reply.put("error", 0);
            reply.put("msg", "支付成功");
            reply.put("data", order.order_sn);
        }
        return reply;
    }
}
