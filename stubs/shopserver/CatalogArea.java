/*
 * Stand-in for the shop's backend (part of shopserver): the catalogue and the pages a shopper
 * browses (home page, categories, search, goods detail, special offers, water tickets, coupons,
 * content).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers the browse endpoints from the catalogue seeded from CatalogSeed. Goods are sold only in
 * the districts they list; lists are filtered by the district sent and paged by the page sent.
 * Search history and coupons belong to the signed-in member. An order takes its goods from the
 * stock and a cancelled one puts them back (OrderArea). The catalogue is seeded again
 * whenever ShopData is reset. register(server) adds this area under the paths it answers.
 */
public final class CatalogArea extends Area {

    /** The path prefixes this area answers (the longest registered prefix wins in ShopServer). */
    static final String[] PREFIXES = {
            "ecu-mall/homepage/v2/homepages:queryByDistrictId",
            "ecu-mall/homepage/content/",
            "ecu-mall/activity/v1/popupActivity",
            "ecu-mall/activity/v1/popupClickAction",
            "ecu-mall/activity/v1/visitAction",
            "ecu-mall/activity/v2/tradeActivity/",
            "ecu-mall/activity/v1/commodities/special",
            "ecu-mall/activity/v1/specialActivity/",
            "ecu-mall/activity/v1/externalActivity2",
            "ecu-mall/activity/v1/externalAction2",
            "ecu-mall/userCoupon/v2/userCouponNotify",
            "ecu-mall/userCoupon/v1/getUserCouponByStatus",
            "ecu-mall/commodity/v1/commodities/groups",
            "ecu-mall/commodity/v1/commodities/tickets",
            "ecu-mall/commodity/v1/commodities:queryByCoupon",
            "ecu-mall/commodity/v1/commodities/",
            "ecu-mall/commodity/v2/commodities/",
            "ecu-mall/commodity/v1/giveaway/",
            "ecu-mall/commodity/v1/search",
            "ecu-mall/exchange/card/activity/v1/getCardList",
            "ecu-mall/activity/v1/shareAction",
    };

    /** How many of each goods one member may buy (the catalogue holds no limit of its own). */
    static final int BUY_LIMIT = 99;

    private final ShopData data;
    private JsonObject catalog;
    private JsonObject seededFor;
    private long seededAt;

    CatalogArea(ShopData data) {
        this.data = data;
        data.catalog = this;
        // home page
        on("GET", "ecu-mall/homepage/v2/homepages:queryByDistrictId", this::homePage);
        on("POST", "ecu-mall/activity/v1/popupActivity", this::popupActivity);
        on("POST", "ecu-mall/activity/v1/popupClickAction", this::popupClick);
        on("POST", "ecu-mall/activity/v1/visitAction", this::visit);
        on("POST", "ecu-mall/userCoupon/v2/userCouponNotify", this::couponNotify);
        // categories
        on("POST", "ecu-mall/commodity/v1/commodities/groups", call -> copy(state().getAsJsonArray("groups")));
        on("POST", "ecu-mall/commodity/v1/commodities/groups/{groupId}", this::groupGoods);
        // search
        on("POST", "ecu-mall/commodity/v1/search", this::search);
        on("GET", "ecu-mall/commodity/v1/search/history", this::history);
        on("POST", "ecu-mall/commodity/v1/search/history:remove", this::removeHistory);
        // goods
        on("POST", "ecu-mall/commodity/v2/commodities/{commodityId}", call -> detail(call, false));
        on("POST", "ecu-mall/commodity/v1/giveaway/{commodityId}", call -> detail(call, true));
        on("GET", "ecu-mall/commodity/v1/commodities/{commodityId}/relations", this::relations);
        on("GET", "ecu-mall/activity/v2/tradeActivity/{activityId}", this::tradeActivity);
        on("POST", "ecu-mall/exchange/card/activity/v1/getCardList", this::exchangeCards);
        // special offers and water tickets
        on("POST", "ecu-mall/activity/v1/commodities/special", this::specialGoods);
        on("GET", "ecu-mall/activity/v1/specialActivity/{activityId}", this::specialActivity);
        on("POST", "ecu-mall/commodity/v1/commodities/tickets", this::waterTickets);
        // coupons
        on("POST", "ecu-mall/userCoupon/v1/getUserCouponByStatus", this::memberCoupons);
        on("POST", "ecu-mall/commodity/v1/commodities:queryByCoupon", this::couponGoods);
        on("POST", "ecu-mall/activity/v1/externalActivity2", this::couponActivity);
        on("POST", "ecu-mall/activity/v1/externalAction2", this::receiveCoupons);
        // content
        on("GET", "ecu-mall/homepage/content/v1/contents/homepage", this::contentHomepage);
        on("GET", "ecu-mall/homepage/content/v1/contents/groups", call -> copy(state().getAsJsonObject("content").getAsJsonArray("groups")));
        on("POST", "ecu-mall/homepage/content/v1/contents/groups/{groupId}", this::contentGroupItems);
        on("GET", "ecu-mall/homepage/content/v1/content/{contentId}/detail", this::contentDetail);
        // shares
        on("POST", "ecu-mall/activity/v1/shareAction", this::share);
    }

