/*
 * Robolectric tests that drive the goods pages (the goods detail, the special-offer and
 * water-ticket lists, the gift detail and its address picker) against the test server that
 * StoreRun holds. Each test starts an activity through AccountSteps or BuySteps, opens a fragment
 * with open, and takes the fragment from waitForTop. Because pages load asynchronously, every
 * check on loaded data goes through StoreRun.waitUntil inside assertTrue, so a condition that
 * never comes true fails the test. Some tests change the server's state directly with
 * BrowseSteps.call, or make an endpoint fail with StoreRun.down inside try-with-resources. Dialogs
 * are found with BuySteps.shownDialog on the activity's support fragment manager.
 */
package com.melnevik.ec.ui.fragment.goods;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.dialog.SpecialActivityDialog;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.AppContext;
import app.res.ResourceIds;

/**
 * Jobs 4 and 5: the goods detail shows the commodity, its picture, its related goods and exchange
 * card, and offers to share it; the special-offer and water-ticket lists show the goods of the
 * shopper's district; the special offer's rules open from the detail, and an order's gift opens
 * the gift detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPagesTest {

    /**
     * Runs once before any test in the class, so all tests share one server and the data it holds.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void detailShowsTheCommodityOfTheDistrict() throws Exception {
        // The activity comes first, and the shopper's address is set after it, before any page
        // opens; the detail then loads with that address in place.
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, GoodsDetailFragment.newInstance("C100", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        // The && short-circuits, so salePrice and the other views are read only once goodsTitle is
        // no longer null.
        assertTrue(StoreRun.waitUntil(() -> detail.goodsTitle != null
                && "25.00".contentEquals(detail.salePrice.getText())
                && detail.relationGoodsView.getVisibility() == View.VISIBLE
                && detail.exchangeCardView.getVisibility() == View.VISIBLE));
        assertTrue(detail.buyButton.isEnabled());
        // the price after its ¥, the marked price with its ¥ struck through
        assertEquals(java.util.List.of("¥", "25.00", "¥30.00"), StoreRun.visibleText(detail.getView().findViewById(ResourceIds.view_price_normal)));
        // The strike-through is one bit in the paint flags: the mask is non-zero only when
        // STRIKE_THRU_TEXT_FLAG is set on the marked price.
        assertTrue((detail.getView().<android.widget.TextView>findViewById(ResourceIds.tv_original_price).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // the exchange card entry says what it opens; a tap at it shows the cards, whose Close closes them
        assertEquals("Buy exchange card", detail.exchangeCardView.getText().toString());
        StoreRun.tapInList(detail.recyclerView, detail.exchangeCardView);
        // A lambda can capture only effectively final locals, so the one-element array lets the
        // wait condition store the dialog it found for the lines after it.
        com.melnevik.ec.dialog.BuyExchangeCardDialog[] cards = new com.melnevik.ec.dialog.BuyExchangeCardDialog[1];
        assertTrue(StoreRun.waitUntil(() -> (cards[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.BuyExchangeCardDialog.class)) != null));
        // The second visible text of the card dialog is expected to be the Close label.
        assertEquals("Close", StoreRun.visibleText(cards[0].getView()).get(1));
        StoreRun.tapAt(cards[0].getView().findViewById(ResourceIds.iv_close));
        // shownDialog returning null means the card dialog is no longer shown after the tap at its
        // close icon.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.BuyExchangeCardDialog.class) == null));
        // the bottom bar's words fit on one line each
        assertEquals(1, detail.addCartButton.getLineCount());
        com.youth.banner.Banner pictures = detail.getView().findViewById(ResourceIds.banner);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so child 0 of that
        // RecyclerView is the first banner page, cast here to an ImageView.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(
                (android.widget.ImageView) ((RecyclerView) pictures.getViewPager2().getChildAt(0)).getChildAt(0))));
        // under the header, the goods' detail picture across the page at its own shape (750x1000)
        ((androidx.recyclerview.widget.LinearLayoutManager) detail.recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        assertTrue(StoreRun.waitUntil(() -> {
            RecyclerView.ViewHolder row = detail.recyclerView.findViewHolderForAdapterPosition(1);
            android.widget.ImageView picture = row == null ? null : row.itemView.findViewById(ResourceIds.iv_img);
            // The height must equal width*1000/750 in integer arithmetic: a width of 480 needs a
            // height of 640, and a width of 481 needs 641 (481000/750 truncated).
            return StoreRun.showsPicture(picture) && picture.getHeight() == picture.getWidth() * 1000 / 750;
        }));

        // an order takes the goods from the stock: once the shopper has ordered all 100, the detail says none are left
        BrowseSteps.call("POST", "ecu-mall/trade/v2/orders:submit", AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S100\",\"amount\":100}]}]}");
        // A new detail instance is opened so the stock is fetched again, because the page already
        // shown keeps the state it loaded.
        open(activity, GoodsDetailFragment.newInstance("C100", 1));
        GoodsDetailFragment again = waitForTop(activity, GoodsDetailFragment.class);
        // again != detail makes sure the fragment checked is the newly opened one and not the
        // earlier one that is still on the stack.
        assertTrue(StoreRun.waitUntil(() -> again != detail && again.goodsState != null
                && "Out of stock".contentEquals(again.goodsState.getText()) && !again.buyButton.isEnabled()));

        // its related goods: each one's picture beside its short name; a tap at one shows that goods in its place
        RecyclerView related = again.getView().findViewById(ResourceIds.rv_relation_goods);
        // Waits for exactly two related goods and for the first one's picture to load before the
        // layout is measured.
        assertTrue(StoreRun.waitUntil(() -> related.getChildCount() == 2 && StoreRun.showsPicture(related.getChildAt(0).findViewById(ResourceIds.iv_icon))));
        assertEquals(java.util.List.of("11.3L"), StoreRun.visibleText(related.getChildAt(0)));
        // The icon's right edge may not pass the name's left edge, which puts the picture to the
        // left of the short name.
        assertTrue(related.getChildAt(0).findViewById(ResourceIds.iv_icon).getRight() <= related.getChildAt(0).findViewById(ResourceIds.tv_name).getLeft());
        // Scrolls the page by the gap between the related list's window top and the page's window
        // top, which brings the list to the top for the screenshot.
        again.recyclerView.scrollBy(0, StoreRun.windowTop(related) - StoreRun.windowTop(again.recyclerView));
        StoreRun.idle();
        StoreRun.screenshot(again.getView(), "target/goods-related.png");
        // After the tap, the same fragment 'again' is expected to show the related goods' price,
        // 18.00, rather than a new page opening.
        StoreRun.tapAt(related.getChildAt(0));
        assertTrue(StoreRun.waitUntil(() -> "18.00".contentEquals(again.salePrice.getText())));
    }

    /**
     * Checks the detail's share button size, the share sheet's layout, and that sharing to WeChat
     * records one share for the member on the server.
     */
    @Test
    public void detailOffersSharingTheGoods() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, GoodsDetailFragment.newInstance("C101", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        View share = detail.getView().findViewById(ResourceIds.toolbar_right);
        // Waits until the toolbar's right view is shown, because the button's size is only known
        // after layout.
        assertTrue(StoreRun.waitUntil(share::isShown));
        // a finger's size, clear of the screen's edge
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(share.getWidth() >= 48 * dp && share.getHeight() >= 48 * dp);
        StoreRun.tapAt(share);
        ShareDialog[] dialog = new ShareDialog[1];
        assertTrue(StoreRun.waitUntil(() -> (dialog[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), ShareDialog.class)) != null));
        // its title and Close, a finger's height, then WeChat friends and Moments side by side
        View sheet = dialog[0].getDialog().getWindow().getDecorView();
        // The visible texts are compared as an ordered list, which also fixes the order of title,
        // Close and the two WeChat targets.
        assertEquals(java.util.List.of("Share", "Close", "WeChat friends", "WeChat Moments"), StoreRun.visibleText(sheet));
        assertTrue(sheet.findViewById(ResourceIds.iv_close).getHeight() >= 48 * dp);
        View friends = sheet.findViewById(ResourceIds.btn_share_wechat);
        // Friends must end before Moments begins and share its top, so the two sit on one row with
        // friends on the left.
        assertTrue(friends.getRight() <= sheet.findViewById(ResourceIds.btn_share_moments).getLeft()
                && friends.getTop() == sheet.findViewById(ResourceIds.btn_share_moments).getTop());
        StoreRun.screenshot(sheet, "target/share-dialog.png");

        // shared to WeChat: the server records the member's goods share (the first tap only sets WeChat up)
        if (app.checkout.WeChatManager.getInstance().getApi() == null) {
            StoreRun.tapAt(dialog[0].getDialog().findViewById(ResourceIds.btn_share_wechat));
            assertTrue(StoreRun.waitUntil(() -> app.checkout.WeChatManager.getInstance().getApi() != null));
        }
        // the share request is bound to the dialog, which the tap closes: the page is held (no idling) until the server has it
        StoreRun.press(dialog[0].getDialog().findViewById(ResourceIds.btn_share_wechat));
        // Runs main-looper tasks one at a time, at most 50, only until the dialog closes, rather
        // than idling the looper and running everything queued.
        for (int i = 0; i < 50 && dialog[0].getDialog().isShowing(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // Waits in real time, up to 500 × 20 ms = 10 s, for the server to record the share, since
        // the request completes off the main looper.
        for (int i = 0; i < 500 && BrowseSteps.shares().size() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, BrowseSteps.shares().size());
        com.google.gson.JsonObject recorded = BrowseSteps.shares().get(0).getAsJsonObject();
        // The recorded memberId must be the id the server keeps for the test phone number.
        assertEquals(StoreRun.SERVER.data().memberByPhone(AccountSteps.PHONE).get("memberId"), recorded.get("memberId"));
        assertEquals(2, recorded.get("shareType").getAsInt());
        assertEquals("Spring water 11.3L ¥18.00", recorded.get("shareContent").getAsString());
    }

    /**
     * Checks that the special-offer list shows the district's two specials with their layout and
     * cart behaviour, and that the water-ticket list shows one ticket, C200.
     */
    @Test
    public void specialOffersAndWaterTicketsFollowTheDistrict() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, SpecialActivityListFragment.newInstance());
        SpecialActivityListFragment specials = waitForTop(activity, SpecialActivityListFragment.class);
        // getAdapter is null until the list is set up, so it is null-checked before its data size
        // is read.
        assertTrue(StoreRun.waitUntil(() -> specials.getAdapter() != null && specials.getAdapter().getData().size() == 2));
        // each row shows its goods' picture at a row's size
        RecyclerView rows = specials.getView().findViewById(ResourceIds.recycler_view);
        // BaseQuickAdapter counts header views as adapter positions, so the first data row sits at
        // getHeaderLayoutCount(), not at 0.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(specials.getAdapter().getHeaderLayoutCount()) != null
                && StoreRun.showsPicture(rows.findViewHolderForAdapterPosition(specials.getAdapter().getHeaderLayoutCount()).itemView.findViewById(ResourceIds.img_goods_pic))));
        // picture, name, spec, special and marked price, the cart icon at the row's right: a tap there puts the goods in the
        // cart, or says the server holds none of them (C102)
        View special = rows.findViewHolderForAdapterPosition(specials.getAdapter().getHeaderLayoutCount()).itemView;
        assertEquals(java.util.List.of("Mineral water 550ml x 24", "Spec: 550ml*24", "¥35.90", "¥48.00"), StoreRun.visibleText(special));
        View cartIcon = special.findViewById(ResourceIds.iv_shopping_cart);
        // The icon counts as right-aligned when its right edge passes three quarters of the row:
        // in a 1080 px row it must reach beyond 810 px.
        assertTrue(special.findViewById(ResourceIds.img_goods_pic).getRight() <= ((View) special.findViewById(ResourceIds.tv_goods_name).getParent()).getLeft()
                && cartIcon.getWidth() > 0 && left(cartIcon) + cartIcon.getWidth() > special.getWidth() * 3 / 4);
        // Clears the recorded toasts so the latest toast can only come from this tap.
        org.robolectric.shadows.ShadowToast.reset();
        StoreRun.tapAt(cartIcon);
        assertTrue(StoreRun.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        // The toast's text is read from its standard android.R.id.message TextView.
        assertEquals("Out of stock", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        // The row after the first holds goods the server has in stock, so a tap at its cart icon
        // adds one cart line for SKU S103.
        StoreRun.tapAt(rows.findViewHolderForAdapterPosition(specials.getAdapter().getHeaderLayoutCount() + 1).itemView.findViewById(ResourceIds.iv_shopping_cart));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE).size() == 1));
        assertEquals("S103", StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE).get(0).getAsJsonObject().get("skuId").getAsString());

        open(activity, WaterCouponFragment.newInstance());
        WaterCouponFragment water = waitForTop(activity, WaterCouponFragment.class);
        // The adapter's data, not the views, is checked for exactly one water-ticket entry.
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) water.recyclerView.getAdapter()).getData().size() == 1));
        assertEquals("C200", ((com.melnevik.ec.data.entity.home.WaterGoodsData)
                ((BaseQuickAdapter) water.recyclerView.getAdapter()).getData().get(0)).getCommodityId());
        // the ticket's picture over its name, spec, price and marked price
        assertTrue(StoreRun.waitUntil(() -> water.recyclerView.findViewHolderForAdapterPosition(0) != null));
        View ticket = water.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(java.util.List.of("Water ticket 10 buckets", "Spec: 10", "¥230.00", "¥250.00"), StoreRun.visibleText(ticket));
        // The picture's bottom may not pass the name's top, so the picture sits above the name.
        assertTrue(ticket.findViewById(ResourceIds.iv_goods).getBottom() <= ticket.findViewById(ResourceIds.tv_goods).getTop());
    }

    /**
     * Returns the view's x position in its window, which getLocationInWindow puts into the first
     * slot of the array.
     */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /**
     * Checks that the special sale's title and countdown show on the detail of C102, that a tap at
     * the title opens the rules dialog with the sale's days, and that its Close dismisses it.
     */
    @Test
    public void specialOfferRulesOpenFromTheDetail() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, GoodsDetailFragment.newInstance("C102", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> detail.specialActivityTitle != null
                && "Weekend water sale".contentEquals(detail.specialActivityTitle.getText())));
        // the sale's time left after its label
        assertTrue(StoreRun.waitUntil(() -> detail.specialActivityTime.isShown() && detail.specialActivityTime.getText().toString().matches("Ends in \\d+:\\d\\d:\\d\\d")));
        StoreRun.tapInList(detail.recyclerView, detail.specialActivityTitle);
        // the title, the rules, then the sale's days after their label: it began the day before the shop's data was laid
        // down and ends three days after; Close closes it
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.util.List<String> rules = java.util.List.of("Activity rules", "Close", "Special prices while the sale lasts.", "Activity time",
                today.minusDays(1) + " to " + today.plusDays(3));
        SpecialActivityDialog[] dialog = new SpecialActivityDialog[1];
        // The wait also compares the dialog's full visible text with the expected list, so it ends
        // only when the rules and days have loaded.
        assertTrue(StoreRun.waitUntil(() -> (dialog[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), SpecialActivityDialog.class)) != null
                && StoreRun.visibleText(dialog[0].getDialog().getWindow().getDecorView()).equals(rules)));
        StoreRun.screenshot(dialog[0].getDialog().getWindow().getDecorView(), "target/special-offer-rules.png");
        StoreRun.tapAt(dialog[0].getDialog().findViewById(ResourceIds.iv_close));
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), SpecialActivityDialog.class) == null));
    }

    /**
     * Places an order of two S100 and one S900, then opens its detail and opens the second order
     * line, whose page should be the gift detail of the gift cup.
     */
    @Test
    public void giftOfAnOrderOpensTheGiftDetail() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The submit call's result is read as a string and used as the order id.
        String orderId = BrowseSteps.call("POST", "ecu-mall/trade/v2/orders:submit", AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S100\",\"amount\":2},"
                        + "{\"skuId\":\"S900\",\"amount\":1}]}]}").getAsString();
        open(activity, OrderDetailFragment.newInstance(orderId));
        OrderDetailFragment order = waitForTop(activity, OrderDetailFragment.class);
        RecyclerView[] goods = new RecyclerView[1];
        assertTrue(StoreRun.waitUntil(() -> (goods[0] = order.getView().findViewById(ResourceIds.rv_order_list)) != null
                && goods[0].getAdapter() != null && goods[0].getAdapter().getItemCount() == 2));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) goods[0].getAdapter();
        // The adapter's item-click listener is called directly for position 1, the second order
        // line, rather than through a tap on its view.
        adapter.getOnItemClickListener().onItemClick(adapter, goods[0], 1);
        GoodsGiftDetailFragment gift = waitForTop(activity, GoodsGiftDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> gift.goodsTitleText != null && gift.goodsTitleText.getText().toString().contains("Gift cup")
                && StoreRun.visibleText(gift.getView()).contains("A gift with orders of bottled water.")));
    }

    /**
     * A gift detail that failed to load should load on a pull-down refresh and then show its
     * bottom buy bar.
     */
    @Test
    public void aGiftDetailThatFailedFirstOffersItsBuyBarOnceARefreshLoadsIt() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        GoodsGiftDetailFragment gift = failedGiftDetail(activity);
        // failedGiftDetail has already closed the failing scope, so the refresh reaches a working
        // server.
        StoreRun.pullDown(gift.recyclerView);
        assertTrue(StoreRun.waitUntil(() -> gift.goodsTitleText != null && gift.goodsTitleText.getText().toString().contains("Gift cup")));
        assertTrue(gift.bottomView.isShown());
    }

    @Test
    public void anAddressChosenAfterTheGiftDetailFailedLoadsItThere() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        GoodsGiftDetailFragment gift = failedGiftDetail(activity);
        // an address chosen on another page (the address book and the login post this)
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(activity).post(new com.melnevik.ec.event.AddressSelectedEvent());
        assertTrue(StoreRun.waitUntil(() -> gift.goodsTitleText != null && gift.goodsTitleText.getText().toString().contains("Gift cup")));
    }

    @Test
    public void theGiftDetailsAddressRowNamesTheAddressChosenThere() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // Opens the gift detail for G900 with 2, the same arguments as in failedGiftDetail.
        open(activity, GoodsGiftDetailFragment.newInstance("G900", 2));
        GoodsGiftDetailFragment gift = waitForTop(activity, GoodsGiftDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> gift.goodsTitleText != null && gift.goodsTitleText.getText().toString().contains("Gift cup")));
        // Before any change, the address row shows AddressManager's full address text.
        assertEquals(app.checkout.AddressManager.getInstance().getFullAddressText(), gift.addressText.getText().toString());
        // the other address picked from the row's picker: the detail reloads for it and its row names it
        android.widget.TextView shown = gift.addressText;
        StoreRun.tapInList(gift.recyclerView, gift.getView().findViewById(ResourceIds.view_address));
        com.melnevik.ec.dialog.GoodsDetailAddressDialog[] dialog = new com.melnevik.ec.dialog.GoodsDetailAddressDialog[1];
        assertTrue(StoreRun.waitUntil(() -> (dialog[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.GoodsDetailAddressDialog.class)) != null));
        RecyclerView picker = dialog[0].getView().findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> picker.findViewHolderForAdapterPosition(1) != null));
        // The address the picker holds at position 1, which the row should show once it is picked.
        String other = ((com.melnevik.ec.data.entity.address.Address) ((BaseQuickAdapter<?, ?>) picker.getAdapter()).getData().get(1)).getFullAddress();
        StoreRun.tapAt(picker.findViewHolderForAdapterPosition(1).itemView);
        // This compares object identity: the wait ends when addressText is a new TextView, not
        // when its text changes.
        assertTrue(StoreRun.waitUntil(() -> gift.addressText != shown));
        assertEquals(other, gift.addressText.getText().toString());
    }

    /**
     * A goods detail that failed while the commodity endpoint was down should load when an
     * address-selected event arrives.
     */
    @Test
    public void anAddressChosenAfterTheGoodsDetailFailedLoadsItThere() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The fragment is stored in an array because it is set inside the try block and then read
        // in lambdas after it.
        GoodsDetailFragment[] detail = new GoodsDetailFragment[1];
        // The commodity endpoint fails only until the try block ends; the event is posted after
        // that, so its reload reaches a working server.
        try (AutoCloseable failing = StoreRun.down("ecu-mall/commodity/v2/commodities/")) {
            open(activity, GoodsDetailFragment.newInstance("C100", 1));
            detail[0] = waitForTop(activity, GoodsDetailFragment.class);
            assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail[0].getView()).contains(activity.getString(app.res.StringIds.error_goods_detail_str))));
        }
        // an address chosen on another page (the address book and the login post this)
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(activity).post(new com.melnevik.ec.event.AddressSelectedEvent());
        // 25.00 is the same sale price that C100 shows in the first test.
        assertTrue(StoreRun.waitUntil(() -> detail[0].salePrice != null && "25.00".contentEquals(detail[0].salePrice.getText())));
    }

    /** The gift detail opened while the server fails it: the not-found tip, no buy bar. */
    private static GoodsGiftDetailFragment failedGiftDetail(FragmentActivity activity) throws Exception {
        // The failing scope closes when the method returns, so callers get a page that has failed
        // while the gift endpoint works again for their next step.
        try (AutoCloseable failing = StoreRun.down("ecu-mall/commodity/v1/giveaway/")) {
            open(activity, GoodsGiftDetailFragment.newInstance("G900", 2));
            GoodsGiftDetailFragment gift = waitForTop(activity, GoodsGiftDetailFragment.class);
            // Waits both for the not-found text and for the bottom bar to be GONE, not merely
            // hidden.
            assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(gift.getView()).contains(activity.getString(app.res.StringIds.error_goods_detail_str))
                    && gift.bottomView.getVisibility() == View.GONE));
            return gift;
        }
    }
}
