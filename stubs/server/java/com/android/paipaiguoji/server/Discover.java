/*
 * Part of the backend stand-in (not part of the app): the discover tab (its banner, the categories of
 * articles and their lists) and the headlines of the deals won (拍拍头条), from State.
 */
package com.android.paipaiguoji.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Discover {
    private final State state;

    Discover(State state) {
        this.state = state;
    }

    /** The banners of typeid, as {data: [{title, src, href}]}. */
    Object banners(Backend.Request request) {
        List<State.FindBanner> found = new ArrayList<>();
        for (State.FindBanner banner : state.find_banners) {
            if (String.valueOf(banner.typeid).equals(request.param("typeid"))) {
                found.add(banner);
            }
        }
        return Backend.ok(found);
    }

    /** The categories of articles, as {catlist: [{id, catname}]}. */
    Object categories(Backend.Request request) {
        Map<String, Object> reply = Backend.fail(0, "ok");
        reply.put("catlist", state.article_categories);
        return reply;
    }

    /** The articles of category catid, ten a page. */
    Object articles(Backend.Request request) {
        List<State.Article> found = new ArrayList<>();
        for (State.Article article : state.articles) {
            if (String.valueOf(article.catid).equals(request.param("catid"))) {
                found.add(article);
            }
        }
        return Backend.list(Backend.page(found, request));
    }

    /** The deals won, newest first, as {list: [{username, price, title}]} paged by page and size. */
    Object recentOrders(Backend.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Order order : state.orders) {
            State.Member winner = state.member(String.valueOf(order.mid));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("username", winner == null ? "" : winner.nickname);
            row.put("price", order.price);
            row.put("title", order.title);
            rows.add(0, row);
        }
        return Backend.ok(Backend.listPage(rows, request));
    }
}
