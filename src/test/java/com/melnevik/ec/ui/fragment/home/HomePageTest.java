package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;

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

/**
 * Job 1: the home tab loads the floors of the shopper's district through its adapter and the
 * floor providers: the video floor plays in a 2:1 row, and a goods page under the floors opens the
 * goods tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void homeShowsTheDistrictsFloors() throws Exception {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, StoreRun.SERVER.members().createSession(AccountSteps.PHONE));
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment
                && app.checkout.AddressManager.getInstance().getSelectedAddress() != null));
        HomeFragment home = (HomeFragment) ((MainFragment) StoreRun.top(activity)).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView floors = home.getView().findViewById(ResourceIds.rv_list);
        assertTrue(StoreRun.waitUntil(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() > 2));
        assertTrue(StoreRun.waitUntil(() -> !StoreRun.screenText(activity).isEmpty()));

        View[] player = new View[1];
        assertTrue(StoreRun.waitUntil(() -> (player[0] = floors.findViewById(ResourceIds.player)) != null));
        View row = (View) player[0].getParent();
        assertEquals(row.getLayoutParams().width / 2, row.getLayoutParams().height);

        MainFragment main = (MainFragment) StoreRun.top(activity);
        GoodsFragment[] water = new GoodsFragment[1];
        assertTrue(StoreRun.waitUntil(() -> (water[0] = (GoodsFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment && f.getView() != null).findFirst().orElse(null)) != null));
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) water[0].getView()).getAdapter();
        assertEquals(4, goods.getData().size());
        goods.getOnItemClickListener().onItemClick(goods, water[0].getView(), 0);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof GoodsDetailFragment));
    }
}
