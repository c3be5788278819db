// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.fail;
import static server.Req.obj;
import static server.Req.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The family feed: posts, likes and comments (also on counsel services), who may see a post. */
final class DynamicActions {
    static void register(Map<String, StubServer.Action> m) {
        m.put("events", DynamicActions::events);
        m.put("uploadtext", r -> {
            if (r.s("text").trim().isEmpty()) throw fail("请输入内容");
            State.Post p = publish(r, "text");
            p.text = r.s("text");
            return ok("eventid", p.id);
        });
        m.put("uploadimage", r -> {
            List<String> ids = r.csv("files");
            if (ids.isEmpty()) throw fail("请选择图片");
            for (String id : ids) r.st.file(id);
            State.Post p = publish(r, "image");
            for (String id : ids) {
                p.url.add(r.st.file(id).url);
                p.thumburl.add(r.st.file(id).thumburl);
            }
            return ok("eventid", p.id);
        });
        m.put("uploadvideo", r -> {
            State.StoredFile f = r.st.file(r.s("file"));
            State.Post p = publish(r, "video");
            p.url.add(f.url);
            p.thumburl.add(f.thumburl.isEmpty() ? r.st.videoThumb : f.thumburl);
            return ok("eventid", p.id);
        });
        m.put("delevent", r -> {
            State.Post p = r.st.posts.get(r.s("eventid"));
            if (p == null) throw fail("动态不存在或已删除");
            if (!p.mobile.equals(r.user("mobile").mobile)) throw fail("只能删除自己发布的动态");
            r.st.posts.remove(p.id);
            r.st.hearts.remove(p.id);
            return ok();
        });
        m.put("addheart", DynamicActions::addHeart);
        m.put("delheart", DynamicActions::delHeart);
        m.put("geteventaccess", r -> {
            State.Post p = post(r, r.s("eventid"));
            List<String> roles = roles(r.st.babies.get(p.babyid));
            return ok("role", roles, "accessrole", "1".equals(p.ispublic) ? roles : new ArrayList<>(p.accessrole));
        });
        m.put("seteventaccess", r -> {
            State.Post p = post(r, r.s("eventid"));
            if (!p.mobile.equals(r.s("mobile"))) throw fail("只能设置自己发布的动态");
            List<String> roles = roles(r.st.babies.get(p.babyid));
            List<String> chosen = "null".equals(r.s("role")) ? new ArrayList<>() : r.csv("role");
            for (String t : chosen) if (!roles.contains(t)) throw fail("无效的家人称谓：" + t);
            p.accessrole.clear();
            p.accessrole.addAll(new LinkedHashSet<>(chosen));
            p.ispublic = p.accessrole.containsAll(roles) ? "1" : "0";
            return ok("role", roles, "accessrole", new ArrayList<>(p.accessrole), "ispublic", p.ispublic);
        });
    }

    private static List<String> roles(State.Baby b) {
        Set<String> all = new LinkedHashSet<>(State.TITLES);
        if (b != null) all.addAll(b.family.keySet());
        return new ArrayList<>(all);
    }

    private static boolean visible(State st, State.Post p, String mobile) {
        if (p.mobile.equals(mobile)) return true;
        State.Baby b = st.babies.get(p.babyid);
        String title = b == null ? null : State.titleOf(b, mobile);
        return title != null && ("1".equals(p.ispublic) || p.accessrole.contains(title));
    }

    /** A post the caller ("mobile") may see. */
    private static State.Post post(Req r, String id) {
        State.Post p = r.st.posts.get(id);
        if (p == null || !visible(r.st, p, r.user("mobile").mobile)) throw fail("动态不存在或已删除");
        return p;
    }

    private static State.Post publish(Req r, String type) {
        State.User u = r.user("mobile");
        State.Baby b = BabyActions.babyOrFirst(r);
        if (b == null) throw fail("请先添加宝宝");
        if (State.titleOf(b, u.mobile) == null) throw fail("您不是该宝宝的家人");
        State.Post p = new State.Post();
        p.id = r.st.newId("e");
        p.babyid = b.id;
        p.mobile = u.mobile;
        p.type = type;
        p.datetime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        r.st.posts.put(p.id, p);
        return p;
    }

