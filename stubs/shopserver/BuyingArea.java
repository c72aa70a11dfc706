/*
 * Stand-in for the shop's backend (part of shopserver, enterprise procurement): the procurement
 * accounts, their goods, cart, contract addresses and orders.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * ecu-mall/business/buying/: procurement sign-in (account and password; buyer02's contract has
 * ended, so it signs in with status 0; buyer03 is new and must change its password), password
 * change and reset by SMS code, the account's phone, the home page, goods detail, the cart
 * (with its least order quantity), the contract addresses and the orders. An order is settled on
 * the contract account, so a submitted order waits for shipment (status 20); no online payment
 * is made. The accounts are kept in memory and put back to these when the server is reset.
 */
public final class BuyingArea extends Area {

    static final int MINIMUM_AMOUNT = 2;

    private static final String[][] ACCOUNTS = {
            // account, password, phone, status, newly, agent name, agent phone
            {"buyer01", "123456", "13900000001", "1", "false", "Agent Wang", "13700000001"},
            {"buyer02", "123456", "13900000002", "0", "false", "Agent Zhao", "13700000002"},
            {"buyer03", "123456", "13900000003", "1", "true", "Agent Sun", "13700000003"},
    };

    private static final String[][] GOODS = {
            // skuId, commodityId, name, spec, purchase price, sale price, stock
            {"B2001", "BC2001", "Office water 18.9L", "18.9L", "18.00", "22.00", "500"},
            {"B2002", "BC2002", "Mineral water 350ml x 24", "350ml*24", "26.00", "32.00", "300"},
            {"B2003", "BC2003", "Paper cups x 1000", "1000pcs", "35.00", "40.00", "100"},
    };

    private final ShopData data;
    private JsonArray seen;
    private JsonObject accounts;

    BuyingArea(ShopData data) {
        this.data = data;
        String base = "ecu-mall/business/buying/";
        on("POST", base + "v1/user/account:verify", this::verify);
        on("POST", base + "v1/user/account:changePwd", this::changePassword);
        on("POST", base + "v1/user/account:forgetPwd", this::forgetPassword);
        on("GET", base + "v1/user/{account}/phone", call -> account(call.vars.get("account")).get("phone").getAsString());
        on("POST", base + "v1/homepage", this::homepage);
        on("POST", base + "v1/commodity:detail", call -> detail(call.member(), call.str("commodityId")));
        on("POST", base + "shopping-cart/v1/queryByAccount", call -> cart(call.member()));
        on("POST", base + "shopping-cart/v1/commodity/add", this::addToCart);
        on("POST", base + "shopping-cart/v1/commodity/update", this::updateCart);
        on("POST", base + "shopping-cart/v1/commodity/delete", this::deleteFromCart);
        on("POST", base + "v1/receiverAddresses:default", call -> defaultAddress(call.member()));
        on("POST", base + "v1/receiverAddresses:batchGet", call -> addresses(call.member()));
        on("PATCH", base + "v1/receiverAddresses/{addressId}", this::modifyAddress);
        on("POST", base + "v1/orders:add", this::preview);
        on("POST", base + "v1/orders:submit", this::submit);
        on("GET", base + "v1/orders:statusCount", call -> statusCount(call.member()));
    }

    /** Test helper: the password an account now has. */
    public String password(String account) {
        synchronized (data) {
            return account(account).get("password").getAsString();
        }
    }

    // ── Accounts ───────────────────────────────────────────────────────────────────────────────

    /** The accounts, put back to ACCOUNTS whenever the server's data was reset. */
    private JsonObject accounts() {
        if (seen != data.members()) {
            seen = data.members();
            accounts = new JsonObject();
            for (String[] a : ACCOUNTS) {
                JsonObject o = new JsonObject();
                o.addProperty("account", a[0]);
                o.addProperty("password", a[1]);
                o.addProperty("phone", a[2]);
                o.addProperty("status", Integer.parseInt(a[3]));
                o.addProperty("newly", Boolean.parseBoolean(a[4]));
                o.addProperty("agentName", a[5]);
                o.addProperty("agentPhone", a[6]);
                accounts.add(a[0], o);
            }
        }
        return accounts;
    }

