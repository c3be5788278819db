// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.fail;
import static server.Req.obj;
import static server.Req.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Login, registration, account, babies and family invitations. */
final class AccountActions {
    private static final String PHONE = "1\\d{10}";

    static void register(Map<String, StubServer.Action> m) {
        m.put("mobileverificode", AccountActions::sendCode);
        m.put("login", AccountActions::login);
        m.put("fastlogin", AccountActions::fastLogin);
        m.put("regist", AccountActions::regist);
        m.put("getaccountinfo", r -> {
            State.User u = r.user("account");
            return ok("nickname", u.nickname, "logourl", u.logourl, "mobile", u.mobile);
        });
        m.put("updateuserlogo", r -> {
            State.User u = r.user("mobile");
            u.logourl = r.st.file(r.s("file")).url;
            return ok("url", u.logourl);
        });
        m.put("unregist", AccountActions::unregist);
        m.put("isvip", r -> ok("vip", r.user("account").vip));
        m.put("addbaby", AccountActions::addBaby);
        m.put("editbaby", AccountActions::editBaby);
        m.put("unbindbaby", r -> {
            State.Baby b = ownBaby(r, r.s("babyid"));
            b.family.values().removeIf(x -> x.mobile.equals(r.s("mobile")));
            return ok();
        });
        m.put("babylist", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Baby b : r.st.babiesOf(r.user("mobile").mobile))
                list.add(obj("id", b.id, "name", b.name, "gender", b.gender, "birthday", b.birthday, "logo", b.logo));
            return ok("babylist", list);
        });
        m.put("getbatchsnsstatus", AccountActions::family);
        m.put("bindbaby", AccountActions::invite);
    }

    private static Map<String, Object> sendCode(Req r) {
        String mobile = r.s("mobile").trim();
        if (!mobile.matches(PHONE)) throw fail("请输入正确的手机号！");
        int digits = 4 + r.st.random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(r.st.random.nextInt(10));
        r.st.smsCodes.put(mobile, code.toString());
        r.st.lastSmsMobile = mobile;
        r.st.lastSmsCode = code.toString();
        // No text message goes out in this stub: the code is only printed to standard output,
        // whereas a real verification service delivers it to the phone by SMS.
        System.out.println("[SMS] to " + mobile + ": 您的验证码是 " + code + "，请勿泄露给他人。");
        return ok();
    }

    private static void checkCode(Req r, String mobile) {
        String sent = r.st.smsCodes.get(mobile);
        if (sent == null) throw fail("请先获取验证码");
        if (!sent.equals(r.s("code").trim())) throw fail("验证码错误");
        r.st.smsCodes.remove(mobile);
    }

    /** Issues a new token/passport and answers the login reply. */
    private static Map<String, Object> session(Req r, State.User u) {
        r.st.activateInvites(u.mobile);
        u.token = r.st.randomHex(32);
        u.passport = r.st.randomHex(16);
        return ok("token", u.token, "passport", u.passport, "service", r.st.service,
                "firstlogin", r.st.babiesOf(u.mobile).isEmpty() ? "true" : "false");
    }

    private static Map<String, Object> login(Req r) {
        State.User u = r.st.users.get(r.s("account").trim());
        if (u == null) throw fail("账号不存在，请先注册");
        if (u.password.isEmpty()) throw fail("该账号未设置密码，请使用验证码登录");
        if (!u.password.equals(r.s("code"))) throw fail("密码错误");
        return session(r, u);
    }

    private static Map<String, Object> fastLogin(Req r) {
        String mobile = r.s("mobile").trim();
        if (!mobile.matches(PHONE)) throw fail("请输入正确的手机号！");
        checkCode(r, mobile);
        State.User u = r.st.users.get(mobile);
        if (u == null) u = newUser(r.st, mobile, "");
        return session(r, u);
    }

    private static Map<String, Object> regist(Req r) {
        String mobile = r.s("mobile").trim();
        if (!mobile.matches(PHONE)) throw fail("请输入正确的手机号！");
        if (r.st.users.containsKey(mobile)) throw fail("该手机号已注册，请直接登录");
        if (r.s("password").isEmpty()) throw fail("请输入密码！");
        checkCode(r, mobile);
        newUser(r.st, mobile, r.s("password"));
        r.st.activateInvites(mobile);
        return ok();
    }

    static State.User newUser(State st, String mobile, String password) {
        State.User u = new State.User();
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        st.users.put(mobile, u);
        return u;
    }

    private static Map<String, Object> unregist(Req r) {
        State.User u = r.user("account");
        r.st.users.remove(u.mobile);
        for (State.Baby b : r.st.babies.values()) b.family.values().removeIf(x -> x.mobile.equals(u.mobile));
        r.st.addresses.remove(u.mobile);
        r.st.defaultAddress.remove(u.mobile);
        r.st.smsCodes.remove(u.mobile);
        return ok();
    }

    /** A baby the caller ("mobile") has joined. */
    static State.Baby ownBaby(Req r, String id) {
        State.Baby b = r.st.babies.get(id);
        if (b == null) throw fail("宝宝不存在");
        if (State.titleOf(b, r.user("mobile").mobile) == null) throw fail("您不是该宝宝的家人");
        return b;
    }

    private static Map<String, Object> addBaby(Req r) {
        State.User u = r.user("mobile");
        if (r.s("name").trim().isEmpty()) throw fail("请输入宝宝昵称");
        if (r.s("title").trim().isEmpty()) throw fail("请选择您和宝宝的关系");
        State.Baby b = new State.Baby();
        b.id = r.st.newId("bb");
        fill(r, b);
        b.family.put(r.s("title").trim(), new State.Member(u.mobile, "2"));
        r.st.babies.put(b.id, b);
        return ok("id", b.id);
    }

    private static void fill(Req r, State.Baby b) {
        for (String h : new String[]{"birthhospitalid", "checkhospitalid"})
            if (!r.s(h).isEmpty() && r.st.find(r.st.hospitals, r.s(h)) == null) throw fail("医院不存在");
        if (!r.s("name").trim().isEmpty()) b.name = r.s("name").trim();
        if (!r.s("gender").isEmpty()) b.gender = r.s("gender");
        if (!r.s("birthday").isEmpty()) b.birthday = r.s("birthday");
        if (!r.s("birthhospitalid").isEmpty()) b.birthhospitalid = r.s("birthhospitalid");
        if (!r.s("checkhospitalid").isEmpty()) b.checkhospitalid = r.s("checkhospitalid");
    }

    private static Map<String, Object> editBaby(Req r) {
        State.Baby b = ownBaby(r, r.s("id"));
        fill(r, b);
        String mobile = r.s("mobile"), title = r.s("title").trim(), old = State.titleOf(b, mobile);
        if (!title.isEmpty() && !title.equals(old)) {
            State.Member other = b.family.get(title);
            if (other != null && !"0".equals(other.status) && !other.mobile.equals(mobile)) throw fail("该称谓已被其他家人使用");
            b.family.put(title, b.family.remove(old));
        }
        return ok();
    }

    private static Map<String, Object> family(Req r) {
        State.Baby b = r.st.babies.get(r.s("babyid"));
        ArrayList<Object> sns = new ArrayList<>();
        for (String t : State.TITLES) {
            State.Member m = b == null ? null : b.family.get(t);
            sns.add(obj("title", t, "mobile", m == null ? "" : m.mobile, "status", m == null ? "0" : m.status));
        }
        return ok("sns", sns);
    }

    private static Map<String, Object> invite(Req r) {
        State.User u = r.user("mobile");
        List<String> ids = r.csv("babyid"), to = r.csv("tomobile"), titles = r.csv("title");
        if (ids.isEmpty()) throw fail("请先添加宝宝");
        if (to.isEmpty() || to.size() != titles.size()) throw fail("请输入称呼和手机号");
        List<State.Baby> targets = new ArrayList<>();
        for (String id : ids) targets.add(ownBaby(r, id));
        for (int i = 0; i < to.size(); i++) {
            if (!to.get(i).matches(PHONE)) throw fail("请输入正确的手机号");
            if (to.get(i).equals(u.mobile)) throw fail("不能邀请自己");
        }
        for (State.Baby b : targets)
            for (int i = 0; i < to.size(); i++) {
                State.Member m = b.family.get(titles.get(i));
                if (m != null && "2".equals(m.status) && !m.mobile.equals(to.get(i))) throw fail(titles.get(i) + "已加入，不能重复邀请");
            }
        for (State.Baby b : targets)
            for (int i = 0; i < to.size(); i++) {
                State.Member m = b.family.get(titles.get(i));
                if (m == null || !"2".equals(m.status)) b.family.put(titles.get(i), new State.Member(to.get(i), "1"));
            }
        return ok();
    }
}
