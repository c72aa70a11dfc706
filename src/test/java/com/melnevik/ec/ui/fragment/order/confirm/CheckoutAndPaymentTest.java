/*
 * Tests the checkout path from cart to a placed order, the payment dialog, how the Alipay result
 * picks the fail or success page, paying with a water card, and the city delivery picker. The
 * package-level helpers chain together: confirmFromTheCart reaches a settled confirmation page,
 * submitFromTheCart submits it and waits for the payment dialog, and payWithAlipay picks Alipay in
 * that dialog. The Alipay result status is static on PayTask; a test sets it, and it is cleared
 * after every test. Orders are checked through the server's own record and BuySteps.placedOrders,
 * in the order they were placed.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.CustomAlertDialog;
import com.melnevik.ec.dialog.PaymentDialog;
import com.melnevik.ec.dialog.SelectExchangeCardDialog;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.fragment.shoppingcart.ShoppingCartMainFragment;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;
import app.res.StringIds;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 3 and 4: the cart's checked goods go through the order confirmation to an unpaid order on
 * the server and the payment dialog; Alipay's stand-in answers unpaid, so the fail page follows and
 * the order stays unpaid, unless the test makes it answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAndPaymentTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /**
     * PayTask's status is static and would outlive a test; resetting it to null after each one
     * gives the next test the default unpaid answer.
     */
    @After
    public void unpaidAgain() {
        PayTask.setTestResultStatus(null);
    }

    /** Two buckets in the cart, checked out: the confirmation page, ready to submit. */
    static OrderConfirmFragment confirmFromTheCart(FragmentActivity activity) {
        // Two S100s make a cart total of 2 × 25.00 = ¥50.00, which the next line waits for.
        BuySteps.inCart("S100", "C100", 2);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        // contentEquals is used because getText returns a CharSequence, not a String.
        assertTrue(StoreRun.waitUntil(() -> "¥50.00".contentEquals(((TextView) view(cart, ResourceIds.tv_count_money)).getText())));
        view(cart, ResourceIds.tv_commit).performClick();
        OrderConfirmFragment confirm = waitForTop(activity, OrderConfirmFragment.class);
        // Waits until the submit button is enabled.
        assertTrue(StoreRun.waitUntil(() -> confirm.submitButton.isEnabled()));
        // the page, once shown, asks for its preview again; its answer (a new header id) is in
        String cartHeader = ((com.melnevik.ec.data.entity.order.OrderAccountResponse) confirm.getArguments()
                .getSerializable("orderConfirmInfo")).getHeaderId();
        // The cart's header id comes from the fragment arguments, and the fragment's private
        // headerId is read by reflection; once they differ, the page's own preview has landed and
        // later taps cannot race with it.
        assertTrue(StoreRun.waitUntil(() -> !cartHeader.equals(headerId(confirm))));
        return confirm;
    }

    /**
     * Reads a private field. If the field is renamed, the reflection error is rethrown as
     * IllegalStateException, and the test fails.
     */
    static Object headerId(OrderConfirmFragment confirm) {
        try {
            java.lang.reflect.Field field = OrderConfirmFragment.class.getDeclaredField("headerId");
            field.setAccessible(true);
            return field.get(confirm);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Two buckets in the cart, checked out and submitted: the order's id. */
    static String submitFromTheCart(FragmentActivity activity) {
        OrderConfirmFragment confirm = confirmFromTheCart(activity);
        // the member's coupon for bottled water (5 off) is taken at once
        assertEquals("45.00", confirm.bottomPaymentText.getText().toString());
        confirm.submitButton.performClick();
        // Waits for exactly one new order and for the payment dialog; get(0) is that order's id.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.placedOrders().size() == 1));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class) != null));
        return BuySteps.placedOrders().get(0);
    }

    /**
     * Needs the payment dialog already showing. Row 0 must be Alipay; it is clicked, the test
     * idles so the choice is applied, then Confirm is clicked.
     */
    static void payWithAlipay(FragmentActivity activity) {
        PaymentDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class);
        RecyclerView channels = dialog.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> channels.findViewHolderForAdapterPosition(0) != null));
        assertTrue(StoreRun.visibleText(channels.findViewHolderForAdapterPosition(0).itemView)
                .contains(activity.getString(StringIds.alipay_payment)));
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoreRun.idle();
        dialog.getView().findViewById(ResourceIds.btn_confirm).performClick();
        StoreRun.idle();
    }

    @Test
    public void submittingTheCartCreatesAnUnpaidOrderAndAsksForPayment() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = submitFromTheCart(activity);

        JsonObject order = StoreRun.SERVER.buying().orders.get(orderId);
        // Right after submit the order has status 10 and the discounted total. toPlainString keeps
        // 45.00 free of an exponent form. The cart lines for the shopper's phone must all be gone.
        assertEquals(10, order.get("orderStatus").getAsInt());
        assertEquals("45.00", order.get("totalAmount").getAsBigDecimal().toPlainString());
        assertEquals(0, StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE).size());
        PaymentDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class);
        assertTrue(StoreRun.visibleText(dialog.getView()).contains("45.00"));
        // Close, a finger's height, asks whether to give the payment up
        View close = dialog.getView().findViewById(ResourceIds.iv_close);
        // The close button must be at least 48dp tall, converted to pixels through density.
        assertTrue(close.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(close);
        // Closing the dialog only raises the alert; the test leaves it unanswered.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), CustomAlertDialog.class) != null));
    }

    @Test
    public void alipayAnswersUnpaidSoTheFailPageLeadsToTheUnpaidOrder() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = submitFromTheCart(activity);
        payWithAlipay(activity);

        // The fail page comes first, then the detail. The order keeps status 10, while payOrderNo
        // shows that a payment was started on the server.
        waitForTop(activity, OrderFailFragment.class);
        JsonObject order = StoreRun.SERVER.buying().orders.get(orderId);
        assertEquals(10, order.get("orderStatus").getAsInt());
        assertTrue(order.has("payOrderNo"));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("To be paid")));
    }

    @Test
    public void alipayAnsweringPaidShowsTheSuccessPage() throws Exception {
        // Set before the flow, so the Alipay call answers paid and the success page follows;
        // unpaidAgain resets it afterwards.
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        submitFromTheCart(activity);
        payWithAlipay(activity);

        OrderSuccessFragment success = waitForTop(activity, OrderSuccessFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(success.getView())
                .contains(activity.getString(StringIds.payment_success))));
        // Back, the result, what follows, then its two buttons; a tap at View order opens the order
        assertEquals(java.util.List.of("Back", "Payment successful", activity.getString(StringIds.delivery_fast), "View order", "Back to the shop"),
                StoreRun.visibleText(success.getView()).subList(0, 5));
        // The success page's View order link must lead to the order detail.
        StoreRun.tapAt(view(success, ResourceIds.tv_order));
        waitForTop(activity, OrderDetailFragment.class);
    }

    @Test
    public void aCardTheMemberHoldsPaysAtCheckout() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Buys and pays for a card through the server first, so the member holds one. That order
        // is also counted by placedOrders, which is why the checkout order is checked at size 2
        // and read at index 1.
        String cardOrder = com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/trade/v1/card/order:create",
                app.core.AppContext.getSession(), "{\"activityId\":\"A301\",\"cityId\":110100,\"cityName\":\"Beijing\"}").getAsString();
        StoreRun.SERVER.buying().pay.markPaid(cardOrder, "ALIPAY_APP");
        OrderConfirmFragment confirm = confirmFromTheCart(activity);
        RecyclerView page = view(confirm, ResourceIds.recycler_view);
        // Scrolls to the last row so the card row is laid out before it is tapped.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        StoreRun.idle();
        // the card row offers the member's water card, with its deliveries left
        StoreRun.tapAt(view(confirm, ResourceIds.view_exchange_card));
        // This dialog lives on the confirm page's child fragment manager, not the activity's.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(confirm.getChildFragmentManager(), SelectExchangeCardDialog.class) != null));
        SelectExchangeCardDialog picker = BuySteps.shownDialog(confirm.getChildFragmentManager(), SelectExchangeCardDialog.class);
        RecyclerView cards = picker.getView().findViewById(ResourceIds.recycler_view);
        assertEquals("Close", StoreRun.visibleText(picker.getView()).get(1));
        // The card is at row 1 of the picker's list.
        assertEquals(java.util.List.of("Water card, 12 deliveries", "Deliveries left: 12"), StoreRun.visibleText(cards.findViewHolderForAdapterPosition(1).itemView));
        StoreRun.tapAt(cards.findViewHolderForAdapterPosition(1).itemView);
        StoreRun.tapAt(picker.getView().findViewById(ResourceIds.btn_confirm));
        StoreRun.tapAt(view(confirm, ResourceIds.btn_commit_exchange));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.placedOrders().size() == 2));
        JsonObject order = StoreRun.SERVER.buying().orders.get(BuySteps.placedOrders().get(1));
        assertTrue(order.has("cardInfoId"));
        // Paid by the card, the order has status 20, not the 10 a cart submit leaves.
        assertEquals(20, order.get("orderStatus").getAsInt());
        // the card pays it all: the bottled water coupon is left for another order
        assertEquals(0, order.get("couponMoney").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cityDeliveryPickedAtCheckoutGoesWithTheOrder() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        OrderConfirmFragment confirm = confirmFromTheCart(activity);
        RecyclerView groups = view(confirm, ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> groups.findViewHolderForAdapterPosition(1) != null));
        // the address at the head, after its label, with the words that say a tap changes it
        assertEquals(java.util.List.of("Delivery address", "Li Lei", "13800000001", "Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101", "Change address"),
                StoreRun.visibleText(groups.findViewHolderForAdapterPosition(0).itemView));
        // the goods row: picture, name, spec, ¥ sale price, struck-through marked price, amount
        RecyclerView goods = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.recycler_view);
        // The confirm page shows the amount as x2, while the refund pages show ×1.
        BuySteps.assertGoodsRow(goods.getChildAt(0), "Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00", "x2");
        // the delivery row: its label, then the delivery chosen; a tap at its place opens the picker
        android.view.View deliveryRow = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.ll_delivery);
        assertEquals(java.util.List.of("Delivery method", "Express delivery"), StoreRun.visibleText(deliveryRow));
        StoreRun.tapAt(deliveryRow);

        OrderConfirmDeliveryFragment picker = waitForTop(activity, OrderConfirmDeliveryFragment.class);
        // express checked, the city's days, stations and times hidden until City delivery is
        assertEquals(java.util.List.of("Back", "Delivery", "Delivery method", "Express delivery", "City delivery", "Confirm"), StoreRun.visibleText(picker.getView()));
        // Checking City delivery reveals the days, stations and times.
        StoreRun.tapAt(view(picker, ResourceIds.rb_delivery_city));
        RecyclerView days = view(picker, ResourceIds.rv_delivery_day);
        // the day after tomorrow, always offered, with the Chaoyang station and its first slot
        assertTrue(StoreRun.waitUntil(() -> days.getAdapter().getItemCount() > 0));
        // Scrolls to the last day and waits until its row is bound before clicking it.
        days.scrollToPosition(days.getAdapter().getItemCount() - 1);
        assertTrue(StoreRun.waitUntil(() -> days.findViewHolderForAdapterPosition(days.getAdapter().getItemCount() - 1) != null));
        days.findViewHolderForAdapterPosition(days.getAdapter().getItemCount() - 1).itemView.performClick();
        StoreRun.idle();
        // then the days, the stations and the times, each list after its label
        java.util.List<String> words = StoreRun.visibleText(picker.getView());
        // Texts 0–3 are Back, Delivery, Delivery method and Express delivery, so City delivery and
        // the date label come next.
        assertEquals(java.util.List.of("City delivery", "Delivery date"), words.subList(4, 6));
        assertEquals(java.util.List.of("Water station that delivers here", "Chaoyang station", "Delivery times available", "09:00-12:00"),
                words.subList(words.indexOf("Water station that delivers here"), words.indexOf("09:00-12:00") + 1));
        // the chosen station's tick stands on its row, beside its name
        android.view.View stationRow = ((RecyclerView) view(picker, ResourceIds.recycler_view_station)).getChildAt(0);
        assertTrue(stationRow.findViewById(ResourceIds.iv_icon).isShown());
        // The tick and the name must line up at the top, within 30 px of each other.
        assertEquals(stationRow.findViewById(ResourceIds.tv_name).getTop(), stationRow.findViewById(ResourceIds.iv_icon).getTop(), 30);
        // each slot reads on one line; a tap at a slot's place picks it instead of the first
        RecyclerView times = view(picker, ResourceIds.recycler_view_time);
        java.util.function.IntFunction<android.widget.RadioButton> slot = i -> times.findViewHolderForAdapterPosition(i).itemView.findViewById(ResourceIds.rb_time);
        // Each of the first three slots must fit on one line.
        for (int i = 0; i < 3; i++) assertEquals(1, slot.apply(i).getLineCount());
        // Slot 1 is the 14:00-18:00 slot that the server record later shows.
        StoreRun.tapAt(slot.apply(1));
        assertTrue(StoreRun.waitUntil(() -> slot.apply(1).isChecked() && !slot.apply(0).isChecked()));
        StoreRun.screenshot(picker.getView(), "target/order-delivery-picker.png");
        StoreRun.tapAt(view(picker, ResourceIds.btn_confirm));

        waitForTop(activity, OrderConfirmFragment.class);
        // The day is computed the same way the picker offers it, two days from today, so the test
        // is not fixed to one calendar date.
        String day = java.time.LocalDate.now().plusDays(2).toString();
        // Back on the confirm page, the delivery row must show the slot chosen.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(groups).stream().anyMatch(t -> t.endsWith("14:00-18:00"))));
        // opened again, the picker shows the city delivery chosen with its days
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.ll_delivery).performClick();
        OrderConfirmDeliveryFragment again = waitForTop(activity, OrderConfirmDeliveryFragment.class);
        // Reopened, the picker must keep City delivery checked with its days showing.
        assertTrue(((android.widget.RadioButton) view(again, ResourceIds.rb_delivery_city)).isChecked() && view(again, ResourceIds.rv_delivery_day).isShown());
        StoreRun.tapAt(view(again, ResourceIds.btn_confirm));
        waitForTop(activity, OrderConfirmFragment.class);
        confirm.submitButton.performClick();
        assertTrue(StoreRun.waitUntil(() -> BuySteps.placedOrders().size() == 1));
        // The order's first delivery entry holds the city choice.
        JsonObject way = StoreRun.SERVER.buying().orders.get(BuySteps.placedOrders().get(0))
                .getAsJsonArray("deliveries").get(0).getAsJsonObject();
        assertEquals("city", way.get("delivery").getAsString());
        JsonObject station = way.getAsJsonObject("deliveryStation");
        assertEquals("ST110105", station.get("stationId").getAsString());
        assertEquals(day, station.get("deliveryDate").getAsString());
        // deliveryDay 2 matches the plusDays(2) used for the date.
        assertEquals(2, station.get("deliveryDay").getAsInt());
        assertEquals("14:00-18:00", station.get("deliveryTime").getAsString());

        // left unpaid, the order's detail names the delivery it was placed with
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class) != null));
        // The Alipay status was cleared after the last test, so this payment answers unpaid and
        // the flow ends on the order detail.
        payWithAlipay(activity);
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        // The delivery line is formatted from a string resource with the method name, the date and
        // the slot.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).containsAll(java.util.List.of(
                "Chaoyang station", activity.getString(StringIds.order_detail_delivery_info, "City delivery", day + " 14:00-18:00")))));
    }
}
