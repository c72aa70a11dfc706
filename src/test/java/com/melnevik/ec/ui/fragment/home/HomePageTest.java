package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
 * floor providers.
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
    }
}
