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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Customers by phone (password as the MD5 the app sends), the SMS codes issued for registering
 * and for a forgotten password (each good for one use), sessions by token, each customer's
 * points record and unused coupons, and the points a share earns. Refusals answer success=false
 * with the errorCode the app reads (CURRENT_MOBILE_ALREADY_USED, VERIFCODE_INPUT_ERROR,
 * NEED_LOGIN, ...).
 */
public final class CustomerAccountArea extends Area {

    /** The seeded customer. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123";

    private static final int REGISTER_POINTS = 100;

    /** Points a signed-in customer is offered for sharing. */
    private static final int SHARE_POINTS = 10;

    private static final class Customer {
        final String custId;
        final String phone;
        String pass;
        final List<JsonObject> scores = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();

        Customer(String custId, String phone, String pass) {
            this.custId = custId;
            this.phone = phone;
            this.pass = pass;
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
        Customer c = add(PHONE, md5(PASSWORD));
        c.scores.add(score("2026-11-02", "注册赠送", REGISTER_POINTS));
        c.scores.add(score("2026-11-20", "订单 20261120001 消费", 18));
        c.coupons.add(coupon("满50减5元", 5, "2026-11-01", "2027-01-31", "代金券", "订单满50元可用"));
        c.coupons.add(coupon("新用户立减10元", 10, "2026-11-01", "2026-12-31", "代金券", "首单可用"));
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

    /** Opens a session of the seeded customer under token, as an earlier login leaves it. */
    public synchronized void signedIn(String token) {
        sessions.put(token, customers.get(PHONE));
    }

    private Customer add(String phone, String pass) {
        Customer c = new Customer(String.valueOf(nextId++), phone, pass);
        customers.put(phone, c);
        return c;
    }

    private static JsonObject score(String date, String msg, int score) {
        JsonObject s = new JsonObject();
        s.addProperty("date", date);
        s.addProperty("msg", msg);
        s.addProperty("score", score);
        return s;
    }

    private static JsonObject coupon(String title, double amount, String start, String end, String type,
            String remark) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("amount", amount);
        c.addProperty("startDate", start);
        c.addProperty("endDate", end);
        c.addProperty("typeName", type);
        c.addProperty("remark", remark);
        c.addProperty("subheading", type);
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
        r.addProperty("custType", "4");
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
        Customer c = add(phone, call.str("pass"));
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
        w.addProperty("unusedCouponCount", String.valueOf(c.coupons.size()));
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

    /** The unused coupons, one page of pageSize from pageNumber (1-based). */
    private synchronized Object cash(ApiCall call) {
        Customer c = session(call);
        if (c == null) {
            return refuse("NEED_LOGIN", "请先登录");
        }
        int page = Math.max(1, call.integer("pageNumber", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(c.coupons.size(), page * size); i++) {
            list.add(c.coupons.get(i).deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("unusedCouponList", list);
        return r;
    }
}
