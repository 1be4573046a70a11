/*
 * The backend stand-in's HTTP answers about the auctions' records (not part of the app; tests and the
 * start run it): the bids of a period, the deals of past periods, an auction's rules and goods detail,
 * and the shares (晒单) that winners write of their orders. All come from State: the bids and orders
 * that Auctions keeps, and the shares kept here.
 */
package com.android.paipaiguoji.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AuctionRecords {

    private final State state;
    private final Auctions auctions;

    AuctionRecords(State state, Auctions auctions) {
        this.state = state;
        this.auctions = auctions;
    }

    /** The bids of the period order_sn, newest first. */
    Object joinlog(Backend.Request request) {
        List<State.Bid> bids = new ArrayList<>(state.logs.getOrDefault(request.param("order_sn"),
                Collections.<State.Bid>emptyList()));
        Collections.reverse(bids);
        return list(page(bids, request));
    }

    /** The deals of the auction's past periods, newest first: each one's winning bid, order and period. */
    Object turnover(Backend.Request request) {
        List<Map<String, Object>> deals = new ArrayList<>();
        for (State.Order order : state.orders) {
            if (String.valueOf(order.auction_id).equals(request.param("id"))) {
                List<State.Bid> bids = state.logs.get(order.order_sn);
                State.Bid won = bids.get(bids.size() - 1);
                Map<String, Object> deal = new LinkedHashMap<>();
                deal.put("id", String.valueOf(order.id));
                deal.put("mid", won.mid);
                deal.put("username", won.username);
                deal.put("photo", won.photo);
                deal.put("type", won.type);
                deal.put("city", won.city);
                deal.put("c_time", won.c_time);
                deal.put("price", order.price);
                deal.put("period", order.period);
                deals.add(0, deal);
            }
        }
        return list(page(deals, request));
    }

    /** The rules of the auction, from its figures. */
    Object rule(Backend.Request request) {
        State.Auction auction = state.auction(request.param("id"));
        if (auction == null) {
            return Backend.fail(1, "拍品不存在");
        }
        String rule = "<p>起拍价¥" + money(auction.start_price) + "，每次出价加价¥" + money(auction.per_price)
                + "，消耗" + auction.brokerage + ("2".equals(auction.coin_type) ? "个拍币或赠币。" : "个拍币。") + "</p>"
                + "<p>开拍后倒计时" + auction.first_countdown + "秒，每次出价后倒计时重新从" + auction.per_countdown
                + "秒开始；倒计时结束时出价最高者获得商品。</p>"
                + "<p>成交价未到保底价¥" + money(auction.safe_price) + "时竞拍不成功，返还参与费用。</p>"
                + (auction.room == 2 ? "<p>本场需先报名，每期限" + auction.total_num + "人。</p>" : "");
        Map<String, Object> reply = Backend.fail(0, "ok");
        reply.put("rule", rule);
        return reply;
    }

    /** The goods detail (HTML) of the auction. */
    Object content(Backend.Request request) {
        State.Auction auction = state.auction(request.param("id"));
        if (auction == null) {
            return Backend.fail(1, "拍品不存在");
        }
        return Backend.ok(auction.content);
    }

    /** The shares of the auction's orders, newest first, with the winner, the period and the deal. */
    Object shareList(Backend.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Share share : state.shares) {
            State.Order order = order(share.order_id);
            if (String.valueOf(order.auction_id).equals(request.param("id"))) {
                State.Member member = state.member(String.valueOf(order.mid));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("username", member.nickname);
                item.put("photo", member.avatar);
                item.put("content", share.content);
                item.put("thumb", order.thumb);
                item.put("period", order.period);
                item.put("price", order.price);
                item.put("c_time", share.c_time);
                list.add(0, item);
            }
        }
        return list(page(list, request));
    }

    /** The member shares (晒单) an order of theirs, once. */
    Object share(State.Member member, Backend.Request request) {
        State.Order order = order(parse(request.param("order_id")));
        String content = request.param("content");
        if (order == null || order.mid != member.uid) {
            return Backend.fail(1, "订单不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Backend.fail(1, "请输入晒单内容");
        }
        for (State.Share share : state.shares) {
            if (share.order_id == order.id) {
                return Backend.fail(1, "该订单已晒单");
            }
        }
        State.Share share = new State.Share();
        share.order_id = order.id;
        share.content = content.trim();
        share.c_time = String.valueOf(auctions.now() / 1000);
        state.shares.add(share);
        return Backend.fail(0, "晒单成功");
    }

    private State.Order order(int id) {
        for (State.Order order : state.orders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    /** {code, msg, list}: the lists that these pages read. */
    private static Map<String, Object> list(List<?> list) {
        Map<String, Object> reply = Backend.fail(0, "ok");
        reply.put("list", list);
        return reply;
    }

    /** The page that page and size ask for (10 rows when size is not given). */
    private static <T> List<T> page(List<T> all, Backend.Request request) {
        int page = Math.max(1, parse(request.param("page")));
        int size = parse(request.param("size")) > 0 ? parse(request.param("size")) : 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double yuan) {
        return String.format(Locale.US, "%.2f", yuan);
    }
}
