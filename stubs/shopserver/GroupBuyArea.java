/*
 * Stand-in for the shop's backend (part of shopserver, group buying): the group-buy rules of a
 * station, the groups being formed, joining one, group orders and what is shown after paying.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ecu-mall/group/buying/: each rule sells one commodity at two levels (levelCount1 buyers at
 * levelPrice1, levelCount2 at levelPrice2). A group order opens a new group or joins an open
 * one (groupBuyingId); it waits for payment like any other order, and only paid orders count as
 * members. A group is formed (status 3) once its paid members reach levelCount1, and reaches the
 * second level at levelCount2; until then it is forming (2). Groups are kept in memory and dropped
 * when the server is reset.
 */
public final class GroupBuyArea extends Area {

    static final int GROUPING = 2;
    static final int FORMED = 3;

    static final String STATION_ID = "ST1";
    static final String STATION_NAME = "Chaoyang pick-up station";

    private static final String[][] RULES = {
            // activityId, skuId, levelCount1, levelPrice1, levelCount2, levelPrice2
            {"G501", "S1002", "2", "25.90", "5", "22.90"},
            {"G502", "S1003", "3", "39.00", "6", "35.00"},
    };

    private final ShopData data;
    private JsonArray seen;
    private List<JsonObject> groups;

    GroupBuyArea(ShopData data) {
        this.data = data;
        String base = "ecu-mall/group/buying/";
        on("POST", base + "rule/v1/rules:byAddress", this::home);
        on("POST", base + "rule/v1/rule:detail", this::detail);
        on("POST", base + "rule/v1/ungrouped:list", this::ungrouped);
        on("POST", base + "rule/v1/rule/join", this::join);
        on("POST", base + "v1/orders:add", this::preview);
        on("POST", base + "v1/orders:submit", this::submit);
        on("GET", base + "rule/v1/{orderId}/info:query", call -> paySuccess(call.member(), call.vars.get("orderId")));
        on("GET", base + "rule/v1/{orderId}/shareInfo:query", call -> share(groupOfOrder(call.vars.get("orderId"))));
    }

    private List<JsonObject> groups() {
        if (seen != data.members()) {
            seen = data.members();
            groups = new ArrayList<>();
        }
        return groups;
    }

    private static String[] rule(String activityId) {
        for (String[] r : RULES) {
            if (r[0].equals(activityId)) {
                return r;
            }
        }
        throw ApiError.refused("no such group-buy activity");
    }

    private static JsonObject levels(String[] r) {
        JsonObject l = new JsonObject();
        l.addProperty("levelCount1", r[2]);
        l.addProperty("levelPrice1", r[3]);
        l.addProperty("levelCount2", r[4]);
        l.addProperty("levelPrice2", r[5]);
        return l;
    }

    private JsonObject goods(String[] r) {
        JsonObject g = Catalog.find(data, r[1], null);
        g.addProperty("areaCommodityId", "AC" + r[0]);
        g.addProperty("saleTotalAmount", String.valueOf(paidOrders(r[0]).size()));
        g.add("headImgList", new JsonArray());
        JsonArray images = new JsonArray();
        images.add(g.has("commodityImg") ? g.get("commodityImg").getAsString() : "");
        g.add("commodityMainImgs", images);
        return g;
    }

    private Object home(ApiCall call) {
        JsonArray list = new JsonArray();
        for (String[] r : RULES) {
            JsonObject item = new JsonObject();
            item.addProperty("activityId", r[0]);
            item.add("commodityInfo", goods(r));
            item.add("ruleLevelInfo", levels(r));
            list.add(item);
        }
        JsonObject home = new JsonObject();
        home.add("activityInfo", list);
        home.addProperty("stationId", STATION_ID);
        home.addProperty("stationCode", STATION_ID);
        home.addProperty("stationName", STATION_NAME);
        home.addProperty("stationAddress", "1 Test Road, Chaoyang, Beijing");
        home.add("shareInfo", share(null));
        home.addProperty("pageIndex", 1);
        home.addProperty("pageTotal", 1);
        home.addProperty("total", list.size());
        return home;
    }