    /** Creates the area and registers it under every prefix it answers. */
    public static CatalogArea register(ShopServer server) {
        CatalogArea area = new CatalogArea(server.data());
        for (String prefix : PREFIXES) {
            server.register(prefix, area);
        }
        return area;
    }

    /** Test view of the catalogue as it now stands (seeded on first use and after a reset). */
    public JsonObject catalog() {
        synchronized (data) {
            return state();
        }
    }

    /**
     * The commodity with this sku (or, without a sku, this commodity id) as CommodityInfo reads it,
     * priced as the browse pages show it, with its stock and buy limit, its availability as seen
     * from the district (without one, the first it is sold in); null when the catalogue does not
     * know it.
     */
    public JsonObject find(String skuId, String commodityId, Integer district) {
        synchronized (data) {
            for (JsonElement e : state().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (skuId != null ? skuId.equals(string(g, "skuId")) : g.get("commodityId").getAsString().equals(commodityId)) {
                    JsonObject view = commodityView(g, district != null ? district : g.getAsJsonArray("districts").get(0).getAsInt());
                    view.addProperty("shopStockCnt", g.get("stock").getAsInt());
                    view.addProperty("commodityBuyLimit", BUY_LIMIT);
                    return view;
                }
            }
            return null;
        }
    }

    /** False when the catalogue knows the goods with this sku and does not sell it in the district. */
    public boolean soldIn(String skuId, int district) {
        synchronized (data) {
            for (JsonElement e : state().getAsJsonArray("goods")) {
                if (skuId.equals(string(e.getAsJsonObject(), "skuId"))) {
                    return contains(e.getAsJsonObject().getAsJsonArray("districts"), district);
                }
            }
            return true;
        }
    }

    /** The catalogue, seeded again when ShopData has been reset (its sections are new objects). */
    private JsonObject state() {
        JsonObject app = data.section("app");
        if (catalog == null || seededFor != app) {
            catalog = JsonParser.parseString(CatalogSeed.JSON).getAsJsonObject();
            seededFor = app;
            seededAt = System.currentTimeMillis();
            catalog.add("popupClicks", new JsonArray());
            catalog.add("visits", new JsonObject());
            catalog.addProperty("nextId", 100);
            catalog.add("shares", new JsonArray());
        }
        return catalog;
    }

    // ---- home page -------------------------------------------------------------------------

