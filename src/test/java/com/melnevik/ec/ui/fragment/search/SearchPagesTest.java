/*
 * Drives the search page of a store run under Robolectric against the shared test server. A
 * shopper with an address opens search for a district and sees two history tags, then checks the
 * delete bin and its Cancel button. A search for "mineral" lists two goods and lands first in the
 * history. Finally the history is emptied. The history is always read from the server through
 * history(), so the checks prove what the server kept, not only what the screen shows.
 */
package com.melnevik.ec.ui.fragment.search;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;

/**
 * Job 3: the search page shows the member's history, a search lists the goods of the district and
 * is kept in the history, and "delete all" empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    /**
     * Starts the shared server once for the whole class, before any test, because every step below
     * talks to it.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void searchIsListedAndRemembered() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        Member member = BrowseSteps.shopperWithAddress();
        open(activity, SearchFragment.newInstance("110105"));
        SearchFragment search = waitForTop(activity, SearchFragment.class);
        // The flow is polled until it holds exactly two tags. Reading the text before the seed
        // history has loaded would see an empty layout.
        assertTrue(StoreRun.waitUntil(() -> search.flowHistory.getChildCount() == 2));
        // each history word is a tag of its own, side by side
        assertEquals(java.util.List.of("spring water", "dispenser"), StoreRun.visibleText(search.flowHistory));
        // The first tag must have a height, and its right edge must not pass the second tag's left
        // edge.
        android.view.View firstTag = search.flowHistory.getChildAt(0);
        assertTrue(firstTag.getHeight() > 0 && firstTag.getRight() <= search.flowHistory.getChildAt(1).getLeft());

        // the bin beside the history, big enough to tap, shows Delete all and Cancel; Cancel, too, is a finger's size
        float dp = activity.getResources().getDisplayMetrics().density;
        // Sizes are compared as dp times the screen density, so 40 dp is 40 px at density 1 and 80
        // px at density 2.
        android.view.View bin = AccountSteps.view(search, ResourceIds.iv_delete);
        assertTrue(bin.getWidth() >= 40 * dp && bin.getHeight() >= 40 * dp);
        StoreRun.tapAt(bin);
        android.view.View cancel = AccountSteps.view(search, ResourceIds.tv_delete_cancel);
        assertTrue(cancel.isShown() && cancel.getHeight() >= 36 * dp);
        // Tapping Cancel must leave the bin shown again.
        StoreRun.tapAt(cancel);
        assertTrue(bin.isShown());

        type(search, ResourceIds.et_search_goods, "mineral");
        tap(search, ResourceIds.tv_search);
        SearchResultFragment result = waitForTop(activity, SearchResultFragment.class);
        // The adapter may still be null before the first response, so it is checked before its
        // data. Two goods are expected to match "mineral".
        assertTrue(StoreRun.waitUntil(() -> result.getAdapter() != null && result.getAdapter().getData().size() == 2));
        // Index 0 of the server's history must be the word just searched.
        assertEquals("mineral", history(member).get(0).getAsJsonObject().get("name").getAsString());
        // the clear icon beside the words searched is a finger's size
        assertTrue(AccountSteps.view(result, ResourceIds.iv_clean).getWidth() >= 40 * dp);
        // a result cell: the picture over the name, spec, price and marked price
        androidx.recyclerview.widget.RecyclerView rows = result.getView().findViewById(ResourceIds.recycler_view_goods);
        // Positions are offset by the adapter's header count so that the first goods row is found,
        // not a header. Waiting first keeps the next line from getting a null holder before
        // layout.
        assertTrue(StoreRun.waitUntil(() -> rows.findViewHolderForAdapterPosition(result.getAdapter().getHeaderLayoutCount()) != null));
        android.view.View cell = rows.findViewHolderForAdapterPosition(result.getAdapter().getHeaderLayoutCount()).itemView;
        assertEquals(java.util.List.of("Mineral water 550ml x 24", "Spec: 550ml*24", "¥35.90", "¥48.00"), StoreRun.visibleText(cell));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(cell.findViewById(ResourceIds.iv_goods))));
        assertTrue(cell.findViewById(ResourceIds.iv_goods).getBottom() <= cell.findViewById(ResourceIds.tv_goods_name).getTop());

        // The tap goes through the search fragment's view, which is still held from earlier while
        // the result page is on top.
        tap(search, ResourceIds.tv_delete_all);
        assertTrue(StoreRun.waitUntil(() -> history(member).size() == 0));
    }

    /**
     * Reads the member's search history with the member's session. Any failure is rethrown
     * unchecked, so the call can be used inside the waitUntil lambdas, which cannot throw checked
     * exceptions.
     */
    private static JsonArray history(Member member) {
        try {
            return BrowseSteps.call("GET", "ecu-mall/commodity/v1/search/history", member.getSessionId(), null).getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
