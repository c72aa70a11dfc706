/*
 * Stand-in for the shop's backend (part of shopserver, buying path): the goods the cart and the
 * orders price from.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The browse catalogue (CatalogArea), then a small fixed catalogue (or the "goods" section of the seed when one exists). A commodity the
 * catalogue does not know is still sold, under its own ids, at the default price. The browse
 * catalogue's goods are sold only in their districts: seen from another, they are not available.
 */
final class Catalog {

    static final String DEFAULT_PRICE = "10.00";

    private static final String[][] GOODS = {
            // skuId, commodityId, name, spec, sale price, marking price
            {"S1001", "C1001", "Mineral water 550ml x 24", "550ml*24", "39.90", "45.00"},
            {"S1002", "C1002", "Spring water 5L x 4", "5L*4", "29.90", "32.00"},
            {"S1003", "C1003", "Green tea 500ml x 15", "500ml*15", "48.00", "52.00"},
            {"S1004", "C1004", "Glass tea cup", "cup", "0.00", "15.00"},
    };

    private Catalog() {
    }

    /** The commodity with this sku (or commodity) id, as CommodityInfo reads it where it is sold. */
    static JsonObject find(ShopData data, String skuId, String commodityId) {
        return find(data, skuId, commodityId, null);
    }

    /** The goods of this name: skuId, commodityId, name, spec, sale price, marking price. */
    static String[] named(String name) {
        for (String[] g : GOODS) {
            if (g[2].equals(name)) {
                return g;
            }
        }
        throw new IllegalArgumentException("no goods named " + name);
    }

    /** The commodity as seen from the district (null: where it is sold): available there or not, and why. */
    static JsonObject find(ShopData data, String skuId, String commodityId, Integer district) {
        JsonObject listed = data.catalog != null ? data.catalog.find(skuId, commodityId, district) : null;
        if (listed != null) {
            return listed;
        }
        JsonObject seeded = data.section("goods");
        if (seeded != null) {
            for (JsonElement e : seeded.getAsJsonArray("items")) {
                JsonObject g = e.getAsJsonObject();
                if (matches(g, skuId, commodityId)) {
                    return g.deepCopy();
                }
            }
        }
        for (String[] g : GOODS) {
            if (g[0].equals(skuId) || (skuId == null && g[1].equals(commodityId))) {
                return goods(g[0], g[1], g[2], g[3], g[4], g[5]);
            }
        }
        String sku = skuId != null ? skuId : commodityId;
        return goods(sku, commodityId != null ? commodityId : sku, "Goods " + sku, "", DEFAULT_PRICE, DEFAULT_PRICE);
    }

    private static boolean matches(JsonObject g, String skuId, String commodityId) {
        String sku = g.has("skuId") ? g.get("skuId").getAsString() : null;
        String id = g.has("commodityId") ? g.get("commodityId").getAsString() : null;
        return skuId != null ? skuId.equals(sku) : commodityId != null && commodityId.equals(id);
    }

    private static JsonObject goods(String sku, String id, String name, String spec, String price, String marking) {
        JsonObject g = new JsonObject();
        g.addProperty("skuId", sku);
        g.addProperty("commodityId", id);
        g.addProperty("commodityName", name);
        g.addProperty("specCode", spec);
        g.addProperty("salePrice", price);
        g.addProperty("markingPrice", marking);
        g.addProperty("commodityType", 1);
        g.addProperty("commodityImg", PictureArea.path(id + "-300x300"));
        g.addProperty("commodityMainImg", PictureArea.path(id + "-300x300"));
        g.addProperty("available", true);
        g.add("tags", new JsonArray());
        return g;
    }

    static BigDecimal price(JsonObject goods) {
        return new BigDecimal(goods.get("salePrice").getAsString());
    }
}
