/*
 * Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1
 * (the JDK's own com.sun.net.httpserver) that answers the app's endpoints from a Store loaded from
 * a seed JSON file. Each answer uses BaseResult's envelope: code 1 on success, otherwise a code and
 * msg. Login issues a token that later calls carry in the "token" header; a call without a valid
 * token is refused. The sign can't be verified (its secret isn't in the app), so any sign is
 * accepted. Uploaded files are kept and served under files/.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {

    /** A failed call: answered with this code and msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    /** One call: its parameters (query and form fields), headers, uploaded files and user. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** Uploaded files: form field name plus index, to the stored file's name. */
        public final Map<String, String> files = new LinkedHashMap<>();
        public Map<String, Object> user;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String str(String key) {
            return params.get(key);
        }

        public String str(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String key, int def) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + key);
            }
        }

        public String need(String key) {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数: " + key);
            return v;
        }
    }

    /** An endpoint: reads and changes the store, answers the envelope's data (or null). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Answers a raw body instead of the JSON envelope (downloads). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, Object> sessions = new ConcurrentHashMap<>();
    private final Path fileDir;
    private HttpServer server;
    /** How many calls reached the stand-in. */
    public final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();

    public Backend(Store store) throws IOException {
        this.store = store;
        this.fileDir = Files.createTempDirectory("backend-files");
        CommonApi.register(this);
        MerchantApi.register(this);
        OrderEntryApi.register(this);
        StatsApi.register(this);
        StoreOrderApi.register(this);
        GoodsApi.register(this);
        PurchaseApi.register(this);
        ManageApi.register(this);
        DeliveryApi.register(this);
    }

    /** Registers a handler for "METHOD path"; method "*" answers any method. */
    public void on(String method, String path, Handler handler) {
        if (routes.put(method + " " + path, handler) != null) {
            throw new IllegalStateException("registered twice: " + method + " " + path);
        }
    }

    /** Registers a handler that needs no login. */
    public void onOpen(String method, String path, Handler handler) {
        on(method, path, handler);
        open.put(method + " " + path, true);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and answers the base URL the app uses. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Issues a token for the user; later calls carry it. */
    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Store.id(user));
        return token;
    }

    public void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    /** Keeps an uploaded file and answers its stored name. */
    public String keep(String name, byte[] bytes) throws IOException {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        String stored = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(fileDir.resolve(stored), bytes);
        return stored;
    }

    /** Keeps a file under the name given (a path below files/, e.g. an upload key). */
    public void keepAs(String name, byte[] bytes) throws IOException {
        Path p = fileDir.resolve(name).normalize();
        if (!p.startsWith(fileDir) || p.equals(fileDir)) throw new Fail("文件名错误");
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
    }

    public byte[] file(String stored) throws IOException {
        Path p = fileDir.resolve(stored).normalize();
        if (!p.startsWith(fileDir) || !Files.isRegularFile(p)) throw new Fail(404, "文件不存在");
        return Files.readAllBytes(p);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        calls.incrementAndGet();
        try {
            Call call = parse(ex);
            Handler h = routes.get(call.method + " " + call.path);
            String key = call.method + " " + call.path;
            if (h == null) {
                h = routes.get("* " + call.path);
                key = "* " + call.path;
            }
            if (h == null && call.path.startsWith("files/")) {
                body = file(call.path.substring(6));
                type = "application/octet-stream";
            } else if (h == null) {
                status = 404;
                body = envelope(404, "接口不存在: " + call.path, null);
            } else {
                if (!open.containsKey(key)) {
                    Object uid = sessions.get(String.valueOf(call.headers.get("token")));
                    call.user = uid == null ? null : store.find("users", uid);
                    if (call.user == null) throw new Fail(-1, "请先登录");
                }
                Object data = h.handle(call);
                if (data instanceof Raw) {
                    type = ((Raw) data).contentType;
                    body = ((Raw) data).body;
                } else {
                    body = envelope(1, "success", data);
                }
            }
        } catch (Fail f) {
            body = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            body = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        synchronized (store) {
            return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        Call call = new Call(ex.getRequestMethod(), path);
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        decodeForm(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = call.headers.getOrDefault("content-type", "");
        if (ctype.startsWith("multipart/form-data")) {
            Multipart.parse(body, ctype, this, call);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in from the command line: java server.Backend SEED.json [PORT]. */
    public static void main(String[] args) throws Exception {
        Backend b = new Backend(Store.load(Paths.get(args[0])));
        System.out.println("backend stand-in at " + b.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }
}
