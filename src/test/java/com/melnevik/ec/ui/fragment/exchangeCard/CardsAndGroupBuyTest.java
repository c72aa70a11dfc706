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

    @org.junit.BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    private static String post(String token, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StoreRun.SERVER.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-AUTH-TOKEN", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(buffer);
        }
        return JsonParser.parseString(buffer.toString(StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
    }

    @Test
    public void paidCardShowsInMyCards() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BuyingAreas buying = StoreRun.SERVER.buying();
        Member member = AccountSteps.signIn(PHONE);
        String orderId = post(member.getSessionId(), "ecu-mall/trade/v1/card/order:create",
                "{\"activityId\":\"A301\",\"cityId\":110100,\"cityName\":\"Beijing\"}");
        buying.pay.markPaid(orderId, "UNION_PAY");

        open(activity, MyExchangeCardListFragment.newInstance(false));
        MyExchangeCardListFragment cards = waitForTop(activity, MyExchangeCardListFragment.class);
        assertTrue(StoreRun.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getData().size() == 1));
        MyExchangeCardInfo card = (MyExchangeCardInfo) cards.getAdapter().getData().get(0);
        assertEquals(12, card.getTotalRemainExchangeAmount());
        // the row reads its uses in all, with their number
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(cards.getView()).contains("Total uses: 12")));
    }

    @Test
    public void cardHomeListsTheCardsUnderItsPictureAndATapOpensTheCard() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        Member member = AccountSteps.signIn(PHONE);
        AddressManager.getInstance().setSelectedAddress(member.getDefaultAddr());
        // the water card's one purchase per person, already made
        String bought = post(member.getSessionId(), "ecu-mall/trade/v1/card/order:create",
                "{\"activityId\":\"A301\",\"cityId\":110100,\"cityName\":\"Beijing\"}");
        StoreRun.SERVER.buying().pay.markPaid(bought, "UNION_PAY");

        open(activity, ExchangeCardHomeFragment.newInstance(1));
        ExchangeCardHomeFragment home = waitForTop(activity, ExchangeCardHomeFragment.class);
        RecyclerView list = home.getView().findViewById(ResourceIds.recycler_view_exchange_card);
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && StoreRun.showsPicture(home.getView().findViewById(ResourceIds.iv_advert))));
        StoreRun.idle();
        // the header picture, the city and the tags above a list that has room for the cards
        View picture = home.getView().findViewById(ResourceIds.iv_advert);
        assertTrue(list.getHeight() > picture.getHeight());
        assertTrue(StoreRun.visibleText(home.getView()).containsAll(java.util.List.of("Beijing", "Water", "Tea",
                "Water card, 12 deliveries")));
        // each tag's tab: its name, the chosen one marked under it; a tap at a tab marks it
        com.google.android.material.tabs.TabLayout tags = home.getView().findViewById(ResourceIds.tab);
        android.widget.ImageView mark = tags.getTabAt(0).getCustomView().findViewById(ResourceIds.iv_icon);
        assertTrue(mark.isShown() && mark.getDrawable() != null && mark.getHeight() > 0
                && !tags.getTabAt(1).getCustomView().findViewById(ResourceIds.iv_icon).isShown());
        StoreRun.screenshot(home.getView(), "target/card-home.png");
        StoreRun.tapAt(tags.getTabAt(1).view);
        assertTrue(tags.getTabAt(1).getCustomView().findViewById(ResourceIds.iv_icon).isShown()
                && !tags.getTabAt(0).getCustomView().findViewById(ResourceIds.iv_icon).isShown());
        StoreRun.tapAt(tags.getTabAt(0).view);
        RecyclerView cards = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.recycler_view);
        StoreRun.tapAt(cards.getChildAt(0));
        ExchangeCardDetailFragment detail = waitForTop(activity, ExchangeCardDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Purchase limit: 1次")));
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.checkbox));
        StoreRun.screenshot(detail.getView(), "target/card-detail.png");
        StoreRun.tapAt(detail.getView().findViewById(ResourceIds.tv_buy_card));
        // refused, with the reason
        assertTrue(StoreRun.waitUntil(() -> ShadowToast.getLatestToast() != null && "Purchase limit reached: 1 per person for this card"
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
    }

    @Test
    public void groupBuyHomeListsTheStationRules() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        Member member = AccountSteps.signIn(PHONE);
        AddressManager.getInstance().setSelectedAddress(member.getDefaultAddr());

        open(activity, GroupBuyingHomeFragment.newInstance());
        GroupBuyingHomeFragment home = waitForTop(activity, GroupBuyingHomeFragment.class);
        assertTrue(StoreRun.waitUntil(() -> home.getAdapter() != null && home.getAdapter().getData().size() == 2));
        RecyclerView rules = home.getView().findViewById(ResourceIds.recycler_view);
        int water = home.getAdapter().getHeaderLayoutCount();
        assertTrue(StoreRun.waitUntil(() -> rules.findViewHolderForAdapterPosition(water) != null));
        assertTrue(!StoreRun.visibleText(rules.findViewHolderForAdapterPosition(water).itemView).contains("1 sold"));
        // another member's group order for the water, paid since: pulled down, its rule counts it sold
        String other = StoreRun.SERVER.members().createSession("13800000002");
        String orderId = com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/group/buying/v1/orders:submit", other,
                "{\"activityId\":\"G501\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1002\",\"amount\":1}]}]}").getAsString();
        StoreRun.SERVER.buying().pay.markPaid(orderId, "UNION_PAY");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = StoreRun.pullDown(rules);
        assertTrue(StoreRun.waitUntil(() -> !pull.isRefreshing() && rules.findViewHolderForAdapterPosition(water) != null
                && StoreRun.visibleText(rules.findViewHolderForAdapterPosition(water).itemView).contains("1 sold")));
        StoreRun.screenshot(home.getView(), "target/group-buy-home.png");
        // the tea rule ends within the day: its page counts down to its end
        int tea = home.getAdapter().getHeaderLayoutCount() + 1;
        assertTrue(StoreRun.waitUntil(() -> rules.findViewHolderForAdapterPosition(tea) != null));
        StoreRun.tapAt(rules.findViewHolderForAdapterPosition(tea).itemView);
        com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingGoodsDetailFragment detail = waitForTop(activity, com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingGoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Ends in") && StoreRun.visibleText(detail.getView()).stream().anyMatch(t -> t.startsWith("19:59:"))));
    }
}
