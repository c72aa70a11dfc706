/*
 * Phone-binding screen, opened by the entry login when a member has no bound phone. It takes a
 * user id and an optional session id as arguments and enables sending only at exactly 11
 * characters. A throttled tap asks the BaseSmsFragment SMS flow for a BIND code. On success it
 * replaces itself with the code-entry screen, passing the mobile, the user id and the session id
 * read in onCreate.
 */
package com.melnevik.ec.ui.fragment.login;

import android.os.Bundle;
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

import com.jakewharton.rxbinding2.view.RxView;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class UserInfoBindingFragment extends BaseSmsFragment {

    MyToolbar toolbar;

    /**
     * Read from the arguments in onCreate, before onBindView wires any clicks. It is null when the
     * one-argument newInstance was used.
     */
    private String sessionId;

    private void bindInputs(final EditText inputView, final Button sendCodeView) {
        addPermissionCallback(RxTextView.textChanges(inputView).subscribe(sequence -> updateButtonState(sendCodeView, sequence)));
        // throttleFirst lets one tap through per second, so a quick double tap asks for one code,
        // not two.
        addPermissionCallback(RxView.clicks(sendCodeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> submitPhone(inputView, o)));
    }

    private void setTitles(final TextView firstItem, final TextView secondItem) {
        firstItem.setText(StringIds.user_info_binding);
        secondItem.setText(StringIds.input_phone_number);
    }

    private static void updateButtonState(final Button button, final CharSequence sequence) throws Exception {
        // Only a length of exactly 11 enables the button, so 10 or 12 characters disable it again.
        RxView.enabled(button).accept(sequence.length() == 11);
    }

    private void startInputCode(final String mobile, final String sessionId) {
        // getLong yields 0 when the key is absent, and with no arguments at all the id is 0 as
        // well.
        final Long userId = getArguments() != null ? getArguments().getLong("userId") : 0L;
        // The session id comes from the arguments, not from the SMS callback. startWithPop removes
        // this screen, as the phone login does, so the login screen's pop after binding closes it.
        startWithPop(InputCodeFragment.newInstance(mobile, SmsCodeTypeEnum.BIND.name(), userId, this.sessionId));
    }

    private void submitPhone(final EditText inputView, final Object o) {
        final String mobile = inputView.getText().toString();
        // The mobile is captured per tap, so the code screen gets the number that was sent even if
        // the field changes meanwhile. No analytics event is logged here.
        startSmsVerify(mobile, SmsCodeTypeEnum.BIND.name(), (ISuccess<String>) sessionId -> startInputCode(mobile, sessionId));
    }

    private void popBack() {
        pop();
    }

    // Toolbar back click, reported to the GrowingIO autotracker
    private static void onBackClick(final UserInfoBindingFragment fragment, final View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.popBack();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    public static UserInfoBindingFragment newInstance(final Long userId) {
        // Delegates with a null session id, which startInputCode then passes on as null.
        return newInstance(userId, null);
    }

    public static UserInfoBindingFragment newInstance(final Long userId, final String sessionId) {
        final UserInfoBindingFragment fragment = new UserInfoBindingFragment();
        final Bundle args = new Bundle();
        // A null user id is stored as 0, since Bundle.putLong takes a primitive.
        args.putLong("userId", userId != null ? userId : 0L);
        args.putString("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_user_info_binding;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // super.onCreate runs first, and sessionId stays null if the fragment has no arguments.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sessionId = getArguments().getString("sessionId");
        }
    }

    @Override
    public void onBindView(final Bundle savedInstanceState, final View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        // Back goes through onBackClick, which reports the click and then pops.
        toolbar.setBackListener(v -> onBackClick(this, v));
        setTitles(findView(ResourceIds.tv_big_text), findView(ResourceIds.tv_small_text));
        bindInputs(findView(ResourceIds.edt_phone), findView(ResourceIds.btn_code));
        setPageAlias("用户信息绑定");
    }
}
