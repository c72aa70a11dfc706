package com.melnevik.ec.ui.fragment.classify.child;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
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

import app.home.HomeJump;
import app.res.ResourceIds;

/**
 * Job 2: a category lists the goods of that group sold in the shopper's district, with their
 * pictures; a home link to
 * a group opens the classify tab with that group chosen in its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyGoodsTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void groupListsTheGoodsOfTheDistrict() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        ClassifyInfo water = new Gson().fromJson("{\"commodityGroupId\":1,\"groupName\":\"Bottled water\"}", ClassifyInfo.class);
        open(activity, ContentFragment.newInstance(water));
        ContentFragment page = waitForTop(activity, ContentFragment.class);
        RecyclerView list = view(page, ResourceIds.rv_goods_list);
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4));
        assertTrue(StoreRun.visibleText(page.getView()).contains("Bottled water"));
        assertTrue(StoreRun.waitUntil(() -> list.getChildCount() > 0
                && StoreRun.showsPicture(list.getChildAt(0).findViewById(ResourceIds.img_goods_pic))));
    }

    @Test
    public void homeLinkOpensTheClassifyTabAtItsGroup() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        MainFragment main = (MainFragment) StoreRun.top(activity);
        OpenParamData sort = new OpenParamData();
        sort.setGroupId(2);
        HomeJump.builder(main).openType("SORT").openParam(sort).open();
        ShopFragment shop = (ShopFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        assertTrue(StoreRun.waitUntil(() -> !shop.isHidden()
                && shop.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuListFragment)));
        RecyclerView list = view(shop, ResourceIds.rv_goods_list);
        assertTrue(StoreRun.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1));
        assertTrue(StoreRun.visibleText(shop.getView()).contains("Water ticket 10 buckets"));
    }
}
