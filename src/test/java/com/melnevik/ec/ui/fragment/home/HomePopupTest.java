/*
 * Drives the store from a fresh install in which a signed-in member's home page offers a pop-up
 * activity, then checks what follows the pop-up. startWithPopup seeds the server before launch: a
 * session for the seed phone, the coupons of activity CA1 taken with that session, and a picture
 * on the catalog's popupActivity entry. It then launches and waits for MainFragment. waitForDialog
 * polls the whole fragment tree through find until a dialog of the wanted type is showing. catalog
 * reaches the server's live catalog JSON, so a test can both change the pop-up before launch and
 * read the visits the app recorded.
 */
package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.CouponDialog;
import com.melnevik.ec.dialog.HomeAdvertDialog;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.goods.SpecialActivityListFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.store.core.global.ConfigKey;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9: the home page's pop-up activity, then the visit report and the notice of new coupons;
 * a tapped pop-up opens its page and is not offered to that device again.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomePopupTest {

    /**
     * Runs once before any test, so the server is up before the app reads its address at start.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void closedPopupLeadsToTheVisitAndTheCouponNotice() throws Exception {
        EnterActivity activity = startWithPopup();
        HomeAdvertDialog advert = waitForDialog(activity, HomeAdvertDialog.class);
        View close = advert.getDialog().findViewById(ResourceIds.btn_close);
        View picture = advert.getDialog().findViewById(ResourceIds.iv_advert);
        // The picture must have a height and must end at or above the close button's top, so the
        // close control sits below the image without overlapping it.
        assertTrue(picture.getHeight() > 0 && picture.getBottom() <= close.getTop());
        StoreRun.screenshot(advert.getDialog().getWindow().getDecorView(), "target/home-advert.png");
        // The coupon notice is only awaited after this tap, so closing the pop-up is what lets it
        // appear.
        StoreRun.tapAt(close);

        CouponDialog coupons = waitForDialog(activity, CouponDialog.class);
        assertTrue(StoreRun.visibleText(coupons.getDialog().getWindow().getDecorView()).contains("You have 2 new coupon(s)"));
        // The visit counter for district 110105 must be exactly 1, which means the home page
        // reported a single visit, not one per shown dialog.
        assertEquals(1, catalog().getAsJsonObject("visits").get("110105").getAsInt());
    }

    @Test
    public void tappedPopupOpensItsPageOnce() throws Exception {
        EnterActivity activity = startWithPopup();
        View image = waitForDialog(activity, HomeAdvertDialog.class).getDialog().findViewById(ResourceIds.iv_advert);
        image.performClick();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof SpecialActivityListFragment));
        // The device id kept in preferences is sent as accountId; a JSON null answer from the
        // pop-up endpoint means nothing is offered to this device any more.
        String device = PrefsUtil.getString2("phone_uuid");
        assertTrue(BrowseSteps.call("POST", "ecu-mall/activity/v1/popupActivity", null,
                "{\"districtId\":\"110105\",\"accountId\":\"" + device + "\",\"source\":2}").isJsonNull());
    }

    /** The seed member signed in with two coupons received and not yet told of; the pop-up has a picture. */
    private static EnterActivity startWithPopup() throws Exception {
        // freshInstall comes first; the two flags and the session are written after it and before
        // launch.
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        String token = StoreRun.SERVER.members().createSession(AccountSteps.PHONE);
        // Taking activity CA1's coupons with the member's token gives the member the two coupons
        // the notice later counts.
        BrowseSteps.call("POST", "ecu-mall/activity/v1/externalAction2", token, "{\"activityId\":\"CA1\",\"districtId\":\"110105\"}");
        // The picture URL is built from the server's own address, so the image is loaded from the
        // test server.
        catalog().getAsJsonObject("popupActivity").addProperty("activityImgUrl", StoreRun.SERVER.url() + "pictures/P1-600x800.png");
        // Storing the session before launch makes the app start signed in, with no login pages.
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, token);
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        return activity;
    }

    private static <T extends androidx.fragment.app.DialogFragment> T waitForDialog(EnterActivity activity, Class<T> type) {
        // A one-element array, because the lambda can only capture effectively final locals; each
        // poll writes what it found into it.
        Object[] found = new Object[1];
        assertTrue("waiting for " + type.getSimpleName(), StoreRun.waitUntil(() -> {
            found[0] = find(activity.getSupportFragmentManager(), type);
            return found[0] != null;
        }));
        // Reached only after the assert, so found[0] holds a showing dialog of this type.
        return type.cast(found[0]);
    }

    /**
     * Depth-first search through each fragment and then its child manager. A match must be of the
     * type and have a dialog that is showing, so a dialog fragment that is added but not yet
     * shown, or already dismissed, is passed over. Returns null when the whole tree has none.
     */
    private static Object find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // The casts rely on type being a DialogFragment class, which waitForDialog's bound
            // ensures for its callers.
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                return f;
            }
            Object inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The browse area's live data (the server keeps it to its own package). */
    private static JsonObject catalog() throws Exception {
        // The field is private, so it is read through reflection and setAccessible.
        java.lang.reflect.Field field = shopserver.ShopData.class.getDeclaredField("catalog");
        field.setAccessible(true);
        return ((shopserver.CatalogArea) field.get(StoreRun.SERVER.data())).catalog();
    }
}
