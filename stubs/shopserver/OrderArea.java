/*
 * Stand-in for the shop's backend (part of shopserver, buying path): order preview, the trade
 * token, submit, my orders and their states, refunds and after-sales.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * ecu-mall/trade/: the preview prices what was sent (and answers with an X-Csrf-Id header), the
 * trade token comes as an X-Csrf-Token header, submit creates an unpaid order (status 10) from the
 * goods it carries, taken from the catalogue's stock (a cancel puts them back); its detail counts
 * down what is left of PAY_TIME to pay it, and one still unpaid when that runs out is closed (closeTimedOut). Orders are kept on the member ("orders", whose "status" text AccountArea's
 * counts read): 10 unpaid, 20 paid and waiting for shipment, 25 shipped, 30 received, 0 closed. Cancel, delete, confirm receipt and remind follow
 * these states; refunds and after-sales are kept on the order. A group order's list row and detail tell of its
 * group (GroupBuyArea.describe); paid, it is listed and counted under Grouping (2) while its group forms.
 */
public final class OrderArea extends Area {

    static final int CLOSED = 0;
    static final int UNPAID = 10;
    static final int TO_SHIP = 20;
    static final int SHIPPED = 25;
    static final int DONE = 30;
    /** Seconds an unpaid order waits for its payment from the time it was placed. */
    static final int PAY_TIME = 1800;
    /** How the server writes an order's times. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final String[] CANCEL_REASONS = {"Changed my mind", "Wrong address", "Ordered by mistake", "Other"};
    private static final String[] RECEIVED_REASONS = {"Quality problem", "Wrong goods"};
    private static final String[] UNRECEIVED_REASONS = {"Not delivered", "No longer needed"};

    private final ShopData data;

    OrderArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/trade/v2/orders:add", this::preview);
        on("POST", "ecu-mall/trade/v1/giveaway/orders:add", this::preview);
        on("GET", "ecu-mall/trade/independent", call -> new Headed(null).header("X-Csrf-Token", "csrf-" + data.newId()));
        on("POST", "ecu-mall/trade/v2/orders:submit", this::submit);
        on("POST", "ecu-mall/trade/v1/orders:submitForCardPay", call -> CardArea.payWith(call, this::submit));
        on("POST", "ecu-mall/trade/v1/recommend/card/order:create", call -> CardArea.buyWithOrder(call, this::submit));
        on("POST", "ecu-mall/trade/v1/orders:query", this::query);
        on("GET", "ecu-mall/trade/v1/orders:statusCount", call -> statusCount(call.member()));
        on("GET", "ecu-mall/trade/v1/orders:cancelReason", call -> cancelReasons());
        on("GET", "ecu-mall/trade/v2/order/{orderId}", call -> detail(call.member(), order(call)));
        on("POST", "ecu-mall/trade/v1/orders/{orderId}:cancel", this::cancel);
        on("DELETE", "ecu-mall/trade/v1/orders/{orderId}", this::delete);
        on("GET", "ecu-mall/trade/v1/orders/{orderId}:confirm", this::confirm);
        on("GET", "ecu-mall/trade/v1/orders/{orderId}:remind", this::remind);
        on("GET", "ecu-mall/trade/v1/orders/{orderId}/express", call -> logistics(order(call)));
        on("GET", "ecu-mall/trade/v2/orders/{orderId}/refundList/", call -> refundList(order(call)));
        on("POST", "ecu-mall/trade/v2/orders/{orderId}/refund", call -> refundDetail(order(call), subOrders(call)));
        on("POST", "ecu-mall/trade/v2/orders/{orderId}/refund/submit", this::refundSubmit);
        on("POST", "ecu-mall/trade/v1/orders/refund:query", this::saleAfter);
        on("GET", "ecu-mall/trade/v1/orders/refund/return/{applyId}", call -> refundReturn(call.member(), call.vars.get("applyId")));
        on("POST", "ecu-mall/trade/v1/orders/refund/return/{applyId}", this::refundReturnApply);
    }

    /** Test switch: the shop ships a paid order (20 -> 25). */
    public void ship(String orderId) {
        synchronized (data) {
            JsonObject order = anyOrder(data, orderId);
            if (order.get("orderStatus").getAsInt() != TO_SHIP) {
                throw new IllegalStateException("order " + orderId + " is not waiting for shipment");
            }
            setStatus(order, SHIPPED);
            order.addProperty("consignTime", now());
        }
    }

    /** Test helper: the order as the server keeps it. */
    public JsonObject get(String orderId) {
        synchronized (data) {
            return anyOrder(data, orderId).deepCopy();
        }
    }

    static JsonArray orders(JsonObject member) {
        if (!member.has("orders")) {
            member.add("orders", new JsonArray());
        }
        return member.getAsJsonArray("orders");
    }

