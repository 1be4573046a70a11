/*
 * The backend stand-in's shop pages (not part of the app): a goods' page and the member's shop orders (list,
 * detail, parcel, receipt), each answered from State and the request. Backend registers their paths; the
 * goods lists, ratings, stores and the checkout stay there.
 */
package com.android.paipaiguoji.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopPages {

    private final State state;

    ShopPages(State state) {
        this.state = state;
    }

    /** Goods id with its banner, its store and the other goods of that store (tj_list). */
    Object show(Backend.Request r) {
        State.Goods goods = state.goods(r.param("id"));
        if (goods == null) {
            return Backend.fail(1, "商品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", goods.id);
        data.put("name", goods.name);
        data.put("price", goods.price);
        data.put("score", goods.score);
        data.put("thumb", goods.thumb);
        data.put("content", goods.content);
        List<Map<String, Object>> thumbs = new ArrayList<>();
        for (String src : goods.thumbs) {
            Map<String, Object> thumb = new LinkedHashMap<>();
            thumb.put("src", src);
            thumbs.add(thumb);
        }
        data.put("thumbs", thumbs);
        List<Map<String, Object>> others = new ArrayList<>();
        for (State.Goods other : state.goods) {
            if (other.store_id == goods.store_id && other != goods) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", other.id);
                row.put("name", other.name);
                row.put("img_cover", other.thumb);
                row.put("price", other.price);
                row.put("team_price", other.price);
                others.add(row);
            }
        }
        data.put("tj_list", others);
        for (State.Store store : state.stores) {
            if (store.id == goods.store_id) {
                Map<String, Object> seller = new LinkedHashMap<>();
                seller.put("id", store.id);
                seller.put("name", store.name);
                seller.put("logo", store.logo);
                data.put("store", seller);
            }
        }
        return Backend.ok(data);
    }

    /** The member's orders, newest first, of one status_id (none or 0: all), ten a page. */
    Object orders(State.Member member, Backend.Request r) {
        String status = r.param("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.shop_orders.size() - 1; i >= 0; i--) {
            State.ShopOrder order = state.shop_orders.get(i);
            if (order.uid == member.uid && (status == null || "0".equals(status) || status.equals(String.valueOf(order.status_id)))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", order.id);
                row.put("order_sn", order.order_sn);
                row.put("status_id", order.status_id);
                row.put("status_name", order.status_name);
                row.put("order_amount", order.order_amount);
                List<Map<String, Object>> items = new ArrayList<>();
                for (State.OrderGoods goods : order.goods) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("good_id", goods.good_id);
                    item.put("goods_name", goods.goods_name);
                    item.put("buy_num", goods.buy_num);
                    item.put("thumb", goods.img_cover);
                    items.add(item);
                }
                row.put("goods_item", items);
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", Backend.page(rows, r));
        return Backend.ok(data);
    }

    /** The parcel of order_sn, also asked for without a log-in; wuliu stays out until the store sends it. */
    Object ship(Backend.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_sn", r.param("order_sn"));
        for (State.ShopOrder order : state.shop_orders) {
            if (order.order_sn.equals(r.param("order_sn")) && order.wuliu != null) {
                data.put("express", order.express_name);
                data.put("express_num", order.express_num);
                data.put("contact_mobile", order.contact_mobile);
                data.put("wuliu", order.wuliu);
            }
        }
        return Backend.ok(data);
    }

    /** The member has the parcel of order id; the order then waits for a rating. */
    Object finish(State.Member member, Backend.Request r) {
        for (State.ShopOrder order : state.shop_orders) {
            if (order.uid == member.uid && String.valueOf(order.id).equals(r.param("id")) && order.status_id == 102) {
                order.status_id = 110;
                order.status_name = "待评价";
                return Backend.fail(0, "确认收货成功");
            }
        }
        return Backend.fail(1, "该订单不能确认收货");
    }

    /**
     * The member's order order_sn, for its page and an older page on the same path, with its goods both as a
     * list and, for the older page, as the goods_ fields of the first.
     */
    Object detail(State.Member member, Backend.Request r) {
        State.ShopOrder order = state.shopOrder(member, r.param("order_sn"));
        if (order == null) {
            return Backend.fail(1, "订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.id);
        data.put("order_sn", order.order_sn);
        data.put("status_id", order.status_id);
        data.put("status_name", order.status_name);
        data.put("express_name", order.express_name);
        data.put("express_num", order.express_num);
        data.put("name", order.name);
        data.put("mobile", order.mobile);
        data.put("area", order.area);
        data.put("address", order.address);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (State.OrderGoods item : order.goods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("good_id", item.good_id);
            row.put("order_id", order.id);
            row.put("goods_name", item.goods_name);
            row.put("sell_price", item.sell_price);
            row.put("score_price", item.score_price);
            row.put("img_cover", item.img_cover);
            row.put("buy_num", item.buy_num);
            goods.add(row);
        }
        data.put("goods", goods);
        data.put("order_amount", order.order_amount);
        data.put("score_amount", order.score_amount);
        data.put("pay_name", order.pay_name);
        data.put("is_rate", state.rated(order) ? "1" : "0");
        State.OrderGoods first = order.goods.get(0);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", "我在商城兑换了" + first.goods_name);
        share.put("desc", first.goods_name);
        share.put("img", first.img_cover);
        share.put("url", state.shop_share + order.order_sn);
        data.put("order_share", share);
        data.put("status_common", String.valueOf(order.status_id));
        data.put("order_id", order.id);
        data.put("goods_id", first.good_id);
        data.put("common_id", "0");
        data.put("goods_name", first.goods_name);
        data.put("goods_sell_price", String.valueOf(first.sell_price));
        data.put("goods_buy_num", String.valueOf(first.buy_num));
        data.put("goods_img_src", first.img_cover);
        data.put("goods_spec", "");
        return Backend.ok(data);
    }
}
