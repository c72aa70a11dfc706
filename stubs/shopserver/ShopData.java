/*
 * Stand-in for the shop's backend (part of shopserver): the data it holds in memory.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows, as JSON trees read from Seed: the app release, the privacy policy,
 * members with their addresses, and the sessions and SMS codes it has issued. Areas read and
 * change it under its lock.
 */
public final class ShopData {

    private JsonObject root;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId;
    /** The browse catalogue, which the cart and the orders price from. */
    CatalogArea catalog;
    /** The group buys, whose groups the order rows tell of. */
    GroupBuyArea groupBuy;

    ShopData() {
        reset();
    }

    public synchronized void reset() {
        root = JsonParser.parseString(Seed.JSON).getAsJsonObject();
        sessions.clear();
        smsCodes.clear();
        nextId = 2000;
    }

    public synchronized JsonObject section(String name) {
        return root.getAsJsonObject(name);
    }

    public synchronized JsonArray members() {
        return root.getAsJsonArray("members");
    }

    public synchronized JsonObject memberByPhone(String phone) {
        for (JsonElement e : members()) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonObject memberById(String memberId) {
        for (JsonElement e : members()) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member with this phone, created (with no addresses) when there is none yet. */
    public synchronized JsonObject memberFor(String phone) {
        JsonObject member = memberByPhone(phone);
        if (member == null) {
            int id = newId();
            member = new JsonObject();
            member.addProperty("memberId", "M" + id);
            member.addProperty("userId", id);
            member.addProperty("account", phone);
            member.addProperty("phone", phone);
            member.addProperty("nickname", "User " + phone.substring(Math.max(phone.length() - 4, 0)));
            member.addProperty("privacyVersion", 0);
            member.add("addresses", new JsonArray());
            members().add(member);
        }
        return member;
    }

    /** Issues a new session token for the member. */
    public synchronized String openSession(JsonObject member) {
        String token = "tk-" + UUID.randomUUID();
        sessions.put(token, member.get("memberId").getAsString());
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    public synchronized JsonObject memberBySession(String token) {
        String memberId = token == null ? null : sessions.get(token);
        return memberId == null ? null : memberById(memberId);
    }

    public synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** The last code sent to phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks the code sent to phone; a code is good once. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized int newId() {
        return nextId++;
    }
}