    private JsonObject account(String account) {
        JsonObject o = account == null ? null : accounts().getAsJsonObject(account);
        if (o == null) {
            throw ApiError.refused("no such account");
        }
        return o;
    }

    /** The shop member behind a procurement account, with its contract addresses. */
    private JsonObject memberOf(JsonObject account) {
        JsonObject member = data.memberFor(account.get("phone").getAsString());
        if (!member.has("contractAddresses")) {
            JsonArray list = new JsonArray();
            list.add(address("CA1", "K" + account.get("account").getAsString(), "Purchasing office", account.get("phone").getAsString(), "8 Trade Park", true));
            list.add(address("CA2", "K" + account.get("account").getAsString(), "Warehouse desk", "13600000000", "16 Depot Road", false));
            member.add("contractAddresses", list);
            member.add("procurementCart", new JsonArray());
        }
        return member;
    }

    private static JsonObject address(String id, String contractId, String name, String phone, String text, boolean isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("contractId", contractId);
        a.addProperty("receiverName", name);
        a.addProperty("receiverPhone", phone);
        a.addProperty("provinceId", 110000);
        a.addProperty("provinceName", "Beijing");
        a.addProperty("cityId", 110100);
        a.addProperty("cityName", "Beijing");
        a.addProperty("districtId", 110105);
        a.addProperty("districtName", "Chaoyang");
        a.addProperty("receiverAddress", "");
        a.addProperty("detailAddress", text);
        // the area's parts apart by "/", as the app's area picker writes them (AddressArea)
        a.addProperty("area", AddressArea.joined("/", a.get("provinceName").getAsString(), a.get("cityName").getAsString(),
                a.get("districtName").getAsString()));
        // composed from the parts, as the shop's own addresses are (AddressArea)
        a.addProperty("fullAddress", AddressArea.joined(" ", a.get("provinceName").getAsString(), a.get("cityName").getAsString(),
                a.get("districtName").getAsString(), a.get("detailAddress").getAsString()));
        a.addProperty("isDefault", isDefault);
        return a;
    }

    private Object verify(ApiCall call) {
        JsonObject account = accounts().getAsJsonObject(String.valueOf(call.str("account")));
        if (account == null || !account.get("password").getAsString().equals(call.str("password"))) {
            throw ApiError.refused("wrong account or password");
        }
        JsonObject member = memberOf(account);
        JsonObject view = MemberArea.view(member, data.openSession(member));
        for (String kept : new String[]{"contractAddresses", "procurementCart", "orders", "cards", "company", "companyCart"}) {
            view.remove(kept);
        }
        view.addProperty("account", account.get("account").getAsString());
        view.add("status", account.get("status"));
        view.add("newly", account.get("newly"));
        view.add("agentName", account.get("agentName"));
        view.add("agentPhone", account.get("agentPhone"));
        view.addProperty("minAmount", String.valueOf(MINIMUM_AMOUNT));
        view.add("defaultAddr", defaultAddress(member));
        return view;
    }

    private Object changePassword(ApiCall call) {
        JsonObject account = account(call.str("account"));
        if (!account.get("password").getAsString().equals(call.str("password"))) {
            throw ApiError.refused("the current password is wrong");
        }
        String newPwd = call.str("newPwd");
        if (newPwd == null || newPwd.length() < 6) {
            throw ApiError.refused("the new password needs at least 6 characters");
        }
        account.addProperty("password", newPwd);
        account.addProperty("newly", false);
        return true;
    }

    private Object forgetPassword(ApiCall call) {
        JsonObject account = account(call.str("account"));
        String phone = account.get("phone").getAsString();
        if (!data.useSmsCode(phone, call.str("smsCode"))) {
            throw ApiError.refused("wrong or expired verification code");
        }
        String newPwd = call.str("newPwd");
        if (newPwd == null || newPwd.length() < 6) {
            throw ApiError.refused("the new password needs at least 6 characters");
        }
        account.addProperty("password", newPwd);
        return true;
    }

