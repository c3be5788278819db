// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.fail;
import static server.Req.obj;
import static server.Req.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Hospitals, orders and payment, unread messages (uploads themselves are handled by StubServer). */
final class CommonActions {
    static void register(Map<String, StubServer.Action> m) {
        m.put("hospital", CommonActions::hospitals);
        m.put("hospitalinfo", r -> {
            Map<String, Object> h = BabyActions.item(r, r.st.hospitals, r.s("id"), "医院");
            return ok("id", h.get("id"), "name", h.get("name"), "logo", h.get("logo"), "url", h.get("url"),
                    "doctor", new ArrayList<>((List<?>) h.get("doctor")));
        });
        m.put("uploadfile", r -> {
            throw fail("请以文件方式上传");
        });
        m.put("addorder", CommonActions::addOrder);
        m.put("payorder", CommonActions::payOrder);
        m.put("getpaystatus", r -> {
            State.Order o = order(r);
            r.st.deliver(o);
            return ok("result", "1".equals(o.paystatus) ? "1" : "0");
        });
        m.put("getorderlist", CommonActions::orderList);
        m.put("updateorderstatus", CommonActions::updateOrder);
        m.put("getnewmsg", r -> {
            State.User u = r.user("mobile");
            int n = 0;
            for (State.Post p : r.st.posts.values())
                if (p.mobile.equals(u.mobile))
                    for (State.Heart h : r.st.hearts.getOrDefault(p.id, List.of()))
                        if (!h.mobile.equals(u.mobile) && u.seenHearts.add(h.id)) n++;
            return ok("count", String.valueOf(n));
        });
    }

    private static boolean near(Object field, String q) {
        String f = String.valueOf(field);
        return q.isEmpty() || f.startsWith(q) || q.startsWith(f);
    }

