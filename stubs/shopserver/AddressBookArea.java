/*
 * Stand-in for the shop's backend (part of shopserver, buying path): the member's address book and
 * the address lookups (by location, by place id, from a pasted text).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ecu-mall/address/v1/receiverAddresses...: add, change and delete addresses (one default at a
 * time), the default address and the list (as AddressArea answers them), which addresses goods can
 * be delivered to (each address whose district the goods are sold in), the area picker's levels
 * (ecu-mall/common/v1/area) and the area lookups over the shop's delivery areas (the same areas
 * and places the seed addresses use).
 */
public final class AddressBookArea extends Area {

    /** province, provinceId, city, cityId, district, districtId, street, lat, lng, streetId */
    private static final String[][] AREAS = {
            {"Beijing", "110000", "Beijing", "110100", "Chaoyang", "110105", "Test Road", "39.92", "116.44", "110105001"},
            {"Shanghai", "310000", "Shanghai", "310100", "Pudong", "310115", "Sample Street", "31.22", "121.54", "310115001"},
    };

    /** The parent id of the first level of the area picker. */
    static final int COUNTRY = 100000;

    /** uid, name, address, area index, lat, lng */
    private static final String[][] PLACES = {
            {"poi-bj-1", "Test Road Plaza", "1 Test Road", "0", "39.9205", "116.4405"},
            {"poi-bj-2", "Chaoyang Community Centre", "8 Test Road", "0", "39.9195", "116.4395"},
            {"poi-sh-1", "Sample Street Market", "2 Sample Street", "1", "31.2205", "121.5405"},
            {"poi-sh-2", "Pudong Community Centre", "9 Sample Street", "1", "31.2195", "121.5395"},
    };

    private final ShopData data;

    AddressBookArea(ShopData data) {
        this.data = data;
        String base = "ecu-mall/address/v1/receiverAddresses";
        on("POST", base + "/default", call -> AddressArea.defaultAddress(call.member()));
        on("POST", base + ":batchGet", call -> AddressArea.list(call.member()));
        on("POST", base + ":batchCheck", this::check);
        on("POST", base, this::add);
        on("PATCH", base + "/{addressId}", this::update);
        on("POST", base + "/{addressId}:delete", this::delete);
        on("GET", base + ":queryByOutput", call -> byText(call.query.get("text")));
        on("POST", base + ":queryByLocation", this::byLocation);
        on("GET", base + ":queryLocationDetailByUid", call -> byPlace(call.query.get("uid")));
        on("POST", "ecu-mall/common/v1/area", call -> children(call.integer("parentId", COUNTRY)));
    }

    /** The member's addresses, each with whether every goods sent (skuIds) is sold in its district. */
    private Object check(ApiCall call) {
        JsonArray list = AddressArea.list(call.member());
        JsonArray skus = call.json().has("skuIds") ? call.json().getAsJsonArray("skuIds") : new JsonArray();
        for (JsonElement e : list) {
            boolean sold = true;
            for (JsonElement sku : skus) {
                sold &= data.catalog == null || data.catalog.soldIn(sku.getAsString(), e.getAsJsonObject().get("districtId").getAsInt());
            }
            e.getAsJsonObject().addProperty("canIntraDelivery", sold);
        }
        return list;
    }

