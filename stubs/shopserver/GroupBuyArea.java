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
 * second level at levelCount2; until then it is forming (2), for expireHour hours from its opening
 * (never past the rule's end), and then it has failed (4). A rule runs until endsInHours after the
 * data was seeded; each buyer takes buyMinLimit to buyMaxLimit of its goods. Groups are kept in
 * memory and dropped when the server is reset. Members are shown by their avatar, or a plain
 * picture of their own. The order rows of my orders carry what is known here of their group
 * (describe): a paid order whose group still forms waits under Grouping with its countdown.
 */
public final class GroupBuyArea extends Area {

    static final int GROUPING = 2;
    static final int FORMED = 3;
    static final int FAILED = 4;
    /** The order type of a group order, as the order pages read it. */
    static final int ORDER_TYPE = 16;

    static final String STATION_ID = "ST1";
    static final String STATION_NAME = "Chaoyang pick-up station";

    private static final String[][] RULES = {
            // activityId, skuId, levelCount1, levelPrice1, levelCount2, levelPrice2, buyMinLimit, buyMaxLimit,
            // expireHour, endsInHours
            {"G501", "S1002", "2", "25.90", "5", "22.90", "1", "4", "12", "720"},
            {"G502", "S1003", "3", "39.00", "6", "35.00", "1", "3", "24", "20"},
    };


    private final ShopData data;
    private JsonArray seen;
    private List<JsonObject> groups;
    private long seededAt;

    GroupBuyArea(ShopData data) {
        this.data = data;
        data.groupBuy = this;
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
            seededAt = System.currentTimeMillis();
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

    /** When the rule ends (ms). */
    private long end(String[] r) {
        groups();
        return seededAt + Long.parseLong(r[9]) * 3600000L;
    }

    /** Seconds until the time (ms), none once it has passed. */
    private static long secondsTo(long time) {
        return Math.max((time - System.currentTimeMillis()) / 1000, 0);
    }

    /** The member's avatar, or a plain picture of the member's own. */
    private String head(JsonElement memberId) {
        JsonObject m = data.memberById(memberId.getAsString());
        return m.has("avatar") && !m.get("avatar").isJsonNull() ? m.get("avatar").getAsString() : PictureArea.path(memberId.getAsString() + "-80x80");
    }

    /** The pictures of the group's members who have paid. */
    private JsonArray heads(JsonObject group) {
        JsonArray heads = new JsonArray();
        JsonArray orders = group.getAsJsonArray("orderIds");
        for (int i = 0; i < orders.size(); i++) {
            if (paid(OrderArea.anyOrder(data, orders.get(i).getAsString()))) {
                heads.add(head(group.getAsJsonArray("memberIds").get(i)));
            }
        }
        return heads;
    }

    private JsonObject goods(String[] r) {
        JsonObject g = Catalog.find(data, r[1], null);
        g.addProperty("areaCommodityId", "AC" + r[0]);
        g.addProperty("saleTotalAmount", String.valueOf(paidOrders(r[0]).size()));
        JsonArray heads = new JsonArray();
        for (JsonObject group : groups()) {
            if (group.get("activityId").getAsString().equals(r[0])) {
                heads.addAll(heads(group));
            }
        }
        g.add("headImgList", heads);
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
        home.add("shareInfo", share(STATION_ID, PictureArea.path(STATION_ID + "-300x300")));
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
        info.addProperty("buyMinLimit", Integer.parseInt(r[6]));
        info.addProperty("buyMaxLimit", Integer.parseInt(r[7]));
        info.addProperty("canJoinActivity", secondsTo(end(r)) > 0);
        info.addProperty("startDateTime", "2020-01-01 00:00:00");
        info.addProperty("endDateTime", java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(end(r)), java.time.ZoneId.systemDefault()).format(OrderArea.TIME));
        info.addProperty("expireHour", Integer.parseInt(r[8]));
        info.addProperty("leaveTime", secondsTo(end(r)));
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
        goods.add("shareResponse", share(r[0], goods.get("commodityImg").getAsString()));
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
            i.addProperty("leaderImg", head(g.getAsJsonArray("memberIds").get(0)));
            i.addProperty("leaveCount", String.valueOf(Math.max(Integer.parseInt(r[2]) - paid, 0)));
            i.addProperty("leaveTime", secondsTo(g.get("expiresAt").getAsLong()));
            i.addProperty("levelCount2", r[4]);
            i.addProperty("groupDisplayInfo", i.get("leaveCount").getAsString() + " more needed");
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
            if (paid(o)) {
                list.add(o);
            }
        }
        return list;
    }

    private static boolean paid(JsonObject order) {
        int s = order.get("orderStatus").getAsInt();
        return s != OrderArea.UNPAID && s != OrderArea.CLOSED;
    }

    private int status(JsonObject group) {
        String[] r = rule(group.get("activityId").getAsString());
        if (paidMembers(group).size() >= Integer.parseInt(r[2])) {
            return FORMED;
        }
        return secondsTo(group.get("expiresAt").getAsLong()) > 0 ? GROUPING : FAILED;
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
        info.addProperty("countDownTime", secondsTo(group.get("expiresAt").getAsLong()));
        info.add("headList", heads(group));
        return info;
    }

    /** The share of the station's group buys, a rule or a group (by its id), with its picture. */
    private static JsonObject share(String id, String img) {
        JsonObject s = new JsonObject();
        s.addProperty("shareUrl", "https://shop.example.invalid/group/" + id);
        s.addProperty("shareTitle", "Join my group buy");
        s.addProperty("shareContent", "Buy together for a lower price");
        s.addProperty("shareImg", img);
        s.addProperty("miniprogramType", 0);
        return s;
    }

    /** A group's share, with the picture of its goods. */
    private JsonObject share(JsonObject group) {
        String[] r = rule(group.get("activityId").getAsString());
        return share(group.get("groupBuyingId").getAsString(), Catalog.find(data, r[1], null).get("commodityImg").getAsString());
    }

    /** The group opened or joined by the order (GroupDetailEntity), for a friend opening a share. */
    private Object join(ApiCall call) {
        JsonObject viewer = call.member();
        JsonObject group = groupOfOrder(call.str("orderId"));
        String[] r = rule(group.get("activityId").getAsString());
        JsonObject d = new JsonObject();
        d.add("activityId", group.get("activityId"));
        d.addProperty("buyMinLimit", Integer.parseInt(r[6]));
        d.addProperty("buyMaxLimit", Integer.parseInt(r[7]));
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
        if (amount < Integer.parseInt(r[6]) || amount > Integer.parseInt(r[7])) {
            throw ApiError.refused("amount must be " + r[6] + " to " + r[7]);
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
            group.addProperty("expiresAt", Math.min(System.currentTimeMillis() + Long.parseLong(r[8]) * 3600000L, end(r)));
            groups().add(group);
        }
        JsonObject order = BuyingArea.newOrder(data, member, call, items);
        order.add("groupBuyingId", group.get("groupBuyingId"));
        order.addProperty("groupBuyActivityId", r[0]);
        group.getAsJsonArray("orderIds").add(order.get("orderId").getAsString());
        group.getAsJsonArray("memberIds").add(member.get("memberId"));
        return order.get("orderId").getAsString();
    }

    /** The status of the order's group for the order: 0 for an order of no group, or one not paid (no member yet). */
    int groupStatus(JsonObject order) {
        return order.has("groupBuyingId") && paid(order) ? status(groupOfOrder(order.get("orderId").getAsString())) : 0;
    }

    /**
     * Puts on an order's row (OrderListItemInfo, OrderDetailInfo) what is known of its group: a group
     * order is ORDER_TYPE with its groupBuyingId and its group's status for it; while the group forms,
     * the seconds it has left (countdownTime) and an invite to it in place of the shipment reminder.
     */
    void describe(JsonObject order, JsonObject row) {
        if (!order.has("groupBuyingId")) {
            return;
        }
        JsonObject group = groupOfOrder(order.get("orderId").getAsString());
        int status = groupStatus(order);
        row.addProperty("orderType", ORDER_TYPE);
        row.add("groupBuyingId", group.get("groupBuyingId"));
        row.addProperty("groupStatus", status);
        row.addProperty("groupStatusDesc", status == GROUPING ? "Grouping" : status == FORMED ? "Group formed" : status == FAILED ? "Group failed" : "");
        if (status == GROUPING) {
            row.addProperty("countdownTime", secondsTo(group.get("expiresAt").getAsLong()));
            JsonArray actions = new JsonArray();
            JsonObject invite = new JsonObject();
            invite.addProperty("actionCode", 7);
            invite.addProperty("actionText", "Invite");
            actions.add(invite);
            for (JsonElement a : row.getAsJsonArray("orderActionList")) {
                int code = a.getAsJsonObject().get("actionCode").getAsInt();
                if (code != 8 && code != 9) {
                    actions.add(a);
                }
            }
            row.add("orderActionList", actions);
        }
    }

    JsonObject paySuccess(JsonObject member, String orderId) {
        JsonObject group = groupOfOrder(orderId);
        JsonObject info = new JsonObject();
        info.add("groupBuyingInfo", groupInfo(group));
        info.add("ruleLevelInfo", levels(rule(group.get("activityId").getAsString())));
        info.add("shareInfo", share(group));
        return info;
    }
}
