// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One parsed request (action name + form fields) and the helpers the action classes share. */
public final class Req {
    public final String action;
    public final Map<String, String> f;
    public final State st;

    Req(String action, Map<String, String> f, State st) {
        this.action = action;
        this.f = f;
        this.st = st;
    }

    /** A form field; a missing one is "". */
    public String s(String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    public int page() {
        try {
            return Math.max(1, Integer.parseInt(s("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The registered user named by the given field, or a failure. */
    public State.User user(String key) {
        State.User u = st.users.get(s(key));
        if (u == null) throw fail("用户不存在，请重新登录");
        return u;
    }

    /** The comma-separated values of a field, blanks dropped. */
    public List<String> csv(String key) {
        List<String> out = new ArrayList<>();
        for (String p : s(key).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("errcode", "0", "msg", "");
        m.putAll(obj(kv));
        return m;
    }

    public static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    /** Puts page {@code page} of {@code all} under {@code key} and the page count under "pagecount". */
    public static Map<String, Object> paged(Map<String, Object> out, String key, List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        out.put("pagecount", String.valueOf((all.size() + size - 1) / size));
        out.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return out;
    }

    public static <T> List<T> reversed(List<T> in) {
        List<T> out = new ArrayList<>(in);
        Collections.reverse(out);
        return out;
    }

    /** A failed request: answered as {@code {"errcode": code, "msg": message}}. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
