/*
 * Stand-in of the rental back end, for tests and local runs only (not part of the app).
 *
 * It answers every ApiService endpoint the app calls, on loopback, in the JSON envelope that
 * net/body/GsonResponseBodyConverter checks: {"responseType","errorCode","errorMessage","data"}.
 * A failure is {"responseType":"ERROR","errorCode":<code>,"errorMessage":<text>}.
 * The catalogue (categories, products, SKUs, lease terms, shops, home sections, coupons, express
 * companies, complaint types) is read from catalogue.json beside this source; everything else
 * (users, SMS codes, addresses, collections, orders, ...) is state built from the requests.
 * Payments are only strings handed to Alipay's SDK; tests complete them with completePayment.
 *
 * Point the app at it with the system property rental.server=<url()>.
 * Run: java -cp <test classpath> stubserver.RentalServer [catalogue.json]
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RentalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer that fails with the given code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    /** How a handler's result is placed in the answer. */
    enum Shape { DATA, FLAT, RAW }

    private static final class Route {
        final Shape shape;
        final Handler handler;

        Route(Shape shape, Handler handler) {
            this.shape = shape;
            this.handler = handler;
        }
    }

    /** One request: query parameters, JSON body, uploaded file. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] fileBytes;
        String fileName;
        String fileType;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        JsonElement get(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                return body.get(key);
            }
            String v = query.get(key);
            return v == null ? null : new com.google.gson.JsonPrimitive(v);
        }

        String s(String key) {
            JsonElement e = get(key);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        String need(String key) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("PARAM_ERROR", "缺少参数" + key);
            }
            return v.trim();
        }

        int i(String key, int def) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key, double def) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonPrimitive()) {
                        out.add(x.getAsString());
                    }
                }
            } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                out.add(e.getAsString());
            }
            return out;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    final Catalogue catalogue;
    final State state = new State();

    private RentalServer(Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        catalogue.imageBase = url();
        new CatalogueApi(this).register();
        new AccountApi(this).register();
        new CouponApi(this).register();
        new OrderApi(this).register();
        http.start();
        log("listening on " + url());
    }

    /** Starts on a free loopback port with the catalogue beside this source. */
    public static RentalServer start() {
        return start(Catalogue.defaultPath());
    }

    /** Starts on a free loopback port with the given catalogue file. */
    public static RentalServer start(Path catalogueFile) {
        try {
            return new RentalServer(Catalogue.load(catalogueFile));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the rental stand-in", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The catalogue in use; tests may change or replace its data. */
    public Catalogue catalogue() {
        return catalogue;
    }

    /** Everything learned from requests (users, codes, orders, ...), for tests to read or set. */
    public State state() {
        return state;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String lastCode(String phone) {
        synchronized (this) {
            return state.codes.get(phone);
        }
    }

    /** Marks a payment string handed out earlier as paid (what Alipay's notification would do). */
    public void completePayment(String tradeNo) {
        synchronized (this) {
            OrderApi.completePayment(this, tradeNo);
        }
    }

    /** The shop ships an order (04 to 05) with an express company id of the catalogue. */
    public void shipOrder(String orderId, String expressId, String expressNo) {
        synchronized (this) {
            OrderApi.ship(this, orderId, expressId, expressNo);
        }
    }

    /** The shop has checked a returned product and asks for this settlement (07 to 08). */
    public void settleOrder(String orderId, double amount) {
        synchronized (this) {
            OrderApi.settle(this, orderId, amount);
        }
    }

    public static void main(String[] args) {
        RentalServer server = args.length > 0 ? start(java.nio.file.Paths.get(args[0])) : start();
        System.out.println(server.url());
        System.out.println("run the app with -D" + "rental.server=" + server.url());
    }

    void route(String path, Handler handler) {
        routes.put(path, new Route(Shape.DATA, handler));
    }

    void flat(String path, Handler handler) {
        routes.put(path, new Route(Shape.FLAT, handler));
    }

    void raw(String path, Handler handler) {
        routes.put(path, new Route(Shape.RAW, handler));
    }

    static void log(String line) {
        System.out.println("[rental] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, png(path.hashCode()), "image/png");
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                String type;
                synchronized (this) {
                    file = state.files.get(path.substring(7));
                    type = state.fileTypes.get(path.substring(7));
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        type == null ? "application/octet-stream" : type);
                return;
            }
            if (path.startsWith("/rent-api-web/")) {
                path = path.substring("/rent-api-web".length());
            }
            Req req = read(ex, path);
            log(req.method + " " + path + " " + req.query + " " + req.body);
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "{\"error\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            JsonElement answer;
            try {
                JsonElement result;
                synchronized (this) {
                    result = route.handler.handle(req);
                }
                answer = wrap(route.shape, result);
            } catch (Fail f) {
                log("fail " + f.code + " " + f.getMessage());
                JsonObject o = envelope("ERROR", new com.google.gson.JsonPrimitive(f.code), f.getMessage());
                o.add("data", JsonNull.INSTANCE);
                answer = o;
            }
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static JsonObject envelope(String type, JsonElement code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("rpcResult", "SUCCESS".equals(type) ? "SUCCESS" : "FAIL");
        o.addProperty("httpStatus", 200);
        o.addProperty("responseType", type);
        o.add("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    private static JsonElement wrap(Shape shape, JsonElement result) {
        if (shape == Shape.RAW) {
            return result;
        }
        JsonObject o = envelope("SUCCESS", JsonNull.INSTANCE, null);
        if (shape == Shape.FLAT) {
            for (Map.Entry<String, JsonElement> e : result.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        } else {
            o.add("data", result == null ? JsonNull.INSTANCE : result);
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(ex.getRequestMethod(), path);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.query.put(k, v);
            }
        }
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length > 0 && type != null && type.startsWith("multipart/")) {
            readMultipart(req, bytes, type);
        } else if (bytes.length > 0) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                req.body = e.getAsJsonObject();
            }
        }
        return req;
    }

    private static void readMultipart(Req req, byte[] bytes, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                req.fileName = name.group(1);
                req.fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                req.fileType = ct.find() ? ct.group(1) : "application/octet-stream";
            } else {
                java.util.regex.Matcher field = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (field.find()) {
                    req.body.addProperty(field.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 16x16 PNG of one colour, standing in for catalogue pictures. */
    private static byte[] png(int colour) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(colour >> 16);
                raw.write(colour >> 8);
                raw.write(colour);
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(b.array(), 4, 4 + data.length);
        b.putInt((int) crc.getValue());
        out.write(b.array());
    }

    // ---- small JSON helpers shared by the handler classes ----

    /** {k1: v1, k2: v2, ...}; values may be JsonElements, strings, numbers, booleans, lists, maps. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** One page of items: {records, total, size, current, pages}. Pages count from 1. */
    static JsonObject page(List<? extends JsonElement> all, int pageNumber, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int current = Math.max(1, pageNumber);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        return obj("records", records, "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
