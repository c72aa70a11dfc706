/*
 * Drives refund flows through the order screens under Robolectric, against the server that
 * StoreRun.SERVER exposes and that AccountSteps.server() readies once for the class. Each test
 * first builds a paid order with a direct server call plus markPaid, then taps through the goods
 * picker, the apply page and the reason dialogs, and finally reads the order's refunds array on
 * the server to check what the app posted. The helpers row and pick wait for list rows and dialogs
 * to be bound before touching them, because views arrive after data loads. Every test calls
 * BuySteps.mainWithShopper before paidOrder, since the order call uses the session that sets up.
 */
package com.melnevik.ec.ui.fragment.order;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.dialog.LogisticsSelectDialog;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;

import app.core.AppContext;
import app.res.ResourceIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5b: one of a paid order's two goods refunded from the order's detail page (the goods picked,
 * the receive status and reason chosen); the server prices the refund from the goods picked and,
 * the goods being received, waits for them; the after-sales list, reached from the mine tab,
 * leads to the return page, where the return's tracking number is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefundTest {

    /**
     * Runs once before any test, so all three tests share one server; each test makes its own
     * order, which keeps their refunds arrays apart.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    private static final String TWO_GOODS = "{\"skuId\":\"S100\",\"commodityId\":\"C100\",\"amount\":1},"
            + "{\"skuId\":\"S101\",\"commodityId\":\"C101\",\"amount\":1}";

    /** A paid order of these goods (by default one S100, 25.00, and one S101, 18.00): its id. */
    private static String paidOrder(String goods) throws Exception {
        // Posts to the same submit endpoint the app uses, with the current session, and takes the
        // whole answer as the order id string.
        String orderId = BrowseSteps.call("POST", "ecu-mall/trade/v2/orders:submit", AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[" + goods + "]}]}").getAsString();
        // Paying on the server side skips the payment UI, so the detail page opens on an already
        // paid order that can offer a refund.
        StoreRun.SERVER.buying().pay.markPaid(orderId, "ALIPAY_APP");
        return orderId;
    }

    /**
     * Reads the server's own record rather than the screen, so the assertions check what the app
     * actually sent.
     */
    private static JsonArray refunds(String orderId) {
        return StoreRun.SERVER.buying().orders.get(orderId).getAsJsonArray("refunds");
    }

    /**
     * Polls until the holder for this adapter position is bound. Wrapping the wait in assertTrue
     * makes a row that never appears fail here, not as a NullPointerException on the next line.
     */
    private static View row(RecyclerView list, int position) {
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the reason at this position in the reason dialog shown and confirms it. */
    private static void pick(FragmentActivity activity, int position) {
        // The dialog is looked up on the activity's support fragment manager and must be showing
        // before it is read.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class) != null));
        CancelReasonDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class);
        // Clicks the reason row, then idles so the choice is applied before Confirm is clicked;
        // the one-second pause afterwards gives the dialog time to close before the next tap.
        row(dialog.getView().findViewById(ResourceIds.recycler_view), position).performClick();
        StoreRun.idle();
        dialog.getView().findViewById(ResourceIds.btn_confirm).performClick();
        AccountSteps.pause(1000);
    }

    @Test
    public void oneOfTwoGoodsIsRefundedFromTheOrderDetail() throws Exception {
        // Must run before paidOrder, because the submit call needs the shopper's session.
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = paidOrder(TWO_GOODS);
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        // Tapping before the refund button is shown would miss it, so the test waits first.
        assertTrue(StoreRun.waitUntil(() -> view(detail, ResourceIds.btn_order_refund).isShown()));

        // With two goods, the refund opens the goods picker; the single-goods test sees an alert
        // instead and goes straight to the apply page.
        tap(detail, ResourceIds.btn_order_refund);
        OrderRefundFragment goods = waitForTop(activity, OrderRefundFragment.class);
        // each goods row: its check box and picture, then the name, spec, price and marked price, the amount at the right
        View second = row(view(goods, ResourceIds.rv_list), 1);
        // Row 1 is the second order line, S101 at 18.00, the only goods this test refunds.
        assertEquals(java.util.List.of("Spring water 11.3L", "Spec: 11.3L", "¥18.00", "¥20.00", "×1"), StoreRun.visibleText(second));
        android.widget.ImageView box = second.findViewById(ResourceIds.checkbox);
        View picture = second.findViewById(ResourceIds.iv_img);
        // Checks the layout order within the row: the box has a width, then the box, the picture
        // and the name's container sit left to right.
        assertTrue(box.getWidth() > 0 && box.getRight() <= picture.getLeft()
                && picture.getRight() < ((View) second.findViewById(ResourceIds.tv_name).getParent()).getLeft());
        // tapAt taps at the view's place on screen, unlike performClick. The wait then refetches
        // row 1 on each poll, because the adapter may rebind it, until the box's drawable comes
        // from checkbox_selected.
        StoreRun.tapAt(box);
        assertTrue(StoreRun.waitUntil(() -> org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row(view(goods, ResourceIds.rv_list), 1)
                .findViewById(ResourceIds.checkbox)).getDrawable()).getCreatedFromResId() == app.res.DrawableIds.checkbox_selected));
        // below the list, Select all beside Confirm
        assertEquals(java.util.List.of("Select all", "Confirm"), StoreRun.visibleText((View) view(goods, ResourceIds.btn_refund_confirm).getParent()));
        // Select all's box shows beside its words at a box's size
        android.graphics.drawable.Drawable selectAllBox = ((android.widget.TextView) view(goods, ResourceIds.cb_select_all)).getCompoundDrawablesRelative()[0];
        // The 16dp minimum is turned into pixels through density; at density 2, for example, the
        // bounds must be at least 32 px wide.
        assertTrue(selectAllBox.getBounds().width() >= 16 * activity.getResources().getDisplayMetrics().density);
        // Confirms with only the second goods picked.
        StoreRun.tapAt(view(goods, ResourceIds.btn_refund_confirm));

        RefundApplyFragment apply = waitForTop(activity, RefundApplyFragment.class);
        // tvRefundPrice is null until the page's views are built. 18.00 is one S101, priced by the
        // server from the goods picked.
        assertTrue(StoreRun.waitUntil(() -> apply.tvRefundPrice != null && apply.tvRefundPrice.getText().toString().endsWith("18.00")));
        // A fixed pause lets the rest of the page fill before its text is read.
        AccountSteps.pause(1000);
        // the goods picked, then each choice after its label, the amount and its limit, Submit last
        assertEquals(java.util.List.of("Spring water 11.3L", "Spec: 11.3L", "Receipt status", "Refund reason", "Refund amount", "¥18.00",
                "Up to ¥18.00 can be refunded", "Submit"), StoreRun.visibleText(view(apply, ResourceIds.recycler_view)));
        // Each choice opens a CancelReasonDialog, and pick(activity, 1) takes the second row each
        // time; the next two asserts show this gives Received and Wrong goods.
        StoreRun.tapAt(view(apply, ResourceIds.view_receive_status));
        pick(activity, 1);
        StoreRun.tapAt(view(apply, ResourceIds.view_refund_reason));
        pick(activity, 1);
        assertEquals(java.util.List.of("Receipt status", "Received"), StoreRun.visibleText(view(apply, ResourceIds.view_receive_status)));
        assertEquals(java.util.List.of("Refund reason", "Wrong goods"), StoreRun.visibleText(view(apply, ResourceIds.view_refund_reason)));
        // Writes an image of the filled page under target for visual checks.
        StoreRun.screenshot(apply.getView(), "target/refund-apply.png");
        StoreRun.tapAt(view(apply, ResourceIds.btn_confirm));

        // Waits for the server to hold exactly one refund for this order.
        assertTrue(StoreRun.waitUntil(() -> refunds(orderId).size() == 1));
        JsonObject refund = refunds(orderId).get(0).getAsJsonObject();
        assertEquals("18.00", refund.get("refundAmount").getAsString());
        assertEquals("Wrong goods", refund.get("refundReason").getAsString());
        // orderId-2 is the second order line, the goods picked on the list.
        assertEquals(orderId + "-2", refund.getAsJsonArray("subOrders").get(0).getAsString());
        // After submitting, the app returns to the order detail, which then shows the send-back
        // notice because the goods were marked received.
        waitForTop(activity, OrderDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Please send the goods back")));
    }

    @Test
    public void theAfterSalesListLeadsToTheReturnPage() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = paidOrder(TWO_GOODS);
        BrowseSteps.call("POST", "ecu-mall/trade/v2/orders/" + orderId + "/refund/submit", AppContext.getSession(),
                "{\"receiveStatus\":1,\"refundReasonCode\":1,\"subOrders\":[{\"subOrderId\":\"" + orderId + "-1\"}]}");
        // MainFragment is on top because nothing has been opened yet. Bottom bar item 4 is the
        // mine tab the class comment names.
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        RecyclerView entries = main.getView().findViewById(ResourceIds.order_list_view);
        // Waits for the mine tab's list to be shown with its five entries; row 4 opens the
        // after-sales list.
        assertTrue(StoreRun.waitUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 5));
        row(entries, 4).performClick();

        SaleAfterFragment sales = waitForTop(activity, SaleAfterFragment.class);
        RecyclerView list = view(sales, ResourceIds.rv_list);
        // The adapter's data size is read instead of the child count, so the check does not depend
        // on layout; one entry means one refund.
        assertTrue(StoreRun.waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        // the row reads the goods' name, spec, price, marked price and amount, then the return button
        assertEquals(java.util.List.of("Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00", "×1", "Please send the goods back"),
                StoreRun.visibleText(row(list, 0)));
        View returnButton = row(list, 0).findViewById(ResourceIds.tv_refund);
        // The button must be at least 40dp tall, converted to pixels through density.
        assertTrue(returnButton.getWidth() > 0 && returnButton.getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(returnButton);

        RefundDetailFragment returns = waitForTop(activity, RefundDetailFragment.class);
        // The logistics company field appearing marks the return form as built.
        assertTrue(StoreRun.waitUntil(() -> returns.getView().findViewById(ResourceIds.view_logistics_company) != null));
        // Back, the notice, the return address with its Copy, the company and tracking number to fill, the
        // goods, then the refund's details, Submit last
        assertEquals(java.util.List.of("Back", "Refund details", "Please send the goods back", "Send the goods to the address below and enter the tracking number.",
                "Merchant return address", "Recipient: Returns desk", "4000000000", "1 Warehouse Road", "Copy", "Logistics company",
                "Return tracking number", "Spring water 18.9L", "Spec: 18.9L", "Refund information", "Refund reason: Quality problem",
                "Refund amount: ¥25.00"), StoreRun.visibleText(returns.getView()).subList(0, 16));
        // Only the first 16 texts are checked in order; Submit is text 18, and texts 16 and 17 are
        // not asserted.
        assertEquals("Submit", StoreRun.visibleText(returns.getView()).get(18));
        StoreRun.screenshot(returns.getView(), "target/refund-return.png");
        StoreRun.tapAt(view(returns, ResourceIds.btn_copy));
        // Copy puts the recipient, phone and address on the clipboard, joined by single spaces.
        assertEquals("Returns desk 4000000000 1 Warehouse Road", ((android.content.ClipboardManager) activity
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        StoreRun.tapAt(view(returns, ResourceIds.view_logistics_company));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), LogisticsSelectDialog.class) != null));
        LogisticsSelectDialog companies = BuySteps.shownDialog(activity.getSupportFragmentManager(), LogisticsSelectDialog.class);
        assertEquals("Select a logistics company", StoreRun.visibleText(companies.getView()).get(0));
        StoreRun.screenshot(companies.getView(), "target/refund-logistics.png");
        // Picks the first company, then idles so the choice is applied before typing the tracking
        // number.
        StoreRun.tapAt(row(companies.getView().findViewById(ResourceIds.recycler_view), 0));
        StoreRun.idle();
        type(returns, ResourceIds.et_logistics_number, "EX123");
        StoreRun.tapAt(view(returns, ResourceIds.btn_commit));

        // After commit, the test waits for refundStatus to reach 3, then checks that the typed
        // number was stored as logisticsNo.
        assertTrue(StoreRun.waitUntil(() -> refunds(orderId).get(0).getAsJsonObject().get("refundStatus").getAsInt() == 3));
        assertEquals("EX123", refunds(orderId).get(0).getAsJsonObject().get("logisticsNo").getAsString());
    }

    @Test
    public void aSingleGoodsOrderIsRefundedWholeAfterThePrompt() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Builds a single order line of two S101s, so the refund covers the whole order: 2 × 18.00
        // = 36.00.
        String orderId = paidOrder("{\"skuId\":\"S101\",\"commodityId\":\"C101\",\"amount\":2}");
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> view(detail, ResourceIds.btn_order_refund).isShown()));
        tap(detail, ResourceIds.btn_order_refund);
        // With one goods line, the refund button shows an alert instead of the goods picker;
        // confirming it leads straight to the apply page.
        BuySteps.confirmAlert(activity);

        RefundApplyFragment apply = waitForTop(activity, RefundApplyFragment.class);
        assertTrue(StoreRun.waitUntil(() -> apply.tvRefundPrice != null && apply.tvRefundPrice.getText().toString().endsWith("36.00")));
        AccountSteps.pause(1000);
        tap(apply, ResourceIds.view_receive_status);
        // Takes the first row in each reason dialog, unlike the two-goods test, which takes the
        // second.
        pick(activity, 0);
        tap(apply, ResourceIds.view_refund_reason);
        pick(activity, 0);
        tap(apply, ResourceIds.btn_confirm);

        assertTrue(StoreRun.waitUntil(() -> refunds(orderId).size() == 1));
        JsonObject refund = refunds(orderId).get(0).getAsJsonObject();
        assertEquals("36.00", refund.get("refundAmount").getAsString());
        // orderId-1 is the only line, so the whole order is refunded.
        assertEquals(orderId + "-1", refund.getAsJsonArray("subOrders").get(0).getAsString());
        waitForTop(activity, OrderDetailFragment.class);
    }
}
