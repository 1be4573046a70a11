/*
 * The backend stand-in's balances and payments (not part of the app): the member's balances, the
 * settings, the merchant vouchers on sale and their checkout, the exchange of the voucher balance into
 * coins, and the auction orders of the periods won (their list, detail, checkout and receipt), each
 * answered from State and the request. No payment service stands behind it: a checkout keeps the
 * order unpaid and answers what the app hands on to WeChat, Alipay or LLPay; nothing here marks an
 * order paid. Backend registers their paths.
 */
package com.android.paipaiguoji.server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Payments {

    private final State state;
    private final Gson gson = new Gson();

    Payments(State state) {
        this.state = state;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The member's profile and balances; autobid_left is what its running auto-bids may still spend. */
    Object info(State.Member member) {
        Map<String, Object> autobidLeft = new LinkedHashMap<>();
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

    /** number vouchers of the member's balance become coins, at the rate of the settings. */
    Object exchange(State.Member member, Backend.Request r) {
        int number = number(r.param("number"));
        if (number <= 0) {
            return Backend.fail(1, "请选择兑换数量");
        }
        if (number > member.user_money) {
            return Backend.fail(1, "商家券余额不足");
        }
        int coins = number * Integer.parseInt(state.config.voucher2coin_scale);
        member.user_money -= number;
        member.coin += coins;
        state.coinLog(member, "商家券兑换", coins, "1");
        return Backend.fail(0, "兑换成功，获得" + coins + "拍币");
    }

    /** H37: count of the voucher id, to be paid the way pay_id names; the order is kept unpaid. */
    Object voucherCheckout(State.Member member, Backend.Request r) {
        State.Voucher voucher = null;
        for (State.Voucher onSale : state.vouchers) {
            if (onSale.id.equals(r.param("id"))) {
                voucher = onSale;
            }
        }
        int count = number(r.param("count"));
        State.Payment payment = state.payment(r.param("pay_id"));
        if (voucher == null || count <= 0) {
            return Backend.fail(1, "请选择商家券");
        }
        if (payment == null) {
            return Backend.fail(1, "请选择支付方式");
        }
        State.VoucherOrder order = new State.VoucherOrder();
        order.order_sn = "V" + (state.voucher_orders.size() + 1);
        order.uid = member.uid;
        order.voucher_id = voucher.id;
        order.count = count;
        order.amount = new BigDecimal(voucher.price).multiply(new BigDecimal(count)).setScale(2).toPlainString();
        order.pay_id = payment.pay_id;
        state.voucher_orders.add(order);
        return payCode(payment, order.order_sn, order.amount, voucher.title, r);
    }

    /**
     * What the app hands to the way of paying, by its pay_code: WeChat's request (no WeChat merchant
     * stands behind it: no app id, partner or signature), Alipay's order string, or LLPay's form
     * (req_data) and the page it is posted to, which comes back to url_return.
     */
    private Object payCode(State.Payment payment, String orderSn, String amount, String title, Backend.Request r) {
        Object paycode;
        switch (payment.pay_code) {
            case "wxpayapp":
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", "");
                wx.put("partnerid", "");
                wx.put("prepayid", orderSn);
                wx.put("wxpackage", "Sign=WXPay");
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", System.currentTimeMillis() / 1000);
                wx.put("sign", "");
                paycode = wx;
                break;
            case "alipayapp":
                paycode = "out_trade_no=" + orderSn + "&total_amount=" + amount + "&subject=" + title;
                break;
            case "llpay_wap":
            case "llauthpay":
                String server = "http://" + r.headers.get("host");
                Map<String, Object> request = new LinkedHashMap<>();
                request.put("no_order", orderSn);
                request.put("money_order", amount);
                request.put("name_goods", title);
                request.put("url_return", server + "/llpay/return");
                Map<String, Object> ll = new LinkedHashMap<>();
                ll.put("req_data", gson.toJson(request));
                ll.put("formaction", server + "/llpay/" + payment.pay_code);
                paycode = ll;
                break;
            default:
                return Backend.fail(1, "暂不支持" + payment.pay_name);
        }
        return Backend.ok(Collections.singletonMap("paycode", paycode));
    }

    private State.Order order(State.Member member, String id) {
        for (State.Order order : state.orders) {
            if (order.mid == member.uid && String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The member's orders, newest first, of a type: "0" all, "2" 我拍中 (the orders won), "4"
     * 待付款 (order_code 1). An order comes only when a period has ended, so none of them waits to
     * start ("3" 待开拍).
     */
    Object auctionOrders(State.Member member, Backend.Request r) {
        String type = r.param("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Order order : state.orders) {
            boolean of = "0".equals(type) || "2".equals(type) || ("4".equals(type) && order.order_code == 1);
            if (order.mid == member.uid && of) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(order.id));
                row.put("mid", String.valueOf(order.mid));
                row.put("address_id", order.address_id);
                row.put("order_code", order.order_code);
                row.put("period", order.period);
                row.put("title", order.title);
                row.put("thumb", order.thumb);
                row.put("price", order.price);
                rows.add(0, row);
            }
        }
        return Backend.ok(Backend.listPage(rows, r));
    }

    /** One order of the member, with its way of paying, its parcel and what a share of it says. */
    Object auctionOrderDetail(State.Member member, Backend.Request r) {
        State.Order order = order(member, r.param("order_id"));
        if (order == null) {
            return Backend.fail(1, "订单不存在");
        }
        State.Payment payment = state.payment(order.pay_id);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", "我以¥" + order.price + "拍到了" + order.title);
        share.put("desc", "市场价¥" + order.market_price);
        share.put("img", order.thumb);
        share.put("url", state.order_share + order.order_sn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_code", order.order_code);
        data.put("order_sn", order.order_sn);
        data.put("thumb", order.thumb);
        data.put("title", order.title);
        data.put("price", order.price);
        data.put("market_price", order.market_price);
        data.put("service_charge", "0.00");
        data.put("pay_name", payment == null ? "" : payment.pay_name);
        data.put("express_name", order.express_name);
        data.put("express_num", order.express_num);
        data.put("wuliu", order.wuliu);
        data.put("order_share", share);
        return Backend.ok(data);
    }

    /**
     * H77: the way to pay (pay_id) and the member's address (address_id) for an order waiting for
     * payment; pre 1 only keeps them, pre 0 also answers what the way of paying needs.
     */
    Object auctionCheckout(State.Member member, Backend.Request r) {
        State.Order order = order(member, r.param("order_id"));
        State.Payment payment = state.payment(r.param("pay_id"));
        boolean address = false;
        for (State.Address mine : state.addresses) {
            address |= mine.uid == member.uid && mine.id.equals(r.param("address_id"));
        }
        if (order == null || order.order_code != 1 && order.order_code != 2) {
            return Backend.fail(1, "订单不存在或已支付");
        }
        if (payment == null) {
            return Backend.fail(1, "请选择支付方式");
        }
        if (!address) {
            return Backend.fail(1, "请选择收货地址");
        }
        order.pay_id = payment.pay_id;
        order.address_id = r.param("address_id");
        if ("1".equals(r.param("pre"))) {
            return Backend.fail(0, "ok");
        }
        return payCode(payment, order.order_sn, order.price, order.title, r);
    }

    /** The order that order_id names has come (its code 4, 待收货, becomes 5). */
    Object auctionReceive(Backend.Request r) {
        for (State.Order order : state.orders) {
            if (String.valueOf(order.id).equals(r.param("order_id")) && order.order_code == 4) {
                order.order_code = 5;
                return Backend.fail(0, "确认成功");
            }
        }
        return Backend.fail(1, "订单不是待收货状态");
    }
}
