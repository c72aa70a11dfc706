/*
 * Stand-in for the shop's backend (part of shopserver): the endpoints of the older customer
 * program (start-up, delivery areas, home page, app download, web pages), under freshshop/.
 */
package shopserver.customer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import shopserver.ApiCall;
import shopserver.ApiError;
import shopserver.CommonArea;
import shopserver.Area;
import shopserver.Headed;
import shopserver.PictureArea;
import shopserver.ShopServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * freshshop/: the customer program posts a JSON body to each path and reads success and data
 * from the envelope. Data is kept here in memory: the area tree (provinces, cities, districts),
 * the districts served, the catalogue, the banners and the latest app version. The app file
 * of a version and the plain web pages (activities, water knowledge, share, points rules, points
 * shop, invoice notes) are served too.
 */
public final class CustomerArea extends Area {

    /** The system property the customer program reads its server address from (AppConfig). */
    public static final String SETTING = "shop.api.url";

    public static final String PREFIX = "freshshop/";

    /** One place of the area tree. */
    private static final class Place {
        final int id;
        final int parentId;
        final String name;
        /** The letter a city is listed under in the city index (its name's first sound). */
        final String head;

        Place(int id, int parentId, String name) {
            this(id, parentId, name, null);
        }

        Place(int id, int parentId, String name, String head) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
            this.head = head;
        }
    }

    private final Map<Integer, Place> provinces = new LinkedHashMap<>();
    private final Map<Integer, Place> cities = new LinkedHashMap<>();
    private final Map<Integer, Place> districts = new LinkedHashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private String latestVersion;
    private boolean forceUpdate;
    private final List<String> calls = new ArrayList<>();
    /** The server's address, which the web pages' addresses start with. */
    private final String base;
    /** Customers, SMS codes, sessions and wallets. */
    public CustomerAccountArea accounts;
    private CustomerOrderArea orders;

    private CustomerArea(String base) {
        this.base = base;
        seed();
        on("POST", PREFIX + "system/checkUpgrade", this::checkUpgrade);
        on("POST", PREFIX + "address/getAllProvinces", call -> places(provinces, -1));
        on("POST", PREFIX + "address/getCity", call -> places(cities, number(call.str("provinceId"))));
        on("POST", PREFIX + "address/getCityV2", call -> cityIndex());
        on("POST", PREFIX + "address/getCanton", call -> places(districts, number(call.str("cityId"))));
        on("POST", PREFIX + "address/getCityId", this::cityId);
        on("POST", PREFIX + "product/getProduct", this::products);
        on("POST", PREFIX + "activity/getActivities", this::activities);
        on("GET", PREFIX + "app/{version}.apk", call -> apk(call.vars.get("version")));
        on("GET", PREFIX + "h5/activity/{id}", this::activityPage);
        on("GET", PREFIX + "h5/water", call -> page("饮水知识", "每天喝足八杯水；桶装水开封后请在一周内喝完。"));
        on("GET", PREFIX + "h5/share", call -> page("分享有礼", "邀请好友注册下单，双方各得积分。"));
        on("GET", PREFIX + "h5/integralRule", call -> page("积分规则", "注册即送" + CustomerAccountArea.REGISTER_POINTS
                + "积分；分享成功后领取，每次得" + CustomerAccountArea.SHARE_POINTS + "积分。"));
        on("GET", PREFIX + "h5/integralShop", this::integralShop);
        on("GET", PREFIX + "h5/bill", call -> page("发票说明", "下单时勾选“要发票”并填写发票抬头，发票随货送达。"));
    }

    /** Registers the customer endpoints on the server and points the customer program at it. */
    public static CustomerArea install(ShopServer server) {
        CustomerArea area = new CustomerArea(server.url());
        server.register(PREFIX, area);
        area.accounts = CustomerAccountArea.install(server);
        area.orders = CustomerOrderArea.install(server, area);
        System.setProperty(SETTING, server.url());
        return area;
    }

    /** Puts the data back to the seed. */
    public synchronized void reset() {
        seed();
        accounts.reset();
        orders.reset();
    }

    /** Makes the server offer a newer version; force makes the upgrade compulsory. */
    public synchronized void setLatestVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
    }

    /** The paths asked so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Addresses, orders, coupons and payments of the customers. */
    public CustomerOrderArea orders() {
        return orders;
    }

    /** A product of the catalogue (a copy); null for an unknown id. */
    synchronized JsonObject product(String prodId) {
        return products.stream().filter(p -> p.get("prodId").getAsString().equals(prodId)).findFirst()
                .map(JsonObject::deepCopy).orElse(null);
    }

    /** The name of a province, city or district; null for one not served. */
    synchronized String placeName(int id) {
        Place p = provinces.containsKey(id) ? provinces.get(id) : cities.containsKey(id) ? cities.get(id) : districts.get(id);
        return p == null ? null : p.name;
    }

    private synchronized void seed() {
        provinces.clear();
        cities.clear();
        districts.clear();
        products.clear();
        banners.clear();
        calls.clear();
        latestVersion = null;
        forceUpdate = false;
        add(provinces, new Place(11, 0, "北京市"));
        add(provinces, new Place(31, 0, "上海市"));
        add(cities, new Place(1101, 11, "北京市", "B"));
        add(cities, new Place(3101, 31, "上海市", "S"));
        add(districts, new Place(110101, 1101, "东城区"));
        add(districts, new Place(110105, 1101, "朝阳区"));
        add(districts, new Place(310104, 3101, "徐汇区"));
        add(districts, new Place(310115, 3101, "浦东新区"));
        products.add(product(1001, "桶装饮用水 18.9L", 18.0, 15.0, "18.9L", 1, 0));
        products.add(product(1002, "瓶装矿泉水 550ml", 36.0, 0, "550ml×24", 24, 0));
        products.add(product(1003, "天然苏打水 350ml", 48.0, 42.0, "350ml×24", 24, 0));
        products.add(product(1004, "饮水机清洗服务", 30.0, 0, "1次", 1, 1));
        banners.add(banner(1, "新用户首单立减", base + PREFIX + "h5/activity/1"));
        banners.add(banner(2, "周末送水不加价", base + PREFIX + "h5/activity/2"));
    }

    private static void add(Map<Integer, Place> map, Place p) {
        map.put(p.id, p);
    }

    private static JsonObject product(int id, String name, double price, double promotePrice, String format,
            int packSize, int mixFlag) {
        JsonObject p = new JsonObject();
        p.addProperty("prodId", String.valueOf(id));
        p.addProperty("prodName", name);
        p.addProperty("price", price);
        p.addProperty("promotePrice", promotePrice);
        p.addProperty("format", format);
        p.addProperty("packSize", String.valueOf(packSize));
        p.addProperty("imgName", PictureArea.path(id + "-300x300"));
        p.addProperty("methodType", 0);
        p.addProperty("freeFlag", "0");
        p.addProperty("mixFlag", mixFlag);
        return p;
    }

    private static JsonObject banner(long id, String theme, String detailUrl) {
        JsonObject b = new JsonObject();
        b.addProperty("sequId", id);
        b.addProperty("activityTheme", theme);
        b.addProperty("detailUrl", detailUrl);
        b.addProperty("imag1", PictureArea.path("banner" + id + "-750x300"));
        return b;
    }

    private synchronized void log(ApiCall call) {
        calls.add(call.path);
    }

    private static int number(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Children of parentId (all when -1), as [{addressId, addressName}]. */
    private synchronized JsonArray places(Map<Integer, Place> map, int parentId) {
        JsonArray list = new JsonArray();
        for (Place p : map.values()) {
            if (parentId == -1 || p.parentId == parentId) {
                JsonObject o = new JsonObject();
                o.addProperty("addressId", p.id);
                o.addProperty("addressName", p.name);
                list.add(o);
            }
        }
        return list;
    }

    /** All cities, each with the letter of the city index it is listed under, as [{headChara, addressName}]. */
    private synchronized JsonArray cityIndex() {
        JsonArray list = new JsonArray();
        for (Place p : cities.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("headChara", p.head);
            o.addProperty("addressName", p.name);
            list.add(o);
        }
        return list;
    }

    /** Answers updateCode 0 (current), 1 (update) or 2 (forced) for the version the app sends. */
    private synchronized Object checkUpgrade(ApiCall call) {
        log(call);
        String current = call.str("custVersion");
        JsonObject info = new JsonObject();
        int code = 0;
        if (latestVersion != null && current != null && !current.trim().isEmpty()
                && compare(current.trim(), latestVersion) < 0) {
            code = forceUpdate ? 2 : 1;
        }
        info.addProperty("updateCode", code);
        info.addProperty("version", latestVersion != null ? latestVersion : current);
        info.addProperty("versionContent", code == 0 ? "" : "新版本 " + latestVersion);
        info.addProperty("versionUrl", code == 0 ? "" : "freshshop/app/" + latestVersion + ".apk");
        info.addProperty("md5", code == 0 ? "" : CommonArea.md5(apk(latestVersion)));
        return info;
    }

    /** The app file of a version: a few bytes that name it. */
    private static byte[] apk(String version) {
        return ("customer app " + version).getBytes(StandardCharsets.UTF_8);
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The ids of a province / city / district given by name. */
    private synchronized Object cityId(ApiCall call) {
        JsonObject ids = new JsonObject();
        ids.addProperty("provinceId", idOf(provinces, call.str("province")));
        ids.addProperty("cityId", idOf(cities, call.str("city")));
        ids.addProperty("cantonId", idOf(districts, call.str("district")));
        return ids;
    }

    private static int idOf(Map<Integer, Place> map, String name) {
        for (Place p : map.values()) {
            if (p.name.equals(name)) {
                return p.id;
            }
        }
        return 0;
    }

    /** The catalogue of a served district; an empty list for any other district. */
    private synchronized Object products(ApiCall call) {
        log(call);
        JsonArray list = new JsonArray();
        if (districts.containsKey(number(call.str("cantonId")))) {
            for (JsonObject p : products) {
                list.add(p.deepCopy());
            }
        }
        return list;
    }

    /** The page of a banner's activity: its theme. */
    private synchronized Object activityPage(ApiCall call) {
        for (JsonObject b : banners) {
            if (b.get("sequId").getAsString().equals(call.vars.get("id"))) {
                return page(b.get("activityTheme").getAsString(), "活动详情：" + b.get("activityTheme").getAsString());
            }
        }
        throw new ApiError(404, 40400, "no such activity");
    }

    /** The points shop of the customer whose token the address carries: the points they can spend. */
    private Object integralShop(ApiCall call) {
        Integer points = accounts.pointsOf(call.query.get("token"));
        return page("积分商城", points == null ? "请先登录" : "可用积分：" + points + "分");
    }

    /** A plain HTML page with a title and one paragraph. */
    private static Headed page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        return new Headed(html.getBytes(StandardCharsets.UTF_8)).header("Content-Type", "text/html; charset=utf-8");
    }

    /** The banners shown on the home page. */
    private synchronized Object activities(ApiCall call) {
        log(call);
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            list.add(b.deepCopy());
        }
        return list;
    }
}
