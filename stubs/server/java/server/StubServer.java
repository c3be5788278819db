// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the replacement backend. Every call is {@code POST .../postfix} with a form body and
 * an {@code action} header (or {@code ?action=}); requests may come in origin form or, through an
 * HTTP proxy setting, in absolute form with any host: only the path ending counts. Also serves GET
 * on the file URLs it hands out ({@code /files/ID.ext}) and parcel tracking ({@code /express?nu=}).
 */
public final class StubServer {
    public interface Action {
        Map<String, Object> run(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = new State();
    private final Map<String, Action> actions = new HashMap<>();
    /** Print one line per call. */
    public volatile boolean verbose;

    private StubServer(int port) throws IOException {
        AccountActions.register(actions);
        BabyActions.register(actions);
        CommonActions.register(actions);
        PregnantActions.register(actions);
        DynamicActions.register(actions);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs one action in-process, as if posted (for tests that seed through the API). */
    public Map<String, Object> call(String action, Map<String, String> fields) {
        synchronized (state) {
            Action a = actions.get(action.toLowerCase(Locale.ROOT));
            if (a == null) return Req.obj("errcode", "404", "msg", "未知的接口：" + action);
            try {
                return a.run(new Req(action, fields, state));
            } catch (Req.Fail f) {
                return Req.obj("errcode", f.code, "msg", f.getMessage());
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> query = form(uri.getRawQuery());
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (("GET".equals(method) || "HEAD".equals(method)) && path.contains("/files/")) {
                serveFile(ex, path.substring(path.lastIndexOf('/') + 1), "HEAD".equals(method));
            } else if ("GET".equals(method) && path.endsWith("/express")) {
                json(ex, 200, track(query.getOrDefault("nu", ""), query.getOrDefault("com", "")));
            } else if ("POST".equals(method) && path.endsWith("/postfix")) {
                String action = ex.getRequestHeaders().getFirst("action");
                if (action == null || action.isEmpty()) action = query.getOrDefault("action", "");
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Map<String, Object> out;
                if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    out = upload(action, type, body);
                } else {
                    out = call(action, form(new String(body, StandardCharsets.UTF_8)));
                }
                if (verbose) System.out.println("[stub] " + action + " -> " + out.get("errcode") + " " + out.get("msg"));
                json(ex, 200, out);
            } else {
                json(ex, 404, Req.obj("errcode", "404", "msg", "接口不存在"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Req.obj("errcode", "500", "msg", "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> upload(String action, String contentType, byte[] body) {
        if (!"uploadfile".equalsIgnoreCase(action)) return Req.obj("errcode", "1", "msg", "该接口不接受文件");
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return Req.obj("errcode", "1", "msg", "上传格式错误");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String name = "", filename = "", type = "";
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if ("httpPostFile".equals(name)) {
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                synchronized (state) {
                    State.StoredFile f = state.storeFile(filename, type, data);
                    return Req.ok("id", f.id, "url", f.url, "thumburl", f.thumburl);
                }
            }
            pos = next;
        }
        return Req.obj("errcode", "1", "msg", "未收到上传的文件");
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return "";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String last, boolean head) throws IOException {
        int dot = last.indexOf('.');
        State.StoredFile f;
        synchronized (state) {
            f = state.files.get(dot >= 0 ? last.substring(0, dot) : last);
        }
        if (f == null) {
            json(ex, 404, Req.obj("errcode", "404", "msg", "文件不存在"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(f.bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.bytes);
        }
    }

    /** Parcel tracking for a waybill, from the steps held for it. */
    private Map<String, Object> track(String nu, String com) {
        synchronized (state) {
            List<Map<String, Object>> steps = state.tracks.get(nu);
            if (steps == null) return Req.obj("errcode", "1", "msg", "暂无物流信息", "status", "201", "message", "暂无物流信息", "nu", nu, "com", com);
            return Req.ok("status", "200", "message", "ok", "nu", nu, "com", com, "data", steps);
        }
    }

    private static void json(HttpExchange ex, int status, Map<String, Object> out) throws IOException {
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.verbose = true;
        System.out.println("StubServer listening on port " + s.port());
        Thread.currentThread().join();
    }
}
