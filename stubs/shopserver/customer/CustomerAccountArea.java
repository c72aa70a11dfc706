/*
 * Stand-in for the shop's backend (part of shopserver): the customer program's accounts, SMS
 * codes, sessions and wallets, under freshshop/customer/, freshshop/wallet/ and freshshop/share/.
 */
package shopserver.customer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import shopserver.ApiCall;
import shopserver.Area;
import shopserver.ShopServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Customers by phone (password as the MD5 the app sends), the SMS codes issued for registering
 * and for a forgotten password (each good for one use), sessions by token, each customer's
 * points record and coupons (one list: the wallet shows it and an order takes a coupon from it;
 * every customer starts with the welcome coupons), and the points a share earns. Refusals answer
 * success=false with the errorCode the app reads (CURRENT_MOBILE_ALREADY_USED,
 * VERIFCODE_INPUT_ERROR, NEED_LOGIN, ...).
 */
public final class CustomerAccountArea extends Area {

    /** The seeded customer. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123";

    static final int REGISTER_POINTS = 100;

    /** Points a signed-in customer is offered for sharing. */
    static final int SHARE_POINTS = 10;

    /** One of a customer's coupons: for any product, or only for the products named. */
    static final class Coupon {
        final long couponId;
        final String title;
        final double amount;
        final LocalDate startDate;
        final LocalDate endDate;
        final String remark;
        final Set<String> products = new HashSet<>();
        boolean used;

        Coupon(long couponId, String title, double amount, LocalDate startDate, LocalDate endDate, String remark) {
            this.couponId = couponId;
            this.title = title;
            this.amount = amount;
            this.startDate = startDate;
            this.endDate = endDate;
            this.remark = remark;
        }
    }

    private static final class Customer {
        final String custId;
        final String phone;
        String pass;
        /** The customer type chosen at registering: 1 a household (no invoices), 4 any other. */
        final String custType;
        final List<JsonObject> scores = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();

        Customer(String custId, String phone, String pass, String custType) {
            this.custId = custId;
            this.phone = phone;
            this.pass = pass;
            this.custType = custType;
        }

        int totalScore() {
            int total = 0;
            for (JsonObject s : scores) {
                total += s.get("score").getAsInt();
            }
            return total;
        }
    }

    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> findPwdCodes = new HashMap<>();
    private final Map<String, Customer> sessions = new HashMap<>();
    private final Random random = new Random();
    private int nextId;
    private long nextCouponId;

    private final List<String> paths = new ArrayList<>();

    private CustomerAccountArea() {
        reset();
        post("customer/login", this::login);
        post("customer/logout", this::logout);
        post("customer/checkPhone", this::checkPhone);
        post("customer/getRegisterCode", call -> issue(call, registerCodes, false));
        post("customer/getFindPwdCode", call -> issue(call, findPwdCodes, true));
        post("customer/register", this::register);
        post("customer/setPwd", this::setPwd);
        post("customer/resetPwd", this::resetPwd);
        post("wallet/getMyWallet", this::wallet);
        post("wallet/getIntegral", this::integral);
        post("wallet/getCash", this::cash);
        post("share/successIntegral", this::shareReward);
    }

    private void post(String path, Route route) {
        paths.add(CustomerArea.PREFIX + path);
        on("POST", CustomerArea.PREFIX + path, route);
    }

    /** Registers each account endpoint on the server (a longer prefix than the customer area's). */
    static CustomerAccountArea install(ShopServer server) {
        CustomerAccountArea area = new CustomerAccountArea();
        for (String path : area.paths) {
            server.register(path, area);
        }
        return area;
    }

    /** Back to one seeded customer with points and two coupons; no codes, no sessions. */
    public synchronized void reset() {
        customers.clear();
        registerCodes.clear();
        findPwdCodes.clear();
        sessions.clear();
        nextId = 1;
        nextCouponId = 1;
        Customer c = add(PHONE, md5(PASSWORD), "4");
        c.scores.add(score("2026-11-02", "注册赠送", REGISTER_POINTS));
        c.scores.add(score("2026-11-20", "订单 20261120001 消费", 18));
    }

    /** The SMS code last sent to phone for registering (null when none is pending). */
    public synchronized String registerCode(String phone) {
        return registerCodes.get(phone);
    }

    /** The SMS code last sent to phone for a forgotten password (null when none is pending). */
    public synchronized String findPwdCode(String phone) {
        return findPwdCodes.get(phone);
    }

