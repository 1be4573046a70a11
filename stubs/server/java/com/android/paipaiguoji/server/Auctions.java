/*
 * The backend stand-in's WebSocket side (not part of the app; tests and the start run it). Each
 * connection of the app's four socket services is a Client; each text frame it sends is a JSON
 * request named by its type, answered in a frame of the same type. The auctions of seed.json run
 * for real on a clock that tests can push ahead (Backend.advance): a period starts, counts down, and
 * each bid costs its member the fee, raises the price by the step, makes that member the top bidder,
 * starts the countdown again and goes to every connection; at zero the period ends (a deal at or
 * above the safe price, else the fees go back), the result goes to every connection and the next
 * period starts.
 */
package com.android.paipaiguoji.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

public class Auctions {

    /** Seconds before the end of a countdown at which an auto-bid bids. */
    static final int AUTO_BID_LEAD = 3;
    /** Milliseconds between two looks at the clock. */
    private static final long TICK = 200;

    /** Guards the state, as the HTTP side does. */
    private final Backend backend;
    private final State state;
    private final List<Client> clients = new ArrayList<>();
    private final Gson gson = new Gson();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "auctions");
        thread.setDaemon(true);
        return thread;
    });
    /** How far the clock was pushed ahead, in milliseconds. */
    private long ahead;

    Auctions(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        long now = now();
        for (State.Auction auction : state.auctions) {
            begin(auction, now + auction.start_in * 1000L);
        }
        ticker.scheduleWithFixedDelay(() -> {
            try {
                tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, TICK, TICK, TimeUnit.MILLISECONDS);
    }

    long now() {
        return System.currentTimeMillis() + ahead;
    }

    /** Pushes the clock ahead, and lets what falls due happen. */
    void advance(int seconds) {
        synchronized (backend) {
            ahead += seconds * 1000L;
        }
        tick();
    }

    void stop() {
        ticker.shutdownNow();
    }

    private void tick() {
        synchronized (backend) {
            long now = now();
            for (State.Auction auction : state.auctions) {
                if (now < auction.startAt) {
                    continue;
                }
                if (auction.deadline - now <= AUTO_BID_LEAD * 1000L) {
                    autoBid(auction, now);
                }
                if (now >= auction.deadline) {
                    close(auction, now);
                }
            }
        }
    }

    private void begin(State.Auction auction, long startAt) {
        auction.startAt = startAt;
        auction.deadline = startAt + auction.first_countdown * 1000L;
        auction.price = auction.start_price;
        auction.top = null;
        auction.signups.clear();
        auction.autobids.clear();
        auction.reminders.clear();
    }

    /** Ends the period: the deal or the refund, the result to everyone, and the next period. */
    private void close(State.Auction auction, long now) {
        State.Member winner = auction.top;
        boolean deal = winner != null && auction.price >= auction.safe_price;
        double price = auction.price;
        if (deal) {
            State.Order order = new State.Order();
            order.id = state.orders.size() + 1;
            order.mid = winner.uid;
            order.auction_id = auction.id;
            order.period = String.valueOf(auction.period);
            order.order_sn = auction.orderSn();
            order.title = auction.title;
            order.thumb = auction.thumb;
            order.price = money(price);
            order.market_price = money(auction.market_price);
            state.orders.add(order);
            auction.last_deal_price = price;
        } else {
            for (State.Bid bid : log(auction)) {
                State.Member member = state.member(bid.mid);
                if ("2".equals(bid.coin_type)) {
                    member.free_coin += bid.fee;
                } else {
                    member.coin += bid.fee;
                }
                state.coinLog(member, "竞拍未中返还", bid.fee, bid.coin_type);
            }
        }
        auction.period++;
        begin(auction, now + auction.period_interval * 1000L);
        Map<String, Object> result = frame("auction_result");
        result.put("id", String.valueOf(auction.id));
        result.put("cid", auction.cid);
        result.put("title", auction.title);
        result.put("mid", winner == null ? null : winner.uid);
        result.put("username", winner == null ? "" : winner.nickname);
        result.put("price", auction.price);
        result.put("last_price", winner == null ? 0 : price);
        result.put("time", auction.first_countdown);
        result.put("start", seconds(auction.startAt - now));
        result.put("is_success", deal ? 1 : 0);
        pushAll(result, null);
    }

    /** One bid for each period whose countdown runs low: the first auto-bid that can. */
    private void autoBid(State.Auction auction, long now) {
        for (State.AutoBid autoBid : new ArrayList<>(auction.autobids.values())) {
            if (auction.top != null && auction.top.uid == autoBid.mid || autoBid.used >= autoBid.total) {
                continue;
            }
            State.Member member = state.member(String.valueOf(autoBid.mid));
            Map<String, Object> answer = bid(auction, member, "2", autoBid.client, null, now);
            if ("0".equals(answer.get("code"))) {
                autoBid.used++;
                autoBid.used_coin += auction.brokerage;
                int left = "2".equals(answer.get("coin_type")) ? member.free_coin : member.coin;
                if (left < 10) {
                    coinNotice(autoBid, auction, "1");
                }
                return;
            }
            auction.autobids.remove(autoBid.mid);
            if ("100009".equals(answer.get("code"))) {
                coinNotice(autoBid, auction, "2");
            }
        }
    }

    private void coinNotice(State.AutoBid autoBid, State.Auction auction, String level) {
        Map<String, Object> notice = frame("coin_notice");
        notice.put("level", level);
        notice.put("id", String.valueOf(auction.id));
        autoBid.client.push(notice);
    }

    /**
     * A bid of member, by hand (type 1, from client) or by an auto-bid (type 2). Placed, it goes to
     * every other connection and the answer says code "0" with the member's balances; else the
     * answer holds the refusal.
     */
    private Map<String, Object> bid(State.Auction auction, State.Member member, String type, Client from,
                                    Client sender, long now) {
        if (now < auction.startAt) {
            return answer("1", "本期还没有开始", auction, member);
        }
        if (auction.room == 2 && !auction.signups.contains(member.uid)) {
            return answer("200009", "请先报名", auction, member);
        }
        String coinType;
        if ("2".equals(auction.coin_type) && member.free_coin >= auction.brokerage) {
            member.free_coin -= auction.brokerage;
            coinType = "2";
        } else if (member.coin >= auction.brokerage) {
            member.coin -= auction.brokerage;
            coinType = "1";
        } else {
            return answer("100009", "您的拍币不足", auction, member);
        }
        auction.price = Math.round((auction.price + auction.per_price) * 100) / 100.0;
        auction.top = member;
        auction.deadline = now + auction.per_countdown * 1000L;
        State.Bid bid = new State.Bid();
        bid.mid = String.valueOf(member.uid);
        bid.username = member.nickname;
        bid.photo = member.avatar;
        bid.type = type;
        bid.ip = from == null ? "" : from.getHandshakeRequest().getRemoteIpAddress();
        bid.c_time = String.valueOf(now / 1000);
        bid.price = money(auction.price);
        bid.fee = auction.brokerage;
        bid.coin_type = coinType;
        log(auction).add(bid);
        state.coinLog(member, "竞拍出价", -auction.brokerage, coinType);

        Map<String, Object> push = answer("", "", auction, null);
        push.put("mid", member.uid);
        push.put("username", member.nickname);
        push.put("price", auction.price);
        push.put("time", auction.per_countdown);
        push.put("sort", ranking(auction));
        pushAll(push, sender);
        Map<String, Object> answer = new LinkedHashMap<>(push);
        answer.put("code", "0");
        answer.put("msg", "出价成功");
        answer.put("coin", String.valueOf(member.coin));
        answer.put("free_coin", String.valueOf(member.free_coin));
        answer.put("coin_type", coinType);
        return answer;
    }

    /** A join_auction frame {code, msg} about auction and member, each may be null. */
    private Map<String, Object> answer(String code, String msg, State.Auction auction,
                                        State.Member member) {
        Map<String, Object> answer = frame("join_auction");
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("id", auction == null ? 0 : auction.id);
        answer.put("mid", member == null ? null : member.uid);
        answer.put("username", "");
        if (member != null) {
            answer.put("coin", String.valueOf(member.coin));
            answer.put("free_coin", String.valueOf(member.free_coin));
        }
        return answer;
    }

    /** The bidders of the period by their number of bids, most first. */
    private List<Map<String, Object>> ranking(State.Auction auction) {
        Map<String, Map<String, Object>> byMember = new LinkedHashMap<>();
        for (State.Bid bid : log(auction)) {
            Map<String, Object> entry = byMember.computeIfAbsent(bid.mid, mid -> new LinkedHashMap<>());
            entry.put("mid", bid.mid);
            entry.put("photo", bid.photo);
            entry.put("username", bid.username);
            entry.put("count", String.valueOf(Integer.parseInt((String) entry.getOrDefault("count", "0")) + 1));
        }
        List<Map<String, Object>> ranking = new ArrayList<>(byMember.values());
        ranking.sort((a, b) -> Integer.parseInt((String) b.get("count")) - Integer.parseInt((String) a.get("count")));
        return ranking;
    }

    /** A text frame of a connection: the request that its type names. */
    void receive(Client client, String text) {
        JsonObject request;
        try {
            request = gson.fromJson(text, JsonObject.class);
        } catch (JsonParseException e) {
            return;
        }
        if (request == null) {
            return;
        }
        synchronized (backend) {
            long now = now();
            String type = string(request, "type");
            State.Auction auction = state.auction(string(request, "id"));
            switch (type) {
                case "get_banner":
                    client.push(list(type, state.banners));
                    break;
                case "get_menus":
                    client.push(list(type, state.menus));
                    break;
                case "get_auctions":
                    client.push(list(type, page(auctions(request, now), request)));
                    break;
                case "get_auction":
                    Map<String, Object> detail = frame(type);
                    if (auction != null) {
                        detail.put("auction", detail(auction, number(request, "mid"), now));
                    }
                    client.push(detail);
                    break;
                case "join_log":
                    List<State.Bid> bids = new ArrayList<>(state.logs.getOrDefault(string(request, "order_sn"),
                            Collections.<State.Bid>emptyList()));
                    Collections.reverse(bids);
                    client.push(list(type, page(bids, request)));
                    break;
                case "join_auction":
                    State.Member bidder = member(request);
                    if (bidder == null) {
                        client.push(answer(String.valueOf(Backend.BAD_TOKEN), "登录已过期，请重新登录", auction, null));
                    } else if (auction == null) {
                        client.push(answer("1", "拍品不存在", null, bidder));
                    } else {
                        client.push(bid(auction, bidder, "1", client, client, now));
                    }
                    break;
                case "auto_bid":
                    client.push(autoBid(request, auction, client));
                    break;
                default:
                    break;
            }
        }
    }

    /** auto_bid: bids for the member, as many times as asked, while the period runs. */
    private Map<String, Object> autoBid(JsonObject request, State.Auction auction, Client client) {
        Map<String, Object> answer = frame("auto_bid");
        State.Member member = member(request);
        int times = number(request, "times");
        if (member == null) {
            answer.put("code", String.valueOf(Backend.BAD_TOKEN));
            answer.put("msg", "登录已过期，请重新登录");
        } else if (auction == null || times <= 0) {
            answer.put("code", "1");
            answer.put("msg", auction == null ? "拍品不存在" : "请选择出价次数");
        } else if (auction.room == 2 && !auction.signups.contains(member.uid)) {
            answer.put("code", "200009");
            answer.put("msg", "请先报名");
        } else {
            State.AutoBid autoBid = new State.AutoBid();
            autoBid.mid = member.uid;
            autoBid.total = times;
            autoBid.client = client;
            auction.autobids.put(member.uid, autoBid);
            answer.put("code", "0");
            answer.put("msg", "已设置自动出价" + times + "次");
        }
        return answer;
    }

    /** The member's auto-bid on the auction stops. */
    Object cancelAutoBid(State.Member member, String id) {
        State.Auction auction = state.auction(id);
        if (auction == null || auction.autobids.remove(member.uid) == null) {
            return Backend.fail(1, "您没有设置自动出价");
        }
        return Backend.fail(0, "已取消自动出价");
    }

    /** The member signs up for the period of a room-2 auction; everyone hears the count. */
    Object signUp(State.Member member, String id, String period) {
        State.Auction auction = state.auction(id);
        if (auction == null || auction.room != 2) {
            return Backend.fail(1, "该拍品无需报名");
        }
        if (period != null && !period.equals(String.valueOf(auction.period))) {
            return Backend.fail(1, "本期已结束");
        }
        if (auction.signups.contains(member.uid)) {
            return Backend.fail(1, "您已报名");
        }
        if (auction.signups.size() >= auction.total_num) {
            return Backend.fail(1, "报名人数已满");
        }
        auction.signups.add(member.uid);
        Map<String, Object> count = frame("signup");
        count.put("id", String.valueOf(auction.id));
        count.put("signup_num", auction.signups.size());
        count.put("total_num", String.valueOf(auction.total_num));
        pushAll(count, null);
        return Backend.fail(0, "报名成功");
    }

    /** get_auctions: of a room, a category and what a member takes part in, where each is given. */
    private List<Map<String, Object>> auctions(JsonObject request, long now) {
        int room = number(request, "room");
        int cid = number(request, "cid");
        int mid = number(request, "mid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Auction auction : state.auctions) {
            if ((room > 0 && auction.room != room) || (cid > 0 && auction.cid != cid)
                    || (mid > 0 && !takesPart(auction, mid))) {
                continue;
            }
            list.add(item(auction, now));
        }
        return list;
    }

    private boolean takesPart(State.Auction auction, int mid) {
        return auction.signups.contains(mid) || auction.autobids.containsKey(mid) || spent(auction, mid) > 0;
    }

    /** The fees the member paid in the running period. */
    private int spent(State.Auction auction, int mid) {
        int spent = 0;
        for (State.Bid bid : log(auction)) {
            if (bid.mid.equals(String.valueOf(mid))) {
                spent += bid.fee;
            }
        }
        return spent;
    }

    /** An auction as the lists show it; time and start in seconds. */
    private Map<String, Object> item(State.Auction auction, long now) {
        boolean started = now >= auction.startAt;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(auction.id));
        item.put("period", String.valueOf(auction.period));
        item.put("title", auction.title);
        item.put("thumb", auction.thumb);
        item.put("price", money(auction.price));
        item.put("active_time", (int) (auction.startAt / 1000));
        item.put("time", started ? seconds(auction.deadline - now) : auction.first_countdown);
        item.put("start", started ? 0 : seconds(auction.startAt - now));
        // No top bidder: no mid (the app takes "0" for a member, the logged-out one).
        item.put("mid", auction.top == null ? null : String.valueOf(auction.top.uid));
        item.put("username", auction.top == null ? "" : auction.top.nickname);
        item.put("last_deal_price", money(auction.last_deal_price));
        item.put("member_num", String.valueOf(auction.total_num));
        item.put("signup_num", auction.signups.size());
        item.put("start_price", money(auction.start_price));
        item.put("first_cost", auction.first_cost);
        item.put("room", String.valueOf(auction.room));
        return item;
    }

    /** get_auction: the auction and what the member (mid) spent and left to auto-bid in the period. */
    private Map<String, Object> detail(State.Auction auction, int mid, long now) {
        Map<String, Object> detail = item(auction, now);
        detail.put("cid", String.valueOf(auction.cid));
        detail.put("coin_type", auction.coin_type);
        detail.put("market_price", money(auction.market_price));
        detail.put("brokerage", String.valueOf(auction.brokerage));
        detail.put("returns_rate", String.valueOf(auction.returns_rate));
        detail.put("per_price", money(auction.per_price));
        detail.put("per_countdown", String.valueOf(auction.per_countdown));
        detail.put("first_countdown", String.valueOf(auction.first_countdown));
        detail.put("period_interval", String.valueOf(auction.period_interval));
        detail.put("mid_count", spent(auction, mid));
        detail.put("status", "1");
        detail.put("thumbs", auction.thumbs);
        detail.put("description", auction.description);
        detail.put("content", auction.content);
        detail.put("safe_price", money(auction.safe_price));
        detail.put("top_price", money(auction.top_price));
        detail.put("order_sn", auction.orderSn());
        State.AutoBid autoBid = auction.autobids.get(mid);
        if (autoBid != null) {
            Map<String, Object> autobid = new LinkedHashMap<>();
            autobid.put("auction_id", String.valueOf(auction.id));
            autobid.put("mid", String.valueOf(mid));
            autobid.put("total_times", String.valueOf(autoBid.total));
            autobid.put("used_times", autoBid.used);
            autobid.put("left_times", autoBid.total - autoBid.used);
            autobid.put("used_coin", autoBid.used_coin);
            autobid.put("left_coin", (autoBid.total - autoBid.used) * auction.brokerage);
            detail.put("autobid", autobid);
        }
        return detail;
    }

    private List<State.Bid> log(State.Auction auction) {
        return state.logs.computeIfAbsent(auction.orderSn(), orderSn -> new ArrayList<>());
    }

    /** The member that mid names, if token is the one its last log-in issued; else null. */
    private State.Member member(JsonObject request) {
        State.Member member = state.member(string(request, "mid"));
        if (member == null || member.token == null || !member.token.equals(string(request, "token"))) {
            return null;
        }
        return member;
    }

    private <T> List<T> page(List<T> all, JsonObject request) {
        int page = Math.max(1, number(request, "page"));
        int perPage = number(request, "per_page") > 0 ? number(request, "per_page") : 10;
        int from = Math.min(all.size(), (page - 1) * perPage);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    private void pushAll(Object frame, Client except) {
        for (Client client : new ArrayList<>(clients)) {
            if (client != except) {
                client.push(frame);
            }
        }
    }

    private static Map<String, Object> frame(String type) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("type", type);
        return frame;
    }

    private static Map<String, Object> list(String type, List<?> list) {
        Map<String, Object> frame = frame(type);
        frame.put("list", list);
        return frame;
    }

    private static String string(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject request, String name) {
        try {
            return Integer.parseInt(string(request, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole seconds in millis, rounded up, none below zero. */
    private static int seconds(long millis) {
        return (int) Math.max(0, (millis + 999) / 1000);
    }

    private static String money(double yuan) {
        return String.format(Locale.US, "%.2f", yuan);
    }

    /** One connection of the app: each of its four socket services keeps one. */
    public class Client extends NanoWSD.WebSocket {

        Client(NanoHTTPD.IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
            synchronized (backend) {
                clients.add(this);
            }
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            synchronized (backend) {
                clients.remove(this);
            }
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame message) {
            receive(this, message.getTextPayload());
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            synchronized (backend) {
                clients.remove(this);
            }
        }

        void push(Object frame) {
            try {
                send(gson.toJson(frame));
            } catch (IOException e) {
                // Closed: onClose or onException drops it.
            }
        }
    }
}
