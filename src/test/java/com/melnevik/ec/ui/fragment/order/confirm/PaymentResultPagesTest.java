/*
 * Covers four ways a payment can end and the page each one lands on: a card bought on its detail
 * page, a card offered on the confirm page, an order made by a web activity through its JavaScript
 * bridge, and a plain checkout whose success page lists floors. The card and web flows share
 * payWithAlipay, which waits for the activity payment dialog, checks its text and size, switches
 * between the two channel boxes and confirms. Each test sets the Alipay result status first, and
 * the payment then leads to a success page. Afterwards the tests read the order from the server:
 * it has a payOrderNo, and its totalAmount equals the price shown.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;

import com.alipay.sdk.app.PayTask;
import com.melnevik.ec.dialog.PaymentActivityDialog;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardDetailFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.fragment.shoppingcart.ShoppingCartMainFragment;
import com.melnevik.ec.ui.webview.AndroidInterface;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.core.AppContext;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4, the result pages: a card bought on its detail page is paid in the activity payment
 * dialog and the exchange success page follows, and so do a web activity's payment (activity success
 * page) and a card offered at checkout (recommend success page); a paid checkout's success page
 * shows the shop's floors: its ad, the member's new coupons and the goods ordered most, which open
 * their page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultPagesTest {

    /**
     * Runs once for the class, so every test shares one server and its stored orders.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @After
    public void unpaidAgain() {
        // Runs after every test and passes null in place of the status each test set, so it does
        // not carry over.
        PayTask.setTestResultStatus(null);
    }

    /**
     * The activity payment dialog reads its title and Close (a finger's height), the amount after its label, each channel's name
     * and Confirm payment last; a tap at a channel's box beside its name chooses that channel, and
     * Confirm payment tapped at its place pays with Alipay.
     */
    private static void payWithAlipay(FragmentActivity activity, String amount) throws Exception {
        // Reads the root only after the dialog has been shown; looking it up earlier would return
        // null.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentActivityDialog.class) != null));
        View root = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentActivityDialog.class).getView();
        // Lets pending main-thread work bind the dialog's texts before they are read.
        StoreRun.idle();
        // The whole visible text, compared in order, so any extra, missing or moved text fails;
        // the amount is passed in, for example "99.00" or "59.00".
        assertEquals(List.of(activity.getString(StringIds.select_pay_type), "Close", activity.getString(StringIds.to_be_paid), "¥", amount,
                activity.getString(StringIds.alipay_payment), activity.getString(StringIds.wechat_payment), activity.getString(StringIds.confirm_payment)),
                StoreRun.visibleText(root));
        StoreRun.screenshot(root, "target/payment-activity-dialog.png");
        // 48 dp converted to pixels with the screen density: at density 2.0 the close icon must be
        // at least 96 px tall.
        assertTrue(root.findViewById(ResourceIds.iv_close).getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        CheckBox alipay = root.findViewById(ResourceIds.cb_alipay);
        CheckBox wechat = root.findViewById(ResourceIds.cb_wechat);
        // Tapping one box unchecks the other, so the two act as a single choice; the sequence ends
        // with Alipay checked, so confirm pays through Alipay.
        StoreRun.tapAt(wechat);
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        StoreRun.tapAt(alipay);
        assertTrue(alipay.isChecked() && !wechat.isChecked());
        StoreRun.tapAt(root.findViewById(ResourceIds.btn_confirm));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardPaidInTheActivityDialogShowsTheExchangeSuccessPage() throws Exception {
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Opens the detail page of card A301 for the address currently selected.
        open(activity, ExchangeCardDetailFragment.newInstance("A301", AddressManager.getInstance().getSelectedAddress()));
        ExchangeCardDetailFragment detail = waitForTop(activity, ExchangeCardDetailFragment.class);
        // The agreement box is only shown once the detail has loaded.
        assertTrue(StoreRun.waitUntil(() -> view(detail, ResourceIds.checkbox).isShown()));
        // the goods the card exchanges, each with its format and amount
        assertTrue(StoreRun.waitUntil(() -> view(detail, ResourceIds.recycler_goods) != null && StoreRun.visibleText(view(detail, ResourceIds.recycler_goods))
                .containsAll(List.of("Spring water 18.9L", activity.getString(StringIds.format_standard, "18.9L"), "Spring water 11.3L",
                        activity.getString(StringIds.format_standard, "11.3L"), activity.getString(StringIds.goods_amount, "1")))));
        // No shown text may contain "null".
        assertTrue(StoreRun.visibleText(detail.getView()).stream().noneMatch(text -> text.contains("null")));
        // The label and the price are one text, so they are compared joined.
        assertTrue(StoreRun.visibleText(detail.getView()).contains(activity.getString(StringIds.exchange_card_sale_price) + "99.00"));
        // The agreement is ticked before buy is tapped.
        StoreRun.tapAt(view(detail, ResourceIds.checkbox));
        StoreRun.tapAt(view(detail, ResourceIds.tv_buy_card));

        payWithAlipay(activity, "99.00");

        ExchangeSuccessFragment success = waitForTop(activity, ExchangeSuccessFragment.class);
        // The card is the only order placed, so it is at index 0.
        String orderId = BuySteps.placedOrders().get(0);
        assertTrue(StoreRun.SERVER.buying().orders.get(orderId).has("payOrderNo"));
        // the price charged is the price shown
        assertEquals("99.00", StoreRun.SERVER.buying().orders.get(orderId).get("totalAmount").getAsBigDecimal().toPlainString());
        // The exchange success page shows the toast text as well.
        assertTrue(StoreRun.visibleText(success.getView()).contains(activity.getString(StringIds.exchange_card_success_toast)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1600dp") // a screen tall enough for all the floors
    public void successPageShowsItsFloorsAndTheHotGoodsOpen() throws Exception {
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Leaves the payment dialog open for the payWithAlipay call below.
        CheckoutAndPaymentTest.submitFromTheCart(activity);
        // coupons the member took from an activity and has not been told of yet (taken once the
        // home has asked for its own notice)
        BrowseSteps.call("POST", "ecu-mall/activity/v1/externalAction2", AppContext.getSession(), "{\"activityId\":\"CA1\",\"districtId\":110105}");
        // Uses the checkout's own payment dialog, not the activity dialog that the local helper
        // reads.
        CheckoutAndPaymentTest.payWithAlipay(activity);

        OrderSuccessFragment success = waitForTop(activity, OrderSuccessFragment.class);
        // its two buttons side by side, each word on one line, of one height
        android.widget.TextView order = view(success, ResourceIds.tv_order);
        android.widget.TextView back = view(success, ResourceIds.tv_back);
        // Each button has one line and the same top and height, so the two sit side by side at one
        // height.
        assertTrue(order.getLineCount() == 1 && back.getLineCount() == 1 && order.getTop() == back.getTop() && order.getHeight() == back.getHeight());
        RecyclerView floors = view(success, ResourceIds.rv_floor);
        // Three floors: the ad, the new coupons and the hot goods.
        assertTrue(StoreRun.waitUntil(() -> floors.getAdapter() != null && floors.getChildCount() == 3));
        List<String> texts = StoreRun.visibleText(floors);
        // The two coupons come from CA1, claimed just before paying.
        assertTrue(texts.toString(), texts.containsAll(List.of("You have 2 new coupon(s)", "Hot sales", "Spring water 18.9L")));
        // the ad's picture across the page at a banner's size
        android.widget.ImageView ad = floors.findViewById(ResourceIds.iv_single_ad);
        // The ad is wider than half the list and taller than a quarter of its own width: on a 1000
        // px list it needs more than 500 px, and a 600 px wide ad needs more than 150 px.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(ad)) && ad.getWidth() > floors.getWidth() / 2 && ad.getHeight() > ad.getWidth() / 4);
        StoreRun.screenshot(success.getView(), "target/pay-success-ad.png");
        // The last floor is the hot goods floor, and its inner list holds the goods.
        RecyclerView hot = floors.getChildAt(floors.getChildCount() - 1).findViewById(ResourceIds.recycler_view);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        // Calls the goods adapter's listener for row 0; the goods detail page must open.
        goods.getOnItemClickListener().onItemClick(goods, hot, 0);
        waitForTop(activity, GoodsDetailFragment.class);
    }

    @Test
    public void webPagePaymentShowsTheActivitySuccessPage() throws Exception {
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        // the order the activity's web page made for the member
        String orderId = BrowseSteps.call("POST", "ecu-mall/trade/v1/card/order:create", AppContext.getSession(),
                "{\"activityId\":\"A303\",\"cityId\":110100,\"cityName\":\"Beijing\"}").getAsString();
        open(activity, AgentWebFragment.newInstanceWithTitle("https://h5.shop.example/mobile/activity.html", "Activity"));
        AgentWebFragment web = waitForTop(activity, AgentWebFragment.class);
        // "android" is the name under which the WebView exposes the bridge to the page's scripts.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web.getWebView()).getJavascriptInterface("android");
        // A PAY event with the order's number and payAmount 59.0, which the dialog then shows as
        // "59.00".
        bridge.event("{\"action\":\"PAY\",\"params\":{\"orderNo\":\"" + orderId + "\",\"payAmount\":59.0}}");
        payWithAlipay(activity, "59.00");

        ActivitySuccessFragment success = waitForTop(activity, ActivitySuccessFragment.class);
        assertTrue(StoreRun.visibleText(success.getView()).contains(activity.getString(StringIds.pay_success_fudai_prompt)));
        assertTrue(StoreRun.SERVER.buying().orders.get(orderId).has("payOrderNo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendedCardBoughtAtCheckoutShowsTheRecommendSuccessPage() throws Exception {
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Two of S100 in the cart, the two buckets the card offer is computed for.
        BuySteps.inCart("S100", "C100", 2);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        AccountSteps.tap(cart, ResourceIds.tv_commit);
        OrderConfirmFragment confirm = waitForTop(activity, OrderConfirmFragment.class);
        // two buckets: the smallest card that exchanges them (the water card of 12 deliveries, not
        // the tea card of 6) is offered again once the page has reloaded its delivery info
        assertTrue(StoreRun.waitUntil(() -> confirm.submitButton.isEnabled()));
        // Waits 500 ms before watching the card row, so the wait does not end on the row shown
        // before the delivery info reloads.
        AccountSteps.pause(500);
        assertTrue(StoreRun.waitUntil(() -> view(confirm, ResourceIds.view_card_recommend).isShown()));
        // the card's price after its label, and a box that says what ticking it does
        assertEquals(List.of("Exchange card price: ¥", "99.00", "2 of its 12 deliveries used for this order", "Buy this card and pay for this order with it"),
                StoreRun.visibleText(view(confirm, ResourceIds.view_card_recommend)));
        // its notes list the goods it exchanges
        StoreRun.tapAt(view(confirm, ResourceIds.iv_price_info));
        // The notes dialog is a child of the confirm fragment, so it is looked up in that
        // fragment's manager.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.RecommendCardListDialog.class) != null));
        com.melnevik.ec.dialog.RecommendCardListDialog notes = BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.RecommendCardListDialog.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(notes.getView()).containsAll(List.of("Spring water 18.9L", "Spring water 11.3L"))));
        // each goods' picture shows (a load left running would hold up a later page's same picture)
        RecyclerView noteRows = notes.getView().findViewById(ResourceIds.recycler_view);
        // The first child of each notes row is its ImageView; every row must show its picture.
        assertTrue(StoreRun.waitUntil(() -> java.util.stream.IntStream.range(0, noteRows.getChildCount()).allMatch(i ->
                StoreRun.showsPicture((android.widget.ImageView) ((android.view.ViewGroup) noteRows.getChildAt(i)).getChildAt(0)))));
        // its title with Close over the goods, the card's validity under them
        java.util.List<String> noteWords = StoreRun.visibleText(notes.getView());
        // The first two texts are the dialog's title and Close.
        assertEquals(List.of(activity.getString(StringIds.exchange_card_desc), "Close"), noteWords.subList(0, 2));
        assertEquals("有效期：购买当日起365天内有效", noteWords.get(noteWords.size() - 1));
        StoreRun.screenshot(notes.getView(), "target/recommend-card-notes.png");
        // each goods' picture at a row's size, beside its words
        android.view.ViewGroup firstNote = (android.view.ViewGroup) noteRows.getChildAt(0);
        // The picture is shorter than a third of the list's width, and its right edge lies at or
        // before the left edge of the row's second child.
        assertTrue(firstNote.getChildAt(0).getHeight() < noteRows.getWidth() / 3 && firstNote.getChildAt(0).getRight() <= firstNote.getChildAt(1).getLeft());
        StoreRun.tapAt(notes.getView().findViewById(ResourceIds.iv_close));
        // The notes dialog must be gone before cb_card is tapped on the page behind it.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.RecommendCardListDialog.class) == null));
        StoreRun.tapAt(view(confirm, ResourceIds.cb_card));
        // With the card ticked, 12 - 2 = 10 deliveries are left on it.
        assertTrue(StoreRun.visibleText(view(confirm, ResourceIds.view_card_recommend)).contains("2 deliveries of the card pay for this order, 10 left on it"));
        // the card is bought with a button at the foot, once its agreement is ticked
        View buy = view(confirm, ResourceIds.tv_buy_recommend_card);
        // The buy button starts disabled because the agreement is not yet ticked.
        assertTrue(buy instanceof Button && !buy.isEnabled());
        // Ticking the agreement box enables buy.
        StoreRun.tapAt(view(confirm, ResourceIds.cb_card_submit));
        StoreRun.screenshot(confirm.getView(), "target/recommend-card-offer.png");
        StoreRun.tapAt(buy);
        payWithAlipay(activity, "99.00");

        RecommendSuccessFragment success = waitForTop(activity, RecommendSuccessFragment.class);
        assertTrue(StoreRun.visibleText(success.getView()).contains(activity.getString(StringIds.exchange_card_success_toast)));
        assertTrue(StoreRun.SERVER.buying().orders.get(BuySteps.placedOrders().get(0)).has("payOrderNo"));
        // the price charged is the card's price shown; once paid the member holds the card, this
        // order its first use; bought as often as its limit, the next checkout of the goods is
        // offered the card of 24 deliveries
        assertEquals("99.00", StoreRun.SERVER.buying().orders.get(BuySteps.placedOrders().get(0)).get("totalAmount").getAsBigDecimal().toPlainString());
        // Marks the card order paid with ALIPAY_APP directly on the server, so the member holds
        // the card when My exchange cards loads.
        StoreRun.SERVER.buying().pay.markPaid(BuySteps.placedOrders().get(0), "ALIPAY_APP");
        open(activity, com.melnevik.ec.ui.fragment.exchangeCard.MyExchangeCardFragment.newInstance());
        // The card shows 10 remaining, 12 deliveries less the 2 used by this order.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.screenText(activity).contains(activity.getString(StringIds.surplus_num, 10))));
        // Asks for a recommendation for the same two S100, which now returns A302.
        assertEquals("A302", BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getRecommendedCardList", AppContext.getSession(),
                "{\"buyInfo\":[{\"skuId\":\"S100\",\"amount\":2}]}").getAsJsonObject().getAsJsonObject("cardActivityInfo").get("activityId").getAsString());
    }
}
