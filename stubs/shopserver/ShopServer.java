/*
 * Stand-in for the shop's backend, which can't be had here: a small working HTTP server on
 * 127.0.0.1 that answers the app's API paths from data it keeps in memory (seeded from Seed).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes each request to the area registered under the longest matching path prefix, and wraps
 * what the area answers in the result envelope the app reads: code, message, success, data (and
 * paging for lists). start(0) picks a free port; url() is the base URL to hand to the app.
 */
public final class ShopServer {

    /** The system property the app reads its server address from (app.util.AssetConfig). */
    public static final String SETTING = "yststore.server.url";

    static final int OK = 20000;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final AtomicInteger ANSWERING = new AtomicInteger();

    private final HttpServer http;
    private final Map<String, Area> areas = new LinkedHashMap<>();
    private final ShopData data = new ShopData();
    private final MemberArea members;
    private final CommonArea common;
    private final PolicyArea policy;
    private final AddressArea addresses;
    private final BuyingAreas buying;
    private final AccountArea accounts;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        members = new MemberArea(data);
        common = new CommonArea(data, this);
        policy = new PolicyArea(data);
        addresses = new AddressArea(data);
        register("ecu-mall/member/", members);
        register("ecu-mall/bind/", members);
        register("ecu-mall/common/", common);
        register("download/", common);
        register("ecu-mall/policy/", policy);
        register("pictures/", new PictureArea());
        register("ecu-mall/address/", addresses);
        CardArea cards = new CardArea(data);
        register("ecu-mall/exchange/card/", cards);
        register("ecu-mall/card/order/", cards);
        register("ecu-mall/trade/v1/card/", cards);
        register("ecu-mall/config/v1/getWebConfigList", cards);
        register("ecu-mall/customer/service/", cards);
        register("mobile/service/", cards);
        register("ecu-mall/group/buying/", new GroupBuyArea(data));
        register("ecu-mall/internal/buying/", new CompanyArea(data, cards));
        register("ecu-mall/business/buying/", new BuyingArea(data));
        buying = BuyingAreas.register(this);
        CatalogArea.register(this);
        accounts = AccountArea.register(this);
    }

    public static ShopServer start(int port) {
        try {
            ShopServer server = new ShopServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app at this server: sets the setting the app reads at start-up. */
    public ShopServer useForApp() {
        System.setProperty(SETTING, url());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts every area's data back to the seed. */
    public void reset() {
        data.reset();
        accounts.reset();
    }

    /** Adds an API area: requests whose path starts with prefix (no leading slash) go to it. */
    public synchronized void register(String prefix, Area area) {
        areas.put(prefix, area);
    }

    public ShopData data() {
        return data;
    }

    public MemberArea members() {
        return members;
    }

    public CommonArea common() {
        return common;
    }

    public PolicyArea policy() {
        return policy;
    }

    public AddressArea addresses() {
        return addresses;
    }

    public BuyingAreas buying() {
        return buying;
    }

    /** How many requests the shop servers of this JVM are answering now. */
    public static int answering() {
        return ANSWERING.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        ANSWERING.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Area area = find(path);
            ApiCall call = new ApiCall(exchange.getRequestMethod(), path, query(exchange),
                    exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"), body(exchange), data);
            Object answer;
            try {
                if (area == null) {
                    throw new ApiError(404, 40400, "no such path: " + path);
                }
                synchronized (data) {
                    OrderArea.closeTimedOut(data);
                    answer = area.handle(call);
                }
            } catch (ApiError e) {
                send(exchange, e.status, envelope(false, e.code, e.getMessage(), JsonNull.INSTANCE));
                return;
            }
            if (answer instanceof Headed) {
                ((Headed) answer).headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
                answer = ((Headed) answer).answer;
            }
            if (answer instanceof byte[]) {
                exchange.getResponseHeaders().putIfAbsent("Content-Type", java.util.List.of("application/octet-stream"));
                exchange.sendResponseHeaders(200, ((byte[]) answer).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) answer);
                }
                return;
            }
            JsonObject result;
            if (answer instanceof Page) {
                Page page = (Page) answer;
                result = envelope(true, OK, "success", addresses(GSON.toJsonTree(page.items)));
                result.addProperty("pageIndex", page.pageIndex);
                result.addProperty("pageSize", page.pageSize);
                result.addProperty("pageTotal", page.pageTotal);
                result.addProperty("total", page.total);
            } else if (answer instanceof Reply) {
                result = envelope(true, OK, ((Reply) answer).message, GSON.toJsonTree(((Reply) answer).data));
            } else {
                result = envelope(true, OK, "success", answer == null ? JsonNull.INSTANCE : addresses(GSON.toJsonTree(answer)));
            }
            send(exchange, 200, result);
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(false, 50000, String.valueOf(e), JsonNull.INSTANCE));
        } finally {
            exchange.close();
            ANSWERING.decrementAndGet();
        }
    }

    private synchronized Area find(String path) {
        String best = null;
        for (String prefix : areas.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : areas.get(best);
    }

    /**
     * Pages of this server are held as paths (the pictures of PictureArea, "pictures/...", and the
     * shop's web pages, "mobile/..."); answers give them as addresses on this server.
     */
    private JsonElement addresses(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(field -> field.setValue(addresses(field.getValue())));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, addresses(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("pictures/") || e.getAsString().startsWith("mobile/"))) {
            return new JsonPrimitive(url() + e.getAsString());
        }
        return e;
    }

    static JsonObject envelope(boolean success, int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.addProperty("success", success);
        result.add("data", data);
        return result;
    }

    private static void send(HttpExchange exchange, int status, JsonObject result) throws IOException {
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        String text = buffer.toString(StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    /** A page of a list: the items of page pageIndex, and how many pages there are. */
    public static final class Page {
        final Object items;
        final int pageIndex;
        final int pageSize;
        final int pageTotal;
        final int total;

        public Page(java.util.List<?> all, int pageIndex, int pageSize) {
            int size = Math.max(pageSize, 1);
            int from = Math.min(Math.max(pageIndex - 1, 0) * size, all.size());
            this.items = all.subList(from, Math.min(from + size, all.size()));
            this.pageIndex = pageIndex;
            this.pageSize = size;
            this.pageTotal = Math.max((all.size() + size - 1) / size, 1);
            this.total = all.size();
        }
    }

    /**
     * An answer whose message the app shows as words (a coupon claim's dialog): success=true, the
     * data (false for a refusal the app reads from the data) and the message that says what happened.
     */
    public static final class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Starts a server (port from the first argument, or a free one) and prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server at " + server.url());
        Thread.currentThread().join();
    }
}
