/*
 * Stand-in for the shop's backend (part of shopserver, exchange cards): card activities, buying a
 * card, the member's cards, their uses, gifts and purchase records; the customer service page.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchange (gift) cards. A card is bought as an order (ecu-mall/trade/v1/card/order:create) that
 * waits for payment like any other; once a test marks that order paid (PayArea.markPaid) the
 * member holds the card, with as many uses as the activity gives, for VALID_DAYS from its order.
 * A use is an order placed with the card (one whose cardInfoId names it); the uses left are the
 * total less the goods those orders deliver. A card given to a friend is "giving" (I) until
 * received; an entity card (type 1) can't be given; an entity gift is sent once, to the address the
 * member names. A member may buy an activity's card as many times as its purchase limit (-1 none);
 * orders not closed count, paid or not, a card bought with the goods at checkout too.
 */
public final class CardArea extends Area {

    static final String[][] ACTIVITIES = {
            // activityId, cardId, tagId, title, sale price, discount price, uses, entity gift name ("" none),
            // card type (1 entity card, 2 e-card), goods it exchanges ("skuId:amount per delivery", space-separated,
            // ":2" after the amount for goods delivered within the city, express otherwise),
            // purchase limit per member (-1 none)
            {"A301", "K301", "1", "Water card, 12 deliveries", "99.00", "88.00", "12", "", "2", "S100:1 S101:1", "1"},
            {"A302", "K302", "1", "Water card, 24 deliveries", "189.00", "168.00", "24", "", "2", "S100:1 S101:1", "-1"},
            {"A303", "K303", "2", "Tea card, 6 deliveries", "59.00", "59.00", "6", "Glass tea cup", "1", "S1003:1", "2"},
            {"A304", "K304", "3", "Dispenser card, city delivery", "199.00", "179.00", "1", "", "2", "S300:1:2", "-1"},
    };

    static final String[][] TAGS = {{"1", "Water"}, {"2", "Tea"}, {"3", "Dispensers"}};

    /** The customer service page. */
    static final String SERVICE_PAGE = "mobile/service/chat.html";

    /** Every card is valid this many days from its order. */
    static final int VALID_DAYS = 365;

    private final ShopData data;

    CardArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/exchange/card/activity/v1/banner/getCardList", this::home);
        // a card bound to a city has no detail until a city is chosen (cityId -1)
        on("POST", "ecu-mall/exchange/card/activity/v1/detail", call -> call.integer("cityId", 0) == -1 ? null : detail(data, activity(call.str("activityId"))));
        on("POST", "ecu-mall/trade/v1/card/order:create", call -> createOrder(call, null));
        on("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus", this::myCards);
        on("POST", "ecu-mall/exchange/card/activity/v1/entity/gift/exchange", this::giftAddress);
        on("POST", "ecu-mall/card/order/v1/exchange/commodity", this::exchangeGoods);
        on("POST", "ecu-mall/card/order/v1/card/getNationalReplace", this::exchangeCheck);
        on("POST", "ecu-mall/card/order/v1//card/replaceSkuByForCard", this::replaceSku);
        on("POST", "ecu-mall/card/order/v1/gift/getCardGiftInfo", this::giftInfo);
        on("POST", "ecu-mall/card/order/v1/gift/give", this::give);
        on("GET", "ecu-mall/card/order/v1/gift/cover/{cardInfoId}", call -> cover());
        on("POST", "ecu-mall/card/order/v1/purchaseRecord", this::purchaseRecords);
        on("POST", "ecu-mall/card/order/v1/exchangeRecord", this::uses);
        on("POST", "ecu-mall/config/v1/getWebConfigList", call -> bill());
        // the customer service page, on this server (mobile/ paths are answered as its addresses)
        on("POST", "ecu-mall/customer/service/v1/user/url", call -> {
            JsonObject member = data.memberBySession(call.token);
            return member == null ? SERVICE_PAGE : SERVICE_PAGE + "?memberId=" + member.get("memberId").getAsString();
        });
        on("GET", SERVICE_PAGE, this::servicePage);
    }

    /** Test helper: the cards the member with this phone holds (bought and paid). */
    public JsonArray cards(String phone) {
        synchronized (data) {
            return cardsOf(data.memberFor(phone)).deepCopy();
        }
    }

    static String[] activity(String activityId) {
        for (String[] a : ACTIVITIES) {
            if (a[0].equals(activityId)) {
                return a;
            }
        }
        for (String[] a : CompanyArea.CARD_ACTIVITIES) {
            if (a[0].equals(activityId)) {
                return a;
            }
        }
        throw ApiError.refused("no such card activity");
    }

    static JsonObject item(String[] a) {
        JsonObject o = new JsonObject();
        o.addProperty("activityId", a[0]);
        o.addProperty("cardId", a[1]);
        o.addProperty("title", a[3]);
        o.addProperty("subtitle", a[6] + " deliveries in your city");
        o.addProperty("salePrice", a[4]);
        o.addProperty("discountPrice", a[5]);
        o.addProperty("totalExchangeAmount", Integer.parseInt(a[6]));
        o.addProperty("coverPicUrl", PictureArea.path(a[0] + "-690x300"));
        o.addProperty("validTime", String.valueOf(VALID_DAYS));
        return o;
    }

    private static JsonObject share(String title, String url) {
        JsonObject s = new JsonObject();
        s.addProperty("shareUrl", url);
        s.addProperty("shareTitle", title);
        s.addProperty("shareContent", title);
        s.addProperty("shareImg", "");
        s.addProperty("miniprogramType", 0);
        return s;
    }

    private Object home(ApiCall call) {
        JsonArray tags = new JsonArray();
        JsonObject byTag = new JsonObject();
        for (String[] t : TAGS) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", Integer.parseInt(t[0]));
            tag.addProperty("tagName", t[1]);
            tags.add(tag);
            JsonArray cards = new JsonArray();
            for (String[] a : ACTIVITIES) {
                if (a[2].equals(t[0])) {
                    cards.add(item(a));
                }
            }
            byTag.add(t[0], cards);
        }
        JsonObject home = new JsonObject();
        home.addProperty("activityHeaderImage", PictureArea.path("cards-750x300"));
        home.add("tagList", tags);
        home.add("tagCardListMap", byTag);
        home.addProperty("tagId", call.integer("tagId", 1));
        home.add("shareResponse", share("Exchange cards", "https://shop.example.invalid/cards"));
        return home;
    }

    /** True when the card exchanges this sku. */
    static boolean covers(String[] a, String skuId) {
        for (String goods : a[9].split(" ")) {
            if (goods.split(":")[0].equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject detail(ShopData data, String[] a) {
        JsonObject d = item(a);
        d.addProperty("validTime", VALID_DAYS);
        d.addProperty("joinTimes", Integer.parseInt(a[10]));
        d.addProperty("activityEndTime", "2099-12-31 23:59:59");
        d.addProperty("useCityType", 1);
        d.addProperty("isGiveaway", "2".equals(a[8]) ? 1 : 0);
        JsonArray pictures = new JsonArray();
        pictures.add(PictureArea.path(a[0] + "-detail-750x1000"));
        d.add("activityDetailImgs", pictures);
        JsonArray skus = new JsonArray();
        for (String goods : a[9].split(" ")) {
            JsonArray types = new JsonArray();
            types.add(goods.split(":").length > 2 ? Integer.parseInt(goods.split(":")[2]) : 1);
            JsonObject g = Catalog.find(data, goods.split(":")[0], null);
            JsonObject sku = new JsonObject();
            sku.add("skuId", g.get("skuId"));
            sku.add("skuName", g.get("commodityName"));
            sku.add("specCode", g.get("specCode"));
            sku.add("skuMainImg", g.get("commodityMainImg"));
            sku.addProperty("exchangeAmount", Integer.parseInt(goods.split(":")[1]));
            sku.add("deliveryType", types);
            skus.add(sku);
        }
        d.add("cardTemplateSkus", skus);
        d.addProperty("havingEntityGift", a[7].isEmpty() ? 0 : 1);
        d.add("cardEntityGifts", gifts(a, 1));
        d.add("shareResponse", share(a[3], "https://shop.example.invalid/cards/" + a[0]));
        return d;
    }

    /** The card's entity gift (none when it has none), with how many are left to send. */
    static JsonArray gifts(String[] a, int remain) {
        JsonArray gifts = new JsonArray();
        if (!a[7].isEmpty()) {
            JsonArray types = new JsonArray();
            types.add(1);
            JsonObject g = new JsonObject();
            g.addProperty("giftName", a[7]);
            // the gift is the goods of its name, sent as a gift (commodity type 2)
            String[] gift = Catalog.named(a[7]);
            g.addProperty("skuId", gift[0]);
            g.addProperty("commodityId", gift[1]);
            g.addProperty("specCode", gift[3]);
            g.addProperty("commodityType", 2);
            g.addProperty("giftImageUrl", PictureArea.path(a[0] + "-gift-300x300"));
            g.addProperty("exchangeAmount", "1");
            g.addProperty("remainExchangeAmount", remain);
            g.add("deliveryType", types);
            gifts.add(g);
        }
        return gifts;
    }

    /** Refuses a purchase of the activity's card once the member has bought it as often as its limit. */
    private static void refuseOverLimit(JsonObject member, String[] a) {
        if (limitReached(member, a)) {
            throw ApiError.refused("Purchase limit reached: " + a[10] + " per person for this card");
        }
    }

    /** True when the member has bought the activity's card as many times as its purchase limit. */
    static boolean limitReached(JsonObject member, String[] a) {
        int bought = 0;
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cardActivityId") && o.get("cardActivityId").getAsString().equals(a[0]) && o.get("orderStatus").getAsInt() != OrderArea.CLOSED) {
                bought++;
            }
        }
        return !"-1".equals(a[10]) && bought >= Integer.parseInt(a[10]);
    }

    /** A card order waiting for payment; price is the activity's sale price (internalPrice for company cards). */
    Object createOrder(ApiCall call, String internalPrice) {
        JsonObject member = call.member();
        String[] a = activity(call.str("activityId"));
        refuseOverLimit(member, a);
        String price = internalPrice != null ? internalPrice : a[4];
        JsonObject goods = new JsonObject();
        goods.addProperty("skuId", a[1]);
        goods.addProperty("commodityId", a[1]);
        goods.addProperty("commodityName", a[3]);
        goods.addProperty("specCode", "");
        goods.addProperty("salePrice", price);
        goods.addProperty("markingPrice", a[4]);
        goods.addProperty("commodityType", 3);
        goods.addProperty("commodityImg", PictureArea.path(a[1] + "-300x300"));
        goods.addProperty("commodityMainImg", PictureArea.path(a[1] + "-300x300"));
        goods.addProperty("amount", 1);
        JsonArray items = new JsonArray();
        items.add(goods);
        JsonObject order = BuyingArea.newOrder(data, member, call, items);
        order.addProperty("cardActivityId", a[0]);
        order.addProperty("cityId", call.integer("cityId", 0));
        order.addProperty("cityName", call.str("cityName"));
        order.addProperty("internalBuyFlag", internalPrice != null);
        return order.get("orderId").getAsString();
    }

    /** The member's cards: one for every paid card order (made on first look). */
    static JsonArray cardsOf(JsonObject member) {
        if (!member.has("cards")) {
            member.add("cards", new JsonArray());
        }
        JsonArray cards = member.getAsJsonArray("cards");
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            int s = o.get("orderStatus").getAsInt();
            if (!o.has("cardActivityId") || s == OrderArea.UNPAID || s == OrderArea.CLOSED || o.has("cardInfoIdIssued")) {
                continue;
            }
            String[] a = activity(o.get("cardActivityId").getAsString());
            JsonObject card = item(a);
            String cardInfoId = "CI" + o.get("orderId").getAsString().substring(1);
            card.addProperty("cardInfoId", cardInfoId);
            card.addProperty("orderId", o.get("orderId").getAsString());
            card.addProperty("status", "N");
            card.addProperty("cardType", Integer.parseInt(a[8]));
            card.addProperty("useCityType", 1);
            card.add("cityId", o.get("cityId"));
            card.add("cityName", o.get("cityName"));
            card.addProperty("startTime", o.get("createTime").getAsString());
            card.addProperty("endTime", java.time.LocalDateTime.parse(o.get("createTime").getAsString(), OrderArea.TIME).plusDays(VALID_DAYS).format(OrderArea.TIME));
            card.addProperty("havingEntityGift", a[7].isEmpty() ? 0 : 1);
            card.addProperty("entityGiftName", a[7]);
            card.addProperty("havingAddress", false);
            card.addProperty("isGift", false);
            card.addProperty("isGiveaway", "2".equals(a[8]) ? 1 : 0);
            card.addProperty("desc", a[3]);
            cards.add(card);
            o.addProperty("cardInfoIdIssued", cardInfoId);
        }
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            int left = card.get("totalExchangeAmount").getAsInt();
            for (JsonObject use : usesOf(member, card.get("cardInfoId").getAsString())) {
                for (JsonElement item : use.getAsJsonArray("itemList")) {
                    left -= item.getAsJsonObject().get("amount").getAsInt();
                }
            }
            card.addProperty("totalRemainExchangeAmount", Math.max(left, 0));
            if (left <= 0 && "N".equals(card.get("status").getAsString())) {
                card.addProperty("status", "U");
            }
        }
        return cards;
    }

    private static JsonObject card(JsonObject member, String cardInfoId) {
        for (JsonElement e : cardsOf(member)) {
            if (e.getAsJsonObject().get("cardInfoId").getAsString().equals(cardInfoId)) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.refused("no such card");
    }

    /** True when the member holds this card, not given away, with uses left. */
    static boolean usable(JsonObject member, String cardInfoId) {
        for (JsonElement e : cardsOf(member)) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("cardInfoId").getAsString().equals(cardInfoId)) {
                return "N".equals(card.get("status").getAsString());
            }
        }
        return false;
    }

    /** An order paid with the card it names: one of the card's uses, nothing left to pay. */
    static Object payWith(ApiCall call, java.util.function.Function<ApiCall, Object> submit) {
        JsonObject member = call.member();
        String cardInfoId = call.str("cardInfoId");
        if (!usable(member, cardInfoId)) {
            throw ApiError.refused("this card can't pay for the order");
        }
        String orderId = (String) submit.apply(call);
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) {
                o.addProperty("cardInfoId", cardInfoId);
                o.addProperty("totalAmount", 0);
                OrderArea.setStatus(o, OrderArea.TO_SHIP);
            }
        }
        return orderId;
    }

    /**
     * Goods ordered at checkout together with the card offered for them: the order buys the card
     * (at its sale price, within its purchase limit) and is its first use once paid.
     */
    static Object buyWithOrder(ApiCall call, java.util.function.Function<ApiCall, Object> submit) {
        JsonObject member = call.member();
        String[] a = activity(call.str("activityId"));
        refuseOverLimit(member, a);
        String orderId = (String) submit.apply(call);
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) {
                o.addProperty("cardActivityId", a[0]);
                o.add("cityId", o.getAsJsonObject("address").get("cityId"));
                o.add("cityName", o.getAsJsonObject("address").get("cityName"));
                o.addProperty("cardInfoId", "CI" + orderId.substring(1));
                o.addProperty("totalAmount", new java.math.BigDecimal(a[4]));
            }
        }
        return orderId;
    }

    /** Orders placed with the card. */
    private static List<JsonObject> usesOf(JsonObject member, String cardInfoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cardInfoId") && !o.get("cardInfoId").isJsonNull() && o.get("cardInfoId").getAsString().equals(cardInfoId)
                    && o.get("orderStatus").getAsInt() != OrderArea.CLOSED) {
                list.add(o);
            }
        }
        return list;
    }

    private Object myCards(ApiCall call) {
        String status = call.str("status") == null ? "N" : call.str("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : cardsOf(call.member())) {
            if (e.getAsJsonObject().get("status").getAsString().equals(status)) {
                list.add(e);
            }
        }
        return list;
    }

    private Object giftAddress(ApiCall call) {
        JsonObject member = call.member();
        JsonObject card = card(member, call.str("cardInfoId"));
        JsonObject address = null;
        for (JsonElement e : AddressArea.list(member)) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("id") && a.get("id").getAsString().equals(call.str("addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            throw ApiError.refused("no such address");
        }
        card.add("receiverName", address.get("receiverName"));
        card.add("receiverMobile", address.get("receiverPhone"));
        card.add("receiverAddress", address.get("receiverAddress"));
        card.addProperty("havingAddress", true);
        return true;
    }

    private Object exchangeGoods(ApiCall call) {
        JsonObject card = card(call.member(), call.str("cardInfoId"));
        JsonObject info = new JsonObject();
        info.add("activityId", card.get("activityId"));
        info.add("cardInfoId", card.get("cardInfoId"));
        info.add("title", card.get("title"));
        info.add("coverPicUrl", card.get("coverPicUrl"));
        info.add("cityId", card.get("cityId"));
        info.add("cityName", card.get("cityName"));
        info.add("startTime", card.get("startTime"));
        info.add("endTime", card.get("endTime"));
        info.add("totalRemainExchangeAmount", card.get("totalRemainExchangeAmount"));
        info.add("havingEntityGift", card.get("havingEntityGift"));
        info.addProperty("useCityType", 1);
        info.addProperty("needChangeSkuFlag", false);
        // every goods the card exchanges, as its detail lists them
        JsonArray skus = new JsonArray();
        for (String goods : activity(card.get("activityId").getAsString())[9].split(" ")) {
            JsonObject g = Catalog.find(data, goods.split(":")[0], null);
            JsonObject sku = new JsonObject();
            sku.add("skuId", g.get("skuId"));
            sku.add("commodityId", g.get("commodityId"));
            sku.add("skuName", g.get("commodityName"));
            sku.add("specCode", g.get("specCode"));
            sku.addProperty("commodityType", 1);
            sku.add("skuMainImg", g.get("commodityMainImg"));
            sku.add("remainExchangeAmount", card.get("totalRemainExchangeAmount"));
            sku.addProperty("isStopDelivery", false);
            skus.add(sku);
        }
        info.add("cardTemplateSkus", skus);
        info.add("cardEntityGifts", gifts(activity(card.get("activityId").getAsString()), card.get("havingAddress").getAsBoolean() ? 0 : 1));
        return info;
    }

    /**
     * The card's goods before an exchange: goods other than the card's current ones (its first
     * goods until changed) must be changed to first.
     */
    private Object exchangeCheck(ApiCall call) {
        JsonObject info = (JsonObject) exchangeGoods(call);
        JsonObject card = card(call.member(), call.str("cardInfoId"));
        String current = card.has("skuId") ? card.get("skuId").getAsString() : activity(card.get("activityId").getAsString())[9].split(":")[0];
        boolean offered = current.equals(call.str("skuId"));
        // the card's gift, while it is left to send, is exchanged as it is
        for (JsonElement gift : info.getAsJsonArray("cardEntityGifts")) {
            offered |= gift.getAsJsonObject().get("remainExchangeAmount").getAsInt() > 0
                    && call.str("skuId").equals(gift.getAsJsonObject().get("skuId").getAsString());
        }
        info.addProperty("needChangeSkuFlag", !offered);
        info.addProperty("skuChangeTitle", "Change the card's goods");
        info.addProperty("skuChangeMsg", "The card will exchange the goods you picked from now on.");
        return info;
    }

    private Object replaceSku(ApiCall call) {
        JsonObject card = card(call.member(), call.str("cardInfoId"));
        card.addProperty("skuId", Catalog.find(data, call.str("skuId"), null).get("skuId").getAsString());
        return true;
    }

    private Object giftInfo(ApiCall call) {
        JsonObject member = call.member();
        JsonObject card = card(member, call.str("cardInfoId"));
        JsonObject info = new JsonObject();
        info.add("cardInfoId", card.get("cardInfoId"));
        info.add("orderId", card.get("orderId"));
        info.add("title", card.get("title"));
        info.add("subtitle", card.get("subtitle"));
        info.add("coverPicUrl", card.get("coverPicUrl"));
        info.addProperty("amount", card.get("salePrice").getAsString());
        info.addProperty("exchangeTotalAmount", card.get("totalRemainExchangeAmount").getAsString());
        info.add("startDatetime", card.get("startTime"));
        info.add("endDatetime", card.get("endTime"));
        info.add("memberId", member.get("memberId"));
        info.add("defaultNickname", member.get("nickname"));
        info.addProperty("defaultComment", "A little gift for you");
        info.addProperty("giftRule", "A card can be given once; it is yours again if not received in 24 hours.");
        return info;
    }

    /** Giving: the first call fetches the share, the second (after sharing) confirms; both find it N or I. */
    private Object give(ApiCall call) {
        JsonObject card = card(call.member(), call.str("cardInfoId"));
        if (!"N".equals(card.get("status").getAsString()) && !"I".equals(card.get("status").getAsString())) {
            throw ApiError.refused("this card can't be given");
        }
        card.addProperty("status", "I");
        card.addProperty("isGift", true);
        card.addProperty("giftNickname", call.str("cardShareName"));
        card.addProperty("giftComment", call.str("cardShareComment"));
        JsonObject share = share(call.str("cardShareName") + " sends you " + card.get("title").getAsString(),
                "https://shop.example.invalid/cards/receive/" + card.get("cardInfoId").getAsString());
        // relative: the app fetches it from this server
        share.addProperty("shareImg", "ecu-mall/card/order/v1/gift/cover/" + card.get("cardInfoId").getAsString());
        return share;
    }

    /** The picture shared with a given card: a plain card-shaped image. */
    private static byte[] cover() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Object purchaseRecords(ApiCall call) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray orders = OrderArea.placed(call.member());
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!o.has("cardActivityId")) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.add("activityId", o.get("cardActivityId"));
            r.add("cardInfoId", o.has("cardInfoIdIssued") ? o.get("cardInfoIdIssued") : null);
            r.add("orderId", o.get("orderId"));
            r.add("cityId", o.get("cityId"));
            r.add("cityName", o.get("cityName"));
            r.addProperty("payMoney", o.get("totalAmount").getAsBigDecimal().toPlainString());
            r.add("payTime", o.has("payTime") ? o.get("payTime") : null);
            r.addProperty("refundMoney", "0.00");
            r.add("orderStatus", o.get("orderStatus"));
            r.add("orderStatusDesc", o.get("statusDesc"));
            r.addProperty("title", activity(o.get("cardActivityId").getAsString())[3]);
            r.add("internalBuyFlag", o.get("internalBuyFlag"));
            list.add(r);
        }
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 20));
    }

    private Object uses(ApiCall call) {
        JsonObject member = call.member();
        card(member, call.str("cardInfoId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : usesOf(member, call.str("cardInfoId"))) {
            list.add(OrderArea.listItem(o)); // as my orders lists it, its goods counted
        }
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 20));
    }

    /** The customer service page: it greets the member the address names and counts their orders. */
    private Object servicePage(ApiCall call) {
        JsonObject member = call.query.get("memberId") == null ? null : data.memberById(call.query.get("memberId"));
        String text = member == null ? "Sign in to ask about your orders."
                : "Hello " + member.get("nickname").getAsString() + ", ask us about any of your " + OrderArea.placed(member).size() + " orders.";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Customer service</title></head><body><h1>Customer service</h1><p>"
                + text + "</p></body></html>";
        return new Headed(html.getBytes(java.nio.charset.StandardCharsets.UTF_8)).header("Content-Type", "text/html; charset=utf-8");
    }

    private static JsonObject bill() {
        JsonObject b = new JsonObject();
        b.addProperty("exchangeCardInvoiceInfo", "Invoices for cards are issued when the card is used.");
        return b;
    }
}
