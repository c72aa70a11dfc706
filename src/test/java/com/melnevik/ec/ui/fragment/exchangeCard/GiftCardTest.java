/*
 * Drives the store app under Robolectric through its exchange-card screens: the card list,
 * exchanging goods, giving a card, purchase records, the gift address, the city address check and
 * paying with a card. Each test reaches its screen by tapping real views, then checks the visible
 * text and view positions against what it reads back from the in-process server through
 * BrowseSteps.call and StoreRun.SERVER. The helper myCards places one card order for a member,
 * marks it paid and opens the card page. The helper list then waits until that page's list shows
 * exactly one card, so most tests call the two in that order. Each dialog is looked up in the
 * fragment manager that shows it: the activity's, a page's, or another dialog's child manager.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.dialog.CardGiftAddressDialog;
import com.melnevik.ec.dialog.ExchangeCardAddressCheckDialog;
import com.melnevik.ec.dialog.ExchangeGoodsDialog;
import com.melnevik.ec.dialog.GardAddressDialog;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.order.confirm.OrderGiftConfirmFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;

/**
 * From the store's start, a member holding a paid water card: its page lists both its goods, and
 * exchanging the second, once the card's goods are changed to it and the page reloaded, opens the card's order
 * confirmation, whose payable is the order's total, and the use's goods are counted in its usage
 * details; giving it away leaves it "giving" and offers to share it; its row shows the
 * uses left and the validity, its purchase shows in the records and its uses on the use page; the
 * tea card's cup goes to the address the member picks and confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    /**
     * JUnit runs this once before the first test of the class, so whatever AccountSteps.server
     * sets up is shared by every test here and is not rebuilt for each one.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /** The store started, a paid card held, "my cards" open on its list. */
    private static MyExchangeCardFragment myCards(FragmentActivity activity) throws Exception {
        // Tests that need no particular card kind use A301; the others pass A302 or A303 to pick
        // the card they exercise. A301 shows as the 12-delivery water card on the give page.
        return myCards(activity, "A301");
    }

    /** The same with a paid card of this activity. */
    private static MyExchangeCardFragment myCards(FragmentActivity activity, String activityId) throws Exception {
        // A member with an address is made on each call, and the order below is placed with that
        // member's session. The list helper relies on this when it waits for the list to hold
        // exactly one row.
        Member member = BrowseSteps.shopperWithAddress();
        // The order is created straight against the server endpoint with the city fixed to
        // Beijing's id, and its id comes back as a plain JSON string. That city is the one later
        // asserted as "City: Beijing" on the card pages.
        String orderId = BrowseSteps.call("POST", "ecu-mall/trade/v1/card/order:create", member.getSessionId(),
                "{\"activityId\":\"" + activityId + "\",\"cityId\":110100,\"cityName\":\"Beijing\"}").getAsString();
        // The order is paid on the server before the card page is opened, so the card is already
        // in place when the page first loads its list.
        StoreRun.SERVER.buying().pay.markPaid(orderId, "UNION_PAY");
        // Me, then Exchange cards, tapped at its place (past the water tickets guide laid over the tabs)
        com.melnevik.ec.ui.fragment.MainFragment main = waitForTop(activity, com.melnevik.ec.ui.fragment.MainFragment.class);
        ((com.melnevik.ec.ui.view.BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        // Idling after the tab click lets the Me page settle before the guide overlay is looked
        // for.
        StoreRun.idle();
        // The overlay is found through the activity, not the main fragment, since it is laid over
        // the tabs.
        View guide = activity.findViewById(ResourceIds.fl_bg);
        // The overlay is tapped away only when it exists and is on screen. When findViewById
        // returns null or a hidden view, this step is skipped and the entry is tapped directly.
        if (guide != null && guide.isShown()) {
            StoreRun.tapAt(guide);
        }
        // tapAt hits the card entry at its place on screen, not through performClick, so anything
        // still laid over it would take the tap instead. That is why the guide is cleared first.
        StoreRun.tapAt(main.getView().findViewById(ResourceIds.ll_card));
        return waitForTop(activity, MyExchangeCardFragment.class);
    }

    /** Taps a button of the first row of the list shown in this page. */
    static void tapRow(androidx.fragment.app.Fragment page, int list, int button) {
        // A one-element array carries the found button out of the lambda, since a lambda may read
        // but not assign local variables.
        View[] row = new View[1];
        // The lookup is repeated inside waitUntil because the first row's view holder exists only
        // once the adapter has data and the list is laid out. Each pass reads the list view afresh
        // from the page.
        assertTrue(StoreRun.waitUntil(() -> {
            RecyclerView recycler = page.getView().findViewById(list);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
            // Both a missing holder and a row without this button leave the slot null, which keeps
            // the wait going.
            row[0] = holder == null ? null : holder.itemView.findViewById(button);
            return row[0] != null;
        }));
        // performClick calls the button's click handling directly, with no screen position, so a
        // row partly outside the window is still clicked.
        row[0].performClick();
        // Idling lets the work the click starts run before the caller looks for the next page or
        // dialog.
        StoreRun.idle();
    }

    /**
     * Finds the card list page among the card page's child fragments. The caller must pass the
     * page returned by myCards.
     */
    private static MyExchangeCardListFragment list(MyExchangeCardFragment cards) {
        MyExchangeCardListFragment[] list = new MyExchangeCardListFragment[1];
        assertTrue(StoreRun.waitUntil(() -> {
            // The loop does not stop at the first match, so when several list pages are present
            // the last one with a view is taken.
            for (androidx.fragment.app.Fragment f : cards.getChildFragmentManager().getFragments()) {
                // A fragment without a view is passed over, so a pager page that is not created
                // yet, or has lost its view, is never returned.
                if (f instanceof MyExchangeCardListFragment && f.getView() != null) {
                    list[0] = (MyExchangeCardListFragment) f;
                }
            }
            // The wait ends only when the adapter holds exactly one card, the one myCards paid
            // for. With zero rows or two rows it keeps waiting, and the assertion fails if that
            // state never comes.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getData().size() == 1;
        }));
        return list[0];
    }

    /**
     * Robolectric's native graphics mode renders real pixels, which the screenshots written below
     * need.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void exchangingWithTheCardOpensItsOrderConfirmation() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // A302 is the card shown as "Water card, 24 deliveries", with two goods on its exchange
        // page.
        MyExchangeCardFragment cards = myCards(activity, "A302");
        // The holder of the first row is awaited before its Use button is looked up; tapInList is
        // the tap used for views inside list rows.
        RecyclerView cardRows = list(cards).getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> cardRows.findViewHolderForAdapterPosition(0) != null));
        StoreRun.tapInList(cardRows, cardRows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_go_use));

        // the page: its bar, the card (cover, title, city, validity from start to end), then each of its goods with Exchange
        ExchangeGoodsFragment goods = waitForTop(activity, ExchangeGoodsFragment.class);
        RecyclerView goodsList = goods.getView().findViewById(ResourceIds.recycler_view);
        // Waiting for the second goods' name means both goods rows are bound before the whole
        // page's text is compared.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(goodsList).contains("Spring water 11.3L")));
        StoreRun.screenshot(goods.getView(), "target/exchange-goods.png");
        // The start and end times are taken from the server's status N query, not written out, so
        // the comparison below holds whatever validity the server gives the card.
        com.google.gson.JsonObject held = BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus", app.core.AppContext.getSession(),
                "{\"status\":\"N\"}").getAsJsonArray().get(0).getAsJsonObject();
        // This is the whole page's visible text in order, so any added, missing or reordered label
        // fails the test. Each goods shows 24 exchanges left, the full count of a card not yet
        // used.
        assertEquals(java.util.List.of("Back", "Exchange goods", "Water card, 24 deliveries", "City: Beijing", "Valid from", held.get("startTime").getAsString(),
                "Valid until", held.get("endTime").getAsString(), "Spring water 18.9L", "24 exchanges left", "Exchange",
                "Spring water 11.3L", "24 exchanges left", "Exchange"), StoreRun.visibleText(goods.getView()));
        // Views listed from top to bottom in the order the page must stack them.
        int[] order = {ResourceIds.toolbar, ResourceIds.iv_card, ResourceIds.tv_title, ResourceIds.tv_city, ResourceIds.tv_date_start,
                ResourceIds.tv_date_end, ResourceIds.recycler_view};
        // Each view must end at or above where the next one begins in window coordinates. For
        // example, an image at top 200 and 300 pixels tall needs the title at 500 or lower.
        for (int k = 1; k < order.length; k++) {
            View above = goods.getView().findViewById(order[k - 1]);
            assertTrue(StoreRun.windowTop(above) + above.getHeight() <= StoreRun.windowTop(goods.getView().findViewById(order[k])));
        }
        // The cover picture is awaited separately, since the page can show its text before the
        // picture is in place.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(goods.getView().findViewById(ResourceIds.iv_card))));

        // the second goods' Exchange
        StoreRun.tapAt(goodsList.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_exchange));

        // the dialog: its title and Close, the goods, the delivery address and the quantity each after its label, Confirm across the bottom
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class) != null));
        // The sheet's text is read from the dialog window's decor view, because a dialog draws in
        // a window of its own, outside the fragment's view.
        View sheet = BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class).getDialog().getWindow().getDecorView();
        StoreRun.screenshot(sheet, "target/exchange-dialog.png");
        // The address line must equal AddressManager's full address text, so the dialog must open
        // on the app's current address.
        assertEquals(java.util.List.of("Exchange goods", "Close", "Spring water 11.3L", "Spec: 11.3L", "Delivery address",
                app.checkout.AddressManager.getInstance().getFullAddressText(), "Quantity", "−", "1", "+", "Confirm"), StoreRun.visibleText(sheet));
        // adding an address from its picker and coming back opens the dialog again, its picker open
        StoreRun.tapAt(sheet.findViewById(ResourceIds.tv_address));
        // Tapping the address line opens the address picker as another dialog, looked up in the
        // activity's manager.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), GoodsDetailAddressDialog.class) != null));
        StoreRun.tapAt(BuySteps.shownDialog(activity.getSupportFragmentManager(), GoodsDetailAddressDialog.class).getView().findViewById(ResourceIds.btn_add_address));
        // Popping the address form must bring the picker back on screen, which the next wait
        // checks.
        waitForTop(activity, com.melnevik.ec.ui.fragment.address.AddAddressFragment.class).pop();
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), GoodsDetailAddressDialog.class) != null));
        RecyclerView picker = BuySteps.shownDialog(activity.getSupportFragmentManager(), GoodsDetailAddressDialog.class).getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> picker.findViewHolderForAdapterPosition(0) != null));
        // Choosing the first address returns to the exchange sheet.
        StoreRun.tapAt(picker.findViewHolderForAdapterPosition(0).itemView);
        // The sheet is read afresh, not through the reference taken before the address form was
        // opened.
        sheet = BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class).getDialog().getWindow().getDecorView();
        View ok = sheet.findViewById(ResourceIds.btn_confirm);
        // Confirm must be enabled, wider than half the sheet and at least 44 dp tall. The dp floor
        // is converted by display density; at a density of 2.0 it is 88 pixels.
        assertTrue(ok.isEnabled() && ok.getWidth() > sheet.getWidth() / 2 && ok.getHeight() >= 44 * ok.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(ok);

        // the card exchanges the other goods until changed: the prompt, its title and words over its two buttons side by side
        ExchangeGoodsDialog exchange = BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class);
        // The prompt is looked up in the exchange dialog's child manager, not the activity's,
        // since that dialog is the one showing it.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(exchange.getChildFragmentManager(), com.melnevik.ec.dialog.CustomAlertDialog.class) != null));
        View prompt = BuySteps.shownDialog(exchange.getChildFragmentManager(), com.melnevik.ec.dialog.CustomAlertDialog.class).getDialog().getWindow().getDecorView();
        StoreRun.screenshot(prompt, "target/exchange-change-prompt.png");
        // The two button labels are compared exactly as the layout holds them.
        assertEquals(java.util.List.of("Change the card's goods", "The card will exchange the goods you picked from now on.", "取消", "确认更换"),
                StoreRun.visibleText(prompt));
        View change = prompt.findViewById(ResourceIds.tv_positive);
        View cancel = prompt.findViewById(ResourceIds.tv_negative);
        // Cancel must end at or left of where Change begins and share its top, which puts the two
        // side by side with Cancel first. Change must also meet the 44 dp height.
        assertTrue(cancel.getRight() <= change.getLeft() && StoreRun.windowTop(cancel) == StoreRun.windowTop(change)
                && change.getHeight() >= 44 * change.getResources().getDisplayMetrics().density);
        // The adapter's data list is kept by reference. The wait below compares object identity
        // with !=, so it passes once a new list is set, even one holding equal goods.
        Object shownGoods = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goodsList.getAdapter()).getData();
        StoreRun.tapAt(change);
        // the card now exchanges that goods: the page reloads and its Exchange goes straight on
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class) == null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goodsList.getAdapter()).getData() != shownGoods
                && goodsList.findViewHolderForAdapterPosition(1) != null && !goodsList.hasPendingAdapterUpdates()));
        StoreRun.tapAt(goodsList.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_exchange));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class) != null));
        // No change prompt is awaited after this Confirm; the next step expects the order
        // confirmation directly.
        StoreRun.tapAt(BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class).getDialog().findViewById(ResourceIds.btn_confirm));

        // the card pays: the confirmation's payable is the total of the order then placed, and the card has a use less
        OrderGiftConfirmFragment confirm = waitForTop(activity, OrderGiftConfirmFragment.class);
        // The commit button being shown is taken as the sign that the confirmation has loaded,
        // before any amount is read.
        assertTrue(StoreRun.waitUntil(() -> confirm.getView().findViewById(ResourceIds.btn_commit).isShown()));
        // each amount after its label: the list's footer, then the bar over the buttons
        RecyclerView lines = confirm.getView().findViewById(ResourceIds.recycler_view);
        // Scrolling to the last item brings the footer with the amounts on screen, so it is laid
        // out when visibleText reads it.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        StoreRun.idle();
        java.util.List<String> words = StoreRun.visibleText(confirm.getView());
        // The ten words from Delivery fee onward are the footer followed by the bottom bar. The
        // goods total is 18.00 yet the amount to pay is 0.00, since the card pays, and the bar
        // shows its amount without the currency sign. If Delivery fee is missing, indexOf gives -1
        // and subList throws.
        assertEquals(java.util.List.of("Delivery fee", " ¥ 0.00", "Goods total", " ¥ 18.00", "Exchange card payment", "Water card, 24 deliveries",
                "Amount to pay", " ¥ 0.00", "Amount to pay", "0.00"), words.subList(words.indexOf("Delivery fee"), words.indexOf("Delivery fee") + 10));
        // The amount is read from the bar inside ll_bottom, since the footer holds a second Amount
        // to pay.
        android.widget.TextView payable = confirm.getView().findViewById(ResourceIds.ll_bottom).findViewById(ResourceIds.tv_real_payment);
        String shown = payable.getText().toString();
        StoreRun.screenshot(confirm.getView(), "target/card-order-confirm.png");
        // Submitting must reach the success page before the order is looked up on the server.
        StoreRun.tapAt(confirm.getView().findViewById(ResourceIds.btn_commit));
        waitForTop(activity, com.melnevik.ec.ui.fragment.order.confirm.OrderSuccessFragment.class);
        java.util.List<String> placed = BuySteps.placedOrders();
        // The last order id that BuySteps.placedOrders lists is taken as the order this commit
        // placed.
        com.google.gson.JsonObject placedOrder = StoreRun.SERVER.buying().orders.get(placed.get(placed.size() - 1));
        // The order's total is formatted with two decimals under the Chinese locale, whose decimal
        // separator is a dot. A total of 0 gives 0.00, matching the bar's text asserted above.
        assertEquals(String.format(java.util.Locale.CHINA, "%.2f", placedOrder.get("totalAmount").getAsDouble()), shown);
        // The order's first item must carry sku S101, the goods just exchanged, not the card's
        // former goods.
        assertEquals("S101", placedOrder.getAsJsonArray("itemList").get(0).getAsJsonObject().get("skuId").getAsString());
        com.google.gson.JsonObject card = BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus", app.core.AppContext.getSession(),
                "{\"status\":\"N\"}").getAsJsonArray().get(0).getAsJsonObject();
        // One exchange was used, so 24 leaves 23.
        assertEquals(23, card.get("totalRemainExchangeAmount").getAsInt());
        // back on the exchange page, a pull shows the use taken
        activity.onBackPressed();
        StoreRun.idle();
        assertTrue(StoreRun.top(activity) instanceof ExchangeGoodsFragment);
        StoreRun.pullDown(goodsList);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(goodsList).contains("23 exchanges left")));
        // its usage details list that order with the goods it delivered
        open(activity, ExchangeCardUseDetailFragment.newInstance(card.get("cardInfoId").getAsString()));
        ExchangeCardUseDetailFragment uses = waitForTop(activity, ExchangeCardUseDetailFragment.class);
        RecyclerView rows = uses.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        // The rows' text is the failure message, so a failing run shows what the list held.
        assertTrue(StoreRun.visibleText(rows).toString(), StoreRun.visibleText(rows).contains("1 items in total"));
        StoreRun.screenshot(uses.getView(), "target/card-uses.png");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void givingTheCardLeavesItGivingAndOffersToShare() throws Exception {
        FragmentActivity activity = BuySteps.main();
        MyExchangeCardFragment cards = myCards(activity);
        // the filters, every one with its words and a size: the cards given away read "Given"
        View filters = list(cards).getView().findViewById(ResourceIds.radio_group);
        // The six filter labels in order. The last one must also have a measured width, so it is
        // not pushed out of the row.
        assertEquals(java.util.List.of("In use", "Used", "Expired", "Being given", "Given", "Voided"), StoreRun.visibleText(filters));
        assertTrue(list(cards).getView().findViewById(ResourceIds.rb_voided).getWidth() > 0);
        // the water card is an e-card, untouched: its row offers Give
        RecyclerView rows = list(cards).getView().findViewById(ResourceIds.recycler_view);
        // The wait needs both the first row and its Give button on screen.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_give).isShown()));
        android.widget.TextView giveButton = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_give);
        assertEquals("Give", giveButton.getText().toString());
        StoreRun.tapInList(rows, giveButton);

        GiveCardFragment give = waitForTop(activity, GiveCardFragment.class);
        // The message field is awaited until it holds its default text before the page's full text
        // is compared.
        assertTrue(StoreRun.waitUntil(() -> "A little gift for you".equals(
                ((android.widget.TextView) give.getView().findViewById(ResourceIds.et_gift)).getText().toString())));
        // the card, then the message and the name each under its label, the rules, Give at the foot
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(give.getView().findViewById(ResourceIds.iv_card))));
        StoreRun.screenshot(give.getView(), "target/give-card.png");
        assertEquals(java.util.List.of("Back", "Give to family and friends", "Water card, 12 deliveries", "12 deliveries in your city", "Message",
                "A little gift for you", "21 characters", "From", "Test shopper", "Card giving rules",
                "A card can be given once; it is yours again if not received in 24 hours.", "Give"), StoreRun.visibleText(give.getView()));
        android.widget.TextView giveCard = give.getView().findViewById(ResourceIds.btn_give_card);
        assertEquals("Give", giveCard.getText().toString());
        // The Give button at the foot is tapped only after its label is confirmed.
        StoreRun.tapAt(giveCard);
        // Any DialogFragment shown by the give page passes, so this checks only that a share offer
        // appears, not which dialog class it is.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(give.getChildFragmentManager(), androidx.fragment.app.DialogFragment.class) != null));
        assertEquals(1, BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus",
                app.core.AppContext.getSession(), "{\"status\":\"I\"}").getAsJsonArray().size());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCardsPurchaseAndUsesAreListed() throws Exception {
        FragmentActivity activity = BuySteps.main();
        MyExchangeCardFragment cards = myCards(activity);
        MyExchangeCardListFragment list = list(cards);
        // the card's row: the uses it has left and its validity
        com.google.gson.JsonObject card = BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus",
                app.core.AppContext.getSession(), "{\"status\":\"N\"}").getAsJsonArray().get(0).getAsJsonObject();
        RecyclerView rows = list.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        View cardRow = rows.findViewHolderForAdapterPosition(0).itemView;
        java.util.List<String> row = StoreRun.visibleText(cardRow);
        // For the default 12-delivery card not yet used, this looks for "12 uses left"; the row's
        // wording differs from the exchange page's.
        assertTrue(row.toString(), row.contains(card.get("totalRemainExchangeAmount").getAsInt() + " uses left"));
        assertTrue(row.toString(), row.contains("Valid from " + card.get("startTime").getAsString()
                + " to " + card.get("endTime").getAsString()));
        // its notes open at a tap on "Notes"
        assertTrue(!cardRow.findViewById(ResourceIds.tv_explain_detail).isShown());
        StoreRun.tapInList(rows, cardRow.findViewById(ResourceIds.tv_explain));
        assertTrue(cardRow.findViewById(ResourceIds.tv_explain_detail).isShown());
        ((androidx.viewpager.widget.ViewPager) cards.getView().findViewById(ResourceIds.view_pager)).setCurrentItem(1, false);
        PurchaseRecordsFragment[] records = new PurchaseRecordsFragment[1];
        // Same search as list but without the view check; the last PurchaseRecordsFragment found
        // is kept, and one record, the card bought in myCards, ends the wait.
        assertTrue(StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : cards.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseRecordsFragment) {
                    records[0] = (PurchaseRecordsFragment) f;
                }
            }
            return records[0] != null && records[0].getAdapter() != null && records[0].getAdapter().getData().size() == 1;
        }));
        // the record reads its card first, its buttons last; Refund tells how to get one
        RecyclerView recordRows = records[0].getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> recordRows.findViewHolderForAdapterPosition(0) != null));
        View record = recordRows.findViewHolderForAdapterPosition(0).itemView;
        // The record is taken from the adapter's data so the expected text can be built from its
        // own fields. This tests the order of labels and values, not the server's values.
        com.melnevik.ec.data.entity.exchangeCard.PurchaseRecordInfo bought1 =
                (com.melnevik.ec.data.entity.exchangeCard.PurchaseRecordInfo) records[0].getAdapter().getData().get(0);
        assertEquals(java.util.List.of(card.get("title").getAsString(), bought1.getOrderStatusDesc(), "Order no.: " + bought1.getOrderId(), "Copy",
                "Paid at: " + bought1.getPayTime(), "Amount paid: ¥" + bought1.getPayMoney(), "City: Beijing", "Refund", "Invoice"), StoreRun.visibleText(record));
        // Copy stands beside the order number, and a tap at it copies the number
        View orderNo = record.findViewById(ResourceIds.tv_order_no);
        View copy = record.findViewById(ResourceIds.tv_copy);
        // Copy must start at or right of where the number ends, with its top above the number's
        // bottom edge, which places it on the same line.
        assertTrue(orderNo.getRight() <= copy.getLeft() && StoreRun.windowTop(copy) < StoreRun.windowTop(orderNo) + orderNo.getHeight());
        StoreRun.tapAt(copy);
        // The clipboard's first item must hold the order id after the tap.
        assertEquals(bought1.getOrderId(), ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // a card bought since shows first once the records are pulled down
        String bought = BrowseSteps.call("POST", "ecu-mall/trade/v1/card/order:create", app.core.AppContext.getSession(),
                "{\"activityId\":\"A302\",\"cityId\":110100,\"cityName\":\"Beijing\"}").getAsString();
        StoreRun.SERVER.buying().pay.markPaid(bought, "UNION_PAY");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout recordsPull = StoreRun.pullDown(recordRows);
        // Refreshing must be over and both rows bound before the first row's text is read, so the
        // order seen is the reloaded one.
        assertTrue(StoreRun.waitUntil(() -> !recordsPull.isRefreshing() && recordRows.findViewHolderForAdapterPosition(1) != null
                && StoreRun.visibleText(recordRows.findViewHolderForAdapterPosition(0).itemView).contains("Water card, 24 deliveries")));
        StoreRun.screenshot(cards.getView(), "target/card-records.png");
        record = recordRows.findViewHolderForAdapterPosition(0).itemView;
        // Refund on the new first row must bring the refund message somewhere on screen.
        StoreRun.tapInList(recordRows, record.findViewById(ResourceIds.btn_refund));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.screenText(activity).contains(activity.getString(app.res.StringIds.dialog_refund_msg))));

        ((androidx.viewpager.widget.ViewPager) cards.getView().findViewById(ResourceIds.view_pager)).setCurrentItem(0);
        // tapRow clicks the usage details button on the list's only card.
        tapRow(list, ResourceIds.recycler_view, ResourceIds.btn_explain_detail);
        ExchangeCardUseDetailFragment uses = waitForTop(activity, ExchangeCardUseDetailFragment.class);
        // The usage page must show its empty view, since the card has not been used yet.
        assertTrue(StoreRun.waitUntil(() -> uses.getAdapter() != null && uses.getAdapter().hasEmptyView()));
        // a use made since is listed once the page is pulled down
        BrowseSteps.call("POST", "ecu-mall/trade/v1/orders:submitForCardPay", app.core.AppContext.getSession(), "{\"cardInfoId\":\""
                + card.get("cardInfoId").getAsString() + "\",\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S100\",\"commodityId\":\"C100\",\"amount\":1}]}]}");
        RecyclerView useRows = uses.getView().findViewById(ResourceIds.recycler_view);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout usesPull = StoreRun.pullDown(useRows);
        // Refreshing must have ended and the first row be bound, with its count reading one item.
        assertTrue(StoreRun.waitUntil(() -> !usesPull.isRefreshing() && useRows.findViewHolderForAdapterPosition(0) != null
                && StoreRun.visibleText(useRows).contains("1 items in total")));
        StoreRun.screenshot(uses.getView(), "target/card-uses-pulled.png");
    }

    /**
     * The tea card comes with a cup: its row offers, once, to enter the address the cup goes to; the
     * address tapped carries the check mark, and the confirmation shows its title, the tip and the
     * address, then Cancel and Confirm side by side; the row then offers to view the address.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCardsGiftGoesToTheChosenAddress() throws Exception {
        FragmentActivity activity = BuySteps.main();
        // A303 is the tea card that comes with a cup.
        MyExchangeCardListFragment list = list(myCards(activity, "A303"));
        RecyclerView rows = list.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        java.util.List<String> row = StoreRun.visibleText(rows.findViewHolderForAdapterPosition(0).itemView);
        // Before an address is set, the row must offer to enter it and must not yet offer to view
        // it.
        assertTrue(row.toString(), row.contains("Enter the gift address") && !row.contains("View the gift address"));
        StoreRun.tapInList(rows, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_card_gift));
        // Close beside the title closes the picker; the card's button opens it again
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class) != null));
        // Close is tapped on the picker's own view; the wait that follows requires the dialog to
        // be gone from the list page's child manager.
        StoreRun.tapAt(BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class).getView().findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class) == null));
        StoreRun.tapAt(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_card_gift));

        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class) != null));
        CardGiftAddressDialog dialog = BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class);
        RecyclerView addresses = dialog.getView().findViewById(ResourceIds.recycler_view);
        // Waiting for position 1 needs at least two saved addresses; the second is the one chosen
        // below.
        assertTrue(StoreRun.waitUntil(() -> addresses.findViewHolderForAdapterPosition(1) != null));
        // its title and Close first, then the addresses, then "Add address" and "Confirm" side by side under them
        java.util.List<String> words = StoreRun.visibleText(dialog.getView());
        // The title and Close must come first, and Add address and Confirm last, with the
        // addresses between them.
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.select_rec_address), "Close"), words.subList(0, 2));
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.add_address), activity.getString(app.res.StringIds.confirm)),
                words.subList(words.size() - 2, words.size()));
        View add = dialog.getView().findViewById(ResourceIds.btn_add_address);
        View ok = dialog.getView().findViewById(ResourceIds.tv_confirm);
        // Close sits above the address list, Add address starts at or below the list's bottom edge
        // with a width, and Add address and Confirm share the same top.
        assertTrue(StoreRun.windowTop(dialog.getView().findViewById(ResourceIds.iv_close)) < StoreRun.windowTop(addresses)
                && StoreRun.windowTop(add) >= StoreRun.windowTop(addresses) + addresses.getHeight() && add.getWidth() > 0 && StoreRun.windowTop(add) == StoreRun.windowTop(ok));
        // After the tap on the second address, its check mark must be shown with a width and a
        // drawable, and the first address's mark must be hidden.
        StoreRun.tapAt(addresses.findViewHolderForAdapterPosition(1).itemView);
        android.widget.ImageView mark = addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.btn_check);
        assertTrue(StoreRun.waitUntil(() -> mark.isShown() && mark.getWidth() > 0 && mark.getDrawable() != null));
        assertTrue(!addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_check).isShown());
        // the chosen row: its location mark, the address, then the name and phone on one line under it, the check mark at the right
        View chosen = addresses.findViewHolderForAdapterPosition(1).itemView;
        java.util.List<String> lines = StoreRun.visibleText(chosen);
        // The chosen row must show exactly three texts; its own text is the failure message.
        assertEquals(lines.toString(), 3, lines.size());
        View address = chosen.findViewById(ResourceIds.tv_address);
        View name = chosen.findViewById(ResourceIds.tv_user_name);
        View phone = chosen.findViewById(ResourceIds.tv_phone_num);
        // The three texts must be the address, then the name, then the phone, read from the row's
        // own views.
        assertEquals(java.util.List.of(((android.widget.TextView) address).getText().toString(), ((android.widget.TextView) name).getText().toString(),
                ((android.widget.TextView) phone).getText().toString()), lines);
        // The name starts at or below the address's bottom, name and phone share a top with the
        // name left of the phone, and the address starts below the row's top.
        assertTrue(StoreRun.windowTop(name) >= StoreRun.windowTop(address) + address.getHeight() && StoreRun.windowTop(name) == StoreRun.windowTop(phone)
                && name.getRight() < phone.getLeft() && StoreRun.windowTop(address) > StoreRun.windowTop(chosen));
        // The location mark ends left of the block holding the address, and that block ends left
        // of the check mark.
        assertTrue(chosen.findViewById(ResourceIds.iv_location).getRight() <= ((View) address.getParent()).getLeft()
                && ((View) address.getParent()).getRight() <= mark.getLeft());
        // Confirm in the picker opens the separate confirmation dialog checked below.
        StoreRun.tapAt(dialog.getView().findViewById(ResourceIds.tv_confirm));

        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), GardAddressDialog.class) != null));
        View confirm = BuySteps.shownDialog(list.getChildFragmentManager(), GardAddressDialog.class).getDialog().getWindow().getDecorView();
        java.util.List<String> texts = StoreRun.visibleText(confirm);
        // The title and the tip come first, and Cancel and Confirm last, all compared with the
        // app's string resources.
        assertEquals(texts.toString(), java.util.List.of(activity.getString(app.res.StringIds.card_address_title),
                activity.getString(app.res.StringIds.card_gift_confirm_tips)), texts.subList(0, 2));
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.cancel), activity.getString(app.res.StringIds.confirm)),
                texts.subList(texts.size() - 2, texts.size()));
        View yes = confirm.findViewById(ResourceIds.tv_positive);
        // The positive button must have a width and the same top as the negative one, placing them
        // side by side.
        assertTrue(yes.getWidth() > 0 && yes.getTop() == confirm.findViewById(ResourceIds.tv_negative).getTop());
        StoreRun.tapAt(yes);
        // After confirming, the row must switch to offering to view the gift address.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && StoreRun.visibleText(rows.findViewHolderForAdapterPosition(0).itemView).contains("View the gift address")));
        // the card's page lists the cup, sent: none left to send
        StoreRun.tapInList(rows, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_go_use));
        ExchangeGoodsFragment goods = waitForTop(activity, ExchangeGoodsFragment.class);
        View gifts = goods.getView().findViewById(ResourceIds.view_gift_goods);
        // The gift block lists the cup; its count text reads 0 here, against 1 on a card whose cup
        // is not yet sent.
        assertTrue(StoreRun.waitUntil(() -> java.util.List.of(activity.getString(app.res.StringIds.exchange_gift), "Glass tea cup", "剩余可兑换：0",
                activity.getString(app.res.StringIds.go_exchange)).equals(StoreRun.visibleText(gifts))));
        // the cup's picture beside its words, its Exchange now off
        View cup = ((RecyclerView) gifts.findViewById(ResourceIds.rv_goods_gift)).getChildAt(0);
        // The cup's Exchange must be disabled, since the cup has been sent.
        assertTrue(!cup.findViewById(ResourceIds.tv_go_exchange).isEnabled());
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(cup.findViewById(ResourceIds.iv_card))));
        StoreRun.screenshot(gifts, "target/exchange-goods-gifts.png");
        // The cup's picture must end left of the block holding its name.
        assertTrue(cup.findViewById(ResourceIds.iv_card).getRight() <= ((View) cup.findViewById(ResourceIds.tv_name).getParent()).getLeft());
    }

    /**
     * The dispenser card's goods go out within the city: buying it first lists the member's
     * addresses, each marked by whether the dispenser is sold in its district (Pudong only), under
     * the city the card is bought for; Add address opens the address form, and Done goes on to pay
     * for the card ordered for that city.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void buyingACityDeliveryCardChecksTheAddressesFirst() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The card detail is opened directly for activity A304 with the address AddressManager has
        // selected.
        open(activity, ExchangeCardDetailFragment.newInstance("A304", app.checkout.AddressManager.getInstance().getSelectedAddress()));
        ExchangeCardDetailFragment detail = waitForTop(activity, ExchangeCardDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Desktop dispenser")));
        // The page's checkbox is ticked before Buy is tapped.
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.checkbox));
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.tv_buy_card));

        // The check sheet is looked up in the detail page's child manager.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(detail.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class) != null));
        ExchangeCardAddressCheckDialog check = BuySteps.shownDialog(detail.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class);
        RecyclerView rows = check.getView().findViewById(ResourceIds.recycler_view);
        // Position 1 being bound means both saved addresses are listed.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null));
        StoreRun.idle();
        View sheet = check.getDialog().getWindow().getDecorView();
        StoreRun.screenshot(sheet, "target/address-check-dialog.png");
        // The member's saved addresses are read from the server so the sheet's address lines can
        // be compared with their full text.
        com.google.gson.JsonArray saved = BrowseSteps.call("POST", "ecu-mall/address/v1/receiverAddresses:batchGet", app.core.AppContext.getSession(), "{}").getAsJsonArray();
        java.util.List<String> words = StoreRun.visibleText(sheet);
        // the heading and Close, the city the card is bought for, then each address (the default one with its tag after it) with whether it can be delivered to
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.address_check), "Close", "你选择的使用城市为：\nBeijing你将只能在该城市使用"), words.subList(0, 3));
        // The first address is matched by its start only, since the default tag follows it in the
        // same text.
        assertTrue(words.get(3), words.get(3).startsWith(saved.get(0).getAsJsonObject().get("fullAddress").getAsString()));
        // After the first address come its delivery flag, name and phone, then the second address
        // with its flag, name and phone, then Add address and the finish button.
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.can_not_delivery), "Li Lei", "13800000001",
                saved.get(1).getAsJsonObject().get("fullAddress").getAsString(), activity.getString(app.res.StringIds.can_delivery), "Han Meimei", "13800000002",
                activity.getString(app.res.StringIds.add_address), activity.getString(app.res.StringIds.finish_check)), words.subList(4, words.size()));
        View badge = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_check);
        View address = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_address);
        // The badge must start at or right of where the address ends, with its top above the
        // address's bottom edge.
        assertTrue(address.getRight() <= badge.getLeft() && StoreRun.windowTop(badge) < StoreRun.windowTop(address) + address.getHeight());

        // Add address opens the address form in place of the sheet
        StoreRun.tapAt(sheet.findViewById(ResourceIds.tv_add_address));
        waitForTop(activity, com.melnevik.ec.ui.fragment.address.AddAddressFragment.class).pop();
        ExchangeCardDetailFragment back = waitForTop(activity, ExchangeCardDetailFragment.class);
        assertTrue(BuySteps.shownDialog(back.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class) == null);
        // bought again (the button takes one tap a second): Done orders the card for the city and opens its payment
        Thread.sleep(1000);
        StoreRun.tapAt(back.getView().findViewById(ResourceIds.tv_buy_card));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(back.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class) != null));
        // The finish button is tapped on the sheet shown again after the second Buy.
        StoreRun.tapAt(BuySteps.shownDialog(back.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class).getView().findViewById(ResourceIds.tv_finish_check));
        // The payment dialog appears in the activity's manager, and the check sheet must be gone.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.PaymentActivityDialog.class) != null));
        assertTrue(BuySteps.shownDialog(back.getChildFragmentManager(), ExchangeCardAddressCheckDialog.class) == null);
        java.util.List<String> placed = BuySteps.placedOrders();
        com.google.gson.JsonObject order = StoreRun.SERVER.buying().orders.get(placed.get(placed.size() - 1));
        // The last placed order must carry the A304 card activity and the Beijing city.
        assertEquals(java.util.List.of("A304", "Beijing"), java.util.List.of(order.get("cardActivityId").getAsString(), order.get("cityName").getAsString()));
        // the payment's Close, tapped at its word, asks whether to give the payment up
        StoreRun.tapAt(BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.PaymentActivityDialog.class).getView().findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.CustomAlertDialog.class) != null));
    }

    /** The card's gift, not yet sent, is exchanged from the card's page: its dialog, then its order. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCardsGiftIsExchangedFromItsPage() throws Exception {
        FragmentActivity activity = BuySteps.main();
        // A303 again, the tea card with its cup not yet sent.
        MyExchangeCardListFragment list = list(myCards(activity, "A303"));
        RecyclerView rows = list.getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        StoreRun.tapInList(rows, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_go_use));
        ExchangeGoodsFragment goods = waitForTop(activity, ExchangeGoodsFragment.class);
        View gifts = goods.getView().findViewById(ResourceIds.view_gift_goods);
        // The count text here reads 1, the cup still to be sent.
        assertTrue(StoreRun.waitUntil(() -> java.util.List.of(activity.getString(app.res.StringIds.exchange_gift), "Glass tea cup", "剩余可兑换：1",
                activity.getString(app.res.StringIds.go_exchange)).equals(StoreRun.visibleText(gifts))));
        // the page scrolls the gift's Exchange now into the window, then a tap at its place opens the gift dialog
        View exchange = ((RecyclerView) gifts.findViewById(ResourceIds.rv_goods_gift)).getChildAt(0).findViewById(ResourceIds.tv_go_exchange);
        // requestRectangleOnScreen with immediate set to true asks the scrolling parents to bring
        // the button's whole area into view without animation, so the tap at its place lands on
        // it.
        exchange.requestRectangleOnScreen(new android.graphics.Rect(0, 0, exchange.getWidth(), exchange.getHeight()), true);
        StoreRun.idle();
        StoreRun.tapAt(exchange);
        // The gift dialog is looked up in the exchange page's child manager.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(goods.getChildFragmentManager(), com.melnevik.ec.dialog.ExchangeGiftGoodsDialog.class) != null));
        View dialog = BuySteps.shownDialog(goods.getChildFragmentManager(), com.melnevik.ec.dialog.ExchangeGiftGoodsDialog.class).getView();
        // Confirm must be enabled and the goods picture shown before the dialog's text is read.
        assertTrue(StoreRun.waitUntil(() -> dialog.findViewById(ResourceIds.btn_confirm).isEnabled()
                && StoreRun.showsPicture(dialog.findViewById(ResourceIds.iv_goods))));
        java.util.List<String> words = StoreRun.visibleText(dialog);
        // The title, Close, the cup's name and its spec must come first.
        assertEquals(words.toString(), java.util.List.of(activity.getString(app.res.StringIds.exchange_gift), "Close", "Glass tea cup", "Spec: cup"), words.subList(0, 4));
        StoreRun.screenshot(dialog, "target/exchange-gift-dialog.png");
        StoreRun.tapAt(dialog.findViewById(ResourceIds.btn_confirm));
        // the cup is the card's own gift: no change of the card's goods, its order opens at no charge
        com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment order = waitForTop(activity, com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(order.getView()).contains("Glass tea cup")));
        com.google.gson.JsonObject held = BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus", app.core.AppContext.getSession(),
                "{\"status\":\"N\"}").getAsJsonArray().get(0).getAsJsonObject();
        // Asked for sku S1003 with this card's id, the server must report that no change of the
        // card's goods is needed.
        assertTrue(!BrowseSteps.call("POST", "ecu-mall/card/order/v1/card/getNationalReplace", app.core.AppContext.getSession(),
                "{\"cardInfoId\":\"" + held.get("cardInfoId").getAsString() + "\",\"skuId\":\"S1003\"}").getAsJsonObject()
                .get("needChangeSkuFlag").getAsBoolean());
    }

    /** Recreated, as on a turn of the screen, the gift's confirmation keeps its tip and its Cancel. */
    @Test
    public void theGiftsConfirmationKeepsItsTipWhenRecreated() throws Exception {
        // This test builds its own launch, not through BuySteps.main, because recreate below needs
        // the ActivityController.
        StoreRun.SERVER.url();
        StoreRun.freshInstall();
        // Both preferences are set before the launch, so the entry activity reads them at start.
        app.util.PrefsUtil.putBoolean2("first_start", true);
        app.util.PrefsUtil.putBoolean2("show_guide", true);
        org.robolectric.android.controller.ActivityController<com.sybelix.customer.yststore.EnterActivity> controller = StoreRun.launch();
        // The main page must be on top before myCards looks for it.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(controller.get()) instanceof com.melnevik.ec.ui.fragment.MainFragment));
        MyExchangeCardListFragment list = list(myCards(controller.get(), "A303"));
        // tapRow clicks the card's gift address button on its only row.
        tapRow(list, ResourceIds.recycler_view, ResourceIds.btn_card_gift);
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class) != null));
        RecyclerView addresses = BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class).getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> addresses.findViewHolderForAdapterPosition(1) != null));
        // The second address is chosen, then the picker's Confirm opens the confirmation being
        // tested.
        StoreRun.tapAt(addresses.findViewHolderForAdapterPosition(1).itemView);
        StoreRun.tapAt(BuySteps.shownDialog(list.getChildFragmentManager(), CardGiftAddressDialog.class).getView().findViewById(ResourceIds.tv_confirm));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(list.getChildFragmentManager(), GardAddressDialog.class) != null));

        // recreate destroys the activity and builds it again, as a configuration change does. The
        // earlier list page and dialog references belong to the old activity and are not used
        // after this.
        controller.recreate();
        // The list page is found again from the rebuilt card page now on top.
        MyExchangeCardListFragment recreated = list((MyExchangeCardFragment) StoreRun.top(controller.get()));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(recreated.getChildFragmentManager(), GardAddressDialog.class) != null));
        View confirm = BuySteps.shownDialog(recreated.getChildFragmentManager(), GardAddressDialog.class).getDialog().getWindow().getDecorView();
        // The rebuilt confirmation must still show the tip from the string resources and its
        // negative button.
        assertEquals(controller.get().getString(app.res.StringIds.card_gift_confirm_tips),
                ((android.widget.TextView) confirm.findViewById(ResourceIds.tv_tips)).getText().toString());
        assertTrue(confirm.findViewById(ResourceIds.tv_negative).isShown());
    }

    /** On the card's order confirmation its row opens the card choice, and Confirm exchange then pays with the card picked. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCardPickedOnItsOrderConfirmationPaysThroughConfirmExchange() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // A302, the 24-delivery water card, as in the first exchange test.
        RecyclerView cardRows = list(myCards(activity, "A302")).getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> cardRows.findViewHolderForAdapterPosition(0) != null));
        StoreRun.tapInList(cardRows, cardRows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.btn_go_use));
        RecyclerView goodsList = waitForTop(activity, ExchangeGoodsFragment.class).getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(goodsList).contains("Spring water 18.9L")));
        // The first goods, Spring water 18.9L, is exchanged here. The flow goes from Confirm
        // straight to the order confirmation, with no change prompt awaited.
        StoreRun.tapAt(goodsList.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.tv_exchange));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class) != null));
        StoreRun.tapAt(BuySteps.shownDialog(activity.getSupportFragmentManager(), ExchangeGoodsDialog.class).getDialog().findViewById(ResourceIds.btn_confirm));

        OrderGiftConfirmFragment confirm = waitForTop(activity, OrderGiftConfirmFragment.class);
        // This confirmation shows the exchange commit button, which is awaited before the card row
        // is read.
        assertTrue(StoreRun.waitUntil(() -> confirm.getView().findViewById(ResourceIds.btn_commit_exchange).isShown()));
        RecyclerView lines = confirm.getView().findViewById(ResourceIds.recycler_view);
        // Scrolling to the last item brings the card row on screen before its visibility is
        // checked.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        StoreRun.idle();
        View cardRow = confirm.getView().findViewById(ResourceIds.view_exchange_card);
        assertTrue("card row shown", cardRow.isShown());
        // The card row must show its label and the card held.
        assertEquals(java.util.List.of("Exchange card payment", "Water card, 24 deliveries"), StoreRun.visibleText(cardRow));
        StoreRun.tapAt(cardRow);
        // The card choice opens in the confirmation's child manager, and its Confirm is tapped
        // with the choice it shows.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.SelectExchangeCardDialog.class) != null));
        StoreRun.tapAt(BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.SelectExchangeCardDialog.class)
                .getDialog().findViewById(ResourceIds.btn_confirm));
        // The row must then name the chosen card.
        assertEquals("Water card, 24 deliveries", ((android.widget.TextView) confirm.getView().findViewById(ResourceIds.tv_exchange_card)).getText().toString());
        StoreRun.tapAt(confirm.getView().findViewById(ResourceIds.btn_commit_exchange));
        waitForTop(activity, com.melnevik.ec.ui.fragment.order.confirm.OrderSuccessFragment.class);
        // The commit uses one exchange, so 24 leaves 23.
        assertEquals(23, BrowseSteps.call("POST", "ecu-mall/exchange/card/activity/v1/getCardByStatus", app.core.AppContext.getSession(),
                "{\"status\":\"N\"}").getAsJsonArray().get(0).getAsJsonObject().get("totalRemainExchangeAmount").getAsInt());
    }
}