    // ── Goods ──────────────────────────────────────────────────────────────────────────────────

    private static JsonObject goods(String[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g[0]);
        o.addProperty("skuId", g[0]);
        o.addProperty("commodityId", g[1]);
        o.addProperty("commodityName", g[2]);
        o.addProperty("specCode", g[3]);
        o.addProperty("purchasePrice", g[4]);
        o.addProperty("salePrice", g[4]);
        o.addProperty("markingPrice", g[5]);
        o.addProperty("stock", Integer.parseInt(g[6]));
        o.addProperty("shopStockCnt", Integer.parseInt(g[6]));
        o.addProperty("commodityType", 1);
        o.addProperty("imgUrl", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("commodityImg", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("commodityMainImg", PictureArea.path(g[1] + "-300x300"));
        o.addProperty("entCode", "ENT01");
        o.addProperty("districtId", 110105);
        o.addProperty("available", Integer.parseInt(g[6]) > 0);
        o.add("tags", new JsonArray());
        return o;
    }

    private static String[] find(String commodityId, String skuId) {
        for (String[] g : GOODS) {
            if (g[1].equals(commodityId) || g[0].equals(skuId)) {
                return g;
            }
        }
        throw ApiError.refused("no such goods");
    }

    private Object homepage(ApiCall call) {
        JsonObject member = call.member();
        JsonArray list = new JsonArray();
        for (String[] g : GOODS) {
            list.add(goods(g));
        }
        JsonObject home = new JsonObject();
        home.add("commodityList", list);
        home.add("userInfo", MemberArea.view(member, call.token));
        return home;
    }

    private static JsonObject detail(JsonObject member, String commodityId) {
        JsonObject d = goods(find(commodityId, null));
        // no buy limit on procurement goods: the stock caps an amount
        d.addProperty("commodityMinLimit", 1);
        d.addProperty("status", 1);
        d.addProperty("freight", "0.00");
        d.addProperty("commodityDesc", d.get("commodityName").getAsString());
        JsonArray pictures = new JsonArray();
        pictures.add(PictureArea.path(commodityId + "-750x750"));
        d.add("commodityMainImgs", pictures);
        d.add("commodityDetailImgs", pictures);
        return d;
    }

    // ── Cart ───────────────────────────────────────────────────────────────────────────────────

    private JsonArray lines(JsonObject member) {
        if (!member.has("procurementCart")) {
            member.add("procurementCart", new JsonArray());
        }
        return member.getAsJsonArray("procurementCart");
    }

    private JsonObject cart(JsonObject member) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(find(null, line.get("skuId").getAsString()));
            g.add("amount", line.get("amount"));
            g.add("packageCommodityCode", line.get("packageCommodityCode"));
            CartArea.stockTip(g, line.get("amount").getAsInt(), g.get("stock").getAsInt());
            goods.add(g);
        }
        JsonObject cart = new JsonObject();
        cart.add("commodityInfos", goods);
        cart.addProperty("minimumAmount", MINIMUM_AMOUNT);
        return cart;
    }

