/*
 * Drives the customer app under Robolectric against the shared CustomerArea server through the
 * delivery-area flow. The first test starts the tab activity and catches the intent it fires at
 * the area page. It then taps through the province, city and district rows, checking that each
 * level lands in the local database, and hands the page's result back to the tabs. Finally it
 * waits for the home page to request and show products. The second test uses the page's locate
 * button instead and checks the result it returns. Both tests share the one static server, so each
 * calls area.reset() first.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.ReceiveAddressActivity;
import com.sybelix.customer.utils.SettingUtil;

import java.time.Duration;
import java.util.List;

import net.tsz.afinal.DBServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import shopserver.customer.CustomerArea;

/**
 * The looper runs in paused mode, so posted work only runs when a test idles the main looper or
 * waits through CustomerStartTest.waitUntil.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerAreaHomeTest {

    /**
     * Taken from CustomerRun.AREA and shared with the other test classes; tests reset it rather
     * than building a new one.
     */
    static CustomerArea area;

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        area = CustomerRun.AREA;
    }

    /** Taps the row of that area once the list shows it (a province and its city share a name). */
    private static void pick(ListView list, int id, String name) {
        // A one-element array lets the polling lambda record the matching row, since a lambda can
        // only capture effectively final locals.
        int[] row = {-1};
        CustomerStartTest.waitUntil(() -> {
            // The adapter is re-read on every poll, because rows arrive asynchronously and its
            // contents change from one level to the next.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                com.sybelix.customer.data.bean.base.AddressResult area = (com.sybelix.customer.data.bean.base.AddressResult) item;
                // Matching on the id as well as the name tells a province row from a same-named
                // city row, such as 11 and 1101 below.
                if (area.getAddressId() == id && name.equals(area.getAddressName())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        // If the wait gave up without a match, the row is still -1, and this turns it into a
        // failure naming the missing row.
        if (row[0] < 0) {
            throw new AssertionError("no " + name);
        }
        // The row index is passed as both the position and the item id.
        list.performItemClick(list, row[0], row[0]);
    }

    @Test
    public void areaIsChosenCachedKeptAndHomeLoadsProducts() {
        area.reset();
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Half a second of idling lets the tab activity's start-up posts run, including the one
        // that asks for the area page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity shadowTabs = shadowOf(tabs.get());
        Intent toArea = null;
        // Every started intent is drained and the last one aimed at ReceiveAddressActivity is
        // kept, so other pages started on launch do not hide it.
        for (Intent i; (i = shadowTabs.getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && ReceiveAddressActivity.class.getName().equals(i.getComponent().getClassName())) {
                toArea = i;
            }
        }
        assertNotNull("home asks for the delivery area on first start", toArea);

        // Building the page from the captured intent gives it the same extras the tab activity
        // sent.
        ActivityController<ReceiveAddressActivity> areaPage = Robolectric.buildActivity(ReceiveAddressActivity.class, toArea).setup();
        final ListView list = (ListView) areaPage.get().findViewById(R.id.addressLv);
        // Two rows means the province level has loaded; the database check below proves that list
        // was cached as well as shown.
        assertTrue(CustomerStartTest.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        List<AddressProvice> cached = DBServer.getInstance().getAllProvice();
        assertEquals(2, cached.size());

        // Each tap loads the next level: province 11 fills the cities of 11, city 1101 fills its
        // districts (two are cached), and district 110105 ends the choice.
        pick(list, 11, "北京市");
        assertTrue(CustomerStartTest.waitUntil(() -> !DBServer.getInstance().getAllCity(11).isEmpty()));
        pick(list, 1101, "北京市");
        assertTrue(CustomerStartTest.waitUntil(() -> !DBServer.getInstance().getAllCanton(1101).isEmpty()));
        assertEquals(2, DBServer.getInstance().getAllCanton(1101).size());
        pick(list, 110105, "朝阳区");
        // Idling runs the finish posted by the last tap before isFinishing and the result intent
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(areaPage.get().isFinishing());
        Intent result = shadowOf(areaPage.get()).getResultIntent();
        assertEquals("110105", result.getStringExtra("canton_id"));

        // Feeding the page's result back as if it had returned lets the tab activity save the
        // district and load the home page.
        shadowTabs.receiveResult(toArea, Activity.RESULT_OK, result);
        // Banners and products are asked for at the same time.
        assertTrue(CustomerStartTest.waitUntil(() -> area.calls().contains("freshshop/product/getProduct")
                && area.calls().contains("freshshop/activity/getActivities")));
        // This wait only gives the goods time to appear; the assertion after reading the text does
        // the checking.
        CustomerStartTest.waitUntil(() -> CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView()).contains("桶装饮用水 18.9L"));
        assertEquals("110105", SettingUtil.getSetting_cantonId(tabs.get()));
        List<String> shown = CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView());
        System.out.println("Home shows: " + shown);
        assertTrue(shown.contains("桶装饮用水 18.9L"));

        // The user tab and back: the home page keeps its goods.
        tabs.get().setCurrentTab(2);
        // Each tab change is followed by an idle so the fragment switch has run before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView()).contains("桶装饮用水 18.9L"));
    }

    @Test
    public void locateFindsTheDistrictAndGoShoppingTakesIt() {
        area.reset();
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        // CustomerRun.next finds the area page the tabs started and CustomerRun.open builds it, in
        // place of the manual intent scan of the first test.
        ReceiveAddressActivity page = CustomerRun.open(ReceiveAddressActivity.class, CustomerRun.next(tabs.get(), ReceiveAddressActivity.class));
        ListView list = (ListView) page.findViewById(R.id.addressLv);
        assertTrue(CustomerStartTest.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Each row's arrow stands at its name's right, on the same line.
        android.view.View name = list.getChildAt(0).findViewById(R.id.adr_name);
        android.view.View arrow = list.getChildAt(0).findViewById(R.id.arrow_icon);
        int nameTop = com.sybelix.customer.yststore.StoreRun.windowTop(name);
        int arrowTop = com.sybelix.customer.yststore.StoreRun.windowTop(arrow);
        // The arrow must lie inside the name's vertical span in window coordinates and start at or
        // right of the name's right edge within the row.
        assertTrue(arrowTop >= nameTop && arrowTop + arrow.getHeight() <= nameTop + name.getHeight() && arrow.getLeft() >= name.getRight());
        // Locating fills the current-address field with province, city and district joined by
        // spaces; the go-shopping button then returns that district's id and the same joined name.
        page.findViewById(R.id.locationClick).performClick();
        android.widget.TextView located = (android.widget.TextView) page.findViewById(R.id.curr_address_value);
        assertTrue(CustomerStartTest.waitUntil(() -> "北京市 北京市 朝阳区".equals(located.getText().toString())));
        assertEquals("去购物", ((android.widget.TextView) page.findViewById(R.id.goShopClick)).getText().toString());
        page.findViewById(R.id.goShopClick).performClick();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("110105", result.getStringExtra("canton_id"));
        assertEquals("北京市 北京市 朝阳区", result.getStringExtra("address_name"));
    }
}