    /** Whether password (as typed) opens phone's account. */
    public synchronized boolean passwordIs(String phone, String password) {
        Customer c = customers.get(phone);
        return c != null && c.pass.equalsIgnoreCase(md5(password));
    }

    /** The custId of token's session, or null when token opens none (for other customer areas). */
    public synchronized String customerOf(String token) {
        Customer c = token == null ? null : sessions.get(token);
        return c == null ? null : c.custId;
    }

    /** The points of token's customer, or null when token opens no session (for the points shop page). */
    synchronized Integer pointsOf(String token) {
        Customer c = token == null ? null : sessions.get(token);
        return c == null ? null : c.totalScore();
    }

    /** Opens a session of the seeded customer under token, as an earlier login leaves it. */
    public synchronized void signedIn(String token) {
        sessions.put(token, customers.get(PHONE));
    }

    /** Adds count records of one point each (orders of today) to the seeded customer's points record. */
    public synchronized void addScores(int count) {
        for (int i = 0; i < count; i++) {
            customers.get(PHONE).scores.add(score(LocalDate.now().toString(), "订单消费", 1));
        }
    }

    /** A new customer with the welcome coupons: 5 yuan off any goods, 10 off soda water, and one that has run out. */
    private Customer add(String phone, String pass, String custType) {
        Customer c = new Customer(String.valueOf(nextId++), phone, pass, custType);
        LocalDate today = LocalDate.now();
        c.coupons.add(new Coupon(nextCouponId++, "新用户5元券", 5, today, today.plusDays(30), "全部商品可用"));
        Coupon soda = new Coupon(nextCouponId++, "苏打水10元券", 10, today, today.plusDays(30), "限天然苏打水使用");
        soda.products.add("1003");
        c.coupons.add(soda);
        c.coupons.add(new Coupon(nextCouponId++, "过期8元券", 8, today.minusDays(31), today.minusDays(1), "全部商品可用"));
        customers.put(phone, c);
        return c;
    }

    /** 0 when the coupon is not expired and covers one of the products, 1 when expired, 2 when it covers none. */
    static int availability(Coupon k, List<String> products) {
        if (k.endDate.isBefore(LocalDate.now())) {
            return 1;
        }
        if (!k.products.isEmpty() && products.stream().noneMatch(k.products::contains)) {
            return 2;
        }
        return 0;
    }

    /** The unused coupons of token's customer (none without a session). */
    synchronized List<Coupon> unusedCoupons(String token) {
        Customer c = token == null ? null : sessions.get(token);
        return c == null ? new ArrayList<>() : unused(c);
    }

