/*
 * Three coupon tests against the seeded shop server. The first goes from coupon activity CA1's
 * page through getting its coupons, the refusal on a second try, the mine tab's count, the
 * wallet's unused tab and one coupon's goods list, checking the words, their order and the layout
 * at each step. The second takes the coupons of CA2 before launch and checks the notice the store
 * shows when it opens. The third opens goods C100's gift dialog. unused asks the server for the
 * member's unused coupons, while unusedTab and floors read the wallet's "N" tab and count its
 * CouponFloor rows. Date texts are replaced with "dates" so the expected lists stay fixed.
 */
package com.melnevik.ec.ui.fragment.mine;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.CouponFloor;
import com.melnevik.ec.dialog.CouponDialog;
import com.melnevik.ec.dialog.GiftsForShoppingDialog;
import com.melnevik.ec.dialog.OneBtnAlertDialog;
import com.melnevik.ec.ui.fragment.coupon.GetCouponFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.goods.CouponGoodsListFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.melnevik.store.core.global.ConfigKey;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.ResourceIds;
import app.util.PrefsUtil;

/**
 * Job 6: a coupon received on the coupon page is in the member's unused coupons and counted on
 * the mine page, and the goods list of a coupon shows the goods it can be used on; the store tells
 * of new coupons when it opens, and a commodity's gift activity shows the coupons it gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponPagesTest {

    @BeforeClass
    public static void server() {
        // Brings the server up once, before any test launches the app.
        AccountSteps.server();
    }

    @Test
    public void receivedCouponsAreListedAsUnused() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        open(activity, GetCouponFragment.newInstance("CA1"));
        GetCouponFragment get = waitForTop(activity, GetCouponFragment.class);
        // the countdown in one row, each number before its unit; each prize's amount after its currency; Get now on red
        android.view.View timer = view(get, ResourceIds.view_timer);
        // The page fills after loading, so the test waits for the timer, an enabled button and at
        // least one prize row before reading anything.
        assertTrue(StoreRun.waitUntil(() -> timer.isShown() && ((Button) view(get, ResourceIds.btn_get_coupon)).isEnabled()
                && ((androidx.recyclerview.widget.RecyclerView) view(get, ResourceIds.recycler_view)).getChildCount() > 0));
        // Pure digit texts are filtered out, so the countdown's changing numbers don't matter;
        // only the labels and their order are compared.
        assertEquals(java.util.List.of("Ends in", "Day", "Hour", "Minute", "Second"),
                StoreRun.visibleText(timer).stream().filter(t -> !t.matches("\\d+")).collect(java.util.stream.Collectors.toList()));
        // Day and second having the same top means the countdown sits in one row.
        assertEquals(timer.findViewById(ResourceIds.tv_day).getTop(), timer.findViewById(ResourceIds.tv_second).getTop());
        android.view.View prize = ((androidx.recyclerview.widget.RecyclerView) view(get, ResourceIds.recycler_view)).getChildAt(0);
        // each prize: its amount after ¥ on one line, its name (the one for all goods tagged so), validity and type
        assertEquals(java.util.List.of("¥", "5", "5 off bottled water", "Valid for 30 days after you get it", "Cash",
                "¥", "10", "10 off any order", "All categories", "Valid for 30 days after you get it", "Cash"),
                StoreRun.visibleText(view(get, ResourceIds.recycler_view)));
        TextView symbol = prize.findViewById(ResourceIds.tv_symbol);
        TextView money = prize.findViewById(ResourceIds.tv_money);
        // Top plus baseline is each text's baseline in their parent; equal values mean ¥ and the
        // amount share a baseline.
        assertEquals(symbol.getTop() + symbol.getBaseline(), money.getTop() + money.getBaseline());
        // ¥ must end at or before the amount begins, so they never overlap.
        assertTrue(symbol.getRight() <= money.getLeft());
        // getCurrent gives the drawable shown in the button's current state; it is read as a
        // GradientDrawable and its colour must be this exact ARGB value.
        assertEquals(0xFFE60012, ((android.graphics.drawable.GradientDrawable) view(get, ResourceIds.btn_get_coupon).getBackground().getCurrent())
                .getColor().getDefaultColor());
        tap(get, ResourceIds.btn_get_coupon);
        // The count comes from the server, so it shows the coupons were stored and not only drawn
        // on screen.
        assertTrue(StoreRun.waitUntil(() -> unused() == 3));

        // The alert is shown in the coupon page's child fragment manager, not in the activity's.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class) != null));
        assertTrue(StoreRun.screenText(activity).contains("The coupons are in your wallet."));
        // Dismissed directly, so the next tap on the page meets no dialog.
        BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class).dismiss();
        // taken a second time: the dialog says why, and its button goes shopping
        StoreRun.idle();
        android.view.View button = view(get, ResourceIds.btn_get_coupon);
        // the page scrolls: the button is below the header picture and the prizes
        ((android.view.View) button.getParent().getParent()).scrollTo(0, button.getTop());
        StoreRun.idle();
        StoreRun.tapAt(button);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.screenText(activity).containsAll(java.util.List.of(
                "Could not get the coupon", "You have already received the coupons of this activity.", "Go shopping"))));
        // A second take adds nothing on the server: the count stays 3.
        assertEquals(3, unused());
        // Go shopping leaves the coupon page; the main page is awaited next.
        StoreRun.tapAt(BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class).getDialog().findViewById(ResourceIds.tv_positive));

        // the mine tab counts them: the seed member's unused coupon and the two received
        MainFragment main = waitForTop(activity, MainFragment.class);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        TextView count = main.getView().findViewById(ResourceIds.tv_coupon_num);
        // The count must be shown and read exactly "3", the same number the server gave.
        assertTrue(StoreRun.waitUntil(() -> count.isShown() && "3".contentEquals(count.getText())));

        // the water tickets guide over the tabs is tapped away, then the coupon count opens the coupons
        StoreRun.tapAt(activity.findViewById(ResourceIds.fl_bg));
        // The guide over the tabs is tapped away first, so this tap reaches the coupon count.
        StoreRun.tapAt(main.getView().findViewById(ResourceIds.ll_coupon));
        MyCouponFragment wallet = waitForTop(activity, MyCouponFragment.class);
        // The unused tab may not exist yet, so it is looked up on every poll; its 3 floors match
        // the server's count.
        assertTrue(StoreRun.waitUntil(() -> unusedTab(wallet) != null && floors(unusedTab(wallet)) == 3));
        // a coupon: its amount, then its name, validity, type and Use now, then its description's opener
        android.view.View coupon = unusedTab(wallet).recyclerView.getChildAt(0);
        // A validity shown as two year-month-day dates joined by a hyphen becomes "dates", so the
        // list keeps a fixed form.
        assertEquals(java.util.List.of("¥", "5", "5 off bottled water", "Validity", "dates", "Cash", "Use now", "Coupon description"),
                StoreRun.visibleText(coupon).stream().map(t -> t.matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d") ? "dates" : t)
                        .collect(java.util.stream.Collectors.toList()));
        StoreRun.screenshot(wallet.getView(), "target/my-coupons.png");
        // Tapping the coupon's name opens its description, which must then be visible in the
        // wallet.
        StoreRun.tapAt(coupon.findViewById(ResourceIds.tv_coupon_name));
        assertTrue(StoreRun.visibleText(wallet.getView()).contains("For bottled water orders over 20."));
        // the description under its coupon, its words inside the coupon's edges
        int[] at = new int[2];
        int[] couponAt = new int[2];
        // Adapter position 0 is the coupon's card and position 1 its description row.
        android.view.View card = unusedTab(wallet).recyclerView.findViewHolderForAdapterPosition(0).itemView;
        TextView desc = unusedTab(wallet).recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.tv_coupon_desc);
        desc.getLocationInWindow(at);
        card.getLocationInWindow(couponAt);
        // In window coordinates, the description's text must start right of the card's left edge
        // and end within the card's right edge.
        assertTrue(at[0] + desc.getTotalPaddingLeft() > couponAt[0] && at[0] + desc.getWidth() <= couponAt[0] + card.getWidth());
        android.view.View use = unusedTab(wallet).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.tv_use);
        // Use now must be at least 48 dp tall, a finger's size.
        assertTrue(use.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(use);
        CouponGoodsListFragment goods = waitForTop(activity, CouponGoodsListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = view(goods, ResourceIds.recycler_view);
        // The coupon's goods list must hold exactly 4 goods in its adapter data.
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4));
        // each goods cell: its picture over the name, spec, price and marked price
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        android.view.View cell = list.findViewHolderForAdapterPosition(0).itemView;
        // The leading space in the goods name is part of the exact text compared.
        assertEquals(java.util.List.of(" Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00"), StoreRun.visibleText(cell));
        // The picture must end at or above the name's top, so it sits over the name.
        assertTrue(cell.findViewById(ResourceIds.iv_goods).getBottom() <= cell.findViewById(ResourceIds.tv_goods).getTop());
    }

    @Test
    public void theStoreTellsOfNewCouponsWhenItOpens() throws Exception {
        // the member took the member coupons (one for members only) and has not been told of them; no pop-up picture
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        // The flags and the session are written after freshInstall and before launch, which reads
        // them.
        PrefsUtil.putBoolean2("show_guide", true);
        String token = StoreRun.SERVER.members().createSession(AccountSteps.PHONE);
        // Taking CA2's coupons with the member's token, before the app starts, leaves two coupons
        // the app has not yet told of.
        BrowseSteps.call("POST", "ecu-mall/activity/v1/externalAction2", token, "{\"activityId\":\"CA2\",\"districtId\":\"110105\"}");
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, token);
        FragmentActivity activity = StoreRun.launch().get();
        CouponDialog[] notice = new CouponDialog[1];
        // The assignment inside the lambda keeps the dialog the poll found.
        assertTrue(StoreRun.waitUntil(() -> (notice[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), CouponDialog.class)) != null));
        // the title, the member coupons' validity over the list, then each other coupon, then Close
        android.view.View dialog = notice[0].getDialog().getWindow().getDecorView();
        // Here the two dates are joined by a spaced dash; such a text becomes "dates".
        assertEquals(java.util.List.of("You have 2 new coupon(s)", "Member coupons valid for 30 days",
                "¥", "5", "5 off bottled water", "Validity", "dates", "Cash", "Close"),
                StoreRun.visibleText(dialog).stream().map(t -> t.matches("\\d{4}-\\d\\d-\\d\\d — \\d{4}-\\d\\d-\\d\\d") ? "dates" : t)
                        .collect(java.util.stream.Collectors.toList()));
        StoreRun.screenshot(dialog, "target/coupon-notice.png");
        StoreRun.tapAt(dialog.findViewById(ResourceIds.btn_close));
        // Close must remove the notice from its manager, not only hide its view.
        assertTrue(StoreRun.waitUntil(() -> !notice[0].isAdded()));
    }

    @Test
    public void giftActivityShowsTheCouponsItGives() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        open(activity, GoodsDetailFragment.newInstance("C100", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> detail.getView().findViewById(ResourceIds.tv_gift_for_shopping) != null
                && detail.getView().findViewById(ResourceIds.tv_gift_for_shopping).isShown()));
        // The gift row is inside the detail's recycler view, so tapInList is given both the list
        // and the row.
        StoreRun.tapInList(view(detail, ResourceIds.recycler_view), view(detail, ResourceIds.tv_gift_for_shopping));
        GiftsForShoppingDialog[] gift = new GiftsForShoppingDialog[1];
        // The gift dialog is shown in the detail page's child fragment manager.
        assertTrue(StoreRun.waitUntil(() -> (gift[0] = BuySteps.shownDialog(detail.getChildFragmentManager(), GiftsForShoppingDialog.class)) != null));
        // its title and Close, the activity's time and rules after their labels, then how many coupons it gives and each of them
        assertEquals(java.util.List.of("Gifts with purchase", "Close", "Activity time", "dates", "Activity rules",
                "Order two buckets of C100 and get a gift cup and a coupon.", "1 coupons for you",
                "Cash", "¥", "10", "10 off any order", "Valid for 30 days after you get it"),
                StoreRun.visibleText(gift[0].getView()).stream().map(t -> t.matches("\\d{4}-\\d\\d-\\d\\d to \\d{4}-\\d\\d-\\d\\d") ? "dates" : t)
                        .collect(java.util.stream.Collectors.toList()));
        StoreRun.screenshot(gift[0].getView(), "target/gifts-for-shopping.png");
        StoreRun.tapAt(gift[0].getView().findViewById(ResourceIds.iv_close));
        // Close must remove the gift dialog from its manager.
        assertTrue(StoreRun.waitUntil(() -> !gift[0].isAdded()));
    }

    private static int unused() {
        try {
            // Asks for the first page, of up to 10, of the member's coupons of type "N", with the
            // app's current session, and counts the returned array.
            return BrowseSteps.call("POST", "ecu-mall/userCoupon/v1/getUserCouponByStatus", app.core.AppContext.getSession(),
                    "{\"couponType\":\"N\",\"pageIndex\":1,\"pageSize\":10}").getAsJsonArray().size();
        } catch (Exception e) {
            // Checked exceptions are wrapped, so unused can be called inside waitUntil lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static MyCouponItemFragment unusedTab(MyCouponFragment wallet) {
        for (androidx.fragment.app.Fragment tab : wallet.getChildFragmentManager().getFragments()) {
            // The tab is chosen by its couponType argument; each tab looked at must have
            // arguments.
            if ("N".equals(tab.getArguments().getString("couponType"))) {
                return (MyCouponItemFragment) tab;
            }
        }
        // Null while the tabs are not yet added, which the poll that calls this allows for.
        return null;
    }

    private static int floors(MyCouponItemFragment page) {
        // Returns 0 until the list and its adapter exist, so polling can start before the tab has
        // loaded.
        if (page.recyclerView == null || page.recyclerView.getAdapter() == null) {
            return 0;
        }
        int count = 0;
        for (Object node : ((BaseQuickAdapter) page.recyclerView.getAdapter()).getData()) {
            // Only CouponFloor entries are counted; description rows and any other nodes in the
            // data are skipped.
            if (node instanceof CouponFloor) {
                count++;
            }
        }
        return count;
    }
}
