// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.fail;
import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.ok;
import static com.peltetra.standin.StandInRoutes.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;
import com.peltetra.standin.Store.User;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Coupons, delivery addresses and orders. An order of a free course is complete at once (status
 * 2); any other order is created unpaid (status 1) and stays so: "pay" hands back what the pay
 * SDKs would be called with, and no payment ever reaches this server.
 */
final class Orders {
    private Orders() {}

    static final int UNPAID = 1;
    static final int PAID = 2;

    /** user id + ":" + coupon id of every coupon claimed. */
    static final List<String> CLAIMED = new ArrayList<>();

    static Reply answer(String name, Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        synchronized (Store.class) {
            switch (name) {
                case "get_coupons":
                    return claim(u, r.p("activity_id", ""));
                case "my_coupons":
                    return myCoupons(u);
                case "course_order_confirm":
                    return confirm(u, r);
                case "order_create":
                    return create(u, r);
                case "order_pay":
                    return pay(u, r);
                case "order_lists":
                    return list(u, r);
                case "order_detail":
                    return detail(u, r.p("order_id", ""));
                case "order_delete": {
                    Map<String, Object> o = order(u, r.p("order_id", ""));
                    if (o == null) return fail(404, "订单不存在");
                    Store.ORDERS.remove(o);
                    return fail(200, "删除成功");
                }
                case "order_confirm_shipping": {
                    Map<String, Object> o = order(u, r.p("order_id", ""));
                    if (o == null) return fail(404, "订单不存在");
                    if ((int) o.get("status") != PAID) return fail(400, "订单未支付");
                    o.put("received", 1);
                    return fail(200, "已确认收货");
                }
                default:
                    return addresses(name, u, r);
            }
        }
    }

    static boolean hasCoupon(String userId, String couponId) {
        synchronized (Store.class) {
            return CLAIMED.contains(userId + ":" + couponId);
        }
    }