    private Object addToCart(ApiCall call) {
        JsonObject member = call.member();
        String[] g = find(call.str("commodityId"), call.str("skuId"));
        for (JsonElement e : lines(member)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("skuId").getAsString().equals(g[0])) {
                line.addProperty("amount", line.get("amount").getAsInt() + 1);
                return true;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("skuId", g[0]);
        line.addProperty("packageCommodityCode", "P" + data.newId());
        line.addProperty("amount", 1);
        lines(member).add(line);
        return true;
    }

    private JsonObject line(JsonObject member, String code) {
        for (JsonElement e : lines(member)) {
            if (e.getAsJsonObject().get("packageCommodityCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.refused("no such cart line");
    }

    private Object updateCart(ApiCall call) {
        int amount = call.integer("amount", 0);
        if (amount <= 0) {
            throw ApiError.refused("amount must be positive");
        }
        line(call.member(), call.str("packageCommodityCode")).addProperty("amount", amount);
        return true;
    }

    private Object deleteFromCart(ApiCall call) {
        return deleteLines(lines(call.member()), call);
    }

    /** Takes the lines named in the request's packageCommodityCodeList out of a cart. */
    static boolean deleteLines(JsonArray lines, ApiCall call) {
        JsonArray codes = call.json().has("packageCommodityCodeList") ? call.json().getAsJsonArray("packageCommodityCodeList") : new JsonArray();
        for (JsonElement code : codes) {
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).getAsJsonObject().get("packageCommodityCode").getAsString().equals(code.getAsString())) {
                    lines.remove(i);
                }
            }
        }
        return true;
    }

    // ── Contract addresses ─────────────────────────────────────────────────────────────────────

    private static JsonArray addresses(JsonObject member) {
        return member.has("contractAddresses") ? member.getAsJsonArray("contractAddresses") : new JsonArray();
    }

    private static JsonObject defaultAddress(JsonObject member) {
        JsonArray list = addresses(member);
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("isDefault").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    private Object modifyAddress(ApiCall call) {
        JsonObject member = call.member();
        JsonObject address = null;
        for (JsonElement e : addresses(member)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(call.vars.get("addressId"))) {
                address = e.getAsJsonObject();
            }
        }
        if (address == null) {
            throw ApiError.refused("no such address");
        }
        if (call.str("consignee") != null) {
            address.addProperty("receiverName", call.str("consignee"));
        }
        if (call.str("consigneePhone") != null) {
            address.addProperty("receiverPhone", call.str("consigneePhone"));
        }
        if (call.json().has("isDefault") && call.json().get("isDefault").getAsBoolean()) {
            for (JsonElement e : addresses(member)) {
                e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject() == address);
            }
        }
        return true;
    }

    // ── Orders ─────────────────────────────────────────────────────────────────────────────────

    private static JsonArray payTypes() {
        JsonArray list = new JsonArray();
        JsonObject contract = new JsonObject();
        contract.addProperty("payType", 1);
        contract.addProperty("payTypeName", "Contract account");
        contract.addProperty("tips", "Settled monthly on the contract");
        list.add(contract);
        JsonObject transfer = new JsonObject();
        transfer.addProperty("payType", 2);
        transfer.addProperty("payTypeName", "Bank transfer");
        transfer.addProperty("tips", "");
        list.add(transfer);
        return list;
    }

    private static String payTypeName(int payType) {
        for (JsonElement e : payTypes()) {
            if (e.getAsJsonObject().get("payType").getAsInt() == payType) {
                return e.getAsJsonObject().get("payTypeName").getAsString();
            }
        }
        throw ApiError.refused("unknown pay type");
    }

