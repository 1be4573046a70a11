/*
 * The backend stand-in's HTTP answers of the auction screens (not part of the app; tests and the start
 * run it): the start reminder and the user manual, from State.
 */
package com.android.paipaiguoji.server;

import java.util.Map;

class AuctionPages {

    private final State state;
    private final Auctions auctions;

    AuctionPages(State state, Auctions auctions) {
        this.state = state;
        this.auctions = auctions;
    }

    /** A reminder of the start of the auction's next period, for the member, as {flag, msg}. */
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

    /** The text (HTML) that mark names, such as the user manual (agreement). */
    Object block(Backend.Request request) {
        String text = state.blocks.get(request.param("mark"));
        return text == null ? Backend.fail(1, "内容不存在") : Backend.ok(text);
    }
}
