/*
 * Tests of exchange cards and group buying against the shared test server. The post() helper, and
 * BrowseSteps.call in the last test, create orders directly on the server with a member's session
 * token. Then buying.pay.markPaid completes the payment, so the UI is checked only after a card or
 * group order already exists. The tests cover the "my cards" list; the card home's tabs, rows and
 * detail, ending in the refused repeat purchase; the card sheet opened from a goods detail; and
 * the group-buy home, whose row updates after a pull-down once another member's paid order lands.
 * Each UI check waits through StoreRun.waitUntil on adapter data or views.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melnevik.ec.data.entity.exchangeCard.MyExchangeCardInfo;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingHomeFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import shopserver.BuyingAreas;

/**
 * From the store's start: a card bought and paid shows in "my cards" with all its uses left and
 * its uses in all, the card detail reads the card's purchase limit and a purchase past it is refused
 * with the reason, and the group-buy home lists the rules of the member's station, a rule ending
 * within the day counting down to its end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsAndGroupBuyTest {

    /**
     * Started once per class, so orders created in one test remain on the server for the tests
     * that run after it.
     */
    @org.junit.BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /**
     * Sends the JSON body as a POST with the session in the X-AUTH-TOKEN header, reads the whole
     * reply, and returns its "data" field as a string, which the tests use as the order id.
     * getInputStream throws on an error status, so a refused request fails the test here.
     */
    private static String post(String token, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StoreRun.SERVER.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-AUTH-TOKEN", token);
        // Closing the output stream finishes the request body before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(buffer);
        }
        // getAsString throws if "data" is absent, null or not a primitive, so a reply without an
        // id fails at once.
        return JsonParser.parseString(buffer.toString(StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
    }

    @Test
    public void paidCardShowsInMyCards() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BuyingAreas buying = StoreRun.SERVER.buying();
        Member member = AccountSteps.signIn(PHONE);
        // The card order is created straight on the server for activity A301, so the card exists
        // without driving the purchase screens. markPaid then marks it paid.
        String orderId = post(member.getSessionId(), "ecu-mall/trade/v1/card/order:create",
                "{\"activityId\":\"A301\",\"cityId\":110100,\"cityName\":\"Beijing\"}");
        buying.pay.markPaid(orderId, "UNION_PAY");

        open(activity, MyExchangeCardListFragment.newInstance(false));
        MyExchangeCardListFragment cards = waitForTop(activity, MyExchangeCardListFragment.class);
        // The adapter may still be null while the list loads, so it is checked before its data is
        // read.
        assertTrue(StoreRun.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getData().size() == 1));
        MyExchangeCardInfo card = (MyExchangeCardInfo) cards.getAdapter().getData().get(0);
        // A fresh card has all its uses left, so the remaining amount equals the 12 uses shown in
        // the row.
        assertEquals(12, card.getTotalRemainExchangeAmount());
        // the row reads its uses in all, with their number
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(cards.getView()).contains("Total uses: 12")));
    }

    @Test
    public void cardHomeListsTheCardsUnderItsPictureAndATapOpensTheCard() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        Member member = AccountSteps.signIn(PHONE);
        // Setting the selected address gives the card home its city. The detail opened later
        // reuses it through getSelectedAddress().
        AddressManager.getInstance().setSelectedAddress(member.getDefaultAddr());
        // the water card's one purchase per person, already made
        String bought = post(member.getSessionId(), "ecu-mall/trade/v1/card/order:create",
                "{\"activityId\":\"A301\",\"cityId\":110100,\"cityName\":\"Beijing\"}");
        // Paying for this card uses up its one purchase per person, so the buy attempt at the end
        // of this test is refused.
        StoreRun.SERVER.buying().pay.markPaid(bought, "UNION_PAY");

        open(activity, ExchangeCardHomeFragment.newInstance(1));
        ExchangeCardHomeFragment home = waitForTop(activity, ExchangeCardHomeFragment.class);
        RecyclerView list = home.getView().findViewById(ResourceIds.recycler_view_exchange_card);
        // Waits for the first row to be bound and for the header picture to be drawn. idle() then
        // lets the layout settle before sizes are compared.
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && StoreRun.showsPicture(home.getView().findViewById(ResourceIds.iv_advert))));
        StoreRun.idle();
        // the header picture, the city and the tags above a list that has room for the cards
        View picture = home.getView().findViewById(ResourceIds.iv_advert);
        assertTrue(list.getHeight() > picture.getHeight());
        assertTrue(StoreRun.visibleText(home.getView()).containsAll(java.util.List.of("Beijing", "Water", "Tea", "Dispensers",
                "Water card, 12 deliveries")));
        // each tag's tab: its name, the chosen one marked under it; a tap at a tab marks it
        com.google.android.material.tabs.TabLayout tags = home.getView().findViewById(ResourceIds.tab);
        // The iv_icon in each tab's custom view is the mark under the chosen tab. It is shown on
        // tab 0 and hidden on tab 1 at the start.
        android.widget.ImageView mark = tags.getTabAt(0).getCustomView().findViewById(ResourceIds.iv_icon);
        assertTrue(mark.isShown() && mark.getDrawable() != null && mark.getHeight() > 0
                && !tags.getTabAt(1).getCustomView().findViewById(ResourceIds.iv_icon).isShown());
        // each tag's name whole on its chip
        for (int i = 0; i < tags.getTabCount(); i++) {
            // An ellipsis count of 0 on the first line means that the tab name is not cut.
            // getLayout() is non-null only once the text has been laid out.
            assertEquals(0, ((TextView) tags.getTabAt(i).getCustomView().findViewById(ResourceIds.tv_name)).getLayout().getEllipsisCount(0));
        }
        StoreRun.screenshot(home.getView(), "target/card-home.png");
        StoreRun.tapAt(tags.getTabAt(1).view);
        assertTrue(tags.getTabAt(1).getCustomView().findViewById(ResourceIds.iv_icon).isShown()
                && !tags.getTabAt(0).getCustomView().findViewById(ResourceIds.iv_icon).isShown());
        // Tapping tab 0 again brings the list back to the first tag's cards before the rows are
        // read.
        StoreRun.tapAt(tags.getTabAt(0).view);
        // Each row of the outer list holds its own RecyclerView of cards, and the first card is
        // read from the first row.
        RecyclerView cards = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.recycler_view);
        // each card: its picture, then its name, what it gives and its price after the label
        assertEquals(java.util.List.of("Water card, 12 deliveries", "12 deliveries in your city", "Price", "¥99.00"), StoreRun.visibleText(cards.getChildAt(0)));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(cards.getChildAt(0).findViewById(ResourceIds.iv_card))));
        // the tag's cards take the list's width
        assertEquals(list.getWidth() - list.findViewHolderForAdapterPosition(0).itemView.getPaddingStart()
                - list.findViewHolderForAdapterPosition(0).itemView.getPaddingEnd(), cards.getChildAt(0).getWidth());
        StoreRun.screenshot(cards.getChildAt(0), "target/card-home-row.png");
        // The tap goes to the card name, a view inside the nested list, by way of the outer list.
        StoreRun.tapInList(list, cards.getChildAt(0).findViewById(ResourceIds.tv_card_name));
        ExchangeCardDetailFragment detail = waitForTop(activity, ExchangeCardDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Purchase limit: 1次")));
        // the goods it exchanges: each one's picture beside its name, spec and amount
        View water = ((RecyclerView) detail.getView().findViewById(ResourceIds.recycler_goods)).getChildAt(0);
        assertEquals(java.util.List.of("Spring water 18.9L", "Spec: 18.9L", "×1"), StoreRun.visibleText(water));
        StoreRun.screenshot(water, "target/card-goods-row.png");
        assertTrue(water.findViewById(ResourceIds.iv_card_sku_image).getRight() <= ((View) water.findViewById(ResourceIds.tv_sku_name).getParent()).getLeft());
        // The checkbox is tapped before the buy button, and the expected outcome of that tap is
        // the limit toast below.
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.checkbox));
        StoreRun.screenshot(detail.getView(), "target/card-detail.png");
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.tv_buy_card));
        // refused, with the reason
        assertTrue(StoreRun.waitUntil(() -> ShadowToast.getLatestToast() != null && "Purchase limit reached: 1 per person for this card"
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
        // the tea card's detail lists the cup that comes with it, its picture beside its name and amount
        open(activity, ExchangeCardDetailFragment.newInstance("A303", AddressManager.getInstance().getSelectedAddress()));
        ExchangeCardDetailFragment tea = waitForTop(activity, ExchangeCardDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> tea.getView().findViewById(ResourceIds.rv_goods_gift) != null
                && ((RecyclerView) tea.getView().findViewById(ResourceIds.rv_goods_gift)).getChildCount() == 1));
        View cup = ((RecyclerView) tea.getView().findViewById(ResourceIds.rv_goods_gift)).getChildAt(0);
        assertEquals(java.util.List.of("Glass tea cup", "x1"), StoreRun.visibleText(cup));
        StoreRun.screenshot(cup, "target/card-gift-row.png");
        assertTrue(cup.findViewById(ResourceIds.iv_card).getRight() <= ((View) cup.findViewById(ResourceIds.tv_name).getParent()).getLeft());
    }

    /** The goods' detail offers the cards that exchange it: each reads its name, what it gives and its price; a tap opens it. */
    @Test
    public void goodsDetailListsTheCardsThatExchangeIt() throws Exception {
        FragmentActivity activity = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.mainWithShopper();
        // Goods C100 is the one the server offers exchange cards for, so its detail shows the
        // exchange-card entry.
        open(activity, com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment.newInstance("C100", 1));
        com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment goods = waitForTop(activity, com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> goods.getView().findViewById(ResourceIds.tv_exchange_card) != null
                && goods.getView().findViewById(ResourceIds.tv_exchange_card).isShown()));
        View entry = goods.getView().findViewById(ResourceIds.tv_exchange_card);
        android.view.ViewParent list = entry.getParent();
        // Walks up the parents until reaching the RecyclerView that holds the entry, because
        // tapInList needs the enclosing list.
        while (!(list instanceof RecyclerView)) {
            list = list.getParent();
        }
        StoreRun.tapInList((RecyclerView) list, entry);
        // shownDialog returns null until the sheet is showing in the goods fragment's child
        // manager, and the wait polls until it appears.
        assertTrue(StoreRun.waitUntil(() -> com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(goods.getChildFragmentManager(),
                com.melnevik.ec.dialog.BuyExchangeCardDialog.class) != null));
        View sheet = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(goods.getChildFragmentManager(),
                com.melnevik.ec.dialog.BuyExchangeCardDialog.class).getView();
        RecyclerView rows = sheet.findViewById(ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && StoreRun.showsPicture(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.iv_card))));
        StoreRun.screenshot(sheet, "target/goods-cards.png");
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // the dialog's title and Close over its cards, which take its width
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.buy_exchange_card), "Close"), StoreRun.visibleText(sheet).subList(0, 2));
        // A card row takes the sheet's width less the sheet's own padding.
        assertEquals(sheet.getWidth() - sheet.getPaddingStart() - sheet.getPaddingEnd(), first.getWidth());
        assertEquals(java.util.List.of("Family water card", "12 buckets", "Price", "¥300.00"), StoreRun.visibleText(first));
        StoreRun.tapAt(first.findViewById(ResourceIds.iv_card));
        waitForTop(activity, ExchangeCardDetailFragment.class);
    }

    @Test
    public void groupBuyHomeListsTheStationRules() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        Member member = AccountSteps.signIn(PHONE);
        AddressManager.getInstance().setSelectedAddress(member.getDefaultAddr());

        open(activity, GroupBuyingHomeFragment.newInstance());
        GroupBuyingHomeFragment home = waitForTop(activity, GroupBuyingHomeFragment.class);
        // The station's two rules must load before their rows are read.
        assertTrue(StoreRun.waitUntil(() -> home.getAdapter() != null && home.getAdapter().getData().size() == 2));
        RecyclerView rules = home.getView().findViewById(ResourceIds.recycler_view);
        // Header views come before the data rows in adapter positions, so the first rule, water,
        // sits at the header count. For example, one header puts it at position 1.
        int water = home.getAdapter().getHeaderLayoutCount();
        assertTrue(StoreRun.waitUntil(() -> rules.findViewHolderForAdapterPosition(water) != null));
        // No sale yet, so the count checked after the refresh can only come from the new order.
        assertTrue(!StoreRun.visibleText(rules.findViewHolderForAdapterPosition(water).itemView).contains("1 sold"));
        // another member's group order for the water, paid since: pulled down, its rule counts it sold
        String other = StoreRun.SERVER.members().createSession("13800000002");
        String orderId = com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/group/buying/v1/orders:submit", other,
                "{\"activityId\":\"G501\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1002\",\"amount\":1}]}]}").getAsString();
        StoreRun.SERVER.buying().pay.markPaid(orderId, "UNION_PAY");
        // pullDown starts a refresh. The wait covers both the refresh finishing and the rebuilt
        // row showing the sale.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = StoreRun.pullDown(rules);
        assertTrue(StoreRun.waitUntil(() -> !pull.isRefreshing() && rules.findViewHolderForAdapterPosition(water) != null
                && StoreRun.visibleText(rules.findViewHolderForAdapterPosition(water).itemView).contains("1 sold")));
        StoreRun.screenshot(home.getView(), "target/group-buy-home.png");
        // the delivery address under its label, the station above the rules, each rule's picture beside its name and the
        // sales, prices and group size under the name
        assertEquals(java.util.List.of("Delivery address", AddressManager.getInstance().getDisplayAddress()), StoreRun.visibleText(home.getView()).subList(2, 4));
        assertEquals(java.util.List.of("Water station that delivers here", "Chaoyang pick-up station", "1 Test Road, Chaoyang, Beijing"),
                StoreRun.visibleText(home.getAdapter().getHeaderLayout()));
        View row = rules.findViewHolderForAdapterPosition(water).itemView;
        assertEquals(java.util.List.of("Spring water 5L x 4", "1 sold", "5 people: ¥22.90", "2 people: ¥25.90", "2-person group"), StoreRun.visibleText(row));
        View picture = row.findViewById(ResourceIds.iv_img), name = row.findViewById(ResourceIds.tv_name);
        // getLocationInWindow fills x at index 0 and y at index 1. The picture must be at least
        // three name-heights tall, left of the name and level with its top.
        int[] pictureAt = new int[2], nameAt = new int[2];
        picture.getLocationInWindow(pictureAt);
        name.getLocationInWindow(nameAt);
        assertTrue(picture.getHeight() >= name.getHeight() * 3 && pictureAt[0] + picture.getWidth() <= nameAt[0] && pictureAt[1] == nameAt[1]);
        // the tea rule ends within the day: its page counts down to its end
        int tea = home.getAdapter().getHeaderLayoutCount() + 1;
        assertTrue(StoreRun.waitUntil(() -> rules.findViewHolderForAdapterPosition(tea) != null));
        StoreRun.tapAt(rules.findViewHolderForAdapterPosition(tea).itemView);
        com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingGoodsDetailFragment detail = waitForTop(activity, com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingGoodsDetailFragment.class);
        // Only the hours and minutes are fixed, by the seeded end time. The seconds are left open
        // because the countdown keeps ticking.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Ends in") && StoreRun.visibleText(detail.getView()).stream().anyMatch(t -> t.startsWith("19:59:"))));
    }
}