    private JsonObject ruleInfo(String[] r) {
        JsonObject info = new JsonObject();
        info.addProperty("activityId", r[0]);
        info.addProperty("activityName", "Group buy " + r[0]);
        info.addProperty("areaCommodityId", "AC" + r[0]);
        info.addProperty("commodityName", Catalog.find(data, r[1], null).get("commodityName").getAsString());
        info.addProperty("buyMinLimit", 1);
        info.addProperty("buyMaxLimit", 5);
        info.addProperty("canJoinActivity", true);
        info.addProperty("startDateTime", "2020-01-01 00:00:00");
        info.addProperty("endDateTime", "2099-12-31 23:59:59");
        info.addProperty("expireHour", 24);
        info.addProperty("leaveTime", 24 * 3600);
        info.addProperty("status", 2);
        info.addProperty("statusName", "On going");
        info.addProperty("groupTypeFlag", 0);
        info.addProperty("simulationFlag", 0);
        info.addProperty("rule", "A group forms when " + r[2] + " buyers have paid; " + r[4] + " buyers get the lower price.");
        info.add("ruleLevelInfo", levels(r));
        info.addProperty("saleTotalAmount", String.valueOf(paidOrders(r[0]).size()));
        return info;
    }

    private Object detail(ApiCall call) {
        call.member();
        String[] r = rule(call.str("activityId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("canBuy", true);
        JsonObject goods = goods(r);
        // as the goods detail answers them; a group order is charged no delivery (BuyingArea.confirmInfo)
        goods.addProperty("commodityServiceContent", "Delivered from " + STATION_NAME + " once the group forms.");
        goods.addProperty("freight", "0.00");
        detail.add("commodityInfo", goods);
        detail.add("ruleInfo", ruleInfo(r));
        detail.add("groupBuyingList", openGroups(r, call.member()));
        return detail;
    }

    private Object ungrouped(ApiCall call) {
        String[] r = rule(call.str("activityId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : openGroups(r, call.member())) {
            list.add(e.getAsJsonObject());
        }
        return new ShopServer.Page(list, call.integer("pageIndex", 1), call.integer("pageSize", 20));
    }

    /** Groups of the rule still forming, as GroupBuyNotReachListInfo. */
    private JsonArray openGroups(String[] r, JsonObject viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject g : groups()) {
            if (!g.get("activityId").getAsString().equals(r[0]) || status(g) != GROUPING) {
                continue;
            }
            int paid = paidMembers(g).size();
            JsonObject i = new JsonObject();
            i.add("groupBuyingId", g.get("groupBuyingId"));
            i.addProperty("commodityType", "1");
            i.addProperty("canJoin", !g.getAsJsonArray("memberIds").contains(viewer.get("memberId")));
            i.add("leaderName", g.get("leaderName"));
            i.add("leaderMobile", g.get("leaderMobile"));
            i.addProperty("leaderImg", "");
            i.addProperty("leaveCount", String.valueOf(Math.max(Integer.parseInt(r[2]) - paid, 0)));
            i.addProperty("leaveTime", 24 * 3600);
            i.addProperty("levelCount2", r[4]);
            i.addProperty("groupDisplayInfo", paid + " joined");
            list.add(i);
        }
        return list;
    }

    private List<JsonObject> paidOrders(String activityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups()) {
            if (g.get("activityId").getAsString().equals(activityId)) {
                list.addAll(paidMembers(g));
            }
        }
        return list;
    }

    /** The group's orders that are paid (not waiting for payment, not closed). */
    private List<JsonObject> paidMembers(JsonObject group) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("orderIds")) {
            JsonObject o = OrderArea.anyOrder(data, id.getAsString());
            int s = o.get("orderStatus").getAsInt();
            if (s != OrderArea.UNPAID && s != OrderArea.CLOSED) {
                list.add(o);
            }
        }
        return list;
    }

    private int status(JsonObject group) {
        String[] r = rule(group.get("activityId").getAsString());
        return paidMembers(group).size() >= Integer.parseInt(r[2]) ? FORMED : GROUPING;
    }

    private JsonObject groupOfOrder(String orderId) {
        for (JsonObject g : groups()) {
            if (g.getAsJsonArray("orderIds").contains(new com.google.gson.JsonPrimitive(orderId))) {
                return g;
            }
        }
        throw ApiError.refused("no group for order " + orderId);
    }

    private JsonObject groupInfo(JsonObject group) {
        String[] r = rule(group.get("activityId").getAsString());
        int paid = paidMembers(group).size();
        JsonObject info = new JsonObject();
        info.add("activityId", group.get("activityId"));
        info.add("groupBuyingId", group.get("groupBuyingId"));
        info.addProperty("stationId", STATION_ID);
        info.addProperty("status", status(group));
        info.addProperty("joinCount", String.valueOf(paid));
        info.addProperty("finalGroupCount", paid);
        info.addProperty("leftCount", Math.max(Integer.parseInt(r[2]) - paid, 0));
        info.addProperty("gbLevel", paid >= Integer.parseInt(r[4]) ? 2 : 1);
        info.addProperty("salePrice", paid >= Integer.parseInt(r[4]) ? r[5] : r[3]);
        info.addProperty("countDownTime", 24 * 3600);
        JsonArray heads = new JsonArray();
        for (int i = 0; i < paid; i++) {
            heads.add("");
        }
        info.add("headList", heads);
        return info;
    }

    private static JsonObject share(JsonObject group) {
        JsonObject s = new JsonObject();
        s.addProperty("shareUrl", "https://shop.example.invalid/group/" + (group == null ? "" : group.get("groupBuyingId").getAsString()));
        s.addProperty("shareTitle", "Join my group buy");
        s.addProperty("shareContent", "Buy together for a lower price");
        s.addProperty("shareImg", "");
        s.addProperty("miniprogramType", 0);
        return s;
    }

    /** The group opened or joined by the order (GroupDetailEntity), for a friend opening a share. */
    private Object join(ApiCall call) {
        JsonObject viewer = call.member();
        JsonObject group = groupOfOrder(call.str("orderId"));
        String[] r = rule(group.get("activityId").getAsString());
        JsonObject d = new JsonObject();
        d.add("activityId", group.get("activityId"));
        d.addProperty("buyMinLimit", 1);
        d.addProperty("buyMaxLimit", 5);
        d.addProperty("canJoinActivity", status(group) == GROUPING && !group.getAsJsonArray("memberIds").contains(viewer.get("memberId")));
        d.add("commodityInfo", goods(r));
        d.add("groupBuyingInfo", groupInfo(group));
        d.add("ruleLevelInfo", levels(r));
        d.add("shareInfo", share(group));
        d.addProperty("stage", 1);
        d.addProperty("stationName", STATION_NAME);
        return d;
    }

    private Object preview(ApiCall call) {
        call.member();
        String[] r = rule(call.str("activityId"));
        JsonArray buyInfo = call.json().has("buyInfo") ? call.json().getAsJsonArray("buyInfo") : new JsonArray();
        int amount = 1;
        if (buyInfo.size() > 0 && buyInfo.get(0).getAsJsonObject().has("amount")) {
            amount = buyInfo.get(0).getAsJsonObject().get("amount").getAsInt();
        }
        if (amount <= 0 || amount > 5) {
            throw ApiError.refused("amount must be 1 to 5");
        }
        JsonArray goods = new JsonArray();
        JsonObject g = goods(r);
        g.addProperty("salePrice", r[3]);
        g.addProperty("amount", amount);
        goods.add(g);
        return new Headed(BuyingArea.confirmInfo("groupBuy", goods, new JsonArray())).header("X-Csrf-Id", "H" + data.newId());
    }

    /** A group order waiting for payment; it opens a group, or joins the one named. */
    private Object submit(ApiCall call) {
        JsonObject member = call.member();
        String[] r = rule(call.str("activityId"));
        JsonArray sent = BuyingArea.submitted(call);
        int amount = sent.get(0).getAsJsonObject().has("amount") ? sent.get(0).getAsJsonObject().get("amount").getAsInt() : 1;
        JsonObject goods = Catalog.find(data, r[1], null);
        goods.addProperty("salePrice", r[3]);
        goods.addProperty("amount", amount);
        JsonArray items = new JsonArray();
        items.add(goods);
        String groupId = call.str("groupBuyingId");
        JsonObject group = null;
        if (groupId != null && !groupId.isEmpty()) {
            for (JsonObject g : groups()) {
                if (g.get("groupBuyingId").getAsString().equals(groupId)) {
                    group = g;
                }
            }
            if (group == null || status(group) != GROUPING) {
                throw ApiError.refused("this group can't be joined");
            }
            if (group.getAsJsonArray("memberIds").contains(member.get("memberId"))) {
                throw ApiError.refused("you are already in this group");
            }
        } else {
            group = new JsonObject();
            group.addProperty("groupBuyingId", "GB" + data.newId());
            group.addProperty("activityId", r[0]);
            group.add("leaderName", member.get("nickname"));
            group.add("leaderMobile", member.get("phone"));
            group.add("orderIds", new JsonArray());
            group.add("memberIds", new JsonArray());
            groups().add(group);
        }
        JsonObject order = BuyingArea.newOrder(data, member, call, items);
        order.add("groupBuyingId", group.get("groupBuyingId"));
        order.addProperty("groupBuyActivityId", r[0]);
        group.getAsJsonArray("orderIds").add(order.get("orderId").getAsString());
        group.getAsJsonArray("memberIds").add(member.get("memberId"));
        return order.get("orderId").getAsString();
    }

    private Object paySuccess(JsonObject member, String orderId) {
        JsonObject group = groupOfOrder(orderId);
        JsonObject info = new JsonObject();
        info.add("groupBuyingInfo", groupInfo(group));
        info.add("ruleLevelInfo", levels(rule(group.get("activityId").getAsString())));
        info.add("shareInfo", share(group));
        return info;
    }
}
