package com.melnevik.ec.ui.fragment.goods;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 4 and 5: the goods detail shows the commodity with its related goods and exchange card,
 * and the special-offer and water-ticket lists show the goods of the shopper's district.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagesTest {

    @Test
    public void detailShowsTheCommodityOfTheDistrict() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, GoodsDetailFragment.newInstance("C100", 1));
        GoodsDetailFragment detail = waitForTop(activity, GoodsDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> detail.goodsTitle != null
                && "25.00".contentEquals(detail.salePrice.getText())
                && detail.relationGoodsView.getVisibility() == View.VISIBLE
                && detail.exchangeCardView.getVisibility() == View.VISIBLE));
        assertTrue(detail.buyButton.isEnabled());
    }

    @Test
    public void specialOffersAndWaterTicketsFollowTheDistrict() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        BrowseSteps.shopperWithAddress();
        open(activity, SpecialActivityListFragment.newInstance());
        SpecialActivityListFragment specials = waitForTop(activity, SpecialActivityListFragment.class);
        assertTrue(StoreRun.waitUntil(() -> specials.getAdapter() != null && specials.getAdapter().getData().size() == 2));

        open(activity, WaterCouponFragment.newInstance());
        WaterCouponFragment water = waitForTop(activity, WaterCouponFragment.class);
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) water.recyclerView.getAdapter()).getData().size() == 1));
        assertEquals("C200", ((com.melnevik.ec.data.entity.home.WaterGoodsData)
                ((BaseQuickAdapter) water.recyclerView.getAdapter()).getData().get(0)).getCommodityId());
    }
}
