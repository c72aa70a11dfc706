/*
 * Settings menu. It binds the toolbar, shows the installed version name and wires six rows to
 * handlers that report the click to the tracking injector before acting. Logout calls the logout
 * API through requestSimple, and only in its success callback clears the session and returns to
 * MainFragment. The version row runs the shared update checker. The remaining rows push the
 * privacy menu, account security, or web pages for the business license and the user service
 * agreement.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;

import app.checkout.SessionManager;
import app.checkout.UpdateChecker;

import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;

import config.WebUrls;

public class SettingFragment extends BaseBackFragment {
    TextView versionText;
    MyToolbar toolbar;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar,StringIds.settings);
        versionText=(TextView) findView(ResourceIds.tv_version);
        // The version name comes from the installed package, so it matches the running build
        // without any network call.
        versionText.setText(AppUtils.getAppVersionName());
        // The logout button only sends the request; local session state is left alone until the
        // server answers with success.
        setClickListener(ResourceIds.btn_logout,this::onLogoutClick);
        //版本
        setClickListener(ResourceIds.tv_version,this::onVersionClick);
        //隐私
        setClickListener(ResourceIds.view_privacy,this::onPrivacyClick);
        //账户安全
        setClickListener(ResourceIds.view_account_security,this::onAccountSecurityClick);
        //营业执照
        setClickListener(ResourceIds.view_license_photo,this::onLicensePhotoClick);
        //用户服务协议
        setClickListener(ResourceIds.view_user_services_agreement,this::onUserAgreementClick);
    }

    /**
     * Reached only through the success callback of the logout request, so a failed request leaves
     * the local session untouched. The session is cleared before navigating back to MainFragment.
     */
    private void onLogoutSuccess(BaseResult result){
        SessionManager.getInstance().logout();
        popTo(MainFragment.class, false);
    }
    private void onLogoutClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        logout();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    public void logout() {
          // The cast gives the method reference the ISuccess<BaseResult> callback type; no failure
          // callback is passed here.
          requestSimple(ApiProvider.getApi().logout(),(ISuccess<BaseResult>) this::onLogoutSuccess);

    }

    private void onVersionClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        checkForUpdate();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1");
    }

    public void checkForUpdate() {
        // Delegates to the UpdateChecker singleton with this fragment, its context, a true flag
        // and three null arguments.
        UpdateChecker.getInstance().checkUpdate(this,getContext(), true, null, null, null);
    }

    public void openPersonalPrivacy() {
        // Same factory that PersonalPrivacyFragment exposes for opening its privacy menu.
        start(PersonalPrivacyFragment.newInstance());
    }

    private void onPrivacyClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openPersonalPrivacy();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$2$GIO2");
    }
    private void onAccountSecurityClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openAccountSecurity();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$3$GIO3");
    }

    private void onUserAgreementClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openUserAgreement2();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$5$GIO5");
    }

    public void openAccountSecurity() {
        start(AccountSecurityFragment.newInstance());
    }

    private void onLicensePhotoClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openLicensePhoto();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$4$GIO4");
    }

    public void openLicensePhoto() {
        // The license page opens in AgentWebFragment with the LICENSE_PHOTO_URL constant and a
        // localized title.
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.LICENSE_PHOTO_URL,
                getString(StringIds.license_photo)));
    }

    public void openUserAgreement2() {
        // Uses the same URL constant and title string as the service-agreement entry in
        // PersonalPrivacyFragment, so both menus open one page.
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.USER_POLICY_URL,
                getString(StringIds.user_services_agreement)));
    }

    public void toNoticeSettingFragment() {
        // Opens the same PermissionSettingFragment as the notice row in PersonalPrivacyFragment.
        start(PermissionSettingFragment.newInstance());
    }
}
