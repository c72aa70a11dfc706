/*
 * Tests the add-on buy on a tall screen (h1600dp) so that whole pages lay out. The first test
 * starts with one line of mineral water in the cart, below the activity's threshold. It follows
 * "to collect" to add one more, then "to exchange" to put the glass cup in the server's cart at
 * its add-on price. The second test starts with the threshold already reached and takes the cup
 * through the one-click dialog at order confirmation. The third test opens the exchange page
 * straight from the goods' detail data and checks the activity instructions dialog. Each test
 * reads its lists through row() and groupButton(), which wait for layout before handing back
 * views.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.markup.MarkupActivityGoodsFragment;
import com.melnevik.ec.ui.fragment.markup.MarkupExchangeGoodsFragment;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;
import app.res.StringIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5c: the cart groups the mineral water of the add-on buy (a glass cup for 5.00 once it reaches
 * 50.00) under what it lacks; "to collect" lists the activity's goods, one more reaches the
 * threshold, and "to exchange" puts the cup in the cart at its add-on price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AddOnBuyTest {

    /**
     * Starts the shared server once, before any test of the class.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /** The header button of the cart's add-on group once it reads this text. */
    private static TextView groupButton(ShoppingCartMainFragment cart, String text) {
        // A one-slot array lets the polling lambda hand the found button back, since a lambda
        // cannot assign a local. The group is the first item after the adapter's headers. The wait
        // passes only once the button reads the given text, which differs as the cart's water
        // crosses the threshold.
        TextView[] button = new TextView[1];
        assertTrue(text, StoreRun.waitUntil(() -> {
            RecyclerView.ViewHolder group = cart.recyclerView.findViewHolderForAdapterPosition(cart.cartAdapter.getHeaderLayoutCount());
            button[0] = group == null ? null : group.itemView.findViewById(ResourceIds.tv_collect);
            return button[0] != null && text.contentEquals(button[0].getText());
        }));
        return button[0];
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the holder at this position is laid out, then looks it up again, so callers
        // never get null. A position that is never laid out fails the assertion.
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void reachingTheThresholdAddsTheAddOnAtItsPrice() throws Exception {
        // One line of C103 at amount 1 puts 26.90 of activity goods in the cart, below 50.00, so
        // the group's button reads "to collect".
        FragmentActivity activity = BuySteps.mainWithShopper();
        BuySteps.inCart("S103", "C103", 1);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        groupButton(cart, activity.getString(StringIds.to_collect)).performClick();

        MarkupActivityGoodsFragment collect = waitForTop(activity, MarkupActivityGoodsFragment.class);
        TextView added = collect.getView().findViewById(ResourceIds.tv_added_money);
        // The amount already in the cart, 26.90, is shown once the collect page has loaded.
        assertTrue(StoreRun.waitUntil(() -> "26.90".contentEquals(added.getText())));
        RecyclerView goods = collect.getView().findViewById(ResourceIds.rv_goods);
        assertTrue(StoreRun.visibleText(row(goods, 0)).toString().contains("Mineral water 1.5L x 12"));
        // picture, name, spec, special and marked price, and the cart icon at the row's right
        assertEquals(java.util.List.of(" Mineral water 1.5L x 12", "Spec: 1.5L*12", "¥26.90", "¥36.00"), StoreRun.visibleText(row(goods, 0)));
        View cartIcon = row(goods, 0).findViewById(ResourceIds.iv_shopping_cart);
        // The picture must end before the name's parent begins, and the cart icon must be laid out
        // flush against its parent's right edge.
        assertTrue(row(goods, 0).findViewById(ResourceIds.img_goods_pic).getRight() <= ((View) row(goods, 0).findViewById(ResourceIds.tv_goods_name).getParent()).getLeft()
                && cartIcon.getWidth() > 0 && ((View) cartIcon.getParent()).getRight() - cartIcon.getRight() == 0);
        // the activity's title over the list, with its rules; under it what is in the cart and what it lacks, then "Go to cart"
        assertEquals(java.util.List.of("Spend 50 on mineral water, add a cup for 5", activity.getString(StringIds.activity_rule)),
                StoreRun.visibleText(collect.getView().findViewById(ResourceIds.ll_rule)));
        // What the goods still lack is the threshold less the cart: 50.00 − 26.90 = 23.10.
        assertEquals(java.util.List.of("Activity goods in cart: ¥", "26.90", "Add ¥23.10 more to qualify", activity.getString(StringIds.to_shopping_cart)),
                StoreRun.visibleText(collect.getView().findViewById(ResourceIds.rl_settlement)));
        // Writes an image of the page under target/.
        StoreRun.screenshot(collect.getView(), "target/add-on-collect.png");
        // Adding one more from the row gives 26.90 + 26.90 = 53.80, which passes 50.00.
        row(goods, 0).findViewById(ResourceIds.iv_shopping_cart).performClick();
        assertTrue(StoreRun.waitUntil(() -> "53.80".contentEquals(added.getText())));
        StoreRun.tapAt(collect.getView().findViewById(ResourceIds.tv_shopping_cart));

        // "Go to cart" must bring the main tabs back on top. The same cart fragment held from
        // before then offers "to exchange".
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof com.melnevik.ec.ui.fragment.MainFragment));
        groupButton(cart, activity.getString(StringIds.to_exchange)).performClick();
        MarkupExchangeGoodsFragment exchange = waitForTop(activity, MarkupExchangeGoodsFragment.class);
        RecyclerView addOns = exchange.getView().findViewById(ResourceIds.rv_goods);
        // Two items are expected: the rule header at position 0 and the cup at position 1.
        assertTrue(StoreRun.waitUntil(() -> addOns.getAdapter().getItemCount() == 2));
        View cup = row(addOns, 1);
        assertTrue(StoreRun.visibleText(cup).toString().contains("Glass cup"));
        // its check box, picture, then the name, spec, add-on and marked price
        assertEquals(java.util.List.of(" Glass cup", "Spec: cup", "¥5.0", "¥15.00"), StoreRun.visibleText(cup));
        assertTrue(cup.findViewById(ResourceIds.iv_select).getWidth() > 0
                && cup.findViewById(ResourceIds.iv_select).getRight() <= cup.findViewById(ResourceIds.img_goods_pic).getLeft());
        // under the list: how many are chosen of how many may be, then Exchange, which takes a tap once one is chosen
        View bar = exchange.getView().findViewById(ResourceIds.rl_settlement);
        // With nothing chosen yet the bar reads 0 of 1, and Exchange is not enabled.
        assertEquals(java.util.List.of("Selected 0 of 1", activity.getString(StringIds.to_exchange)), StoreRun.visibleText(bar));
        assertTrue(!exchange.getView().findViewById(ResourceIds.tv_exchange).isEnabled());
        cup.findViewById(ResourceIds.iv_select).performClick();
        // Lets the click's effects settle before the bar is read again.
        StoreRun.idle();
        assertEquals("Selected 1 of 1", StoreRun.visibleText(bar).get(0));
        // the rule over the goods stands clear of the screen's edge
        TextView rule = row(addOns, 0).findViewById(ResourceIds.tv_title);
        // The rule's text must begin at least 8 dp from the list's left, counting its padding.
        assertTrue(rule.getText().toString().startsWith("Spend 50") && rule.getLeft() + rule.getTotalPaddingLeft() >= 8 * activity.getResources().getDisplayMetrics().density);
        StoreRun.screenshot(exchange.getView(), "target/add-on-exchange.png");
        StoreRun.tapAt(exchange.getView().findViewById(ResourceIds.tv_exchange));

        // The server's cart now holds two lines: the water first, then the cup. The cup's line
        // carries commodity G901 and activity 502. The total becomes 53.80 + 5.00 = 58.80.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE).size() == 2));
        JsonObject cupLine = StoreRun.SERVER.buying().cart.lines(AccountSteps.PHONE).get(1).getAsJsonObject();
        assertEquals("G901", cupLine.get("commodityId").getAsString());
        assertEquals("502", cupLine.get("changedActivityId").getAsString());
        assertTrue(StoreRun.waitUntil(() -> "¥58.80".contentEquals(cart.totalMoneyView.getText())));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void checkoutOffersTheAddOnTheGoodsReachInOneClick() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // An amount of 2 gives 2 × 26.90 = 53.80, already past 50.00, so checking out offers the
        // cup at once.
        BuySteps.inCart("S103", "C103", 2);
        ShoppingCartMainFragment cart = BuySteps.openCart(activity);
        assertTrue(StoreRun.waitUntil(() -> "¥53.80".contentEquals(cart.totalMoneyView.getText())));
        cart.getView().findViewById(ResourceIds.tv_commit).performClick();

        com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment confirm = waitForTop(activity, com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment.class);
        // The dialog lives under the confirm fragment's child manager, which shownDialog searches
        // depth first.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.OneClickExchangeDialog.class) != null));
        View dialog = BuySteps.shownDialog(confirm.getChildFragmentManager(), com.melnevik.ec.dialog.OneClickExchangeDialog.class).getView();
        View cup = row(dialog.findViewById(ResourceIds.recycler_view), 0);
        assertTrue(StoreRun.visibleText(cup).toString().contains("Glass cup"));
        // its title, the goods, then "Give up the offer" and the exchange button with how many are chosen, side by side
        java.util.List<String> words = StoreRun.visibleText(dialog);
        assertEquals(activity.getString(StringIds.exchange_goods_tip), words.get(0));
        // The last two words of the dialog must be the waiver and the exchange button, the latter
        // with nothing chosen yet.
        assertEquals(java.util.List.of(activity.getString(StringIds.waiver_of_offer), "Exchange selected: 0"), words.subList(words.size() - 2, words.size()));
        TextView exchange = dialog.findViewById(ResourceIds.tv_exchange);
        // Exchange must start at or right of the waiver's right edge, and the waiver must fit on
        // one line.
        assertTrue(exchange.getLeft() >= dialog.findViewById(ResourceIds.tv_waiver).getRight() && exchange.getHeight() > 0
                && ((TextView) dialog.findViewById(ResourceIds.tv_waiver)).getLineCount() == 1);
        cup.performClick();
        assertTrue(StoreRun.waitUntil(() -> exchange.getText().toString().equals("Exchange selected: 1")));
        StoreRun.screenshot(dialog, "target/add-on-one-click.png");
        StoreRun.tapAt(exchange);
        // the cup joins the order at its add-on price: 53.80 of water and 5.00
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(confirm.getView()).contains("[Exchange]Glass cup")
                && StoreRun.visibleText(confirm.getView()).contains(" ¥ 58.80")));
        // The confirm list's item at position 1 holds a nested goods list. Its first child is the
        // cup's row.
        RecyclerView goods = ((RecyclerView) confirm.getView().findViewById(ResourceIds.recycler_view))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.recycler_view);
        BuySteps.assertGoodsRow(goods.getChildAt(0), "[Exchange]Glass cup", "Spec: cup", "¥5.0", "¥15.00", "x1");
    }

    /**
     * Opened from the goods' detail, the exchange page heads its list with the activity's title and
     * rules, then the goods: its picture, name, spec, price and marked price, the amount picker at
     * the right.
     */
    @Test
    public void theExchangePageFromTheDetailHeadsItsListWithTheGoods() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The detail is fetched with a raw POST for the district and parsed with Gson. Its first
        // image becomes the main image, and the amount is set to 1 so the picker shows 1.
        com.melnevik.ec.data.entity.GoodsDetailData goods = gson.fromJson(com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST",
                "ecu-mall/commodity/v2/commodities/C103", app.core.AppContext.getSession(), "{\"districtId\":\"110105\",\"commodityType\":1}"),
                com.melnevik.ec.data.entity.GoodsDetailData.class);
        goods.setCommodityMainImg((String) goods.getCommodityMainImgs().get(0));
        goods.setAmount(1);
        com.melnevik.ec.data.entity.order.ActivityInfo addOn = gson.fromJson(com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("GET",
                "ecu-mall/activity/v2/tradeActivity/502", app.core.AppContext.getSession(), null), com.melnevik.ec.data.entity.order.ActivityInfo.class);
        AccountSteps.open(activity, MarkupExchangeGoodsFragment.newInstance(goods, addOn.getActivityBaseInfo(), true));
        MarkupExchangeGoodsFragment exchange = waitForTop(activity, MarkupExchangeGoodsFragment.class);
        RecyclerView list = exchange.getView().findViewById(ResourceIds.rv_goods);
        // The head row carries both the activity's title and rules and the goods themselves.
        View head = row(list, 0);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(head.findViewById(ResourceIds.iv_goods))));
        assertEquals(java.util.List.of("Spend 50 on mineral water, add a cup for 5", activity.getString(StringIds.activity_rule),
                "Mineral water 1.5L x 12", "Spec: 1.5L*12", "¥26.90", "¥36.00", "−", "1", "+"), StoreRun.visibleText(head));
        View picker = head.findViewById(ResourceIds.number_picker);
        // The picture must end before the name's parent begins, and the picker must sit flush with
        // its parent's right edge.
        assertTrue(head.findViewById(ResourceIds.iv_goods).getRight() <= ((View) head.findViewById(ResourceIds.tv_name).getParent()).getLeft()
                && picker.getWidth() > 0 && ((View) picker.getParent()).getRight() == picker.getRight());
        StoreRun.tapAt(head.findViewById(ResourceIds.ll_rule));
        // the title, the activity's own days after their label (from the day before the data was laid down, for ten
        // days), then the rules after theirs; Close closes it
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.util.List<String> instructions = java.util.List.of("Activity instructions", "Close", "Activity time", today.minusDays(1) + " - " + today.plusDays(10),
                "Activity rules", "Once the mineral water in the cart reaches 50.00, add one glass cup for 5.00.");
        com.melnevik.ec.dialog.ActivityInstructionDialog[] dialog = new com.melnevik.ec.dialog.ActivityInstructionDialog[1];
        // The dialog is looked up in the activity's own manager and stored from inside the lambda.
        // The wait passes only once its window reads the whole expected text.
        assertTrue(StoreRun.waitUntil(() -> (dialog[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(),
                com.melnevik.ec.dialog.ActivityInstructionDialog.class)) != null
                && StoreRun.visibleText(dialog[0].getDialog().getWindow().getDecorView()).equals(instructions)));
        StoreRun.tapAt(dialog[0].getDialog().findViewById(ResourceIds.iv_close));
        // Close must dismiss the dialog, so no showing instance is found any more.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), com.melnevik.ec.dialog.ActivityInstructionDialog.class) == null));
    }
}
