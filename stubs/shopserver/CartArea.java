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
 * catalogue prices; amounts stay within the goods' stock and buy limit, and a line past its stock
 * says so (stockTip), and so does a line whose goods are not sold in the district the app sends
 * (their availability and reason as seen from there); such a line is left unchecked and out of the totals. Water tickets (commodity type 3) are left out of the cart and its totals and
 * kept in the ticket cart, the cart counting the tickets it holds. Add-on buys (ecu-mall/activity/v2/jjg/): once an activity's goods in the cart
 * reach its threshold, its add-on goods go into the cart at their add-on prices.
 */
public final class CartArea extends Area {

    private final ShopData data;

    CartArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/shopping-cart/v2/commodity/add", this::add);
        on("GET", "ecu-mall/shopping-cart/v2/queryByDistrictId", call -> cart(call.member(), district(call.query.get("districtId"))));
        on("GET", "ecu-mall/shopping-cart/v2/queryCartCountByDistrictId", call -> call.query.get("activityId") == null
                ? checkedTotal(call.member(), district(call.query.get("districtId"))) : added(call.member(), addOnOrRefuse(call.query.get("activityId"))));
        on("POST", "ecu-mall/shopping-cart/v2/commodity:checked", this::check);
        on("POST", "ecu-mall/shopping-cart/v2/commodity/update", this::update);
        on("POST", "ecu-mall/shopping-cart/v2/commodity/delete", this::delete);
        on("POST", "ecu-mall/shopping-cart/v2/queryTicketCartByDistrictId", this::ticketCart);
        on("POST", "ecu-mall/shopping-cart/v2/changedCommodityLimit:check", this::checkAddOns);
        on("POST", "ecu-mall/activity/v2/jjg/user/commodity/{activityId}", this::addOnActivityGoods);
        on("GET", "ecu-mall/activity/v2/jjg/changedCommodity/{activityId}", this::addOnRule);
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
        JsonObject addOn = null;
        JsonArray addOns = new JsonArray();
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            String sku = str(info, "skuId");
            String commodityId = str(info, "commodityId");
            int amount = info.has("amount") && !info.get("amount").isJsonNull() ? info.get("amount").getAsInt() : 1;
            if (amount <= 0) {
                throw ApiError.refused("amount must be positive");
            }
            if (changedPrice(addOn(str(info, "activityId")), commodityId) != null) {
                addOn = addOn(str(info, "activityId"));
                addOns.add(commodityId);
                continue;
            }
            JsonObject goods = Catalog.find(data, sku, commodityId);
            JsonObject line = find(lines, goods.get("skuId").getAsString());
            within(goods, (line == null ? 0 : line.get("amount").getAsInt()) + amount);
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
        if (addOns.size() > 0) {
            replaceAddOns(member, addOn, addOns);
        }
        return "ok";
    }

    // ── Add-on buys ────────────────────────────────────────────────────────────────────────────

    /**
     * The add-on goods chosen replace those of the activity in the cart: one line each (amount 1,
     * at its add-on price), once the activity's goods in the cart reach its threshold and within
     * its limit.
     */
    private void replaceAddOns(JsonObject member, JsonObject addOn, JsonArray commodityIds) {
        if (added(member, addOn).compareTo(addOn.get("activityThreshold").getAsBigDecimal()) < 0) {
            throw ApiError.refused("the activity's goods have not reached " + addOn.get("activityThreshold").getAsString());
        }
        if (commodityIds.size() > addOn.get("changedCommoditySunLimit").getAsInt()) {
            throw ApiError.refused("at most " + addOn.get("changedCommoditySunLimit").getAsInt() + " add-on goods");
        }
        JsonArray lines = lines(member);
        String id = addOn.get("activityId").getAsString();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (id.equals(str(lines.get(i).getAsJsonObject(), "changedActivityId"))) {
                lines.remove(i);
            }
        }
        for (JsonElement c : commodityIds) {
            JsonObject goods = Catalog.find(data, null, c.getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("packageCommodityCode", "P" + data.newId());
            line.addProperty("skuId", goods.get("skuId").getAsString());
            line.addProperty("commodityId", goods.get("commodityId").getAsString());
            line.addProperty("amount", 1);
            line.addProperty("checked", true);
            line.addProperty("changedActivityId", id);
            lines.add(line);
        }
    }

    /** The add-on buy of the catalogue with this id (a trade activity naming add-on goods), or null. */
    private JsonObject addOn(String activityId) {
        return addOn(data, activityId);
    }

    static JsonObject addOn(ShopData data, String activityId) {
        if (activityId == null || data.catalog == null) {
            return null;
        }
        for (JsonElement e : data.catalog.catalog().getAsJsonArray("tradeActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if (activity.has("changedCommodities") && activity.get("activityId").getAsString().equals(activityId)) {
                return activity;
            }
        }
        return null;
    }

    private JsonObject addOnOrRefuse(String activityId) {
        JsonObject addOn = addOn(activityId);
        if (addOn == null) {
            throw ApiError.refused("no such add-on activity: " + activityId);
        }
        return addOn;
    }

    /** The add-on price of this commodity in the activity, or null. */
    static BigDecimal changedPrice(JsonObject addOn, String commodityId) {
        if (addOn != null) {
            for (JsonElement e : addOn.getAsJsonArray("changedCommodities")) {
                if (e.getAsJsonObject().get("commodityId").getAsString().equals(commodityId)) {
                    return e.getAsJsonObject().get("changedPrice").getAsBigDecimal();
                }
            }
        }
        return null;
    }

    /** What the checked goods of the activity in the cart come to (add-on goods left out). */
    private BigDecimal added(JsonObject member, JsonObject addOn) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("checked").getAsBoolean() && !line.has("changedActivityId")) {
                JsonObject goods = Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString());
                if (addOn.get("activityId").getAsString().equals(str(goods, "activityId"))) {
                    total = total.add(Catalog.price(goods).multiply(BigDecimal.valueOf(line.get("amount").getAsInt())));
                }
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** The activity as the cart group's header reads it: reached or not, and what is lacking. */
    private JsonObject addOnInfo(JsonObject member, JsonObject addOn, boolean hasAddOns) {
        JsonObject info = addOn.deepCopy();
        info.remove("changedCommodities");
        BigDecimal lack = addOn.get("activityThreshold").getAsBigDecimal().subtract(added(member, addOn));
        boolean met = lack.signum() <= 0;
        info.addProperty("meetActivityType", met ? 2 : 1);
        info.addProperty("isChangedAgain", met && hasAddOns);
        info.addProperty("activityTip", met ? addOn.get("activityTitle").getAsString()
                : "Spend " + lack.setScale(2, RoundingMode.HALF_UP).toPlainString() + " more to add on");
        return info;
    }

    /** The activity's own goods, to collect towards its threshold. */
    private Object addOnActivityGoods(ApiCall call) {
        JsonObject addOn = addOnOrRefuse(call.vars.get("activityId"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : data.catalog.catalog().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (addOn.get("activityId").getAsString().equals(str(g, "activityId"))) {
                goods.add(Catalog.find(data, str(g, "skuId"), str(g, "commodityId")));
            }
        }
        JsonObject info = new JsonObject();
        info.add("commodityVOS", goods);
        return info;
    }

    /** The add-on goods at their add-on prices, and whether the member's cart has reached them. */
    private Object addOnRule(ApiCall call) {
        JsonObject member = call.member();
        JsonObject addOn = addOnOrRefuse(call.vars.get("activityId"));
        JsonObject info = addOnInfo(member, addOn, false);
        boolean met = info.get("meetActivityType").getAsInt() == 2;
        JsonArray goods = new JsonArray();
        for (JsonElement e : addOn.getAsJsonArray("changedCommodities")) {
            JsonObject g = Catalog.find(data, null, e.getAsJsonObject().get("commodityId").getAsString());
            g.add("changedPrice", e.getAsJsonObject().get("changedPrice"));
            g.add("activityId", addOn.get("activityId"));
            goods.add(g);
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("whetherToParticipate", met);
        rule.addProperty("reason", met ? "" : info.get("activityTip").getAsString());
        rule.addProperty("cannotJoinReason", met ? "" : info.get("activityTip").getAsString());
        rule.add("changedCommoditySunLimit", addOn.get("changedCommoditySunLimit"));
        rule.add("changedCommodityInfos", goods);
        return rule;
    }

    /** Whether the add-on goods named stay within each activity's limit. */
    private Object checkAddOns(ApiCall call) {
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        if (call.json().has("changedCommodityInfo")) {
            for (JsonElement e : call.json().getAsJsonArray("changedCommodityInfo")) {
                JsonObject addOn = addOnOrRefuse(str(e.getAsJsonObject(), "activityId"));
                int count = counts.merge(addOn.get("activityId").getAsString(), 1, Integer::sum);
                if (changedPrice(addOn, str(e.getAsJsonObject(), "commodityId")) == null
                        || count > addOn.get("changedCommoditySunLimit").getAsInt()) {
                    throw ApiError.refused("too many add-on goods");
                }
            }
        }
        // no message: the choice is allowed
        return null;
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
        within(Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString()), amount);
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

    /**
     * The cart as ShoppingCart reads it: a normal group, a group for each add-on buy (its goods and
     * add-on goods, under what the activity lacks), and the totals of the checked lines.
     */
    private JsonObject cart(JsonObject member, Integer district) {
        JsonArray goodsList = new JsonArray();
        java.util.Map<JsonObject, JsonArray> addOnGroups = new java.util.LinkedHashMap<>();
        int tickets = 0;
        for (JsonElement e : lines(member)) {
            if (ticket(e.getAsJsonObject())) {
                tickets += e.getAsJsonObject().get("amount").getAsInt();
                continue;
            }
            JsonObject view = view(e.getAsJsonObject(), district);
            JsonObject addOn = addOn(str(view, "activityId"));
            if (addOn == null) {
                goodsList.add(view);
            } else {
                addOnGroups.computeIfAbsent(addOn, a -> new JsonArray()).add(view);
            }
        }
        JsonArray groups = new JsonArray();
        if (goodsList.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("groupType", 1);
            group.add("commodityInfos", goodsList);
            groups.add(group);
        }
        addOnGroups.forEach((addOn, lines) -> {
            boolean hasAddOns = false;
            for (JsonElement l : lines) {
                hasAddOns |= l.getAsJsonObject().get("commodityType").getAsInt() == 4;
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupType", 3);
            group.add("activityInfo", addOnInfo(member, addOn, hasAddOns));
            group.add("commodityInfos", lines);
            groups.add(group);
        });
        JsonObject cart = new JsonObject();
        cart.add("commodityGroupVOs", groups);
        BigDecimal total = checkedTotal(member, district);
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
        cart.addProperty("ticketCommodityCount", tickets);
        return cart;
    }

    private JsonObject view(JsonObject line, Integer district) {
        JsonObject goods = Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString(), district);
        if (line.has("changedActivityId")) {
            goods.addProperty("activityId", line.get("changedActivityId").getAsInt());
            goods.addProperty("commodityType", 4);
            goods.addProperty("changedPrice", price(line));
        }
        goods.addProperty("packageCommodityCode", line.get("packageCommodityCode").getAsString());
        goods.addProperty("amount", line.get("amount").getAsInt());
        goods.addProperty("isChecked", line.get("checked").getAsBoolean());
        stockTip(goods, line.get("amount").getAsInt(), stock(goods));
        if (!available(goods)) {
            // not sold in the district (or none in stock): the line says why, and is not bought
            goods.add("stockTip", goods.get("reason"));
            goods.addProperty("isChecked", false);
        }
        return goods;
    }

    /** Whether the goods can be bought where they were seen from (not sold there, or none in stock: no). */
    private static boolean available(JsonObject goods) {
        return !goods.has("available") || goods.get("available").getAsBoolean();
    }

    /** The district the app sends, or null without one. */
    private static Integer district(String id) {
        return id == null || id.isEmpty() ? null : Integer.valueOf(id);
    }

    /** A cart line holding more than the stock says so: none left, or how many. */
    static void stockTip(JsonObject goods, int amount, int stock) {
        if (amount > stock) {
            goods.addProperty("stockTip", stock == 0 ? "Out of stock" : "Only " + stock + " left");
        }
    }

    /** The stock the catalogue holds of the goods (none of goods it does not know). */
    private static int stock(JsonObject goods) {
        return goods.has("shopStockCnt") ? goods.get("shopStockCnt").getAsInt() : 0;
    }

    /** Refuses a cart amount past the goods' buy limit or stock, as the cart's amount picker does. */
    private static void within(JsonObject goods, int amount) {
        if (amount > CatalogArea.BUY_LIMIT) {
            throw ApiError.refused("Limit: " + CatalogArea.BUY_LIMIT + " per person");
        }
        if (amount > stock(goods)) {
            throw ApiError.refused("Out of stock");
        }
    }

    /** What the checked lines that can be bought in the district come to. */
    private BigDecimal checkedTotal(JsonObject member, Integer district) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (!ticket(line) && view(line, district).get("isChecked").getAsBoolean()) {
                total = total.add(price(line).multiply(BigDecimal.valueOf(line.get("amount").getAsInt())));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** A line's unit price: the catalogue's, or an add-on line's add-on price. */
    private BigDecimal price(JsonObject line) {
        if (line.has("changedActivityId")) {
            return changedPrice(addOnOrRefuse(line.get("changedActivityId").getAsString()), line.get("commodityId").getAsString());
        }
        return Catalog.price(Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString()));
    }

    /** Whether the line holds water tickets (commodity type 3): they are kept in the ticket cart. */
    private boolean ticket(JsonObject line) {
        return "3".equals(str(Catalog.find(data, line.get("skuId").getAsString(), line.get("commodityId").getAsString()), "commodityType"));
    }

    /** The ticket lines of the cart: usable, or disabled when not available (not sold in the district sent, or none in stock). */
    private Object ticketCart(ApiCall call) {
        JsonArray usable = new JsonArray();
        JsonArray disabled = new JsonArray();
        for (JsonElement e : lines(call.member())) {
            if (ticket(e.getAsJsonObject())) {
                JsonObject view = view(e.getAsJsonObject(), district(call.str("districtId")));
                (available(view) ? usable : disabled).add(view);
            }
        }
        JsonObject cart = new JsonObject();
        cart.add("ticketCommodityVOList", usable);
        cart.add("ticketDisableCommodityVOList", disabled);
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
