// Stand-in for the app's backend: one local HTTPS server (JDK HttpsServer, certificate made at start) serving the three APIs the app calls, keeping what the app sends in memory; seed data from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The app's three APIs, all on this one server (AppConfig's apiHost, C102_TECHSHOP_BASE_URL and
 * baseUrl all name the host that {@link #start()} returns):
 * <ul>
 * <li>{@code /v2/...} the Volley enum (net/ValratecAPIs) and the RxJava Retrofit API (net/ValratecApi);
 *     errors {@code {"error":{"error_code","error_msg","error_message"}}} (Volley reads error_msg,
 *     ErrorVO error_message), 910 = forced logout; 204 when there is nothing (a review not written);</li>
 * <li>{@code /v1/...} the renewal services (auth, terms, push, geo); errors
 *     {@code {"error":{"code","userMessage","debugMessage","additionalData"}}};</li>
 * <li>any other path: the integrated services (home, banners, myCar, tire, Coupon); errors
 *     {@code {"error":{"code","toast_message","extra_data"}}}, 910 = logout event.</li>
 * </ul>
 * Users and tokens come from sign-up and login; every later answer is computed from what the app
 * sent. Use: call {@link #start()} before anything loads AppConfig or builds an HTTP client (it
 * sets the "valratec.host" setting and the trust), {@link #reset()} between tests, and read
 * {@link #requests()} to see what the server got. Seed data: stubs/backend/seed.json, read from
 * the project directory (the working directory of mvn test and tools/run-app.sh).
 */
public final class LocalBackend {

    /** One request as the server received it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** The setting AppConfig reads its hosts from (once, at class load): set here before the app starts. */
    public static final String HOST_PROPERTY = "valratec.host";

    private static LocalBackend running;

    /**
     * Starts the server once per JVM (class loader) on a free loopback port, makes this JVM trust
     * its certificate and returns "localhost:PORT". Later calls return the same host.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                initJdkTls();
                running = new LocalBackend();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty(HOST_PROPERTY, running.host);
        }
        return running.host;
    }

    /**
     * The JDK's TLS classes build their EC groups once per JVM through the first "EC" provider.
     * Inside Robolectric that is Conscrypt, which refuses the binary-field curves, so the server's
     * first handshake would fail: the JDK's own provider is used for that one initialisation.
     */
    private static void initJdkTls() throws Exception {
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        int position = java.util.Arrays.asList(java.security.Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) java.security.Security.removeProvider("Conscrypt");
        try {
            SSLContext.getInstance("TLS", "SunJSSE").init(null, null, null);
            javax.net.ssl.SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            context.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, position);
        }
    }

    /** The running server; starts it when needed. */
    public static LocalBackend get() {
        start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
            System.clearProperty(HOST_PROPERTY);
        }
    }

    /** Every request received since the start or the last {@link #reset()}, oldest first. */
    public static List<Recorded> requests() {
        synchronized (get().recorded) {
            return new ArrayList<>(running.recorded);
        }
    }

    /** Forgets what the app sent (users, tokens, cars, ...) and the recorded requests. */
    public static void reset() {
        LocalBackend b = get();
        synchronized (b) {
            b.clearState();
        }
        synchronized (b.recorded) {
            b.recorded.clear();
        }
    }

    /**
     * Makes this JVM trust the server's certificate besides the JDK's own roots: the default
     * SSLContext (Volley's HttpsURLConnection) and a trust store file named by
     * javax.net.ssl.trustStore, which a default TrustManagerFactory (OkHttp's platform trust
     * manager) reads. Clients built before the start keep their old trust.
     */
    private static void trust(HeldCertificate cert) throws Exception {
        HandshakeCertificates client = new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate())
                .addPlatformTrustedCertificates()
                .build();
        SSLContext.setDefault(client.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        KeyStore store = KeyStore.getInstance("PKCS12");
        File jdkRoots = new File(System.getProperty("java.home"), "lib/security/cacerts");
        try (InputStream in = Files.newInputStream(jdkRoots.toPath())) {
            store.load(in, null);
        } catch (IOException e) {
            store.load(null, null);
        }
        store.setCertificateEntry("valratec-backend-stand-in", cert.certificate());
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        char[] password = "stand-in".toCharArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
    }

    // ------------------------------------------------------------------------------------------
    // server

    private final HttpsServer server;
    public final String host;
    private final JsonObject seed;
    private final List<Recorded> recorded = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final ZoneId zone = ZoneId.of("Asia/Seoul");

    private LocalBackend() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .duration(1, java.util.concurrent.TimeUnit.DAYS)
                .rsa2048()
                .build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCerts.sslContext()));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        host = "localhost:" + server.getAddress().getPort();
        seed = JsonParser.parseString(readSeed().replace("{host}", host)).getAsJsonObject();
        defineRoutes();
        clearState();
        trust(cert);
        server.start();
    }

    private static String readSeed() throws IOException {
        File file = new File("stubs/backend/seed.json");
        if (file.isFile()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = LocalBackend.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("stubs/backend/seed.json not found (run from the project dir)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        Map<String, List<String>> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, new ArrayList<>(v)));
        synchronized (recorded) {
            recorded.add(new Recorded(ex.getRequestMethod(), path, query, headers, new String(body, StandardCharsets.UTF_8)));
        }
        Family family = familyOf(path);
        int status = 200;
        Object out;
        try {
            synchronized (this) {
                out = route(new Req(ex, path, query, body));
            }
        } catch (ApiError e) {
            status = e.status;
            out = errorBody(family, e);
        } catch (RuntimeException e) {
            status = 500;
            out = errorBody(family, new ApiError(500, "500", "오류가 발생하였으니 잠시 후에 다시 시도해 주세요.", e.toString()));
        }
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(200, raw.bytes.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(raw.bytes);
            }
            return;
        }
        if (out == null) {
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** The three error envelopes the client parses (JOBS.md §2). */
    private JsonObject errorBody(Family family, ApiError e) {
        JsonObject err = new JsonObject();
        if (family == Family.LEGACY) {
            err.addProperty("error_code", Integer.parseInt(e.code));
            err.addProperty("error_msg", e.message);
            err.addProperty("error_message", e.message);
        } else if (family == Family.RENEWAL) {
            err.addProperty("code", e.code);
            err.addProperty("userMessage", e.message);
            err.addProperty("debugMessage", e.debug);
            err.add("additionalData", e.extra == null ? JsonNull.INSTANCE : e.extra);
        } else {
            err.addProperty("code", e.code);
            err.addProperty("toast_message", e.message);
            err.addProperty("extra_data", e.extra == null ? null : e.extra.toString());
        }
        return obj("error", err);
    }

    // ------------------------------------------------------------------------------------------
    // routing

    enum Family { LEGACY, RENEWAL, INTEGRATED }

    private static Family familyOf(String path) {
        return path.startsWith("/v2/") ? Family.LEGACY : path.startsWith("/v1/") ? Family.RENEWAL : Family.INTEGRATED;
    }

    /** Answers a JsonElement, a Raw body, or null for 204 No Content. */
    interface Handler {
        Object answer(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile("/" + re + "/?");
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private Object route(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return route.handler.answer(r);
        }
        if (pathKnown) throw new ApiError(405, "405", "지원하지 않는 요청입니다.", r.method + " " + r.path);
        throw new ApiError(404, "404", "요청한 주소를 찾을 수 없습니다.", r.path);
    }

    /** Request as the handlers see it: path variables, query, parsed body, the signed-in user. */
    final class Req {
        final String method;
        final String path;
        final Family family;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject params = new JsonObject();
        JsonElement json = JsonNull.INSTANCE;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final String token;

        Req(HttpExchange ex, String path, String rawQuery, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = path;
            this.family = familyOf(path);
            parseForm(rawQuery, query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, body);
            } else if (type != null && type.contains("x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                form.forEach(params::addProperty);
            } else if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", e.getMessage());
                }
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        /** A body field, else a query parameter. */
        String param(String name) {
            JsonElement e = params.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, "400", "필수 값이 없습니다: " + name, name + " is required");
            return v;
        }

        JsonObject user() {
            String id = token == null ? null : tokens.get(token);
            JsonObject u = id == null ? null : users.get(id);
            if (u == null && token == null) throw new ApiError(401, "401", "로그인이 필요합니다.", "no access token");
            if (u == null) {
                // a session the server no longer knows: 910 makes the legacy and integrated
                // clients log out; the renewal client gets a 401
                throw new ApiError(401, family == Family.RENEWAL ? "401" : "910", "로그인 정보가 만료되었습니다. 다시 로그인해 주세요.",
                        "invalid or expired access token");
            }
            return u;
        }

        private void parseMultipart(String type, byte[] body) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!bm.find()) throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "no multipart boundary");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final String message;
        final String debug;
        final JsonElement extra;

        ApiError(int status, String code, String message, String debug) {
            this(status, code, message, debug, null);
        }

        ApiError(int status, String code, String message, String debug, JsonElement extra) {
            super(code + " " + debug);
            this.status = status;
            this.code = code;
            this.message = message;
            this.debug = debug;
            this.extra = extra;
        }
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "404", "정보를 찾을 수 없습니다.", what + " not found");
    }

    /** A response that is not JSON (an uploaded file). */
    private static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    // ------------------------------------------------------------------------------------------
    // state: what the app sent

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> identities = new LinkedHashMap<>();
    private final Map<String, JsonObject> socialProfiles = new LinkedHashMap<>();
    private final Map<String, JsonObject> pushTokens = new LinkedHashMap<>();
    private final Map<String, byte[]> fileBytes = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new LinkedHashMap<>();
    private final Map<String, JsonObject> estimationRequests = new LinkedHashMap<>();
    private final List<JsonObject> shopReviews = new ArrayList<>();
    private final List<JsonObject> connectShopReviews = new ArrayList<>();
    private final Map<String, JsonObject> tireReservations = new LinkedHashMap<>();
    private final Map<String, JsonObject> techshopShopReviews = new LinkedHashMap<>();
    private final Map<String, JsonObject> techshopProductReviews = new LinkedHashMap<>();
    private final Map<String, JsonObject> techshopOrders = new LinkedHashMap<>();
    private final Map<String, JsonObject> estimations = new LinkedHashMap<>();
    private final List<JsonObject> chatMessages = new ArrayList<>();
    private JsonObject announcement;
    private final AtomicInteger ids = new AtomicInteger(1000);

    private void clearState() {
        users.clear();
        tokens.clear();
        identities.clear();
        socialProfiles.clear();
        pushTokens.clear();
        fileBytes.clear();
        fileTypes.clear();
        estimationRequests.clear();
        shopReviews.clear();
        connectShopReviews.clear();
        tireReservations.clear();
        techshopShopReviews.clear();
        techshopProductReviews.clear();
        techshopOrders.clear();
        estimations.clear();
        chatMessages.clear();
        announcement = null;
        ids.set(1000);
    }

    private String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * What the social provider tells about the holder of accessToken (the sign-in stand-ins hand
     * the app the token a test set); used when that person signs up.
     */
    public synchronized void setSocialProfile(String provider, String accessToken, String name, String email) {
        socialProfiles.put(identity(provider, accessToken), obj("name", name, "email", email));
    }

    /**
     * Publishes the announcement app init hands out from now on (its "announcement": annid, data
     * {type, ann_title, ann_msg, killapp, bannerurl, linkurl, buttons}), as the service's admin would;
     * null withdraws it.
     */
    public synchronized void setAnnouncement(JsonObject announcement) {
        this.announcement = announcement == null ? null : announcement.deepCopy();
    }

    /** Sends a notification to a user (by legacy user key), as the service would on an event. */
    public synchronized void addNotification(String legacyUserkey, String code, String msg, String url) {
        for (JsonObject u : users.values()) {
            if (u.get("legacyUserkey").getAsString().equals(legacyUserkey)) {
                notify(u, code, msg, url);
                return;
            }
        }
        throw new IllegalArgumentException("no user " + legacyUserkey);
    }

    /** A shop answers an estimation request with a quote, as the service would; returns the estimation id. */
    public synchronized String addEstimation(String reqid, String shopid, String desc) {
        JsonObject req = estimationRequests.get(reqid);
        if (req == null) throw new IllegalArgumentException("no estimation request " + reqid);
        JsonObject shop = byId(list(seed.get("repairShops")), "shopid", shopid);
        if (shop == null) throw new IllegalArgumentException("no shop " + shopid);
        String estid = nextId();
        JsonObject legacyShop = shop.deepCopy();
        legacyShop.addProperty("shopname", str(shop, "name"));
        legacyShop.addProperty("callmentnumber", str(shop, "tel"));
        estimations.put(estid, obj("estid", Integer.parseInt(estid), "reqid", reqid, "shopid", Integer.parseInt(shopid), "shop", legacyShop,
                "statuscode", "200", "desc", desc, "readyn", "N", "reqbookingyn", "N", "deleted", "0", "regdttm", now(), "moddttm", now()));
        req.addProperty("statuscode", "200");
        req.addProperty("moddttm", now());
        return estid;
    }

    /** Ends every session of a user (by legacy user key or id), as an expiry would: later calls get 910. */
    public synchronized void endSessions(String key) {
        JsonObject u = user(key);
        if (u == null) throw new IllegalArgumentException("no user " + key);
        tokens.values().removeIf(str(u, "id")::equals);
    }

    /** A copy of a stored user (by legacy user key or id), for tests; null if there is none. */
    public synchronized JsonObject user(String key) {
        for (JsonObject u : users.values()) {
            if (key.equals(u.get("id").getAsString()) || key.equals(u.get("legacyUserkey").getAsString())) return u.deepCopy();
        }
        return null;
    }

    private static String identity(String provider, String accessToken) {
        return String.valueOf(provider).toUpperCase() + ":" + accessToken;
    }

    private String now() {
        return LocalDateTime.now(zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private String isoNow() {
        return LocalDateTime.now(zone).atZone(zone).toOffsetDateTime().toString();
    }

    // ------------------------------------------------------------------------------------------
    // JSON helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject data(JsonElement e) {
        return obj("data", e);
    }

    private static JsonObject result(JsonElement e) {
        return obj("result", e);
    }

    private static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) a.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString()));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject parseObject(String s, String name) {
        try {
            // size and quantity maps: the app keys them ALL/FRONT/REAR, kept here as all/front/rear
            JsonObject o = new JsonObject();
            JsonParser.parseString(s).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey().toLowerCase(), e.getValue()));
            return o;
        } catch (RuntimeException e) {
            throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", name + " must be a JSON object");
        }
    }

    // ------------------------------------------------------------------------------------------
    // the paths

    private JsonObject estimation(Req r) {
        JsonObject u = r.user();
        JsonObject est = estimations.get(r.vars.get("estid"));
        JsonObject req = est == null ? null : estimationRequests.get(str(est, "reqid"));
        if (req == null || !str(u, "legacyUserkey").equals(str(req, "userkey"))) throw notFound("estimation");
        return est;
    }

    private void defineRoutes() {
        defineStartAndHome();
        defineAuth();
        defineMyCar();
        defineNotificationsAndCoupons();
        defineEstimationAndReviews();
        defineTire();
    }

    private void defineStartAndHome() {
        on("GET", "v2/appInit", r -> {
            if (announcement == null) return seed.get("appInit");
            JsonObject init = seed.getAsJsonObject("appInit").deepCopy();
            init.add("announcement", announcement);
            return init;
        });
        on("GET", "v2/workinghours", r -> seed.getAsJsonObject("appInit").get("working_hours"));
        on("GET", "v2/code/category/{category}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list(seed.get("codes"))) {
                if (r.vars.get("category").equals(str(c, "category_code"))) out.add(c);
            }
            return arr(out);
        });
        on("GET", "announcement/service/userapp/device/and/appver/{appVersion}", r -> {
            String version = r.vars.get("appVersion");
            for (JsonObject a : list(seed.get("announcements"))) {
                if ("Y".equals(str(a, "activatedyn")) && compareVersions(str(a, "minver"), version) <= 0
                        && compareVersions(version, str(a, "maxver")) <= 0) return a;
            }
            return null;
        });
        JsonObject home = seed.getAsJsonObject("home");
        on("GET", "home/top-contents/live", r -> {
            String t = LocalDateTime.now(zone).toString();
            for (JsonObject c : list(home.get("topContents"))) {
                if (bool(c, "active") && str(c, "displayStart").compareTo(t) <= 0 && t.compareTo(str(c, "displayEnd")) <= 0) return data(c);
            }
            throw notFound("live top content");
        });
        on("GET", "banners/banner-type/service-category", r -> data(home.get("serviceCategories")));
        on("GET", "banners/garage_category", r -> data(home.get("garageCategory")));
        on("GET", "home/event-banners", r -> data(home.get("eventBanners")));
        on("GET", "banners/{path}", r -> {
            List<JsonObject> items = new ArrayList<>();
            String type = r.query.get("bannerType");
            JsonObject banners = seed.getAsJsonObject("banners");
            for (JsonObject b : list(banners.get(r.vars.get("path")))) {
                if (type == null || type.equals(str(b, "bannerType"))) items.add(pick(b, "url", "imageUrl"));
            }
            return data(obj("bannerItems", arr(items)));
        });
        on("GET", "v1/common/geo/reverse-geocoding", r -> {
            JsonObject region = nearestRegion(r);
            return data(obj("legalAddress", obj("code", str(region, "code"), "name", str(region, "name"),
                    "shortName", str(region, "shortName"), "depth", region.get("depth"), "nodes", region.get("nodes"))));
        });
        on("GET", "kakao/local/coordinate-to-region", r -> data(addressInfo(nearestRegion(r))));
        on("GET", "kakao/local/address-to-coordinate", r -> {
            String keyword = r.required("keyword");
            for (JsonObject region : list(seed.get("regions"))) {
                String name = str(region, "name");
                if (name.contains(keyword) || keyword.contains(name) || keyword.contains(str(region, "road"))) return data(addressInfo(region));
            }
            throw notFound("address " + keyword);
        });
        on("GET", "v2/files/{fileid}", r -> {
            byte[] bytes = fileBytes.get(r.vars.get("fileid"));
            if (bytes == null) throw notFound("file");
            return new Raw(bytes, fileTypes.get(r.vars.get("fileid")));
        });
    }

    private static int compareVersions(String a, String b) {
        if (a == null || b == null) return 0;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String xi = i < x.length ? x[i].replaceAll("\\D", "") : "", yi = i < y.length ? y[i].replaceAll("\\D", "") : "";
            int p = xi.isEmpty() ? 0 : Integer.parseInt(xi), q = yi.isEmpty() ? 0 : Integer.parseInt(yi);
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject nearestRegion(Req r) {
        return nearestRegion(r.required("latitude"), r.required("longitude"));
    }

    private JsonObject nearestRegion(String latitude, String longitude) {
        double lat, lng;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400", "위치 정보가 올바르지 않습니다.", "latitude/longitude");
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject region : list(seed.get("regions"))) {
            double km = distanceKm(lat, lng, region.get("latitude").getAsDouble(), region.get("longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = region;
            }
        }
        if (best == null || bestKm > 50) throw notFound("region near " + lat + "," + lng);
        return best;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject addressInfo(JsonObject region) {
        List<JsonObject> nodes = list(region.get("nodes"));
        JsonArray regions = new JsonArray();
        nodes.forEach(n -> regions.add(str(n, "shortName")));
        regions.add(str(region, "shortName"));
        String name = str(region, "name");
        return obj("addressName", name, "latitude", region.get("latitude"), "longitude", region.get("longitude"),
                "regionCode", str(region, "code"), "regions", regions, "zipCode", str(region, "zipCode"),
                "address", obj("addressName", name, "latitude", region.get("latitude"), "longitude", region.get("longitude"),
                        "regionBCode", str(region, "code"), "regionHCode", str(region, "code"),
                        "regionHName", str(region, "shortName"), "regionName1", regions.get(0).getAsString(),
                        "regionName2", regions.size() > 1 ? regions.get(1).getAsString() : "", "regionName3", str(region, "shortName"),
                        "mainAddressNo", "", "subAddressNo", "", "mountainYn", "N"),
                "roadAddress", obj("addressName", name + " " + str(region, "road"), "roadName", str(region, "road"),
                        "regionName1", regions.get(0).getAsString(), "regionName2", regions.size() > 1 ? regions.get(1).getAsString() : "",
                        "regionName3", str(region, "shortName"), "zipCode", str(region, "zipCode"), "undergroundYn", "N",
                        "buildingName", null, "mainBuildingNo", null, "subBuildingNo", null));
    }

    // ---- auth, terms, user settings, push

    private void defineAuth() {
        on("POST", "v1/common/auth/token", r -> {
            String id = identities.get(identity(r.required("oauthProvider"), r.required("accessToken")));
            if (id == null) throw new ApiError(404, "404", "가입되지 않은 회원입니다.", "USER_NOT_FOUND");
            return data(issueToken(users.get(id)));
        });
        on("POST", "v1/common/auth/sign-up", r -> {
            String provider = r.required("oauthProvider");
            String identity = identity(provider, r.required("accessToken"));
            JsonObject profile = socialProfiles.getOrDefault(identity, new JsonObject());
            String existing = identities.get(identity);
            if (existing != null) {
                JsonObject u = users.get(existing);
                throw new ApiError(409, "409", "이미 가입된 계정입니다.", "USER_ALREADY_EXISTS",
                        obj("email", str(u, "email"), "provider", str(u, "provider")));
            }
            Map<String, Boolean> consents = readConsents(r.json.isJsonObject() ? r.json.getAsJsonObject().get("consents") : null);
            for (JsonObject term : list(seed.get("terms"))) {
                if (bool(term, "isRequired") && !Boolean.TRUE.equals(consents.get(str(term, "id")))) {
                    throw new ApiError(400, "400", "필수 약관에 동의해 주세요.", "required term " + str(term, "id") + " not consented");
                }
            }
            JsonObject u = newUser(provider.toUpperCase(), identity, profile);
            consents.forEach((termId, agreed) -> u.getAsJsonObject("consents").addProperty(termId, agreed));
            return data(issueToken(u));
        });
        on("POST", "v1/common/auth/logout", r -> {
            JsonObject u = r.user();
            tokens.remove(r.token);
            return data(obj("id", str(u, "id")));
        });
        on("GET", "v1/customer/users/me", r -> data(me(r.user())));
        on("PATCH", "v1/customer/users/me", r -> {
            JsonObject u = r.user();
            String nickname = r.param("nickname");
            if (nickname != null) {
                for (JsonObject other : users.values()) {
                    if (other != u && nickname.equals(str(other, "nickname"))) {
                        throw new ApiError(409, "409", "이미 사용 중인 닉네임입니다.", "NICKNAME_DUPLICATED");
                    }
                }
            }
            for (String k : new String[]{"name", "nickname", "phoneNumber", "profileImageFileId", "email"}) {
                if (r.param(k) != null) u.addProperty(k, r.param(k));
            }
            return data(me(u));
        });
        on("DELETE", "v1/common/user/me", r -> {
            JsonObject u = r.user();
            String id = str(u, "id");
            users.remove(id);
            tokens.values().removeIf(id::equals);
            identities.values().removeIf(id::equals);
            pushTokens.values().removeIf(p -> id.equals(str(p, "userId")));
            return data(obj("id", id));
        });
        on("GET", "v1/common/term/latest", r -> data(arr(terms(r, null))));
        on("GET", "v1/common/user/me/consent/latest", r -> data(arr(terms(r, r.user()))));
        on("PUT", "v1/common/user/me/consent", r -> {
            JsonObject u = r.user();
            Map<String, Boolean> consents = readConsents(r.json);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Boolean> c : consents.entrySet()) {
                JsonObject term = term(c.getKey());
                u.getAsJsonObject("consents").addProperty(c.getKey(), c.getValue());
                out.add(obj("termId", c.getKey(), "termType", str(term, "type"), "termName", str(term, "typeName"),
                        "isConsented", c.getValue(), "isMarketing", bool(term, "isMarketing")));
            }
            return data(arr(out));
        });
        on("PUT", "v2/userTerm/marketingConsentModal", r -> {
            JsonObject u = r.user();
            boolean agreed = Boolean.parseBoolean(r.required("isAgreed"));
            for (JsonObject term : list(seed.get("terms"))) {
                if (bool(term, "isMarketing")) u.getAsJsonObject("consents").addProperty(str(term, "id"), agreed);
            }
            return result(obj("isAgreed", agreed, "moddttm", now()));
        });
        on("GET", "v1/common/user/me/notification-setting", r -> data(notificationSettings(r.user())));
        on("PATCH", "v1/common/user/me/notification-setting", r -> {
            JsonObject u = r.user();
            JsonObject settings = u.getAsJsonObject("notificationSettings");
            if (!r.json.isJsonArray()) throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "a list is expected");
            for (JsonObject s : list(r.json)) {
                String type = str(s, "type");
                if (type == null || !settings.has(type)) throw new ApiError(400, "400", "알 수 없는 알림 유형입니다.", "type " + type);
                settings.getAsJsonObject(type).addProperty("isEnabled", bool(s, "isEnabled"));
                settings.getAsJsonObject(type).addProperty("updatedAt", isoNow());
            }
            return data(notificationSettings(u));
        });
        on("POST", "v1/common/push/push-tokens/register", r -> {
            JsonObject u = r.user();
            String deviceKey = r.required("deviceKey");
            JsonObject p = obj("id", nextId(), "serviceCode", r.param("serviceCode") == null ? "USER_APP" : r.param("serviceCode"),
                    "userId", str(u, "id"), "platform", r.param("platform") == null ? "ANDROID" : r.param("platform"),
                    "deviceKey", deviceKey, "providerToken", r.param("providerToken"), "platformToken", r.required("platformToken"));
            pushTokens.put(deviceKey, p);
            return data(p);
        });
        on("POST", "v1/common/push/push-tokens/deregister", r -> {
            JsonObject p = pushTokens.get(r.required("deviceKey"));
            if (p == null || !r.required("platformToken").equals(str(p, "platformToken"))) throw notFound("push token");
            pushTokens.remove(str(p, "deviceKey"));
            return data(p.get("id"));
        });
        on("POST", "auth/user/session", r -> {
            JsonObject u = r.user();
            String session = "gs-" + UUID.randomUUID();
            tokens.put(session, str(u, "id"));
            return obj("authUserKey", str(u, "legacyUserkey"), "created", now(), "updated", now(), "accessToken", r.token, "token", session);
        });
    }

    private JsonObject newUser(String provider, String identity, JsonObject profile) {
        String n = nextId();
        JsonObject u = obj("id", "U" + n, "legacyUserkey", "uk" + n, "provider", provider,
                "name", profile.has("name") ? str(profile, "name") : "회원" + n,
                "nickname", "회원" + n, "email", str(profile, "email"), "phoneNumber", null, "profileImageFileId", null,
                "createdAt", isoNow(), "consents", new JsonObject(), "cars", new JsonArray(), "coupons", new JsonArray(),
                "notifications", new JsonArray(), "locations", new JsonArray(), "myTire", null,
                "tireExchange", obj("isShowTireChangeModal", true, "tireRecentChangeDate", null));
        JsonObject settings = new JsonObject();
        for (JsonElement type : seed.getAsJsonArray("notificationSettingTypes")) {
            settings.add(type.getAsString(), obj("id", nextId(), "createdAt", isoNow(), "updatedAt", isoNow(),
                    "userId", "U" + n, "type", type.getAsString(), "isEnabled", true));
        }
        u.add("notificationSettings", settings);
        users.put(str(u, "id"), u);
        identities.put(identity, str(u, "id"));
        JsonObject welcome = seed.getAsJsonObject("welcome");
        for (JsonObject c : list(welcome.get("coupons"))) {
            LocalDateTime start = LocalDateTime.now(zone);
            String f = "yyyy-MM-dd HH:mm:ss";
            JsonObject coupon = c.deepCopy();
            String end = start.plusDays(c.get("validDays").getAsInt()).format(DateTimeFormatter.ofPattern(f));
            coupon.add("issueInfo", obj("id", nextId(), "couponId", str(c, "id"), "userkey", str(u, "legacyUserkey"),
                    "identifier", UUID.randomUUID().toString(), "title", str(c, "title"), "maxCntUsage", "1", "source", "signup",
                    "statuscode", "issued", "deleted", "0", "startUseDttm", now(), "endUseDttm", end, "startExecDttm", now(),
                    "endExecDttm", end, "regdttm", now(), "moddttm", null, "readdttm", null));
            u.getAsJsonArray("coupons").add(coupon);
        }
        for (JsonObject m : list(welcome.get("notifications"))) notify(u, str(m, "code"), str(m, "msg"), str(m, "url"));
        return u;
    }

    private void notify(JsonObject u, String code, String msg, String url) {
        String id = nextId();
        JsonObject notimsg = obj("notimsgid", id, "category", "notification", "category_code", "12", "code", code,
                "msg", msg, "desc", msg, "type", "user", "icon", null, "ttl", null, "deleted", "0", "regdttm", now());
        u.getAsJsonArray("notifications").add(obj("notiid", id, "ownerid", str(u, "legacyUserkey"), "notimsgid", id,
                "notimsg", notimsg, "url", url, "readyn", "N", "readtype", null, "readdttm", null, "regdttm", now(),
                "moddttm", null, "deleted", "0", "reqid", null, "gid", null, "r_id", null, "promotion_url", url,
                "channelUrl", null, "channelIoChatId", null));
    }

    private JsonObject issueToken(JsonObject u) {
        String token = "at-" + UUID.randomUUID();
        tokens.put(token, str(u, "id"));
        return obj("accessToken", token, "tokenType", "Bearer",
                "accessTokenExpiresAt", java.time.Instant.now().plus(Duration.ofDays(30)).truncatedTo(java.time.temporal.ChronoUnit.MILLIS).atOffset(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                "userId", str(u, "id"), "provider", str(u, "provider"));
    }

    private static JsonObject me(JsonObject u) {
        JsonObject me = pick(u, "id", "name", "nickname", "profileImageFileId", "email", "phoneNumber", "legacyUserkey");
        JsonArray roles = new JsonArray();
        roles.add(obj("roleType", "CUSTOMER", "value", "USER"));
        me.add("roles", roles);
        return me;
    }

    private Map<String, Boolean> readConsents(JsonElement consents) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        for (JsonObject c : list(consents)) {
            String termId = str(c, "termId");
            term(termId);
            out.put(termId, bool(c, "isConsented"));
        }
        return out;
    }

    private JsonObject term(String id) {
        for (JsonObject t : list(seed.get("terms"))) if (t.get("id").getAsString().equals(id)) return t;
        throw new ApiError(400, "400", "알 수 없는 약관입니다.", "term " + id);
    }

    /** The latest terms of a subject; for a user, only those the user has not agreed to. */
    private List<JsonObject> terms(Req r, JsonObject user) {
        String subject = r.query.get("subjectType");
        boolean optional = Boolean.parseBoolean(r.query.get("includeOptional"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(seed.get("terms"))) {
            if (subject != null && !subject.equals(t.getAsJsonObject("subject").get("type").getAsString())) continue;
            if (!optional && !bool(t, "isRequired")) continue;
            if (user != null && bool(user.getAsJsonObject("consents"), str(t, "id"))) continue;
            out.add(t);
        }
        return out;
    }

    private static JsonArray notificationSettings(JsonObject u) {
        JsonArray a = new JsonArray();
        u.getAsJsonObject("notificationSettings").entrySet().forEach(e -> a.add(e.getValue()));
        return a;
    }

    // ---- my car

    private void defineMyCar() {
        // The representative car comes first, as the app takes the list's first car as the one shown.
        Handler carList = r -> {
            List<JsonObject> cars = new ArrayList<>(carsOf(r.user()));
            cars.sort(Comparator.comparing(c -> !bool(c, "represent")));
            return result(obj("mycarList", arr(cars)));
        };
        on("GET", "myCar/list", carList);
        on("GET", "v2/myCar/list", carList);
        on("PUT", "v2/userCar", r -> {
            JsonObject u = r.user();
            String carId = r.required("userCarId");
            JsonObject chosen = null;
            for (JsonObject c : list(u.get("cars"))) if (carId.equals(str(c, "carId")) || carId.equals(str(c, "carIdLegacy"))) chosen = c;
            if (chosen == null) throw notFound("car " + carId);
            for (JsonObject c : list(u.get("cars"))) c.addProperty("represent", c == chosen);
            return result(obj("userCarId", str(chosen, "carId"), "platenum", str(chosen, "plateNum")));
        });
        on("GET", "myCar/carInfo", r -> {
            JsonObject reg = registered(r.required("plateNum"));
            String owner = r.param("ownerName");
            if (reg == null || (owner != null && !owner.isEmpty() && !owner.equals(str(reg, "ownerName")))) {
                throw new ApiError(404, "404", "차량 정보를 찾을 수 없습니다. 차량번호와 소유자를 확인해 주세요.", "no registered car");
            }
            JsonObject[] g = grade(reg.get("gradeId").getAsInt());
            return result(obj("category", str(g[0], "brandName") + " " + str(g[1], "modelName") + " " + str(g[2], "submodelName") + " " + str(g[3], "gradeName"),
                    "categoryId", str(g[3], "gradeId"), "optionKeys", new JsonArray(), "vin", str(reg, "vin"),
                    "birthInfo", str(reg, "birthInfo"), "genderString", str(reg, "genderString"),
                    "carRegDate", str(reg, "carRegDate"), "yearType", str(reg, "yearType")));
        });
        on("POST", "myCar", r -> {
            JsonObject u = r.user();
            String plate = r.param("plateNum");
            JsonObject info = r.params.has("carInfo") && r.params.get("carInfo").isJsonObject() ? r.params.getAsJsonObject("carInfo") : new JsonObject();
            String gradeId = str(info, "categoryId");
            String year = str(info, "yearType");
            JsonObject reg = plate == null ? null : registered(plate);
            if (gradeId == null && reg != null) gradeId = str(reg, "gradeId");
            if (year == null && reg != null) year = str(reg, "yearType");
            // a plate the car registry does not know, sent without car details, can't be registered by plate (-4000)
            if (gradeId == null && (!r.params.has("carInfo") || r.params.get("carInfo").isJsonNull())) throw new ApiError(400, "-4000", "차량 정보 등록에 실패했습니다.", "no car details for " + plate, new JsonPrimitive(plate));
            if (gradeId == null) throw new ApiError(400, "400", "차량 정보를 선택해 주세요.", "carInfo.categoryId is required");
            JsonObject[] g;
            try {
                g = grade(Integer.parseInt(gradeId));
            } catch (NumberFormatException e) {
                throw notFound("grade " + gradeId);
            }
            JsonArray cars = u.getAsJsonArray("cars");
            for (JsonObject c : list(cars)) {
                if (plate != null && plate.equals(str(c, "plateNum"))) {
                    if (!bool(r.params, "shouldReplace")) {
                        throw new ApiError(409, "409", "이미 등록된 차량입니다.", "car " + plate + " exists", obj("carId", str(c, "carId")));
                    }
                    cars.remove(c);
                }
            }
            String id = nextId();
            JsonObject car = obj("carId", Integer.parseInt(id), "carIdLegacy", Integer.parseInt(id) + 500000, "represent", true,
                    "migrationRequired", false, "brandName", str(g[0], "brandName"), "modelName", str(g[1], "modelName"),
                    "submodelName", str(g[2], "submodelName"), "gradeName", str(g[3], "gradeName"), "plateNum", plate,
                    "imageUrl", str(g[2], "imageUrl"), "yearType", year, "isDomestic", bool(g[0], "domestic"),
                    "isCompleteCarInfo", true, "submodelId", g[2].get("submodelId"), "tireSize", g[2].get("tireSize"),
                    "registrationType", plate != null && reg != null ? "AUTO" : "MANUAL");
            for (JsonObject c : list(cars)) c.addProperty("represent", false);
            cars.add(car);
            return result(obj("carId", str(car, "carId"), "carIdLegacy", str(car, "carIdLegacy"),
                    "registrationType", str(car, "registrationType"), "manualUrl", null, "plateNum", plate,
                    "brandName", str(car, "brandName"), "modelName", str(car, "modelName"), "submodelName", str(car, "submodelName"),
                    "gradeName", str(car, "gradeName"), "yearType", year, "isDomestic", bool(car, "isDomestic")));
        });
        on("GET", "myCar/carInfo/brands", r -> {
            JsonArray domestic = new JsonArray(), foreign = new JsonArray();
            for (JsonObject b : list(seed.get("carCatalogue"))) {
                (bool(b, "domestic") ? domestic : foreign).add(pick(b, "brandId", "brandName", "brandImageUrl"));
            }
            return result(obj("domestic", domestic, "foreign", foreign));
        });
        on("GET", "myCar/carInfo/years", r -> {
            JsonObject brand = byId(list(seed.get("carCatalogue")), "brandId", r.required("brandId"));
            List<String> years = new ArrayList<>();
            for (JsonObject m : list(brand.get("models")))
                for (JsonObject s : list(m.get("submodels")))
                    for (JsonElement y : s.getAsJsonArray("years")) if (!years.contains(y.getAsString())) years.add(y.getAsString());
            years.sort(Comparator.reverseOrder());
            JsonArray a = new JsonArray();
            years.forEach(a::add);
            return result(obj("years", a));
        });
        on("GET", "myCar/carInfo/models", r -> {
            JsonObject brand = byId(list(seed.get("carCatalogue")), "brandId", r.required("brandId"));
            String year = r.required("year");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list(brand.get("models"))) {
                for (JsonObject s : list(m.get("submodels"))) {
                    if (s.getAsJsonArray("years").contains(new JsonPrimitive(year))) {
                        out.add(pick(m, "modelId", "modelName"));
                        break;
                    }
                }
            }
            return result(obj("models", arr(out)));
        });
        on("GET", "myCar/carInfo/submodels", r -> {
            String year = r.required("year"), modelId = r.required("modelId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list(seed.get("carCatalogue")))
                for (JsonObject m : list(b.get("models")))
                    if (modelId.equals(str(m, "modelId")))
                        for (JsonObject s : list(m.get("submodels")))
                            if (s.getAsJsonArray("years").contains(new JsonPrimitive(year))) out.add(pick(s, "submodelId", "submodelName"));
            return result(obj("submodels", arr(out)));
        });
        on("GET", "myCar/carInfo/grades", r -> {
            String submodelId = r.required("submodelId");
            for (JsonObject b : list(seed.get("carCatalogue")))
                for (JsonObject m : list(b.get("models")))
                    for (JsonObject s : list(m.get("submodels")))
                        if (submodelId.equals(str(s, "submodelId"))) return result(obj("grades", s.get("grades")));
            throw notFound("submodel " + submodelId);
        });
    }

    /** The techshop order of the path's oid, when it belongs to mtUserKey (and the caller is signed in). */
    private JsonObject techshopOrder(Req r, String mtUserKey) {
        r.user();
        JsonObject order = techshopOrders.get(r.vars.get("oid"));
        if (order == null || !mtUserKey.equals(str(order, "mt_user_key"))) throw notFound("techshop order");
        return order;
    }

    private static List<JsonObject> carsOf(JsonObject u) {
        return list(u.get("cars"));
    }

    private static JsonObject representCar(JsonObject u) {
        for (JsonObject c : carsOf(u)) if (bool(c, "represent")) return c;
        return null;
    }

    private JsonObject registered(String plate) {
        for (JsonObject reg : list(seed.get("carRegistry"))) if (plate.replace(" ", "").equals(str(reg, "plateNum"))) return reg;
        return null;
    }

    /** brand, model, submodel, grade of a grade id. */
    private JsonObject[] grade(int gradeId) {
        for (JsonObject b : list(seed.get("carCatalogue")))
            for (JsonObject m : list(b.get("models")))
                for (JsonObject s : list(m.get("submodels")))
                    for (JsonObject g : list(s.get("grades")))
                        if (g.get("gradeId").getAsInt() == gradeId) return new JsonObject[]{b, m, s, g};
        throw notFound("grade " + gradeId);
    }

    private static JsonObject byId(List<JsonObject> items, String key, String id) {
        for (JsonObject o : items) if (id.equals(str(o, key))) return o;
        throw notFound(key + " " + id);
    }

    // ---- notifications, codes, coupons

    private void defineNotificationsAndCoupons() {
        on("GET", "v2/notification/type/user/ownerid/{ownerid}/page/{page}", r -> {
            JsonObject u = r.user();
            if (!r.vars.get("ownerid").equals(str(u, "legacyUserkey"))) {
                throw new ApiError(403, "403", "권한이 없습니다.", "ownerid is not the signed-in user");
            }
            List<JsonObject> all = list(u.get("notifications"));
            Collections.reverse(all);
            int page = Math.max(1, Integer.parseInt(r.vars.get("page")));
            int size = 20, from = (page - 1) * size;
            return arr(from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size)));
        });
        on("PUT", "v2/notification/{notiid}", r -> {
            JsonObject u = r.user();
            for (JsonObject n : list(u.get("notifications"))) {
                if (r.vars.get("notiid").equals(str(n, "notiid"))) {
                    n.addProperty("readyn", "Y");
                    n.addProperty("readtype", r.param("updatetype"));
                    n.addProperty("readdttm", now());
                    return n;
                }
            }
            throw notFound("notification");
        });
        Handler coupons = r -> {
            if (!"couponList".equals(r.query.get("action"))) throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "action");
            JsonObject u = r.user();
            String svcTypeId = r.query.get("svcTypeId");
            String t = now();
            List<JsonObject> usable = new ArrayList<>(), expired = new ArrayList<>(), unavailable = new ArrayList<>();
            for (JsonObject c : list(u.get("coupons"))) {
                JsonObject shown = pick(c, "id", "title", "discountType", "discountValue", "triggerMinPay", "maxDiscount", "issueInfo");
                if ("used".equals(str(c.getAsJsonObject("issueInfo"), "statuscode"))) continue;
                if (str(c.getAsJsonObject("issueInfo"), "endUseDttm").compareTo(t) < 0) expired.add(shown);
                else if (svcTypeId != null && !c.getAsJsonArray("svcTypeIds").contains(new JsonPrimitive(svcTypeId))) {
                    unavailable.add(obj("coupon", shown, "errorMessage", "이 서비스에는 사용할 수 없는 쿠폰입니다."));
                } else usable.add(shown);
            }
            return result(obj("usable", obj("count", usable.size(), "data", arr(usable)),
                    "expired", obj("count", expired.size(), "data", arr(expired)),
                    "unavailable", obj("count", unavailable.size(), "data", arr(unavailable))));
        };
        on("GET", "Coupon", coupons);
        on("GET", "v2/Coupon", coupons);
    }

    // ---- files, estimation requests, reviews, connected shops

    private void defineEstimationAndReviews() {
        on("POST", "v2/fileObject", r -> {
            if (r.files.isEmpty()) throw new ApiError(400, "400", "파일이 없습니다.", "no file part");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String id = nextId();
            String name = r.fileNames.get(f.getKey()).toLowerCase();
            fileBytes.put(id, f.getValue());
            fileTypes.put(id, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
            int[] size = imageSize(f.getValue());
            String url = "https://" + host + "/v2/files/" + id;
            return obj("fileid", id, "url", url, "imgURL", url, "thumb_w222", url, "thumb_w456", url, "thumb_w771", url,
                    "width", String.valueOf(size[0]), "height", String.valueOf(size[1]), "desc", r.param("desc"));
        });
        on("POST", "v2/estimationReq", r -> {
            JsonObject u = r.user();
            JsonObject car = representCar(u);
            String carId = r.param("userCarId");
            if (carId != null) {
                car = null;
                for (JsonObject c : carsOf(u)) if (carId.equals(str(c, "carIdLegacy")) || carId.equals(str(c, "carId"))) car = c;
            }
            if (car == null) throw new ApiError(400, "400", "내 차를 먼저 등록해 주세요.", "no car " + carId);
            String promotion = r.param("promotioncode");
            if (promotion != null && !promotion.isEmpty() && !promotionValid(promotion)) {
                throw new ApiError(400, "400", "유효하지 않은 프로모션 코드입니다.", "promotioncode " + promotion);
            }
            JsonArray files = new JsonArray();
            JsonElement ids = r.params.get("fileid");
            List<String> fileIds = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> fileIds.add(e.getAsString()));
            else if (r.param("fileid") != null) fileIds.addAll(List.of(r.param("fileid").replaceAll("[\\[\\]\" ]", "").split(",")));
            for (String f : fileIds) {
                if (f.isEmpty()) continue;
                if (!fileBytes.containsKey(f)) throw notFound("file " + f);
                String url = "https://" + host + "/v2/files/" + f;
                files.add(obj("fileid", f, "url", url, "imgURL", url, "thumb_w222", url));
            }
            if (files.size() == 0) throw new ApiError(400, "400", "사진을 첨부해 주세요.", "no fileid");
            List<JsonObject> locations = new ArrayList<>();
            String locationIds = r.param("user_location_ids");
            if (locationIds != null) {
                for (String id : locationIds.replaceAll("[\\[\\]\" ]", "").split(",")) {
                    for (JsonObject l : list(u.get("locations"))) if (id.equals(str(l, "user_location_id"))) locations.add(l);
                }
            }
            String id = nextId();
            JsonObject req = obj("reqid", id, "userkey", str(u, "legacyUserkey"), "regdttm", now(), "moddttm", now(),
                    "statuscode", "100", "maxstatuscode", "100", "deleted", "0",
                    "platenum", str(car, "plateNum"), "carbrandname", str(car, "brandName"), "userCarId", str(car, "carIdLegacy"),
                    "phonenumber", r.param("phonenumber"), "insurance", r.param("insurance"), "promotioncode", promotion,
                    "etcdesc", r.param("etcdesc"), "pickupyn", r.param("pickupyn"), "rentcaryn", r.param("rentcaryn"),
                    "cashyn", r.param("cashyn"), "shopid", r.param("shopid"), "files", files, "locations", arr(locations));
            estimationRequests.put(id, req);
            return req;
        });
        on("GET", "v2/promotioncode/{promotioncode}", r -> obj("promotioncode", r.vars.get("promotioncode"),
                "status", promotionValid(r.vars.get("promotioncode")) ? "valid" : "invalid"));
        on("PUT", "v2/estimationReq", r -> {
            r.user();
            if (!"suggest_area".equals(r.required("action"))) throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "action");
            int shops = list(seed.get("repairShops")).size();
            return result(obj("suggests", new JsonArray(), "original", obj("cnt_shop_assigns", shops,
                    "max_cnt_shop_assigns", shops, "max_shop_cnt_suggest_activate", 0, "max_suggest_shop_cnt", 0)));
        });
        on("GET", "v2/auth/userinfo/me", r -> {
            JsonObject u = r.user();
            JsonObject consents = u.getAsJsonObject("consents");
            JsonObject terms = new JsonObject();
            for (JsonObject t : list(seed.get("terms"))) {
                terms.addProperty(str(t, "type").toLowerCase(), bool(consents, str(t, "id")) ? "Y" : "N");
            }
            return result(obj("authuserid", str(u, "id"), "authuserkey", str(u, "legacyUserkey"), "regdttm", str(u, "createdAt"),
                    "moddttm", str(u, "createdAt"), "deleted", "0", "service", str(u, "provider").toLowerCase(), "lastlogin", now(),
                    "mobilenum", str(u, "phoneNumber"), "hashed_mobilenum", null, "email", str(u, "email"), "name", str(u, "name"),
                    "nickname", str(u, "nickname"), "profile_imgurl", null, "just_created_yn", "N",
                    "confirm_info_yn", str(u, "phoneNumber") == null ? "N" : "Y", "detail", new JsonObject(), "meta", new JsonObject(),
                    "term_info", obj("terms_of_service", str(terms, "service"), "privacy_consent", str(terms, "privacy"),
                            "location", str(terms, "location"), "offer_to_3rd_party", "N", "optional_privacy_consent", "N",
                            "marketing_consent", str(terms, "marketing"))));
        });
        on("GET", "v2/userLocation", r -> {
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject l : list(r.user().get("locations"))) if ("0".equals(str(l, "deleted"))) live.add(l);
            return result(arr(live));
        });
        on("POST", "v2/userLocation", r -> {
            JsonObject u = r.user();
            JsonObject region = nearestRegion(r.required("lat"), r.required("long"));
            JsonObject l = obj("user_location_id", nextId(), "user_key", str(u, "legacyUserkey"), "address_id", str(region, "addressId"),
                    "use_count", "0", "representation", str(region, "name"), "deleted", "0", "regdttm", now(), "moddttm", now(),
                    "point_x", r.required("long"), "point_y", r.required("lat"), "svc_type", r.param("svc_type"));
            u.getAsJsonArray("locations").add(l);
            return result(l);
        });
        on("PUT", "v2/userLocation/{userLocationId}", r -> {
            JsonObject u = r.user();
            for (JsonObject l : list(u.get("locations"))) {
                if (!r.vars.get("userLocationId").equals(str(l, "user_location_id")) || !"0".equals(str(l, "deleted"))) continue;
                if ("delete".equals(r.param("action"))) l.addProperty("deleted", "1");
                else for (String k : new String[]{"address_id", "point_x", "point_y", "representation"}) if (r.param(k) != null) l.addProperty(k, r.param(k));
                l.addProperty("moddttm", now());
                return result(l);
            }
            throw notFound("location");
        });
        on("GET", "v2/reverseGeocode", r -> {
            r.user();
            double lat = Double.parseDouble(r.required("lat")), lng = Double.parseDouble(r.required("long"));
            JsonObject region = nearestRegion(r.required("lat"), r.required("long"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : list(seed.get("repairShops"))) {
                if (distanceKm(lat, lng, shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble()) <= 10) shops.add(shop);
            }
            boolean service = !shops.isEmpty();
            return result(obj("address_id", str(region, "addressId"), "reverse_geocoded_address", str(region, "name"), "nearest_shops", arr(shops),
                    "message", service ? null : obj("title", "서비스 지역이 아닙니다.", "detail", "가까운 정비소가 없습니다."),
                    "isServiceRegion", service));
        });
        on("GET", "v2/address", r -> {
            r.user();
            String keyword = r.required("keyword");
            boolean exact = "Y".equals(r.param("exactyn"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject region : list(seed.get("regions"))) {
                String name = str(region, "name"), road = name + " " + str(region, "road");
                if (exact ? name.equals(keyword) || road.equals(keyword) : name.contains(keyword) || road.contains(keyword)) {
                    found.add(obj("address_id", str(region, "addressId"), "text", name,
                            "location", obj("lat", region.get("latitude").getAsString(), "lon", region.get("longitude").getAsString())));
                }
            }
            return arr(found);
        });
        Handler estimationBox = r -> {
            JsonObject u = r.user();
            JsonObject req = estimationRequests.get(r.vars.get("reqid"));
            if (req == null || !str(u, "legacyUserkey").equals(str(req, "userkey"))) throw notFound("estimation request");
            List<JsonObject> quotes = new ArrayList<>();
            for (JsonObject est : estimations.values()) if (str(req, "reqid").equals(str(est, "reqid"))) quotes.add(est);
            if (r.vars.containsKey("lat")) {
                // with the member's coordinates each quote's shop carries its distance in km
                double lat = Double.parseDouble(r.vars.get("lat")), lng = Double.parseDouble(r.vars.get("lng"));
                quotes.replaceAll(est -> {
                    JsonObject located = est.deepCopy(), shop = located.getAsJsonObject("shop");
                    shop.addProperty("distance", String.format(Locale.ROOT, "%.1f",
                            distanceKm(lat, lng, shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble())));
                    return located;
                });
            }
            JsonArray points = arr(List.of(obj("text", "견적 요청"), obj("text", "견적 도착"), obj("text", "예약")));
            int current = quotes.isEmpty() ? 0 : quotes.stream().anyMatch(e -> "Y".equals(str(e, "reqbookingyn"))) ? 2 : 1;
            return result(obj("waitingEstimations", quotes.isEmpty() ? obj("text1", "정비소에서", "text2", "견적을", "text3", "작성하고", "text4", "있습니다.") : null,
                    "statusCard", obj("progressTitle", points.get(current).getAsJsonObject().get("text"), "progress", obj("allProgress", points, "current", current),
                            "valratecMessage", quotes.isEmpty() ? "견적을 기다리고 있습니다." : "견적이 도착했습니다."),
                    "insuranceCard", null, "reviewCard", null, "estimationReq", req, "estimations", arr(quotes)));
        };
        on("GET", "v2/estimationBox/{reqid}", estimationBox);
        on("GET", "v2/estimationBox/{reqid}/lat/{lat}/lng/{lng}", estimationBox);
        on("GET", "v2/estimation/{estid}", r -> estimation(r).deepCopy());
        on("PUT", "v2/estimation/{estid}", r -> {
            JsonObject est = estimation(r);
            String type = r.param("updatetype");
            if (type == null) {
                est.addProperty("readyn", "Y");
            } else if (type.equals("reqbooking") || type.equals("modifybookbyuser")) {
                est.addProperty("reqbookingyn", "Y");
                est.addProperty("bookmobile", r.required("bookmobile"));
                est.addProperty("bookdttm", r.required("bookdttm"));
                est.addProperty("pickuparea", r.param("pickuparea"));
            } else if (type.equals("cancelbookbyuser")) {
                est.addProperty("reqbookingyn", "N");
                est.add("bookdttm", JsonNull.INSTANCE);
            } else {
                throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "updatetype " + type);
            }
            est.addProperty("moddttm", now());
            return est.deepCopy();
        });
        on("POST", "v2/chatMessage", r -> {
            JsonObject u = r.user();
            String reqid = r.required("reqid");
            JsonObject req = estimationRequests.get(reqid);
            if (!"0".equals(reqid) && (req == null || !str(u, "legacyUserkey").equals(str(req, "userkey")))) throw notFound("estimation request");
            JsonObject msg = obj("estchatid", Integer.parseInt(nextId()), "estid", r.param("estid"), "reqid", reqid,
                    "msg_type", r.required("msg_type"), "msg", r.param("msg"), "washyn", r.param("washyn"), "techshopyn", r.param("techshopyn"),
                    "isoneself", true, "readbyshop", "N", "contactmsgyn", "N", "regdttm", now());
            chatMessages.add(msg);
            return msg;
        });
        on("PUT", "v2/paymentIntegrated/webview", r -> {
            JsonObject u = r.user();
            JsonObject req = estimationRequests.get(r.required("reqId"));
            if (req == null || !str(u, "legacyUserkey").equals(str(req, "userkey"))) throw notFound("estimation request");
            return result(obj("redirectUrl", "https://" + host + "/web/payment?svcTypeId=" + r.required("svcTypeId")
                    + "&reqId=" + str(req, "reqid") + "&platform=" + r.required("platform")));
        });
        on("GET", "v2/pushtoken/{user_identifier}", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : pushTokens.values()) if (str(u, "id").equals(str(p, "userId"))) mine.add(p);
            return result(arr(mine));
        });
        on("GET", "v2/estimationReq/{reqid}", r -> {
            JsonObject u = r.user();
            JsonObject req = estimationRequests.get(r.vars.get("reqid"));
            if (req == null || !str(u, "legacyUserkey").equals(str(req, "userkey"))) throw notFound("estimation request");
            return req;
        });
        on("GET", "v2/serviceArea", r -> {
            // the seed regions grouped by province (depth 1), each listing its districts (depth 2)
            // under their five-digit district code (the app reads area ids as int)
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject region : list(seed.get("regions"))) {
                JsonObject province = null, district = null;
                for (JsonObject n : list(region.get("nodes"))) {
                    if (n.get("depth").getAsInt() == 1) province = n;
                    if (n.get("depth").getAsInt() == 2) district = n;
                }
                if (province == null || district == null || !seen.add(str(district, "code"))) continue;
                JsonObject group = groups.get(str(province, "code"));
                if (group == null) {
                    group = obj("groupcode", str(province, "code"), "groupname", str(province, "name"), "list", new JsonArray());
                    groups.put(str(province, "code"), group);
                }
                group.getAsJsonArray("list").add(obj("areaid", str(district, "code").substring(0, 5), "areaname", str(district, "shortName")));
            }
            return arr(new ArrayList<>(groups.values()));
        });
        on("PUT", "v2/estimationMig/{code}", r -> {
            JsonObject u = r.user();
            for (JsonObject m : list(seed.get("estimationMigrations"))) {
                if (!r.vars.get("code").equals(str(m, "code"))) continue;
                if (m.has("loadedBy") && !str(u, "id").equals(str(m, "loadedBy"))) {
                    throw new ApiError(409, "409", "이미 사용된 불러오기 코드입니다.", "code " + r.vars.get("code") + " used");
                }
                m.addProperty("loadedBy", str(u, "id"));
                return obj("count", m.get("count").deepCopy());
            }
            throw new ApiError(404, "404", "불러오기 코드를 확인해 주세요.", "code " + r.vars.get("code") + " not found");
        });
        on("POST", "v2/shopReview", r -> {
            JsonObject u = r.user();
            String estid = r.required("estid");
            for (JsonObject s : shopReviews) {
                if (estid.equals(str(s, "estid")) && str(u, "id").equals(str(s, "userId"))) {
                    throw new ApiError(409, "409", "이미 리뷰를 작성하셨습니다.", "review exists");
                }
            }
            // ReviewShopActivity sends score 1 (good) / 0 (bad) and the pt_ ratings 20-100
            JsonObject review = obj("reviewid", nextId(), "estid", estid, "userId", str(u, "id"), "userkey", str(u, "legacyUserkey"),
                    "score", Integer.parseInt(r.required("score")), "pt_quality", Integer.parseInt(r.required("pt_quality")),
                    "pt_kindness", Integer.parseInt(r.required("pt_kindness")), "pt_est_accuracy", Integer.parseInt(r.required("pt_est_accuracy")),
                    "desc", r.param("desc"), "regdttm", now());
            shopReviews.add(review);
            return review;
        });
        on("GET", "v2/appSection/usage", r -> {
            JsonObject u = r.user();
            List<JsonObject> usages = new ArrayList<>();
            for (JsonObject res : tireReservations.values()) {
                if (!str(u, "id").equals(str(res, "userId"))) continue;
                JsonObject detail = usageDetail(res);
                JsonObject item = detail.getAsJsonObject("reservation").deepCopy();
                detail.getAsJsonObject("payment").entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
                for (String k : new String[]{"reservationId", "statusId", "status", "statusComment", "isShowReviewWriteBtn", "isShowReviewViewBtn"}) item.add(k, detail.get(k));
                item.addProperty("statusCode", str(res, "statusId"));
                item.addProperty("dttm", str(res, "createdAt"));
                item.addProperty("address", detail.get("location").isJsonObject() ? str(detail.getAsJsonObject("location"), "address") : null);
                usages.add(obj("service", "tire", "item", item));
            }
            for (JsonObject req : estimationRequests.values()) {
                if (!str(u, "legacyUserkey").equals(str(req, "userkey"))) continue;
                List<JsonObject> files = list(req.get("files"));
                usages.add(obj("service", "repair", "item", obj("reqid", str(req, "reqid"), "estid", null, "dttm", str(req, "moddttm"),
                        "regdttm", str(req, "regdttm"), "statuscode", str(req, "statuscode"),
                        "thumb_w222", files.isEmpty() ? null : str(files.get(0), "url"),
                        "original_image_url", files.isEmpty() ? null : str(files.get(0), "url"),
                        "hasUnreadYn", "N", "showWriteReviewYn", "N", "showReviewYn", "N", "shopname", null, "bookdttm", null)));
            }
            for (JsonObject o : techshopOrders.values()) {
                if (!("mt" + str(u, "legacyUserkey")).equals(str(o, "mt_user_key")) || "1".equals(str(o, "deleted"))) continue;
                // order_type 1: the app's own order detail screen opens the card
                JsonObject svc = o.getAsJsonObject("svc_type");
                String oid = str(o, "oid");
                usages.add(obj("service", "techshop", "item", obj("oid", oid, "dttm", str(o, "svc_date") + " " + str(o, "svc_time"),
                        "svc_date", str(o, "svc_date"), "svc_time", str(o, "svc_time"), "statuscode", str(o, "statuscode"),
                        "productName", str(svc, "title"), "packageDesc", str(svc, "desc"), "shopname", str(o.getAsJsonObject("shop"), "shopname"),
                        "showReviewButtonYn", "Y", "shopReviewedYn", techshopShopReviews.containsKey(oid) ? "Y" : "N",
                        "activeSvcTypeReviewYn", "Y", "svcTypeReviewedYn", techshopProductReviews.containsKey(oid) ? "Y" : "N",
                        "mt_user_key", str(o, "mt_user_key"), "order_type", "1")));
            }
            usages.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o.getAsJsonObject("item"), "dttm"))).reversed());
            boolean hasCar = representCar(u) != null;
            return result(obj("hasUserCar", hasCar ? arr(usages) : new JsonArray(), "noUserCar", hasCar ? new JsonArray() : arr(usages)));
        });
        on("GET", "v2/mt_user/{userkey}", r -> {
            JsonObject u = r.user();
            if (!r.vars.get("userkey").equals(str(u, "legacyUserkey"))) throw notFound("techshop user");
            return obj("mt_user_id", str(u, "id").substring(1), "mt_user_key", "mt" + str(u, "legacyUserkey"), "userkey", str(u, "legacyUserkey"),
                    "deleted", "0", "blocked", "0", "regdttm", str(u, "createdAt"), "moddttm", null, "agreeyn", "Y");
        });
        // techshop orders: the web shop places them (POST), the order detail screen reads, deletes
        // and cancels them; prices come from the techshop catalogue in seed.json
        on("POST", "v2/mt_order", r -> {
            JsonObject u = r.user();
            JsonObject shop = seed.getAsJsonObject("techshop");
            JsonObject svc = byId(list(shop.get("svcTypes")), "mt_svc_type_key", r.required("mt_svc_type_key"));
            JsonObject place = byId(list(shop.get("shops")), "shopid", r.required("shopid"));
            int total = Integer.parseInt(str(svc, "price"));
            List<JsonObject> options = new ArrayList<>();
            if (r.params.has("options")) for (JsonElement o : r.params.getAsJsonArray("options")) {
                JsonObject opt = byId(list(shop.get("options")), "svc_type", o.getAsString());
                total += Integer.parseInt(str(opt, "price"));
                options.add(opt);
            }
            JsonObject car = representCar(u);
            String oid = "MT" + nextId();
            JsonObject price = obj("price", String.valueOf(total), "discount", "0");
            JsonObject order = obj("oid", oid, "mt_user_key", "mt" + str(u, "legacyUserkey"), "statuscode", "100", "statusname", "예약완료",
                    "deleted", "0", "shopid", str(place, "shopid"), "shop", place, "svc_type", pick(svc, "svc_type", "title", "desc", "deleted"),
                    "svc_date", r.required("svc_date"), "svc_time", r.required("svc_time"), "options", arr(options),
                    "order_amount", String.valueOf(total), "price", price, "origin_price", price.deepCopy(),
                    "car", car == null ? null : obj("brand_name", str(car, "brandName"), "model_name", str(car, "modelName")),
                    "platenum", car == null ? null : str(car, "plateNum"), "delivery_type", null, "shipping", null, "coupon_title", null,
                    "payment", obj("method", "card", "method_name", "신용카드", "status", 1, "amount", String.valueOf(total), "paid_at", now()),
                    "moveShopDetailUrl", "https://" + host + "/web/techshop/shop/" + str(place, "shopid"),
                    "moveReservationChangeUrl", "https://" + host + "/web/techshop/order/" + oid + "/reservation",
                    "cart_list", arr(List.of(obj("mt_svc_type_key", str(svc, "mt_svc_type_key")))));
            techshopOrders.put(oid, order);
            return result(order);
        });
        on("GET", "v2/mt_order", r -> {
            JsonObject u = r.user();
            if (!r.required("userkey").equals(str(u, "legacyUserkey"))) throw notFound("techshop user");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : techshopOrders.values()) {
                if (!("mt" + str(u, "legacyUserkey")).equals(str(o, "mt_user_key")) || "1".equals(str(o, "deleted"))) continue;
                out.add(obj("mt_svc_reserve_hist_key", str(o, "oid"), "mt_user_key", str(o, "mt_user_key"), "mt_svc_reserve_key", str(o, "oid")));
            }
            return data(arr(out));
        });
        on("GET", "v2/mt_order/{oid}", r -> techshopOrder(r, r.required("mt_user_key")).deepCopy());
        on("PUT", "v2/mt_order/{oid}", r -> {
            JsonObject order = techshopOrder(r, r.required("mt_user_key"));
            switch (r.required("action")) {
                case "delete": order.addProperty("deleted", "1"); break;
                case "cancel": order.addProperty("statuscode", "450"); order.addProperty("statusname", "취소완료"); break;
                default: throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", "action");
            }
            return order.deepCopy();
        });
        on("DELETE", "v2/mt_order/{oid}", r -> {
            techshopOrder(r, "mt" + str(r.user(), "legacyUserkey")).addProperty("deleted", "1");
            return result(new JsonObject());
        });
        on("POST", "v2/MtReview", r -> {
            JsonObject u = r.user();
            String oid = r.required("oid");
            if (techshopShopReviews.containsKey(oid)) throw new ApiError(409, "409", "이미 리뷰를 작성하셨습니다.", "review exists");
            JsonObject review = obj("shopid", r.param("shopid"), "oid", oid, "score", r.required("score"), "desc", r.param("desc"),
                    "blocked", "0", "deleted", "0", "regdttm", now(), "moddttm", null, "mt_user_key", "mt" + str(u, "legacyUserkey"));
            techshopShopReviews.put(oid, review);
            return result(review);
        });
        on("GET", "v2/MtReview/mt_user_key/{mtUserKey}/oid/{orderId}", r -> {
            r.user();
            JsonObject review = techshopShopReviews.get(r.vars.get("orderId"));
            if (review == null || !r.vars.get("mtUserKey").equals(str(review, "mt_user_key"))) return null;
            return result(review);
        });
        on("POST", "v2/MtSvcTypeReview", r -> {
            JsonObject u = r.user();
            String oid = r.required("oid");
            if (techshopProductReviews.containsKey(oid)) throw new ApiError(409, "409", "이미 리뷰를 작성하셨습니다.", "review exists");
            JsonObject review = obj("oid", oid, "ratings", r.required("ratings"), "review", r.param("review"), "createdAt", now(),
                    "updatedAt", now(), "block", "0", "mt_user_key", "mt" + str(u, "legacyUserkey"), "mt_svc_type_name", r.param("mt_svc_type_name"));
            techshopProductReviews.put(oid, review);
            return result(review);
        });
        on("GET", "v2/MtSvcTypeReview/{orderId}", r -> {
            r.user();
            JsonObject review = techshopProductReviews.get(r.vars.get("orderId"));
            return review == null ? null : result(review);
        });
        on("PUT", "v2/MtSvcTypeReview/{orderId}", r -> {
            r.user();
            JsonObject review = techshopProductReviews.get(r.vars.get("orderId"));
            if (review == null) throw notFound("review");
            if (r.param("ratings") != null) review.addProperty("ratings", r.param("ratings"));
            if (r.param("review") != null) review.addProperty("review", r.param("review"));
            review.addProperty("updatedAt", now());
            return result(review);
        });
        on("DELETE", "v2/MtSvcTypeReview/{orderId}", r -> {
            r.user();
            if (techshopProductReviews.remove(r.vars.get("orderId")) == null) throw notFound("review");
            return result(new JsonObject());
        });
        on("GET", "v2/shop/{shopid}", r -> byId(list(seed.get("repairShops")), "shopid", r.vars.get("shopid")));
        // the integrated service's repair pages: a quote's detail with its shop, the shop's reviews (written
        // through v2/shopReview) and its after-repair gallery (seed "afterGalleries")
        on("GET", "repair/estimations/{estid}", r -> {
            JsonObject est = estimation(r);
            JsonObject req = estimationRequests.get(str(est, "reqid"));
            JsonObject shop = est.getAsJsonObject("shop");
            List<JsonObject> reviews = repairShopReviews(str(est, "shopid"));
            JsonObject rating = reviews.isEmpty() ? null : repairShopRating(reviews);
            double score = rating == null ? 0 : Double.parseDouble(str(rating, "totalScore"));
            JsonObject info = obj("shopId", est.get("shopid"), "name", str(shop, "name"), "bestShop", null, "bestShopMessage", null,
                    "score", score, "starRating", score,
                    "businessType", str(shop, "businessType"), "businessTypeUrl", str(shop, "businessTypeUrl"), "image", str(shop, "image"),
                    "oneLineAd", str(shop, "oneLineAd"), "mobile", str(shop, "mobile"), "tel", str(shop, "tel"), "address", str(shop, "address"),
                    "distance", r.param("latitude") == null || r.param("longitude") == null ? null
                            : Math.round(10 * distanceKm(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")),
                            shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble())) / 10.0,
                    "latitude", shop.get("latitude"), "longitude", shop.get("longitude"));
            JsonObject car = representCar(r.user());
            List<JsonObject> galleries = list(shop.get("afterGalleries"));
            List<JsonObject> brand = new ArrayList<>();
            for (JsonObject g : galleries) if (car != null && str(car, "brandName").equals(str(g, "brand"))) brand.add(g);
            return data(obj("estId", str(est, "estid"), "shop", info, "estimation", obj("insurance", null, "cash", null),
                    "freeService", null, "requestService", str(req, "etcdesc"), "payWhen", null,
                    "rating", rating, "repairDuration", null,
                    "reviews", arr(reviews.subList(0, Math.min(3, reviews.size()))),
                    "afterGalleries", obj("brandGalleries", obj("count", brand.size(), "galleries", arr(brand)),
                            "totalGalleries", obj("count", galleries.size(), "galleries", arr(galleries))),
                    "emptyReviewComment", null, "showAllReviewBtn", reviews.size() > 3,
                    "statusCode", Integer.parseInt(str(est, "statuscode")), "maxStatusCode", Integer.parseInt(str(req, "maxstatuscode")),
                    "totalReviewCount", reviews.size(), "warranty", null, "warrantyDesc", null));
        });
        on("GET", "repair/shops/{shopId}/reviews", r -> {
            String shopId = r.vars.get("shopId");
            if (byId(list(seed.get("repairShops")), "shopid", shopId) == null) throw notFound("shop " + shopId);
            List<JsonObject> reviews = repairShopReviews(shopId);
            List<JsonObject> page = page(reviews, "reviewId", r);
            return data(obj("shopId", Integer.parseInt(shopId), "rating", reviews.isEmpty() ? null : repairShopRating(reviews),
                    "reviews", arr(page), "totalReviewCount", reviews.size(), "responseReviewCount", page.size(),
                    "requestPageSize", Integer.parseInt(r.required("size")),
                    "isLastPage", page.isEmpty() || page.get(page.size() - 1) == reviews.get(reviews.size() - 1)));
        });
        on("GET", "repair/shops/{shopId}/after-galleries", r -> {
            JsonObject shop = byId(list(seed.get("repairShops")), "shopid", r.vars.get("shopId"));
            if (shop == null) throw notFound("shop " + r.vars.get("shopId"));
            List<JsonObject> galleries = list(shop.get("afterGalleries"));
            if (Boolean.parseBoolean(r.param("isMyBrand"))) {
                JsonObject car = representCar(r.user());
                galleries.removeIf(g -> car == null || !str(car, "brandName").equals(str(g, "brand")));
            }
            List<JsonObject> page = page(galleries, "id", r);
            return data(obj("count", galleries.size(), "galleries", arr(page),
                    "isLastPage", page.isEmpty() || page.get(page.size() - 1) == galleries.get(galleries.size() - 1)));
        });
        on("GET", "v2/connectShop/{id}", r -> result(connectShop(r.vars.get("id"))));
        on("POST", "v2/connectShopReview", r -> {
            JsonObject u = r.user();
            String service = r.required("service"), estId = r.required("estId");
            JsonObject shop = null;
            if (r.param("connectShopId") != null) shop = connectShop(r.param("connectShopId"));
            // ReviewConnectShopActivity names only the service and its estimate: the shop is the estimate's
            JsonObject connectEst = connectEstimation(service, estId);
            if (shop == null && connectEst != null) shop = connectShop(str(connectEst, "connectShopId"));
            for (JsonObject s : connectShopReviews) {
                if (service.equals(str(s, "service")) && estId.equals(str(s, "estId"))) {
                    throw new ApiError(409, "409", "이미 리뷰를 작성하셨습니다.", "review exists");
                }
            }
            JsonObject review = obj("reviewId", nextId(), "service", service, "estId", estId,
                    "connectShopId", shop == null ? null : str(shop, "connectShopId"),
                    "authuserkey", str(u, "legacyUserkey"), "score", r.param("score"), "quality", r.param("quality"),
                    "kindness", r.param("kindness"), "reliability", r.param("reliability"), "review", r.param("review"),
                    "svcDesc", connectEst == null ? service : str(connectEst.getAsJsonObject("finish"), "desc"), "userDesc", str(u, "nickname"),
                    "createdAt", now(), "deleted", "0", "blocked", "0");
            connectShopReviews.add(review);
            return result(connectShopReviewResult(review));
        });
        on("GET", "v2/connectShopReview/getType/serviceEstId/service/{type}/estId/{oid}", r -> {
            r.user();
            for (JsonObject s : connectShopReviews) {
                if (r.vars.get("type").equals(str(s, "service")) && r.vars.get("oid").equals(str(s, "estId"))) {
                    return result(connectShopReviewResult(s));
                }
            }
            // not reviewed yet: the shop and the finished work of the estimate, to be rated
            JsonObject connectEst = connectEstimation(r.vars.get("type"), r.vars.get("oid"));
            if (connectEst != null) {
                JsonObject shop = connectShop(str(connectEst, "connectShopId"));
                return result(obj("connectShop", obj("name", str(shop, "name"), "representImgUrl", str(shop, "representImgUrl")),
                        "review", null, "finish", connectEst.get("finish")));
            }
            return null;
        });
        on("GET", "v2/connectShopReview/getType/list", r -> {
            String shopId = r.required("connectShopId");
            String service = r.param("service");
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
            int count = Math.max(1, Integer.parseInt(r.query.getOrDefault("itemCnt", "10")));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : connectShopReviews) {
                if (shopId.equals(str(s, "connectShopId")) && (service == null || service.equals(str(s, "service")))) {
                    JsonObject item = pick(s, "authuserkey", "blocked", "createdAt", "deleted", "estId", "kindness", "quality",
                            "reliability", "review", "score", "svcDesc", "userDesc");
                    item.addProperty("reviewId", Integer.parseInt(str(s, "reviewId")));
                    item.addProperty("connectShopId", Integer.parseInt(shopId));
                    item.addProperty("satisfaction", str(s, "score"));
                    all.add(0, item);
                }
            }
            int from = (page - 1) * count;
            List<JsonObject> slice = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + count));
            return result(obj("list", arr(slice), "summary", obj("totalCount", String.valueOf(all.size()))));
        });
    }

    private boolean promotionValid(String code) {
        for (JsonObject p : list(seed.get("promotionCodes"))) {
            if (code.equals(str(p, "code")) && LocalDate.now(zone).toString().compareTo(str(p, "validUntil")) <= 0) return true;
        }
        return false;
    }

    /** The reviews written through v2/shopReview for the quotes of one repair shop, newest first, in the platform's shape. */
    private List<JsonObject> repairShopReviews(String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shopReviews) {
            JsonObject est = estimations.get(str(s, "estid"));
            if (est == null || !shopId.equals(str(est, "shopid"))) continue;
            JsonObject writer = user(str(s, "userId"));
            JsonObject car = writer == null ? null : representCar(writer);
            out.add(0, obj("reviewId", Integer.parseInt(str(s, "reviewid")),
                    "myCarInfo", car == null ? null : str(car, "brandName") + " " + str(car, "modelName"),
                    "comment", str(s, "desc"), "regDate", str(s, "regdttm"), "isThumbUp", s.get("score").getAsInt() > 0,
                    "reply", null, "afterGalleries", null, "quality", s.get("pt_quality"), "kindness", s.get("pt_kindness"),
                    "accuracy", s.get("pt_est_accuracy")));
        }
        return out;
    }

    /** The average of the reviews' 20-100 scores on the platform's 0-5 scale. */
    private static JsonObject repairShopRating(List<JsonObject> reviews) {
        double[] sum = new double[3];
        String[] keys = {"quality", "kindness", "accuracy"};
        for (JsonObject s : reviews) for (int i = 0; i < 3; i++) sum[i] += str(s, keys[i]) == null ? 0 : Double.parseDouble(str(s, keys[i])) / 20;
        double n = reviews.size();
        return obj("quality", String.format(Locale.ROOT, "%.2f", sum[0] / n), "kindness", String.format(Locale.ROOT, "%.2f", sum[1] / n),
                "accuracy", String.format(Locale.ROOT, "%.2f", sum[2] / n), "totalScore", String.format(Locale.ROOT, "%.2f", (sum[0] + sum[1] + sum[2]) / 3 / n));
    }

    /** The items after the one whose idKey is cursorId (from the start without it), at most size of them. */
    private static List<JsonObject> page(List<JsonObject> items, String idKey, Req r) {
        int from = 0;
        String cursor = r.param("cursorId");
        for (int i = 0; cursor != null && i < items.size(); i++) if (cursor.equals(str(items.get(i), idKey))) from = i + 1;
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + Integer.parseInt(r.required("size")))));
    }

    private JsonObject connectShop(String id) {
        JsonObject shop = byId(list(seed.get("connectShops")), "connectShopId", id).deepCopy();
        double[] sum = new double[4];
        int n = 0;
        for (JsonObject s : connectShopReviews) {
            if (!id.equals(str(s, "connectShopId"))) continue;
            n++;
            String[] keys = {"score", "kindness", "quality", "reliability"};
            for (int i = 0; i < 4; i++) sum[i] += str(s, keys[i]) == null ? 0 : Double.parseDouble(str(s, keys[i]));
        }
        String[] out = {"avgSatisfaction", "avgKindness", "avgQuality", "avgReliability"};
        for (int i = 0; i < 4; i++) shop.addProperty(out[i], n == 0 ? null : String.format("%.1f", sum[i] / n));
        return shop;
    }

    /** The review with its shop; the app's post names no shop, so the shop is known only when one was sent. */
    private JsonObject connectShopReviewResult(JsonObject review) {
        JsonObject shop = str(review, "connectShopId") == null ? null : connectShop(str(review, "connectShopId"));
        JsonObject connectEst = connectEstimation(str(review, "service"), str(review, "estId"));
        return obj("connectShop", shop == null ? null : obj("name", str(shop, "name"), "representImgUrl", str(shop, "representImgUrl")),
                "review", pick(review, "reviewId", "score", "quality", "kindness", "reliability", "review"),
                "finish", connectEst == null ? null : connectEst.get("finish"));
    }

    /** A partner service's finished estimate (seed "connectEstimations"), null if there is none. */
    private JsonObject connectEstimation(String service, String estId) {
        for (JsonObject e : list(seed.get("connectEstimations"))) {
            if (service.equals(str(e, "service")) && estId.equals(str(e, "estId"))) return e;
        }
        return null;
    }

    /** Width and height of a PNG or JPEG, 0 when unknown. */
    private static int[] imageSize(byte[] b) {
        if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return new int[]{((b[16] & 0xff) << 24) | ((b[17] & 0xff) << 16) | ((b[18] & 0xff) << 8) | (b[19] & 0xff),
                    ((b[20] & 0xff) << 24) | ((b[21] & 0xff) << 16) | ((b[22] & 0xff) << 8) | (b[23] & 0xff)};
        }
        for (int i = 2; i + 8 < b.length; ) {
            if ((b[i] & 0xff) != 0xff) break;
            int marker = b[i + 1] & 0xff, len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
            if (marker >= 0xc0 && marker <= 0xc3) {
                return new int[]{((b[i + 7] & 0xff) << 8) | (b[i + 8] & 0xff), ((b[i + 5] & 0xff) << 8) | (b[i + 6] & 0xff)};
            }
            i += 2 + len;
        }
        return new int[]{0, 0};
    }

    // ---- tyres

    private JsonObject tire() {
        return seed.getAsJsonObject("tire");
    }

    private void defineTire() {
        on("GET", "home/tire", r -> data(tireExchange(r.user())));
        on("PATCH", "home/tire", r -> {
            JsonObject u = r.user();
            JsonObject ex = u.getAsJsonObject("tireExchange");
            String year = r.param("year"), month = r.param("month");
            if (year != null) ex.addProperty("tireRecentChangeDate", year + "-" + (month == null ? "01" : String.format("%02d", Integer.parseInt(month))));
            ex.addProperty("isShowTireChangeModal", false);
            return data(tireExchange(u));
        });
        on("GET", "tire/mytire", r -> data(sizeOut(myTire(r.user()))));
        on("POST", "tire/mytire", r -> {
            JsonObject u = r.user();
            JsonObject size = new JsonObject();
            // a position key (all/front/rear, any case or suffix such as frontSpec) holds either
            // {width, ratio, rimSize} or a size text like "225/45R17"
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
                String key = e.getKey().toLowerCase();
                String pos = key.startsWith("front") ? "front" : key.startsWith("rear") ? "rear" : key.startsWith("all") ? "all" : null;
                if (pos == null || e.getValue().isJsonNull()) continue;
                String text;
                if (e.getValue().isJsonObject()) {
                    JsonObject p = e.getValue().getAsJsonObject();
                    if (str(p, "width") == null) throw new ApiError(400, "400", "타이어 단면폭을 입력해 주세요.", pos + ".width");
                    text = str(p, "width") + "/" + str(p, "ratio") + "R" + str(p, "rimSize");
                } else {
                    text = e.getValue().getAsString().trim();
                }
                if (!text.matches("\\d+/\\d+R\\d+")) throw new ApiError(400, "400", "타이어 사이즈가 올바르지 않습니다.", pos + " " + text);
                size.addProperty(pos, text);
            }
            if (size.size() == 0) throw new ApiError(400, "400", "타이어 사이즈를 입력해 주세요.", "no tyre size");
            u.add("myTire", size);
            return data(sizeOut(myTire(u)));
        });
        on("GET", "tire/mytire/my-car-tire-size", r -> {
            JsonObject car = representCar(r.user());
            JsonArray sizes = new JsonArray();
            if (car != null && car.has("tireSize")) sizes.add(upperKeys(car.getAsJsonObject("tireSize")));
            return data(obj("myCarInfo", car == null ? null : obj("carId", car.get("carId"), "brandName", str(car, "brandName"), "modelName", str(car, "modelName"),
                    "subModelName", str(car, "submodelName"), "imageUrl", str(car, "imageUrl")), "myCarTireSizes", sizes));
        });
        on("GET", "tire/product", r -> {
            JsonObject size = parseObject(r.required("tireSize"), "tireSize");
            JsonArray types = r.query.containsKey("supplierTypes") ? JsonParser.parseString(r.query.get("supplierTypes")).getAsJsonArray() : null;
            JsonArray companies = r.query.containsKey("supplierCompanies") ? JsonParser.parseString(r.query.get("supplierCompanies")).getAsJsonArray() : null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : list(tire().get("products"))) {
                if (!fits(p, size)) continue;
                if (companies != null && companies.size() > 0 && !companies.contains(p.get("supplierCompany"))) continue;
                if (types != null && types.size() > 0) {
                    boolean any = false;
                    for (JsonElement t : types) any |= p.getAsJsonArray("supplierTypes").contains(t);
                    if (!any) continue;
                }
                found.add(product(p, size));
            }
            String sort = r.query.getOrDefault("sort", "");
            Comparator<JsonObject> byPrice = Comparator.comparingInt(p -> productOf(str(p, "productGroupKey")).getAsJsonObject("prices").get("salesPrice").getAsInt());
            // the app's sort keys are "field::DIRECTION": PRICE::ASC, PRICE::DESC, tireProduct.priority::ASC
            Comparator<JsonObject> byKey = sort.startsWith("PRICE::") ? byPrice : Comparator.comparingInt(p -> p.get("priority").getAsInt());
            if (sort.contains("::")) found.sort(sort.endsWith("::DESC") ? byKey.reversed() : byKey);
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
            int per = Math.max(1, Integer.parseInt(r.query.getOrDefault("perPage", "20")));
            int from = (page - 1) * per;
            return data(obj("tireProducts", arr(from >= found.size() ? List.of() : found.subList(from, Math.min(found.size(), from + per))),
                    "totalCount", found.size(), "page", page, "perPage", per));
        });
        on("GET", "tire/product/one-pick", r -> {
            JsonObject size = parseObject(r.required("tireSize"), "tireSize");
            for (JsonObject p : list(tire().get("products"))) {
                if (bool(p, "onePick") && fits(p, size)) return data(obj("title", "이 차에 딱 맞는 1pick", "tireProduct", product(p, size)));
            }
            return data(null);
        });
        on("GET", "tire/product/policy", r -> {
            productOf(r.required("productGroupKey"));
            String type = r.required("supplierType");
            List<JsonObject> dates = new ArrayList<>();
            for (LocalDate d : openDates()) dates.add(obj("date", d.toString(), "isActive", d.getDayOfWeek() != DayOfWeek.SUNDAY, "supplierType", type));
            return data(obj("availableDates", arr(dates)));
        });
        on("GET", "tire/product/{productGroupKey}", r -> {
            JsonObject size = parseObject(r.required("tireSize"), "tireSize");
            JsonObject p = productOf(r.vars.get("productGroupKey"));
            if (!fits(p, size)) throw new ApiError(404, "404", "이 사이즈의 상품이 없습니다.", "size does not fit");
            return data(product(p, size));
        });
        on("GET", "tire/product/{productGroupKey}/purchaseInfo", r -> {
            JsonObject size = parseObject(r.required("tireSize"), "tireSize");
            JsonObject p = productOf(r.vars.get("productGroupKey"));
            String type = r.required("supplierType");
            if (!p.getAsJsonArray("supplierTypes").contains(new JsonPrimitive(type))) {
                throw new ApiError(400, "400", "선택할 수 없는 구매 방식입니다.", "supplierType " + type);
            }
            return data(obj("purchaseInfo", purchaseInfo(p, size, type, r.query.get("purchaseQuantity"))));
        });
        on("GET", "tire/shop", r -> {
            JsonObject p = productOf(r.required("productGroupKey"));
            String type = r.required("supplierType");
            String date = r.required("date");
            JsonObject size = parseObject(r.required("tireSize"), "tireSize");
            Double lat = r.query.containsKey("latitude") ? Double.valueOf(r.query.get("latitude")) : null;
            Double lng = r.query.containsKey("longitude") ? Double.valueOf(r.query.get("longitude")) : null;
            Double limit = r.query.containsKey("limitDistance") ? Double.valueOf(r.query.get("limitDistance")) : null;
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject s : list(tire().get("shops"))) {
                if (!s.getAsJsonArray("supplierTypes").contains(new JsonPrimitive(type))) continue;
                Double km = lat == null || lng == null ? null : distanceKm(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
                if (km != null && limit != null && km > limit) continue;
                JsonObject item = shopSummary(s);
                item.addProperty("distance", km);
                item.addProperty("isToday", date.equals(LocalDate.now(zone).toString()));
                item.add("times", times(s, date));
                item.add("purchaseInfo", purchaseInfo(p, size, type, r.query.get("purchaseQuantity")));
                shops.add(item);
            }
            shops.sort(Comparator.comparingDouble(s -> s.get("distance").isJsonNull() ? 0 : s.get("distance").getAsDouble()));
            return data(obj("tireShops", arr(shops)));
        });
        on("GET", "tire/shop/{id}", r -> {
            JsonObject s = byId(list(tire().get("shops")), "shopId", r.vars.get("id"));
            JsonObject detail = shopSummary(s);
            for (String k : new String[]{"companyAddress", "companyName", "companyOwnerName", "companyRegNumber", "ownerName", "shopOpenTime"}) detail.add(k, s.get(k));
            detail.add("distance", JsonNull.INSTANCE);
            detail.addProperty("isToday", false);
            List<JsonObject> reviews = new ArrayList<>();
            for (JsonObject res : tireReservations.values()) {
                if (res.has("review") && str(res, "shopId").equals(str(s, "shopId"))) {
                    JsonObject rv = res.getAsJsonObject("review");
                    reviews.add(obj("regDate", str(rv, "regDate"), "review", str(rv, "comment"), "reviewer", str(res, "customerName"),
                            "reviewerTireSpec", str(res, "tireSizeText"), "thumbUp", bool(rv, "thumbUp")));
                }
            }
            detail.add("reviewList", arr(reviews));
            return data(detail);
        });
        on("POST", "tire/reservation", r -> {
            JsonObject u = r.user();
            JsonObject purchase = r.params.has("purchaseInfo") && r.params.get("purchaseInfo").isJsonObject()
                    ? r.params.getAsJsonObject("purchaseInfo") : new JsonObject();
            String groupKey = r.param("purchaseGroupKey") != null ? r.param("purchaseGroupKey") : str(purchase, "purchaseGroupKey");
            String type = r.param("supplierType");
            JsonObject p;
            if (r.param("productGroupKey") != null) {
                p = productOf(r.param("productGroupKey"));
            } else if (groupKey != null && groupKey.lastIndexOf('-') > 0) {
                // purchase group keys are "<productGroupKey>-<supplierType>" (see purchaseInfo)
                p = productOf(groupKey.substring(0, groupKey.lastIndexOf('-')));
                if (type == null) type = groupKey.substring(groupKey.lastIndexOf('-') + 1);
            } else {
                throw new ApiError(400, "400", "상품을 선택해 주세요.", "productGroupKey or purchaseInfo.purchaseGroupKey is required");
            }
            if (type == null || !p.getAsJsonArray("supplierTypes").contains(new JsonPrimitive(type))) {
                throw new ApiError(400, "400", "선택할 수 없는 구매 방식입니다.", "supplierType " + type);
            }
            // a rental is a consultation request: no shop and no time
            boolean consult = "RENTAL".equals(type);
            JsonObject s = null;
            String when = null;
            if (!consult) {
                s = byId(list(tire().get("shops")), "shopId", r.required("shopId"));
                if (!s.getAsJsonArray("supplierTypes").contains(new JsonPrimitive(type))) {
                    throw new ApiError(400, "400", "이 매장에서는 선택할 수 없는 구매 방식입니다.", "shop does not offer " + type);
                }
                when = reserveDatetime(r);
                for (JsonObject t : list(times(s, when.substring(0, 10)))) {
                    if (when.substring(11, 16).equals(str(t, "time")) && !bool(t, "isActive")) {
                        throw new ApiError(409, "409", "이미 예약된 시간입니다. 다른 시간을 선택해 주세요.", "slot taken");
                    }
                }
            }
            JsonObject size = new JsonObject();
            int quantity = 0;
            for (JsonObject item : list(purchase.get("purchaseItems"))) {
                size.addProperty(str(item, "position") == null ? "all" : str(item, "position").toLowerCase(), str(item, "tireSize"));
                quantity += item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 0;
            }
            if (size.size() == 0) {
                JsonElement mine = myTire(u).get("tireSize");
                size = r.param("tireSize") != null ? parseObject(r.param("tireSize"), "tireSize") : mine.isJsonObject() ? mine.getAsJsonObject() : null;
            }
            if (size == null || !fits(p, size)) throw new ApiError(400, "400", "이 사이즈의 상품이 없습니다.", "tyre size does not fit");
            if (quantity == 0) quantity = r.param("purchaseQuantity") == null ? 4 : quantityOf(r.param("purchaseQuantity"));
            JsonObject car = representCar(u);
            String id = nextId();
            JsonObject res = obj("id", Integer.parseInt(id), "userId", str(u, "id"), "statusId", consult ? "CONSULT_REQUESTED" : "RESERVED",
                    "reserveDatetime", when, "createdAt", now(), "shopId", s == null ? null : str(s, "shopId"), "shopName", s == null ? "" : str(s, "name"),
                    "productGroupKey", str(p, "productGroupKey"),
                    "productName", str(p, "brandName") + " " + str(p, "productName"), "productDescription", str(p, "shortDescription"),
                    "supplierCompany", str(p, "supplierCompany"), "supplierType", type, "quantity", quantity,
                    "tireSize", size, "tireSizeText", String.join(" ", size.entrySet().stream().map(e -> e.getValue().getAsString()).toList()),
                    "customerName", r.param("customerName") == null ? str(u, "name") : r.param("customerName"),
                    "customerPhone", r.param("customerPhone") == null ? str(u, "phoneNumber") : r.param("customerPhone"),
                    "customerPlateNumber", r.param("customerPlateNumber") == null && car != null ? str(car, "plateNum") : r.param("customerPlateNumber"),
                    "customerMemo", r.param("customerMemo"),
                    "myCarInfo", car == null ? "" : str(car, "brandName") + " " + str(car, "submodelName"),
                    "paymentType", r.param("paymentType"), "couponCode", r.param("couponCode"),
                    "salesPrice", p.getAsJsonObject("prices").get("salesPrice").getAsInt() * quantity,
                    "sellOutPrice", p.getAsJsonObject("prices").get("sellOutPrice").getAsInt() * quantity);
            for (String k : new String[]{"reserveZipCode", "reserveAddress", "reserveAddressDetail", "extraReserveZipCode", "extraReserveAddress", "extraReserveAddressDetail"}) {
                res.addProperty(k, r.param(k));
            }
            tireReservations.put(id, res);
            return data(pick(res, "id", "statusId", "reserveDatetime"));
        });
        on("GET", "tire/reservation/{id}", r -> data(usageDetail(reservation(r))));
        on("GET", "tire/reservation/{id}/changeable", r -> {
            JsonObject res = reservation(r);
            boolean active = "RESERVED".equals(str(res, "statusId"));
            if ("CONSULT_REQUESTED".equals(str(res, "statusId"))) {
                return data(obj("isChangeable", false, "changeMessage", null, "isCancelable", true, "cancelMessage", null, "penalty", 0, "isStatusChanged", false));
            }
            long hours = Duration.between(LocalDateTime.now(zone), parseTime(str(res, "reserveDatetime"))).toHours();
            boolean late = hours < tire().get("cancelPenaltyWithinHours").getAsInt();
            int penalty = active && late ? tire().get("cancelPenalty").getAsInt() : 0;
            JsonObject cancelMessage = active ? obj("title", "예약을 취소하시겠어요?",
                    "message", obj("text", penalty > 0 ? "예약 시간이 임박하여 위약금 " + penalty + "원이 발생합니다." : "취소 수수료 없이 취소할 수 있습니다.", "style", null),
                    "subMessage", null, "buttons", new JsonArray()) : null;
            return data(obj("isChangeable", active && !late, "changeMessage", active && late ? obj("title", "변경할 수 없습니다.",
                            "message", obj("text", "예약 시간이 임박하여 변경할 수 없습니다.", "style", null), "subMessage", null, "buttons", new JsonArray()) : null,
                    "isCancelable", active, "cancelMessage", cancelMessage, "penalty", penalty,
                    "isStatusChanged", !active));
        });
        on("GET", "tire/reservation/{id}/changeable-schedule", r -> {
            JsonObject res = reservation(r);
            if (str(res, "shopId") == null) throw new ApiError(409, "409", "변경할 수 없는 예약입니다.", "consultation has no schedule");
            JsonObject s = byId(list(tire().get("shops")), "shopId", str(res, "shopId"));
            List<JsonObject> dates = new ArrayList<>();
            for (LocalDate d : openDates()) {
                dates.add(obj("date", d.toString(), "isActive", d.getDayOfWeek() != DayOfWeek.SUNDAY, "supplierType", str(res, "supplierType"),
                        "times", times(s, d.toString())));
            }
            return data(obj("reserveDate", str(res, "reserveDatetime").substring(0, 10), "dates", arr(dates)));
        });
        on("PATCH", "tire/reservation/{id}", r -> {
            JsonObject res = reservation(r);
            if (!"RESERVED".equals(str(res, "statusId"))) throw new ApiError(409, "409", "변경할 수 없는 예약입니다.", "status " + str(res, "statusId"));
            String when = reserveDatetime(r);
            JsonObject s = byId(list(tire().get("shops")), "shopId", str(res, "shopId"));
            for (JsonObject t : list(times(s, when.substring(0, 10)))) {
                if (when.substring(11, 16).equals(str(t, "time")) && !bool(t, "isActive") && !when.equals(str(res, "reserveDatetime"))) {
                    throw new ApiError(409, "409", "이미 예약된 시간입니다. 다른 시간을 선택해 주세요.", "slot taken");
                }
            }
            res.addProperty("reserveDatetime", when);
            res.addProperty("changeReason", r.query.get("requestReason"));
            return data(pick(res, "id", "statusId", "reserveDatetime"));
        });
        on("DELETE", "tire/reservation/{id}", r -> {
            JsonObject res = reservation(r);
            if (!"RESERVED".equals(str(res, "statusId")) && !"CONSULT_REQUESTED".equals(str(res, "statusId"))) {
                throw new ApiError(409, "409", "취소할 수 없는 예약입니다.", "status " + str(res, "statusId"));
            }
            res.addProperty("statusId", "CANCELED");
            res.addProperty("cancelDate", now());
            res.addProperty("cancelReason", r.query.get("requestReason"));
            return data(pick(res, "id", "statusId", "reserveDatetime"));
        });
        on("GET", "tire/reservation/{id}/review", r -> {
            JsonObject res = reservation(r);
            if (res.has("review")) return data(res.get("review"));
            if (str(res, "shopId") == null) throw new ApiError(404, "404", "작성된 리뷰가 없습니다.", "no shop to review");
            // not written yet: an empty review (reviewId 0) of the reservation's shop, which the app opens for writing
            JsonObject s = byId(list(tire().get("shops")), "shopId", str(res, "shopId"));
            return data(obj("reviewId", 0, "shopId", s.get("shopId"), "shopName", str(s, "name"), "shopImage", str(s, "smallImage"),
                    "thumbUp", false, "promise", 0, "professional", 0, "clean", 0, "comment", null, "isDeadlineOver", false));
        });
        on("POST", "tire/reservation/{id}/review", r -> {
            JsonObject res = reservation(r);
            if (res.has("review")) throw new ApiError(409, "409", "이미 리뷰를 작성하셨습니다.", "review exists");
            if (!"RESERVED".equals(str(res, "statusId")) || str(res, "shopId") == null) {
                throw new ApiError(400, "400", "리뷰를 쓸 수 없는 예약입니다.", "status " + str(res, "statusId"));
            }
            JsonObject s = byId(list(tire().get("shops")), "shopId", str(res, "shopId"));
            JsonObject review = obj("reviewId", Integer.parseInt(nextId()), "shopId", s.get("shopId"), "shopName", str(s, "name"),
                    "shopImage", str(s, "smallImage"), "thumbUp", bool(r.params, "thumbUp"),
                    "promise", intParam(r, "promise"), "professional", intParam(r, "professional"), "clean", intParam(r, "clean"),
                    "comment", r.param("comment"), "isDeadlineOver", false, "regDate", now().substring(0, 10));
            res.add("review", review);
            return data(review);
        });
    }

    private static int intParam(Req r, String name) {
        String v = r.param(name);
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400", "요청 형식이 올바르지 않습니다.", name);
        }
    }

    private JsonObject tireExchange(JsonObject u) {
        JsonObject ex = u.getAsJsonObject("tireExchange");
        return obj("isShowTireChangeModal", bool(ex, "isShowTireChangeModal") && representCar(u) != null,
                "tireRecentChangeDate", ex.get("tireRecentChangeDate"));
    }

    /** The app's form of a tyre size: keys ALL/FRONT/REAR (TireDto.TireSize). */
    private static JsonObject upperKeys(JsonObject size) {
        JsonObject o = new JsonObject();
        size.entrySet().forEach(e -> o.add(e.getKey().toUpperCase(), e.getValue()));
        return o;
    }

    private static JsonObject sizeOut(JsonObject myTire) {
        JsonObject o = myTire.deepCopy();
        if (o.get("tireSize").isJsonObject()) o.add("tireSize", upperKeys(o.getAsJsonObject("tireSize")));
        return o;
    }

    private JsonObject myTire(JsonObject u) {
        JsonElement size = u.get("myTire");
        if (size == null || size.isJsonNull()) {
            JsonObject car = representCar(u);
            size = car == null ? JsonNull.INSTANCE : car.get("tireSize");
        }
        return obj("tireSize", size, "isRegistered", !u.get("myTire").isJsonNull());
    }

    private JsonObject productOf(String key) {
        return byId(list(tire().get("products")), "productGroupKey", key);
    }

    private static boolean fits(JsonObject product, JsonObject size) {
        if (size.size() == 0) return false;
        for (Map.Entry<String, JsonElement> e : size.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            if (!product.getAsJsonArray("sizes").contains(e.getValue())) return false;
        }
        return true;
    }

    private static final String[][] SUPPLIER_KEYS = {{"VISIT", "isVisit"}, {"PICKUP_DELIVERY", "isPickupDelivery"},
            {"SALES", "isSales"}, {"RENTAL", "isRental"}, {"TODAY", "isToday"}};

    /** A product for a tyre size as the tyre screens read it (ProductEntity with its purchase options). */
    private JsonObject product(JsonObject p, JsonObject size) {
        JsonObject out = p.deepCopy();
        for (String k : new String[]{"sizes", "soldOutSizes", "prices", "supplierTypes", "onePick"}) out.remove(k);
        JsonArray types = p.getAsJsonArray("supplierTypes");
        JsonObject purchase = new JsonObject();
        JsonObject represent = null;
        for (String[] t : SUPPLIER_KEYS) {
            boolean offered = types.contains(new JsonPrimitive(t[0]));
            out.addProperty(t[1], offered);
            if (!offered) continue;
            JsonObject info = obj("purchaseGroupKey", str(p, "productGroupKey") + "-" + t[0], "minQuantity", 1);
            for (Map.Entry<String, JsonElement> e : size.entrySet()) {
                if (!e.getValue().isJsonNull()) info.add(e.getKey().toUpperCase(), purchaseDetail(p, e.getKey(), e.getValue().getAsString(), t[0]));
            }
            purchase.add(t[0], info);
            if (represent == null) {
                represent = new JsonObject();
                for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                    // the representative price shows only positions still on sale (not sold out)
                    if (!e.getValue().isJsonObject() || !bool(e.getValue().getAsJsonObject(), "active")) continue;
                    JsonObject d = e.getValue().getAsJsonObject().deepCopy();
                    for (String[] f : SUPPLIER_KEYS) d.addProperty(f[1], types.contains(new JsonPrimitive(f[0])));
                    represent.add(e.getKey(), d);
                }
            }
        }
        out.add("purchaseInfo", purchase);
        out.add("repPurchaseInfo", represent);
        JsonObject prices = p.getAsJsonObject("prices");
        int sales = prices.get("salesPrice").getAsInt(), sellOut = prices.get("sellOutPrice").getAsInt();
        JsonObject price = obj("sellOutPrice", sellOut, "salesPrice", sales, "rentalPrice", prices.get("rentalPrice"),
                "discountRate", (sellOut - sales) * 100 / sellOut, "discountString", new JsonArray());
        out.add("priceInfo", obj("allPriceInfo", size.has("all") ? price : null, "frontPriceInfo", size.has("front") ? price : null,
                "rearPriceInfo", size.has("rear") ? price : null));
        out.add("tireSize", upperKeys(size));
        return out;
    }

    /** One position of a purchase option; the size "225/45R17" gives width, ratio and rim. */
    private JsonObject purchaseDetail(JsonObject p, String position, String tireSize, String type) {
        Matcher m = Pattern.compile("(\\d+)/(\\d+)R(\\d+)").matcher(tireSize);
        if (!m.matches()) throw new ApiError(400, "400", "타이어 사이즈가 올바르지 않습니다.", "tireSize " + tireSize);
        JsonObject prices = p.getAsJsonObject("prices");
        int sales = prices.get("salesPrice").getAsInt(), sellOut = prices.get("sellOutPrice").getAsInt();
        int productIndex = list(tire().get("products")).indexOf(p) + 1;
        int sizeIndex = 0;
        JsonArray sizes = p.getAsJsonArray("sizes");
        for (int i = 0; i < sizes.size(); i++) if (sizes.get(i).getAsString().equals(tireSize)) sizeIndex = i + 1;
        String load = str(p, "loadIndex") + str(p, "speedIndex");
        boolean soldOut = p.has("soldOutSizes") && p.getAsJsonArray("soldOutSizes").contains(new JsonPrimitive(tireSize));
        return obj("active", !soldOut, "discountRate", (sellOut - sales) * 100 / sellOut, "discountString", new JsonArray(),
                "extraSpec", p.get("extraSpec"), "loadAndSpeedIndex", load, "loadIndex", p.get("loadIndex"), "loadRange", p.get("loadRange"),
                "mainCar", p.get("mainCar"), "markingAndExtraSpec", p.get("extraSpec"), "oeMarking", p.get("oeMarking"),
                "position", position.toUpperCase(), "priority", 1, "productCode", str(p, "productGroupKey") + "-" + tireSize,
                "productId", productIndex * 100 + sizeIndex, "purchaseGroupKey", str(p, "productGroupKey") + "-" + type,
                "quantity", position.equals("all") ? 4 : 2, "ratio", Integer.parseInt(m.group(2)), "rentalPrice", prices.get("rentalPrice"),
                "rimSize", Integer.parseInt(m.group(3)), "salesPrice", sales, "sellOutPrice", sellOut, "speedIndex", p.get("speedIndex"),
                "supplierCompany", p.get("supplierCompany"), "supplierType", type, "supplyId", productIndex * 100 + sizeIndex,
                "tireSize", tireSize, "width", Integer.parseInt(m.group(1)));
    }

    private static int quantityOf(String q) {
        try {
            return Integer.parseInt(q);
        } catch (NumberFormatException e) {
            JsonObject o = JsonParser.parseString(q).getAsJsonObject();
            int n = 0;
            for (Map.Entry<String, JsonElement> x : o.entrySet()) if (!x.getValue().isJsonNull()) n += x.getValue().getAsInt();
            return n;
        }
    }

    private JsonObject purchaseInfo(JsonObject p, JsonObject size, String type, String quantity) {
        List<JsonObject> items = new ArrayList<>();
        int productIndex = list(tire().get("products")).indexOf(p) + 1;
        JsonObject q = quantity == null ? new JsonObject() : quantity.trim().startsWith("{") ? parseObject(quantity, "purchaseQuantity") : obj("all", quantity);
        for (Map.Entry<String, JsonElement> e : size.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            int sizeIndex = 0;
            JsonArray sizes = p.getAsJsonArray("sizes");
            for (int i = 0; i < sizes.size(); i++) if (sizes.get(i).equals(e.getValue())) sizeIndex = i + 1;
            int defaultQuantity = e.getKey().equals("all") ? 4 : 2;
            items.add(obj("supplyId", productIndex * 100 + sizeIndex, "quantity",
                    q.has(e.getKey()) && !q.get(e.getKey()).isJsonNull() ? q.get(e.getKey()).getAsInt() : defaultQuantity,
                    "position", e.getKey().toUpperCase(), "tireSize", e.getValue().getAsString()));
        }
        return obj("purchaseGroupKey", str(p, "productGroupKey") + "-" + type, "purchaseItems", arr(items));
    }

    private List<LocalDate> openDates() {
        List<LocalDate> out = new ArrayList<>();
        LocalDate d = LocalDate.now(zone).plusDays(1);
        for (int i = 0; i < tire().get("reservationOpenDays").getAsInt(); i++) out.add(d.plusDays(i));
        return out;
    }

    /** A shop as lists show it; rating and review count come from the reviews written. */
    private JsonObject shopSummary(JsonObject s) {
        JsonObject o = pick(s, "shopId", "name", "mainImage", "smallImage", "telNumber", "mobileNumber", "address", "latitude", "longitude", "alliance");
        double sum = 0;
        int n = 0;
        for (JsonObject res : tireReservations.values()) {
            if (!res.has("review") || !str(res, "shopId").equals(str(s, "shopId"))) continue;
            JsonObject rv = res.getAsJsonObject("review");
            sum += (rv.get("promise").getAsInt() + rv.get("professional").getAsInt() + rv.get("clean").getAsInt()) / 3.0;
            n++;
        }
        o.addProperty("rating", n == 0 ? null : String.format("%.1f", sum / n));
        o.addProperty("reviewCount", n);
        return o;
    }

    /** A shop's time slots on a date; a slot is taken by a live reservation. */
    private JsonArray times(JsonObject shop, String date) {
        JsonArray out = new JsonArray();
        for (JsonElement t : shop.getAsJsonArray("times")) {
            String slot = date + " " + t.getAsString() + ":00";
            boolean taken = false;
            for (JsonObject res : tireReservations.values()) {
                taken |= str(shop, "shopId").equals(str(res, "shopId")) && slot.equals(str(res, "reserveDatetime"))
                        && "RESERVED".equals(str(res, "statusId"));
            }
            out.add(obj("time", t.getAsString(), "isActive", !taken, "label", taken ? "마감" : null));
        }
        return out;
    }

    private String reserveDatetime(Req r) {
        String when = r.param("reserveDatetime");
        if (when == null && r.param("reserveDate") != null) when = r.param("reserveDate") + " " + r.required("reserveTime");
        // the schedule change sends the new date and time as "time"
        if (when == null) when = r.param("time");
        if (when == null) throw new ApiError(400, "400", "예약 일시를 선택해 주세요.", "reserveDatetime is required");
        LocalDateTime t = parseTime(when);
        if (t.isBefore(LocalDateTime.now(zone))) throw new ApiError(400, "400", "지난 시간은 예약할 수 없습니다.", "past time");
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static LocalDateTime parseTime(String s) {
        String t = s.trim().replace('T', ' ');
        if (t.length() == 16) t += ":00";
        try {
            return LocalDateTime.parse(t.substring(0, 19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (RuntimeException e) {
            throw new ApiError(400, "400", "예약 일시 형식이 올바르지 않습니다.", "time " + s);
        }
    }

    private JsonObject reservation(Req r) {
        JsonObject u = r.user();
        JsonObject res = tireReservations.get(r.vars.get("id"));
        if (res == null || !str(u, "id").equals(str(res, "userId"))) throw notFound("reservation " + r.vars.get("id"));
        return res;
    }

    private JsonObject usageDetail(JsonObject res) {
        String status = str(res, "statusId");
        boolean reserved = "RESERVED".equals(status);
        boolean done = reserved && parseTime(str(res, "reserveDatetime")).isBefore(LocalDateTime.now(zone));
        JsonObject reservation = pick(res, "reserveDatetime", "cancelDate", "myCarInfo", "customerName", "customerPhone", "customerPlateNumber",
                "customerMemo", "supplierCompany", "supplierType", "productName", "productDescription", "shopName", "reserveZipCode",
                "reserveAddress", "reserveAddressDetail", "extraReserveZipCode", "extraReserveAddress", "extraReserveAddressDetail");
        reservation.addProperty("reservationNo", "T" + str(res, "id"));
        reservation.addProperty("repairedDate", done ? str(res, "reserveDatetime") : null);
        reservation.addProperty("supplierTypeName", str(res, "supplierType"));
        reservation.addProperty("shopId", str(res, "shopId") == null ? 0 : Integer.parseInt(str(res, "shopId")));
        JsonObject shop = str(res, "shopId") == null ? null : byId(list(tire().get("shops")), "shopId", str(res, "shopId"));
        int service = tire().get("servicePrice").getAsInt();
        int sales = res.get("salesPrice").getAsInt();
        boolean canceled = "CANCELED".equals(status);
        JsonObject payment = obj("reservationId", res.get("id"), "reserveDatetime", str(res, "reserveDatetime"), "userName", str(res, "customerName"),
                "productName", str(res, "productName"), "quantity", res.get("quantity"), "paymentType", str(res, "paymentType"),
                "sellOutPrice", res.get("sellOutPrice"), "salesPrice", sales, "servicePrice", service, "couponPrice", 0,
                "paymentPrice", sales + service, "penaltyPrice", 0, "cancelDate", str(res, "cancelDate"),
                "refundPrice", canceled ? sales + service : 0, "couponCode", str(res, "couponCode"), "coupon", null);
        return obj("reservationId", res.get("id"), "statusId", status,
                "status", canceled ? "예약 취소" : done ? "장착 완료" : shop == null ? "상담 신청" : "예약 확정",
                "statusComment", canceled ? "예약이 취소되었습니다." : done ? "장착이 완료되었습니다." : shop == null ? "상담 신청이 접수되었습니다." : "매장에서 예약을 확인했습니다.",
                "reservation", reservation,
                "location", shop == null ? null : obj("shopId", shop.get("shopId"), "name", str(shop, "name"), "address", str(shop, "address"),
                        "latitude", shop.get("latitude"), "longitude", shop.get("longitude"), "telNumber", str(shop, "telNumber")),
                "payment", payment, "cancelNoticeImageUrl", "https://" + host + "/img/tire-cancel-notice.png",
                "helpInfoUrl", "https://" + host + "/web/tire/help",
                "isShowCancelBtn", reserved && !done || "CONSULT_REQUESTED".equals(status), "isShowChangeBtn", reserved && !done,
                "isShowReviewViewBtn", res.has("review"), "isShowReviewWriteBtn", done && !res.has("review"));
    }
}
