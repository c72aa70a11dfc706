/*
 * Stand-in for the shop's backend (part of shopserver): the privacy policy and members' consent.
 */
package shopserver;

import com.google.gson.JsonObject;

/**
 * ecu-mall/policy/: the latest privacy policy, whether the signed-in member has agreed to it, and
 * recording that agreement.
 */
public final class PolicyArea extends Area {

    private final ShopData data;

    PolicyArea(ShopData data) {
        this.data = data;
        on("GET", "ecu-mall/policy/user/privacy/getLatest", call -> policy(false));
        on("GET", "ecu-mall/policy/user/privacy/isNeedUpdate", this::needUpdate);
        on("POST", "ecu-mall/policy/user/privacy/update", this::agree);
    }

    /** Test switch: publishes a new version of the policy. */
    public void publish(int version, String title, String description) {
        synchronized (data) {
            JsonObject privacy = data.section("privacy");
            privacy.addProperty("version", version);
            privacy.addProperty("title", title);
            privacy.addProperty("description", description);
        }
    }

    private JsonObject policy(boolean needUpdate) {
        JsonObject policy = data.section("privacy").deepCopy();
        policy.addProperty("needUpdate", needUpdate);
        return policy;
    }

    private Object needUpdate(ApiCall call) {
        JsonObject member = call.member();
        int latest = data.section("privacy").get("version").getAsInt();
        return policy(member.get("privacyVersion").getAsInt() < latest);
    }

    private Object agree(ApiCall call) {
        JsonObject member = call.member();
        member.addProperty("privacyVersion", call.integer("version", 0));
        return "ok";
    }
}