    private static Map<String, Object> hospitals(Req r) {
        String kw = r.s("name").trim();
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> h : r.st.hospitals)
            if (near(h.get("province"), r.s("province").trim()) && near(h.get("city"), r.s("city").trim())
                    && near(h.get("county"), r.s("county").trim())
                    && (kw.isEmpty() || h.get("name").toString().contains(kw) || h.get("address").toString().contains(kw)))
                hits.add(obj("id", h.get("id"), "name", h.get("name"), "logo", h.get("logo"), "layername", h.get("layername"),
                        "address", h.get("address")));
        return Req.paged(ok(), "hospital", hits, r.page(), 5);
    }

    private static Map<String, Object> addOrder(Req r) {
        State.User u = r.user("mobile");
        String billcode = r.s("billcode").trim();
        if (billcode.isEmpty()) throw fail("订单号不能为空");
        for (State.Order o : r.st.orders.values()) if (o.billcode.equals(billcode)) throw fail("订单号重复");
        JsonArray list;
        try {
            list = JsonParser.parseString(r.s("list")).getAsJsonObject().getAsJsonArray("product");
        } catch (RuntimeException e) {
            throw fail("商品信息格式错误");
        }
        if (list == null || list.size() == 0) throw fail("请选择商品");
        State.Order o = new State.Order();
        boolean ships = false, needsPhotos = false;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "id"), model = str(p, "model"), amount = str(p, "amount").isEmpty() ? "1" : str(p, "amount");
            String name, logo, price;
            Map<String, Object> x;
            if ((x = r.st.find(r.st.products, id)) != null) {
                name = (String) x.get("name");
                logo = (String) x.get("logo");
                price = (String) x.get("price_now");
                ships |= !String.valueOf(x.get("model")).matches("vip_(ebook|card)");
                needsPhotos |= !"0".equals(x.get("needupload"));
                model = (String) x.get("model");
            } else if ("vip_ebook".equals(model) && (x = r.st.find(r.st.books, id)) != null
                    || "vip_card".equals(model) && (x = r.st.find(r.st.cards, id)) != null) {
                name = ("vip_ebook".equals(model) ? "电子书《" : "点读卡《") + x.get("name") + "》";
                logo = (String) x.get("image");
                price = (String) x.get("price");
            } else if (r.st.asks.containsKey(id) && r.st.asks.get(id).mobile.equals(u.mobile)) {
                State.Ask a = r.st.asks.get(id);
                Map<String, Object> s = r.st.find(r.st.services, a.serviceid);
                boolean phone = "2".equals(a.type);
                name = (phone ? "电话咨询-" : "在线咨询-") + s.get("name");
                logo = (String) s.get("logo");
                price = (String) s.get(phone ? "price2" : "price1");
            } else {
                throw fail("商品不存在：" + id);
            }
            BigDecimal money;
            try {
                money = new BigDecimal(price).multiply(new BigDecimal(amount));
            } catch (NumberFormatException ex) {
                throw fail("商品数量错误");
            }
            o.items.add(obj("id", id, "name", name, "amount", amount, "model", model, "logo", logo,
                    "money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));
        }
        for (String f : r.csv("files")) r.st.file(f);
        if (needsPhotos && r.csv("files").isEmpty()) throw fail("请添加宝宝照片");
        if (ships && (r.s("address").trim().isEmpty() || r.s("name").trim().isEmpty() || r.s("tel").trim().isEmpty()))
            throw fail("请选择收货地址");
        o.id = r.st.newId("o");
        o.mobile = u.mobile;
        o.billcode = billcode;
        o.files = String.join(",", r.csv("files"));
        o.address = r.s("address").trim();
        o.name = r.s("name").trim();
        o.tel = r.s("tel").trim();
        o.createtime = State.now();
        r.st.orders.put(o.id, o);
        return ok("orderid", o.id);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static State.Order order(Req r) {
        State.Order o = r.st.orders.get(r.s("orderid"));
        if (o == null || (!r.s("mobile").isEmpty() && !o.mobile.equals(r.s("mobile")))) throw fail("订单不存在");
        return o;
    }

    static String total(State.Order o) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> it : o.items) t = t.add(new BigDecimal((String) it.get("money")));
        return t.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** WeChat pay parameters for the order; the order itself stays unpaid (only billing could change that). */
    private static Map<String, Object> payOrder(Req r) {
        State.Order o = order(r);
        if (!"weipay".equals(r.s("paytype"))) throw fail("暂不支持该支付方式");
        if ("1".equals(o.paystatus)) throw fail("订单已支付");
        if (!"0".equals(o.billstatus)) throw fail("订单已取消");
        State st = r.st;
        o.partnerid = st.wxPartnerId;
        // The prepay id is made up locally from the clock and random hex, unlike WeChat Pay, where
        // the payment service issues it when the order is created there; no request reaches WeChat
        // here.
        o.prepayid = "wx" + System.currentTimeMillis() + st.randomHex(8);
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", st.wxAppId);
        p.put("partnerid", o.partnerid);
        p.put("prepayid", o.prepayid);
        p.put("noncestr", st.randomHex(32));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        p.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        Map<String, Object> out = ok();
        out.putAll(p);
        out.put("pack", p.get("package"));
        out.put("sign", md5(sb.append("key=").append(st.wxKey).toString()));
        out.put("orderid", o.id);
        out.put("total_fee", new BigDecimal(total(o)).movePointRight(2).toBigInteger().toString());
        return out;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> orderList(Req r) {
        State.User u = r.user("mobile");
        String status = r.s("orderstatus").trim();
        List<Object> list = new ArrayList<>();
        for (State.Order o : Req.reversed(new ArrayList<>(r.st.orders.values()))) {
            if (!o.mobile.equals(u.mobile) || "3".equals(o.billstatus)) continue;
            if (("0".equals(status) || "1".equals(status)) && !status.equals(o.paystatus)) continue;
            // "0" lists the orders awaiting payment: a cancelled one can no longer be paid.
            if ("0".equals(status) && !"0".equals(o.billstatus)) continue;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : o.items)
                items.add(obj("id", it.get("id"), "logo", it.get("logo"), "name", it.get("name"), "money", it.get("money"), "amount", it.get("amount")));
            list.add(obj("id", o.id, "billcode", o.billcode, "billstatus", o.billstatus, "paystatus", o.paystatus, "ydcode", o.ydcode,
                    "waybill", o.waybill, "express", o.express, "express_code", o.expressCode, "createtime", o.createtime,
                    "total", total(o), "items", items));
        }
        return Req.paged(ok(), "list", list, r.page(), 10);
    }

    private static Map<String, Object> updateOrder(Req r) {
        State.Order o = r.st.orders.get(r.s("id"));
        if (o == null || "3".equals(o.billstatus)) throw fail("订单不存在");
        switch (r.s("status")) {
            case "2":
                if ("1".equals(o.paystatus)) throw fail("已支付的订单不能取消");
                if (!"0".equals(o.billstatus)) throw fail("订单已取消");
                break;
            case "3":
                if ("0".equals(o.paystatus) && "0".equals(o.billstatus)) throw fail("请先取消订单");
                break;
            default:
                throw fail("无效的订单状态");
        }
        o.billstatus = r.s("status");
        return ok();
    }
}
