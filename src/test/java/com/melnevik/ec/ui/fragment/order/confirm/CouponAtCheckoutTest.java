/*
 * Drives one checkout of two cart lines through the coupon dialog under Robolectric, against the
 * server started once for the class, then pays and reads the success page. The helpers take the
 * activity and the confirm fragment. couponList waits until a dialog tab has bound its rows, row
 * and words turn a view's visible text into lists that can be compared, and choose opens the
 * dialog, ticks a row and confirms. The steps must run in order: the test waits for the refreshed
 * preview before any tap, and it claims the second activity's coupons before paying so the success
 * page can list them.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.OrderCouponDialog;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import app.core.AppContext;
import app.res.ResourceIds;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/**
 * Job 5d: at checkout the server offers the member's coupons this order can use (5 off bottled
 * water over 20, twice) and those it can't (10 off orders over 50); the first is taken at once, none
 * taken shows the full price, and the coupon chosen in the dialog is the one the server takes off
 * the order and marks used; once paid, the success page tells of coupons received meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class CouponAtCheckoutTest {

    /**
     * Runs once for the class, so every test shares one server; each test builds its own activity
     * through BuySteps.mainWithShopper.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @After
    public void unpaidAgain() {
        // Runs after every test and passes null in place of the result status the test set, so
        // that status does not carry over to a later test in the same process.
        PayTask.setTestResultStatus(null);
    }

    private static RecyclerView couponList(FragmentActivity activity, Class<? extends Fragment> tab, int rows) {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found list back out of the wait.
        RecyclerView[] list = new RecyclerView[1];
        // The tab's simple name is the failure message, so a timeout names the tab whose list
        // never filled.
        assertTrue(tab.getSimpleName(), StoreRun.waitUntil(() -> {
            OrderCouponDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), OrderCouponDialog.class);
            // Before the dialog is shown the loop runs over an empty list and the wait simply
            // retries; each child fragment of the dialog is one tab page.
            for (Fragment child : dialog == null ? java.util.List.<Fragment>of() : dialog.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(child)) {
                    list[0] = child.getView().findViewById(ResourceIds.recycler_view);
                }
            }
            // A holder at rows - 1 means the last expected row is bound: rows = 2 waits for
            // position 1. A tab with fewer rows never passes and the assertion fails.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(rows - 1) != null;
        }));
        return list[0];
    }

    /** The words of the row showing this value, in order. */
    private static List<String> row(Fragment page, int id) {
        // The id picks a value view, and its parent is the whole row. Its texts are trimmed so
        // that surrounding spaces don't affect equality, giving e.g. ["Coupon", "5 off bottled
        // water"].
        return StoreRun.visibleText((View) page.getView().findViewById(id).getParent()).stream().map(String::trim).collect(Collectors.toList());
    }

    /** The words of this row of the list, each date range as "dates". */
    private static List<String> words(RecyclerView list, int position) {
        // A text made of two yyyy-mm-dd dates, joined by "-" or " 至 ", becomes "dates", so the
        // assertions do not depend on the validity the server sends.
        return StoreRun.visibleText(list.findViewHolderForAdapterPosition(position).itemView).stream()
                .map(t -> t.matches("\\d{4}-\\d\\d-\\d\\d(-| 至 )\\d{4}-\\d\\d-\\d\\d") ? "dates" : t).collect(Collectors.toList());
    }

    /** Opens the coupon dialog, taps the check box of the available coupon at this position and confirms. */
    private static void choose(FragmentActivity activity, OrderConfirmFragment confirm, int position) {
        // couponList then waits for two rows in the available tab, so this helper assumes at least
        // two usable coupons.
        StoreRun.tapAt(confirm.getView().findViewById(ResourceIds.ll_coupon));
        RecyclerView available = couponList(activity, AvailableCouponFragment.class, 2);
        StoreRun.tapAt(available.findViewHolderForAdapterPosition(position).itemView.findViewById(ResourceIds.checkbox));
        // Confirm is looked up from the list's parent inside the dialog, not from the activity.
        StoreRun.tapAt(((View) available.getParent()).findViewById(ResourceIds.btn_confirm));
    }

    @Test
    public void theCouponChosenIsTakenOffTheOrder() throws Exception {
        // Sets the Alipay result status that the payment at the end of the test will receive.
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Claims activity CA1 for this session before the cart is filled, so the member holds the
        // coupons that the preview offers.
        BrowseSteps.call("POST", "ecu-mall/activity/v1/externalAction2", AppContext.getSession(), "{\"activityId\":\"CA1\",\"districtId\":\"110105\"}");
        BuySteps.inCart("S100", "C100", 1);
        BuySteps.inCart("S101", "C101", 1);
        view(BuySteps.openCart(activity), ResourceIds.tv_commit).performClick();
        OrderConfirmFragment confirm = waitForTop(activity, OrderConfirmFragment.class);
        // An enabled submit button marks that the first preview has arrived.
        assertTrue(StoreRun.waitUntil(() -> confirm.submitButton.isEnabled()));
        // the page, once shown, asks for its preview again; a tap before its answer is lost in the list's rebuild
        String cartHeader = ((com.melnevik.ec.data.entity.order.OrderAccountResponse) confirm.getArguments()
                .getSerializable("orderConfirmInfo")).getHeaderId();
        // The header id passed in by the cart differs from the page's current one only once the
        // second preview has been applied.
        assertTrue(StoreRun.waitUntil(() -> !cartHeader.equals(CheckoutAndPaymentTest.headerId(confirm))));
        // The first available coupon is already applied: goods 43.00 minus 5.00 gives 38.00.
        assertEquals("38.00", confirm.bottomPaymentText.getText().toString());
        // under the goods, each amount after what it is
        assertEquals(List.of("Coupon", "5 off bottled water"), row(confirm, ResourceIds.tv_coupon));
        assertEquals(List.of("Delivery fee", "¥ 0.00"), row(confirm, ResourceIds.tv_freight));
        assertEquals(List.of("Goods total", "¥ 43.00"), row(confirm, ResourceIds.tv_count));
        assertEquals(List.of("Discount", "- ¥ 5.00"), row(confirm, ResourceIds.tv_preferential));
        assertEquals(List.of("Amount to pay", "¥ 38.00"), row(confirm, ResourceIds.tv_real_payment));
        StoreRun.screenshot(confirm.getView(), "target/order-confirm.png");

        // Ticking row 0, the coupon already taken, leaves no coupon chosen, so the full 43.00
        // shows, as the next assertion expects.
        choose(activity, confirm, 0);
        assertEquals("43.00", confirm.bottomPaymentText.getText().toString());
        // Reopens the dialog with a plain click so its rows can be read.
        confirm.getView().findViewById(ResourceIds.ll_coupon).performClick();
        // each coupon: its amount after ¥, its name, then its validity after its label
        assertEquals(List.of("¥", "5", "5 off bottled water", "Validity", "dates"), words(couponList(activity, AvailableCouponFragment.class, 2), 0));
        OrderCouponDialog coupons = BuySteps.shownDialog(activity.getSupportFragmentManager(), OrderCouponDialog.class);
        StoreRun.screenshot(coupons.getDialog().getWindow().getDecorView(), "target/order-coupons.png");
        // Close reads beside the tabs; tapped at its word it closes the sheet
        assertTrue(StoreRun.visibleText(coupons.getView()).contains("Close"));
        // Tab 1 lists the coupons this order can't use; couponList waits for its single row.
        BuySteps.tapTab(coupons.getView().findViewById(ResourceIds.tabSegment), 1);
        assertEquals(List.of("¥", "10", "10 off any order", "Validity", "dates"), words(couponList(activity, InvalidCouponFragment.class, 1), 0));
        // Closing without confirming leaves the order as it was before choose reopens the dialog.
        StoreRun.tapAt(coupons.getView().findViewById(ResourceIds.iv_close));
        // Row 1 is the second 5 off coupon, which takes the total back to 43.00 - 5.00 = 38.00.
        choose(activity, confirm, 1);
        assertEquals("38.00", confirm.bottomPaymentText.getText().toString());

        confirm.submitButton.performClick();
        // placedOrders grows to one once the submit has reached the server.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.placedOrders().size() == 1));
        JsonObject order = StoreRun.SERVER.buying().orders.get(BuySteps.placedOrders().get(0));
        // The server's stored total is 38.00, so the chosen coupon was deducted by the server and
        // not only shown on the page.
        assertEquals("38.00", order.get("totalAmount").getAsBigDecimal().toPlainString());
        // Asks for the member's coupons of type U; the raw JSON is used as the failure message.
        String used = BrowseSteps.call("POST", "ecu-mall/userCoupon/v1/getUserCouponByStatus", AppContext.getSession(),
                "{\"couponType\":\"U\"}").toString();
        assertTrue(used, used.contains("\"10 off any order\"") && used.contains("\"5 off bottled water\""));

        // the member coupons taken before paying: the success page tells of them (and of the first ones, unless the
        // home told of those already), each with its amount, name and validity
        BrowseSteps.call("POST", "ecu-mall/activity/v1/externalAction2", AppContext.getSession(), "{\"activityId\":\"CA2\",\"districtId\":\"110105\"}");
        // Alipay is only paid once the payment dialog that follows submit is shown.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.PaymentDialog.class) != null));
        CheckoutAndPaymentTest.payWithAlipay(activity);
        RecyclerView floors = view(waitForTop(activity, OrderSuccessFragment.class), ResourceIds.rv_floor);
        assertTrue(StoreRun.waitUntil(() -> floors.findViewById(ResourceIds.recycler_view_coupon) != null));
        View floor = (View) floors.findViewById(ResourceIds.recycler_view_coupon).getParent();
        // The same date mapping as words, except that here the two dates are joined by "-" only.
        List<String> told = StoreRun.visibleText(floor).stream()
                .map(t -> t.matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d") ? "dates" : t).collect(Collectors.toList());
        // [24] accepts 2 or 4, depending on whether CA1's coupons are counted along with those
        // from CA2.
        assertTrue(told.toString(), told.get(0).matches("You have [24] new coupon\\(s\\)"));
        assertEquals("Coupons are added to your account automatically", told.get(1));
        // The last ten texts are the final two coupons, five texts each: ¥, amount, name, Validity
        // and dates.
        assertEquals(List.of("¥", "8", "8 off for members", "Validity", "dates", "¥", "5", "5 off bottled water", "Validity", "dates"),
                told.subList(told.size() - 10, told.size()));
        StoreRun.screenshot(floor, "target/order-success-coupons.png");
    }
}