    private static List<Coupon> unused(Customer c) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon k : c.coupons) {
            if (!k.used) {
                list.add(k);
            }
        }
        return list;
    }

    /** An order took the coupon. */
    synchronized void use(Coupon k) {
        k.used = true;
    }

    /** A cancelled order's coupon can be used again. */
    synchronized void giveBack(Coupon k) {
        k.used = false;
    }

    /** The coupons the wallet shows: unused and not expired. */
    private static List<Coupon> walletCoupons(Customer c) {
        List<Coupon> list = unused(c);
        list.removeIf(k -> k.endDate.isBefore(LocalDate.now()));
        return list;
    }

    private static JsonObject score(String date, String msg, int score) {
        JsonObject s = new JsonObject();
        s.addProperty("date", date);
        s.addProperty("msg", msg);
        s.addProperty("score", score);
        return s;
    }

    private static JsonObject json(Coupon k) {
        JsonObject c = new JsonObject();
        c.addProperty("title", k.title);
        c.addProperty("amount", k.amount);
        c.addProperty("startDate", k.startDate.toString());
        c.addProperty("endDate", k.endDate.toString());
        c.addProperty("typeName", "代金券");
        c.addProperty("remark", k.remark);
        c.addProperty("subheading", k.products.isEmpty() ? "全场通用" : "限指定商品");
        return c;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A refusal as the customer program reads it: success false, errorCode and errorMsg. */
    static byte[] refuse(String errorCode, String errorMsg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("errorCode", errorCode);
        r.addProperty("errorMsg", errorMsg);
        r.add("data", null);
        return r.toString().getBytes(StandardCharsets.UTF_8);
    }

    private Customer session(ApiCall call) {
        return sessions.get(call.str("token"));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private synchronized Object login(ApiCall call) {
        Customer c = customers.get(call.str("loginName"));
        if (c == null || call.str("pass") == null || !c.pass.equalsIgnoreCase(call.str("pass"))) {
            return refuse("LOGIN_ERROR", "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, c);
        JsonObject r = new JsonObject();
        r.addProperty("custId", c.custId);
        r.addProperty("custType", c.custType);
        r.addProperty("token", token);
        return r;
    }

    private synchronized Object logout(ApiCall call) {
        sessions.remove(call.str("token"));
        return null;
    }

    private synchronized Object checkPhone(ApiCall call) {
        if (customers.containsKey(call.str("mobileNumber"))) {
            return refuse("CURRENT_MOBILE_ALREADY_USED", "该手机号已注册");
        }
        return null;
    }

    /** Sends (keeps) a new six-digit code; a register code only for a new phone, a reset code only for a customer. */
    private synchronized Object issue(ApiCall call, Map<String, String> codes, boolean mustExist) {
        String phone = call.str("loginName");
        if (blank(phone)) {
            return refuse("PARAM_ERROR", "手机号不能为空");
        }
        if (customers.containsKey(phone) != mustExist) {
            return mustExist ? refuse("MOBILE_NOT_REGISTERED", "该手机号未注册")
                    : refuse("CURRENT_MOBILE_ALREADY_USED", "该手机号已注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** Takes the code sent to phone if it matches; a code is good for one use. */
    private static boolean useCode(Map<String, String> codes, String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private synchronized Object register(ApiCall call) {
        String phone = call.str("loginName");
        if (customers.containsKey(phone)) {
            return refuse("CURRENT_MOBILE_ALREADY_USED", "该手机号已注册");
        }
        if (!useCode(registerCodes, phone, call.str("verifCode"))) {
            return refuse("VERIFCODE_INPUT_ERROR", "验证码错误");
        }
        if (blank(call.str("pass"))) {
            return refuse("PARAM_ERROR", "密码不能为空");
        }
        Customer c = add(phone, call.str("pass"), call.str("custType"));
        c.scores.add(score(java.time.LocalDate.now().toString(), "注册赠送", REGISTER_POINTS));
        return new JsonObject();
    }

    private synchronized Object setPwd(ApiCall call) {
        String phone = call.str("loginName");
        Customer c = customers.get(phone);
        if (c == null) {
            return refuse("MOBILE_NOT_REGISTERED", "该手机号未注册");
        }
        if (!useCode(findPwdCodes, phone, call.str("verifCode"))) {
            return refuse("VERIFCODE_INPUT_ERROR", "验证码错误");
        }
        c.pass = call.str("pass");
        return null;
    }

    private synchronized Object resetPwd(ApiCall call) {
        Customer c = session(call);
        if (c == null) {
            return refuse("NEED_LOGIN", "请先登录");
        }
        if (call.str("oldPass") == null || !c.pass.equalsIgnoreCase(call.str("oldPass"))) {
            return refuse("OLD_PASS_ERROR", "原密码错误");
        }
        c.pass = call.str("pass");
        return new JsonObject();
    }

    private synchronized Object wallet(ApiCall call) {
        Customer c = session(call);
        if (c == null) {
            return refuse("NEED_LOGIN", "请先登录");
        }
        JsonObject w = new JsonObject();
        w.addProperty("availableScore", String.valueOf(c.totalScore()));
        w.addProperty("unusedCouponCount", String.valueOf(walletCoupons(c).size()));
        return w;
    }

    /** The points record, newest first, one page of pageSize from pageNum (1-based). */
    private synchronized Object integral(ApiCall call) {
        Customer c = session(call);
        if (c == null) {
            return refuse("NEED_LOGIN", "请先登录");
        }
        int page = Math.max(1, call.integer("pageNum", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(c.scores.size(), page * size); i++) {
            list.add(c.scores.get(c.scores.size() - 1 - i).deepCopy());
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalScore", String.valueOf(c.totalScore()));
        r.add("scores", list);
        return r;
    }

    /** The points a share earns the signed-in customer. */
    private synchronized Object shareReward(ApiCall call) {
        return session(call) == null ? refuse("NEED_LOGIN", "请先登录") : String.valueOf(SHARE_POINTS);
    }

    /** The unused coupons not expired, one page of pageSize from pageNumber (1-based). */
    private synchronized Object cash(ApiCall call) {
        Customer c = session(call);
        if (c == null) {
            return refuse("NEED_LOGIN", "请先登录");
        }
        int page = Math.max(1, call.integer("pageNumber", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        List<Coupon> coupons = walletCoupons(c);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(coupons.size(), page * size); i++) {
            list.add(json(coupons.get(i)));
        }
        JsonObject r = new JsonObject();
        r.add("unusedCouponList", list);
        return r;
    }
}
