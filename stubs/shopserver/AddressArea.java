/*
 * Stand-in for the shop's backend (part of shopserver): members' delivery addresses.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * ecu-mall/address/: the signed-in member's default address and address list.
 */
public final class AddressArea extends Area {

    AddressArea(ShopData data) {
        on("POST", "ecu-mall/address/v1/receiverAddresses/default", call -> defaultAddress(call.member()));
        on("POST", "ecu-mall/address/v1/receiverAddresses:batchGet", call -> list(call.member()));
    }

    static JsonElement defaultAddress(JsonObject member) {
        for (JsonElement e : member.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("isDefault").getAsBoolean()) {
                return view(member, e.getAsJsonObject());
            }
        }
        return JsonNull.INSTANCE;
    }

    static JsonArray list(JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("addresses")) {
            list.add(view(member, e.getAsJsonObject()));
        }
        return list;
    }

    /** The address as the app's Address reads it: with its owner and the composed texts. */
    static JsonObject view(JsonObject member, JsonObject address) {
        JsonObject view = address.deepCopy();
        view.addProperty("userId", member.get("userId").getAsString());
        String area = address.get("provinceName").getAsString() + address.get("cityName").getAsString()
                + address.get("districtName").getAsString() + address.get("streetName").getAsString();
        view.addProperty("area", area);
        view.addProperty("fullAddress", area + address.get("receiverAddress").getAsString()
                + address.get("detailAddress").getAsString());
        return view;
    }
}
