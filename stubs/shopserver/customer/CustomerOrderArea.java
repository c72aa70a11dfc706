/*
 * Stand-in for the shop's backend (part of shopserver): the customer program's receive addresses,
 * delivery slots, coupons, orders and their states, and payment creation, under freshshop/.
 */
package shopserver.customer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import shopserver.ApiCall;
import shopserver.ApiError;
import shopserver.Area;
import shopserver.ShopServer;
import shopserver.customer.CustomerAccountArea.Coupon;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data kept per customer, keyed by the token the app sends with each request: receive addresses
 * and orders. Coupons are the customer's one list in the account area (the wallet's): an order
 * takes one and a cancelled order gives it back. Order states as the app reads
 * them: 0 new (unpaid while payStatus is 0), 1 paid, 3 on the way, 4 delivered (confirmProduct 1
 * once the customer confirms receipt), 6 cancelled. An unpaid online order is cancelled when its
 * payment time (PAY_DELAY_HOURS) has passed. The shop's side (dispatch, delivery) and the payment
 * service's notice are methods for tests.
 */
public final class CustomerOrderArea extends Area {

    static final int PAY_DELAY_HOURS = 2;

    /** Hours within which an order without a chosen slot is delivered. */
    static final int IN_TIME_HOURS = 2;

    private static final int ONLINE = 3;

    private static final class Address {
        long addressId;
        long receiverId;
        String receiverName;
        String receiverPhone;
        int provinceId;
        int cityId;
        int cantonId;
        String custAddress;
        String addressDetail;
        String addressTitle;
        double lat;
        double lng;
        boolean defaultFlag;
    }

    private static final class Order {
        String orderId;
        int status;
        int payStatus;
        int payType;
        int confirmProduct;
        boolean evaluated;
        long time;
        double payPrice;
        double deliverPrice;
        String custName;
        String custPhone;
        String custAddress;
        String deliveryTimeInfo;
        String invoiceTitle;
        String remark;
        JsonArray products;
        Coupon coupon;
        boolean paymentCreated;
        String empName = "";
        String empPhone = "";
        JsonObject evaluation;
        final List<String[]> track = new ArrayList<>();
    }

    private static final class Customer {
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
    }

    private final CustomerArea places;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();
    private long nextId;

    private CustomerOrderArea(CustomerArea places) {
        this.places = places;
        reset();
        post("receiveAddress/get", this::addresses);
        post("receiveAddress/add", call -> saveAddress(call, false));
        post("receiveAddress/update", call -> saveAddress(call, true));
        post("receiveAddress/delete", this::deleteAddress);
        post("receiveAddress/setDefault", this::setDefault);
        post("order/getDiscountTime", this::deliverTimes);
        post("wallet/getIntegralCoupon", this::coupons);
        post("order/commit", this::commit);
        post("pay/signString", this::createPayment);
        post("order/getOrders", this::orders);
        post("order/queryOrderNum", this::orderNum);
        post("order/getDetails", call -> info(order(call)));
        post("order/getStatus", this::status);
        post("order/cancel", this::cancel);
        post("order/confirmReceive", this::confirmReceive);
        post("order/getEvaluate", this::evaluateOptions);
        post("order/evaluate", this::evaluate);
        post("order/seeEvaluate", call -> order(call).evaluation);
    }

    /** Registers these endpoints beside the customer area (whose places give the names). */
    static CustomerOrderArea install(ShopServer server, CustomerArea places) {
        CustomerOrderArea area = new CustomerOrderArea(places);
        for (String path : new String[]{"receiveAddress/", "order/", "pay/", "wallet/getIntegralCoupon"}) {
            server.register(CustomerArea.PREFIX + path, area);
        }
        return area;
    }

    /** Forgets every customer's data. */
    public synchronized void reset() {
        customers.clear();
        calls.clear();
        nextId = 1;
    }

