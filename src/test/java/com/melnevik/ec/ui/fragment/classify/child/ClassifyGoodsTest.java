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
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;

/**
 * Job 2: a category lists the goods of that group sold in the shopper's district.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyGoodsTest {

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
    }
}