    /** The coupon with this id (the app sends it as activity_id) from the course seed, or null. */
    static JsonObject coupon(String id) {
        for (JsonElement c : Store.seed("courses")) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("activity")) {
                for (JsonElement k : a.getAsJsonObject().getAsJsonArray("coupons_info")) {
                    if (k.getAsJsonObject().get("id").getAsString().equals(id)) return k.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static Reply claim(User u, String couponId) {
        if (coupon(couponId) == null) return fail(404, "优惠券不存在");
        if (CLAIMED.contains(u.id + ":" + couponId)) return fail(400, "您已领取过该优惠券");
        CLAIMED.add(u.id + ":" + couponId);
        return fail(200, "领取成功");
    }

    static Reply myCoupons(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String c : CLAIMED) {
            if (!c.startsWith(u.id + ":")) continue;
            String id = c.substring(u.id.length() + 1);
            JsonObject k = coupon(id);
            boolean used = Store.ORDERS.stream().anyMatch(o -> o.get("user_id").equals(u.id) && id.equals(o.get("coupon_id"))
                    && (int) o.get("status") == PAID);
            list.add(map("id", id, "name", k.get("name").getAsString(), "type", k.get("type").getAsString(),
                    "price", k.get("price").getAsString(), "min_price", k.get("min_price").getAsString(),
                    "use_time", k.get("use_time").getAsString(), "is_use", used ? 1 : 0,
                    "c_name", List.of(Courses.course(id.substring(1)).get("name").getAsString())));
        }
        return json(map("status_code", 200, "message", "获取成功", "data", list));
    }

    /** The discount of the coupon the app picked, when this user claimed it and it is this course's. */
    static int discount(User u, JsonObject c, String couponId) {
        return CLAIMED.contains(u.id + ":" + couponId) && couponId.equals("c" + c.get("goods_id").getAsString())
                ? coupon(couponId).get("price").getAsInt() : 0;
    }

    static Reply confirm(User u, Req r) {
        JsonObject c = Courses.course(r.p("id", r.p("goods_id", "")));
        if (c == null) return fail(404, "课程不存在");
        String couponId = r.p("coupon_id", "");
        int discount = discount(u, c, couponId);
        Map<String, Object> address = null;
        for (Map<String, Object> a : Store.ADDRESSES) {
            if (a.get("user_id").equals(u.id)) address = a;
        }
        return ok("获取成功", map("id", c.get("goods_id").getAsString(), "name", c.get("name").getAsString(),
                "images", c.get("cover_image").getAsString(), "price", c.get("price").getAsString(),
                "market_price", c.get("market_price").getAsString(), "buy_num", c.get("sale_num").getAsInt(),
                "shipping_price", "0", "teacher_coin", "0", "address", address, "coupons_money", "" + discount,
                "coupon_name", discount == 0 ? "" : coupon(couponId).get("name").getAsString(),
                "pay_price", "" + Math.max(0, c.get("price").getAsInt() - discount)));
    }

    /** A free course is claimed at once; any other order starts (and stays) unpaid. */
    static Reply create(User u, Req r) {
        JsonObject c = Courses.course(r.p("id", r.p("goods_id", "")));
        if (c == null) return fail(404, "课程不存在");
        int price = c.get("price").getAsInt();
        String couponId = r.p("coupon_id", "");
        int discount = discount(u, c, couponId);
        int id = Store.nextId();
        Map<String, Object> order = map("order_id", id, "order_sn", "SO" + System.currentTimeMillis() + id, "user_id", u.id,
                "goods_id", c.get("goods_id").getAsString(), "type", r.p("type", "1"), "status", price == 0 ? PAID : UNPAID,
                "pay_type", r.p("pay_type", "1"), "price", "" + price, "market_price", c.get("market_price").getAsString(),
                "coupons_money", "" + discount, "coupon_id", couponId, "pay_price", "" + Math.max(0, price - discount),
                "address_id", r.p("address_id", ""), "remark", r.p("remark", ""), "mobile", r.p("mobile", u.phone),
                "name", r.p("name", u.nick), "created_at", Courses.now());
        Store.ORDERS.add(0, order);
        return ok(price == 0 ? "领取成功" : "下单成功", map("order_id", "" + id));
    }

    static Map<String, Object> order(User u, String orderId) {
        for (Map<String, Object> o : Store.ORDERS) {
            if (("" + o.get("order_id")).equals(orderId) && o.get("user_id").equals(u.id)) return o;
        }
        return null;
    }

    /** What the app hands to the pay SDK; the order stays unpaid (no payment reaches this server). */
    static Reply pay(User u, Req r) {
        Map<String, Object> o = order(u, r.p("order_id", ""));
        if (o == null) return fail(404, "订单不存在");
        if ((int) o.get("status") != UNPAID) return fail(400, "订单无需支付");
        String nonce = new BigInteger(64, Store.RANDOM).toString(16);
        String stamp = "" + System.currentTimeMillis() / 1000;
        if ("1".equals(r.p("pay_type", "1"))) {
            // The sign field is a random 64-bit hex nonce rather than an RSA signature over the
            // other fields made with a merchant key, and app_id is fixed, so this string only has
            // the shape of an Alipay app-pay order string.
            String orderInfo = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.get("order_sn")
                    + "&total_amount=" + o.get("pay_price") + "&timestamp=" + stamp + "&sign=" + nonce;
            return ok("获取成功", map("sign", orderInfo));
        }
        // Unlike WeChat Pay, whose app-pay sign is an MD5 over all the sorted parameters plus the
        // merchant key, this sign covers only the nonce and timestamp, and appid and partnerid are
        // fixed strings.
        return ok("获取成功", map("appid", "wxstandin", "partnerid", "standin", "prepayid", "wx" + o.get("order_sn"),
                "pack", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp, "sign", Store.md5(nonce + stamp)));
    }

    static Map<String, Object> row(Map<String, Object> o) {
        JsonObject c = Courses.course((String) o.get("goods_id"));
        return map("order_id", o.get("order_id"), "type", Integer.parseInt((String) o.get("type")), "status", o.get("status"),
                "goods_name", c.get("name").getAsString(), "invoice_no", "", "created_at", o.get("created_at"),
                "images", c.get("cover_image").getAsString(), "price", o.get("price"), "market_price", o.get("market_price"),
                "pay_price", o.get("pay_price"), "give_books", List.of());
    }

    static Reply list(User u, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : Store.ORDERS) {
            if (o.get("user_id").equals(u.id)) list.add(row(o));
        }
        return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), r.pi("page_size", 10))));
    }

    static Reply detail(User u, String orderId) {
        Map<String, Object> o = order(u, orderId);
        if (o == null) return fail(404, "订单不存在");
        Map<String, Object> a = null;
        for (Map<String, Object> x : Store.ADDRESSES) {
            if (x.get("id").equals(o.get("address_id"))) a = x;
        }
        JsonObject c = Courses.course((String) o.get("goods_id"));
        Map<String, Object> data = map("order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "type", o.get("type"),
                "status", "" + o.get("status"), "pay_type", o.get("pay_type"),
                "consignee", a == null ? o.get("name") : a.get("consignee"), "mobile", a == null ? o.get("mobile") : a.get("mobile"),
                "province", "", "city", "", "county", "", "address", a == null ? "" : a.get("address"),
                "express_company", "", "invoice_no", "", "coupons_money", o.get("coupons_money"), "integral", "0",
                "remark", o.get("remark"), "shipping_price", "0", "pay_price", o.get("pay_price"), "created_at", o.get("created_at"),
                "express_check_info", map("context", "", "time", ""),
                "goods", List.of(map("goods_name", c.get("name").getAsString(), "images", c.get("cover_image").getAsString(),
                        "price", o.get("price"), "market_price", o.get("market_price"), "goods_num", "1")),
                "give_books", List.of());
        return ok("获取成功", data);
    }

    static Reply addresses(String name, User u, Req r) {
        switch (name) {
            case "address_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> a : Store.ADDRESSES) {
                    if (a.get("user_id").equals(u.id)) list.add(a);
                }
                return json(map("status_code", 200, "message", "获取成功", "data", list));
            }
            case "address_add": {
                if (r.p("consignee", "").isEmpty() || r.p("mobile", "").isEmpty() || r.p("address", "").isEmpty()) {
                    return fail(400, "请填写完整的收货信息");
                }
                String id = "" + Store.nextId();
                Store.ADDRESSES.add(map("id", id, "user_id", u.id, "consignee", r.p("consignee"), "mobile", r.p("mobile"),
                        "address", r.p("address")));
                return ok("添加成功", map("id", id));
            }
            case "address_edit":
            case "address_del": {
                Map<String, Object> a = null;
                for (Map<String, Object> x : Store.ADDRESSES) {
                    if (x.get("id").equals(r.p("id", r.p("address_id", ""))) && x.get("user_id").equals(u.id)) a = x;
                }
                if (a == null) return fail(404, "地址不存在");
                if (name.equals("address_del")) {
                    Store.ADDRESSES.remove(a);
                    return fail(200, "删除成功");
                }
                for (String k : new String[] {"consignee", "mobile", "address"}) {
                    if (r.p(k) != null) a.put(k, r.p(k));
                }
                return fail(200, "修改成功");
            }
            default:
                return null;
        }
    }
}
