/*
 * Helpers the buying tests share, all static. main() launches a fresh install with the first-start
 * and guide flags set and waits for the main tabs; mainWithShopper() then gives the seed member's
 * first address a street and sets that member up. inCart() writes cart lines straight into the
 * server data, so it must run before openCart() loads the cart from the server. The rest find
 * rows, dialogs and orders, check a goods row's words and layout, and tap alerts and tabs. Edits
 * and reads of the server data hold the data object's monitor.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.checkout.AddressManager;
import app.res.ResourceIds;
import com.melnevik.store.core.global.ConfigKey;
import app.util.PrefsUtil;
import shopserver.ShopData;

/**
 * Steps the buying tests share: the store started past its guide to the main tabs with the seed
 * member signed in, goods already in that member's cart, and the cart tab opened.
 */
public final class BuySteps {

    /**
     * No instances; every member is static.
     */
    private BuySteps() {
    }

    /** The main tabs of a store started before, with the seed member signed in at the default address. */
    public static FragmentActivity mainWithShopper() throws Exception {
        // The store is launched first; the server data is edited after.
        FragmentActivity activity = main();
        ShopData data = StoreRun.SERVER.data();
        synchronized (data) {
            // the default address as the member saved it, down to the street
            JsonObject saved = data.memberFor(AccountSteps.PHONE).getAsJsonArray("addresses").get(0).getAsJsonObject();
            saved.addProperty("streetId", 110105001);
            saved.addProperty("streetName", "Jianwai");
        }
        // Runs after the edit, so the address it works with already carries the street.
        BrowseSteps.shopperWithAddress();
        return activity;
    }

    /** The store started past its privacy dialog and guide, on the main tabs, no one signed in. */
    public static FragmentActivity main() {
        StoreRun.SERVER.url();
        StoreRun.freshInstall();
        // Both flags are set to true before launch. The test then waits until MainFragment is on
        // top.
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        FragmentActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        return activity;
    }

    /** Goods left in the seed member's cart by an earlier visit (checked). */
    public static void inCart(String skuId, String commodityId, int amount) {
        ShopData data = StoreRun.SERVER.data();
        synchronized (data) {
            JsonObject member = data.memberFor(AccountSteps.PHONE);
            // The "_cart" array is created on first use. Each call appends a new line and never
            // merges, so two calls with the same sku give two lines.
            if (!member.has("_cart")) {
                member.add("_cart", new JsonArray());
            }
            JsonObject line = new JsonObject();
            // Each line gets a code from "P" plus a fresh id from the data.
            line.addProperty("packageCommodityCode", "P" + data.newId());
            line.addProperty("skuId", skuId);
            line.addProperty("commodityId", commodityId);
            line.addProperty("amount", amount);
            line.addProperty("checked", true);
            member.getAsJsonArray("_cart").add(line);
        }
    }

    /** Taps the cart tab and waits until the cart page has shown what the server holds. */
    public static ShoppingCartMainFragment openCart(FragmentActivity activity) {
        // Assumes MainFragment is on top; otherwise the cast fails. The bottom bar's item at index
        // 3 is tapped to open the cart.
        MainFragment main = (MainFragment) StoreRun.top(activity);
        BottomBar bar = main.getView().findViewById(ResourceIds.bottomBar);
        bar.getItem(3).performClick();
        StoreRun.idle();
        ShoppingCartMainFragment[] cart = new ShoppingCartMainFragment[1];
        assertTrue("cart page", StoreRun.waitUntil(() -> {
            // Hidden cart fragments are skipped, and the last shown one wins. The wait ends only
            // once the total has text, which means the cart has drawn.
            for (androidx.fragment.app.Fragment child : main.getChildFragmentManager().getFragments()) {
                if (child instanceof ShoppingCartMainFragment && !child.isHidden()) {
                    cart[0] = (ShoppingCartMainFragment) child;
                }
            }
            return cart[0] != null && cart[0].totalMoneyView != null && cart[0].totalMoneyView.getText().length() > 0;
        }));
        return cart[0];
    }

    /** The row of the cart's first group at this position. */
    public static View cartRow(ShoppingCartMainFragment cart, int position) {
        View[] row = new View[1];
        assertTrue("cart row " + position, StoreRun.waitUntil(() -> {
            // The group is the first item after the headers. Its own nested list holds the goods
            // rows, so the position counts within that group.
            RecyclerView.ViewHolder group = cart.recyclerView.findViewHolderForAdapterPosition(cart.cartAdapter.getHeaderLayoutCount());
            if (group == null) {
                return false;
            }
            RecyclerView goods = group.itemView.findViewById(ResourceIds.recycler_view);
            RecyclerView.ViewHolder holder = goods.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        }));
        return row[0];
    }

