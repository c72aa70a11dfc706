/*
 * Shows the privacy menu screen. onBindView titles the toolbar and wires five rows to private
 * click handlers. Each handler reports the click to the tracking injector, runs one action, then
 * writes a fixed debug log line. An action either shows the about-us alert or pushes a new
 * fragment with start. Three of those fragments are AgentWebFragment pages, each given a URL
 * constant from WebUrls and a localized title.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.helper.DialogHelper;

import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;

import config.WebUrls;

public class PersonalPrivacyFragment extends BaseBackFragment {
    MyToolbar toolbar;
    /**
     * Attaches an empty arguments Bundle, so the fragment carries no parameters; SettingFragment
     * opens this screen through this factory.
     */
    public static PersonalPrivacyFragment newInstance() {
        Bundle args = new Bundle();
        PersonalPrivacyFragment fragment = new PersonalPrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_privacy;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Runs after the layout from provideLayout is inflated; the toolbar is looked up first
        // because setupToolbarWithResId needs the view instance to set the title.
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar, StringIds.privacy);
        // The feedback-email row is bound to the about-us dialog handler, so tapping it shows the
        // alert.
        setClickListener(ResourceIds.view_privacy_feedback_email, this::onFeedbackEmailClick);
        setClickListener(ResourceIds.view_privacy_policy, this::onPrivacyPolicyClick);
        setClickListener(ResourceIds.view_notice, this::onNoticeClick);
        setClickListener(ResourceIds.view_third_info_share, this::onThirdInfoShareClick);
        setClickListener(ResourceIds.view_user_information, this::onUserInfoClick);
    }

    private void onFeedbackEmailClick(View view) {
        // The clicked view goes to the tracking injector before the action runs, with null as the
        // first argument; every handler in this screen follows this same order.
        ViewClickInjector.viewOnClick(null, view);
        showAboutUsDialog();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    private void onPrivacyPolicyClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openPrivacyPolicy2();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1");
    }

    private void onNoticeClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openPermissionSetting();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$2$GIO2");
    }

    private void onThirdInfoShareClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openThirdPartyInfoSharing();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$3$GIO3");
    }

    private void onUserInfoClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openUserInfoCollect();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$4$GIO4");
    }

    public void showAboutUsDialog() {
        // The three localized strings are passed in this order: title, button label, body. The
        // fragment manager hosts the dialog, and the last argument is null.
        DialogHelper.showNonCancelableAlert(getFragmentManager(),
                getString(StringIds.about_us),
                getString(StringIds.definite),
                getString(StringIds.about_us_content),
                null);
    }

    public void openPermissionSetting() {
        // Pushes the notice screen on top of this menu.
        start(PermissionSettingFragment.newInstance());
    }

    public void toPrivacySetting() {
        // Built with the plain constructor, since PrivacySettingFragment declares no newInstance
        // factory.
        start(new PrivacySettingFragment());
    }

    public void openPrivacyPolicy2() {
        // The policy page and the service agreement below use the same AgentWebFragment factory
        // and differ only in URL constant and title string.
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.PRIVACY_POLICY_URL,
                getString(StringIds.privacy_policy)));
    }

    public void toUserServicesAgreement() {
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.USER_POLICY_URL,
                getString(StringIds.user_services_agreement)));
    }

    private void openThirdPartyInfoSharing() {
        // Opens the third-party sharing list as a web page titled with its localized string.
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.THIRD_PARTY_INFO_SHARING,
                getString(StringIds.third_party_information_sharing_list)));
    }

    private void openUserInfoCollect() {
        // Opens the native collection-list screen rather than a web page.
        start(UserInfoCollectFragment.newInstance());
    }
}