    private static Map<String, Object> events(Req r) {
        State.User u = r.user("mobile");
        if (!r.s("eventid").isEmpty())
            return ok("pagecount", "1", "events", new ArrayList<>(List.of(render(r.st, post(r, r.s("eventid")), u.mobile))));
        State.Baby b = BabyActions.babyOrFirst(r);
        if (b == null) return ok("pagecount", "0", "events", new ArrayList<>());
        if (State.titleOf(b, u.mobile) == null) throw fail("您不是该宝宝的家人");
        List<Object> list = new ArrayList<>();
        for (State.Post p : Req.reversed(new ArrayList<>(r.st.posts.values())))
            if (p.babyid.equals(b.id) && visible(r.st, p, u.mobile)) list.add(render(r.st, p, u.mobile));
        return Req.paged(ok(), "events", list, r.page(), 10);
    }

    private static Map<String, Object> render(State st, State.Post p, String mobile) {
        State.Baby b = st.babies.get(p.babyid);
        List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
        boolean hearted = false;
        for (State.Heart h : st.hearts.getOrDefault(p.id, List.of())) {
            if ("1".equals(h.type)) {
                likes.add(obj("id", h.id, "name", h.name, "logo", h.logo));
                hearted |= h.mobile.equals(mobile);
            } else {
                comments.add(obj("id", h.id, "name", h.name, "text", h.text, "logo", h.logo, "createtime", h.createtime));
            }
        }
        return obj("id", p.id, "type", p.type, "logo", st.logoOf(p.mobile), "publisher", st.displayName(p.mobile, b), "text", p.text,
                "thumburl", new ArrayList<>(p.thumburl), "url", new ArrayList<>(p.url), "datetime", p.datetime, "ispublic", p.ispublic,
                "owner", p.mobile.equals(mobile) ? "1" : "0", "hearted", hearted ? "1" : "0", "heart", likes, "comment", comments);
    }

    private static Map<String, Object> addHeart(Req r) {
        State.User u = r.user("mobile");
        String target = r.s("eventid"), type = r.s("type");
        String name;
        if (r.st.posts.containsKey(target)) name = r.st.displayName(u.mobile, r.st.babies.get(post(r, target).babyid));
        else if (r.st.find(r.st.services, target) != null) name = u.nickname;
        else throw fail("动态不存在或已删除");
        List<State.Heart> list = r.st.hearts.computeIfAbsent(target, k -> new ArrayList<>());
        if ("1".equals(type)) {
            for (State.Heart h : list) if ("1".equals(h.type) && h.mobile.equals(u.mobile)) throw fail("您已经点过赞了");
        } else if ("2".equals(type)) {
            if (r.s("msg").trim().isEmpty()) throw fail("评论内容不能为空");
        } else {
            throw fail("操作类型错误");
        }
        State.Heart h = new State.Heart();
        h.id = r.st.newId("ht");
        h.target = target;
        h.mobile = u.mobile;
        h.name = name;
        h.logo = u.logourl;
        h.type = type;
        h.text = "1".equals(type) ? "" : r.s("msg");
        h.createtime = State.now();
        list.add(h);
        return ok("eventid", target, "heartid", h.id, "name", h.name, "logo", h.logo, "createtime", h.createtime);
    }

    /** Removes the caller's like on the post/service "id" (or the like whose own id is "id"). */
    private static Map<String, Object> delHeart(Req r) {
        String mobile = r.user("mobile").mobile, id = r.s("id");
        for (List<State.Heart> list : r.st.hearts.values())
            for (State.Heart h : list)
                if ("1".equals(h.type) && h.mobile.equals(mobile) && (h.target.equals(id) || h.id.equals(id))) {
                    list.remove(h);
                    return ok("title", h.name, "eventid", h.target);
                }
        throw fail("您还没有点赞");
    }
}
