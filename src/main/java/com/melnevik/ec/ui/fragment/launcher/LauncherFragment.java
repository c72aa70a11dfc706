/*
 * Runs the startup sequence. On lazy init it starts an update check and, for a logged-in session,
 * loads the default address. Each callback of the update check leads to fetching the latest
 * privacy policy and showing a privacy dialog. Both answers to that dialog go through proceed,
 * which runs countdownOnComplete with a count of 2 and then routes to the guide, the plain
 * MainFragment or the buying MainFragment, depending on stored preferences. onSupportVisible also
 * offers the dialog through showPrivacyDialogIfNeeded with the same callback.
 */
package com.melnevik.ec.ui.fragment.launcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.privacy.PrivacyPolicyUpdateResult;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.core.AppContext;
import app.checkout.AddressManager;
import app.checkout.MemberCache;
import app.checkout.SessionManager;
import app.checkout.UpdateChecker;
import io.reactivex.disposables.Disposable;
import app.res.LayoutRes;
import app.util.CountdownObservables;
import app.util.PrefsUtil;

public class LauncherFragment extends BaseECFragment {

    /**
     * Denial and grant lead to the same path, so the launcher moves on whichever way the dialog is
     * answered.
     */
    private final PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onDenied() {
            proceed(LauncherFragment.this);
        }

        @Override
        public void onGranted() {
            proceed(LauncherFragment.this);
        }
    };

    private void navigateNext() {
        // A false show_guide means the guide has not been finished yet, because GuideFragment sets
        // it to true on leaving. In that case the else branch sends the user to the guide first.
        if (PrefsUtil.getBoolean2("show_guide")) {
            // An empty stored MEMBER string routes to the plain MainFragment. Otherwise the cached
            // account and login uuid are copied into AppContext before the buying MainFragment is
            // started.
            if (TextUtils.isEmpty(PrefsUtil.getStringByEnum(ConfigKey.MEMBER))) {
                startWithPop(MainFragment.newInstance());
            } else {
                AppContext.getInstance().setAccount(MemberCache.getInstance().getAccount());
                AppContext.getInstance().setLoginUuid(MemberCache.getInstance().getLoginUuid());
                startWithPop(com.melnevik.ec.ui.fragment.buying.MainFragment.newInstance());
            }
        } else {
            startWithPop(GuideFragment.newInstance());
        }
    }

    static void proceed(LauncherFragment fragment) {
        fragment.requestPermissions();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_launcher;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestLocation();
        loadAddress();
    }

    private void loadAddress() {
        // Without a logged-in session the address request is skipped, leaving AddressManager
        // untouched.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // The start callback clears the picked address, and the success callback stores the
        // response data as the selected address.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getDefaultAddress())
                .form(this)
                .start(LauncherFragment::resetUserData)
                .success(LauncherFragment::saveAddress)
                .request();
    }

    private void checkPrivacyPolicy() {
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getLatestPrivacyPolicy())
                .success(this::onPrivacyPolicySuccess)
                .error(this::onPrivacyPolicyError)
                .request();
    }

    private void requestPermissions() {
        // navigateNext is handed over as the completion action of a countdown with a count of 2,
        // so navigation happens only when that countdown completes.
        CountdownObservables.countdownOnComplete(this, 2, this::navigateNext);
    }

    private void onLocationError(Throwable throwable) {
        checkPrivacyPolicy();
    }

    private static void resetUserData(Disposable subscription) {
        AddressManager.getInstance().setPickedAddress(null);
    }

    private static void saveAddress(BaseResult result) {
        AddressManager.getInstance().setSelectedAddress((Address) result.getData());
    }

    private void onPrivacyPolicySuccess(BaseResult result) {
        showPrivacyDialog((PrivacyPolicyUpdateResult) result.getData(), permissionCallback);
    }

    /**
     * When the policy cannot be fetched, the dialog is still shown with null data, so a failed
     * request still leads to the dialog and from there to proceed.
     */
    private void onPrivacyPolicyError(Throwable throwable) {
        showPrivacyDialog(null, permissionCallback);
    }

    public static LauncherFragment newInstance() {
        Bundle args = new Bundle();
        LauncherFragment fragment = new LauncherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showPrivacyDialogIfNeeded(permissionCallback);
    }

    public void requestLocation() {
        // All three callbacks end in checkPrivacyPolicy, the error one through onLocationError, so
        // the privacy step follows whatever the update check reports.
        UpdateChecker.getInstance().checkUpdate(this, getContext(), false,
                this::checkPrivacyPolicy,
                this::onLocationError,
                this::checkPrivacyPolicy
        );
    }
}
