/*
 * Covers the delivery-area page under Robolectric. The first test launches from a fresh install
 * with location allowed, then denies location before opening the page. It checks the page's texts
 * and the size of its touch targets, allows location again and taps Locate again. Once nearby
 * places load, it picks the first and expects the main page back with a display address set. The
 * second test recreates the activity while the page is open and counts its child fragments.
 */
package com.melnevik.ec.ui.fragment.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import app.util.PrefsUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1: the delivery-area page locates the shopper on request, lists the places nearby, and a place picked
 * becomes the address the shop delivers to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryAreaTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void aNearbyPlaceBecomesTheDeliveryAddress() throws Exception {
        StoreRun.freshInstall();
        // The store is reset and these three preferences are written before launch, so start-up
        // runs with them in place.
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putInt2("privacy_policy_update", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The address is cleared before launch, so the non-null display address checked at the end
        // comes from the place picked here.
        AddressManager.getInstance().clear();
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        MainFragment main = (MainFragment) StoreRun.top(activity);
        // location not allowed yet: the page says so, and with nothing searched it says no "Try another keyword"
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.start(LbsMainFragment.newInstance());
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof LbsMainFragment));
        LbsMainFragment lbs = (LbsMainFragment) StoreRun.top(activity);
        View page = lbs.getView();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(page).contains("Add address")));
        assertEquals(List.of("Back", "Select delivery address", "Cancel", "Current location",
                "No location permission. Allow location access in the system settings", "Locate again",
                "My delivery addresses", "Add address", "Nearby addresses"), StoreRun.visibleText(page));
        for (int id : new int[]{ResourceIds.tv_area, ResourceIds.tv_building, ResourceIds.tv_cancel,
                ResourceIds.tv_location_again, ResourceIds.tv_add_address}) {
            View control = page.findViewById(id);
            // Each control must be shown, have width, and be at least 40 density-independent
            // pixels tall; at density 2 that means 80 pixels or more.
            assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() >= control.getResources().getDisplayMetrics().density * 40);
        }
        StoreRun.screenshot(page, "target/delivery-area.png");

        // With permission granted again, tapping Locate again fills the nearby list; the test
        // waits for at least one item, then idles so the rows are laid out before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StoreRun.tapAt(page.findViewById(ResourceIds.tv_location_again));
        RecyclerView places = page.findViewById(ResourceIds.recycler_view_poi);
        assertTrue(StoreRun.waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0));
        StoreRun.idle();
        StoreRun.screenshot(page, "target/delivery-area-nearby.png");

        StoreRun.tapAt(places.findViewHolderForAdapterPosition(0).itemView);
        // The pick closes the page and sets the display address; both must hold together.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment
                && AddressManager.getInstance().getDisplayAddress() != null));
    }

    /** Recreated, as on a turn of the screen, the address page holds one detail page and one search page. */
    @Test
    public void theRecreatedPageKeepsOneOfEachChildPage() throws Exception {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putInt2("privacy_policy_update", 1);
        org.robolectric.android.controller.ActivityController<EnterActivity> controller = StoreRun.launch();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(controller.get()) instanceof MainFragment));
        ((MainFragment) StoreRun.top(controller.get())).start(LbsMainFragment.newInstance());
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(controller.get()) instanceof LbsMainFragment));
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // fragment manager restores the page and its children.
        controller.recreate();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(controller.get()) instanceof LbsMainFragment
                && ((LbsMainFragment) StoreRun.top(controller.get())).getView() != null));
        List<androidx.fragment.app.Fragment> pages = ((LbsMainFragment) StoreRun.top(controller.get())).getChildFragmentManager().getFragments();
        // Exactly two children means the restored ones were reused; adding new children next to
        // them would give a larger count. The list is printed when the check fails.
        assertEquals(pages.toString(), 2, pages.size());
    }
}
