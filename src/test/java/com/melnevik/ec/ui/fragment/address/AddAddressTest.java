/*
 * Exercises the add-address flow end to end under Robolectric against the shared test server. Each
 * test builds a main page with a signed-in shopper, reaches the add page through the fifth tab's
 * service list and the address book, and drives the area picker, the place search and the form. It
 * then reads the member's addresses straight from the server's ShopData. That data is read under
 * its own lock and deep-copied, so each check sees a consistent snapshot. A third test searches on
 * the delivery-area page and checks that the picked place becomes the current address.
 */
package com.melnevik.ec.ui.fragment.address;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnevik.ec.dialog.AddressDialog;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import shopserver.ShopData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 7e: from the mine tab's address book a new address is added (its area picked level by level
 * from the server's areas, its place found by the location stand-in's search) and saved on the
 * server; the delivery-area page's search lists the stand-in's places and the one tapped becomes
 * the picked address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAddressTest {

    @BeforeClass
    public static void server() {
        // The server setup is shared with the account tests, so all of these classes talk to the
        // same server.
        AccountSteps.server();
    }

    /**
     * Waits until the list has bound the row at that position and returns its view; if the row
     * never appears, the assertion fails with "row N".
     */
    private static View row(RecyclerView list, int position) {
        assertTrue("row " + position, StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lock and deep copy together give a snapshot that later server writes cannot change; the test
     * polls this until the new entry shows.
     */
    private static JsonArray savedAddresses() {
        ShopData data = StoreRun.SERVER.data();
        synchronized (data) {
            return data.memberFor(AccountSteps.PHONE).getAsJsonArray("addresses").deepCopy();
        }
    }

    /** The mine tab's address book, and its add button tapped: the add page. */
    private static AddAddressFragment openAddPage(FragmentActivity activity) {
        // The cast fails unless MainFragment is on top; item 4 opens the page whose service list
        // has the address book at row 2.
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        RecyclerView services = main.getView().findViewById(ResourceIds.setvice_list_view);
        assertTrue(StoreRun.waitUntil(() -> services.isShown()));
        row(services, 2).performClick();
        AddressManageFragment book = waitForTop(activity, AddressManageFragment.class);
        RecyclerView addresses = view(book, ResourceIds.recycler_view);
        // The add button is a view inside the address list, so it exists only after the list binds
        // it, and it is found through the list.
        assertTrue(StoreRun.waitUntil(() -> addresses.findViewById(ResourceIds.tv_add) != null));
        StoreRun.tapAt(addresses.findViewById(ResourceIds.tv_add));
        return waitForTop(activity, AddAddressFragment.class);
    }

    @Test
    public void anAddressAddedFromTheAddressBookIsSavedOnTheServer() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The shopper starts with two addresses, so a successful save makes three, with the new
        // one at index 2.
        assertEquals(2, savedAddresses().size());
        AddAddressFragment add = openAddPage(activity);
        // Back, the text to recognise, then each field after its label, the default box and Save
        assertEquals(java.util.List.of("Back", "Add delivery address", "Recognise address", "Consignee", "Phone number", "Area", "Delivery address",
                "Detailed address", "Set as default address", "Save address"), StoreRun.visibleText(add.getView()));
        StoreRun.tapAt(add.areaView);
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), AddressDialog.class) != null));
        View picker = BuySteps.shownDialog(activity.getSupportFragmentManager(), AddressDialog.class).getView();
        // Confirm waits until each level is picked
        assertTrue(!picker.findViewById(ResourceIds.tv_confirm).isEnabled());
        // Levels are picked in order, and "Shanghai" appears twice because two levels each carry
        // that name; each pick loads the next level's list.
        for (String level : new String[]{"Shanghai", "Shanghai", "Pudong", "Sample Street"}) {
            RecyclerView areas = picker.findViewById(ResourceIds.recycler_view);
            assertTrue(level, StoreRun.waitUntil(() -> areas.findViewHolderForAdapterPosition(0) != null
                    && StoreRun.visibleText(areas).contains(level)));
            // Scans rows from the top with no upper bound; if the name is missing, row() fails its
            // wait and ends the loop.
            for (int i = 0; ; i++) {
                if (StoreRun.visibleText(row(areas, i)).contains(level)) {
                    row(areas, i).performClick();
                    break;
                }
            }
            // Lets the next level's areas load before the next pass looks for its name.
            StoreRun.idle();
        }
        // the title and Confirm, then a tab for each level picked, over the last level's areas
        assertEquals(java.util.List.of("Select address", "Confirm", "Shanghai", "Shanghai", "Pudong"), StoreRun.visibleText(picker).subList(0, 5));
        assertTrue(picker.findViewById(ResourceIds.tv_confirm).isEnabled());
        StoreRun.screenshot(picker.getRootView(), "target/address-area-picker.png");
        StoreRun.tapAt(picker.findViewById(ResourceIds.tv_confirm));
        // The address field turns enabled only once an area has been confirmed, so the test waits
        // for it before tapping.
        assertTrue(StoreRun.waitUntil(() -> add.addressView.isEnabled()));

        StoreRun.tapAt(add.addressView);
        AddressSearchFragment search = waitForTop(activity, AddressSearchFragment.class);
        com.melnevik.ec.ui.view.AddressSearchView bar = view(search, ResourceIds.search_view);
        android.widget.EditText keyword = bar.getEditText();
        View cancel = bar.findViewById(ResourceIds.tv_cancel);
        assertTrue(!cancel.isShown() && keyword.isShown());
        RecyclerView places = view(search, ResourceIds.recycler_view);
        // nothing searched yet: no hint; a word no place has: the list says to try another
        assertEquals(0, places.getAdapter().getItemCount());
        keyword.setText("Harbour");
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(places).equals(java.util.List.of("Try another keyword"))));
        keyword.setText("Market");
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(places).contains("Sample Street Market")));
        // the word typed in the search box, Cancel beside the box on its row
        assertEquals(java.util.List.of("Market", "Cancel"), StoreRun.visibleText(bar));
        View box = bar.findViewById(ResourceIds.ll_search);
        // Checks the layout: the box ends before Cancel starts, Cancel stays inside the bar, and
        // both share a top edge.
        assertTrue(box.getRight() <= cancel.getLeft() && cancel.getRight() <= bar.getWidth() && cancel.getTop() == box.getTop());
        // the place's name, then its address
        assertEquals(java.util.List.of("Sample Street Market", "2 Sample Street, Pudong, Shanghai"), StoreRun.visibleText(row(places, 0)));
        StoreRun.screenshot(search.getView(), "target/address-search.png");
        StoreRun.tapAt(row(places, 0));

        // Picking a place returns to the same add page, so the fragment held in add now shows the
        // place's name.
        waitForTop(activity, AddAddressFragment.class);
        assertEquals("Sample Street Market", add.addressView.getText().toString());
        type(add, ResourceIds.edt_name, "Li Lei");
        type(add, ResourceIds.edt_phone, "13900000002");
        type(add, ResourceIds.edt_detail, "Flat 3");
        assertTrue(StoreRun.waitUntil(() -> add.saveButton.isEnabled()));
        StoreRun.screenshot(add.getView(), "target/address-add.png");
        StoreRun.tapAt(add.saveButton);

        // The save reaches the server asynchronously, so the test polls the server's list until it
        // holds three entries.
        assertTrue(StoreRun.waitUntil(() -> savedAddresses().size() == 3));
        JsonObject saved = savedAddresses().get(2).getAsJsonObject();
        assertEquals("Pudong", saved.get("districtName").getAsString());
        assertEquals("Sample Street", saved.get("streetName").getAsString());
        assertEquals("Sample Street Market", saved.get("receiverAddress").getAsString());
        assertEquals("31.2205", saved.get("lat").getAsString());
        AddressManageFragment book = waitForTop(activity, AddressManageFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(view(book, ResourceIds.recycler_view)).toString().contains("Flat 3")));
        // The newly saved address also becomes the selected one in AddressManager.
        assertEquals(saved.get("id").getAsString(), AddressManager.getInstance().getSelectedAddress().getId());
        RecyclerView addresses = view(book, ResourceIds.recycler_view);
        // each row: name, phone, the default's mark, the address, then Edit
        assertEquals(java.util.List.of("Li Lei", "13800000001", "Default", "Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101", "Edit"),
                StoreRun.visibleText(row(addresses, 0)));
        // Only the default row carries the "Default" text, so on any other row Edit moves from
        // index 4 to index 3.
        assertEquals("Edit", StoreRun.visibleText(row(addresses, 2)).get(3));
        StoreRun.screenshot(book.getView(), "target/address-book.png");
        // a row's Edit opens its address to edit
        StoreRun.tapAt(row(addresses, 0).findViewById(ResourceIds.iv_edit));
        waitForTop(activity, AddressEditFragment.class);
    }

    @Test
    public void anAddressCopiedAsTextIsRecognisedOnTheAddPage() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "Wang 13900000003 Shanghai Pudong 2 Sample Street"));
        AddAddressFragment add = openAddPage(activity);
        // The alert that follows opening the add page is confirmed before any field is checked.
        BuySteps.confirmAlert(activity);

        // the server reads name, phone and area from the text; the place is found by the rest
        assertTrue(StoreRun.waitUntil(() -> "Sample Street Market".equals(add.addressView.getText().toString())));
        assertEquals("Wang", add.nameEdit.getText().toString());
        assertEquals("13900000003", add.phoneEdit.getText().toString());
        // The area text joins the four picked levels with "/".
        assertEquals("Shanghai/Shanghai/Pudong/Sample Street", add.areaView.getText().toString());
        type(add, ResourceIds.edt_detail, "Unit 5");
        assertTrue(StoreRun.waitUntil(() -> add.saveButton.isEnabled()));
        add.saveButton.performClick();

        assertTrue(StoreRun.waitUntil(() -> savedAddresses().size() == 3));
        JsonObject saved = savedAddresses().get(2).getAsJsonObject();
        assertEquals("Wang", saved.get("receiverName").getAsString());
        assertEquals("Sample Street", saved.get("streetName").getAsString());
        assertEquals("121.5405", saved.get("lng").getAsString());
        waitForTop(activity, AddressManageFragment.class);
    }

    @Test
    public void aPlaceFoundOnTheDeliveryAreaPageIsPicked() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        ((MainFragment) StoreRun.top(activity)).start(LbsMainFragment.newInstance());
        LbsMainFragment lbs = waitForTop(activity, LbsMainFragment.class);
        // The area is set first, before any word is typed, so the searches below run with it.
        lbs.areaView.setText("Shanghai");
        // nothing searched yet: the results list holds no "Try another keyword" to show while a search runs
        RecyclerView places = lbs.searchFragment.getView().findViewById(ResourceIds.recycler_view);
        assertEquals(0, places.getAdapter().getItemCount());
        // a word no place has: the list says to try another
        lbs.buildingView.setText("Harbour");
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(places).equals(java.util.List.of("Try another keyword"))));
        lbs.buildingView.setText("Community");
        assertTrue(StoreRun.waitUntil(() -> places.findViewHolderForAdapterPosition(1) != null));
        assertTrue(StoreRun.visibleText(row(places, 0)).toString().contains("Pudong Community Centre"));
        assertTrue(StoreRun.visibleText(row(places, 1)).toString().contains("Chaoyang Community Centre"));

        row(places, 0).performClick();
        // Tapping a result closes the delivery-area page, and only then is the current address
        // checked.
        assertTrue(StoreRun.waitUntil(() -> !(StoreRun.top(activity) instanceof LbsMainFragment)));
        assertEquals("Pudong Community Centre", AddressManager.getInstance().getCurrentAddress().getReceiverAddress());
        assertEquals("Pudong", AddressManager.getInstance().getCurrentAddress().getDistrictName());
    }
}
