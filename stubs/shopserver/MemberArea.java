/*
 * Stand-in for the shop's backend (part of shopserver): members, sign-in and sessions.
 */
package shopserver;

import com.google.gson.JsonObject;

/**
 * ecu-mall/member/: SMS sign-in (the code must be one the server sent; a phone new to the shop
 * registers a member, answered as newly registered), the signed-in member, sign-out. Tests may
 * open a session directly with createSession.
 */
public final class MemberArea extends Area {

    private final ShopData data;

    MemberArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/member/v2/members/sms/login", this::smsLogin);
        on("GET", "ecu-mall/member/v1/members/", call -> view(call.member(), call.token));
        on("POST", "ecu-mall/member/v1/members/account/logout", this::logout);
        on("POST", "ecu-mall/bind/v1/device", this::bindDevice);
    }

    /** Test helper: signs in the member with this phone (created if new) and returns the session token. */
    public String createSession(String phone) {
        synchronized (data) {
            return data.openSession(data.memberFor(phone));
        }
    }

    /** Test helper: the last SMS code sent to phone, or null. */
    public String lastSmsCode(String phone) {
        return data.smsCode(phone);
    }

    private Object smsLogin(ApiCall call) {
        String mobile = call.str("mobile");
        if (mobile == null || !data.useSmsCode(mobile, call.str("smsCode"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        boolean newly = data.memberByPhone(mobile) == null;
        JsonObject member = data.memberFor(mobile);
        JsonObject view = view(member, data.openSession(member));
        view.addProperty("newly", newly);
        return view;
    }

    /** Keeps the push registration id the app sends for the signed-in member. */
    private Object bindDevice(ApiCall call) {
        call.member().addProperty("registrationId", call.str("registrationId"));
        return true;
    }

    private Object logout(ApiCall call) {
        call.member();
        data.closeSession(call.token);
        return null;
    }

    /** The member as the app's Member reads it, with its session and default address. */
    static JsonObject view(JsonObject member, String token) {
        JsonObject view = member.deepCopy();
        view.remove("addresses");
        view.remove("privacyVersion");
        view.addProperty("sessionId", token);
        view.addProperty("isMember", true);
        view.add("defaultAddr", AddressArea.defaultAddress(member));
        return view;
    }
}
