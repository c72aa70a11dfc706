/*
 * Connects the goods-detail address dialog to AddressCheckGate. A selection goes to the caller's
 * AddressCallback, and a cancel opens the add-address screen.
 */
package app.checkout;

import app.callback.AddressCallback;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.store.core.fragment.BaseFragment;

class AddressDialogCallback implements GoodsDetailAddressDialog.SelectCallback {
    final AddressCheckGate owner;
    final BaseFragment fragment;
    final AddressCallback callback;

    AddressDialogCallback(AddressCheckGate owner, AddressCallback callback,
                           BaseFragment fragment) {
        this.owner = owner;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void onSelect(Address address) {
        // A null callback makes selecting an address a no-op.
        if (callback != null) callback.onSelect(address);
    }

    @Override
    public void onCancel() {
        // The gate flag is set before navigating, so isGateOpen reads true once the user is sent
        // to add an address.
        AddressCheckGate.setGateOpen(owner, true);
        fragment.start(AddAddressFragment.newInstance());
    }
}
