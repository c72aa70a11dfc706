/*
 * Stand-in for the shop's backend (part of shopserver, company internal purchase): certifying an
 * employee (company e-mail code or OA account), the company's goods and cards, its cart and
 * orders.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Random;

/**
 * ecu-mall/internal/buying/: a member must first prove it works for a partner company: either a
 * code sent to its company e-mail (an address under a partner domain; other addresses are checked
 * but not certified) or an OA account. A certified member sees the internal-purchase home (goods,
 * or cards for a card partner, at internal prices), keeps a company cart, and orders from it; orders and card orders
 * wait for payment like any other. A member buys at most a goods' limit of it a month, the month's
 * orders not closed counted. Unbinding removes the certification.
 */
public final class CompanyArea extends Area {

    static final String ACTIVITY_ID = "IB100";
    static final String[] PARTNER_DOMAINS = {"example-corp.com", "card-corp.com"};
    /** Partners whose internal purchase sells cards (skuType 2); the others sell goods (1). */
    static final String CARD_PARTNER = "card-corp.com";
    static final String[][] OA_ACCOUNTS = {{"oa1001", "oa123456"}};

    static final String[][] GOODS = {
            // skuId, commodityId, name, spec, sale price, internal price, limit per person a month, stock
            {"S1001", "C1001", "Mineral water 550ml x 24", "550ml*24", "39.90", "29.90", "5", "200"},
            {"S1003", "C1003", "Green tea 500ml x 15", "500ml*15", "48.00", "36.00", "3", "60"},
    };

    /** Same shape as CardArea.ACTIVITIES; the internal price is in CARD_PRICES. */
    static final String[][] CARD_ACTIVITIES = {
            {"A401", "K401", "9", "Staff water card, 12 deliveries", "99.00", "88.00", "12", "", "2", "S1001:1", "-1"},
    };
    static final String[] CARD_PRICES = {"69.00"};

    private final ShopData data;
    private final CardArea cards;
    private final Random random = new Random();

    CompanyArea(ShopData data, CardArea cards) {
        this.data = data;
        this.cards = cards;
        String base = "ecu-mall/internal/buying/";
        on("POST", base + "activity/v1/needVerify", call -> !certified(call.member()));
        on("POST", base + "activity/v1/sendEmailCode", this::sendCode);
        on("POST", base + "activity/v1/emailCode:verify", this::verifyCode);
        on("POST", base + "activity/v1/oaAccount:verify", this::verifyOa);
        on("POST", base + "activity/v1/unbind", this::unbind);
        on("POST", base + "activity/v1/potential/company:add", call -> {
            call.member();
            if (call.str("companyName") == null) {
                throw ApiError.refused("company name required");
            }
            return true;
        });
        on("POST", base + "activity/v1/homepage:queryByDistrictId", call -> home(certifiedMember(call)));
        on("POST", base + "activity/v1/commodity:detail", call -> goodsDetail(certifiedMember(call), call.str("commodityId")));
        // a card bound to a city has no detail until a city is chosen (cityId -1)
        on("POST", base + "activity/v1/cardActivity:detail", call -> call.integer("cityId", 0) == -1 ? null : cardDetail(call.str("activityId")));
        on("POST", base + "v1/card/order:create", this::createCardOrder);
        on("POST", base + "shopping-cart/v1/commodity/add", this::addToCart);
        on("POST", base + "shopping-cart/v1/queryByDistrictId", call -> cart(certifiedMember(call)));
        on("POST", base + "shopping-cart/v1/commodity/update", this::updateCart);
        on("POST", base + "shopping-cart/v1/commodity/delete", this::deleteFromCart);
        on("POST", base + "v1/orders:add", this::preview);
        on("POST", base + "v1/orders:submit", this::submit);
    }

    /** Test helper: the last code sent to this e-mail, or null. */
    public String lastEmailCode(String email) {
        return data.smsCode(email);
    }

    private static boolean certified(JsonObject member) {
        return member.has("company") && member.getAsJsonObject("company").get("certified").getAsBoolean();
    }

    private static JsonObject certifiedMember(ApiCall call) {
        JsonObject member = call.member();
        if (!certified(member)) {
            throw ApiError.refused("certify as a company employee first");
        }
        return member;
    }

    private static void certify(JsonObject member, String email, String companyName) {
        JsonObject company = new JsonObject();
        company.addProperty("certified", true);
        company.addProperty("email", email);
        company.addProperty("companyName", companyName);
        member.add("company", company);
    }

    private Object sendCode(ApiCall call) {
        call.member();
        String email = call.str("email");
        if (email == null || !email.contains("@")) {
            throw ApiError.refused("enter a valid e-mail address");
        }
        data.putSmsCode(email, String.format("%06d", random.nextInt(1000000)));
        return true;
    }

