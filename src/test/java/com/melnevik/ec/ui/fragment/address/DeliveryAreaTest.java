package com.melnevik.ec.ui.fragment.address;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the delivery-area page locates the shopper on request, lists the places nearby, and a place picked
 * becomes the address the shop delivers to.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAreaTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void aNearbyPlaceBecomesTheDeliveryAddress() {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putInt2("privacy_policy_update", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddressManager.getInstance().clear();
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        MainFragment main = (MainFragment) StoreRun.top(activity);
        main.start(LbsMainFragment.newInstance());
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof LbsMainFragment));
        LbsMainFragment lbs = (LbsMainFragment) StoreRun.top(activity);
        lbs.getView().findViewById(ResourceIds.tv_location_again).performClick();
        RecyclerView places = lbs.getView().findViewById(ResourceIds.recycler_view_poi);
        assertTrue(StoreRun.waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0));

        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment
                && AddressManager.getInstance().getDisplayAddress() != null));
    }
}
