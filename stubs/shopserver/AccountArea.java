/*
 * Stand-in for the shop's backend (part of shopserver): the account pages' endpoints (password,
 * WeChat and phone-binding sign-in, profile edits, the "mine" counts, phone change and
 * deregistration).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the account routes the other areas leave out. SMS codes are the ones CommonArea sent
 * (ShopData.useSmsCode: a code is good once; a wrong or empty code is refused). Passwords are kept
 * as the MD5 of the plain password, and a login is checked the way the app salts it (the account
 * inserted in the middle of that MD5, hashed again). A check of the member's own phone answers a
 * checkedId that the following change or deregistration must bring back.
 *
 * The "mine" counts: unused cards from CardArea, unused coupons from the catalogue area that holds
 * the member's coupons.
 *
 * Registration: AccountArea.register(server) once after the server's own areas are registered.
 */
public final class AccountArea extends Area {

    /** The seed member's password (account 13800000001). */
    public static final String SEED_PASSWORD = "test1234";

    private final ShopData data;
    private final Area fallback;
    /** account -> MD5 of the plain password. */
    private final Map<String, String> passwords = new HashMap<>();
    /** checkedId -> memberId, issued by the phone and account checks. */
    private final Map<String, String> checks = new HashMap<>();

    AccountArea(ShopData data, Area fallback) {
        this.data = data;
        this.fallback = fallback;
        reset();
        on("POST", "ecu-mall/member/v1/members/account/login", this::passwordLogin);
        on("GET", "ecu-mall/member/v1/members/account/bind/verification", this::bindVerification);
        on("POST", "ecu-mall/member/v2/members/mobile/bind", this::bindMobile);
        on("POST", "ecu-mall/thirdparty/v1/users/thirdparty/login", this::thirdPartyLogin);
        on("GET", "ecu-mall/thirdparty/v1/accounts/3rd", call -> thirdPartyApps());
        on("POST", "ecu-mall/member/v1/members", this::updateMember);
        on("POST", "ecu-mall/member/v1/member/mobile:check", this::checkOwnPhone);
        on("POST", "ecu-mall/member/v1/member/account:check", this::checkOwnPhone);
        on("POST", "ecu-mall/member/v1/member/mobile:replace", this::replaceMobile);
        on("POST", "ecu-mall/member/v1/member/account:disposal", this::dispose);
        on("POST", "ecu-mall/exchange/card/activity/v1/getCouponAndCardAmount", this::mineCounts);
    }

    /** Registers this area for its paths; other paths under them go on to the member area. */
    public static AccountArea register(ShopServer server) {
        AccountArea area = new AccountArea(server.data(), server.members());
        server.register("ecu-mall/member/v1/members", area);
        server.register("ecu-mall/member/v1/member/", area);
        server.register("ecu-mall/member/v2/members/mobile/bind", area);
        server.register("ecu-mall/thirdparty/v1/users/thirdparty/login", area);
        server.register("ecu-mall/thirdparty/v1/accounts/3rd", area);
        server.register("ecu-mall/exchange/card/activity/v1/getCouponAndCardAmount", area);
        return area;
    }

    /** Back to the seed: only the seed member has a password, no check is pending. */
    synchronized void reset() {
        passwords.clear();
        checks.clear();
        passwords.put("13800000001", md5(SEED_PASSWORD));
    }

    /** Test switch: sets the password of an account. */
    public void setPassword(String account, String password) {
        synchronized (data) {
            passwords.put(account, md5(password));
        }
    }

    @Override
    Object handle(ApiCall call) {
        try {
            return super.handle(call);
        } catch (ApiError e) {
            if (fallback != null && e.status == 404 && String.valueOf(e.getMessage()).startsWith("no route for")) {
                return fallback.handle(call);
            }
            throw e;
        }
    }

    private Object passwordLogin(ApiCall call) {
        String account = call.str("username");
        String sent = call.str("password");
        String stored = account == null ? null : passwords.get(account);
        JsonObject member = account == null ? null : memberByAccount(account);
        if (member == null || stored == null || sent == null || !sent.equals(salted(stored, account))) {
            throw ApiError.refused("wrong account or password");
        }
        return view(member, data.openSession(member));
    }

    private Object bindVerification(ApiCall call) {
        String account = call.query.get("username");
        JsonObject info = new JsonObject();
        JsonObject member = account == null ? null : memberByAccount(account);
        String phone = member == null ? "" : string(member, "phone");
        if (!phone.isEmpty() && !phone.equals(account)) {
            String masked = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            info.addProperty("maskMobile", masked);
            info.addProperty("message", "This account is bound to " + masked + "; sign in with that phone.");
        }
        return info;
    }

    private Object thirdPartyLogin(ApiCall call) {
        String authCode = call.str("authCode");
        if (authCode == null || authCode.isEmpty()) {
            throw ApiError.refused("missing auth code");
        }
        JsonObject member = null;
        for (JsonElement e : data.members()) {
            if (authCode.equals(string(e.getAsJsonObject(), "weChatCode"))) {
                member = e.getAsJsonObject();
            }
        }
        if (member == null) {
            int id = data.newId();
            member = new JsonObject();
            member.addProperty("memberId", "M" + id);
            member.addProperty("userId", id);
            member.addProperty("account", "wx" + id);
            member.addProperty("phone", "");
            member.addProperty("nickname", "WeChat user " + id);
            member.addProperty("weChatName", "WeChat user " + id);
            member.addProperty("weChatCode", authCode);
            member.addProperty("privacyVersion", 0);
            member.add("addresses", new JsonArray());
            data.members().add(member);
        }
        return view(member, data.openSession(member));
    }