    /** The paths asked so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The payment service's notice that an order was paid; only a payment created for it counts. */
    public synchronized boolean paid(String orderId) {
        Order o = find(orderId);
        if (o == null || !o.paymentCreated || o.payStatus == 1 || o.status != 0) {
            return false;
        }
        o.payStatus = 1;
        o.status = 1;
        track(o, "订单已付款");
        return true;
    }

    /** The shop sends a paid (or cash) order out with a courier. */
    public synchronized void dispatch(String orderId, String empName, String empPhone) {
        Order o = find(orderId);
        if (o == null || o.status > 1 || (o.payType == ONLINE && o.payStatus == 0)) {
            throw new IllegalStateException("order cannot be dispatched: " + orderId);
        }
        o.status = 3;
        o.empName = empName;
        o.empPhone = empPhone;
        track(o, "配送员" + empName + "正在配送");
    }

    /** The courier hands an order on the way over. */
    public synchronized void deliver(String orderId) {
        Order o = find(orderId);
        if (o == null || o.status != 3) {
            throw new IllegalStateException("order is not on the way: " + orderId);
        }
        o.status = 4;
        track(o, "订单已送达");
    }

    /** Order ids of the customer with this token, newest first. */
    public synchronized List<String> orderIds(String token) {
        List<String> ids = new ArrayList<>();
        for (Order o : customer(token).orders) {
            ids.add(o.orderId);
        }
        return ids;
    }

    /** An order's state as the app receives it. */
    public synchronized JsonObject order(String orderId) {
        return info(find(orderId));
    }

    /** The receive addresses of the customer with this token, as the app receives them. */
    public synchronized JsonArray addresses(String token) {
        JsonArray list = new JsonArray();
        for (Address a : customer(token).addresses) {
            list.add(json(a));
        }
        return list;
    }

    /** Puts an address in the book of the customer with this token, as the address page adds one. */
    public synchronized void addAddress(String token, String name, String phone, int provinceId, int cityId,
            int cantonId, String detail) {
        addAddress(token, name, phone, provinceId, cityId, cantonId, detail, null, null, 0, 0);
    }

    /** Puts an address with its place on the map (title, map address, coordinates) in the book, as the address page adds one. */
    public synchronized void addAddress(String token, String name, String phone, int provinceId, int cityId,
            int cantonId, String detail, String title, String mapAddress, double lat, double lng) {
        Customer c = customer(token);
        Address a = new Address();
        a.addressId = nextId++;
        a.receiverId = nextId++;
        a.defaultFlag = c.addresses.isEmpty();
        a.receiverName = name;
        a.receiverPhone = phone;
        a.provinceId = provinceId;
        a.cityId = cityId;
        a.cantonId = cantonId;
        a.custAddress = detail;
        a.addressTitle = title;
        a.addressDetail = mapAddress;
        a.lat = lat;
        a.lng = lng;
        c.addresses.add(a);
    }

    /** An order of packs of one catalogue product to the customer's default address, as order commit makes it; its id. */
    public synchronized String placeOrder(String token, String prodId, int packs, int payType) {
        Customer c = customer(token);
        Address a = c.addresses.stream().filter(x -> x.defaultFlag).findFirst().orElseThrow();
        JsonObject item = places.product(prodId);
        int packSize = item.get("packSize").getAsInt();
        JsonObject p = new JsonObject();
        p.addProperty("productId", Integer.parseInt(prodId));
        p.addProperty("productName", item.get("prodName").getAsString());
        p.addProperty("productPrice", item.get("price").getAsDouble() / packSize);
        p.addProperty("promotePrice", item.get("promotePrice").getAsDouble() / packSize);
        p.addProperty("number", packs * packSize);
        p.addProperty("packSize", packSize);
        p.addProperty("productFormat", item.get("format").getAsString());
        p.addProperty("productImg", item.get("imgName").getAsString());
        double unit = item.get("promotePrice").getAsDouble() > 0 ? item.get("promotePrice").getAsDouble() : item.get("price").getAsDouble();
        Order o = new Order();
        o.orderId = String.format("%s%04d", LocalDate.now().toString().replace("-", ""), nextId++);
        o.payType = payType;
        o.time = System.currentTimeMillis();
        o.payPrice = money(unit * packs);
        o.custName = a.receiverName;
        o.custPhone = a.receiverPhone;
        o.custAddress = complete(a);
        o.deliveryTimeInfo = IN_TIME_HOURS + "小时内送达";
        o.products = new JsonArray();
        o.products.add(p);
        track(o, "订单已提交");
        c.orders.add(0, o);
        return o.orderId;
    }