    /** The delivery areas one level below parentId: provinces, cities, districts, streets. */
    private static JsonArray children(int parentId) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String[] a : AREAS) {
            // levels: {name index, id index, parent id index}
            int[][] levels = {{0, 1, -1}, {2, 3, 1}, {4, 5, 3}, {6, 9, 5}};
            for (int[] level : levels) {
                String parent = level[2] < 0 ? String.valueOf(COUNTRY) : a[level[2]];
                if (parent.equals(String.valueOf(parentId)) && seen.add(a[level[1]])) {
                    JsonObject area = new JsonObject();
                    area.addProperty("areaId", Integer.parseInt(a[level[1]]));
                    area.addProperty("areaName", a[level[0]]);
                    area.addProperty("parentId", parentId);
                    list.add(area);
                }
            }
        }
        return list;
    }

    private Object add(ApiCall call) {
        JsonObject member = call.member();
        JsonObject address = new JsonObject();
        address.addProperty("id", "A" + data.newId());
        fill(address, call.json());
        boolean first = member.getAsJsonArray("addresses").size() == 0;
        member.getAsJsonArray("addresses").add(address);
        makeDefault(member, address, first || bool(call.json(), "isDefault"));
        return AddressArea.view(member, address);
    }

    private Object update(ApiCall call) {
        JsonObject member = call.member();
        JsonObject address = find(member, call.vars.get("addressId"));
        fill(address, call.json());
        makeDefault(member, address, bool(call.json(), "isDefault") || address.get("isDefault").getAsBoolean());
        return null;
    }

    /** Deletes the address; when it was the default, the first remaining one becomes the default. */
    private Object delete(ApiCall call) {
        JsonObject member = call.member();
        JsonObject address = find(member, call.vars.get("addressId"));
        member.getAsJsonArray("addresses").remove(address);
        if (address.get("isDefault").getAsBoolean() && member.getAsJsonArray("addresses").size() > 0) {
            member.getAsJsonArray("addresses").get(0).getAsJsonObject().addProperty("isDefault", true);
        }
        return true;
    }

    private static void fill(JsonObject address, JsonObject req) {
        String name = CartArea.str(req, "receiverName");
        String phone = CartArea.str(req, "receiverPhone");
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.refused("receiver name required");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw ApiError.refused("invalid receiver phone");
        }
        String[] area = areaOf(req);
        address.addProperty("receiverName", name.trim());
        address.addProperty("receiverPhone", phone);
        address.addProperty("provinceId", Integer.parseInt(area[1]));
        address.addProperty("provinceName", area[0]);
        address.addProperty("cityId", Integer.parseInt(area[3]));
        address.addProperty("cityName", area[2]);
        address.addProperty("districtId", Integer.parseInt(area[5]));
        address.addProperty("districtName", area[4]);
        boolean street = area[9].equals(CartArea.str(req, "streetId"));
        address.addProperty("streetId", street ? Integer.parseInt(area[9]) : 0);
        address.addProperty("streetName", street ? area[6] : "");
        address.addProperty("receiverAddress", orEmpty(CartArea.str(req, "receiverAddress")));
        address.addProperty("detailAddress", orEmpty(CartArea.str(req, "detailAddress")));
        address.addProperty("lat", CartArea.str(req, "lat") != null ? CartArea.str(req, "lat") : area[7]);
        address.addProperty("lng", CartArea.str(req, "lng") != null ? CartArea.str(req, "lng") : area[8]);
        if (!address.has("isDefault")) {
            address.addProperty("isDefault", false);
        }
    }

    /** The delivery area the request's district (or city) names; refused when the shop does not deliver there. */
    private static String[] areaOf(JsonObject req) {
        String district = CartArea.str(req, "districtId");
        String city = CartArea.str(req, "cityId");
        for (String[] a : AREAS) {
            if (a[5].equals(district) || (district == null && a[3].equals(city))) {
                return a;
            }
        }
        throw ApiError.refused("no delivery to this area");
    }

    private static void makeDefault(JsonObject member, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonElement e : member.getAsJsonArray("addresses")) {
                e.getAsJsonObject().addProperty("isDefault", false);
            }
        }
        address.addProperty("isDefault", isDefault);
    }

    private static JsonObject find(JsonObject member, String id) {
        for (JsonElement e : member.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.refused("no such address: " + id);
    }

    /** Recognises "name phone address" pasted text: the 11-digit mobile, the area it names, the rest. */
    private static JsonObject byText(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw ApiError.refused("no text to recognise");
        }
        JsonObject address = new JsonObject();
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String rest = text;
        if (phone.find()) {
            address.addProperty("receiverPhone", phone.group());
            rest = text.substring(0, phone.start()) + " " + text.substring(phone.end());
        }
        String[] parts = rest.trim().split("[\\s,，]+", 2);
        if (parts.length == 2 && !parts[0].isEmpty()) {
            address.addProperty("receiverName", parts[0]);
            rest = parts[1];
        }
        for (String[] a : AREAS) {
            if (rest.contains(a[4]) || rest.contains(a[2])) {
                area(address, a);
                String detail = rest;
                for (String word : new String[]{a[0], a[2], a[4]}) {
                    detail = detail.replace(word, " ");
                }
                address.addProperty("detailAddress", detail.replaceAll("[\\s,，]+", " ").trim());
                return address;
            }
        }
        address.addProperty("detailAddress", rest.trim());
        return address;
    }

    private Object byLocation(ApiCall call) {
        double lat = call.json().has("latitude") ? call.json().get("latitude").getAsDouble() : 0;
        double lng = call.json().has("longitude") ? call.json().get("longitude").getAsDouble() : 0;
        String[] best = AREAS[0];
        double bestDistance = Double.MAX_VALUE;
        for (String[] a : AREAS) {
            double dLat = Double.parseDouble(a[7]) - lat;
            double dLng = Double.parseDouble(a[8]) - lng;
            if (dLat * dLat + dLng * dLng < bestDistance) {
                bestDistance = dLat * dLat + dLng * dLng;
                best = a;
            }
        }
        JsonObject address = new JsonObject();
        area(address, best);
        address.addProperty("lat", String.valueOf(lat));
        address.addProperty("lng", String.valueOf(lng));
        return address;
    }

    private static JsonObject byPlace(String uid) {
        for (String[] p : PLACES) {
            if (p[0].equals(uid)) {
                JsonObject address = new JsonObject();
                area(address, AREAS[Integer.parseInt(p[3])]);
                address.addProperty("receiverAddress", p[1]);
                address.addProperty("detailAddress", p[2]);
                address.addProperty("lat", p[4]);
                address.addProperty("lng", p[5]);
                return address;
            }
        }
        throw ApiError.refused("no such place: " + uid);
    }

    private static void area(JsonObject address, String[] a) {
        address.addProperty("provinceName", a[0]);
        address.addProperty("provinceId", Integer.parseInt(a[1]));
        address.addProperty("cityName", a[2]);
        address.addProperty("cityId", Integer.parseInt(a[3]));
        address.addProperty("districtName", a[4]);
        address.addProperty("districtId", Integer.parseInt(a[5]));
        address.addProperty("streetId", Integer.parseInt(a[9]));
        address.addProperty("streetName", a[6]);
        address.addProperty("area", AddressArea.joined("/", a[0], a[2], a[4], a[6]));
    }

    private static boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
