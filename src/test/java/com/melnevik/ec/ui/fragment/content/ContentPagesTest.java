/*
 * Robolectric tests that drive the store app's content screens against a server prepared once by
 * AccountSteps.server(). Each test starts or launches the app, opens a page or tab, and polls with
 * StoreRun.waitUntil until the expected views or text appear. Then it taps and checks which
 * fragment comes out on top. Some tests first edit the server's catalog JSON through catalog(),
 * before the page that reads it is opened. Others wrap a request path in StoreRun.down, so it
 * fails only inside that try block. firstGroupShown and contentList find the first group's page
 * and its list for the two group tests.
 */
package com.melnevik.ec.ui.fragment.content;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.IntStream;

import app.res.ResourceIds;
import app.util.PrefsUtil;

/**
 * Job 7: the content groups show as tabs over the contents of each group, and a content tapped
 * there shows its title and text. The content tab shows its banner, menu and ad pictures, and a
 * tap on each opens the page it names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentPagesTest {

    @BeforeClass
    public static void server() {
        // Runs once, before the first test, so every test works against the same server set up
        // here.
        AccountSteps.server();
    }

    @Test
    public void groupsAndDetailAreShown() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        open(activity, ContentGroupFragment.newInstance("CG1"));
        ContentGroupFragment groups = waitForTop(activity, ContentGroupFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(groups.getView()).contains("Healthy living")));

        // The row lookup below depends on this wait, because firstGroupShown returns only once the
        // first content's title is on screen.
        ContentGroupItemFragment item = firstGroupShown(groups);
        RecyclerView list = contentList(item);
        // each content: its picture over its title; a tap on it opens it
        android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(first.findViewById(ResourceIds.iv_pic))));
        assertEquals(java.util.List.of("Why spring water"), StoreRun.visibleText(first));
        // Picture over title means the picture's bottom edge is at or above the title's top edge.
        assertTrue(first.findViewById(ResourceIds.iv_pic).getBottom() <= first.findViewById(ResourceIds.tv_title).getTop());
        StoreRun.screenshot(item.getView(), "target/content-group.png");
        StoreRun.tapAt(first);
        ContentDetailFragment detail = waitForTop(activity, ContentDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView())
                .contains("Spring water carries minerals from the rock it flows through.")));
    }

    @Test
    public void contentTabShowsItsFloorsAndEachOpensItsPage() throws Exception {
        StoreRun.freshInstall();
        // an ad of three pictures, which open contents D1, D1 and D2
        com.google.gson.JsonArray pictures = com.google.gson.JsonParser.parseString("[" + String.join(",", java.util.stream.Stream.of("1", "2", "3")
                .map(n -> "{\"elementId\":\"CT" + n + "\",\"elementType\":\"IMAGE\",\"imgUrl\":\"pictures/CT" + n + "-220x220.png\","
                        + "\"openType\":\"CONTENT_DETAIL\",\"contentDetailId\":\"D" + (n.equals("3") ? 2 : 1) + "\"}").toArray(String[]::new)) + "]").getAsJsonArray();
        com.google.gson.JsonObject ad = new com.google.gson.JsonObject();
        ad.addProperty("showType", 6);
        ad.add("elementList", pictures);
        // The ad goes into the server's live homepage adList before the app is launched, so the
        // content tab's first load already includes it.
        catalog().getAsJsonObject("content").getAsJsonObject("homepage").getAsJsonArray("adList").add(ad);
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putBoolean2("home_water_ticket_guide", true);
        FragmentActivity activity = StoreRun.launch().get();
        MainFragment main = waitForTop(activity, MainFragment.class);
        // Item 2 of the bottom bar is the tab that hosts ContentFragment, which the next statement
        // looks up.
        StoreRun.tapAt(((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(2));
        // get() throws if the tap did not add a ContentFragment among the main fragment's
        // children.
        ContentFragment content = (ContentFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContentFragment).findFirst().get();
        // The lambda cannot assign locals, so the array carries out the banner, menu and ad
        // pictures found on the last poll.
        ImageView[] floor = new ImageView[3];
        // The banner picture is the first child of the ViewPager2's inner RecyclerView. The menu
        // and ad pictures are the first views with id image inside rv_menu and rv_ad.
        assertTrue(StoreRun.waitUntil(() -> content.isVisible() && content.getView().findViewById(ResourceIds.banner) != null
                && StoreRun.showsPicture(floor[0] = (ImageView) ((RecyclerView) ((Banner) content.getView().findViewById(ResourceIds.banner))
                        .getViewPager2().getChildAt(0)).getChildAt(0))
                && StoreRun.showsPicture(floor[1] = content.getView().findViewById(ResourceIds.rv_menu).findViewById(ResourceIds.image))
                && StoreRun.showsPicture(floor[2] = content.getView().findViewById(ResourceIds.rv_ad).findViewById(ResourceIds.image))));

        // "See more" at the right, above the menu grid
        android.view.View more = content.getView().findViewById(ResourceIds.tv_more);
        // "At the right" is checked as the link's right edge lying past half its parent's width.
        assertTrue(more.getBottom() <= content.getView().findViewById(ResourceIds.rv_menu).getTop() && more.getRight() > ((android.view.View) more.getParent()).getWidth() / 2);
        // the seed's banner and ad name contents D1 and D2, its menu the group CG1
        StoreRun.tapAt(floor[0]);
        ContentDetailFragment first = waitForTop(activity, ContentDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(first.getView()).contains("Why spring water")));
        first.pop();
        // After pop the tab shows again, and the test waits for the menu picture to be on screen
        // before tapping it.
        assertTrue(StoreRun.waitUntil(floor[1]::isShown));
        StoreRun.tapAt(floor[1]);
        // The menu opens a group page; only its arrival is checked before returning to the tab.
        waitForTop(activity, ContentGroupFragment.class).pop();
        assertTrue(StoreRun.waitUntil(floor[2]::isShown));
        StoreRun.tapAt(floor[2]);
        ContentDetailFragment second = waitForTop(activity, ContentDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(second.getView()).contains("How much to drink")));

        // the three pictures side by side, the third opens D2
        second.pop();
        // This is a one-element array for the same reason as floor: the poll stores the third
        // picture it finds.
        android.view.View[] three = new android.view.View[1];
        assertTrue(StoreRun.waitUntil(() -> (three[0] = content.getView().findViewById(ResourceIds.image_3)) != null && content.isVisible()
                && IntStream.of(ResourceIds.image_1, ResourceIds.image_2, ResourceIds.image_3)
                        .allMatch(id -> StoreRun.showsPicture(((android.view.View) three[0].getParent()).findViewById(id)))));
        android.view.View row = (android.view.View) three[0].getParent();
        // Side by side means each picture ends at or before the next one starts, and the first and
        // third share a top edge.
        assertTrue(row.findViewById(ResourceIds.image_1).getRight() <= row.findViewById(ResourceIds.image_2).getLeft()
                && row.findViewById(ResourceIds.image_2).getRight() <= three[0].getLeft()
                && three[0].getTop() == row.findViewById(ResourceIds.image_1).getTop());
        ViewGroup swipe = content.getView().findViewById(ResourceIds.swipe);
        // The floors list is the first RecyclerView child of the swipe layout; get() throws if
        // there is none.
        RecyclerView floors = (RecyclerView) IntStream.range(0, swipe.getChildCount()).mapToObj(swipe::getChildAt)
                .filter(v -> v instanceof RecyclerView).findFirst().get();
        // The floors list is scrolled down by one row height before the screenshot and the tap
        // inside the list.
        floors.scrollBy(0, row.getHeight());
        StoreRun.idle();
        StoreRun.screenshot(content.getView(), "target/content-tab.png");
        StoreRun.tapInList(floors, three[0]);
        ContentDetailFragment third = waitForTop(activity, ContentDetailFragment.class);
        // Comparing with second ensures a new detail page opened, rather than the one that was
        // just popped.
        assertTrue(StoreRun.waitUntil(() -> third != second && StoreRun.visibleText(third.getView()).contains("How much to drink")));
        // Covers every picture loaded during the test, including the banner, menu, ad and the
        // three-picture row.
        assertEquals(java.util.List.of(), StoreRun.failedPictureLoads());
    }

    /** The browse area's live data (the server keeps it to its own package). */
    private static com.google.gson.JsonObject catalog() throws Exception {
        // The private catalog field is read by reflection, and its value is the object the server
        // answers from. Edits made through it therefore show up in later responses.
        java.lang.reflect.Field field = shopserver.ShopData.class.getDeclaredField("catalog");
        field.setAccessible(true);
        return ((shopserver.CatalogArea) field.get(StoreRun.SERVER.data())).catalog();
    }

    @Test
    public void aFailedPageOfContentsStopsItsSpinnerAndIsAskedForAgain() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        // 23 more contents in the first group: a page of 20, then one of 5
        com.google.gson.JsonArray details = catalog().getAsJsonObject("content").getAsJsonArray("details");
        // Copies of the second detail get the ids DM0 to DM22. deepCopy gives each copy its own
        // object, so setting contentId on one does not rename the others. With the group's own 2
        // contents this makes 25, which is 20 on the first page and 5 on the next.
        for (int i = 0; i < 23; i++) {
            com.google.gson.JsonObject more = details.get(1).getAsJsonObject().deepCopy();
            more.addProperty("contentId", "DM" + i);
            details.add(more);
        }
        open(activity, ContentGroupFragment.newInstance("CG1"));
        ContentGroupFragment groups = waitForTop(activity, ContentGroupFragment.class);
        ContentGroupItemFragment item = firstGroupShown(groups);
        RecyclerView list = contentList(item);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        // The path fails only until the block closes, which lets the footer retry after it
        // succeed.
        try (AutoCloseable failing = StoreRun.down("ecu-mall/homepage/content/v1/contents/groups/")) {
            // a pull-down whose page fails stops its spinner
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = StoreRun.pullDown(list);
            assertTrue(StoreRun.waitUntil(() -> !refresh.isRefreshing()));
            // the next page fails: its footer offers to load it again
            list.scrollToPosition(adapter.getItemCount() - 1);
            assertTrue(StoreRun.waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus()
                    == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail));
        }
        // a tap at the footer asks for that page again: the last 5
        StoreRun.tapAt(list.getChildAt(list.getChildCount() - 1));
        assertTrue(StoreRun.waitUntil(() -> adapter.getData().size() == 25));
    }

    @Test
    public void aFailedListOfGroupsTakesDownThePlaceholder() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        // The groups request fails while the group page opens.
        try (AutoCloseable failing = StoreRun.down("ecu-mall/homepage/content/v1/contents/groups")) {
            open(activity, ContentGroupFragment.newInstance("CG1"));
            ContentGroupFragment groups = waitForTop(activity, ContentGroupFragment.class);
            com.melnevik.ec.databinding.FragmentContentGroupBinding page = androidx.databinding.DataBindingUtil.getBinding(groups.getView());
            // the tabs follow the toolbar, with no placeholder left between them
            assertTrue(StoreRun.waitUntil(() -> page.rootLayout.indexOfChild(page.tabLayout) == 1));
        }
    }

    /** The first group's page once it shows its first content. */
    private static ContentGroupItemFragment firstGroupShown(ContentGroupFragment groups) {
        // orElse(null) keeps the poll going while the child page has not been added or has no view
        // yet.
        ContentGroupItemFragment[] items = new ContentGroupItemFragment[1];
        assertTrue(StoreRun.waitUntil(() -> (items[0] = (ContentGroupItemFragment) groups.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContentGroupItemFragment && f.getView() != null).findFirst().orElse(null)) != null
                && StoreRun.visibleText(items[0].getView()).contains("Why spring water")));
        return items[0];
    }

    /** The list inside the group page's pull-to-refresh layout. */
    private static RecyclerView contentList(ContentGroupItemFragment item) {
        // The list is the first RecyclerView child of swipe_layout; get() throws if there is none.
        ViewGroup swipe = item.getView().findViewById(ResourceIds.swipe_layout);
        return (RecyclerView) IntStream.range(0, swipe.getChildCount()).mapToObj(swipe::getChildAt)
                .filter(v -> v instanceof RecyclerView).findFirst().get();
    }
}
