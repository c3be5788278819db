// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.fail;
import static server.Req.obj;
import static server.Req.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Baby home: menu, vaccines, birth record, e-books, point-read cards, shop and receiver addresses. */
final class BabyActions {
    static void register(Map<String, StubServer.Action> m) {
        m.put("getbabytabmenu", r -> ok("menu", copy(r.st.menu)));
        m.put("getinjection", BabyActions::vaccines);
        m.put("addinjectionlog", r -> {
            State.Baby b = r.st.babies.get(r.s("babyid"));
            if (b == null) throw fail("请先添加宝宝");
            boolean known = false;
            for (Map<String, Object> p : r.st.vaccines)
                for (Object it : (List<?>) p.get("items")) known |= r.s("id").equals(((Map<?, ?>) it).get("id"));
            if (!known) throw fail("疫苗不存在");
            b.vaccines.add(r.s("id"));
            return ok();
        });
        m.put("getbirthdemo", r -> record(r, true));
        m.put("getbirthfile", r -> record(r, false));
        m.put("getcry", r -> {
            State.Baby b = r.st.babies.get(r.s("babyid"));
            return ok("list", b == null ? new ArrayList<>() : new ArrayList<>(b.cries));
        });
        for (String part : new String[]{"cry", "parentsay", "foot", "hand", "face", "info"})
            m.put("update" + part, r -> updateRecord(r, part));
        m.put("getsystemproducturl", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : r.st.products)
                if (p.get("model").equals(r.s("type"))) list.add(obj("id", p.get("id"), "name", p.get("name")));
            if (list.isEmpty()) throw fail("暂无可购买的服务");
            return ok("list", list);
        });
        m.put("canpay", BabyActions::canPay);
        m.put("getbooklist", r -> shelf(r, r.st.books, "book", user(r) == null ? null : user(r).books));
        m.put("getpointreadlist", r -> shelf(r, r.st.cards, "card", user(r) == null ? null : user(r).cards));
        m.put("getbook", r -> {
            Map<String, Object> book = item(r, r.st.books, r.s("bookid"), "电子书");
            if (!mayRead(r, book, user(r) == null ? null : user(r).books)) throw fail("请先购买该电子书");
            return ok("format", book.get("format"), "url", book.get("url"), "name", book.get("name"));
        });
        m.put("getpointread", r -> {
            Map<String, Object> card = item(r, r.st.cards, r.s("id"), "点读内容");
            if (!mayRead(r, card, user(r) == null ? null : user(r).cards)) throw fail("请先购买该点读卡");
            return ok("type", card.get("type"), "name", card.get("name"), "contents", card.get("contents"));
        });
        m.put("productlist", r -> ok("items", products(r.st.products, 0)));
        m.put("gettopproductlist", r -> {
            int n;
            try {
                n = Integer.parseInt(r.s("count").trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            return ok("items", products(r.st.products, n));
        });
        m.put("productinfo", r -> {
            Map<String, Object> p = item(r, r.st.products, r.s("id"), "商品");
            Map<String, Object> out = ok();
            for (String k : new String[]{"id", "name", "model", "logo", "needupload", "price_now", "slide", "content_url"}) out.put(k, p.get(k));
            return out;
        });
        m.put("getalladdress", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Address a : addresses(r)) list.add(address(a));
            return ok("list", list);
        });
        m.put("getaddress", r -> {
            String id = r.st.defaultAddress.get(r.user("mobile").mobile);
            for (State.Address a : addresses(r))
                if (a.id.equals(id)) {
                    Map<String, Object> out = ok();
                    out.putAll(address(a));
                    return out;
                }
            throw fail("暂无默认收货地址");
        });
        m.put("addaddress", r -> {
            State.Address a = new State.Address();
            a.id = r.st.newId("ad");
            fillAddress(r, a);
            addresses(r).add(a);
            return ok("id", a.id);
        });
        m.put("editaddress", r -> {
            State.Address a = findAddress(r);
            fillAddress(r, a);
            return ok("id", a.id);
        });
        m.put("deladdress", r -> {
            State.Address a = findAddress(r);
            addresses(r).remove(a);
            r.st.defaultAddress.remove(r.s("mobile"), a.id);
            return ok();
        });
        m.put("setdefaultaddress", r -> {
            r.st.defaultAddress.put(r.s("mobile"), findAddress(r).id);
            return ok();
        });
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> in) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : in) out.add(new java.util.LinkedHashMap<>(x));
        return out;
    }

    private static State.User user(Req r) {
        State.User u = r.st.users.get(r.s("mobile"));
        return u != null ? u : r.st.users.get(r.s("account"));
    }

    static Map<String, Object> item(Req r, List<Map<String, Object>> list, String id, String what) {
        Map<String, Object> x = r.st.find(list, id);
        if (x == null) throw fail(what + "不存在");
        return x;
    }

    static boolean free(Object price) {
        try {
            return price == null || price.toString().isEmpty() || Double.parseDouble(price.toString()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean mayRead(Req r, Map<String, Object> x, java.util.Set<String> bought) {
        State.User u = user(r);
        return free(x.get("price")) || (u != null && "1".equals(u.vip)) || (bought != null && bought.contains(x.get("id")));
    }

    private static Map<String, Object> shelf(Req r, List<Map<String, Object>> list, String key, java.util.Set<String> bought) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : list)
            out.add(obj("id", x.get("id"), "name", x.get("name"), "image", x.get("image"), "price", x.get("price"), "type", x.get("type"),
                    "buyflag", bought != null && bought.contains(x.get("id")) ? "1" : "0"));
        return Req.paged(ok(), key, out, r.page(), 10);
    }

    private static List<Object> products(List<Map<String, Object>> all, int count) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : all)
            if (count <= 0 || out.size() < count)
                out.add(obj("id", p.get("id"), "name", p.get("name"), "image", p.get("image"), "price_now", p.get("price_now")));
        return out;
    }

    private static Map<String, Object> vaccines(Req r) {
        State.Baby b = r.st.babies.get(r.s("babyid"));
        List<Object> periods = new ArrayList<>();
        for (Map<String, Object> p : r.st.vaccines) {
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) p.get("items")) {
                Map<String, Object> it = new java.util.LinkedHashMap<>((Map<String, Object>) o);
                it.put("exists", b != null && b.vaccines.contains(it.get("id")) ? "1" : "0");
                items.add(it);
            }
            periods.add(obj("caption", p.get("caption"), "items", items));
        }
        return ok("list", periods);
    }

    /** The baby named by "babyid", or the caller's first baby when it is empty (null when none). */
    static State.Baby babyOrFirst(Req r) {
        if (!r.s("babyid").isEmpty()) {
            State.Baby b = r.st.babies.get(r.s("babyid"));
            if (b == null) throw fail("宝宝不存在");
            return b;
        }
        State.User u = r.st.users.get(r.s("mobile"));
        List<State.Baby> mine = u == null ? List.of() : r.st.babiesOf(u.mobile);
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static Map<String, Object> record(Req r, boolean withSamples) {
        State.Baby b = babyOrFirst(r);
        Map<String, String> s = r.st.samples;
        Map<String, Object> out = ok();
        String[][] parts = {{"footurl", "footdemo", "foot"}, {"hand", "handdemo", "hand"}, {"face", "facedemo", "face"},
                {"info", "infodemo", "info"}, {"say", "saydemo", "say"}};
        for (String[] p : parts) {
            String own = b == null ? "" : (String) field(b, p[2]);
            out.put(p[0], own.isEmpty() && withSamples ? s.get(p[2]) : own);
            out.put(p[1], own.isEmpty() ? "0" : "1");
        }
        List<String> cries = b == null ? new ArrayList<>() : new ArrayList<>(b.cries);
        out.put("cryList", cries);
        out.put("crydemo", cries.isEmpty() ? "0" : "1");
        out.put("cryurl", cries.isEmpty() ? (withSamples ? s.get("cry") : "") : cries.get(cries.size() - 1));
        out.put("isfoot", b == null ? "0" : b.isfoot);
        out.put("waybill", b == null ? "" : b.waybill);
        out.put("express", b == null ? "" : b.express);
        out.put("express_code", b == null ? "" : b.expressCode);
        return out;
    }

    private static Object field(State.Baby b, String name) {
        switch (name) {
            case "foot": return b.foot;
            case "hand": return b.hand;
            case "face": return b.face;
            case "info": return b.info;
            default: return b.say;
        }
    }

    private static Map<String, Object> updateRecord(Req r, String part) {
        State.Baby b = babyOrFirst(r);
        if (b == null) throw fail("请先添加宝宝");
        if (State.titleOf(b, r.user("mobile").mobile) == null) throw fail("您不是该宝宝的家人");
        String url = r.st.file(r.s("file")).url;
        switch (part) {
            case "cry": b.cries.add(url); break;
            case "parentsay": b.say = url; break;
            case "foot": b.foot = url; break;
            case "hand": b.hand = url; break;
            case "face": b.face = url; b.logo = url; break;
            default: b.info = url;
        }
        return ok("url", url);
    }

    private static Map<String, Object> canPay(Req r) {
        Map<String, Object> p = item(r, r.st.products, r.s("productId"), "商品");
        Map<String, Object> out = ok("canpay", "1", "price", p.get("price_now"));
        if ("vip_foot".equals(p.get("model"))) {
            State.Baby b = r.st.babies.get(r.s("babyid"));
            if (b == null) out.putAll(obj("canpay", "0", "msg", "请先添加宝宝，再购买" + p.get("name")));
            else if ("1".equals(b.isfoot)) out.putAll(obj("canpay", "0", "msg", "宝宝" + b.name + "已开通足印服务，无需重复购买"));
        }
        return out;
    }

    private static List<State.Address> addresses(Req r) {
        return r.st.addresses.computeIfAbsent(r.user("mobile").mobile, k -> new ArrayList<>());
    }

    private static State.Address findAddress(Req r) {
        for (State.Address a : addresses(r)) if (a.id.equals(r.s("id"))) return a;
        throw fail("收货地址不存在");
    }

    private static void fillAddress(Req r, State.Address a) {
        if (r.s("name").trim().isEmpty()) throw fail("请填写收货人姓名");
        if (r.s("tel").trim().isEmpty()) throw fail("请填写正确的收货人联系电话");
        if (r.s("province").isEmpty()) throw fail("请填写选择收货地区");
        if (r.s("address").trim().isEmpty()) throw fail("请填写详细收货地址");
        a.province = r.s("province");
        a.city = r.s("city");
        a.county = r.s("county");
        a.address = r.s("address").trim();
        a.name = r.s("name").trim();
        a.tel = r.s("tel").trim();
    }

    private static Map<String, Object> address(State.Address a) {
        return obj("id", a.id, "province", a.province, "city", a.city, "county", a.county, "address", a.address, "name", a.name, "tel", a.tel);
    }
}
