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

/**
 * Job 7e: from the mine tab's address book a new address is added (its area picked level by level
 * from the server's areas, its place found by the location stand-in's search) and saved on the
 * server; the delivery-area page's search lists the stand-in's places and the one tapped becomes
 * the picked address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AddAddressTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    private static View row(RecyclerView list, int position) {
        assertTrue("row " + position, StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonArray savedAddresses() {
        ShopData data = StoreRun.SERVER.data();
        synchronized (data) {
            return data.memberFor(AccountSteps.PHONE).getAsJsonArray("addresses").deepCopy();
        }
    }

    /** The mine tab's address book, and its add button tapped: the add page. */
    private static AddAddressFragment openAddPage(FragmentActivity activity) {
        MainFragment main = (MainFragment) StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        RecyclerView services = main.getView().findViewById(ResourceIds.setvice_list_view);
        assertTrue(StoreRun.waitUntil(() -> services.isShown()));
        row(services, 2).performClick();
        AddressManageFragment book = waitForTop(activity, AddressManageFragment.class);
        RecyclerView addresses = view(book, ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> addresses.findViewById(ResourceIds.tv_add) != null));
        addresses.findViewById(ResourceIds.tv_add).performClick();
        return waitForTop(activity, AddAddressFragment.class);
    }

    @Test
    public void anAddressAddedFromTheAddressBookIsSavedOnTheServer() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        assertEquals(2, savedAddresses().size());
        AddAddressFragment add = openAddPage(activity);
        add.areaView.performClick();
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), AddressDialog.class) != null));
        View picker = BuySteps.shownDialog(activity.getSupportFragmentManager(), AddressDialog.class).getView();
        for (String level : new String[]{"Shanghai", "Shanghai", "Pudong", "Sample Street"}) {
            RecyclerView areas = picker.findViewById(ResourceIds.recycler_view);
            assertTrue(level, StoreRun.waitUntil(() -> areas.findViewHolderForAdapterPosition(0) != null
                    && StoreRun.visibleText(areas).contains(level)));
            for (int i = 0; ; i++) {
                if (StoreRun.visibleText(row(areas, i)).contains(level)) {
                    row(areas, i).performClick();
                    break;
                }
            }
            StoreRun.idle();
        }
        picker.findViewById(ResourceIds.tv_confirm).performClick();
        assertTrue(StoreRun.waitUntil(() -> add.addressView.isEnabled()));

        add.addressView.performClick();
        AddressSearchFragment search = waitForTop(activity, AddressSearchFragment.class);
        com.melnevik.ec.ui.view.AddressSearchView bar = view(search, ResourceIds.search_view);
        View cancel = bar.findViewById(ResourceIds.tv_cancel);
        assertTrue(!cancel.isShown() && bar.getEditText().isShown());
        bar.getEditText().setText("Market");
        StoreRun.idle();
        // the word typed in the search box, Cancel beside the box on its row
        assertEquals(java.util.List.of("Market", "Cancel"), StoreRun.visibleText(bar));
        View box = bar.findViewById(ResourceIds.ll_search);
        assertTrue(box.getRight() <= cancel.getLeft() && cancel.getRight() <= bar.getWidth() && cancel.getTop() == box.getTop());
        RecyclerView places = view(search, ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> places.findViewHolderForAdapterPosition(0) != null));
        assertTrue(StoreRun.visibleText(row(places, 0)).toString().contains("Sample Street Market"));
        row(places, 0).performClick();

        waitForTop(activity, AddAddressFragment.class);
        assertEquals("Sample Street Market", add.addressView.getText().toString());
        type(add, ResourceIds.edt_name, "Li Lei");
        type(add, ResourceIds.edt_phone, "13900000002");
        type(add, ResourceIds.edt_detail, "Flat 3");
        assertTrue(StoreRun.waitUntil(() -> add.saveButton.isEnabled()));
        add.saveButton.performClick();

        assertTrue(StoreRun.waitUntil(() -> savedAddresses().size() == 3));
        JsonObject saved = savedAddresses().get(2).getAsJsonObject();
        assertEquals("Pudong", saved.get("districtName").getAsString());
        assertEquals("Sample Street", saved.get("streetName").getAsString());
        assertEquals("Sample Street Market", saved.get("receiverAddress").getAsString());
        assertEquals("31.2205", saved.get("lat").getAsString());
        AddressManageFragment book = waitForTop(activity, AddressManageFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(view(book, ResourceIds.recycler_view)).toString().contains("Flat 3")));
        assertEquals(saved.get("id").getAsString(), AddressManager.getInstance().getSelectedAddress().getId());
    }

    @Test
    public void anAddressCopiedAsTextIsRecognisedOnTheAddPage() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "Wang 13900000003 Shanghai Pudong 2 Sample Street"));
        AddAddressFragment add = openAddPage(activity);
        BuySteps.confirmAlert(activity);

        // the server reads name, phone and area from the text; the place is found by the rest
        assertTrue(StoreRun.waitUntil(() -> "Sample Street Market".equals(add.addressView.getText().toString())));
        assertEquals("Wang", add.nameEdit.getText().toString());
        assertEquals("13900000003", add.phoneEdit.getText().toString());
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
        assertTrue(StoreRun.waitUntil(() -> !(StoreRun.top(activity) instanceof LbsMainFragment)));
        assertEquals("Pudong Community Centre", AddressManager.getInstance().getCurrentAddress().getReceiverAddress());
        assertEquals("Pudong", AddressManager.getInstance().getCurrentAddress().getDistrictName());
    }
}
