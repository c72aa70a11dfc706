/*
 * Stand-in for the shop's backend (part of shopserver): one request as a route sees it.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Method, path, path variables, query, session token and JSON body of one request.
 */
public final class ApiCall {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> vars = new HashMap<>();
    public final String token;
    public final JsonElement body;
    private final ShopData data;

    ApiCall(String method, String path, Map<String, String> query, String token, JsonElement body, ShopData data) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.token = token;
        this.body = body;
        this.data = data;
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the body, or null. */
    public String str(String name) {
        JsonObject json = json();
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /** An int field of the body, or fallback. */
    public int integer(String name, int fallback) {
        JsonObject json = json();
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsInt() : fallback;
    }

    /** The member whose session token came with the request; HTTP 401 without a valid one. */
    public JsonObject member() {
        JsonObject member = data.memberBySession(token);
        if (member == null) {
            throw new ApiError(401, 40100, "not logged in");
        }
        return member;
    }
}