    /**
     * A goods row of the cart or the order confirmation as a person reads it: these words in this
     * order (the name, after its tag, ends with the first), the picture left of the name, the name
     * over the spec over the prices, the sale price before (beside or over) the struck-through marked
     * price on one line, and the amount at the row's right.
     */
    public static void assertGoodsRow(View row, String... words) {
        java.util.List<String> seen = StoreRun.visibleText(row);
        // Counts must match, and all words after the first must match exactly. The first need only
        // end with words[0], because a tag may precede the name.
        assertTrue(seen.toString(), seen.size() == words.length && seen.get(0).endsWith(words[0])
                && seen.subList(1, seen.size()).equals(java.util.List.of(words).subList(1, words.length)));
        View picture = row.findViewById(ResourceIds.iv_goods_pic);
        View name = row.findViewById(ResourceIds.tv_goods_name);
        View spec = row.findViewById(ResourceIds.tv_norms);
        View sale = row.findViewById(ResourceIds.tv_sale_price);
        android.widget.TextView marked = row.findViewById(ResourceIds.tv_marking_price);
        // The amount is the number picker where the row has one, else the plain amount text.
        View amount = row.findViewById(ResourceIds.number_picker) != null
                ? row.findViewById(ResourceIds.number_picker) : row.findViewById(ResourceIds.tv_amount);
        // Window coordinates let views in different parents be compared. The marked price passes
        // in one of two ways: right of the sale price with its top inside the sale's height, or
        // directly under it at the same x. It must also be struck through and on one line. The
        // amount's right edge must equal the row's right edge less its padding.
        assertTrue(picture.getWidth() > 0 && at(picture)[0] + picture.getWidth() <= at(name)[0]
                && at(name)[1] + name.getHeight() <= at(spec)[1] && at(spec)[1] + spec.getHeight() <= at(sale)[1]
                && (at(sale)[0] + sale.getWidth() <= at(marked)[0] && at(marked)[1] >= at(sale)[1] && at(marked)[1] < at(sale)[1] + sale.getHeight()
                    || at(marked)[0] == at(sale)[0] && at(marked)[1] >= at(sale)[1] + sale.getHeight())
                && marked.getLineCount() == 1 && (marked.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0
                && at(marked)[0] + marked.getWidth() <= at(amount)[0]
                && at(amount)[0] + amount.getWidth() == at(row)[0] + row.getWidth() - row.getPaddingRight());
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        // Fills x at index 0 and y at index 1, both relative to the window.
        view.getLocationInWindow(at);
        return at;
    }

    /** Taps the positive button of the alert on top. */
    public static void confirmAlert(FragmentActivity activity) {
        assertTrue("alert", StoreRun.waitUntil(() -> !StoreRun.dialogViews(activity.getSupportFragmentManager()).isEmpty()));
        java.util.List<View> dialogs = StoreRun.dialogViews(activity.getSupportFragmentManager());
        // The last dialog view in the list is taken as the one on top.
        dialogs.get(dialogs.size() - 1).findViewById(ResourceIds.tv_positive).performClick();
        StoreRun.idle();
    }

    /** The ids of the orders the seed member has placed, oldest first, as the server keeps them. */
    public static java.util.List<String> placedOrders() {
        ShopData data = StoreRun.SERVER.data();
        java.util.List<String> ids = new java.util.ArrayList<>();
        synchronized (data) {
            JsonObject member = data.memberFor(AccountSteps.PHONE);
            // A member with no orders gives an empty list. Elements that are not objects or lack
            // an orderId are skipped.
            if (member.has("orders")) {
                for (com.google.gson.JsonElement e : member.getAsJsonArray("orders")) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("orderId")) {
                        ids.add(e.getAsJsonObject().get("orderId").getAsString());
                    }
                }
            }
        }
        return ids;
    }

    /** The dialog of this type shown anywhere in the activity, or null. */
    public static <T extends androidx.fragment.app.DialogFragment> T shownDialog(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // Depth first over each fragment and then its children. A dialog fragment of the type
        // counts only while its dialog exists and is showing.
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
            T child = shownDialog(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A finger's tap on the tab at this position of a tab segment (its tabs read taps from touch events). */
    public static void tapTab(View tabSegment, int position) {
        // The segment's first child holds the tabs. A down event and then an up event 50 ms later
        // at (5, 5) make one tap inside the tab.
        View tab = ((android.view.ViewGroup) ((android.view.ViewGroup) tabSegment).getChildAt(0)).getChildAt(position);
        long now = android.os.SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        StoreRun.idle();
    }
}
