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

    /**
     * The address as the app's Address reads it: with its owner and the composed texts, the area's
     * parts apart by "/" (as the app's area picker writes them), the full address's by spaces.
     */
    static JsonObject view(JsonObject member, JsonObject address) {
        JsonObject view = address.deepCopy();
        view.addProperty("userId", member.get("userId").getAsString());
        view.addProperty("area", joined("/", address.get("provinceName").getAsString(), address.get("cityName").getAsString(),
                address.get("districtName").getAsString(), address.get("streetName").getAsString()));
        view.addProperty("fullAddress", joined(" ", address.get("provinceName").getAsString(), address.get("cityName").getAsString(),
                address.get("districtName").getAsString(), address.get("streetName").getAsString(),
                address.get("receiverAddress").getAsString(), address.get("detailAddress").getAsString()));
        return view;
    }

    /** The parts that are not empty, with the separator between them. */
    static String joined(String separator, String... parts) {
        return java.util.Arrays.stream(parts).filter(p -> !p.isEmpty()).collect(java.util.stream.Collectors.joining(separator));
    }
}