    private synchronized void log(ApiCall call) {
        calls.add(call.path);
    }

    /** Refuses a request whose token opens no session: the app sends the user to login on NEED_LOGIN. */
    private static final class NeedLogin extends RuntimeException {
    }

    /** The customer whose token came with the request; a request without a live session must log in. */
    private Customer customer(ApiCall call) {
        log(call);
        String token = call.str("token");
        if (places.accounts.customerOf(token) == null) {
            throw new NeedLogin();
        }
        return customer(token);
    }

    /** Registers a POST route that answers NEED_LOGIN, as the account area does, when the session is gone. */
    private void post(String path, Route route) {
        on("POST", CustomerArea.PREFIX + path, call -> {
            try {
                return route.answer(call);
            } catch (NeedLogin e) {
                return CustomerAccountArea.refuse("NEED_LOGIN", "请先登录");
            }
        });
    }

    private Customer customer(String token) {
        Customer c = customers.get(token);
        if (c == null) {
            c = new Customer();
            customers.put(token, c);
        }
        expireUnpaid(c);
        return c;
    }

    private void expireUnpaid(Customer c) {
        long limit = System.currentTimeMillis() - PAY_DELAY_HOURS * 3600_000L;
        for (Order o : c.orders) {
            if (o.status == 0 && o.payType == ONLINE && o.payStatus == 0 && o.time < limit) {
                cancelOrder(o, "超时未付款，订单已取消");
            }
        }
    }