    /** The goods sent, with the procurement prices and the amounts sent. */
    private static JsonArray priced(JsonArray sent) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject g = goods(find(CartArea.str(s, "commodityId"), CartArea.str(s, "skuId")));
            int amount = s.has("amount") && !s.get("amount").isJsonNull() ? s.get("amount").getAsInt() : 1;
            if (amount <= 0) {
                throw ApiError.refused("amount must be positive");
            }
            g.addProperty("amount", amount);
            if (s.has("packageCommodityCode")) {
                g.add("packageCommodityCode", s.get("packageCommodityCode"));
            }
            goods.add(g);
        }
        return goods;
    }

    static BigDecimal total(JsonArray goods) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            total = total.add(new BigDecimal(g.get("salePrice").getAsString()).multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    private static int count(JsonArray goods) {
        int n = 0;
        for (JsonElement e : goods) {
            n += e.getAsJsonObject().get("amount").getAsInt();
        }
        return n;
    }

    /** The order account (OrderAccountResponse) for the goods sent, with the CSRF id header. */
    private Object preview(ApiCall call) {
        call.member();
        JsonArray buyInfo = call.json().has("buyInfo") ? call.json().getAsJsonArray("buyInfo") : new JsonArray();
        if (buyInfo.size() == 0) {
            throw ApiError.refused("no goods to order");
        }
        JsonArray goods = priced(buyInfo);
        if ("cart".equals(call.str("buyFrom")) && count(goods) < MINIMUM_AMOUNT) {
            throw ApiError.refused("the order needs at least " + MINIMUM_AMOUNT + " items");
        }
        JsonObject info = confirmInfo(call.str("buyFrom"), goods, payTypes());
        JsonObject address = defaultAddress(call.member());
        if (address != null) {
            byStation(info.getAsJsonArray("deliveryInfo").get(0).getAsJsonObject(), address);
        }
        return new Headed(info).header("X-Csrf-Id", "H" + data.newId());
    }

    /**
     * Procurement goods go by city delivery from the station of the contract address's district,
     * tomorrow or the day after, in one of its slots; the first day and slot are chosen.
     */
    private static void byStation(JsonObject delivery, JsonObject address) {
        JsonArray days = new JsonArray();
        for (int day = 1; day <= 2; day++) {
            JsonArray times = new JsonArray();
            for (String slot : new String[]{"09:00-12:00", "14:00-18:00"}) {
                JsonObject time = new JsonObject();
                time.addProperty("time", slot);
                time.addProperty("show", slot);
                time.addProperty("isTimely", 0);
                times.add(time);
            }
            JsonObject station = new JsonObject();
            station.addProperty("stationId", "ST" + address.get("districtId").getAsString());
            station.addProperty("stationAccount", "station-" + address.get("districtId").getAsString());
            station.addProperty("stationName", address.get("districtName").getAsString() + " station");
            station.add("deliveryTime", times);
            JsonArray stations = new JsonArray();
            stations.add(station);
            java.time.LocalDate date = java.time.LocalDate.now().plusDays(day);
            JsonObject d = new JsonObject();
            d.addProperty("deliveryDay", day);
            d.addProperty("deliveryDate", date.toString());
            d.addProperty("showDeliveryDate", date.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd", java.util.Locale.ROOT)));
            d.add("stationInfo", stations);
            days.add(d);
        }
        JsonArray ways = new JsonArray();
        ways.add("city");
        delivery.add("delivery", ways);
        delivery.add("deliveryStation", days);
        JsonObject first = days.get(0).getAsJsonObject();
        JsonObject chosen = new JsonObject();
        chosen.addProperty("selectedDeliveryType", "city");
        chosen.add("selectedDeliveryDay", first.get("deliveryDay"));
        chosen.add("deliveryDate", first.get("deliveryDate"));
        chosen.add("showDeliveryDate", first.get("showDeliveryDate"));
        JsonObject station = first.getAsJsonArray("stationInfo").get(0).getAsJsonObject();
        chosen.add("selectedStation", station);
        chosen.add("selectedDeliveryTime", station.getAsJsonArray("deliveryTime").get(0));
        delivery.add("deliveryInfo", chosen);
    }

    static JsonObject confirmInfo(String buyFrom, JsonArray goods, JsonArray payTypes) {
        BigDecimal total = total(goods);
        JsonObject delivery = new JsonObject();
        delivery.add("commodityInfo", goods);
        JsonArray ways = new JsonArray();
        ways.add("express");
        delivery.add("delivery", ways);
        delivery.add("deliveryStation", new JsonArray());
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        JsonObject info = new JsonObject();
        info.addProperty("buyFrom", buyFrom);
        info.addProperty("canSubmit", true);
        info.addProperty("totalMoney", total);
        info.addProperty("totalDiscountMoney", 0);
        info.addProperty("totalExpressDeliveryMoney", 0);
        info.addProperty("totalCityDeliveryMoney", 0);
        info.addProperty("totalPayMoney", total);
        info.addProperty("jjgActivityDiscount", 0);
        info.addProperty("allowCardPay", false);
        info.add("deliveryInfo", deliveries);
        info.add("availableCoupons", new JsonArray());
        info.add("unavailableCoupons", new JsonArray());
        info.add("cardInfos", new JsonArray());
        info.add("changedCommodityInfos", new JsonArray());
        info.add("payTypeList", payTypes);
        info.addProperty("sourceTime", String.valueOf(System.currentTimeMillis()));
        return info;
    }

    /** Goods of every delivery group of a submit request. */
    static JsonArray submitted(ApiCall call) {
        JsonArray buy = new JsonArray();
        if (call.json().has("deliveryInfo")) {
            for (JsonElement d : call.json().getAsJsonArray("deliveryInfo")) {
                JsonObject delivery = d.getAsJsonObject();
                if (delivery.has("commodityInfo")) {
                    buy.addAll(delivery.getAsJsonArray("commodityInfo"));
                }
            }
        }
        if (buy.size() == 0) {
            throw ApiError.refused("no goods to order");
        }
        return buy;
    }

    /** Places the order on the contract account; it waits for shipment. Answers its id. */
    private Object submit(ApiCall call) {
        JsonObject member = call.member();
        if (call.json().get("payType") == null || call.json().get("payType").isJsonNull()) {
            throw ApiError.refused("choose a pay type");
        }
        JsonArray items = priced(submitted(call));
        JsonObject order = newOrder(data, member, call, items);
        order.addProperty("businessOrder", true);
        // the detail shows the pay type by its name
        order.addProperty("payType", payTypeName(call.json().get("payType").getAsInt()));
        JsonArray ways = OrderArea.deliveryChoices(call.json());
        for (JsonElement way : ways) {
            // the app sends the day (1 tomorrow, 2 the day after); the detail shows its date
            JsonObject station = way.getAsJsonObject().getAsJsonObject("deliveryStation");
            if (station != null && station.has("deliveryDay")) {
                station.addProperty("deliveryDate", java.time.LocalDate.now().plusDays(station.get("deliveryDay").getAsInt()).toString());
            }
        }
        order.add("deliveries", ways);
        order.addProperty("payTime", OrderArea.now());
        OrderArea.setStatus(order, OrderArea.TO_SHIP);
        if ("cart".equals(call.str("buyFrom"))) {
            removeOrdered(lines(member), items);
        }
        return order.get("orderId").getAsString();
    }

    /** Takes the ordered goods out of a cart's lines. */
    static void removeOrdered(JsonArray lines, JsonArray items) {
        for (JsonElement item : items) {
            String sku = item.getAsJsonObject().get("skuId").getAsString();
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).getAsJsonObject().get("skuId").getAsString().equals(sku)) {
                    lines.remove(i);
                }
            }
        }
    }

    /** A new order of the member (unpaid until its status is set), kept with its other orders. */
    static JsonObject newOrder(ShopData data, JsonObject member, ApiCall call, JsonArray items) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "O" + data.newId());
        order.addProperty("createTime", OrderArea.now());
        order.addProperty("buyFrom", call.str("buyFrom"));
        order.add("itemList", items);
        order.addProperty("totalAmount", total(items));
        order.addProperty("deliveryMoney", 0);
        order.add("address", call.json().has("address") && call.json().get("address").isJsonObject()
                ? call.json().get("address") : AddressArea.defaultAddress(member));
        order.add("refunds", new JsonArray());
        OrderArea.setStatus(order, OrderArea.UNPAID);
        OrderArea.orders(member).add(order);
        return order;
    }

    private static JsonObject statusCount(JsonObject member) {
        int preShip = 0;
        int shipped = 0;
        int waitPay = 0;
        for (JsonElement e : OrderArea.placed(member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("deleted")) {
                continue;
            }
            int s = o.get("orderStatus").getAsInt();
            if (s == OrderArea.TO_SHIP) {
                preShip++;
            } else if (s == OrderArea.SHIPPED) {
                shipped++;
            } else if (s == OrderArea.UNPAID) {
                waitPay++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("preShip", preShip);
        c.addProperty("shipped", shipped);
        c.addProperty("waitPay", waitPay);
        c.addProperty("waitGroup", 0);
        return c;
    }
}
