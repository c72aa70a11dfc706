/*
 * Entry login screen. A policy checkbox gates enterprise, phone and password login, WeChat auth
 * codes arriving on the activity-scoped event bus are exchanged for a member, and LoginEvent
 * reports logins finished on other screens. Each success goes through onLoginSuccess, which marks
 * the result OK, restores the session, binds push, reports the privacy version and broadcasts
 * LoginSuccessEvent. A member with no default address is sent to add one for request code 1.
 * Otherwise, or once that returns OK, the screen posts AddressSelectedEvent and pops. A privacy
 * dialog is shown on first lazy init and, when needed, on each visibility.
 */
package com.melnevik.ec.ui.fragment.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.request.PrivacyUpdateReq;
import com.melnevik.ec.data.entity.request.ThirdPartyLoginReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.WeChaAuthCodeEvent;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.checkout.AnalyticsManager;
import app.checkout.AppInitializer;
import app.checkout.SessionManager;
import com.jakewharton.rxbinding2.view.RxView;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import config.WebUrls;
import app.util.PrefsUtil;

import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YstLoginFragment extends BaseBackFragment {

    MyToolbar toolbar;

    Button phoneLoginButton;

    TextView passwordLoginButton;

    CheckBox policyCheckBox;

    TextView contractText;

    TextView enterpriseLoginButton;

    /**
     * Passed to both privacy dialog calls. onGranted does nothing, and onDenied pops, so refusing
     * leaves the login screen.
     */
    private final BaseECFragment.PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
            pop();
        }
    };

    private void onPhoneLoginClick(final Object o) {
        // SINGLETASK reuses a phone-login instance already on the stack instead of adding a
        // second. There is no checkbox test here because setLoginEnabled disables this button
        // while the box is unchecked.
        start(PhoneNumberLoginFragment.newInstance(), SINGLETASK);
        AnalyticsManager.getInstance().logEventWithLabel("PL", 0, "btn");
    }

    private void onPasswordLoginClick(final Object o) {
        // Same guard as onLoginClick: if the box is unchecked, a toast shows and the method stops
        // before navigating or logging.
        if (!policyCheckBox.isChecked()) {
            ToastUtils.showShort(StringIds.please_agree_user_policy);
            return;
        }
        start(PasswordLoginFragment.newInstance());
        AnalyticsManager.getInstance().logEventWithLabel("PL", 1, "btn");
    }

    private void onThirdPartyLoginResult(final BaseResult baseResult) {
        // A result with no data is dropped silently, so nothing navigates or logs in.
        if (baseResult.getData() == null) {
            return;
        }
        // A member without a bound phone goes to binding with only the user id, so that screen's
        // session id is null. Success is not signaled on this path.
        if (!((Member) baseResult.getData()).isBindPhone()) {
            start(UserInfoBindingFragment.newInstance(((Member) baseResult.getData()).getUserId()));
            return;
        }

        onLoginSuccess((Member) baseResult.getData());
    }

    private void popBack() {
        pop();
    }

    // Toolbar close click, reported to the GrowingIO autotracker
    private static void onNavCloseClick(final YstLoginFragment fragment, final View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.popBack();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    private void loginWithWeChat(final String authCode) {
        // loginType is sent as given, and it stays 0 in this class. The response arrives through
        // requestSimple's success callback.
        requestSimple(ApiProvider.getApi().loginWithThirdParty(new ThirdPartyLoginReq(authCode, loginType)),
                (ISuccess<BaseResult>) result -> onThirdPartyLoginResult(result));
    }

    private void onLoginSuccess(final Member member) {
        // Setting the result first means the caller sees OK even when the add-address step follows
        // and this screen stays open. A later popWithAddressResult replaces the null data with an
        // empty Bundle.
        setFragmentResult(RESULT_OK, null);
        SessionManager.getInstance().restoreSession(member);
        AppInitializer.getInstance().bindPushRegistration();
        // With no default address, add-address opens for request code 1, which onFragmentResult
        // matches. Otherwise the screen finishes now.
        if (member.getDefaultAddr() == null) {
            startForResult(AddAddressFragment.newInstance(), 1);
        } else {
            popWithAddressResult();
        }

        // The privacy update and LoginSuccessEvent run on both branches, after the navigation has
        // been started.
        updatePrivacyPolicy();

        EventBusActivityScope.getDefault(activity).post(new LoginSuccessEvent());
    }

    public static YstLoginFragment newInstance(final boolean fromCheckout) {
        final Bundle args = new Bundle();
        // Stored under the key data, which onBindView reads back into fromCheckout.
        args.putBoolean("data", fromCheckout);
        final YstLoginFragment fragment = new YstLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read by loginWithWeChat, while fromCheckout is read by the LoginEvent handler.
     */
    private int loginType = 0;
    public boolean fromCheckout;

    private void popWithAddressResult() {
        EventBusActivityScope.getDefault(activity).post(new AddressSelectedEvent());
        // An empty Bundle rather than null, set just before popping.
        setFragmentResult(RESULT_OK, new Bundle());
        pop();
    }

    private void initContractText() {
        final SpannableString spannable = new SpannableString(getString(StringIds.contract_text));
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        // Fixed offsets into contract_text: characters 12 to 22 open the user policy, and 24 up to
        // the one before the last open the privacy policy. A string shorter than 25 characters
        // makes setSpan throw.
        spannable.setSpan(underlineSpan, 12, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(underlineSpan, 24, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                start(AgentWebFragment.newInstance(WebUrls.USER_POLICY_URL));
            }

        }, 12, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                start(AgentWebFragment.newInstance(WebUrls.PRIVACY_POLICY_URL));
            }

        }, 24, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        contractText.setMovementMethod(LinkMovementMethod.getInstance());
        contractText.setText(spannable);
    }

    private void updatePrivacyPolicy() {
        // Reads the stored privacy version from preferences and sends it, and the success handler
        // takes no action on the result.
        final int version = PrefsUtil.getInt2("privacy_policy_update");
        final PrivacyUpdateReq req = new PrivacyUpdateReq(version);
        RxHttpCenter.getInstance()
               .observable(ApiProvider.getApi().updatePrivacyPolicy(req))
               .success(YstLoginFragment::onPrivacyUpdateResult)
               .request();
    }

    private static void onPrivacyUpdateResult(final BaseResult result) {
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_login;
    }

    private void bindClickListeners() {
        // checkedChanges emits the current state on subscribe, so the phone button starts enabled
        // or disabled to match the box. The three buttons drop repeat taps within one second.
        addPermissionCallback(RxCompoundButton.checkedChanges(policyCheckBox).subscribe(this::setLoginEnabled));
        addPermissionCallback(RxView.clicks(enterpriseLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLoginClick));
        addPermissionCallback(RxView.clicks(phoneLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPhoneLoginClick));
        addPermissionCallback(RxView.clicks(passwordLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPasswordLoginClick));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onBindView. EventBus throws if the same subscriber registers
        // twice, which a second onBindView would do without this.
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    private void setLoginEnabled(final Boolean aBoolean) throws Exception {
        RxView.enabled(phoneLoginButton).accept(aBoolean);
    }

    private void onLoginClick(final Object o) {
        if (!policyCheckBox.isChecked()) {
            ToastUtils.showShort(StringIds.please_agree_user_policy);
            return;
        }
        start(LoginFragment.newInstance());
    }

    @Override
    public void onBindView(final Bundle bundle, final View view) {
        // getArguments is taken as non-null here, and newInstance always sets it.
        fromCheckout = getArguments().getBoolean("data");
        // Registered before the views are looked up, and both event handlers run on the main
        // thread.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        phoneLoginButton = (Button) findView(ResourceIds.btn_phone_login);
        passwordLoginButton = (TextView) findView(ResourceIds.btn_password_login);
        policyCheckBox = (CheckBox) findView(ResourceIds.checkbox);
        contractText = (TextView) findView(ResourceIds.tv_contract);
        enterpriseLoginButton = (TextView) findView(ResourceIds.tv_enterprise_login);
        // The close icon goes through onNavCloseClick, which reports the click and then pops.
        toolbar.setRightIconRequiringLogin(DrawableIds.nav_icon_close, view1 -> onNavCloseClick(this, view1));
        initContractText();
        bindClickListeners();


        setPageAlias("app-登录首页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final WeChaAuthCodeEvent event) {
        // Each auth code posted on the activity-scoped bus starts one third-party login request.
        loginWithWeChat(event.getAuthCode());

    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Code 1 matches the add-address request in onLoginSuccess. A cancel leaves this screen
        // open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            popWithAddressResult();
        }
    }

    @Override
    public void onLazyInitView(final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First lazy init always calls showPrivacyDialog, and onSupportVisible then asks again
        // only when needed.
        showPrivacyDialog(null, permissionCallback);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showPrivacyDialogIfNeeded(permissionCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent event) {
        if (fromCheckout) {
            // The toast shows only for checkout logins by a member not marked newly. Every path
            // still goes on to onLoginSuccess.
            if (!event.getMember().isNewly()) {
                ToastUtils.showShort(StringIds.new_customer_register);
            }
        }
        onLoginSuccess(event.getMember());
    }
}
