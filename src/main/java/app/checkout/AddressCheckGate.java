package app.checkout;

import app.callback.AddressCallback;

import com.melnevik.store.core.fragment.BaseFragment;

import app.core.AppContext;

import app.res.StringIds;
import app.helper.DialogHelper;

/**
 * Singleton guard requiring login and a current address. gateOpen turns true only when the address
 * dialog is cancelled and the add-address screen opens. Showing the prompt or calling clearGate
 * resets it.
 */
public class AddressCheckGate {
    private boolean gateOpen;

    private static class AddressCheckGateHolder {
        private static final AddressCheckGate INSTANCE = new AddressCheckGate();
    }

    public static AddressCheckGate getInstance() {
        return AddressCheckGateHolder.INSTANCE;
    }

    public boolean isGateOpen() {
        return gateOpen;
    }

    /**
     * Guards an action that requires a logged-in user and a current address.
     * Returns true if checks pass; otherwise handles the gate UI and returns false.
     *
     * @param fragment enclosing fragment for dialogs and navigation
     * @param callback invoked when an address is chosen in the address dialog
     */
    public boolean checkAddress(BaseFragment fragment, AddressCallback callback) {
        // Login is checked first, so a logged-out user never sees the address prompt.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(fragment);
            return false;
        }
        if (!AddressManager.getInstance().hasAddress()) {
            showSelectPrompt(fragment, callback);
            return false;
        }
        return true;
    }

    private void showSelectPrompt(BaseFragment fragment, AddressCallback callback) {
        // Reset each time the prompt appears, so a true left over from an earlier cancel does not
        // carry over.
        gateOpen = false;
        DialogHelper.showSimpleCustomAlert(fragment.getFragmentManager(),
                AppContext.getContext().getString(StringIds.toast_select_address),
                AppContext.getContext().getString(StringIds.go_select),
                () -> showAddressDialog(fragment, callback));
    }

    private void showAddressDialog(BaseFragment fragment, AddressCallback callback) {
        DialogHelper.showGoodsDetailAddressDialog(fragment.getFragmentManager(),
                new AddressDialogCallback(this, callback, fragment));
    }

    /** Resets the gate flag. */
    public void clearGate() {
        gateOpen = false;
    }

    static void setGateOpen(AddressCheckGate gate, boolean open) {
        gate.gateOpen = open;
    }
}
