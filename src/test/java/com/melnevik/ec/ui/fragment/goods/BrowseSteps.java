/*
 * Helpers for the browse tests that reach the running backend over plain HTTP. call sends one
 * request, with an optional session token and JSON body, and returns the data member of the JSON
 * answer. shopperWithAddress signs the seed member in, then uses call with that session to fetch
 * the member and make the member's default address the app's selected address. shares reads the
 * list of recorded shares straight from the server's catalog area by reflection, so tests can
 * check what a share tap sent.
 */
package com.melnevik.ec.ui.fragment.goods;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.checkout.AddressManager;

/**
 * Steps shared by the browse tests: a signed-in shopper whose delivery area is the default
 * address of the seed member (Chaoyang, Beijing), and calls to the backend stand-in.
 */
public final class BrowseSteps {

    private BrowseSteps() {
    }

    /** Signs the seed member in and picks the member's default address. */
    public static Member shopperWithAddress() throws Exception {
        // The lookup path carries no member id, so only the session token sent below as
        // X-AUTH-TOKEN tells the server whose data is asked for.
        Member member = AccountSteps.signIn(AccountSteps.PHONE);
        // read as the app's network layer reads it (Gson), so the address keeps its id
        JsonElement read = call("GET", "ecu-mall/member/v1/members/", member.getSessionId(), null).getAsJsonObject().get("defaultAddr");
        // Gson maps the defaultAddr object onto Address. If the answer has no defaultAddr, read is
        // null, Gson returns null and the selected address becomes null.
        AddressManager.getInstance().setSelectedAddress(new com.google.gson.Gson().fromJson(read, com.melnevik.ec.data.entity.address.Address.class));
        return member;
    }

    /** The data of an answer of the backend stand-in. */
    public static JsonElement call(String method, String path, String token, String body) throws Exception {
        // The path is joined to the base url with no separator added, so callers pass it exactly
        // as it must follow that url.
        HttpURLConnection connection = (HttpURLConnection) new URL(StoreRun.SERVER.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("X-AUTH-TOKEN", token);
        }
        // Only a non-null body turns on output and the JSON content type. GET calls pass null, so
        // no output stream is opened for them.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // HttpURLConnection's getInputStream throws an IOException for an error status, so a
        // failing call ends the test instead of returning an error body.
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(buffer);
        }
        // The answer must be a JSON object: a non-object throws here, and a missing data member
        // gives null.
        return JsonParser.parseString(buffer.toString(StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    /** The shares the browse area has recorded (the server keeps them to its own package). */
    public static com.google.gson.JsonArray shares() {
        try {
            // Any failure to find or open the field becomes an unchecked IllegalStateException, so
            // callers need no throws clause.
            java.lang.reflect.Field field = shopserver.ShopData.class.getDeclaredField("catalog");
            field.setAccessible(true);
            return ((shopserver.CatalogArea) field.get(StoreRun.SERVER.data())).catalog().getAsJsonArray("shares");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
