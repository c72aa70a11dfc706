/*
 * Stand-in for the shop's backend (part of shopserver, buying path): registers the cart, order,
 * payment and address-book areas.
 */
package shopserver;

/**
 * The buying path's areas, registered on a server under the path prefixes they answer.
 */
public final class BuyingAreas {

    public final CartArea cart;
    public final OrderArea orders;
    public final PayArea pay;
    public final AddressBookArea addressBook;

    private BuyingAreas(ShopData data) {
        cart = new CartArea(data);
        orders = new OrderArea(data);
        pay = new PayArea(data);
        addressBook = new AddressBookArea(data);
    }

    public static BuyingAreas register(ShopServer server) {
        BuyingAreas areas = new BuyingAreas(server.data());
        server.register("ecu-mall/shopping-cart/", areas.cart);
        server.register("ecu-mall/activity/v2/jjg/", areas.cart);
        server.register("ecu-mall/trade/", areas.orders);
        server.register("ecu-mall/payment/", areas.pay);
        server.register("ecu-mall/paymentPage/", areas.pay);
        server.register("ecu-mall/third_activity/v1/thirdPaymentChannel", areas.pay);
        server.register("ecu-mall/third_activity/v1/ystPaymentChannel", areas.pay);
        server.register("ecu-mall/exchange/card/activity/v1/getRecommendedCardList", new RecommendCardArea(server.data()));
        server.register("ecu-mall/address/v1/receiverAddresses", areas.addressBook);
        server.register("ecu-mall/common/v1/area", areas.addressBook);
        return areas;
    }
}