    private Order find(String orderId) {
        for (Customer c : customers.values()) {
            for (Order o : c.orders) {
                if (o.orderId.equals(orderId)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The customer's own order named in the request. */
    private Order order(ApiCall call) {
        Customer c = customer(call);
        for (Order o : c.orders) {
            if (o.orderId.equals(call.str("orderId"))) {
                return o;
            }
        }
        throw ApiError.refused("订单不存在");
    }

    private static void track(Order o, String information) {
        o.track.add(new String[]{information,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double number(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    // ---------------------------------------------------------------- receive addresses

    private JsonObject json(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("addressId", a.addressId);
        o.addProperty("receiverId", a.receiverId);
        o.addProperty("receiverName", a.receiverName);
        o.addProperty("receiverPhone", a.receiverPhone);
        o.addProperty("provinceId", a.provinceId);
        o.addProperty("cityId", a.cityId);
        o.addProperty("cantonId", String.valueOf(a.cantonId));
        o.addProperty("provinceName", places.placeName(a.provinceId));
        o.addProperty("cityName", places.placeName(a.cityId));
        o.addProperty("cantonName", places.placeName(a.cantonId));
        o.addProperty("addressDetail", a.addressDetail);
        o.addProperty("addressTitle", a.addressTitle);
        o.addProperty("otherAddress", a.custAddress);
        o.addProperty("completeAddress", complete(a));
        o.addProperty("lat", a.lat);
        o.addProperty("lng", a.lng);
        o.addProperty("defaultFlag", a.defaultFlag);
        return o;
    }

    private String complete(Address a) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{a.provinceId, a.cityId, a.cantonId}) {
            String name = places.placeName(id);
            if (name != null && b.indexOf(name) < 0) {
                b.append(name);
            }
        }
        if (a.addressTitle != null) {
            b.append(a.addressTitle);
        }
        return b.append(a.custAddress == null ? "" : a.custAddress).toString();
    }

    private synchronized Object addresses(ApiCall call) {
        Customer c = customer(call);
        int size = Math.max(call.integer("pageSize", 10), 1);
        int page = Math.max(call.integer("pageNumber", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, c.addresses.size()); i++) {
            list.add(json(c.addresses.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("addressDetailList", list);
        return result;
    }

    private Address ownAddress(Customer c, long addressId) {
        for (Address a : c.addresses) {
            if (a.addressId == addressId) {
                return a;
            }
        }
        throw ApiError.refused("地址不存在");
    }

    /** Adds or updates an address; the district must be served, name and phone given. */
    private synchronized Object saveAddress(ApiCall call, boolean update) {
        Customer c = customer(call);
        JsonObject body = call.json();
        int cantonId = (int) number(body, "cantonId");
        if (places.placeName(cantonId) == null) {
            throw ApiError.refused("该区域暂不配送");
        }
        String name = call.str("receiverName");
        String phone = call.str("receiverPhone");
        if (name == null || name.trim().isEmpty() || phone == null || !phone.trim().matches("[0-9-]{7,12}")) {
            throw ApiError.refused("请填写收货人和正确的手机号");
        }
        Address a = update ? ownAddress(c, (long) number(body, "addressId")) : new Address();
        if (!update) {
            a.addressId = nextId++;
            a.receiverId = nextId++;
            a.defaultFlag = c.addresses.isEmpty();
            c.addresses.add(a);
        }
        a.receiverName = name.trim();
        a.receiverPhone = phone.trim();
        a.provinceId = (int) number(body, "provinceId");
        a.cityId = (int) number(body, "cityId");
        a.cantonId = cantonId;
        a.custAddress = call.str("custAddress");
        a.addressDetail = call.str("addressDetail");
        a.addressTitle = call.str("addressTitle");
        a.lat = number(body, "lat");
        a.lng = number(body, "lng");
        if (Boolean.TRUE.equals(body.has("defaultFlag") && !body.get("defaultFlag").isJsonNull()
                && body.get("defaultFlag").getAsBoolean())) {
            makeDefault(c, a);
        }
        return json(a);
    }

    private static void makeDefault(Customer c, Address chosen) {
        for (Address a : c.addresses) {
            a.defaultFlag = a == chosen;
        }
    }

    /** Deletes an address; when it was the default, the first one left becomes the default. */
    private synchronized Object deleteAddress(ApiCall call) {
        Customer c = customer(call);
        Address a = ownAddress(c, (long) number(call.json(), "addressId"));
        c.addresses.remove(a);
        if (a.defaultFlag && !c.addresses.isEmpty()) {
            c.addresses.get(0).defaultFlag = true;
        }
        return null;
    }

    private synchronized Object setDefault(ApiCall call) {
        Customer c = customer(call);
        Address a = ownAddress(c, (long) number(call.json(), "addressId"));
        if (call.json().has("defaultFlag") && !call.json().get("defaultFlag").getAsBoolean()) {
            a.defaultFlag = false;
        } else {
            makeDefault(c, a);
        }
        return null;
    }

    // ---------------------------------------------------------------- delivery slots, coupons

    /** The slots of the next two days, each with its delivery fee (disCount, added to the order). */
    private List<JsonObject> slots() {
        List<JsonObject> list = new ArrayList<>();
        String[][] times = {{"09:00", "12:00", "0"}, {"14:00", "17:00", "0"}, {"18:00", "20:00", "0"}};
        for (int day = 1; day <= 2; day++) {
            for (int i = 0; i < times.length; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("id", day * 10 + i + 1);
                s.addProperty("arrivalDate", LocalDate.now().plusDays(day).toString());
                s.addProperty("startTime", times[i][0]);
                s.addProperty("endTime", times[i][1]);
                s.addProperty("disCount", Double.parseDouble(times[i][2]));
                list.add(s);
            }
        }
        return list;
    }

    /** Slots for a served district (the app sends the district as cityId); none elsewhere. */
    private synchronized Object deliverTimes(ApiCall call) {
        log(call);
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        if (places.placeName((int) number(call.json(), "cityId")) != null) {
            slots().forEach(list::add);
        }
        result.add("deliverTimeList", list);
        result.addProperty("inTime", IN_TIME_HOURS);
        return result;
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    /** The customer's unused coupons, each with whether it can be used on the products sent. */
    private synchronized Object coupons(ApiCall call) {
        customer(call);
        List<String> products = strings(call.json().get("prodList"));
        JsonArray list = new JsonArray();
        for (Coupon k : places.accounts.unusedCoupons(call.str("token"))) {
            JsonObject o = new JsonObject();
            o.addProperty("couponId", k.couponId);
            o.addProperty("amount", k.amount);
            o.addProperty("title", k.title);
            o.addProperty("count", 1);
            o.addProperty("endDate", k.endDate.toString());
            o.addProperty("availableFlag", CustomerAccountArea.availability(k, products));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("unusedCouponList", list);
        return result;
    }

    // ---------------------------------------------------------------- orders

    /**
     * Makes an order of the products sent: the address must be the customer's own, the slot one
     * offered, the coupon usable; the price to pay must be goods - coupon + the slot's delivery fee.
     */
    private synchronized Object commit(ApiCall call) {
        Customer c = customer(call);
        JsonObject body = call.json();
        Address a = ownAddress(c, (long) number(body, "addressId"));
        JsonArray products = body.has("productList") && body.get("productList").isJsonArray()
                ? body.getAsJsonArray("productList") : new JsonArray();
        if (products.size() == 0) {
            throw ApiError.refused("请选择商品");
        }
        double goods = 0;
        List<String> ids = new ArrayList<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            double unit = number(p, "promotePrice") > 0 ? number(p, "promotePrice") : number(p, "productPrice");
            goods += unit * number(p, "number");
            ids.add(String.valueOf((long) number(p, "productId")));
            JsonObject item = places.product(ids.get(ids.size() - 1));
            p.addProperty("packSize", item == null ? 1 : item.get("packSize").getAsInt());
        }
        JsonObject slot = null;
        long deliverId = (long) number(body, "deliverId");
        for (JsonObject s : slots()) {
            if (s.get("id").getAsLong() == deliverId) {
                slot = s;
            }
        }
        if (deliverId > 0 && slot == null) {
            throw ApiError.refused("配送时间已失效");
        }
        Coupon coupon = null;
        long couponId = (long) number(body, "couponId");
        if (couponId > 0) {
            coupon = places.accounts.unusedCoupons(call.str("token")).stream()
                    .filter(k -> k.couponId == couponId && CustomerAccountArea.availability(k, ids) == 0)
                    .findFirst().orElse(null);
            if (coupon == null) {
                throw ApiError.refused("优惠券不可用");
            }
        }
        double fee = slot == null ? 0 : slot.get("disCount").getAsDouble();
        double due = money(goods - (coupon == null ? 0 : coupon.amount) + fee);
        if (Math.abs(due - number(body, "payPrice")) > 0.005) {
            throw ApiError.refused("订单金额有误");
        }

        Order o = new Order();
        o.orderId = String.format("%s%04d", LocalDate.now().toString().replace("-", ""), nextId++);
        o.payType = (int) number(body, "payMethod");
        o.time = System.currentTimeMillis();
        o.payPrice = due;
        o.deliverPrice = fee;
        o.custName = a.receiverName;
        o.custPhone = a.receiverPhone;
        o.custAddress = complete(a);
        o.deliveryTimeInfo = slot == null ? IN_TIME_HOURS + "小时内送达"
                : slot.get("arrivalDate").getAsString() + " " + slot.get("startTime").getAsString() + "-"
                        + slot.get("endTime").getAsString();
        o.invoiceTitle = call.str("receiptTitle");
        o.remark = call.str("remark");
        o.products = products.deepCopy();
        o.coupon = coupon;
        if (coupon != null) {
            places.accounts.use(coupon);
        }
        track(o, "订单已提交");
        c.orders.add(0, o);
        return o.orderId;
    }

    /** Creates the online payment of an unpaid order: the order text the payment app signs. */
    private synchronized Object createPayment(ApiCall call) {
        Order o = order(call);
        if (o.status != 0 || o.payStatus != 0 || o.payType != ONLINE) {
            throw ApiError.refused("订单无需付款");
        }
        o.paymentCreated = true;
        if (call.str("appId") != null) {
            // A WeChat payment: the signed request the app hands to WeChat.
            JsonObject w = new JsonObject();
            w.addProperty("partnerId", "1900000109");
            // The prepay id and sign are made here from the order alone: the id is "wx" plus the
            // order id and the sign is an MD5 of the app id, order id and price. Real WeChat Pay
            // works differently: the prepay id comes from WeChat's unified order call, and the
            // sign covers the sorted request fields with the merchant's key.
            w.addProperty("prepayId", "wx" + o.orderId);
            w.addProperty("nonceStr", Long.toHexString(nextId++));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("packageValue", "Sign=WXPay");
            w.addProperty("sign", CustomerAccountArea.md5(call.str("appId") + o.orderId + String.format("%.2f", o.payPrice)));
            return w;
        }
        return "out_trade_no=\"" + o.orderId + "\"&subject=\"订单" + o.orderId + "\"&total_fee=\""
                + String.format("%.2f", o.payPrice) + "\"&service=\"mobile.securitypay.pay\"";
    }

    private static boolean waitsForPayment(Order o) {
        return (o.status == 0 || o.status == 1) && o.payStatus == 0 && o.payType == ONLINE;
    }

    /** orderStatus -1 is any state; payStatus 0 is the orders waiting for payment. */
    private synchronized Object orders(ApiCall call) {
        Customer c = customer(call);
        String status = call.str("orderStatus");
        String pay = call.str("payStatus");
        int confirm = call.integer("confirmProduct", 0);
        List<Order> hits = new ArrayList<>();
        for (Order o : c.orders) {
            boolean statusOk = status == null || status.isEmpty() || "-1".equals(status)
                    || String.valueOf(o.status).equals(status) && (o.status != 4 || o.confirmProduct == confirm);
            boolean payOk = !"0".equals(pay) || waitsForPayment(o);
            if (statusOk && payOk) {
                hits.add(o);
            }
        }
        int size = Math.max(call.integer("size", 10), 1);
        int page = Math.max(call.integer("page", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, hits.size()); i++) {
            list.add(info(hits.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("payDelayHours", PAY_DELAY_HOURS);
        result.add("queryOrderInfoList", list);
        return result;
    }

    private synchronized Object orderNum(ApiCall call) {
        Customer c = customer(call);
        int waitPay = 0;
        int dispatching = 0;
        int confirmed = 0;
        int waitRate = 0;
        for (Order o : c.orders) {
            waitPay += waitsForPayment(o) ? 1 : 0;
            dispatching += o.status == 3 ? 1 : 0;
            confirmed += o.status == 4 && o.confirmProduct == 1 ? 1 : 0;
            waitRate += o.status == 4 && o.confirmProduct == 1 && !o.evaluated ? 1 : 0;
        }
        JsonObject n = new JsonObject();
        n.addProperty("allOrderNum", c.orders.size());
        n.addProperty("waitPayNum", waitPay);
        n.addProperty("dispatchingNum", dispatching);
        n.addProperty("hadConfirmedNum", confirmed);
        n.addProperty("waitRateNum", waitRate);
        return n;
    }

    private static JsonObject info(Order o) {
        if (o == null) {
            return null;
        }
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("orderStatus", o.status);
        j.addProperty("payStatus", o.payStatus);
        j.addProperty("payType", o.payType);
        j.addProperty("confirmProduct", o.confirmProduct);
        j.addProperty("haveEvaluated", o.evaluated);
        j.addProperty("time", o.time);
        j.addProperty("timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.time)));
        j.addProperty("payPrice", o.payPrice);
        j.addProperty("payPriceStr", String.format("%.2f", o.payPrice));
        j.addProperty("delieverPrice", String.format("%.2f", o.deliverPrice));
        j.addProperty("custName", o.custName);
        j.addProperty("custPhone", o.custPhone);
        j.addProperty("custAddress", o.custAddress);
        j.addProperty("deliveryTimeInfo", o.deliveryTimeInfo);
        j.addProperty("invoiceTitle", o.invoiceTitle);
        j.addProperty("remark", o.remark);
        j.add("orderProductList", o.products.deepCopy());
        JsonArray coupons = new JsonArray();
        if (o.coupon != null) {
            JsonObject k = new JsonObject();
            k.addProperty("amount", o.coupon.amount);
            k.addProperty("title", o.coupon.title);
            coupons.add(k);
        }
        j.add("couponInfoList", coupons);
        return j;
    }

    private synchronized Object status(ApiCall call) {
        Order o = order(call);
        JsonObject s = new JsonObject();
        s.addProperty("empName", o.empName);
        s.addProperty("empPhone", o.empPhone);
        JsonArray list = new JsonArray();
        for (int i = o.track.size() - 1; i >= 0; i--) {
            JsonObject t = new JsonObject();
            t.addProperty("information", o.track.get(i)[0]);
            t.addProperty("modifyDate", o.track.get(i)[1]);
            list.add(t);
        }
        s.add("orderTransportInfoList", list);
        return s;
    }

    private void cancelOrder(Order o, String why) {
        o.status = 6;
        if (o.coupon != null) {
            places.accounts.giveBack(o.coupon);
        }
        track(o, why);
    }

    /** Only an order not yet paid and not yet sent out can be cancelled; its coupon comes back. */
    private synchronized Object cancel(ApiCall call) {
        Order o = order(call);
        if ((o.status != 0 && o.status != 1) || o.payStatus != 0) {
            throw ApiError.refused("订单不能取消");
        }
        cancelOrder(o, "订单已取消");
        return null;
    }

    private synchronized Object confirmReceive(ApiCall call) {
        Order o = order(call);
        if (o.status != 4 || o.confirmProduct != 0) {
            throw ApiError.refused("订单尚未送达");
        }
        o.confirmProduct = 1;
        track(o, "已确认收货");
        return null;
    }

    /** The choices of the two evaluation questions (on time, service). */
    private synchronized Object evaluateOptions(ApiCall call) {
        customer(call);
        JsonObject result = new JsonObject();
        result.add("onTime", question("送货时间", 1, "准时", "稍有延迟", "严重延迟"));
        result.add("service", question("服务态度", 2, "满意", "一般", "不满意"));
        return result;
    }

    private static JsonObject question(String name, int typeId, String... answers) {
        JsonObject q = new JsonObject();
        q.addProperty("appraiseName", name);
        q.addProperty("typeId", typeId);
        JsonArray list = new JsonArray();
        for (int i = 0; i < answers.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("appraiseContent", answers[i]);
            a.addProperty("dictTypeId", typeId * 10 + i + 1);
            a.addProperty("status", i == 0 ? 1 : 0);
            list.add(a);
        }
        q.add("appraiseContentList", list);
        return q;
    }

    /** A received order is evaluated once. */
    private synchronized Object evaluate(ApiCall call) {
        Order o = order(call);
        if (o.status != 4 || o.confirmProduct != 1 || o.evaluated) {
            throw ApiError.refused("订单不能评价");
        }
        o.evaluated = true;
        o.evaluation = new JsonObject();
        o.evaluation.addProperty("onTime", call.integer("onTime", 0));
        o.evaluation.addProperty("service", call.integer("service", 0));
        o.evaluation.addProperty("serviceContent", call.str("serviceContent"));
        return null;
    }
}