    /** The app ids the WeChat and Alipay SDKs are registered with (stand-in values). */
    private static Object thirdPartyApps() {
        JsonObject apps = new JsonObject();
        apps.addProperty("weChatAppId", "wx0000000000standin");
        apps.addProperty("alipayAppId", 2000000000000000L);
        apps.addProperty("alipaySign", "standin");
        return apps;
    }

    /** Binds a phone to the member of the session, or (no session) to the phoneless member userId. */
    private Object bindMobile(ApiCall call) {
        String mobile = call.str("mobile");
        if (mobile == null || !data.useSmsCode(mobile, call.str("smsCode"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        JsonObject member = data.memberBySession(call.token);
        if (member == null) {
            long userId = call.json().has("userId") ? call.json().get("userId").getAsLong() : 0;
            for (JsonElement e : data.members()) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsLong() == userId && string(m, "phone").isEmpty()) {
                    member = m;
                }
            }
        }
        if (member == null) {
            throw new ApiError(401, 40100, "not logged in");
        }
        JsonObject owner = data.memberByPhone(mobile);
        if (owner != null && owner != member) {
            // The phone already has an account: the sign-in joins it and the phoneless one goes.
            if (member.has("weChatName")) {
                owner.add("weChatName", member.get("weChatName"));
                owner.add("weChatCode", member.get("weChatCode"));
            }
            data.members().remove(member);
            data.closeSession(call.token);
            member = owner;
        } else {
            member.addProperty("phone", mobile);
        }
        return view(member, data.openSession(member));
    }

    private Object updateMember(ApiCall call) {
        JsonObject member = call.member();
        JsonObject sent = call.json();
        String nickname = call.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw ApiError.refused("nickname must not be empty");
        }
        for (String field : new String[]{"nickname", "gender", "birthday", "avatar",
                "provinceId", "provinceName", "cityId", "cityName"}) {
            if (sent.has(field) && !sent.get(field).isJsonNull()) {
                member.add(field, sent.get(field).deepCopy());
            }
        }
        return member.get("memberId").getAsString();
    }

    /** mobile:check and account:check: the member's own phone and a code just sent to it. */
    private Object checkOwnPhone(ApiCall call) {
        JsonObject member = call.member();
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.equals(string(member, "phone"))) {
            throw ApiError.refused("this is not the phone of the account");
        }
        if (!data.useSmsCode(mobile, call.str("smsCode"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        String checkedId = "chk-" + UUID.randomUUID();
        checks.put(checkedId, member.get("memberId").getAsString());
        return checkedId;
    }

    private Object replaceMobile(ApiCall call) {
        JsonObject member = checkedMember(call);
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw ApiError.refused("invalid mobile number");
        }
        JsonObject owner = data.memberByPhone(mobile);
        if (owner != null && owner != member) {
            throw ApiError.refused("this phone belongs to another account");
        }
        if (!data.useSmsCode(mobile, call.str("smsCode"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        checks.remove(call.str("checkedId"));
        member.addProperty("phone", mobile);
        return true;
    }

    private Object dispose(ApiCall call) {
        JsonObject member = checkedMember(call);
        if (!String.valueOf(call.str("mobile")).equals(string(member, "phone"))) {
            throw ApiError.refused("this is not the phone of the account");
        }
        checks.remove(call.str("checkedId"));
        data.members().remove(member);
        passwords.remove(string(member, "account"));
        data.closeSession(call.token);
        return true;
    }

    private JsonObject checkedMember(ApiCall call) {
        JsonObject member = call.member();
        String checkedId = call.str("checkedId");
        if (checkedId == null || !member.get("memberId").getAsString().equals(checks.get(checkedId))) {
            throw ApiError.refused("the phone check has not been passed");
        }
        return member;
    }

    private Object mineCounts(ApiCall call) {
        JsonObject member = call.member();
        JsonObject counts = new JsonObject();
        counts.addProperty("couponAmount", String.valueOf(data.catalog.unusedCoupons(member)));
        int cards = 0;
        for (JsonElement e : CardArea.cardsOf(member)) {
            if ("N".equals(string(e.getAsJsonObject(), "status"))) {
                cards++;
            }
        }
        counts.addProperty("cardAmount", String.valueOf(cards));
        return counts;
    }

    private JsonObject memberByAccount(String account) {
        for (JsonElement e : data.members()) {
            if (account.equals(string(e.getAsJsonObject(), "account"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member as sign-in answers it, with whether a phone is bound. */
    private static JsonObject view(JsonObject member, String token) {
        JsonObject view = MemberArea.view(member, token);
        view.remove("weChatCode");
        view.addProperty("bindPhone", !string(member, "phone").isEmpty());
        return view;
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** The app's salting: the salt inserted in the middle of the password's MD5, hashed again. */
    private static String salted(String passwordMd5, String salt) {
        int half = passwordMd5.length() / 2;
        return md5(passwordMd5.substring(0, half) + salt + passwordMd5.substring(half));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
