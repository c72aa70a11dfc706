/*
 * Phone-number login screen: the send button enables only for an exactly 11-character entry, and a
 * throttled tap asks the SMS flow in BaseSmsFragment to send a LOGIN code. Once that request
 * succeeds, the screen replaces itself with the code-entry screen. An underlined link swaps to
 * password login, and the toolbar back button pops the screen. Both the send and link taps log an
 * analytics event under the PLP label, with index 0 for send and 1 for password.
 */
package com.melnevik.ec.ui.fragment.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseSmsFragment;
import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.AnalyticsManager;
import com.jakewharton.rxbinding2.view.RxView;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class PhoneNumberLoginFragment extends BaseSmsFragment {

    MyToolbar toolbar;

    private void bindInputs(final EditText editText, final Button sendCodeButton) {
        // Every text change re-checks the send button. Both subscriptions go through
        // addPermissionCallback, so they end with the fragment.
        addPermissionCallback(RxTextView.textChanges(editText).subscribe(sequence -> updateButtonState(sendCodeButton, sequence)));
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap starts only one verification.
        addPermissionCallback(RxView.clicks(sendCodeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> submitPhone(editText, o)));
    }

    private void setTitles(final TextView firstTextView, final TextView secondTextView) {
        firstTextView.setText(StringIds.phone_number_login);
        secondTextView.setText(StringIds.input_phone_number);
    }

    /**
     * Enabled only at exactly 11 characters, so 10 or 12 leave the button disabled. RxView.enabled
     * returns a consumer, and accept applies the value at once.
     */
    private static void updateButtonState(final Button button, final CharSequence sequence) throws Exception {
        RxView.enabled(button).accept(sequence.length() == 11);
    }

    private void startInputCode(final String mobile, final String sessionId) {
        // startWithPop pushes the code screen and removes this one, so going back from it skips
        // phone entry. The code type is LOGIN and the third argument is null.
        startWithPop(InputCodeFragment.newInstance(mobile, SmsCodeTypeEnum.LOGIN.name(), null));
    }

    private void submitPhone(final EditText editText, final Object o) {
        final String mobile = editText.getText().toString();
        // The mobile is read once per tap and the lambda keeps that copy, so edits made while the
        // request runs don't change which number the code screen gets.
        startSmsVerify(mobile, SmsCodeTypeEnum.LOGIN.name(), (ISuccess<String>) sessionId -> startInputCode(mobile, sessionId));
        // This is logged as soon as the request starts, not in the callback, so it counts taps
        // whether or not the code is sent.
        AnalyticsManager.getInstance().logEventWithLabel("PLP", 0, "btn");
    }

    private void popBack() {
        pop();
    }

    // Toolbar back click, reported to the GrowingIO autotracker
    private static void onBackClick(final PhoneNumberLoginFragment fragment, final View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.popBack();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    private void startPasswordLogin(final Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("PLP", 1, "btn");
        startWithPop(PasswordLoginFragment.newInstance());
    }

    public static PhoneNumberLoginFragment newInstance() {
        final Bundle args = new Bundle();
        final PhoneNumberLoginFragment fragment = new PhoneNumberLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initPasswordLink(final TextView view) {
        final SpannableString spannableString = new SpannableString(getString(StringIds.password_login_short));
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the whole string, from 0 to its length.
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        // Unlike the send button, this click stream isn't throttled, and it is disposed with the
        // fragment through addPermissionCallback.
        addPermissionCallback(RxView.clicks(view).subscribe(o -> startPasswordLogin(o)));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_phone_number_login;
    }

    @Override
    public void onBindView(final Bundle savedInstanceState, final View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        // Back goes through onBackClick so the click is reported before the pop.
        toolbar.setBackListener(v -> onBackClick(this, v));
        initPasswordLink(findView(ResourceIds.tv_change_login));
        setTitles(findView(ResourceIds.tv_big_text), findView(ResourceIds.tv_small_text));
        bindInputs(findView(ResourceIds.edt_phone), findView(ResourceIds.btn_code));
        setPageAlias("手机号登录");
    }
}
