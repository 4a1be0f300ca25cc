// A stand-in for the merchant backend that the partner app calls, for tests and local runs.
// All answers come from in-memory state seeded from seed.json beside this class.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MerchantBackend {
    static final String M1 = "/v1/merchantserv/", M2 = "/v2/merchantserv/", FB = "/v1/fnbapisrv/merchant/";
    static final String MAIN_ONLY = "MAIN";
    /** The seed's lists that belong to the seed's "merchant": a session on another merchant starts with none of them. */
    static final Set<String> RECORDS = Set.of("bookings", "redemptions", "reviews", "reservations", "timeslots", "activities");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final DateTimeFormatter WALL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject db;
    final ZoneOffset zone;
    final Map<String, Session> sessions = new HashMap<>();
    /** The records of the merchants other than the seed's, by merchant id and list name. */
    private final Map<String, JsonArray> otherRecords = new HashMap<>();
    /** The merchant of the session whose request is being handled; 0 for a request without a session. */
    private int current;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    static final class Session {
        final int userId;
        int merchantId;
        String pushToken = "", pushType = "";
        Session(int userId, int merchantId) { this.userId = userId; this.merchantId = merchantId; }
    }

    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String message) { super(message); this.code = code; }
    }

    static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final Matcher path;
        Session session;
        JsonObject user;
        Req(Map<String, String> query, JsonObject body, Matcher path) { this.query = query; this.body = body; this.path = path; }
        String q(String k) { String v = query.get(k); return v == null ? "" : v.trim(); }
        int qInt(String k, int def) { return toInt(q(k), def); }
        String b(String k) { return str(body, k); }
        int bInt(String k, int def) { return toInt(b(k), def); }
        String arg(int i) { return URLDecoder.decode(path.group(i).replace("+", "%2B"), StandardCharsets.UTF_8); }
    }

    private record Route(String method, Pattern path, String permission, boolean open, Function<Req, Object> handler) {}

    private MerchantBackend(int port) throws IOException {
        try (InputStream in = MerchantBackend.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path beside MerchantBackend");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        zone = ZoneOffset.of(str(db.getAsJsonObject("merchant"), "time_zone"));
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(str(db, "anchor_date")), LocalDate.now(zone));
        db.entrySet().forEach(e -> { if (!e.getKey().equals("anchor_date")) e.setValue(shiftDates(e.getValue(), shift)); });
        new Accounts(this).register();
        new Bookings(this).register();
        new Insights(this).register();
        new Fnb(this).register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static MerchantBackend start(int port) throws IOException { return new MerchantBackend(port); }
    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        MerchantBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Merchant backend listening on " + backend.baseUrl());
    }

    void route(String method, String path, String permission, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path), permission, false, handler));
    }

    void open(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path), null, true, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env;
        try {
            String path = ex.getRequestURI().getRawPath();
            Route route = null;
            Matcher m = null;
            for (Route r : routes) {
                m = r.path.matcher(path);
                if (m.matches() && r.method.equals(ex.getRequestMethod())) { route = r; break; }
            }
            if (route == null) {
                status = 404;
                throw new ApiError("40004", "No such endpoint: " + ex.getRequestMethod() + " " + path);
            }
            Req req = new Req(parseForm(ex.getRequestURI().getRawQuery()), readBody(ex), m);
            Object result;
            synchronized (this) {
                current = 0;
                if (!route.open) authorize(req, ex.getRequestHeaders().getFirst("Token"), route.permission);
                result = route.handler.apply(req);
            }
            env = envelope(true, "0", "", result == null ? new JsonObject() : GSON.toJsonTree(result));
        } catch (ApiError e) {
            env = envelope(false, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            env = envelope(false, "50000", "Server error: " + e, null);
        }
        byte[] bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.getResponseHeaders().set("X-TimeStamp", String.valueOf(System.currentTimeMillis()));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static JsonObject envelope(boolean ok, String code, String message, JsonElement result) {
        JsonObject env = new JsonObject();
        env.addProperty("success", ok);
        env.add("error", obj("code", code, "message", message));
        if (result != null) env.add("result", result);
        return env;
    }

    private void authorize(Req req, String token, String permission) {
        Session s = token == null ? null : sessions.get(token);
        JsonObject u = s == null ? null : user(s.userId);
        if (u == null || num(u, "account_status") != 1) {
            if (s != null) sessions.remove(token);
            throw new ApiError("4001", "Login expired, please log in again");
        }
        req.session = s;
        req.user = u;
        current = s.merchantId;
        if (MAIN_ONLY.equals(permission) ? !"main".equals(str(u, "user_type"))
                : permission != null && !strings(u.getAsJsonArray("permissions")).contains(permission)) {
            throw new ApiError("40003", "No access to this function");
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim(); }
        if (text.isEmpty()) return new JsonObject();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (!text.startsWith("{") && !type.contains("json") && !type.contains("text/plain")) {
            JsonObject form = new JsonObject();
            parseForm(text).forEach(form::addProperty);
            return form;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError("40000", "Body is not a JSON object");
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    /** Moves every date in the seed by the same number of days, so the seed's anchor date becomes today. */
    private static JsonElement shiftDates(JsonElement e, long days) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> x.setValue(shiftDates(x.getValue(), days)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shiftDates(a.get(i), days));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}([+-]\\d{2}:\\d{2}|Z)")) return new JsonPrimitive(ISO.format(OffsetDateTime.parse(s).plusDays(days)));
            if (s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return new JsonPrimitive(WALL.format(LocalDateTime.parse(s, WALL).plusDays(days)));
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return new JsonPrimitive(LocalDate.parse(s).plusDays(days).toString());
        }
        return e;
    }

    // ---- state helpers shared by the handlers ----

    JsonArray list(String name) {
        if (current == 0 || current == num(merchant(), "merchant_id") || !RECORDS.contains(name)) return db.getAsJsonArray(name);
        return otherRecords.computeIfAbsent(current + "/" + name, k -> new JsonArray());
    }
    JsonObject merchant() { return db.getAsJsonObject("merchant"); }

    /** The seed's "merchant" or one of its "other_merchants", by id; null when there is none. */
    JsonObject merchant(int merchantId) {
        if (num(merchant(), "merchant_id") == merchantId) return merchant();
        for (JsonElement e : list("other_merchants")) if (num(e.getAsJsonObject(), "merchant_id") == merchantId) return e.getAsJsonObject();
        return null;
    }
    String now() { return ISO.format(OffsetDateTime.now(zone)); }

    JsonObject user(int userId) {
        for (JsonElement e : list("users")) if (num(e.getAsJsonObject(), "user_id") == userId) return e.getAsJsonObject();
        return null;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int num(JsonObject o, String k) { return toInt(str(o, k), 0); }

    static int toInt(String s, int def) {
        try { return s == null || s.isEmpty() ? def : new BigDecimal(s.trim()).intValueExact(); } catch (RuntimeException e) { return def; }
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** Deep copy without the "_"-prefixed keys that the server keeps for itself. */
    static JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> { if (!x.getKey().startsWith("_")) o.add(x.getKey(), out(x.getValue())); });
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(out(x)));
            return a;
        }
        return e.deepCopy();
    }

    static JsonArray page(List<? extends JsonElement> all, int from, int size, Function<JsonElement, JsonElement> map) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) a.add(map.apply(all.get(i)));
        return a;
    }

    static LocalDate day(String s, String param) {
        if (s == null || s.isEmpty()) return null;
        try { return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s); } catch (RuntimeException e) {
            throw new ApiError("40000", "Bad date in " + param + ": " + s);
        }
    }

    static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static BigDecimal money(String s) { return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s); }

    static ApiError bad(String message) { return new ApiError("40000", message); }
}
