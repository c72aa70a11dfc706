/*
 * Exercises the home tab end to end under native graphics rendering. start() writes a signed-in
 * session and reshapes the shopper's addresses in the server's data before launch. homeFloors then
 * waits until the home fragment's floor list is built and no network call is running. Each test
 * goes on to one floor: the video row's shape, the goods pager with its tabs, prices and page
 * turning; the banner, search bar and toolbar layout and the page a banner tap opens; and the
 * three-item menu row. Screenshots are written under target, and every tap is judged by which
 * fragment ends up on top, so calls must go start, homeFloors, then the floor checks.
 */
package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.goods.SpecialActivityListFragment;
import com.melnevik.ec.ui.fragment.goods.WaterCouponFragment;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1: the home tab loads the floors of the shopper's district through its adapter and the
 * floor providers: the video floor plays in a 2:1 row, and a goods page under the floors shows the
 * goods' pictures and opens the goods tapped; a tab turns to its page, whole from the pager's left
 * edge. The banner shows its pictures, and a tap on it opens the page of the element shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test launches against StoreRun.SERVER.
        AccountSteps.server();
    }

    /** The store started with a signed-in shopper who has seen the guides; its home floors once loaded. */
    private static RecyclerView homeFloors(EnterActivity activity) {
        // Needs both MainFragment and a selected address, since the home floors are those of the
        // shopper's district.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment
                && app.checkout.AddressManager.getInstance().getSelectedAddress() != null));
        // HomeFragment is a child of MainFragment, found among its child fragments; get() throws
        // if none is there.
        HomeFragment home = (HomeFragment) ((MainFragment) StoreRun.top(activity)).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView floors = home.getView().findViewById(ResourceIds.rv_list);
        // the home asks for its floors again once its toolbar shows the address, and builds its goods pages
        // anew at each answer: wait until the toolbar shows it and, at two looks in a row, no call is running
        com.melnevik.ec.ui.view.MyToolbar toolbar = home.getView().findViewById(ResourceIds.toolbar);
        // The dispatcher of the OkHttpClient behind Retrofit shows how many HTTP calls are still
        // running; the cast expects the call factory to be an OkHttpClient.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.melnevik.store.core.net.RestCreator.getRetrofit().callFactory()).dispatcher();
        // quiet[0] counts consecutive polls in which the toolbar shows the display address and no
        // call is running.
        int[] quiet = new int[1];
        // Each poll sets quiet[0] to its previous value plus one when both hold, and to 0
        // otherwise; the wait ends above 1. Polls that hold, fail, hold, hold give 1, 0, 1, 2 and
        // end at the fourth, so a single quiet moment between two fetches is not enough.
        assertTrue(StoreRun.waitUntil(() -> (quiet[0] = toolbar.getAddress().equals(app.checkout.AddressManager.getInstance().getDisplayAddress())
                && calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1));
        // More than two items must be in the list once the floors have loaded.
        assertTrue(floors.getAdapter().getItemCount() > 2);
        return floors;
    }

    /** The store started for the shopper at the default address in Pudong, whose goods pages both hold goods. */
    private static EnterActivity start() {
        // Same reset and flags as in the other tests, plus the water ticket guide flag, all before
        // launch.
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putBoolean2("home_water_ticket_guide", true);
        // The session comes from the server's members for AccountSteps.PHONE, so the store starts
        // signed in.
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, StoreRun.SERVER.members().createSession(AccountSteps.PHONE));
        shopserver.ShopData data = StoreRun.SERVER.data();
        // The seed is edited while holding the data object's monitor, so the edits don't
        // interleave with other code synchronizing on it.
        synchronized (data) {
            for (com.google.gson.JsonElement address : data.memberFor(AccountSteps.PHONE).getAsJsonArray("addresses")) {
                // Only the address whose districtName is Pudong becomes default; every other one
                // is set to false. Each also gets the same receiverAddress, which fixes the text
                // the toolbar shows.
                address.getAsJsonObject().addProperty("isDefault", "Pudong".equals(address.getAsJsonObject().get("districtName").getAsString()));
                address.getAsJsonObject().addProperty("receiverAddress", "2 Sample Street, Riverside Garden");
            }
        }
        // Launch comes after the edits, so the store's first fetches already see them.
        return StoreRun.launch().get();
    }

    @Test
    public void homeShowsTheDistrictsFloors() throws Exception {
        EnterActivity activity = start();
        RecyclerView floors = homeFloors(activity);
        assertTrue(StoreRun.waitUntil(() -> !StoreRun.screenText(activity).isEmpty()));

        View[] player = new View[1];
        // The player view appears only once its floor is bound, so the lookup is retried inside
        // the wait.
        assertTrue(StoreRun.waitUntil(() -> (player[0] = floors.findViewById(ResourceIds.player)) != null));
        View row = (View) player[0].getParent();
        // The row's height must equal half its width by integer division: a width of 1080 must
        // give a height of 540.
        assertEquals(row.getLayoutParams().width / 2, row.getLayoutParams().height);

        // the goods pages sit under the floors, below the screen's fold
        floors.scrollToPosition(floors.getAdapter().getItemCount() - 1);
        // The goods fragments are found among MainFragment's child fragments, and only one with a
        // created view is taken.
        MainFragment main = (MainFragment) StoreRun.top(activity);
        GoodsFragment[] water = new GoodsFragment[1];
        assertTrue(StoreRun.waitUntil(() -> (water[0] = (GoodsFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment && f.getView() != null).findFirst().orElse(null)) != null));
        // The GoodsFragment's root view is itself the RecyclerView, so its adapter is the goods
        // adapter.
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) water[0].getView()).getAdapter();
        assertEquals(3, goods.getData().size());
        RecyclerView goodsList = (RecyclerView) water[0].getView();
        // Waits until a cell exists and its picture has loaded before reading the cell's text and
        // layout.
        assertTrue(StoreRun.waitUntil(() -> goodsList.getChildCount() > 0
                && StoreRun.showsPicture(goodsList.getChildAt(0).findViewById(ResourceIds.iv_goods))));
        // each goods cell: its picture over the name, spec, price and marked price
        View cell = goodsList.getChildAt(0);
        // The leading space in the name is part of the text expected on screen.
        assertEquals(java.util.List.of(" Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00"), StoreRun.visibleText(cell));
        // The picture's bottom must sit at or above the name's top, so the two never overlap.
        assertTrue(cell.findViewById(ResourceIds.iv_goods).getBottom() <= cell.findViewById(ResourceIds.tv_goods).getTop());
        // the tab strip that chooses the goods pages heads them, and a tap on a tab turns to its page
        View pager = water[0].getView();
        // Climbs from the page's view to the enclosing ViewPager2; the tab layout is found under
        // the pager's parent.
        while (!(pager instanceof androidx.viewpager2.widget.ViewPager2)) {
            pager = (View) pager.getParent();
        }
        com.google.android.material.tabs.TabLayout tabs = ((View) pager.getParent()).findViewById(ResourceIds.tab_layout);
        // The tabs must show, have height and sit wholly above the pager.
        assertTrue(tabs.isShown() && tabs.getHeight() > 0 && tabs.getBottom() <= pager.getTop());
        assertTrue(StoreRun.visibleText(tabs).containsAll(java.util.List.of("Water", "Daily water", "Dispensers", "For home")));
        // the smile marks the chosen tab only
        assertTrue(tabs.getTabAt(0).getCustomView().findViewById(ResourceIds.iv_smile).isShown()
                && !tabs.getTabAt(1).getCustomView().findViewById(ResourceIds.iv_smile).isShown());
        int[] tabsAt = new int[2];
        int[] floorsAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        floors.getLocationInWindow(floorsAt);
        // Scrolls the floors by the vertical gap between the tabs and the list's top, bringing the
        // tabs up to it: tabs at y 1800 and floors at y 200 give a scroll of 1600.
        floors.scrollBy(0, tabsAt[1] - floorsAt[1]);
        StoreRun.idle();
        StoreRun.screenshot(activity.getWindow().getDecorView(), "target/home-goods.png");
        // The TabLayout's first child is the strip of tab views, and its child 1 is the second
        // tab; tapping it must turn the pager to item 1.
        StoreRun.tapAt(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem());
        // the first page turned to lands whole at the pager's left edge, its first goods cell's words shown
        View page = ((RecyclerView) ((android.view.ViewGroup) pager).getChildAt(0)).getLayoutManager().findViewByPosition(1);
        int[] pageAt = new int[2];
        int[] pagerAt = new int[2];
        page.getLocationInWindow(pageAt);
        pager.getLocationInWindow(pagerAt);
        // Equal x positions mean the page sits whole at the pager's left edge, not partly
        // scrolled.
        assertEquals(pagerAt[0], pageAt[0]);
        RecyclerView turned = (RecyclerView) ((android.view.ViewGroup) page).getChildAt(0);
        assertTrue(StoreRun.waitUntil(() -> turned.getChildCount() > 0 && StoreRun.visibleText(turned.getChildAt(0))
                .equals(java.util.List.of("Desktop dispenser", "Spec: D1", "¥199.00", "¥259.00"))));
        StoreRun.screenshot(activity.getWindow().getDecorView(), "target/home-goods-dispensers.png");
        // Turns back to the first tab, whose adapter is goods, before its item click is sent.
        StoreRun.tapAt(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        // Calls the item click listener for position 0 directly rather than tapping a cell; it
        // must open GoodsDetailFragment.
        goods.getOnItemClickListener().onItemClick(goods, water[0].getView(), 0);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof GoodsDetailFragment));
    }

    @Test
    public void bannerShowsItsPagesAndATapOpensThePageShown() throws Exception {
        EnterActivity activity = start();
        RecyclerView floors = homeFloors(activity);
        Banner[] banner = new Banner[1];
        // Waits for the banner to be bound and for its current page to show a loaded picture.
        assertTrue(StoreRun.waitUntil(() -> (banner[0] = floors.findViewById(ResourceIds.banner)) != null
                && StoreRun.showsPicture(shownPage(banner[0]))));
        assertTrue(floors.findViewById(ResourceIds.card_view).isShown());
        StoreRun.screenshot(floors, "target/home-banner.png");
        // the search bar stands whole under the toolbar, above the banner, and a tap at it opens the search
        View bar = floors.getRootView().findViewById(ResourceIds.ll_search);
        // The bar's only text is the search string, and its bottom must not reach below the top of
        // card_view.
        assertTrue(StoreRun.visibleText(bar).equals(java.util.List.of(activity.getString(app.res.StringIds.search)))
                && StoreRun.windowTop(bar) + bar.getHeight() <= StoreRun.windowTop(floors.findViewById(ResourceIds.card_view)));
        StoreRun.screenshot(activity.getWindow().getDecorView(), "target/home-top.png");
        // the toolbar's address reads whole, its location picture clear of the screen's edge
        android.widget.TextView address = activity.findViewById(ResourceIds.tv_address);
        View location = activity.findViewById(ResourceIds.iv_location);
        // An ellipsis count of 0 on the first line means the address is not cut off. The
        // location's left plus its padding must be at least 12dp, so at density 2 that is 24
        // pixels.
        assertTrue(address.getLayout().getEllipsisCount(0) == 0 && location.getLeft() + location.getPaddingLeft() >= 12 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(bar);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof com.melnevik.ec.ui.fragment.search.SearchFragment));
        // Going back to MainFragment puts the banner on screen again before it is tapped.
        activity.onBackPressed();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        // the seed's banners: B1 opens the special offers, B2 the water tickets
        boolean first = BannerUtils.getRealPosition(true, banner[0].getCurrentItem(), 2) == 0;
        StoreRun.tapAt(banner[0]);
        assertTrue(StoreRun.waitUntil(() -> first ? StoreRun.top(activity) instanceof SpecialActivityListFragment
                : StoreRun.top(activity) instanceof WaterCouponFragment));
        // No picture may have failed to load at any point in the test.
        assertEquals(java.util.List.of(), StoreRun.failedPictureLoads());
    }

    @Test
    public void menuRowShowsItsThreeMenusAndATapOpensTheOneTapped() throws Exception {
        EnterActivity activity = start();
        RecyclerView floors = homeFloors(activity);
        RecyclerView[] menu = new RecyclerView[1];
        // The menu must show exactly these three titles, in this order.
        assertTrue(StoreRun.waitUntil(() -> (menu[0] = floors.findViewById(ResourceIds.recycler_menu)) != null
                && StoreRun.visibleText(menu[0]).equals(java.util.List.of("Water tickets", "Sale", "Coupons"))));
        View sale = menu[0].getChildAt(1);
        // the scroll indicator shows within its track
        View line = ((View) menu[0].getParent()).findViewById(ResourceIds.line);
        // The indicator must show and be narrower than its track.
        assertTrue(line.isShown() && line.getHeight() > 0 && line.getWidth() < ((View) line.getParent()).getWidth());
        // The second menu item must lie within the list's width and have its picture loaded before
        // it is tapped.
        assertTrue(StoreRun.waitUntil(() -> sale.getRight() <= floors.getWidth() && StoreRun.showsPicture(sale.findViewById(ResourceIds.iv_menu))));
        StoreRun.tapAt(sale);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof SpecialActivityListFragment));
    }

    /** The picture of the banner page on screen. */
    private static ImageView shownPage(Banner banner) {
        // The banner's ViewPager2 holds a RecyclerView as its first child. The holder at the
        // current item is null while that page isn't laid out, and then shownPage returns null.
        RecyclerView.ViewHolder page = ((RecyclerView) banner.getViewPager2().getChildAt(0))
                .findViewHolderForAdapterPosition(banner.getCurrentItem());
        return page == null ? null : (ImageView) page.itemView;
    }
}
