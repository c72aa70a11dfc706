/*
 * Opens the edit page for the shopper's selected address, checks its fields and labels, changes
 * the detail and name, and saves. The test then reads the member's first address from the server's
 * data, locked and deep-copied, until the new detail shows. It also checks that the id is
 * unchanged, so the edit updated the existing entry rather than adding one.
 */
package com.melnevik.ec.ui.fragment.address;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import shopserver.ShopData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: an address of the address book edited on its page; the server keeps the change. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /**
     * Reads the member's first address under the server data's lock and returns a deep copy, so
     * each poll sees a fresh, whole snapshot.
     */
    private static JsonObject savedAddress() {
        ShopData data = StoreRun.SERVER.data();
        synchronized (data) {
            return data.memberFor(AccountSteps.PHONE).getAsJsonArray("addresses").get(0).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void anEditedAddressIsSavedOnTheServer() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        // The edit page is opened directly with the selected address, not through the address
        // book.
        open(activity, AddressEditFragment.newInstance(AddressManager.getInstance().getSelectedAddress()));
        AddressEditFragment edit = waitForTop(activity, AddressEditFragment.class);
        assertEquals("Room 101", edit.detailEdit.getText().toString());
        // the area's parts apart, as the app's area picker writes them
        assertEquals("Beijing/Beijing/Chaoyang/Jianwai", edit.areaView.getText().toString());

        // Back, each field after its label, no text to recognise; Save, then Delete
        assertEquals(java.util.List.of("Back", "Edit delivery address", "Consignee", "Li Lei", "Phone number", "13800000001", "Area",
                "Beijing/Beijing/Chaoyang/Jianwai", "Delivery address", "1 Test Road", "Detailed address", "Room 101", "Set as default address",
                "Save address", "Delete address"), StoreRun.visibleText(edit.getView()));
        type(edit, ResourceIds.edt_detail, "Room 202");
        type(edit, ResourceIds.edt_name, "Wang Fang");
        // Save becomes enabled only after the fields change, so the test waits for it.
        assertTrue(StoreRun.waitUntil(() -> edit.saveButton.isEnabled()));
        StoreRun.tapAt(edit.saveButton);

        assertTrue(StoreRun.waitUntil(() -> "Room 202".equals(savedAddress().get("detailAddress").getAsString())));
        assertEquals("Wang Fang", savedAddress().get("receiverName").getAsString());
        // The id stays "A1", which shows that the existing entry was updated in place rather than
        // saved as a new one.
        assertEquals("A1", savedAddress().get("id").getAsString());
        assertTrue(StoreRun.waitUntil(() -> !(StoreRun.top(activity) instanceof AddressEditFragment)));
    }
}
