/*
 * Exercises the order screens on the main activity with a signed-in shopper from BuySteps. Orders
 * are created through the app's own submit endpoint via BrowseSteps.call. They are then moved
 * along directly on StoreRun.SERVER with markPaid, ship, or a rewritten createTime, so each test
 * starts from the state it needs. The tests open the order detail page or the my-orders pager from
 * the mine tab, and read visible text and view positions. They act through taps and dialogs, then
 * poll both the server's order record and the page, since each updates only after a round trip.
 * Helper methods find the pager page on show, its list, its rows and its badges.
 */
package com.melnevik.ec.ui.fragment.order;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.dialog.LogisticsInfoDialog;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;

import app.core.AppContext;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5: my orders, reached from the mine tab, lists the server's orders by state, and an order
 * opens its detail page; on the order's detail page, an unpaid order cancelled with a reason and a shipped
 * order's receipt confirmed, its pay time and serial number shown; the server's order follows and
 * so does the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOrdersTest {

    /**
     * Starts the shared server once for the class; each test gets its activity and shopper from
     * BuySteps.mainWithShopper.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /** One bucket ordered earlier by the signed-in member: the order's id. */
    private static String orderedBefore() throws Exception {
        // Submits one S100 of commodity C100, bought from the detail page, under the current
        // session. The call's result is the new order's id, read as a string.
        return BrowseSteps.call("POST", "ecu-mall/trade/v2/orders:submit", AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S100\",\"commodityId\":\"C100\",\"amount\":1}]}]}")
                .getAsString();
    }

    private static JsonObject serverOrder(String orderId) {
        // Returns the server's live JSON for the order, so repeated reads see the status, reason
        // and times the server writes later.
        return StoreRun.SERVER.buying().orders.get(orderId);
    }

    @Test
    public void anUnpaidOrderIsCancelledWithAReason() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The order is aged by rewriting its createTime before the detail page opens, so the first
        // load already sees the older time.
        String orderId = orderedBefore();
        // placed ten and a half minutes ago: the page counts down what is left of the half hour to pay
        placedSecondsAgo(orderId, 630);
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("To be paid")));
        // The half hour is 1800 s; minus the 630 s already gone, that leaves 1170 s, or 19 min 30
        // s. The text therefore starts with "19 min" for the next half minute, which covers the
        // page's first render. The message lists everything shown if the line is missing.
        assertTrue(StoreRun.visibleText(detail.getView()).toString(), StoreRun.visibleText(detail.getView()).stream().anyMatch(t -> t.startsWith("Please pay within 19 min ")));

        // performClick fires the button's listener directly, without any tap on screen.
        detail.getView().findViewById(ResourceIds.btn_order_cancel).performClick();
        // The reason dialog is looked up in the activity's fragment manager, not the detail page's
        // child manager.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class) != null));
        CancelReasonDialog reasons = BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class);
        RecyclerView list = reasons.getView().findViewById(ResourceIds.recycler_view);
        // Position 1 holds the reason under test. The wait covers the list's first layout, before
        // which no holder exists.
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertTrue(StoreRun.visibleText(list.findViewHolderForAdapterPosition(1).itemView).contains("Wrong address"));
        // each reason's check mark beside its words, level with them
        View words = list.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_reason);
        View check = list.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.btn_check);
        // The check mark starts right of the words and the two overlap vertically, so they sit on
        // one line.
        assertTrue(check.getLeft() >= words.getRight() && check.getTop() < words.getBottom() && words.getTop() < check.getBottom());
        // the title and Close first, the reasons, then Confirm below them
        List<String> texts = StoreRun.visibleText(reasons.getView());
        // The first two texts, in screen order, are the title and the close label; the last is
        // Confirm.
        assertEquals(List.of("Reason for cancelling", "Close"), texts.subList(0, 2));
        assertEquals("Confirm", texts.get(texts.size() - 1));
        View close = reasons.getView().findViewById(ResourceIds.iv_close);
        // 48 dp in pixels; for example, at density 2.0 the close icon must be at least 96 px wide.
        assertTrue(close.getWidth() >= 48 * activity.getResources().getDisplayMetrics().density);
        // Tapping the row picks "Wrong address", which Confirm then sends with the cancel.
        StoreRun.tapAt(list.findViewHolderForAdapterPosition(1).itemView);
        View confirm = reasons.getView().findViewById(ResourceIds.btn_confirm);
        assertTrue(confirm.getWidth() > 0 && confirm.getHeight() > 0);
        StoreRun.tapAt(confirm);

        // The cancel has reached the server once orderStatus reads 0. The chosen reason is then
        // stored as cancelReason.
        assertTrue(StoreRun.waitUntil(() -> serverOrder(orderId).get("orderStatus").getAsInt() == 0));
        assertEquals("Wrong address", serverOrder(orderId).get("cancelReason").getAsString());
        // The same detail instance must switch to Closed without being reopened.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Closed")));
    }

    @Test
    public void anOrderUnpaidPastItsHalfHourIsClosed() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = orderedBefore();
        // 1801 s is one second past the 1800 s pay window. With no tap at all, the page must show
        // Closed and the server must record its timeout reason.
        placedSecondsAgo(orderId, 1801);
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Closed")));
        assertEquals("Payment timed out", serverOrder(orderId).get("cancelReason").getAsString());
    }

    /**
     * Rewrites createTime on the matching order in the member's orders array, in place on the
     * server's data. If no order matches, nothing changes.
     */
    private static void placedSecondsAgo(String orderId, long seconds) {
        for (com.google.gson.JsonElement o : StoreRun.SERVER.data().memberByPhone(AccountSteps.PHONE).getAsJsonArray("orders")) {
            // JsonPrimitive equality compares values, so the string id matches the stored
            // "orderId" string.
            if (new com.google.gson.JsonPrimitive(orderId).equals(o.getAsJsonObject().get("orderId"))) {
                // The time is the local clock minus the given seconds, written as "yyyy-MM-dd
                // HH:mm:ss".
                o.getAsJsonObject().addProperty("createTime", java.time.LocalDateTime.now().minusSeconds(seconds)
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
        }
    }

    @Test
    public void aShippedOrdersReceiptIsConfirmed() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = orderedBefore();
        // The pay request is made as the app would make it. markPaid then completes payment on the
        // server with the same pay type, and ship moves the order on to shipped.
        BrowseSteps.call("POST", "ecu-mall/payment/v1/pay", AppContext.getSession(),
                "{\"orderId\":\"" + orderId + "\",\"payType\":\"ALIPAY_APP\"}");
        StoreRun.SERVER.buying().pay.markPaid(orderId, "ALIPAY_APP");
        StoreRun.SERVER.buying().orders.ship(orderId);
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        // "To be received" shows once the page has loaded the shipped order.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("To be received")));
        // the head: the status and what it means, then the delivery address after its label
        assertEquals(java.util.List.of("To be received", "The goods are on their way", "Delivery address", "Li Lei", "13800000001",
                "Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101"),
                StoreRun.visibleText((View) detail.getView().findViewById(ResourceIds.view_status).getParent()));
        // the delivery: its method and the note to the shop, each after its label, then its goods
        java.util.List<String> delivery = StoreRun.visibleText((View) detail.getView().findViewById(ResourceIds.rv_order_list).getParent());
        // Only the first four texts are compared; the goods row after them is checked on its own.
        assertEquals(java.util.List.of("Delivery method", "Express", "Note to the shop", "None"), delivery.subList(0, 4));
        // the goods row: its picture, then the name (its tag drawn in the space before it), spec,
        // price and marked price, and the amount at the row's right
        assertGoodsRow(((RecyclerView) detail.getView().findViewById(ResourceIds.rv_order_list)).getChildAt(0));
        // below the goods: the payment's method, time and serial number, each after its label
        RecyclerView list = detail.getView().findViewById(ResourceIds.rv_list);
        // Scrolls to the last item so the payment rows get bound, and StoreRun.idle lets the
        // layout run before the text is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StoreRun.idle();
        java.util.List<String> shown = StoreRun.visibleText(detail.getView());
        assertTrue(shown.toString(), shown.contains("Payment method: " + activity.getString(StringIds.alipay_payment)));
        // The pay time and serial number come from the server's record, so the page must show
        // exactly the values it received.
        assertTrue(shown.toString(), shown.contains("Paid at: " + serverOrder(orderId).get("payTime").getAsString()));
        assertTrue(shown.toString(), shown.contains("Payment serial no.: " + serverOrder(orderId).get("payOrderNo").getAsString()));
        // and the amounts, each after what it is
        assertEquals(java.util.List.of("Delivery fee", "¥0.00"), StoreRun.visibleText((View) detail.getView().findViewById(ResourceIds.tv_freight).getParent()));
        assertEquals(java.util.List.of("Goods total", "¥25.00"), StoreRun.visibleText((View) detail.getView().findViewById(ResourceIds.tv_goods_total_price).getParent()));
        // The goods at ¥25.00 plus a ¥0.00 delivery fee give an order total of ¥25.00.
        assertEquals(java.util.List.of("Order total", "¥25.00"), StoreRun.visibleText((View) detail.getView().findViewById(ResourceIds.tv_real_payment).getParent()));
        StoreRun.screenshot(detail.getView(), "target/order-detail.png");
        // Scrolls back to the top for a second screenshot of the head.
        list.scrollToPosition(0);
        StoreRun.idle();
        StoreRun.screenshot(detail.getView(), "target/order-detail-head.png");

        // its Logistics opens the parcel's company, tracking number and steps, the latest first
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.btn_order_view));
        // The logistics dialog lives in the detail page's child fragment manager, unlike the
        // cancel-reason dialog.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(detail.getChildFragmentManager(), LogisticsInfoDialog.class) != null));
        LogisticsInfoDialog logistics = BuySteps.shownDialog(detail.getChildFragmentManager(), LogisticsInfoDialog.class);
        // The newest step reads "<consignTime> shipped", built from the consign time the server
        // set in ship.
        String shipped = serverOrder(orderId).get("consignTime").getAsString() + " shipped";
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(logistics.getView()).contains(shipped)));
        // The tracking number is "EX" followed by the order id and a semicolon, and the single
        // step comes last.
        assertEquals(java.util.List.of("Logistics information", "Close", "Delivery method", "Express", "Logistics company: Test Express",
                "Tracking number", "EX" + orderId + ";", shipped), StoreRun.visibleText(logistics.getView()));
        StoreRun.screenshot(logistics.getDialog().getWindow().getDecorView(), "target/order-logistics.png");
        StoreRun.tapAt(logistics.getView().findViewById(ResourceIds.iv_close));
        // Waits for the dialog to go before touching the page behind it.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(detail.getChildFragmentManager(), LogisticsInfoDialog.class) == null));

        View confirm = detail.getView().findViewById(ResourceIds.btn_order_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // confirmAlert accepts the alert that the confirm button raises; without it, nothing would
        // be sent.
        BuySteps.confirmAlert(activity);

        // Receipt is confirmed on the server once orderStatus reads 30.
        assertTrue(StoreRun.waitUntil(() -> serverOrder(orderId).get("orderStatus").getAsInt() == 30));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Completed")));
    }

    /** An order's goods row of one bucket of C100: picture, name, spec, prices, then the amount at the right. */
    private static void assertGoodsRow(View goods) {
        // Exactly these five texts in screen order: name, spec, sale price, marked price, amount.
        assertEquals(java.util.List.of(" Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00", "×1"), StoreRun.visibleText(goods));
        View picture = goods.findViewById(ResourceIds.iv_img);
        View name = goods.findViewById(ResourceIds.tv_name);
        View amount = goods.findViewById(ResourceIds.tv_amount);
        // The picture may load after layout, so it is polled.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture((android.widget.ImageView) picture)));
        // All positions are window x values. The picture ends before the name starts, the name
        // starts left of the amount, and the amount ends past three quarters of the row. For
        // example, a row at x 0 that is 1000 px wide needs the amount to end beyond 750.
        assertTrue(left(picture) + picture.getWidth() <= left(name) && left(name) < left(amount)
                && left(amount) + amount.getWidth() > left(goods) + goods.getWidth() * 3 / 4);
    }

    private static int left(View view) {
        // getLocationInWindow fills the array with [x, y]. Window coordinates let views under
        // different parents be compared.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The list of the order page's tab at this position, once it shows this many orders. */
    private static RecyclerView tabList(MyOrderFragment orders, int position, int rows) {
        // A one-element holder, so the polling lambda can hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("tab " + position, StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment child : orders.getChildFragmentManager().getFragments()) {
                // The pager's current item is checked for every child, so list[0] is only set
                // while the wanted tab is current. A list found on an earlier poll stays in
                // list[0].
                if (child.getUserVisibleHint() && orders.viewPager.getCurrentItem() == position) {
                    list[0] = child.getView().findViewById(ResourceIds.rv_list);
                }
            }
            // True only once the adapter holds exactly rows items; any other count keeps polling
            // until waitUntil gives up.
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        }));
        return list[0];
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll. The holder exists after the next layout,
        // hence the wait.
        list.scrollToPosition(position);
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myOrdersShowTheOrdersByState() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String unpaid = orderedBefore();
        String paid = orderedBefore();
        // One order paid and one not, so the lists should show one to ship and one to pay.
        StoreRun.SERVER.buying().pay.markPaid(paid, "ALIPAY_APP");
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        // The bottom bar's item 4 is the mine tab. Its order link is waited for because that page
        // shows only after the tab switch.
        assertTrue(StoreRun.waitUntil(() -> main.getView().findViewById(ResourceIds.view_order).isShown()));
        main.getView().findViewById(ResourceIds.view_order).performClick();
        MyOrderFragment orders = waitForTop(activity, MyOrderFragment.class);

        // Tab 0 lists both orders. The paid one, submitted second, is expected at row 0.
        RecyclerView all = tabList(orders, 0, 2);
        assertTrue(StoreRun.visibleText(row(all, 0)).contains("To be shipped"));
        assertGoodsRow(((RecyclerView) row(all, 0).findViewById(ResourceIds.rv_order_list)).getChildAt(0));
        assertTrue(StoreRun.visibleText(row(all, 1)).contains("To be paid"));
        // the unpaid order's buttons come after its amount, in words; a tap at Cancel asks for the reason
        View unpaidRow = row(all, 1);
        java.util.List<String> unpaidText = StoreRun.visibleText(unpaidRow);
        assertEquals(java.util.List.of("¥25.00", "Cancel", "Pay"), unpaidText.subList(unpaidText.size() - 3, unpaidText.size()));
        // the amount after its label, on the goods count's line
        assertEquals(java.util.List.of("1 items in total", "Order total", "¥25.00"),
                StoreRun.visibleText((View) unpaidRow.findViewById(ResourceIds.tv_actually_price).getParent()));
        View cancel = unpaidRow.findViewById(ResourceIds.btn_order_cancel);
        // The Cancel button inside the unpaid row is tapped through StoreRun.tapInList, with the
        // list given.
        StoreRun.tapInList(all, cancel);
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class) != null));
        // Dismissed without a reason, so the order stays unpaid for the rest of the test.
        BuySteps.shownDialog(activity.getSupportFragmentManager(), CancelReasonDialog.class).dismiss();
        StoreRun.idle();
        // Tab 1, to be paid, and tab 3, to be shipped, each count one order.
        assertTrue(StoreRun.waitUntil(() -> orders.tabSegment.getSignCount(1) == 1 && orders.tabSegment.getSignCount(3) == 1));

        // After switching to tab 1, its list must hold exactly the unpaid order.
        BuySteps.tapTab(orders.tabSegment, 1);
        RecyclerView toPay = tabList(orders, 1, 1);
        row(toPay, 0).performClick();
        OrderDetailFragment detail = waitForTop(activity, OrderDetailFragment.class);
        // The detail page keeps its order id under the argument key "mOrderId", which must be the
        // unpaid order.
        assertEquals(unpaid, detail.getArguments().getString("mOrderId"));
    }

    @Test
    public void aGiftInAnOrderShowsTheGiftIconInsteadOfAPrice() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // S100 and S900 go in one delivery. The returned id is not kept, because the list is read
        // instead.
        BrowseSteps.call("POST", "ecu-mall/trade/v2/orders:submit", AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S100\",\"amount\":1},"
                        + "{\"skuId\":\"S900\",\"amount\":1}]}]}");
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        assertTrue(StoreRun.waitUntil(() -> main.getView().findViewById(ResourceIds.view_order).isShown()));
        main.getView().findViewById(ResourceIds.view_order).performClick();
        MyOrderFragment orders = waitForTop(activity, MyOrderFragment.class);

        RecyclerView goods = row(tabList(orders, 0, 1), 0).findViewById(ResourceIds.rv_order_list);
        // Both goods rows must be laid out before their children are inspected.
        assertTrue(StoreRun.waitUntil(() -> goods.getChildCount() == 2));
        // the bucket shows its price and no gift icon; the gift cup shows the gift icon and no price
        View bucket = goods.getChildAt(0);
        View gift = goods.getChildAt(1);
        assertTrue(bucket.findViewById(ResourceIds.tv_sale_price).isShown() && !bucket.findViewById(ResourceIds.iv_gift).isShown());
        assertTrue(gift.findViewById(ResourceIds.iv_gift).isShown() && !gift.findViewById(ResourceIds.tv_sale_price).isShown());
    }

    /**
     * The mine tab's order cells (the fifth, after-sales, is RefundTest's): each opens my orders on
     * its tab, whose list settles on the orders of that status, a paid group still forming under
     * Grouping with its countdown.
     */
    @Test
    public void theMineTabsOrderCellsOpenTheirLists() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The result is unused; this order stays unpaid and fills To pay.
        orderedBefore();
        StoreRun.SERVER.buying().pay.markPaid(orderedBefore(), "ALIPAY_APP");
        // This one is paid and then shipped, so it fills To receive.
        String shipped = orderedBefore();
        StoreRun.SERVER.buying().pay.markPaid(shipped, "ALIPAY_APP");
        StoreRun.SERVER.buying().orders.ship(shipped);
        // a group launched and paid, waiting for its second buyer: under Grouping, not to be shipped
        String group = BrowseSteps.call("POST", "ecu-mall/group/buying/v1/orders:submit", AppContext.getSession(),
                "{\"activityId\":\"G501\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1002\",\"amount\":1}]}]}").getAsString();
        // The group order is paid with a different pay type. It must then count under Grouping and
        // not under To ship.
        StoreRun.SERVER.buying().pay.markPaid(group, "UNION_PAY");
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        // The mine tab's order cells, read as one list of titles and counts.
        RecyclerView cells = main.getView().findViewById(ResourceIds.order_list_view);
        // each cell: its title under its icon, the count of its orders at the icon's top right
        List<String> counted = List.of("To pay", "1", "Grouping", "1", "To ship", "1", "To receive", "1", "After-sales");
        // The result is ignored; the assertEquals that follows gives a readable message if the
        // cells never settle.
        StoreRun.waitUntil(() -> StoreRun.visibleText(cells).equals(counted));
        assertEquals(counted, StoreRun.visibleText(cells));
        View count = row(cells, 0).findViewById(ResourceIds.tv_sign_count);
        View icon = row(cells, 0).findViewById(ResourceIds.iv_icon);
        // The count starts right of the icon's middle and ends above the title, which puts it at
        // the icon's top right.
        assertTrue(count.getLeft() > icon.getLeft() + icon.getWidth() / 2 && count.getBottom() <= row(cells, 0).findViewById(ResourceIds.tv_title).getTop());
        StoreRun.screenshot(main.getView(), "target/mine-orders.png");
        // the group's row counts down the rule's 12 hours from its opening
        String[] states = {"To be paid", "11:59:\\d\\d left · Grouping", "To be shipped", "To be received"};
        for (int cell = 0; cell < states.length; cell++) {
            // Every pass starts back on the mine tab and waits for its five cells to show.
            assertTrue(StoreRun.waitUntil(() -> cells.isShown() && cells.getAdapter().getItemCount() == 5));
            row(cells, cell).performClick();
            MyOrderFragment orders = waitForTop(activity, MyOrderFragment.class);
            // Tab 0 is the all-orders list, so cell n opens tab n + 1.
            int tab = cell + 1;
            assertTrue("cell " + cell, StoreRun.waitUntil(() -> orders.viewPager.getCurrentItem() == tab && shownOrders(orders) == 1));
            androidx.fragment.app.Fragment shown = shownList(orders);
            // Waits a second and then expects the same fragment and count. This catches a list
            // that reloads or is replaced after first showing the right order.
            AccountSteps.pause(1000);
            // settled: the same list, no longer reloading
            assertEquals(shown, shownList(orders));
            assertEquals(1, shownOrders(orders));
            String state = states[cell];
            List<String> row = StoreRun.visibleText(row(shown.getView().findViewById(ResourceIds.rv_list), 0));
            // state is matched as a regex; the Grouping pattern accepts any seconds, for example
            // "11:59:37 left · Grouping".
            assertTrue(row.toString(), row.stream().anyMatch(t -> t.matches(state)));
            // and the tab's count
            assertEquals(1, orders.tabSegment.getSignCount(tab));
            // One badge for each of the four status tabs, each of which holds one order.
            assertTrue(StoreRun.waitUntil(() -> badges(orders.tabSegment) == 4));
            // the chosen tab scrolled whole into view, once a frame is drawn
            StoreRun.screenshot(orders.getView(), "target/my-orders-tab.png");
            View chosen = ((android.view.ViewGroup) orders.tabSegment.getChildAt(0)).getChildAt(tab);
            // The chosen tab must lie inside the strip's visible window. For example, with scrollX
            // 200 and width 1080, it must sit between 200 and 1280.
            assertTrue("tab " + tab, chosen.getLeft() >= orders.tabSegment.getScrollX()
                    && chosen.getRight() <= orders.tabSegment.getScrollX() + orders.tabSegment.getWidth());
            // Only the Grouping cell, index 1, shows the invite button.
            if (cell == 1) {
                StoreRun.screenshot(orders.getView(), "target/my-orders-grouping.png");
                // its Invite shares the group
                RecyclerView list = shown.getView().findViewById(ResourceIds.rv_list);
                StoreRun.tapInList(list, row(list, 0).findViewById(ResourceIds.btn_invite_join_group));
                // Any DialogFragment in the order page's child manager counts as the share dialog,
                // which is then dismissed.
                assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(orders.getChildFragmentManager(), androidx.fragment.app.DialogFragment.class) != null));
                BuySteps.shownDialog(orders.getChildFragmentManager(), androidx.fragment.app.DialogFragment.class).dismiss();
            }
            // Back returns to the main fragment so the next cell can be opened.
            activity.onBackPressed();
            assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) == main));
        }
    }

    /** The list page the order page shows. */
    private static androidx.fragment.app.Fragment shownList(MyOrderFragment orders) {
        // Returns the first child that has the user-visible hint and a created view, or null while
        // none exists.
        for (androidx.fragment.app.Fragment child : orders.getChildFragmentManager().getFragments()) {
            if (child.getUserVisibleHint() && child.getView() != null) {
                return child;
            }
        }
        return null;
    }

    /** How many orders the shown list holds, or -1 before it has loaded. */
    private static int shownOrders(MyOrderFragment orders) {
        androidx.fragment.app.Fragment list = shownList(orders);
        if (list == null) {
            return -1;
        }
        RecyclerView rows = list.getView().findViewById(ResourceIds.rv_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        // An empty list without its empty view has not loaded yet, so it gives -1. An empty list
        // that shows its empty view gives 0.
        return adapter.getData().isEmpty() && !adapter.hasEmptyView() ? -1 : adapter.getData().size();
    }

    /** The count badges the tabs draw: a "1" with a size on a coloured ground. */
    private static int badges(View view) {
        // A TextView reading exactly "1" counts as a badge only if it is shown, has height, and
        // sits on a GradientDrawable of non-zero colour. Other TextViews count 0.
        if (view instanceof android.widget.TextView && "1".contentEquals(((android.widget.TextView) view).getText())) {
            return view.isShown() && view.getHeight() > 0 && view.getBackground() instanceof android.graphics.drawable.GradientDrawable
                    && ((android.graphics.drawable.GradientDrawable) view.getBackground()).getColor().getDefaultColor() != 0 ? 1 : 0;
        }
        int count = 0;
        // Any other view adds up its children's badges, and a view that is not a group counts 0.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            count += badges(((android.view.ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
