// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.fail;
import static server.Req.obj;
import static server.Req.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pregnancy home: banners, articles, school courses, check-ups and doctor counselling. */
final class PregnantActions {
    static void register(Map<String, StubServer.Action> m) {
        m.put("gettopbanner", r -> ok("images", new ArrayList<>(r.st.banners.getOrDefault(r.s("pageid"), List.of()))));
        m.put("articlelist", r -> Req.paged(ok(), "list", r.st.articles, r.page(), 10));
        m.put("getstudylist", PregnantActions::courses);
        m.put("signupstudy", r -> {
            State.User u = r.user("mobile");
            Map<String, Object> c = BabyActions.item(r, r.st.courses, r.s("studyid"), "课程");
            if (!"1".equals(c.get("status"))) throw fail("该课程已停止报名");
            if (u.signs.containsKey(r.s("studyid"))) throw fail("您已报名该课程");
            u.signs.put(r.s("studyid"), r.st.newId("sg"));
            return ok("studyid", r.s("studyid"), "signid", u.signs.get(r.s("studyid")));
        });
        m.put("signoutstudy", r -> {
            State.User u = r.user("mobile");
            BabyActions.item(r, r.st.courses, r.s("studyid"), "课程");
            String signid = u.signs.remove(r.s("studyid"));
            if (signid == null) throw fail("您尚未报名该课程");
            return ok("studyid", r.s("studyid"), "signid", signid);
        });
        m.put("getbodychecklist", r -> {
            List<State.Baby> mine = r.st.babiesOf(r.user("mobile").mobile);
            Map<String, Object> h = mine.isEmpty() ? null : r.st.find(r.st.hospitals, mine.get(0).checkhospitalid);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : r.st.checks)
                list.add(obj("id", c.get("id"), "description", c.get("description"), "normaldate", c.get("normaldate"),
                        "content", c.get("content"), "hospitalname", h == null ? "" : h.get("name")));
            return ok("list", list);
        });
        m.put("getbodycheckitem", r -> {
            State.User u = r.user("mobile");
            Map<String, Object> c = BabyActions.item(r, r.st.checks, r.s("id"), "检查项目");
            String baby = babyKey(r);
            List<Object> upload = new ArrayList<>();
            for (State.CheckUpload x : r.st.checkUploads)
                if (x.mobile.equals(u.mobile) && x.babyid.equals(baby) && x.checkid.equals(c.get("id")))
                    upload.add(obj("id", x.id, "type", "image", "url", x.url, "thumburl", x.thumburl));
            return ok("content_url", c.get("content_url"), "upload", upload);
        });
        m.put("uploadbodycheck", PregnantActions::uploadCheck);
        m.put("delbodycheck", r -> {
            State.User u = r.user("mobile");
            if (!r.st.checkUploads.removeIf(x -> x.id.equals(r.s("id")) && x.mobile.equals(u.mobile))) throw fail("照片不存在");
            return ok();
        });
        m.put("getaskservicelist", r -> Req.paged(ok(), "list", r.st.services, r.page(), 10));
        m.put("enteraskitem", r -> {
            Map<String, Object> s = BabyActions.item(r, r.st.services, r.s("id"), "咨询服务");
            int n = 0;
            boolean mine = false;
            for (State.Heart h : r.st.hearts.getOrDefault(r.s("id"), List.of()))
                if ("1".equals(h.type)) {
                    n++;
                    mine |= h.mobile.equals(r.s("mobile"));
                }
            Map<String, Object> out = ok();
            out.putAll(s);
            out.putAll(obj("heart", String.valueOf(n), "hearted", mine ? "1" : "0"));
            return out;
        });
        m.put("createask", PregnantActions::createAsk);
        m.put("activeask", r -> {
            State.Ask a = ask(r);
            if (!"1".equals(a.status)) {
                boolean paid = false;
                for (State.Order o : r.st.orders.values())
                    for (Map<String, Object> it : o.items) paid |= "1".equals(o.paystatus) && a.id.equals(it.get("id"));
                if (!paid) throw fail("请先完成支付");
                a.status = "1";
            }
            return ok();
        });
        m.put("getmyask", r -> {
            State.User u = r.user("mobile");
            List<Object> list = new ArrayList<>();
            for (State.Ask a : Req.reversed(new ArrayList<>(r.st.asks.values()))) {
                if (!a.mobile.equals(u.mobile) || (!r.s("status").isEmpty() && !r.s("status").equals(a.status))) continue;
                Map<String, Object> s = r.st.find(r.st.services, a.serviceid);
                list.add(obj("id", a.id, "logo", s.get("logo"), "online", s.get("online"), "createtime", a.createtime, "type", a.type,
                        "price1", s.get("price1"), "price2", s.get("price2"), "status", a.status, "name", s.get("name"),
                        "title", s.get("title"), "publisher", s.get("publisher")));
            }
            return Req.paged(ok(), "list", list, r.page(), 10);
        });
        m.put("openaskitem", r -> {
            State.Ask a = ask(r);
            Map<String, Object> s = r.st.find(r.st.services, a.serviceid);
            List<Object> chat = new ArrayList<>();
            for (Map<String, Object> c : a.chat) chat.add(new LinkedHashMap<>(c));
            return ok("chat", chat, "headimage", new ArrayList<>(a.images), "headthumburl", new ArrayList<>(a.thumbs),
                    "price1", s.get("2".equals(a.type) ? "price2" : "price1"), "description", a.desc, "status", a.status);
        });
        m.put("addchat", r -> {
            State.Ask a = ask(r);
            if (!"1".equals(a.status)) throw fail("咨询未开始或已结束，请先支付");
            List<String> files = r.csv("files");
            if (files.isEmpty() && r.s("msg").trim().isEmpty()) throw fail("请输入内容");
            State.StoredFile f = files.isEmpty() ? null : r.st.file(files.get(0));
            State.User u = r.user("mobile");
            Map<String, Object> c = obj("mobile", u.mobile, "nickname", u.nickname, "logo", u.logourl, "text", r.s("msg"),
                    "imageurl", f == null ? "" : f.url, "thumburl", f == null ? "" : f.thumburl, "createtime", State.now());
            a.chat.add(c);
            Map<String, Object> out = ok();
            out.putAll(c);
            return out;
        });
    }

    private static String babyKey(Req r) {
        State.Baby b = BabyActions.babyOrFirst(r);
        return b == null ? "" : b.id;
    }

    private static Map<String, Object> courses(Req r) {
        State.User u = r.st.users.get(r.s("mobile"));
        String cat = r.s("category").trim();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : r.st.courses) {
            if (!cat.isEmpty() && !"0".equals(cat) && !cat.equals(c.get("category"))) continue;
            Map<String, Object> x = new LinkedHashMap<>(c);
            x.put("sign", u != null && u.signs.containsKey(c.get("id")) ? "1" : "0");
            list.add(x);
        }
        return Req.paged(ok(), "list", list, r.page(), 10);
    }

    private static Map<String, Object> uploadCheck(Req r) {
        State.User u = r.user("mobile");
        Map<String, Object> c = BabyActions.item(r, r.st.checks, r.s("checkid"), "检查项目");
        String baby = babyKey(r);
        List<String> files = r.csv("files");
        if (files.isEmpty()) throw fail("请选择照片");
        long have = r.st.checkUploads.stream().filter(x -> x.mobile.equals(u.mobile) && x.babyid.equals(baby) && x.checkid.equals(c.get("id"))).count();
        if (have + files.size() > 8) throw fail("最多上传8张照片");
        List<Object> ids = new ArrayList<>();
        for (String id : files) {
            State.StoredFile f = r.st.file(id);
            State.CheckUpload x = new State.CheckUpload();
            x.id = r.st.newId("cu");
            x.mobile = u.mobile;
            x.babyid = baby;
            x.checkid = (String) c.get("id");
            x.fileid = f.id;
            x.url = f.url;
            x.thumburl = f.thumburl;
            r.st.checkUploads.add(x);
            ids.add(obj("id", x.id, "fileid", f.id));
        }
        return ok("ids", ids);
    }

    private static Map<String, Object> createAsk(Req r) {
        State.User u = r.user("mobile");
        BabyActions.item(r, r.st.services, r.s("serviceid"), "咨询服务");
        String type = r.s("type");
        if (!"1".equals(type) && !"2".equals(type)) throw fail("咨询类型错误");
        if ("2".equals(type) && r.s("tel").trim().isEmpty()) throw fail("请提供接听电话");
        if (r.s("desc").trim().isEmpty() && r.csv("files").isEmpty()) throw fail("请输入描述内容或者选择照片");
        State.Ask a = new State.Ask();
        for (String id : r.csv("files")) {
            State.StoredFile f = r.st.file(id);
            a.images.add(f.url);
            a.thumbs.add(f.thumburl);
        }
        a.id = r.st.newId("a");
        a.mobile = u.mobile;
        a.serviceid = r.s("serviceid");
        a.type = type;
        a.desc = r.s("desc").trim();
        a.tel = r.s("tel").trim();
        a.createtime = State.now();
        r.st.asks.put(a.id, a);
        return ok("askid", a.id);
    }

    private static State.Ask ask(Req r) {
        State.Ask a = r.st.asks.get(r.s("id"));
        if (a == null || !a.mobile.equals(r.user("mobile").mobile)) throw fail("咨询不存在");
        return a;
    }
}
