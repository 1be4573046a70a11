/*
 * The backend stand-in's HTTP answers of the auction screens (not part of the app; tests and the start
 * run it): the deals that the home headlines show, the member's profile and balances, the start reminder
 * and the user manual. All come from State: the orders that Auctions keeps of the periods won, the
 * members, and the reminders kept here.
 */
package com.android.paipaiguoji.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AuctionPages {

    private final State state;
    private final Auctions auctions;

    AuctionPages(State state, Auctions auctions) {
        this.state = state;
        this.auctions = auctions;
    }

    /** H6: the deals of all auctions, newest first, paged by page and size, as {list[{username, price, title}]}. */
    Object deals(Backend.Request request) {
        List<Map<String, Object>> deals = new ArrayList<>();
        for (State.Order order : state.orders) {
            Map<String, Object> deal = new LinkedHashMap<>();
            deal.put("username", state.member(String.valueOf(order.mid)).nickname);
            deal.put("price", order.price);
            deal.put("title", order.title);
            deals.add(0, deal);
        }
        int page = Math.max(1, parse(request.param("page")));
        int size = parse(request.param("size")) > 0 ? parse(request.param("size")) : 10;
        int from = Math.min(deals.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(deals.subList(from, Math.min(deals.size(), from + size))));
        return Backend.ok(data);
    }

    /**
     * H13/H26/H33/H36: the member's profile and balances, and in autobid_left the coins (auctions that
     * take coins) and free coins (those that take free coins first) that the running auto-bids still hold.
     */
    Object memberInfo(State.Member member) {
        int coin = 0;
        int freeCoin = 0;
        for (State.Auction auction : state.auctions) {
            State.AutoBid autoBid = auction.autobids.get(member.uid);
            if (autoBid != null) {
                int left = (autoBid.total - autoBid.used) * auction.brokerage;
                if ("2".equals(auction.coin_type)) {
                    freeCoin += left;
                } else {
                    coin += left;
                }
            }
        }
        Map<String, Object> autobidLeft = new LinkedHashMap<>();
        autobidLeft.put("coin", coin);
        autobidLeft.put("free_coin", freeCoin);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mid", String.valueOf(member.uid));
        data.put("nickname", member.nickname);
        data.put("photo", member.avatar);
        data.put("mobile", member.mobile);
        data.put("sex", member.sex);
        data.put("coin", String.valueOf(member.coin));
        data.put("free_coin", String.valueOf(member.free_coin));
        data.put("user_money", String.valueOf(member.user_money));
        data.put("score", String.valueOf(member.score));
        data.put("autobid_left", autobidLeft);
        return Backend.ok(data);
    }

    /** H29: a reminder of the start of the auction's next period, for the member, as {flag, msg}. */
    Object subscribe(State.Member member, Backend.Request request) {
        State.Auction auction = state.auction(request.param("id"));
        Map<String, Object> reply = Backend.fail(1, "拍品不存在");
        reply.put("flag", false);
        if (auction == null) {
            return reply;
        }
        if (auctions.now() >= auction.startAt) {
            reply.put("msg", "本期已开拍");
        } else if (!auction.reminders.add(member.uid)) {
            reply.put("msg", "您已设置开拍提醒");
        } else {
            reply.put("code", 0);
            reply.put("flag", true);
            reply.put("msg", "设置成功，开拍前将提醒您");
        }
        return reply;
    }

    /** H28: the text (HTML) that mark names, such as the user manual (agreement). */
    Object block(Backend.Request request) {
        String text = state.blocks.get(request.param("mark"));
        return text == null ? Backend.fail(1, "内容不存在") : Backend.ok(text);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
