/*
 * Robolectric tests that drive the shopping-cart fragment against a running store server and check
 * both sides. Every tap is followed by a wait on the server's cart lines for the shopper's phone,
 * then by a wait on the page's total or row text. BuySteps and AccountSteps build the main
 * activity with a shopper, seed cart lines and open pages. StoreRun supplies polling, taps at a
 * view's position, screen text and screenshots. The server is prepared once for the class, and
 * each test starts from BuySteps.mainWithShopper before seeding its own lines.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.melnevik.ec.dialog.InputDialog;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: goods added from their detail page reach the server's cart, and the cart tab shows the
 * lines with the totals the server computes; changing the amount, unchecking and deleting a line
 * go to the server and the page follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartTest {

    /**
     * Runs once before any test, so that serverCart can read the store server's cart lines in
     * every test of the class.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /**
     * Reads the cart straight from the server for AccountSteps.PHONE, so assertions hold against
     * stored state rather than what the page shows. Each call reads afresh, which is why the waits
     * call it inside their lambdas.
     */
    private static JsonArray serverCart() {
        return StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE);
    }

    private static void assertTotal(ShoppingCartMainFragment cart, String total) {
        // The wait lets asynchronous refreshes land, and its result is ignored. The following
        // assertEquals turns a timeout into a message naming the expected and the shown total,
        // instead of a bare false.
        StoreRun.waitUntil(() -> total.contentEquals(cart.totalMoneyView.getText()));
        assertEquals(total, cart.totalMoneyView.getText().toString());
    }

    @Test
    public void goodsAddedFromTheDetailShowInTheCartWithTheServersTotal() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        open(activity, GoodsDetailFragment.newInstance("C100", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        // Waits for the buy button to be enabled as the sign that the detail page has loaded its
        // goods; adding earlier could act on an empty page.
        assertTrue(StoreRun.waitUntil(() -> AccountSteps.view(detail, ResourceIds.btn_buy).isEnabled()));

        AccountSteps.pause(1000);
        tap(detail, ResourceIds.btn_add_shop_cart);
        // Waits for exactly one server line, then checks that goods C100 was stored under sku
        // S100.
        assertTrue(StoreRun.waitUntil(() -> serverCart().size() == 1));
        assertEquals("S100", serverCart().get(0).getAsJsonObject().get("skuId").getAsString());

        tap(detail, ResourceIds.btn_to_shop_cart);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        // The amount is read from the server, not assumed, and the total follows from the ¥25.00
        // price. An amount of 1 must show ¥25.00 and the label Checkout (1).
        int amount = serverCart().get(0).getAsJsonObject().get("amount").getAsInt();
        assertTotal(cart, String.format("¥%.2f", 25.0 * amount));
        assertTrue(StoreRun.visibleText(BuySteps.cartRow(cart, 0)).toString().contains("Spring water 18.9L"));
        android.widget.ImageView picture = BuySteps.cartRow(cart, 0).findViewById(ResourceIds.iv_goods_pic);
        // Passes only once the picture has loaded and is less than half the list's height, so an
        // image drawn at full size fails.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(picture) && picture.getHeight() < cart.recyclerView.getHeight() / 2));
        assertEquals("Checkout (" + amount + ")", cart.commitView.getText().toString());
    }

    @Test
    public void amountSelectAllAndDeleteGoToTheServer() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        BuySteps.inCart("S100", "C100", 1);
        BuySteps.inCart("S101", "C101", 1);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        // S100 at ¥25.00 and S101 together give ¥43.00, so S101 counts ¥18.00; the later totals
        // follow from these two prices.
        assertTotal(cart, "¥43.00");
        // check mark, picture, then name, spec, ¥ sale price, struck-through marked price, − amount +
        View row = BuySteps.cartRow(cart, 0);
        BuySteps.assertGoodsRow(row, "Spring water 18.9L", "规格：18.9L", "¥25.00", "¥30.00", "−", "1", "+");
        View check = row.findViewById(ResourceIds.iv_select);
        // The check mark must end left of the picture and be at least 40dp wide. Density turns dp
        // into pixels, so at density 2 it needs 80px.
        assertTrue(check.isShown() && check.getRight() <= row.findViewById(ResourceIds.iv_goods_pic).getLeft()
                && check.getWidth() >= 40 * activity.getResources().getDisplayMetrics().density);
        // Writes the cart out as an image for viewing; nothing is asserted on it.
        StoreRun.screenshot(cart.getView(), "target/cart.png");
        // the title bar's address stands clear of the screen's edge
        TextView address = cart.getView().findViewById(ResourceIds.tv_address);
        // The address text's start, its left edge plus its total left padding, must be at least
        // 12dp in.
        assertTrue(address.getLeft() + address.getTotalPaddingLeft() >= 12 * activity.getResources().getDisplayMetrics().density);

        // the water-ticket guide laid over the tabs goes at the first tap; then "+" adds one
        View guide = activity.findViewById(ResourceIds.fl_bg);
        // Without this first tap the guide would take the "+" tap below, and the amount would not
        // change.
        StoreRun.tapAt(guide);
        assertTrue(!guide.isShown());
        // "+" is a 40dp control with its sign over its picture; a tap on the sign adds
        assertTrue(row.findViewById(ResourceIds.iv_add).getWidth() >= 40 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(row.findViewById(ResourceIds.iv_add));
        // Two S100 at ¥25.00 plus one S101 at ¥18.00 give ¥68.00.
        assertTrue(StoreRun.waitUntil(() -> serverCart().get(0).getAsJsonObject().get("amount").getAsInt() == 2));
        assertTotal(cart, "¥68.00");
        assertEquals("2", ((TextView) BuySteps.cartRow(cart, 0).findViewById(ResourceIds.tv_number)).getText().toString());

        // The second row is S101. Its delete asks for confirmation, and the server drops it only
        // after confirming, leaving S100 alone at 2 × ¥25.00 = ¥50.00.
        BuySteps.cartRow(cart, 1).findViewById(ResourceIds.iv_delete).performClick();
        BuySteps.confirmAlert(activity);
        assertTrue(StoreRun.waitUntil(() -> serverCart().size() == 1));
        assertEquals("S100", serverCart().get(0).getAsJsonObject().get("skuId").getAsString());
        assertTotal(cart, "¥50.00");

        // the number opens the amount dialog: its title, − amount +, then Cancel and OK in a row
        StoreRun.tapAt(BuySteps.cartRow(cart, 0).findViewById(ResourceIds.tv_number));
        // The dialog is found through the fragment manager once shown, and the amount it shows is
        // the current 2.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), InputDialog.class) != null));
        View amount = BuySteps.shownDialog(activity.getSupportFragmentManager(), InputDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(List.of("Change quantity", "2", "Cancel", "OK"), StoreRun.visibleText(amount));
        View ok = amount.findViewById(ResourceIds.tv_positive);
        // Equal tops put OK and Cancel on one row; a zero width would mean OK is laid out but not
        // visible.
        assertTrue(ok.getWidth() > 0 && ok.getTop() == amount.findViewById(ResourceIds.tv_negative).getTop());
        ((TextView) amount.findViewById(ResourceIds.et_number)).setText("3");
        // The amount is typed into the field directly, and OK sends 3 to the server: 3 × ¥25.00 =
        // ¥75.00.
        StoreRun.tapAt(ok);
        assertTrue(StoreRun.waitUntil(() -> serverCart().get(0).getAsJsonObject().get("amount").getAsInt() == 3));
        assertTotal(cart, "¥75.00");

        // the bottom bar: select all, the labelled total, then Checkout as a button (Delete only while managing)
        View bar = cart.getView().findViewById(ResourceIds.ll_bottom);
        assertEquals(List.of("Select all", "Total:", "¥75.00", "Checkout (3)"), StoreRun.visibleText(bar));
        // Manage adds Delete to the bar, which keeps its height; Done takes it away again
        int barHeight = bar.getHeight();
        View manage = cart.getView().findViewById(ResourceIds.toolbar_right_tv);
        // Manage must be at least 48dp tall to take a finger.
        assertTrue(manage.getHeight() >= 48 * manage.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(manage);
        // The bar's height, read before Manage was tapped, must be unchanged while Delete shows.
        assertTrue(cart.getView().findViewById(ResourceIds.tv_delete).isShown() && bar.getHeight() == barHeight);
        // The same toolbar view is tapped again to leave manage mode before select all is used.
        StoreRun.tapAt(cart.getView().findViewById(ResourceIds.toolbar_right_tv));
        // Select all is tapped twice, a second apart: once by click and once by a tap at its
        // position. Only the end state is asserted: the last line unchecked on the server and the
        // total at ¥0.00.
        tap(cart, ResourceIds.ll_select_all);
        AccountSteps.pause(1000);
        StoreRun.tapAt(cart.getView().findViewById(ResourceIds.ll_select_all));
        assertTrue(StoreRun.waitUntil(() -> !serverCart().get(0).getAsJsonObject().get("checked").getAsBoolean()));
        assertTotal(cart, "¥0.00");
    }

    @Test
    public void goodsOutOfStockOrNotSoldHereSaySoAndTheirPlusAddsNone() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        BuySteps.inCart("S102", "C102", 1);
        BuySteps.inCart("S300", "C300", 1);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        // the server holds none of C102: the row says so under its spec
        View row = BuySteps.cartRow(cart, 0);
        // Both rows carry a status between spec and price: the server holds no stock of C102, and
        // C300 is not sold in the shopper's area.
        BuySteps.assertGoodsRow(row, "Mineral water 550ml x 24", "规格：550ml*24", "Out of stock", "¥35.90", "¥48.00", "−", "1", "+");
        // C300 is sold in Pudong only, not in the shopper's Chaoyang
        BuySteps.assertGoodsRow(BuySteps.cartRow(cart, 1), "Desktop dispenser", "规格：D1", "Not sold in this area", "¥199.00", "¥259.00", "−", "1", "+");
        StoreRun.screenshot(cart.getView(), "target/cart-out-of-stock.png");
        // neither can be bought: both are unchecked and out of the total
        assertTotal(cart, "¥0.00");
        // Neither line is checked, so the total is ¥0.00 and checkout counts none.
        assertEquals("Checkout (0)", cart.commitView.getText().toString());

        // Clears the guide overlay so the "+" tap reaches the row.
        StoreRun.tapAt(activity.findViewById(ResourceIds.fl_bg));
        // Clears earlier toasts so that only one raised by this tap can end the wait below.
        ShadowToast.reset();
        StoreRun.tapAt(row.findViewById(ResourceIds.iv_add));
        assertTrue(StoreRun.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Out of stock", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Gives any request from the tap time to reach the server before asserting that the amount
        // is still 1, there and on the row.
        AccountSteps.pause(500);
        assertEquals(1, serverCart().get(0).getAsJsonObject().get("amount").getAsInt());
        assertEquals("1", ((TextView) row.findViewById(ResourceIds.tv_number)).getText().toString());
    }

    @Test
    public void waterTicketsAddedFromTheirDetailShowInTheTicketCart() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Ticket goods C200 is added twice. The second add comes only after the server holds the
        // first line, and the wait after it expects the same line's amount to reach 2 rather than
        // a second line.
        open(activity, GoodsDetailFragment.newInstance("C200", 3));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> AccountSteps.view(detail, ResourceIds.btn_buy).isEnabled()));
        AccountSteps.pause(1000);
        tap(detail, ResourceIds.btn_add_shop_cart);
        assertTrue(StoreRun.waitUntil(() -> serverCart().size() == 1));
        AccountSteps.pause(1000);
        tap(detail, ResourceIds.btn_add_shop_cart);
        assertTrue(StoreRun.waitUntil(() -> serverCart().get(0).getAsJsonObject().get("amount").getAsInt() == 2));

        tap(detail, ResourceIds.btn_to_shop_cart);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        // The cart shows tickets in a header above its list; the wait is for that header to be
        // attached.
        assertTrue(StoreRun.waitUntil(() -> cart.cartAdapter.getHeaderLayoutCount() == 1));
        // The ticket line is in the server cart yet adds nothing to the main cart's total.
        assertTotal(cart, "¥0.00");
        // the header over the cart counts the tickets held: two of the one ticket goods
        assertTrue(StoreRun.visibleText(cart.cartAdapter.getHeaderLayout()).contains("2 tickets in total"));
        // Tapping the header's first child opens the ticket cart page.
        cart.cartAdapter.getHeaderLayout().getChildAt(0).performClick();
        WaterTicketGoodsFragment tickets = waitForTop(activity, WaterTicketGoodsFragment.class);
        assertTrue(StoreRun.waitUntil(() -> tickets.cartAdapter.getData().size() == 1
                && StoreRun.screenText(activity).contains("Water ticket 10 buckets")));
        // its bottom bar: Select all and Submit as a button; Manage puts Delete in Submit's stead
        View bar = tickets.getView().findViewById(ResourceIds.ll_bottom);
        // Waits for the bar's text to settle and then asserts it, so a mismatch prints the text
        // shown.
        StoreRun.waitUntil(() -> StoreRun.visibleText(bar).equals(List.of("Select all", "Submit (2)")));
        assertEquals(List.of("Select all", "Submit (2)"), StoreRun.visibleText(bar));
        View submit = tickets.getView().findViewById(ResourceIds.tv_commit);
        // Submit fills the bar's full height and has a width, so it shows as a button.
        assertTrue(submit.getWidth() > 0 && submit.getHeight() == bar.getHeight());
        StoreRun.screenshot(tickets.getView(), "target/ticket-cart.png");
        // Manage puts Delete in the same bar where Submit stood.
        StoreRun.tapAt(tickets.getView().findViewById(ResourceIds.toolbar_right_tv));
        assertEquals(List.of("Select all", "Delete"), StoreRun.visibleText(bar));
    }
}
