/*
 * Robolectric tests that walk group buying from the store's main tabs against a backend set up
 * once for the class. firstRule opens the group-buy home and taps its first rule, so each test
 * starts on that rule's detail page. Tests then drive dialogs and pages by taps and poll with
 * StoreRun.waitUntil until the loaded views match. The pay task's test result is set before paying
 * in one test and reset to null after every test, so a set value never carries into the next one.
 * Other members get sessions from the server, and their orders are submitted and marked paid on
 * the server directly, which builds groups the shopper can see.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.melnevik.ec.dialog.JoinGroupDialog;
import com.melnevik.ec.dialog.PaymentDialog;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.ResourceIds;

import java.util.Collections;
import java.util.List;

/**
 * From the store's main tabs: a group launched from a rule's page and paid shows how many more
 * buyers it needs (its order page lists the goods, labels its amounts and submits from the one
 * bar it shows); the rule's open groups are listed to join; a shared group opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupBuyTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @After
    public void unpaidAgain() {
        PayTask.setTestResultStatus(null);
    }

    /** The group-buy home of the member's station, its first rule tapped. */
    private static GroupBuyingGoodsDetailFragment firstRule(FragmentActivity activity) {
        open(activity, GroupBuyingHomeFragment.newInstance());
        GroupBuyingHomeFragment home = waitForTop(activity, GroupBuyingHomeFragment.class);
        RecyclerView list = home.getView().findViewById(ResourceIds.recycler_view);
        // Two rules are expected. The first data row, counted after the header views, must have a
        // holder before it can be clicked.
        assertTrue(StoreRun.waitUntil(() -> home.getAdapter() != null && home.getAdapter().getData().size() == 2
                && list.findViewHolderForAdapterPosition(home.getAdapter().getHeaderLayoutCount()) != null));
        // performClick runs the row's listener without a touch, which opens the rule's detail.
        list.findViewHolderForAdapterPosition(home.getAdapter().getHeaderLayoutCount()).itemView.performClick();
        return waitForTop(activity, GroupBuyingGoodsDetailFragment.class);
    }

    @Test
    public void aLaunchedGroupPaidShowsItsProgress() throws Exception {
        // Set before the flow starts, so the payment at the end gets this status from PayTask.
        PayTask.setTestResultStatus("9000");
        FragmentActivity activity = BuySteps.mainWithShopper();
        GroupBuyingGoodsDetailFragment detail = firstRule(activity);
        // Waits until the buy button is enabled and the goods name shows, so the rule's data is
        // bound before the bar is read.
        assertTrue(StoreRun.waitUntil(() -> detail.getView().findViewById(ResourceIds.tv_group_buy).isEnabled()
                && StoreRun.visibleText(detail.getView()).contains("Spring water 5L x 4")));
        // the bottom bar: Go to home, then the two buy buttons, each whole on its own filled background
        android.view.ViewGroup bottom = AccountSteps.view(detail, ResourceIds.view_bottom);
        assertEquals(List.of("Go to home", "Buy alone ¥29.90", "Start a group at ¥25.90"), StoreRun.visibleText(bottom));
        StoreRun.screenshot(bottom, "target/group-buy-detail-bar.png");
        // Every child of the bar is cast to TextView, so the bar must hold only text controls.
        for (int i = 0; i < bottom.getChildCount(); i++) {
            android.widget.TextView control = (android.widget.TextView) bottom.getChildAt(i);
            android.text.Layout words = control.getLayout();
            // Each control must have a background, no ellipsis on its last line, and words that
            // fit inside its padded height. A two-line label may break only after a space: "Buy
            // alone ¥29.90" may wrap as "Buy alone" over "¥29.90", but not inside a word. The
            // control's text is the failure message.
            assertTrue(control.getText().toString(), control.getBackground() != null && words.getEllipsisCount(words.getLineCount() - 1) == 0
                    && words.getHeight() <= control.getHeight() - control.getCompoundPaddingTop() - control.getCompoundPaddingBottom()
                    && (words.getLineCount() == 1 || words.getLineCount() == 2 && control.getText().charAt(words.getLineEnd(0) - 1) == ' '));
        }
        StoreRun.tapAt(AccountSteps.view(detail, ResourceIds.tv_group_buy));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), JoinGroupDialog.class) != null));
        // its words in order (Close beside the title), the rule's own purchase limit among them
        android.app.Dialog join = BuySteps.shownDialog(activity.getSupportFragmentManager(), JoinGroupDialog.class).getDialog();
        // Lets the dialog finish binding before all its texts are read in one go.
        StoreRun.idle();
        // The limit line is built from the string resource with 4, so it matches whatever format
        // that resource gives.
        assertEquals(List.of("Start a group", "Close", "Spring water 5L x 4", "Spec: 5L*4", "¥", "25.90", "Quantity", "−", "1", "+",
                activity.getString(app.res.StringIds.buy_max_limit, 4), "2 people form a group; with 5 people everyone pays less", "Confirm"),
                StoreRun.visibleText(join.getWindow().getDecorView()));
        StoreRun.screenshot(join.getWindow().getDecorView(), "target/group-buy-join.png");
        // the rule's price bar: each price above its point on the track and its words under it
        android.view.View bar = AccountSteps.view(detail, ResourceIds.progress), price = bar.findViewById(ResourceIds.tv_price3), point = bar.findViewById(ResourceIds.view_point2);
        int[] at = new int[2], pointAt = new int[2];
        price.getLocationInWindow(at);
        point.getLocationInWindow(pointAt);
        // The centres are compared with a 12 px tolerance. A price centre at 300 passes with the
        // point centre at 310 and fails with it at 315.
        assertEquals(at[0] + price.getWidth() / 2f, pointAt[0] + point.getWidth() / 2f, 12);
        StoreRun.screenshot(bar, "target/group-buy-price-bar.png");
        StoreRun.tapAt(join.findViewById(ResourceIds.tv_confirm));

        GroupBuyOrderSubmitFragment submit = waitForTop(activity, GroupBuyOrderSubmitFragment.class);
        // Submit is awaited as enabled before the order page is read.
        assertTrue(StoreRun.waitUntil(() -> AccountSteps.view(submit, ResourceIds.btn_commit).isEnabled()));
        // the order page lists its goods, and of the bottom bars only the submit bar shows, its amount labelled
        RecyclerView goods = AccountSteps.view(submit, ResourceIds.recycler_view);
        assertTrue(goods.getHeight() > 0 && StoreRun.visibleText(goods).contains("Spring water 5L x 4"));
        assertEquals(List.of("Amount to pay", "25.90", "Submit order"), StoreRun.visibleText(AccountSteps.view(submit, ResourceIds.ll_bottom)));
        // disjoint is true only when no element is shared, so neither card-related word may show
        // anywhere on the page.
        assertTrue(Collections.disjoint(StoreRun.visibleText(submit.getView()), List.of("Confirm exchange", "Buy the recommended card")));
        // Scrolls to the last row, which holds the amounts, so it is laid out before
        // findViewByPosition reads it.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        StoreRun.idle();
        StoreRun.screenshot(submit.getView(), "target/group-buy-order.png");
        // the amounts below the goods, each with its label; no platform offer applies to a group order
        List<String> amounts = StoreRun.visibleText(goods.getLayoutManager().findViewByPosition(goods.getAdapter().getItemCount() - 1));
        // The amounts keep their leading space, and the discount its "- ", exactly as the row's
        // texts hold them.
        assertEquals(List.of("Delivery fee", " ¥ 0.00", "Goods total", " ¥ 25.90", "Discount", "- ¥ 0.00", "Amount to pay", " ¥ 25.90"), amounts);
        StoreRun.tapAt(AccountSteps.view(submit, ResourceIds.btn_commit));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class) != null));
        // The order is placed at submit, before any payment channel is chosen.
        assertEquals(1, BuySteps.placedOrders().size());
        PaymentDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class);
        RecyclerView channels = dialog.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> channels.findViewHolderForAdapterPosition(0) != null));
        // The first channel is chosen by click. The idle before confirm lets the choice take
        // effect first.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoreRun.idle();
        dialog.getView().findViewById(ResourceIds.btn_confirm).performClick();

        GroupBuyPaySuccessFragment success = waitForTop(activity, GroupBuyPaySuccessFragment.class);
        // two buyers form the group: the page asks for two more, the launcher's payment not yet counted by the server;
        // after its short countdown the links to the order and the shop, then how many more, the time left and the invite
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(success.getView()).size() > 8 && StoreRun.visibleText(success.getView()).subList(0, 8).equals(
                List.of("Back", "Payment successful", "Payment successful", "View order", "Back to the shop", "2", "more people needed to form the group", "Ends in"))));
        // The last visible text must be the invite button.
        assertEquals("Invite friends", StoreRun.visibleText(success.getView()).get(StoreRun.visibleText(success.getView()).size() - 1));
        StoreRun.screenshot(success.getView(), "target/group-buy-paid.png");
        StoreRun.tapAt(AccountSteps.view(success, ResourceIds.tv_see_order));
        // Tapping View order must bring the order detail to the top.
        waitForTop(activity, com.melnevik.ec.ui.fragment.order.OrderDetailFragment.class);
    }

    @Test
    public void theDetailsAddressAndServiceRowsReadTheirWordsAndOpenTheirDialogs() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        GroupBuyingGoodsDetailFragment detail = firstRule(activity);
        RecyclerView page = AccountSteps.view(detail, ResourceIds.recycler_view);
        // The address row is awaited by its full address text, which comes from the shopper's
        // selected address.
        assertTrue(StoreRun.waitUntil(() -> AccountSteps.view(detail, ResourceIds.view_address) != null
                && StoreRun.visibleText(AccountSteps.view(detail, ResourceIds.view_address)).contains("Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101")));
        android.view.View address = AccountSteps.view(detail, ResourceIds.view_address);
        // the activity runs: it is not shown as over; the delivery fee is the one a group order is charged
        assertTrue(!StoreRun.visibleText(detail.getView()).contains("The activity is over")
                && StoreRun.visibleText(address).containsAll(java.util.List.of("Delivery fee", "0.00")));
        // "Ends in" shows only with the time left after it
        List<String> words = StoreRun.visibleText(detail.getView());
        // When "Ends in" is present, the next text must be a time, so [..., "Ends in", "03:12:45"]
        // passes. The word list is the failure message.
        assertTrue(words.toString(), !words.contains("Ends in") || words.get(words.indexOf("Ends in") + 1).matches("\\d+:\\d+:\\d+"));
        // Scrolls by the row's top within the page, so the row is at the top before it is tapped.
        page.scrollBy(0, address.getTop());
        StoreRun.idle();
        StoreRun.tapAt(address);
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.GoodsDetailAddressDialog.class) != null));
        com.melnevik.ec.dialog.GoodsDetailAddressDialog addresses = BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.GoodsDetailAddressDialog.class);
        // the address in use carries the check mark (a picture), the other none
        RecyclerView rows = addresses.getView().findViewById(ResourceIds.recycler_view);
        // Both rows are read below, so the wait is on the second one.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null));
        android.widget.ImageView mark = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_check);
        // The mark counts only if it is visible, laid out with a width and given a drawable.
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getDrawable() != null);
        assertTrue(!rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.btn_check).isShown());
        // the title and Close, each address over its name and phone, then Add address; Close closes it
        assertEquals(java.util.List.of("Select delivery address", "Close", "Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101", "Li Lei", "13800000001"),
                StoreRun.visibleText(addresses.getView()).subList(0, 5));
        // Index 8 is Add address: the first five texts fill 0 to 4, and the second address's
        // address, name and phone fill 5 to 7.
        assertEquals("Add address", StoreRun.visibleText(addresses.getView()).get(8));
        StoreRun.screenshot(addresses.getDialog().getWindow().getDecorView(), "target/goods-detail-addresses.png");
        StoreRun.tapAt(addresses.getView().findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.GoodsDetailAddressDialog.class) == null));

        android.view.View service = AccountSteps.view(detail, ResourceIds.view_service);
        assertTrue(StoreRun.visibleText(service).contains("Service description"));
        StoreRun.tapAt(service);
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.ServiceInstructionDialog.class) != null));
        com.melnevik.ec.dialog.ServiceInstructionDialog instruction = BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.ServiceInstructionDialog.class);
        // getRootView from a view inside the dialog gives its window's top view, so the title and
        // Close are read along with the description.
        android.view.View sheet = instruction.getDialog().findViewById(ResourceIds.tv_service_instruction).getRootView();
        assertEquals(java.util.List.of("Service description", "Close", "Delivered from Chaoyang pick-up station once the group forms."), StoreRun.visibleText(sheet));
        StoreRun.screenshot(sheet, "target/service-instruction.png");
        StoreRun.tapAt(instruction.getDialog().findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.ServiceInstructionDialog.class) == null));

        // Buy alone opens the order confirmation; back on the page, Go to home returns to the main tabs
        StoreRun.tapAt(AccountSteps.view(detail, ResourceIds.tv_buy));
        // pop() closes the order confirmation, so the detail comes back on top.
        waitForTop(activity, com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment.class).pop();
        waitForTop(activity, GroupBuyingGoodsDetailFragment.class);
        // The same detail instance is tapped again, as it stayed beneath the confirmation.
        StoreRun.tapAt(AccountSteps.view(detail, ResourceIds.btn_to_home));
        waitForTop(activity, com.melnevik.ec.ui.fragment.MainFragment.class);
    }

    @Test
    public void anotherMembersGroupIsListedToJoinAndOpensFromItsShare() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // A second member's session, used as the token for that member's own group order.
        String other = StoreRun.SERVER.members().createSession("13800000002");
        // With no groupBuyingId the order opens its own group on G501, which the shopper's list of
        // open groups shows below. The answer's data is the order id.
        String orderId = com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/group/buying/v1/orders:submit", other,
                "{\"activityId\":\"G501\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1002\",\"amount\":1}]}]}").getAsString();
        // Marked paid on the server directly, without any payment screen.
        StoreRun.SERVER.buying().pay.markPaid(orderId, "UNION_PAY");

        GroupBuyingGoodsDetailFragment detail = firstRule(activity);
        assertTrue(StoreRun.waitUntil(() -> AccountSteps.view(detail, ResourceIds.tv_see_all) != null));
        AccountSteps.tap(detail, ResourceIds.tv_see_all);
        GroupBuyNotReachListFragment groups = waitForTop(activity, GroupBuyNotReachListFragment.class);
        RecyclerView list = groups.getView().findViewById(ResourceIds.recycler_view);
        // Exactly one open group is expected: the other member's.
        assertTrue(StoreRun.waitUntil(() -> list.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        // the group counts down the rule's 12 hours from its opening
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && StoreRun.visibleText(list.findViewHolderForAdapterPosition(0).itemView).stream().anyMatch(t -> t.startsWith("Ends in 11:59:"))));
        StoreRun.screenshot(groups.getView(), "target/group-buy-groups.png");
        // the leader, how many more the group needs, its countdown, then Join group: a tap there opens the join dialog, closed again
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        List<String> words = StoreRun.visibleText(row);
        // Index 2 is skipped because it holds the countdown, whose value keeps changing.
        assertEquals(List.of("User 0002", "1 more needed", "Join group"), List.of(words.get(0), words.get(1), words.get(3)));
        StoreRun.tapAt(row.findViewById(ResourceIds.btn_join));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), JoinGroupDialog.class) != null));
        android.app.Dialog join = BuySteps.shownDialog(activity.getSupportFragmentManager(), JoinGroupDialog.class).getDialog();
        // Only the title and Close are checked here.
        assertEquals(List.of("Join the group", "Close"), StoreRun.visibleText(join.getWindow().getDecorView()).subList(0, 2));
        StoreRun.tapAt(join.findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), JoinGroupDialog.class) == null));
        // a third member joins and pays: the group forms, and pulled down the list has none left to join
        String third = StoreRun.SERVER.members().createSession("13800000003");
        // The group id is taken from the listed item, so the third member's order joins exactly
        // that group.
        String joined = com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/group/buying/v1/orders:submit", third,
                "{\"activityId\":\"G501\",\"groupBuyingId\":\"" + ((com.melnevik.ec.data.entity.groupBuying.GroupBuyNotReachListInfo)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getGroupBuyingId()
                + "\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1002\",\"amount\":1}]}]}").getAsString();
        StoreRun.SERVER.buying().pay.markPaid(joined, "UNION_PAY");
        // pullDown returns the refresh layout, so its refreshing flag can be awaited.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = StoreRun.pullDown(list);
        // Waits for the refresh to stop, the data to be empty and the empty-list text to show.
        assertTrue(StoreRun.waitUntil(() -> !pull.isRefreshing() && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && StoreRun.visibleText(list).contains(activity.getString(app.res.StringIds.no_group_buy))));

        // as WeChat hands the app a shared group's order
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(activity).post(new com.melnevik.ec.event.WeChatOpenAppEvent(orderId));
        GroupShareDetailFragment share = waitForTop(activity, GroupShareDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(share.getView()).contains("Spring water 5L x 4")));
        // the page scrolls to its Join now, which shows whole at a finger's height
        android.view.View joinNow = AccountSteps.view(share, ResourceIds.btn_join_group);
        android.graphics.Rect seen = new android.graphics.Rect();
        // asked again until the page has settled (its parts may still be loading)
        assertTrue(StoreRun.waitUntil(() -> {
            joinNow.requestRectangleOnScreen(new android.graphics.Rect(0, 0, joinNow.getWidth(), joinNow.getHeight()), true);
            StoreRun.idle();
            return joinNow.getGlobalVisibleRect(seen) && seen.height() == joinNow.getHeight();
        }));
        // At density 2.0 the button must be at least 80 px high.
        assertTrue(joinNow.getHeight() >= 40 * joinNow.getResources().getDisplayMetrics().density);
    }
}
