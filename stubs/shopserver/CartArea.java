/*
 * Stand-in for the shop's backend (part of shopserver, buying path): the signed-in member's cart.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * ecu-mall/shopping-cart/: add, list, count, check, change amount and delete cart lines. The
 * lines are kept on the member ("_cart"); totals are computed from the checked lines and the
 * catalogue prices.
 */
public final class CartArea extends Area {

    private final ShopData data;

    CartArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/shopping-cart/v2/commodity/add", this::add);
        on("GET", "ecu-mall/shopping-cart/v2/queryByDistrictId", call -> cart(call.member()));
        on("GET", "ecu-mall/shopping-cart/v2/queryCartCountByDistrictId", call -> checkedTotal(call.member()));
        on("POST", "ecu-mall/shopping-cart/v2/commodity:checked", this::check);
        on("POST", "ecu-mall/shopping-cart/v2/commodity/update", this::update);
        on("POST", "ecu-mall/shopping-cart/v2/commodity/delete", this::delete);
        on("POST", "ecu-mall/shopping-cart/v2/queryTicketCartByDistrictId", call -> ticketCart(call.member()));
    }

    /** Test helper: the member's cart lines (skuId, amount, checked, packageCommodityCode). */
    public JsonArray lines(String phone) {
        synchronized (data) {
            return lines(data.memberFor(phone)).deepCopy();
        }
    }

    static JsonArray lines(JsonObject member) {
        if (!member.has("_cart")) {
            member.add("_cart", new JsonArray());
        }
        return member.getAsJsonArray("_cart");
    }

    private Object add(ApiCall call) {
        JsonObject member = call.member();
        JsonArray lines = lines(member);
        JsonArray infos = call.json().has("commodityInfo") && call.json().get("commodityInfo").isJsonArray()
                ? call.json().getAsJsonArray("commodityInfo") : new JsonArray();
        if (infos.size() == 0) {
            throw ApiError.refused("no commodity to add");
        }
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            String sku = str(info, "skuId");
            String commodityId = str(info, "commodityId");
            int amount = info.has("amount") && !info.get("amount").isJsonNull() ? info.get("amount").getAsInt() : 1;
            if (amount <= 0) {
                throw ApiError.refused("amount must be positive");
            }
            JsonObject goods = Catalog.find(data, sku, commodityId);
            JsonObject line = find(lines, goods.get("skuId").getAsString());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("packageCommodityCode", "P" + data.newId());
                line.addProperty("skuId", goods.get("skuId").getAsString());
                line.addProperty("commodityId", goods.get("commodityId").getAsString());
                line.addProperty("amount", 0);
                line.addProperty("checked", true);
                lines.add(line);
            }
            line.addProperty("amount", line.get("amount").getAsInt() + amount);
        }
        return "ok";
    }

    private Object check(ApiCall call) {
        JsonArray lines = lines(call.member());
        boolean checked = call.json().has("checked") && call.json().get("checked").getAsBoolean();
        boolean all = call.json().has("selectAll") && call.json().get("selectAll").getAsBoolean();
        String goodsId = call.str("goodsId");
        boolean found = false;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (all || line.get("packageCommodityCode").getAsString().equals(goodsId)
                    || line.get("skuId").getAsString().equals(goodsId)) {
                line.addProperty("checked", checked);
                found = true;
            }
        }
        if (!all && !found) {
            throw ApiError.refused("no such goods in the cart");
        }
        return "ok";
    }

    private Object update(ApiCall call) {
        JsonObject line = byCode(lines(call.member()), call.str("packageCommodityCode"));
        int amount = call.integer("amount", 0);
        if (amount <= 0) {
            throw ApiError.refused("amount must be positive");
        }
        line.addProperty("amount", amount);
        return "ok";
    }

    private Object delete(ApiCall call) {
        JsonArray lines = lines(call.member());
        JsonArray codes = call.json().has("packageCommodityCodeList") ? call.json().getAsJsonArray("packageCommodityCodeList") : new JsonArray();
        for (JsonElement code : codes) {
            lines.remove(byCode(lines, code.getAsString()));
        }
        return "ok";
    }

    /** The cart as ShoppingCart reads it: one normal group, and the totals of the checked lines. */
    private JsonObject cart(JsonObject member) {
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : lines(member)) {
            goodsList.add(view(e.getAsJsonObject()));
        }
        JsonArray groups = new JsonArray();
        if (goodsList.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("groupType", 1);
            group.add("commodityInfos", goodsList);
            groups.add(group);
        }
        JsonObject cart = new JsonObject();
        cart.add("commodityGroupVOs", groups);
        BigDecimal total = checkedTotal(member);
        JsonObject amount = new JsonObject();
        amount.addProperty("buyFrom", "cart");
        amount.addProperty("totalMoney", total);
        amount.addProperty("commodityDiscount", 0);
        amount.addProperty("couponDiscount", 0);
        amount.addProperty("totalDiscountMoney", 0);
        amount.addProperty("totalCityDeliveryMoney", 0);
        amount.addProperty("totalExpressDeliveryMoney", 0);
        amount.addProperty("totalPayMoney", total);
        cart.add("orderAmountVO", amount);
        cart.addProperty("ticketCommodityCount", 0);
        return cart;
    }

    private JsonObject view(JsonObject line) {
        JsonObject goods = Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString());
        goods.addProperty("packageCommodityCode", line.get("packageCommodityCode").getAsString());
        goods.addProperty("amount", line.get("amount").getAsInt());
        goods.addProperty("isChecked", line.get("checked").getAsBoolean());
        goods.addProperty("commodityBuyLimit", 99);
        goods.addProperty("shopStockCnt", 999);
        return goods;
    }

    private BigDecimal checkedTotal(JsonObject member) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("checked").getAsBoolean()) {
                JsonObject goods = Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString());
                total = total.add(Catalog.price(goods).multiply(BigDecimal.valueOf(line.get("amount").getAsInt())));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject ticketCart(JsonObject member) {
        JsonObject cart = new JsonObject();
        cart.add("ticketCommodityVOList", new JsonArray());
        cart.add("ticketDisableCommodityVOList", new JsonArray());
        return cart;
    }

    private static JsonObject find(JsonArray lines, String skuId) {
        for (JsonElement e : lines) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byCode(JsonArray lines, String code) {
        for (JsonElement e : lines) {
            if (e.getAsJsonObject().get("packageCommodityCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.refused("no such goods in the cart");
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
