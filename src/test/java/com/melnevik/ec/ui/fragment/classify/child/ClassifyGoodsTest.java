/*
 * Robolectric tests that drive the real category fragments against a local test server, which is
 * started once for the class through AccountSteps.server(). The first test opens a category's
 * content page directly, then waits on the goods list's adapter data and on the first row's
 * picture. The second test goes through MainFragment and fires a SORT home jump. It then finds the
 * ShopFragment among MainFragment's children and checks its goods row, and finally taps through to
 * the goods detail and then to search. Every check on loaded data goes through StoreRun.waitUntil,
 * because the adapter and views fill in asynchronously.
 */
package com.melnevik.ec.ui.fragment.classify.child;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melnevik.ec.data.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.classify.ShopFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.home.HomeJump;
import app.res.ResourceIds;

/**
 * Job 2: a category lists the goods of that group sold in the shopper's district, with their
 * pictures; a home link to
 * a group opens the classify tab with that group chosen in its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassifyGoodsTest {

    /**
     * Runs once before any test, so both tests share one server, while each test starts its own
     * activity.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void groupListsTheGoodsOfTheDistrict() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        // Only the id and the name are set from the JSON. The name is the text checked on the page
        // below, and the id selects which goods the server returns.
        ClassifyInfo water = new Gson().fromJson("{\"commodityGroupId\":1,\"groupName\":\"Bottled water\"}", ClassifyInfo.class);
        open(activity, ContentFragment.newInstance(water));
        ContentFragment page = waitForTop(activity, ContentFragment.class);
        RecyclerView list = view(page, ResourceIds.rv_goods_list);
        // Four is the number of goods the server's seed holds for group 1 at the address set by
        // shopperWithAddress(). Changing either the seed or the address changes this count.
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4));
        assertTrue(StoreRun.visibleText(page.getView()).contains("Bottled water"));
        // The child count is checked first because getChildAt(0) returns null until the list has
        // laid out a row.
        assertTrue(StoreRun.waitUntil(() -> list.getChildCount() > 0
                && StoreRun.showsPicture(list.getChildAt(0).findViewById(ResourceIds.img_goods_pic))));
    }

    @Test
    public void homeLinkOpensTheClassifyTabAtItsGroup() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The cast holds only if mainWithShopper() leaves MainFragment on top. Otherwise it fails
        // here with a ClassCastException.
        MainFragment main = (MainFragment) StoreRun.top(activity);
        OpenParamData sort = new OpenParamData();
        sort.setGroupId(2);
        // The SORT open type routes the jump to the classify tab of the same MainFragment, and
        // group id 2 is the group its menu should select.
        HomeJump.builder(main).openType("SORT").openParam(sort).open();
        // get() throws if MainFragment has no ShopFragment child, which ends the test before any
        // wait.
        ShopFragment shop = (ShopFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        assertTrue(StoreRun.waitUntil(() -> !shop.isHidden()
                && shop.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuListFragment)));
        RecyclerView list = view(shop, ResourceIds.rv_goods_list);
        // The null check on the adapter comes before the cast, since the list may not have an
        // adapter yet when polling starts. Exactly one goods belongs to group 2.
        assertTrue(StoreRun.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1));
        // each row: the picture, beside it the name, spec, price and marked price; a tap at it opens the goods
        assertTrue(StoreRun.waitUntil(() -> list.getChildCount() > 0 && StoreRun.showsPicture(list.getChildAt(0).findViewById(ResourceIds.img_goods_pic))));
        android.view.View row = list.getChildAt(0);
        // visibleText keeps the on-screen order, so this pins the order of the texts as well as
        // their currency formatting.
        assertEquals(java.util.List.of("Water ticket 10 buckets", "Spec: 10", "¥230.00", "¥250.00"), StoreRun.visibleText(row));
        // The right edge is compared with the name's parent, because the name, spec and prices
        // share that column beside the picture.
        assertTrue(row.findViewById(ResourceIds.img_goods_pic).getRight() <= ((android.view.View) row.findViewById(ResourceIds.tv_goods_name).getParent()).getLeft());
        StoreRun.screenshot(shop.getView(), "target/classify-goods.png");
        // the water-ticket guide laid over the tabs goes at the first tap
        StoreRun.tapAt(activity.findViewById(ResourceIds.fl_bg));
        StoreRun.tapAt(row);
        // Popping the detail returns to MainFragment, where the shop's title bar is checked next.
        waitForTop(activity, com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment.class).pop();
        // its title bar reads Search, and a tap there opens the search page
        android.widget.TextView title = view(shop, ResourceIds.toolbar_title);
        // The wait for MainFragment on top comes first. Only after it are the title text and
        // visibility read, so they are taken from the returned screen.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) == main) && "Search".contentEquals(title.getText()) && title.isShown());
        StoreRun.tapAt(title);
        waitForTop(activity, com.melnevik.ec.ui.fragment.search.SearchFragment.class);
    }
}
