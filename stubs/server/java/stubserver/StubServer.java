/*
 * Stand-in for the app's server: one JDK HttpServer on 127.0.0.1 answering the paths of
 * app/api/service/*.java with the envelope the app reads ({code, msg, message, data}; 200 = ok).
 * Data lives in memory, seeded from data.json (system property stubserver.data, else
 * stubs/server/data.json). The caller is the user whose session the request header "token" names.
 * Endpoints are added in the service classes (UserService, CommonService, CurriculumService ...):
 * one method per endpoint, registered with get(...)/post(...).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class StubServer {

    /** One endpoint: returns the envelope's data (JsonElement, String, Number, Boolean or null). */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler to answer with a non-200 code and a message. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        JsonElement data = JsonNull.INSTANCE;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        /** A failure whose envelope still carries data. */
        public Fail(int code, String msg, JsonElement data) {
            this(code, msg);
            this.data = data;
        }
    }

    /** Returned by a handler for a path the app reads without the envelope (the body as it is). */
    public static final class Bare {
        final JsonObject body;

        public Bare(JsonObject body) {
            this.body = body;
        }
    }

    /** Returned by a handler for a web page: the HTML as it is. */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    public static final int NOT_LOGGED_IN = 401;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final HttpServer http;
    private JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        reset();
        new UserService(this).register();
        new CommonService(this).register();
        new CurriculumService(this).register();
        new ClockService(this).register();
        new HomeService(this).register();
        new OrderService(this).register();
        new CourseService(this).register(); // after OrderService: its course detail (favourite state, -702) replaces the order one
        new MedicalService(this).register(); // after ClockService: hands it the activity calls that are not medical ones
        new UserProfileService(this).register();
        new ProfileService(this).register();
        new ExamService(this).register(); // after ClockService and MedicalService: hands them the rankings that are not an exam's
        new StudyService(this).register(); // after HomeService: hands it the home's recent study records
        new ToolService(this).register();
        new LiveService(this).register();
        post("__test/reset", r -> { reset(); return null; });
        get("__test/table", r -> table(r.q("name")));
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops everything stored since start and reloads the seed. */
    public synchronized void reset() {
        String path = System.getProperty("stubserver.data", "stubs/server/data.json");
        db = readSeed(Paths.get(path));
        // each area's seed may stand in its own data-<area>.json beside data.json: tables are joined
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get(path).toAbsolutePath().getParent())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(f -> f.getFileName().toString().matches("data-.+\\.json")).sorted()::iterator) {
                readSeed(file).entrySet().forEach(e -> {
                    if (db.has(e.getKey()) && db.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                        db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        db.add(e.getKey(), e.getValue());
                    }
                });
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list seeds beside " + path, e);
        }
        sessions.clear();
        JsonObject seeded = db.has("sessions") ? db.getAsJsonObject("sessions") : new JsonObject();
        seeded.entrySet().forEach(e -> sessions.put(e.getKey(), e.getValue().getAsString()));
    }

    private static JsonObject readSeed(java.nio.file.Path path) {
        try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- routing ----

    void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    /** The handler registered so far for "GET path" / "POST path". */
    Handler route(String key) {
        return routes.get(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        byte[] file = null;
        String type = "application/octet-stream";
        int status = 200;
        try {
            // raw form: "//common-server/..." (base url + "/path") would otherwise parse as a host
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^/+|/+$", "");
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null && path.startsWith("files/")) {
                // the file host: one handler answers every path under files/
                h = routes.get(ex.getRequestMethod() + " files/");
            }
            if (h == null) {
                status = 404;
                out = envelope(404, "no such path: " + ex.getRequestMethod() + " /" + path, JsonNull.INSTANCE);
            } else {
                Req req = new Req(this, ex);
                synchronized (this) {
                    Object data = h.handle(req);
                    // a byte[] is a stored file, sent as it is
                    file = data instanceof byte[] ? (byte[]) data : null;
                    if (data instanceof Page) {
                        file = ((Page) data).html.getBytes(StandardCharsets.UTF_8);
                        type = "text/html;charset=UTF-8";
                    }
                    out = data instanceof Bare ? ((Bare) data).body : envelope(200, "操作成功", gson.toJsonTree(data));
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "服务器异常: " + e, JsonNull.INSTANCE);
        }
        byte[] bytes = file != null ? file : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? type : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data);
        return o;
    }

    // ---- data ----

    /** The stored rows of one table; an absent table starts empty. */
    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        return db.getAsJsonObject(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(table, filter);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds a row under the next free id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, intOf(e.getAsJsonObject(), "id"));
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    void delete(String table, Predicate<JsonObject> filter) {
        rows(table, filter).forEach(r -> table(table).remove(r));
    }

    JsonObject user(String huid) {
        return huid == null ? null : first("users", u -> huid.equals(str(u, "huid")));
    }

    String newSession(String huid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, huid);
        return token;
    }

    /** {data:[rows of the page], total}; pageNumber starts at 1, pageSize 0 means all. */
    static JsonObject page(List<JsonObject> rows, int pageNumber, int pageSize) {
        JsonArray data = new JsonArray();
        slice(rows, pageNumber, pageSize).forEach(r -> data.add(r.deepCopy()));
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("total", rows.size());
        return page;
    }

    static List<JsonObject> slice(List<JsonObject> rows, int pageNumber, int pageSize) {
        if (pageSize <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (Math.max(pageNumber, 1) - 1) * pageSize);
        return rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** One request: query, headers, body and the caller. */
    public static final class Req {
        private final StubServer server;
        private final HttpExchange ex;
        private final Map<String, String> query = new HashMap<>();
        private final String body;
        private final byte[] bytes;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            body = new String(bytes, StandardCharsets.UTF_8);
        }

        /** The request's path, as the app sent it. */
        public String path() {
            return ex.getRequestURI().getPath();
        }

        public String q(String name) {
            return query.get(name);
        }

        public int qi(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String body() {
            return body;
        }

        /** The body as sent (a file's bytes in a multipart form stay as they are). */
        public byte[] bytes() {
            return bytes;
        }

        public JsonElement json() {
            return body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        /** The user the header token names; answers 401 when there is none. */
        public JsonObject user() {
            String token = header("token");
            JsonObject u = token == null ? null : server.user(server.sessions.get(token));
            if (u == null) {
                throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            return u;
        }

        public String huid() {
            return str(user(), "huid");
        }
    }
}