    /** True when the code is right and the address is a partner's; false for another company. */
    private Object verifyCode(ApiCall call) {
        JsonObject member = call.member();
        String email = call.str("email");
        if (email == null || !data.useSmsCode(email, call.str("code"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        for (String d : PARTNER_DOMAINS) {
            if (d.equals(domain)) {
                certify(member, email, "Example Corp");
                return true;
            }
        }
        return false;
    }

    private Object verifyOa(ApiCall call) {
        JsonObject member = call.member();
        for (String[] a : OA_ACCOUNTS) {
            if (a[0].equals(call.str("oaAccount")) && a[1].equals(call.str("password"))) {
                certify(member, a[0] + "@" + PARTNER_DOMAINS[0], "Example Corp");
                return true;
            }
        }
        throw ApiError.refused("wrong OA account or password");
    }

    private Object unbind(ApiCall call) {
        JsonObject member = certifiedMember(call);
        member.remove("company");
        member.remove("companyCart");
        return true;
    }

    // ── Goods and cards ────────────────────────────────────────────────────────────────────────

    private static String[] find(String commodityId, String skuId) {
        for (String[] g : GOODS) {
            if (g[1].equals(commodityId) || g[0].equals(skuId)) {
                return g;
            }
        }
        throw ApiError.refused("no such goods in the company activity");
    }

    private static JsonObject goods(String[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g[0]);
        o.addProperty("skuId", g[0]);
        o.addProperty("commodityId", g[1]);
        o.addProperty("commodityName", g[2]);
        o.addProperty("specCode", g[3]);
        o.addProperty("salePrice", g[4]);
        o.addProperty("markingPrice", g[4]);
        o.addProperty("internalBuyPrice", g[5]);
        o.addProperty("internalBuyLimit", Integer.parseInt(g[6]));
        o.addProperty("internalBuyPeriod", "month");
        o.addProperty("internalBuyActivityId", ACTIVITY_ID);
        o.addProperty("commodityType", 1);
        o.addProperty("type", 1);
        o.addProperty("stock", Integer.parseInt(g[7]));
        o.addProperty("shopStockCnt", Integer.parseInt(g[7]));
        o.addProperty("imgUrl", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("commodityImg", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("commodityMainImg", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("available", Integer.parseInt(g[7]) > 0);
        o.add("tags", new JsonArray());
        return o;
    }

    private static JsonObject home(JsonObject member) {
        JsonObject company = member.getAsJsonObject("company");
        JsonObject home = new JsonObject();
        JsonObject buying = new JsonObject();
        buying.addProperty("limitPeriod", 1);
        buying.addProperty("limitUnit", "month");
        buying.addProperty("skuType", company.get("email").getAsString().endsWith("@" + CARD_PARTNER) ? 2 : 1);
        JsonObject activity = new JsonObject();
        activity.add("activityInternalBuying", buying);
        home.add("activityInfo", activity);
        JsonArray goods = new JsonArray();
        for (String[] g : GOODS) {
            goods.add(goods(g));
        }
        home.add("commodityList", goods);
        JsonArray cardList = new JsonArray();
        for (int i = 0; i < CARD_ACTIVITIES.length; i++) {
            JsonObject c = CardArea.item(CARD_ACTIVITIES[i]);
            c.addProperty("internalBuyActivityId", ACTIVITY_ID);
            c.addProperty("internalBuyPrice", CARD_PRICES[i]);
            cardList.add(c);
        }
        home.add("cardActivityList", cardList);
        JsonObject user = new JsonObject();
        user.add("nickName", member.get("nickname"));
        user.add("companyName", company.get("companyName"));
        user.add("email", company.get("email"));
        home.add("userInfo", user);
        return home;
    }

    private static JsonObject goodsDetail(JsonObject member, String commodityId) {
        JsonObject d = goods(find(commodityId, null));
        d.addProperty("commodityBuyLimit", d.get("internalBuyLimit").getAsInt());
        d.addProperty("status", 1);
        d.addProperty("freight", "0.00");
        d.addProperty("commodityDesc", d.get("commodityName").getAsString());
        JsonArray pictures = new JsonArray();
        pictures.add(PictureArea.path(commodityId + "-750x750"));
        d.add("commodityMainImgs", pictures);
        d.add("commodityDetailImgs", pictures);
        return d;
    }

    private JsonObject cardDetail(String activityId) {
        for (int i = 0; i < CARD_ACTIVITIES.length; i++) {
            if (CARD_ACTIVITIES[i][0].equals(activityId)) {
                JsonObject d = CardArea.detail(data, CARD_ACTIVITIES[i]);
                d.addProperty("internalBuyActivityId", ACTIVITY_ID);
                d.addProperty("internalBuyPrice", CARD_PRICES[i]);
                d.addProperty("internalBuyLimit", Integer.parseInt(CARD_ACTIVITIES[i][10]));
                d.addProperty("internalBuyPeriod", "month");
                return d;
            }
        }
        throw ApiError.refused("no such card activity");
    }

    private Object createCardOrder(ApiCall call) {
        certifiedMember(call);
        for (int i = 0; i < CARD_ACTIVITIES.length; i++) {
            if (CARD_ACTIVITIES[i][0].equals(call.str("activityId"))) {
                return cards.createOrder(call, CARD_PRICES[i]);
            }
        }
        throw ApiError.refused("no such card activity");
    }

    // ── Cart ───────────────────────────────────────────────────────────────────────────────────

    private static JsonArray lines(JsonObject member) {
        if (!member.has("companyCart")) {
            member.add("companyCart", new JsonArray());
        }
        return member.getAsJsonArray("companyCart");
    }

    private static JsonObject cart(JsonObject member) {
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(find(null, line.get("skuId").getAsString()));
            g.add("amount", line.get("amount"));
            g.add("packageCommodityCode", line.get("packageCommodityCode"));
            g.addProperty("isChecked", false);
            g.addProperty("commodityBuyLimit", g.get("internalBuyLimit").getAsInt());
            goods.add(g);
            total = total.add(new BigDecimal(g.get("internalBuyPrice").getAsString()).multiply(BigDecimal.valueOf(line.get("amount").getAsInt())));
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("totalPayMoney", total.intValue());
        JsonObject cart = new JsonObject();
        cart.add("orderAmountVO", amount);
        cart.add("commonCommodityVOList", goods);
        cart.add("commonCommodityDisableVOList", new JsonArray());
        return cart;
    }

    private Object addToCart(ApiCall call) {
        JsonObject member = certifiedMember(call);
        String[] g = find(call.str("commodityId"), call.str("skuId"));
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("skuId").getAsString().equals(g[0])) {
                within(member, g, line.get("amount").getAsInt() + 1);
                line.addProperty("amount", line.get("amount").getAsInt() + 1);
                return "ok";
            }
        }
        within(member, g, 1);
        JsonObject line = new JsonObject();
        line.addProperty("skuId", g[0]);
        line.addProperty("packageCommodityCode", "P" + data.newId());
        line.addProperty("amount", 1);
        lines(member).add(line);
        return "ok";
    }

    private Object updateCart(ApiCall call) {
        JsonObject member = certifiedMember(call);
        int amount = call.integer("amount", 0);
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("packageCommodityCode").getAsString().equals(call.str("packageCommodityCode"))) {
                within(member, find(null, line.get("skuId").getAsString()), amount);
                line.addProperty("amount", amount);
                return "ok";
            }
        }
        throw ApiError.refused("no such cart line");
    }

    private Object deleteFromCart(ApiCall call) {
        return BuyingArea.deleteLines(lines(certifiedMember(call)), call);
    }

    // ── Orders ─────────────────────────────────────────────────────────────────────────────────

    /**
     * Refuses an amount of the goods past its limit a month, counting what the member ordered of
     * it this month (orders not closed, paid or not).
     */
    private static void within(JsonObject member, String[] g, int amount) {
        int ordered = 0;
        String month = OrderArea.now().substring(0, 7);
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("internalBuyActivityId") && o.get("orderStatus").getAsInt() != OrderArea.CLOSED && o.get("createTime").getAsString().startsWith(month)) {
                for (JsonElement i : o.getAsJsonArray("itemList")) {
                    if (i.getAsJsonObject().get("skuId").getAsString().equals(g[0])) {
                        ordered += i.getAsJsonObject().get("amount").getAsInt();
                    }
                }
            }
        }
        if (amount <= 0 || ordered + amount > Integer.parseInt(g[6])) {
            throw ApiError.refused("Limit: " + g[6] + " per person a month" + (ordered > 0 ? ", " + ordered + " ordered this month" : ""));
        }
    }