    private Object homePage(ApiCall call) {
        int district = parseInt(call.query.get("districtId"));
        JsonObject home = state().getAsJsonObject("home");
        JsonObject result = new JsonObject();
        result.add("color", copy(home.get("color")));
        JsonArray floors = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            banners.add(withOpen(e.getAsJsonObject()));
        }
        floors.add(floor("BANNER", "Banner", "bannerList", banners));
        JsonArray menus = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("menus")) {
            menus.add(withOpen(e.getAsJsonObject()));
        }
        floors.add(floor("MENU", "Menu", "menuList", menus));
        JsonArray videos = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject().deepCopy();
            JsonObject param = new JsonObject();
            param.add("url", video.remove("videoUrl"));
            video.add("openParam", param);
            videos.add(video);
        }
        floors.add(floor("VIDEO", "Video", "videoList", videos));
        JsonArray navigation = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("navigation")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            int groupId = tab.remove("groupId").getAsInt();
            JsonArray goods = new JsonArray();
            for (JsonObject g : goodsIn(district)) {
                if (g.get("groupId").getAsInt() == groupId) {
                    JsonObject cell = commodityView(g, district);
                    cell.addProperty("imgUrl", PictureArea.path(g.get("commodityId").getAsString() + "-300x300"));
                    cell.addProperty("openType", "GOODS");
                    JsonObject param = new JsonObject();
                    param.addProperty("commodityId", g.get("commodityId").getAsString());
                    param.addProperty("commodityType", g.get("commodityType").getAsInt());
                    cell.add("openParam", param);
                    goods.add(cell);
                }
            }
            tab.add("goodsList", goods);
            navigation.add(tab);
        }
        floors.add(floor("NAVIGATION_BAR", "Goods", "navigateList", navigation));
        result.add("floors", floors);
        return result;
    }

    private static JsonObject floor(String type, String name, String listName, JsonArray list) {
        JsonObject floor = new JsonObject();
        floor.addProperty("floorType", type);
        floor.addProperty("floorSubType", "");
        floor.addProperty("floorName", name);
        JsonObject spaces = new JsonObject();
        spaces.add(listName, list);
        floor.add("spaces", spaces);
        return floor;
    }

    /** An element with its open parameters gathered under openParam, as the app reads them. */
    private static JsonObject withOpen(JsonObject element) {
        JsonObject view = new JsonObject();
        JsonObject param = new JsonObject();
        for (String key : element.keySet()) {
            if (key.startsWith("open") && !key.equals("openType") || key.startsWith("content")) {
                param.add(key, element.get(key));
            } else {
                view.add(key, element.get(key));
            }
        }
        view.add("openParam", param);
        return view;
    }

    /** The pop-up activity of the district, unless this account has already opened it. */
    private Object popupActivity(ApiCall call) {
        JsonObject popup = state().getAsJsonObject("popupActivity");
        int district = parseInt(call.str("districtId"));
        String account = call.str("accountId");
        if (!contains(popup.getAsJsonArray("districts"), district)) {
            return null;
        }
        for (JsonElement e : state().getAsJsonArray("popupClicks")) {
            JsonObject click = e.getAsJsonObject();
            if (click.get("activityId").getAsString().equals(popup.get("activityId").getAsString())
                    && account != null && account.equals(string(click, "accountId"))) {
                return null;
            }
        }
        JsonObject info = popup.deepCopy();
        info.remove("districts");
        info.add("openParam", new JsonObject());
        info.addProperty("startTime", LocalDate.now().toString());
        info.addProperty("endTime", LocalDate.now().plusDays(7).toString());
        return info;
    }

    private Object popupClick(ApiCall call) {
        JsonObject click = new JsonObject();
        click.addProperty("activityId", call.str("activityId"));
        click.addProperty("accountId", call.str("accountId"));
        state().getAsJsonArray("popupClicks").add(click);
        return "ok";
    }

    /** Counts visits per district. */
    private Object visit(ApiCall call) {
        JsonObject visits = state().getAsJsonObject("visits");
        String district = String.valueOf(call.integer("districtId", -1));
        visits.addProperty(district, (visits.has(district) ? visits.get(district).getAsInt() : 0) + 1);
        return null;
    }

    /** Coupons the member received and has not been told of yet; telling marks them told. */
    private Object couponNotify(ApiCall call) {
        JsonObject member = call.member();
        JsonArray fresh = new JsonArray();
        for (JsonElement e : coupons(member)) {
            JsonObject coupon = e.getAsJsonObject();
            if (!coupon.get("notified").getAsBoolean()) {
                coupon.addProperty("notified", true);
                fresh.add(couponView(coupon));
            }
        }
        if (fresh.size() == 0) {
            return null;
        }
        JsonObject dialog = new JsonObject();
        dialog.add("coupons", fresh);
        dialog.addProperty("activityBgImgUrl", "");
        dialog.addProperty("tips", "You have " + fresh.size() + " new coupon(s)");
        return dialog;
    }

    // ---- categories and search ---------------------------------------------------------------

    private Object groupGoods(ApiCall call) {
        int groupId = parseInt(call.vars.get("groupId"));
        int district = parseInt(call.str("districtId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goodsIn(district)) {
            if (g.get("groupId").getAsInt() == groupId) {
                list.add(commodityView(g, district));
            }
        }
        return page(call, list);
    }

    /** Goods of the district whose name holds the words sent; a signed-in search is remembered. */
    private Object search(ApiCall call) {
        String name = call.str("name");
        int district = parseInt(call.str("districtId"));
        JsonObject member = data.memberBySession(call.token);
        if (member != null && name != null && !name.trim().isEmpty()) {
            remember(member, name.trim());
        }
        return page(call, matching(name, district));
    }

    private List<JsonObject> matching(String name, int district) {
        String words = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goodsIn(district)) {
            if (g.get("commodityName").getAsString().toLowerCase(Locale.ROOT).contains(words)) {
                list.add(commodityView(g, district));
            }
        }
        return list;
    }

    private void remember(JsonObject member, String name) {
        JsonArray history = history(member);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getAsJsonObject().get("name").getAsString().equals(name)) {
                history.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId());
        entry.addProperty("name", name);
        JsonArray reordered = new JsonArray();
        reordered.add(entry);
        reordered.addAll(history);
        state().getAsJsonObject("searchHistory").add(member.get("memberId").getAsString(), reordered);
    }

    private Object history(ApiCall call) {
        return copy(history(call.member()));
    }

    private JsonArray history(JsonObject member) {
        JsonObject all = state().getAsJsonObject("searchHistory");
        String id = member.get("memberId").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** Removes one entry by id, or all with clearAll; answers whether anything was removed. */
    private Object removeHistory(ApiCall call) {
        JsonArray history = history(call.member());
        boolean clearAll = call.json().has("clearAll") && !call.json().get("clearAll").isJsonNull()
                && call.json().get("clearAll").getAsBoolean();
        int before = history.size();
        int id = call.integer("id", -1);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (clearAll || history.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                history.remove(i);
            }
        }
        return history.size() < before;
    }

    // ---- goods ------------------------------------------------------------------------------

    /** The goods detail as seen from the district sent: price, stock and availability there. */
    private Object detail(ApiCall call, boolean giveaway) {
        JsonObject g = goods(call.vars.get("commodityId"));
        if (g == null || giveaway != (g.has("giveaway") && g.get("giveaway").getAsBoolean())) {
            return null;
        }
        int district = parseInt(call.str("districtId"));
        JsonObject view = commodityView(g, district);
        view.addProperty("commodityDesc", string(g, "commodityDesc"));
        view.addProperty("commodityServiceContent", string(g, "serviceContent"));
        JsonArray images = new JsonArray();
        images.add(PictureArea.path(g.get("commodityId").getAsString() + "-750x750"));
        view.add("commodityMainImgs", images);
        JsonArray details = new JsonArray();
        details.add(PictureArea.path(g.get("commodityId").getAsString() + "-detail-750x1000"));
        view.add("commodityDetailImgs", details);
        view.addProperty("shopStockCnt", g.get("stock").getAsInt());
        view.addProperty("commodityBuyLimit", BUY_LIMIT);
        view.addProperty("freight", "0.00");
        view.addProperty("status", 1);
        JsonObject special = special(g);
        view.addProperty("leaveTime", special == null ? 0 : Math.max(endOf(special) - System.currentTimeMillis(), 0));
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", g.get("commodityName").getAsString());
        share.addProperty("shareContent", g.get("commodityName").getAsString() + " ¥" + view.get("salePrice").getAsString());
        share.addProperty("shareUrl", "mobile/goods.html?commodityId=" + g.get("commodityId").getAsString());
        share.addProperty("shareImg", PictureArea.path(g.get("commodityId").getAsString() + "-300x300"));
        view.add("shareResponse", share);
        return view;
    }

    private Object relations(ApiCall call) {
        JsonObject g = goods(call.vars.get("commodityId"));
        JsonArray list = new JsonArray();
        if (g != null) {
            for (JsonElement id : g.getAsJsonArray("relations")) {
                JsonObject other = goods(id.getAsString());
                if (other != null) {
                    JsonObject relation = new JsonObject();
                    relation.addProperty("commodityId", other.get("commodityId").getAsString());
                    relation.addProperty("commodityMainImgs", PictureArea.path(other.get("commodityId").getAsString() + "-300x300"));
                    relation.addProperty("skuShortName", other.get("specCode").getAsString());
                    list.add(relation);
                }
            }
        }
        return list;
    }

    private Object tradeActivity(ApiCall call) {
        int id = parseInt(call.vars.get("activityId"));
        for (JsonElement e : state().getAsJsonArray("tradeActivities")) {
            if (e.getAsJsonObject().get("activityId").getAsInt() == id) {
                JsonObject info = new JsonObject();
                JsonObject base = e.getAsJsonObject().deepCopy();
                base.addProperty("activityStartDate", dayOf(base.remove("startsInHours")));
                base.addProperty("activityEndDate", dayOf(base.remove("endsInHours")));
                info.add("activityBaseInfo", base);
                JsonArray coupons = new JsonArray();
                for (JsonElement prize : base.has("prizes") ? base.remove("prizes").getAsJsonArray() : new JsonArray()) {
                    coupons.add(templateView(template(prize.getAsString())));
                }
                info.add("activityCouponList", coupons);
                return info;
            }
        }
        return null;
    }

    /** Exchange cards that cover the commodity in the city sent. */
    private Object exchangeCards(ApiCall call) {
        String commodityId = call.str("commodityId");
        int city = parseInt(call.str("cityId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("exchangeCards")) {
            JsonObject card = e.getAsJsonObject();
            if (containsString(card.getAsJsonArray("commodityIds"), commodityId) && contains(card.getAsJsonArray("cityIds"), city)) {
                JsonObject view = card.deepCopy();
                view.remove("commodityIds");
                view.remove("cityIds");
                list.add(view);
            }
        }
        return page(call, list);
    }

    // ---- special offers and water tickets ---------------------------------------------------

    /** Goods of the district on a running special offer, optionally matching a name. */
    private Object specialGoods(ApiCall call) {
        int district = call.integer("districtId", -1);
        String name = call.str("commodityName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject view : matching(name, district)) {
            if (!view.get("specialActivityId").isJsonNull()) {
                list.add(view);
            }
        }
        return page(call, list);
    }

    private Object specialActivity(ApiCall call) {
        int id = parseInt(call.vars.get("activityId"));
        for (JsonElement e : state().getAsJsonArray("specialActivities")) {
            JsonObject special = e.getAsJsonObject();
            if (special.get("id").getAsInt() == id) {
                JsonObject view = new JsonObject();
                view.addProperty("activityRuleDesc", special.get("activityRuleDesc").getAsString());
                view.addProperty("activityStartDate", dayOf(special.get("startsInHours")));
                view.addProperty("activityEndDate", dayOf(special.get("endsInHours")));
                return view;
            }
        }
        return null;
    }

    private Object waterTickets(ApiCall call) {
        int district = call.integer("districtId", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goodsIn(district)) {
            if (g.get("commodityType").getAsInt() == 3) {
                list.add(commodityView(g, district));
            }
        }
        return page(call, list);
    }

    // ---- coupons ----------------------------------------------------------------------------

    /** The member's coupons with status N (unused), U (used) or E (expired, counted by date). */
    private Object memberCoupons(ApiCall call) {
        String type = call.str("couponType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : coupons(call.member())) {
            JsonObject coupon = e.getAsJsonObject();
            if (statusOf(coupon).equals(type)) {
                list.add(couponView(coupon));
            }
        }
        return page(call, list);
    }

    /** Goods of the district the coupon template can be used on (all goods for scope 1). */
    private Object couponGoods(ApiCall call) {
        JsonObject template = template(call.str("couponTemplateId"));
        int district = parseInt(call.str("districtId"));
        List<JsonObject> list = new ArrayList<>();
        if (template != null) {
            boolean all = template.get("couponScope").getAsInt() == 1;
            for (JsonObject g : goodsIn(district)) {
                if (all || containsString(template.getAsJsonArray("commodityIds"), g.get("commodityId").getAsString())) {
                    list.add(commodityView(g, district));
                }
            }
        }
        return page(call, list);
    }

    /** A coupon activity as seen from the district sent; none outside its districts. */
    private Object couponActivity(ApiCall call) {
        JsonObject activity = couponActivityFor(call);
        if (activity == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        long start = seededAt + activity.get("startsInHours").getAsLong() * 3600000L;
        long end = seededAt + activity.get("endsInHours").getAsLong() * 3600000L;
        JsonObject base = new JsonObject();
        base.addProperty("activityId", activity.get("activityId").getAsString());
        base.addProperty("activityName", activity.get("activityName").getAsString());
        base.addProperty("activityRuleDesc", activity.get("activityRuleDesc").getAsString());
        base.addProperty("activityStartDate", LocalDate.ofEpochDay(start / 86400000L).toString());
        base.addProperty("activityEndDate", LocalDate.ofEpochDay(end / 86400000L).toString());
        base.addProperty("activityStatus", now < start ? 1 : now < end ? 2 : 3);
        base.addProperty("activityRemainTime", now < end && now >= start ? end - now : 0);
        JsonObject decorate = new JsonObject();
        decorate.addProperty("activityBgImgUrl", activity.get("activityBgImgUrl").getAsString());
        decorate.addProperty("activityImgUrl", activity.get("activityImgUrl").getAsString());
        decorate.addProperty("activityTips", activity.get("activityTips").getAsString());
        JsonArray prizes = new JsonArray();
        for (JsonElement id : activity.getAsJsonArray("prizes")) {
            JsonObject view = templateView(template(id.getAsString()));
            view.addProperty("startDate", LocalDate.now().toString());
            view.addProperty("endDate", LocalDate.now().plusDays(template(id.getAsString()).get("validDays").getAsInt()).toString());
            prizes.add(view);
        }
        JsonObject result = new JsonObject();
        result.add("activityBaseVO", base);
        result.add("activityDecorateVO", decorate);
        result.add("couponPrizeVOS", prizes);
        return result;
    }

    /** Gives the member the activity's coupons once, while it runs; answers whether it did, or why not. */
    private Object receiveCoupons(ApiCall call) {
        JsonObject member = call.member();
        JsonObject activity = couponActivityFor(call);
        if (activity == null) {
            return new ShopServer.Reply("There is no such coupon activity in your area.", false);
        }
        long now = System.currentTimeMillis();
        if (now < seededAt + activity.get("startsInHours").getAsLong() * 3600000L) {
            return new ShopServer.Reply("The activity has not started yet.", false);
        }
        if (now >= seededAt + activity.get("endsInHours").getAsLong() * 3600000L) {
            return new ShopServer.Reply("The activity has ended.", false);
        }
        String activityId = activity.get("activityId").getAsString();
        JsonArray coupons = coupons(member);
        for (JsonElement e : coupons) {
            if (activityId.equals(string(e.getAsJsonObject(), "fromActivity"))) {
                return new ShopServer.Reply("You have already received the coupons of this activity.", false);
            }
        }
        long daysSinceSeed = Math.floorDiv(now - seededAt, 86400000L);
        for (JsonElement id : activity.getAsJsonArray("prizes")) {
            JsonObject template = template(id.getAsString());
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponId", "UC" + nextId());
            coupon.addProperty("couponTemplateId", id.getAsString());
            coupon.addProperty("status", "N");
            coupon.addProperty("startsInDays", daysSinceSeed);
            coupon.addProperty("endsInDays", daysSinceSeed + template.get("validDays").getAsInt());
            coupon.addProperty("notified", false);
            coupon.addProperty("fromActivity", activityId);
            coupons.add(coupon);
        }
        return new ShopServer.Reply("The coupons are in your wallet.", true);
    }

    private JsonObject couponActivityFor(ApiCall call) {
        String id = call.str("activityId");
        int district = parseInt(call.str("districtId"));
        for (JsonElement e : state().getAsJsonArray("couponActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if (activity.get("activityId").getAsString().equals(id) && contains(activity.getAsJsonArray("districts"), district)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The member's unused coupons that have started, for an order of these goods: "available" (those
     * whose goods in the order reach the coupon's threshold, each with the reduceAmount it takes off)
     * and "unavailable".
     */
    public JsonObject orderCoupons(JsonObject member, JsonArray goods) {
        synchronized (data) {
            JsonArray available = new JsonArray();
            JsonArray unavailable = new JsonArray();
            for (JsonElement e : coupons(member)) {
                JsonObject coupon = e.getAsJsonObject();
                if (!"N".equals(statusOf(coupon)) || LocalDate.now().isBefore(day(coupon, "startsInDays"))) {
                    continue;
                }
                JsonObject view = couponView(coupon);
                BigDecimal reduce = reduction(coupon, goods);
                view.addProperty("reduceAmount", reduce);
                view.addProperty("available", reduce.signum() > 0);
                (reduce.signum() > 0 ? available : unavailable).add(view);
            }
            JsonObject result = new JsonObject();
            result.add("available", available);
            result.add("unavailable", unavailable);
            return result;
        }
    }

    /** How many coupons the member holds unused (status N, as My coupons lists them). */
    public int unusedCoupons(JsonObject member) {
        synchronized (data) {
            int count = 0;
            for (JsonElement e : coupons(member)) {
                if ("N".equals(statusOf(e.getAsJsonObject()))) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Uses the member's coupon on an order of these goods: marks it used, answers what it takes off. */
    public BigDecimal useCoupon(JsonObject member, String couponId, JsonArray goods) {
        synchronized (data) {
            for (JsonElement e : coupons(member)) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("couponId").getAsString().equals(couponId) && "N".equals(statusOf(coupon))
                        && !LocalDate.now().isBefore(day(coupon, "startsInDays"))) {
                    BigDecimal reduce = reduction(coupon, goods);
                    if (reduce.signum() > 0) {
                        coupon.addProperty("status", "U");
                        return reduce;
                    }
                }
            }
            throw ApiError.refused("coupon " + couponId + " cannot be used on this order");
        }
    }

    /** The coupon's amount, at most the price of the goods it covers; 0 below its threshold. */
    private BigDecimal reduction(JsonObject coupon, JsonArray goods) {
        JsonObject template = template(coupon.get("couponTemplateId").getAsString());
        boolean all = template.get("couponScope").getAsInt() == 1;
        BigDecimal covered = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (all || containsString(template.getAsJsonArray("commodityIds"), g.get("commodityId").getAsString())) {
                covered = covered.add(Catalog.price(g).multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
            }
        }
        if (covered.signum() == 0 || covered.compareTo(new BigDecimal(template.get("threshold").getAsString())) < 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(template.get("amount").getAsString()).min(covered);
    }

    private JsonArray coupons(JsonObject member) {
        JsonObject all = state().getAsJsonObject("memberCoupons");
        String id = member.get("memberId").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    private String statusOf(JsonObject coupon) {
        String status = coupon.get("status").getAsString();
        if ("N".equals(status) && LocalDate.now().isAfter(day(coupon, "endsInDays"))) {
            return "E";
        }
        return status;
    }

    private LocalDate day(JsonObject coupon, String field) {
        return LocalDate.ofEpochDay(seededAt / 86400000L + coupon.get(field).getAsLong());
    }

    private JsonObject couponView(JsonObject coupon) {
        JsonObject view = templateView(template(coupon.get("couponTemplateId").getAsString()));
        view.addProperty("couponId", coupon.get("couponId").getAsString());
        view.addProperty("startDate", day(coupon, "startsInDays").toString());
        view.addProperty("endDate", day(coupon, "endsInDays").toString());
        view.addProperty("available", "N".equals(statusOf(coupon)));
        view.addProperty("showGoto", "N".equals(statusOf(coupon)));
        return view;
    }

    private static JsonObject templateView(JsonObject template) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"couponTemplateId", "title", "amount", "type", "typeDesc", "description"}) {
            view.add(key, template.get(key));
        }
        view.addProperty("couponScope", template.get("couponScope").getAsInt());
        view.addProperty("subtitle", template.get("description").getAsString());
        view.addProperty("validTimeType", 2);
        view.addProperty("validTime", template.get("validDays").getAsInt());
        view.addProperty("effectiveInDays", 0);
        // the tag the coupon pages show for coupons good on all goods
        if (template.get("couponScope").getAsInt() == 1) {
            view.addProperty("flag", "all");
        }
        view.addProperty("vipFlag", template.has("vipFlag") && template.get("vipFlag").getAsBoolean());
        return view;
    }

    private JsonObject template(String id) {
        for (JsonElement e : state().getAsJsonArray("couponTemplates")) {
            if (e.getAsJsonObject().get("couponTemplateId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- content ----------------------------------------------------------------------------

    private Object contentHomepage(ApiCall call) {
        JsonObject homepage = state().getAsJsonObject("content").getAsJsonObject("homepage");
        JsonObject view = new JsonObject();
        view.addProperty("name", "Content");
        view.add("bannerList", elements(homepage.getAsJsonArray("bannerList")));
        view.add("menuList", elements(homepage.getAsJsonArray("menuList")));
        JsonArray ads = new JsonArray();
        for (JsonElement e : homepage.getAsJsonArray("adList")) {
            JsonObject ad = new JsonObject();
            ad.addProperty("showType", e.getAsJsonObject().get("showType").getAsInt());
            ad.add("elementList", elements(e.getAsJsonObject().getAsJsonArray("elementList")));
            ads.add(ad);
        }
        view.add("adList", ads);
        return view;
    }

    private static JsonArray elements(JsonArray list) {
        JsonArray views = new JsonArray();
        for (JsonElement e : list) {
            views.add(withOpen(e.getAsJsonObject()));
        }
        return views;
    }

    private Object contentGroupItems(ApiCall call) {
        String groupId = call.vars.get("groupId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().getAsJsonObject("content").getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            if (detail.get("groupId").getAsString().equals(groupId)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", detail.get("title").getAsString());
                item.addProperty("mainImg", detail.get("mainImg").getAsString());
                item.addProperty("openType", "CONTENT_DETAIL");
                JsonObject param = new JsonObject();
                param.addProperty("contentDetailId", detail.get("contentId").getAsString());
                item.add("openParam", param);
                list.add(item);
            }
        }
        return page(call, list);
    }

    private Object contentDetail(ApiCall call) {
        String id = call.vars.get("contentId");
        for (JsonElement e : state().getAsJsonObject("content").getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            if (detail.get("contentId").getAsString().equals(id)) {
                JsonObject view = new JsonObject();
                view.addProperty("title", detail.get("title").getAsString());
                view.addProperty("mainImg", detail.get("mainImg").getAsString());
                view.addProperty("updateDateTime", detail.get("updateDateTime").getAsString());
                view.add("contentModuleList", copy(detail.get("modules")));
                return view;
            }
        }
        return null;
    }

    // ---- shares -----------------------------------------------------------------------------

    /** Records what the member shared and from where; answers how many shares the member has made. */
    private Object share(ApiCall call) {
        JsonObject member = call.member();
        JsonObject share = new JsonObject();
        share.addProperty("memberId", member.get("memberId").getAsString());
        share.addProperty("shareType", call.integer("shareType", 0));
        share.addProperty("shareContent", call.str("shareContent"));
        JsonArray shares = state().getAsJsonArray("shares");
        shares.add(share);
        int count = 0;
        for (JsonElement e : shares) {
            count += e.getAsJsonObject().get("memberId").equals(member.get("memberId")) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Shared " + count + " time(s)");
        return answer;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private List<JsonObject> goodsIn(int district) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (contains(g.getAsJsonArray("districts"), district) && !(g.has("giveaway") && g.get("giveaway").getAsBoolean())) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject goods(String commodityId) {
        for (JsonElement e : state().getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("commodityId").getAsString().equals(commodityId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The running special offer of the goods, or null. */
    private JsonObject special(JsonObject g) {
        if (g.get("specialActivityId").isJsonNull()) {
            return null;
        }
        for (JsonElement e : state().getAsJsonArray("specialActivities")) {
            JsonObject special = e.getAsJsonObject();
            if (special.get("id").getAsInt() == g.get("specialActivityId").getAsInt()
                    && endOf(special) > System.currentTimeMillis()) {
                return special;
            }
        }
        return null;
    }

    private long endOf(JsonObject special) {
        return seededAt + special.get("endsInHours").getAsLong() * 3600000L;
    }

    /** The day a seed time ("...InHours" from the moment of seeding) falls on. */
    private String dayOf(JsonElement hours) {
        return LocalDate.ofEpochDay((seededAt + hours.getAsLong() * 3600000L) / 86400000L).toString();
    }

    /** The goods as a CommodityInfo: the special price while its offer runs; availability in the district. */
    private JsonObject commodityView(JsonObject g, int district) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"commodityId", "commodityName", "commodityType", "markingPrice", "specCode", "skuId", "tags"}) {
            view.add(key, copy(g.get(key)));
        }
        view.addProperty("commodityMainImg", PictureArea.path(g.get("commodityId").getAsString() + "-300x300"));
        view.addProperty("commodityImg", PictureArea.path(g.get("commodityId").getAsString() + "-300x300"));
        view.addProperty("amount", 1);
        view.addProperty("skuType", 0);
        if (g.get("commodityType").getAsInt() == 2) {
            // gifts (commodity type 2) go into orders as gift skus
            view.addProperty("skuType", 2);
        }
        JsonObject special = special(g);
        view.addProperty("salePrice", special != null ? g.get("specialPrice").getAsString() : g.get("salePrice").getAsString());
        if (special != null) {
            view.addProperty("specialActivityId", special.get("id").getAsInt());
            view.addProperty("specialActivityTitle", special.get("title").getAsString());
            view.addProperty("specialActivityType", special.get("type").getAsString());
        } else {
            view.add("specialActivityId", JsonNull.INSTANCE);
        }
        view.add("activityId", copy(g.get("activityId")));
        if (!g.get("activityId").isJsonNull()) {
            for (JsonElement e : state().getAsJsonArray("tradeActivities")) {
                if (e.getAsJsonObject().get("activityId").getAsInt() == g.get("activityId").getAsInt()) {
                    view.addProperty("activityTitle", e.getAsJsonObject().get("activityTitle").getAsString());
                    JsonArray types = new JsonArray();
                    types.add(e.getAsJsonObject().get("activityTag").getAsInt());
                    view.add("activityTypeList", types);
                }
            }
        }
        boolean sold = contains(g.getAsJsonArray("districts"), district);
        boolean inStock = g.get("stock").getAsInt() > 0;
        view.addProperty("available", sold && inStock);
        view.addProperty("reason", !sold ? "Not sold in this area" : !inStock ? "Out of stock" : "");
        for (JsonElement e : state().getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("commodityGroupId").getAsInt() == g.get("groupId").getAsInt()) {
                view.addProperty("firstCategory", e.getAsJsonObject().get("groupName").getAsString());
            }
        }
        return view;
    }

    private static ShopServer.Page page(ApiCall call, List<?> list) {
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 10));
    }

    private int nextId() {
        int id = state().get("nextId").getAsInt();
        state().addProperty("nextId", id + 1);
        return id;
    }

    private static boolean contains(JsonArray list, int value) {
        for (JsonElement e : list) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsString(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int parseInt(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonElement copy(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }
}
