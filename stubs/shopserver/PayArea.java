/*
 * Stand-in for the shop's backend (part of shopserver, buying path): payment channels, payment
 * creation and the payment result. Nothing is ever paid here unless a test marks it paid.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * ecu-mall/payment/, the channel lists and the pay-success page: the channels offered for an order, a payment created
 * for an unpaid order of the member (its parameters carry no real charge), and the result query,
 * which answers "unpaid" until markPaid is called by a test.
 */
public final class PayArea extends Area {

    static final String UNPAID = "N";
    static final String PAID = "Y";

    private final ShopData data;

    PayArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/third_activity/v1/thirdPaymentChannel", call -> channels());
        on("POST", "ecu-mall/third_activity/v1/ystPaymentChannel", call -> balanceChannel(call.member()));
        on("POST", "ecu-mall/payment/v1/pay", this::pay);
        on("POST", "ecu-mall/payment/v1/activity/pay", this::pay);
        on("POST", "ecu-mall/payment/v1/payResult/{orderId}", this::result);
        on("POST", "ecu-mall/paymentPage/page:detail", call -> successPage());
    }

    /** Test switch: the payment of this order succeeded (the order moves from 10 to 20). */
    public void markPaid(String orderId, String payType) {
        synchronized (data) {
            JsonObject order = OrderArea.anyOrder(data, orderId);
            if (order.get("orderStatus").getAsInt() != OrderArea.UNPAID) {
                throw new IllegalStateException("order " + orderId + " is not waiting for payment");
            }
            order.addProperty("payType", payType);
            order.addProperty("payTime", OrderArea.now());
            OrderArea.setStatus(order, OrderArea.TO_SHIP);
        }
    }

    /**
     * The pay-success page: the shop's first home banner as its ad, the slot the app fills with
     * the member's new coupons, and the goods ordered most (all members' orders not closed).
     */
    private JsonObject successPage() {
        JsonArray floors = new JsonArray();
        JsonArray ads = new JsonArray();
        ads.add(com.google.gson.JsonParser.parseString(CatalogSeed.JSON).getAsJsonObject()
                .getAsJsonObject("home").getAsJsonArray("banners").get(0));
        floors.add(floor("SINGLE_AD", "singleAdList", ads));
        floors.add(floor("TRADE_BUYING", null, null));
        java.util.Map<String, JsonObject> goods = new java.util.LinkedHashMap<>();
        java.util.Map<String, Integer> sold = new java.util.HashMap<>();
        synchronized (data) {
            for (com.google.gson.JsonElement m : data.members()) {
                for (com.google.gson.JsonElement o : OrderArea.placed(m.getAsJsonObject())) {
                    if (o.getAsJsonObject().get("orderStatus").getAsInt() == OrderArea.CLOSED) {
                        continue;
                    }
                    for (com.google.gson.JsonElement i : o.getAsJsonObject().getAsJsonArray("itemList")) {
                        JsonObject item = i.getAsJsonObject();
                        String id = item.get("commodityId").getAsString();
                        goods.putIfAbsent(id, item);
                        sold.merge(id, item.get("amount").getAsInt(), Integer::sum);
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        goods.keySet().stream().sorted((a, b) -> sold.get(b) - sold.get(a)).limit(4).forEach(id -> {
            JsonObject g = new JsonObject();
            for (String key : new String[] {"commodityId", "commodityName", "commodityType", "salePrice", "markingPrice", "specCode"}) {
                g.add(key, goods.get(id).get(key));
            }
            g.addProperty("imgUrl", PictureArea.path(id + "-300x300"));
            g.addProperty("openType", "GOODS");
            list.add(g);
        });
        JsonObject hot = new JsonObject();
        hot.addProperty("title", "Hot sales");
        hot.add("goodsList", list);
        floors.add(floor("TITLE_GOODS", "goodsComponent", hot));
        JsonObject page = new JsonObject();
        page.add("floors", floors);
        return page;
    }

    private static JsonObject floor(String type, String key, com.google.gson.JsonElement content) {
        JsonObject spaces = new JsonObject();
        if (key != null) {
            spaces.add(key, content);
        }
        JsonObject floor = new JsonObject();
        floor.addProperty("floorType", type);
        floor.addProperty("floorName", type);
        floor.add("spaces", spaces);
        return floor;
    }

    /** The name of each pay type as the payment dialog shows it (Alipay and WeChat are the app's own rows). */
    private static final java.util.Map<String, String> NAMES = java.util.Map.of(
            "ALIPAY_APP", "Alipay", "WX_APP", "WeChat Pay", "BOCPAY_MOBILE", "BOC mobile pay",
            "UNION_PAY", "UnionPay", "BOC_DR_PAY", "Digital RMB", "YST_PAY", "Balance");

    /** The name of the pay type an order was paid with. */
    static String name(String payType) {
        return NAMES.getOrDefault(payType, payType);
    }

    private static JsonArray channels() {
        JsonArray list = new JsonArray();
        list.add(channel("BOCPAY_MOBILE"));
        list.add(channel("UNION_PAY"));
        // the digital currency wallet, last: the app opens the wallet app (no wallet of the member is known here)
        list.add(channel("BOC_DR_PAY"));
        return list;
    }

    private static JsonObject channel(String type) {
        JsonObject c = new JsonObject();
        c.addProperty("payType", type);
        c.addProperty("payTypeName", name(type));
        c.addProperty("iconUrl", PictureArea.path("pay-" + type + "-48x48"));
        return c;
    }

    private static JsonObject balanceChannel(JsonObject member) {
        JsonObject c = channel("YST_PAY");
        c.addProperty("account", member.get("phone").getAsString());
        c.addProperty("balance", "0.00");
        return c;
    }

    /** Creates a payment for an unpaid order: parameters for the chosen channel, never a charge. */
    private Object pay(ApiCall call) {
        call.member();
        String orderId = call.str("orderId");
        String payType = call.str("payType");
        if (orderId == null || payType == null) {
            throw ApiError.refused("order and pay type required");
        }
        JsonObject order = OrderArea.anyOrder(data, orderId);
        if (order.get("orderStatus").getAsInt() != OrderArea.UNPAID) {
            throw ApiError.refused("the order is not waiting for payment");
        }
        String payNo = "PAY" + data.newId();
        order.addProperty("payOrderNo", payNo);
        JsonObject info = new JsonObject();
        info.addProperty("payType", payType);
        info.addProperty("orderNo", payNo);
        info.addProperty("orderAmount", order.get("totalAmount").getAsBigDecimal().toPlainString());
        info.addProperty("orderTime", System.currentTimeMillis());
        info.addProperty("payParam", "order=" + orderId + "&pay=" + payNo);
        info.addProperty("tn", payNo);
        // the wallet app's and WeChat's parameters: the same payment number, signed by no one
        info.addProperty("context", payNo);
        info.addProperty("appid", "wx0000000000standin");
        info.addProperty("prepayid", payNo);
        return info;
    }

    private Object result(ApiCall call) {
        call.member();
        JsonObject order = OrderArea.anyOrder(data, call.vars.get("orderId"));
        int s = order.get("orderStatus").getAsInt();
        return s == OrderArea.TO_SHIP || s == OrderArea.SHIPPED || s == OrderArea.DONE ? PAID : UNPAID;
    }
}
