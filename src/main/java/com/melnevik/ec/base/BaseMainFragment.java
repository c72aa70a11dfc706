/*
 * Fills a main-tab toolbar with the delivery address and routes the outcome to two hooks.
 * onAddressSelected runs when the shown address is unchanged. Otherwise onAddressUnavailable runs
 * once the toolbar is filled, even after a successful location fix. Tapping the address opens the
 * address page from the parent MainFragment, and back uses the double-press exit.
 */
package com.melnevik.ec.base;

import android.text.TextUtils;
import android.view.View;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.MySupportFragment;

import app.checkout.AddressManager;
import app.checkout.PrivacyPolicyStore;

import app.res.StringIds;

import app.util.LogUtil;

public abstract class BaseMainFragment extends BaseECFragment {

    protected void setupMainToolbar(MyToolbar toolbar) {
        String address = getString(StringIds.please_select_address);
        boolean hasAddress = false;
        if (AddressManager.getInstance().getDisplayAddress() != null) {
            address = AddressManager.getInstance().getDisplayAddress();
            String oldAddress = toolbar.getAddress();
            // Example: the toolbar shows "A" and the manager returns "A", so only
            // onAddressSelected runs. If the manager returns "B", the toolbar is redrawn and the
            // method continues.
            if (!TextUtils.isEmpty(oldAddress) && oldAddress.equals(address)) {
                onAddressSelected();
                return;
            }
            hasAddress = true;
        }
        initMainToolbar(toolbar, address);
        // Without policy consent no location is requested, but the toolbar is still filled first.
        if (!PrivacyPolicyStore.getInstance().isPolicyAccepted()) {
            LogUtil.logDebug("BaseMainFragment 未同意隐私政策");
            onAddressUnavailable();
            return;
        }
        // Locating runs only with permission and when no stored address exists. On success, the
        // toolbar is redrawn with the located address.
        if (AddressManager.getInstance().hasLocationPermission() && !hasAddress) {
            AddressManager.getInstance().locate(this,
                    receiverAddress -> setAddressToolbar(toolbar, receiverAddress),
                    this::onAddressUnavailable);
        } else {
            onAddressUnavailable();
        }
    }

    protected void initMainToolbar(MyToolbar toolbar, String address) {
        toolbar.setAddress(address, this::onLbsClick);
    }

    private void setAddressToolbar(MyToolbar toolbar, Address address) {
        initMainToolbar(toolbar, address.getReceiverAddress());
        onAddressUnavailable();
    }

    private void onLbsClick(View v) {
        openLbsMainPage();
    }

    protected void openLbsMainPage() {
        MySupportFragment homeFragment = (MainFragment) getParentFragment();
        if (homeFragment != null) {
            homeFragment.start(LbsMainFragment.newInstance());
        }
    }

    protected void onAddressUnavailable() {
    }

    protected void onAddressSelected() {
    }

    @Override
    public boolean onBackPressedSupport() {
        handleBackPress();
        return true;
    }
}