    /** The goods sent, at internal prices, within their limits. */
    private static JsonArray priced(JsonObject member, JsonArray sent) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            String[] g = find(CartArea.str(s, "commodityId"), CartArea.str(s, "skuId"));
            JsonObject o = goods(g);
            int amount = s.has("amount") && !s.get("amount").isJsonNull() ? s.get("amount").getAsInt() : 1;
            within(member, g, amount);
            o.addProperty("amount", amount);
            o.addProperty("salePrice", g[5]);
            goods.add(o);
        }
        return goods;
    }

    private Object preview(ApiCall call) {
        JsonObject member = certifiedMember(call);
        if (!ACTIVITY_ID.equals(call.str("internalBuyActivityId"))) {
            throw ApiError.refused("no such company activity");
        }
        JsonArray buyInfo = call.json().has("buyInfo") ? call.json().getAsJsonArray("buyInfo") : new JsonArray();
        if (buyInfo.size() == 0) {
            throw ApiError.refused("no goods to order");
        }
        JsonObject info = BuyingArea.confirmInfo(call.str("buyFrom"), priced(member, buyInfo), new JsonArray());
        return new Headed(info).header("X-Csrf-Id", "H" + data.newId());
    }

    /** An order at internal prices waiting for payment; answers its id. */
    private Object submit(ApiCall call) {
        JsonObject member = certifiedMember(call);
        JsonArray items = priced(member, BuyingArea.submitted(call));
        JsonObject order = BuyingArea.newOrder(data, member, call, items);
        order.addProperty("internalBuyActivityId", ACTIVITY_ID);
        if ("cart".equals(call.str("buyFrom"))) {
            BuyingArea.removeOrdered(lines(member), items);
        }
        return order.get("orderId").getAsString();
    }
}