    /** The member's orders placed through this area (entries without an orderId are left alone). */
    static JsonArray placed(JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement e : orders(member)) {
            if (e.isJsonObject() && e.getAsJsonObject().has("orderId")) {
                list.add(e);
            }
        }
        return list;
    }

    static JsonObject anyOrder(ShopData data, String orderId) {
        for (JsonElement m : data.members()) {
            for (JsonElement o : placed(m.getAsJsonObject())) {
                if (o.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                    return o.getAsJsonObject();
                }
            }
        }
        throw ApiError.refused("no such order: " + orderId);
    }

    private static JsonObject order(ApiCall call) {
        String orderId = call.vars.get("orderId");
        for (JsonElement o : placed(call.member())) {
            if (o.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return o.getAsJsonObject();
            }
        }
        throw ApiError.refused("no such order: " + orderId);
    }

    // ── Preview and submit ─────────────────────────────────────────────────────────────────────

    /**
     * The order preview (OrderAccountResponse): the goods sent, priced, in one delivery by express
     * or, to a saved address, by the station of its district (city delivery); goods the member's card
     * pays for are discounted in full, as the order then made totals nothing.
     */
    private Object preview(ApiCall call) {
        call.member();
        JsonArray buyInfo = call.json().has("buyInfo") ? call.json().getAsJsonArray("buyInfo") : new JsonArray();
        if (buyInfo.size() == 0) {
            throw ApiError.refused("no goods to order");
        }
        JsonArray goods = priced(buyInfo);
        BigDecimal total = total(goods);
        JsonObject delivery = new JsonObject();
        delivery.add("commodityInfo", goods);
        JsonArray ways = new JsonArray();
        ways.add("express");
        JsonObject address = savedAddress(call.member(), call.str("addressId"));
        if (address != null) {
            ways.add("city");
        }
        delivery.add("delivery", ways);
        delivery.add("deliveryStation", address == null ? new JsonArray() : stationDays(address, LocalDateTime.now()));
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        // the card named pays (CardArea.payWith), and such an order takes no coupon
        boolean cardPays = CardArea.usable(call.member(), call.str("cardInfoId"));
        JsonObject info = new JsonObject();
        info.addProperty("buyFrom", call.str("buyFrom"));
        info.addProperty("canSubmit", true);
        info.addProperty("totalMoney", total);
        info.addProperty("totalDiscountMoney", cardPays ? total : BigDecimal.ZERO);
        info.addProperty("totalExpressDeliveryMoney", 0);
        info.addProperty("totalCityDeliveryMoney", 0);
        info.addProperty("totalPayMoney", cardPays ? BigDecimal.ZERO : total);
        info.addProperty("jjgActivityDiscount", 0);
        info.addProperty("allowCardPay", cardPays);
        info.add("deliveryInfo", deliveries);
        JsonObject coupons = data.catalog.orderCoupons(call.member(), goods);
        info.add("availableCoupons", cardPays ? new JsonArray() : coupons.get("available"));
        info.add("unavailableCoupons", coupons.get("unavailable"));
        info.add("cardInfos", cardInfos(call.member(), goods));
        info.add("changedCommodityInfos", addOnsOffered(goods));
        info.add("payTypeList", new JsonArray());
        info.addProperty("sourceTime", String.valueOf(System.currentTimeMillis()));
        return new Headed(info).header("X-Csrf-Id", "H" + data.newId());
    }

    /**
     * The member's exchange cards in use, each available for the order when it exchanges all its
     * goods and has deliveries left for their amount; its message says so, or why not.
     */
    private static JsonArray cardInfos(JsonObject member, JsonArray goods) {
        int amount = 0;
        for (JsonElement g : goods) {
            amount += g.getAsJsonObject().get("amount").getAsInt();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : CardArea.cardsOf(member)) {
            JsonObject card = e.getAsJsonObject();
            if (!"N".equals(card.get("status").getAsString())) {
                continue;
            }
            String[] a = CardArea.activity(card.get("activityId").getAsString());
            boolean covers = true;
            for (JsonElement g : goods) {
                covers &= CardArea.covers(a, g.getAsJsonObject().get("skuId").getAsString());
            }
            int left = card.get("totalRemainExchangeAmount").getAsInt();
            JsonObject c = new JsonObject();
            c.add("cardInfoId", card.get("cardInfoId"));
            c.add("title", card.get("title"));
            c.add("subtitle", card.get("subtitle"));
            c.addProperty("remainExchangeAmount", left);
            c.add("endDatetime", card.get("endTime"));
            c.addProperty("available", covers && left >= amount);
            c.addProperty("message", !covers ? "It does not exchange these goods" : "Deliveries left: " + left);
            list.add(c);
        }
        return list;
    }

    /** Creates an unpaid order from the goods of every delivery in the request; answers its id. */
    private Object submit(ApiCall call) {
        JsonObject member = call.member();
        JsonArray items = priced(BuyingArea.submitted(call));
        for (JsonElement e : items) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("shopStockCnt") && g.get("amount").getAsInt() > g.get("shopStockCnt").getAsInt()) {
                throw ApiError.refused("Out of stock");
            }
        }
        restock(data, items, -1);
        JsonObject order = new JsonObject();
        String orderId = "O" + data.newId();
        order.addProperty("orderId", orderId);
        order.addProperty("createTime", now());
        order.addProperty("buyFrom", call.str("buyFrom"));
        order.add("itemList", items);
        // an order the member's card pays for takes no coupon (the page offers none then)
        String couponId = call.path.endsWith(":submitForCardPay") ? null : call.str("couponId");
        BigDecimal couponMoney = couponId == null || couponId.isEmpty() ? BigDecimal.ZERO : data.catalog.useCoupon(member, couponId, items);
        order.addProperty("couponMoney", couponMoney);
        order.addProperty("totalAmount", total(items).subtract(couponMoney));
        order.addProperty("deliveryMoney", 0);
        order.add("address", call.json().has("address") && call.json().get("address").isJsonObject()
                ? call.json().get("address") : AddressArea.defaultAddress(member));
        order.add("refunds", new JsonArray());
        order.add("deliveries", deliveryChoices(call.json()));
        order.addProperty("fromStock", true); // its goods came from the stock, which a cancel gives back
        setStatus(order, UNPAID);
        orders(member).add(order);
        if ("cart".equals(call.str("buyFrom"))) {
            BuyingArea.removeOrdered(CartArea.lines(member), items);
        }
        return orderId;
    }

    /** Seconds since the order was placed. */
    private static long age(JsonObject o) {
        return java.time.Duration.between(LocalDateTime.parse(o.get("createTime").getAsString(), TIME), LocalDateTime.now()).getSeconds();
    }

    /** Closes each unpaid order whose pay time has run out, as a cancel does, its goods back in stock. */
    static void closeTimedOut(ShopData data) {
        for (JsonElement m : data.members()) {
            for (JsonElement e : placed(m.getAsJsonObject())) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderStatus").getAsInt() == UNPAID && age(o) >= PAY_TIME) {
                    close(data, o, "Payment timed out");
                }
            }
        }
    }

    /** Closes an unpaid order for the reason given; goods it took from the stock go back. */
    private static void close(ShopData data, JsonObject o, String reason) {
        o.addProperty("cancelReason", reason);
        o.addProperty("cancelTime", now());
        setStatus(o, CLOSED);
        if (o.has("fromStock")) {
            restock(data, o.getAsJsonArray("itemList"), 1);
        }
    }

    /** Takes the ordered goods from the catalogue's stock (-1), or puts them back (1). */
    private static void restock(ShopData data, JsonArray items, int sign) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("shopStockCnt")) {
                continue; // goods the catalogue does not hold have no stock kept
            }
            for (JsonElement c : data.catalog.catalog().getAsJsonArray("goods")) {
                JsonObject g = c.getAsJsonObject();
                if (g.get("skuId").equals(item.get("skuId"))) {
                    g.addProperty("stock", g.get("stock").getAsInt() + sign * item.get("amount").getAsInt());
                }
            }
        }
    }

    private static final String[] SLOTS = {"09:00-12:00", "14:00-18:00", "18:00-21:00"};

    private static JsonObject savedAddress(JsonObject member, String addressId) {
        for (JsonElement e : member.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(addressId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The days the district's station delivers (0 today, 1 tomorrow, 2 the day after), each with
     * its slots; today only those not yet begun.
     */
    private static JsonArray stationDays(JsonObject address, LocalDateTime now) {
        String district = address.get("districtId").getAsString();
        JsonArray days = new JsonArray();
        for (int day = 0; day < 3; day++) {
            JsonArray times = new JsonArray();
            for (String slot : SLOTS) {
                if (day > 0 || Integer.parseInt(slot.substring(0, 2)) > now.getHour()) {
                    JsonObject time = new JsonObject();
                    time.addProperty("time", slot);
                    time.addProperty("show", slot);
                    time.addProperty("isTimely", 0);
                    times.add(time);
                }
            }
            if (times.size() == 0) {
                continue;
            }
            JsonObject station = new JsonObject();
            station.addProperty("stationId", "ST" + district);
            station.addProperty("stationAccount", "station-" + district);
            station.addProperty("stationName", address.get("districtName").getAsString() + " station");
            station.add("deliveryTime", times);
            JsonArray stations = new JsonArray();
            stations.add(station);
            LocalDate date = now.toLocalDate().plusDays(day);
            JsonObject d = new JsonObject();
            d.addProperty("deliveryDay", day);
            d.addProperty("deliveryDate", date.toString());
            d.addProperty("showDeliveryDate", date.format(DateTimeFormatter.ofPattern("MM-dd EEE", Locale.US)));
            d.add("stationInfo", stations);
            days.add(d);
        }
        return days;
    }

    /** How each delivery of a submitted order goes: its way and, by city delivery, station, day and time. */
    static JsonArray deliveryChoices(JsonObject request) {
        JsonArray choices = new JsonArray();
        if (request.has("deliveryInfo")) {
            for (JsonElement d : request.getAsJsonArray("deliveryInfo")) {
                JsonObject choice = new JsonObject();
                choice.add("delivery", d.getAsJsonObject().get("delivery"));
                if (d.getAsJsonObject().has("deliveryStation")) {
                    choice.add("deliveryStation", d.getAsJsonObject().get("deliveryStation"));
                }
                choices.add(choice);
            }
        }
        return choices;
    }

    /** Each goods sent, with the catalogue's name and price and the amount sent. */
    private JsonArray priced(JsonArray sent) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            int amount = s.has("amount") && !s.get("amount").isJsonNull() ? s.get("amount").getAsInt() : 1;
            if (amount <= 0) {
                throw ApiError.refused("amount must be positive");
            }
            JsonObject g = Catalog.find(data, CartArea.str(s, "skuId"), CartArea.str(s, "commodityId"));
            g.addProperty("amount", amount);
            JsonObject addOn = CartArea.addOn(data, CartArea.str(s, "activityId"));
            BigDecimal addOnPrice = CartArea.changedPrice(addOn, CartArea.str(s, "commodityId"));
            if (addOnPrice != null && "4".equals(CartArea.str(s, "commodityType"))) {
                g.addProperty("salePrice", addOnPrice.toPlainString());
                g.addProperty("changedPrice", addOnPrice);
                g.addProperty("commodityType", 4);
                g.add("activityId", addOn.get("activityId"));
            }
            if (s.has("packageCommodityCode")) {
                g.add("packageCommodityCode", s.get("packageCommodityCode"));
            }
            goods.add(g);
        }
        addOnsReached(goods);
        return goods;
    }

    /** Add-on goods are sold at their add-on price only with the activity's goods reaching its threshold. */
    private void addOnsReached(JsonArray goods) {
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("commodityType").getAsInt() == 4 && g.has("changedPrice")) {
                JsonObject addOn = CartArea.addOn(data, g.get("activityId").getAsString());
                BigDecimal reached = BigDecimal.ZERO;
                for (JsonElement o : goods) {
                    JsonObject other = o.getAsJsonObject();
                    if (!other.has("changedPrice") && addOn.get("activityId").getAsString().equals(CartArea.str(other, "activityId"))) {
                        reached = reached.add(Catalog.price(other).multiply(BigDecimal.valueOf(other.get("amount").getAsInt())));
                    }
                }
                if (reached.compareTo(addOn.get("activityThreshold").getAsBigDecimal()) < 0) {
                    throw ApiError.refused("the add-on goods need the activity's goods to reach " + addOn.get("activityThreshold").getAsString());
                }
            }
        }
    }

    /** The add-on goods offered at checkout: those of each add-on buy the goods reach and don't yet take. */
    private JsonArray addOnsOffered(JsonArray goods) {
        JsonArray offered = new JsonArray();
        for (JsonElement e : data.catalog.catalog().getAsJsonArray("tradeActivities")) {
            JsonObject addOn = e.getAsJsonObject();
            String id = addOn.get("activityId").getAsString();
            BigDecimal reached = BigDecimal.ZERO;
            boolean taken = false;
            for (JsonElement o : goods) {
                JsonObject g = o.getAsJsonObject();
                if (id.equals(CartArea.str(g, "activityId"))) {
                    taken |= g.has("changedPrice");
                    reached = g.has("changedPrice") ? reached : reached.add(Catalog.price(g).multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
                }
            }
            if (!addOn.has("changedCommodities") || taken || reached.compareTo(addOn.get("activityThreshold").getAsBigDecimal()) < 0) {
                continue;
            }
            for (JsonElement c : addOn.getAsJsonArray("changedCommodities")) {
                JsonObject g = Catalog.find(data, null, c.getAsJsonObject().get("commodityId").getAsString());
                g.add("changedPrice", c.getAsJsonObject().get("changedPrice"));
                g.add("activityId", addOn.get("activityId"));
                g.addProperty("commodityType", 4);
                offered.add(g);
            }
        }
        return offered;
    }

    private static BigDecimal total(JsonArray goods) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            total = total.add(Catalog.price(g).multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    // ── My orders ──────────────────────────────────────────────────────────────────────────────

    /**
     * Status filter as the order tabs send it: 1 all, 2 paid group orders whose group still forms
     * (not waiting for shipment until it forms), otherwise the order status. Newest first.
     */
    private Object query(ApiCall call) {
        int status = call.integer("orderStatus", 1);
        List<JsonObject> list = new ArrayList<>();
        JsonArray orders = placed(call.member());
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (o.has("deleted")) {
                continue;
            }
            if (status == 1 || tab(o) == status) {
                JsonObject item = listItem(o);
                data.groupBuy.describe(o, item);
                list.add(item);
            }
        }
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 20));
    }

    /** The tab the order is listed under: its status, or Grouping while its group forms. */
    private int tab(JsonObject o) {
        return data.groupBuy.groupStatus(o) == GroupBuyArea.GROUPING ? GroupBuyArea.GROUPING : o.get("orderStatus").getAsInt();
    }

    /** An order as OrderListItemInfo reads it. */
    static JsonObject listItem(JsonObject o) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", o.get("orderId").getAsString());
        item.addProperty("orderStatus", o.get("orderStatus").getAsInt());
        item.addProperty("statusDesc", o.get("statusDesc").getAsString());
        item.addProperty("createTime", o.get("createTime").getAsString());
        item.addProperty("payPrice", o.get("totalAmount").getAsBigDecimal());
        item.addProperty("expressPrice", 0);
        item.add("itemList", o.get("itemList"));
        int count = 0;
        for (JsonElement g : o.getAsJsonArray("itemList")) {
            count += g.getAsJsonObject().get("amount").getAsInt();
        }
        item.addProperty("totalCount", count);
        item.add("orderActionList", o.get("orderActionList"));
        return item;
    }

    private JsonObject statusCount(JsonObject member) {
        int[] counts = new int[4];
        for (JsonElement e : placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("deleted")) {
                continue;
            }
            int s = tab(o);
            if (s == UNPAID) counts[0]++;
            if (s == TO_SHIP) counts[1]++;
            if (s == SHIPPED) counts[2]++;
            if (s == GroupBuyArea.GROUPING) counts[3]++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("waitPay", counts[0]);
        info.addProperty("preShip", counts[1]);
        info.addProperty("shipped", counts[2]);
        info.addProperty("waitGroup", counts[3]);
        return info;
    }

    private static JsonArray cancelReasons() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < CANCEL_REASONS.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("code", i + 1);
            r.addProperty("desc", CANCEL_REASONS[i]);
            list.add(r);
        }
        return list;
    }

    /** The order as OrderDetailInfo reads it, a group order with its group's state. */
    private JsonObject detail(JsonObject member, JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.get("orderId").getAsString());
        d.addProperty("orderStatus", o.get("orderStatus").getAsInt());
        d.addProperty("orderStatusDesc", o.get("statusDesc").getAsString());
        d.addProperty("createTime", o.get("createTime").getAsString());
        BigDecimal total = o.get("totalAmount").getAsBigDecimal();
        BigDecimal coupon = o.has("couponMoney") ? o.get("couponMoney").getAsBigDecimal() : BigDecimal.ZERO;
        d.addProperty("totalAmount", total);
        d.addProperty("itemAmount", total(o.getAsJsonArray("itemList")));
        d.addProperty("paymentAmount", total);
        d.addProperty("deliveryMoney", 0);
        d.addProperty("discountAmount", coupon);
        d.addProperty("discountMoney", 0);
        d.addProperty("returnAmount", refunded(o));
        // what is left of the pay time since the order was placed
        d.addProperty("cancelRemainTime", o.get("orderStatus").getAsInt() == UNPAID ? Math.max(PAY_TIME - age(o), 0) : 0);
        for (String key : new String[]{"payType", "payTime", "payOrderNo", "cancelReason", "cancelTime", "consignTime", "signTime"}) {
            if (o.has(key)) {
                d.add(key, o.get(key));
            }
        }
        if (o.has("payType")) {
            // the order keeps the pay type's code; the detail shows its name
            d.addProperty("payType", PayArea.name(o.get("payType").getAsString()));
        }
        if (o.has("cardInfoId")) {
            // paid with an exchange card: the page names the card in place of the amounts paid
            for (JsonElement c : CardArea.cardsOf(member)) {
                if (c.getAsJsonObject().get("cardInfoId").equals(o.get("cardInfoId"))) {
                    d.add("cardName", c.getAsJsonObject().get("title"));
                }
            }
        }
        d.add("address", o.get("address"));
        JsonArray actions = o.getAsJsonArray("orderActionList").deepCopy();
        for (int i = actions.size() - 1; i >= 0; i--) {
            // no refund left to ask for once every goods has its refund
            if (actions.get(i).getAsJsonObject().get("actionCode").getAsInt() == 6 && unrefunded(o).size() == 0) {
                actions.remove(i);
            }
        }
        d.add("orderActionList", actions);
        data.groupBuy.describe(o, d);
        if (o.has("groupBuyingId")) {
            d.add("groupBuyingDetailInfo", data.groupBuy.paySuccess(member, o.get("orderId").getAsString()));
        }
        JsonObject delivery = new JsonObject();
        // the way the order was placed: express, or city delivery by its station on its day and time
        JsonArray ways = o.has("deliveries") ? o.getAsJsonArray("deliveries") : new JsonArray();
        JsonObject way = ways.size() > 0 ? ways.get(0).getAsJsonObject() : new JsonObject();
        boolean city = way.has("delivery") && !way.get("delivery").isJsonNull() && "city".equals(way.get("delivery").getAsString());
        delivery.addProperty("delivery", city ? "city" : "express");
        delivery.addProperty("deliveryName", city ? "City delivery" : "Express");
        if (city && way.has("deliveryStation")) {
            JsonObject station = way.getAsJsonObject("deliveryStation");
            delivery.add("stationName", station.get("stationName"));
            List<String> when = new ArrayList<>();
            for (String key : new String[]{"deliveryDate", "deliveryTime"}) {
                if (station.has(key)) {
                    when.add(station.get(key).getAsString());
                }
            }
            delivery.addProperty("deliveryTime", String.join(" ", when));
        }
        JsonArray goods = new JsonArray();
        int sub = 0;
        for (JsonElement g : o.getAsJsonArray("itemList")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            item.addProperty("orderSubId", o.get("orderId").getAsString() + "-" + (++sub));
            item.addProperty("status", o.get("orderStatus").getAsInt());
            JsonObject refund = refundOf(o, item.get("orderSubId").getAsString());
            if (refund != null) {
                int status = refund.get("refundStatus").getAsInt();
                item.addProperty("applyId", refund.get("applyId").getAsString());
                item.addProperty("refundStatus", status);
                item.addProperty("refundStatusFlag", status == 2 ? 2 : 1);
                item.addProperty("refundStatusDesc", refundStatusDesc(status));
            }
            goods.add(item);
        }
        delivery.add("commodityInfo", goods);
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        d.add("deliveryInfo", deliveries);
        // several goods: the shopper picks which to refund; one: the whole delivery is refunded
        d.addProperty("sameDelivery", goods.size() > 1 ? 0 : 1);
        return d;
    }

    private Object cancel(ApiCall call) {
        JsonObject o = order(call);
        if (o.get("orderStatus").getAsInt() != UNPAID) {
            throw ApiError.refused("only an unpaid order can be cancelled");
        }
        int code = call.integer("cancelCode", 0);
        close(data, o, code >= 1 && code <= CANCEL_REASONS.length ? CANCEL_REASONS[code - 1] : "");
        return null;
    }

    private Object delete(ApiCall call) {
        JsonObject o = order(call);
        int s = o.get("orderStatus").getAsInt();
        if (s != CLOSED && s != DONE) {
            throw ApiError.refused("only a closed or completed order can be deleted");
        }
        o.addProperty("deleted", true);
        return null;
    }

    private Object confirm(ApiCall call) {
        JsonObject o = order(call);
        if (o.get("orderStatus").getAsInt() != SHIPPED) {
            throw ApiError.refused("the order has not been shipped");
        }
        o.addProperty("signTime", now());
        setStatus(o, DONE);
        return null;
    }

    /** A paid order waiting for shipment can be reminded once. */
    private Object remind(ApiCall call) {
        JsonObject o = order(call);
        if (o.get("orderStatus").getAsInt() != TO_SHIP) {
            throw ApiError.refused("the order is not waiting for shipment");
        }
        boolean first = !o.has("reminded");
        o.addProperty("reminded", true);
        setStatus(o, TO_SHIP);
        return first;
    }

    private static JsonObject logistics(JsonObject o) {
        int s = o.get("orderStatus").getAsInt();
        if (s != SHIPPED && s != DONE) {
            throw ApiError.refused("the order has not been shipped");
        }
        JsonObject l = new JsonObject();
        l.addProperty("isExpress", true);
        l.addProperty("deliveryName", "Express");
        l.addProperty("logisticsComName", "Test Express");
        l.addProperty("logisticsNo", "EX" + o.get("orderId").getAsString());
        JsonArray detail = new JsonArray();
        detail.add(o.get("consignTime").getAsString() + " shipped");
        if (o.has("signTime")) {
            detail.add(o.get("signTime").getAsString() + " received");
        }
        l.add("expressDetail", detail);
        return l;
    }

    // ── Refunds and after-sales ────────────────────────────────────────────────────────────────

    /** The goods of the order with their sub-order ids ("orderId-n"), those refunded left out. */
    private static JsonArray unrefunded(JsonObject o) {
        JsonArray infos = new JsonArray();
        int sub = 0;
        for (JsonElement g : o.getAsJsonArray("itemList")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            item.addProperty("orderSubId", o.get("orderId").getAsString() + "-" + (++sub));
            if (refundOf(o, item.get("orderSubId").getAsString()) == null) {
                infos.add(item);
            }
        }
        return infos;
    }

    private static JsonObject refundList(JsonObject o) {
        JsonArray infos = unrefunded(o);
        for (JsonElement e : infos) {
            e.getAsJsonObject().addProperty("combineSkuId", e.getAsJsonObject().get("orderSubId").getAsString());
        }
        JsonObject r = new JsonObject();
        r.add("commodityInfos", infos);
        return r;
    }

    /** The sub-order ids a refund request names (subOrders[].subOrderId). */
    private static List<String> subOrders(ApiCall call) {
        List<String> ids = new ArrayList<>();
        if (call.json().has("subOrders")) {
            for (JsonElement e : call.json().getAsJsonArray("subOrders")) {
                ids.add(e.getAsJsonObject().get("subOrderId").getAsString());
            }
        }
        return ids;
    }

    /** The goods of these sub-orders, each not refunded yet; all of them when none are named. */
    private static JsonArray refundGoods(JsonObject o, List<String> subOrders) {
        refundable(o);
        JsonArray goods = new JsonArray();
        for (JsonElement e : unrefunded(o)) {
            if (subOrders.isEmpty() || subOrders.contains(e.getAsJsonObject().get("orderSubId").getAsString())) {
                goods.add(e);
            }
        }
        if (goods.size() == 0 || (!subOrders.isEmpty() && goods.size() != subOrders.size())) {
            throw ApiError.refused("these goods cannot be refunded");
        }
        return goods;
    }

    /** What these goods may be refunded: their price, within what the order has left to refund. */
    private static BigDecimal refundMax(JsonObject o, JsonArray goods) {
        BigDecimal left = o.get("totalAmount").getAsBigDecimal().subtract(refunded(o));
        return total(goods).min(left);
    }

    private static JsonObject refundDetail(JsonObject o, List<String> subOrders) {
        JsonArray goods = refundGoods(o, subOrders);
        BigDecimal max = refundMax(o, goods);
        JsonObject r = new JsonObject();
        r.addProperty("refundAmount", max.toPlainString());
        r.addProperty("refundAmountMax", max.toPlainString());
        r.addProperty("refundableAmount", max.toPlainString());
        r.add("refundCommodityInfos", goods);
        r.add("receivedRefundReason", reasons(RECEIVED_REASONS));
        r.add("unreceivedRefundReason", reasons(UNRECEIVED_REASONS));
        // 0: not received, 1: received (the refund page offers the reasons by this code)
        JsonArray receive = reasons("Not received", "Received");
        receive.get(0).getAsJsonObject().addProperty("code", 0);
        receive.get(1).getAsJsonObject().addProperty("code", 1);
        r.add("receiveStatus", receive);
        return r;
    }

    private Object refundSubmit(ApiCall call) {
        JsonObject o = order(call);
        JsonArray goods = refundGoods(o, subOrders(call));
        BigDecimal max = refundMax(o, goods);
        String asked = call.str("refundAmount");
        BigDecimal amount = asked == null || asked.isEmpty() ? max : new BigDecimal(asked);
        if (amount.signum() <= 0 || amount.compareTo(max) > 0) {
            throw ApiError.refused("refund amount must be between 0 and " + max.toPlainString());
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("applyId", "R" + data.newId());
        refund.addProperty("refundAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        boolean received = call.integer("receiveStatus", 0) == 1;
        int reason = call.integer("refundReasonCode", 0);
        String[] reasons = received ? RECEIVED_REASONS : UNRECEIVED_REASONS;
        if (reason < 1 || reason > reasons.length) {
            throw ApiError.refused("no such refund reason: " + reason);
        }
        refund.addProperty("refundReasonCode", reason);
        refund.addProperty("refundReason", reasons[reason - 1]);
        refund.addProperty("receiveStatus", received ? 1 : 0);
        refund.addProperty("refundMemo", call.str("refundMemo"));
        refund.addProperty("createTime", now());
        JsonArray subs = new JsonArray();
        for (JsonElement g : goods) {
            subs.add(g.getAsJsonObject().get("orderSubId"));
        }
        refund.add("subOrders", subs);
        // goods received go back first: 2, the shop waits for them (the return detail page)
        refund.addProperty("refundStatus", received ? 2 : 1);
        o.getAsJsonArray("refunds").add(refund);
        return null;
    }

    private Object saleAfter(ApiCall call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : placed(call.member())) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement r : o.getAsJsonArray("refunds")) {
                JsonObject refund = r.getAsJsonObject();
                String sub = refund.getAsJsonArray("subOrders").get(0).getAsString();
                int index = Integer.parseInt(sub.substring(sub.lastIndexOf('-') + 1)) - 1;
                JsonObject item = o.getAsJsonArray("itemList").get(index).getAsJsonObject().deepCopy();
                item.addProperty("applyId", refund.get("applyId").getAsString());
                int status = refund.get("refundStatus").getAsInt();
                item.addProperty("refundStatus", status);
                item.addProperty("refundStatusFlag", status == 2 ? 2 : 1);
                item.addProperty("refundStatusDesc", refundStatusDesc(status));
                list.add(item);
            }
        }
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 20));
    }

    private static JsonObject refundReturn(JsonObject member, String applyId) {
        for (JsonElement e : placed(member)) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement r : o.getAsJsonArray("refunds")) {
                JsonObject refund = r.getAsJsonObject();
                if (refund.get("applyId").getAsString().equals(applyId)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("applyId", applyId);
                    d.addProperty("refundAmount", refund.get("refundAmount").getAsString());
                    d.addProperty("refundReason", refund.get("refundReason").getAsString());
                    d.addProperty("createTime", refund.get("createTime").getAsString());
                    JsonArray goods = new JsonArray();
                    for (JsonElement sub : refund.getAsJsonArray("subOrders")) {
                        String id = sub.getAsString();
                        goods.add(o.getAsJsonArray("itemList").get(Integer.parseInt(id.substring(id.lastIndexOf('-') + 1)) - 1));
                    }
                    d.add("commodityList", goods);
                    JsonObject notice = new JsonObject();
                    notice.addProperty("infoTitle", refundStatusDesc(refund.get("refundStatus").getAsInt()));
                    notice.addProperty("infoContent", "Send the goods to the address below and enter the tracking number.");
                    d.add("noticeInfo", notice);
                    JsonArray companies = new JsonArray();
                    JsonObject company = new JsonObject();
                    company.addProperty("logisticsComCode", "TEX");
                    company.addProperty("logisticsComName", "Test Express");
                    companies.add(company);
                    d.add("logisticsComList", companies);
                    JsonObject address = new JsonObject();
                    address.addProperty("receiverName", "Returns desk");
                    address.addProperty("receiverPhone", "4000000000");
                    address.addProperty("receiverAddress", "1 Warehouse Road");
                    address.addProperty("addressCopy", "Returns desk 4000000000 1 Warehouse Road");
                    d.add("returnAddressInfo", address);
                    return d;
                }
            }
        }
        throw ApiError.refused("no such refund: " + applyId);
    }

    private Object refundReturnApply(ApiCall call) {
        String applyId = call.vars.get("applyId");
        if (call.str("logisticsNo") == null || call.str("logisticsNo").isEmpty()) {
            throw ApiError.refused("logistics number required");
        }
        for (JsonElement e : placed(call.member())) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("refunds")) {
                JsonObject refund = r.getAsJsonObject();
                if (refund.get("applyId").getAsString().equals(applyId)) {
                    if (refund.get("refundStatus").getAsInt() != 2) {
                        throw ApiError.refused("the shop does not wait for these goods");
                    }
                    refund.addProperty("logisticsComCode", call.str("logisticsComCode"));
                    refund.addProperty("logisticsNo", call.str("logisticsNo"));
                    refund.addProperty("refundStatus", 3);
                    return null;
                }
            }
        }
        throw ApiError.refused("no such refund: " + applyId);
    }

    private static void refundable(JsonObject o) {
        int s = o.get("orderStatus").getAsInt();
        if (s != TO_SHIP && s != SHIPPED && s != DONE) {
            throw ApiError.refused("only a paid order can be refunded");
        }
    }

    private static BigDecimal refunded(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement r : o.getAsJsonArray("refunds")) {
            sum = sum.add(new BigDecimal(r.getAsJsonObject().get("refundAmount").getAsString()));
        }
        return sum;
    }

    /** The refund of this sub-order, or null. */
    private static JsonObject refundOf(JsonObject o, String subOrderId) {
        for (JsonElement r : o.getAsJsonArray("refunds")) {
            for (JsonElement sub : r.getAsJsonObject().getAsJsonArray("subOrders")) {
                if (sub.getAsString().equals(subOrderId)) {
                    return r.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String refundStatusDesc(int status) {
        return status == 2 ? "Please send the goods back" : status == 3 ? "Goods sent back" : "Refund requested";
    }

    private static JsonArray reasons(String... texts) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < texts.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("code", i + 1);
            r.addProperty("desc", texts[i]);
            list.add(r);
        }
        return list;
    }

    // ── States ─────────────────────────────────────────────────────────────────────────────────

    /** Sets the status, its text and the actions the app shows for it. */
    static void setStatus(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        String desc;
        int[] actions;
        switch (status) {
            case UNPAID:
                desc = "To be paid";
                actions = new int[]{1, 2};
                break;
            case TO_SHIP:
                desc = "To be shipped";
                actions = new int[]{o.has("reminded") ? 9 : 8, 6};
                break;
            case SHIPPED:
                desc = "To be received";
                actions = new int[]{3, 4, 6};
                break;
            case DONE:
                desc = "Completed";
                actions = new int[]{3, 5, 6};
                break;
            default:
                desc = "Closed";
                actions = new int[]{5};
        }
        o.addProperty("statusDesc", desc);
        o.addProperty("status", status == UNPAID ? "WAIT_PAY" : status == TO_SHIP ? "PRE_SHIP"
                : status == SHIPPED ? "SHIPPED" : status == DONE ? "DONE" : "CLOSED");
        String[] texts = {"", "Cancel", "Pay", "Logistics", "Confirm receipt", "Delete", "Refund", "Invite", "Remind", "Reminded"};
        JsonArray list = new JsonArray();
        for (int a : actions) {
            JsonObject action = new JsonObject();
            action.addProperty("actionCode", a);
            action.addProperty("actionText", texts[a]);
            list.add(action);
        }
        o.add("orderActionList", list);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
