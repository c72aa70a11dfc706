/*
 * Screen where the user enters an SMS code, serving either SMS login or phone binding depending on
 * the codeType argument. onBindView reads phone, codeType and sessionId from the arguments, wires
 * the views and Rx subscriptions, and starts a 60-tick countdown that keeps the resend link empty
 * until it finishes. The submit button sends the code to loginWithSms or bindMobile. A result with
 * data pops this screen and posts a LoginEvent on the activity-scoped event bus. A resend click
 * restarts the countdown and asks for a new code through requestSmsCheck.
 */
package com.melnevik.ec.ui.fragment.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.base.BaseSmsFragment;
import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.request.BindReq;
import com.melnevik.ec.data.entity.request.SmsLoginReq;
import com.melnevik.ec.event.LoginEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.api.MallApi;
import app.checkout.AnalyticsManager;
import app.checkout.RiskManager;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.util.CountdownObservables;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

public class InputCodeFragment extends BaseSmsFragment {
    private String phone = "";
    private String codeType = "";
    /**
     * Read from the arguments in onBindView and used only by bindMobile. The three-argument
     * newInstance stores null for it.
     */
    private String sessionId = null;

    // 组件
    MyToolbar toolbar;
    TextView timeText, timeAfterText, resendText, changeLoginLink;
    EditText codeInput;
    Button loginButton;
    TextView bigTextView, smallTextView;

    private void submitBind(String code) {
        MallApi apiService = ApiProvider.getApi();
        // The userId argument falls back to 0 when arguments are missing, matching the 0 that
        // newInstance stores for a null userId.
        requestSimple(apiService.bindMobile(sessionId, new BindReq(phone, code, getArguments() != null ? getArguments().getLong("userId") : 0)), (ISuccess<BaseResult>) this::onLoginResult);
    }

    private void showPromptText() {
        bigTextView.setText(StringIds.input_code);
        // send_information is used as a format string with the phone number as its argument.
        smallTextView.setText(String.format(Locale.CHINA, getString(StringIds.send_information), phone));
    }

    private void bindInputListeners() {
        // The label depends on codeType: BIND shows immediately_bind, and every other value shows
        // login.
        loginButton.setText(getString(codeType.equals(SmsCodeTypeEnum.BIND.name()) ? StringIds.immediately_bind : StringIds.login));
        addPermissionCallback(RxTextView.textChanges(codeInput).subscribe(this::updateButtonEnabled));
        // throttleFirst keeps only the first click in each one-second window, so a double tap does
        // not submit the code twice.
        addPermissionCallback(RxView.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLoginClick));
    }

    private void startCountdown() {
        CountdownObservables.countdownSubscribe(this, 60, new BaseObserver<Long>(this::onCountdownStart, this::onCountdownTick, InputCodeFragment::onCountdownError, this::onCountdownFinish));
    }

    private void updateButtonEnabled(CharSequence text) throws Exception {
        // Enabled as soon as one character is entered. The code's length is not checked any
        // further here.
        RxView.enabled(loginButton).accept(text.length() > 0);
    }

    private void onLoginClick(Object o) {
        // When RiskManager reports a black box error, the click stops at a toast: no login or bind
        // request is sent and no analytics event is logged.
        if (RiskManager.getInstance().isGetBlackBoxError()) {
            ToastUtils.showShort("操作频繁，请稍后重试");
            return;
        }
        Log.d("lmn", "initLoginBtn: " + codeType);
        // Only an exact LOGIN codeType uses SMS login. Any other value, including an empty one,
        // goes to the bind request.
        if (SmsCodeTypeEnum.LOGIN.name().equals(codeType)) {
            submitSmsLogin(codeInput.getText().toString());
        } else {
            submitBind(codeInput.getText().toString());
        }
        // Label value 1 is logged for the submit click, 0 for resend and 2 for switching to
        // password login.
        AnalyticsManager.getInstance().logEventWithLabel("PLPC", 1, "btn");
    }

    private void onCountdownStart(Disposable subscription) {
        // Emptying resendText removes the resend link while the countdown runs. onCountdownFinish
        // puts it back through setupResendLink.
        resendText.setText("");
        timeAfterText.setText(StringIds.after_again);
    }

    private void onCountdownTick(Long tick) {
        // A tick value of 42 is shown as "42s ".
        timeText.setText(String.format(Locale.CHINA, "%ds ", tick));
    }

    private static void onCountdownError(Throwable throwable) {
    }

    private void onCountdownFinish() {
        timeText.setText("");
        timeAfterText.setText("");
        setupResendLink();
    }

    private void goBack(View v) {
        pop();
    }

    private void onResendClick(Object o) {
        // The countdown restarts before the new code is requested, so the resend link is emptied
        // at once.
        startCountdown();
        requestSmsCheck(phone, codeType);
        AnalyticsManager.getInstance().logEventWithLabel("PLPC", 0, "btn");
    }

    private void onPasswordLoginClick(Object o) {
        startWithPop(PasswordLoginFragment.newInstance());
        AnalyticsManager.getInstance().logEventWithLabel("PLPC", 2, "btn");
    }

    private void submitSmsLogin(String code) {
        requestSimple(ApiProvider.getApi().loginWithSms(new SmsLoginReq(phone, code)), (ISuccess<BaseResult>) this::onLoginResult);
    }

    private void onLoginResult(BaseResult result) {
        // A response without data leaves the user on this screen.
        if (result.getData() == null) {
            return;
        }
        if (SmsCodeTypeEnum.BIND.name().equals(codeType)) {
            ToastUtils.showShort(StringIds.next_login_phone);
        }
        // The screen pops first, and then the LoginEvent carrying the Member from the response is
        // posted.
        pop();
        EventBusActivityScope.getDefault(activity).post(new LoginEvent((Member) result.getData()));
    }

    public static InputCodeFragment newInstance(String phone, String codeType, Long userId) {
        // Delegates to the four-argument version with a null sessionId.
        return newInstance(phone, codeType, userId, null);
    }

    public static InputCodeFragment newInstance(String phone, String codeType, Long userId, String sessionId) {
        InputCodeFragment fragment = new InputCodeFragment();
        Bundle args = new Bundle();
        // A null userId is stored as 0, since putLong takes a primitive long.
        args.putLong("userId", userId != null ? userId : 0);
        args.putString("phone", phone);
        args.putString("codeType", codeType);
        args.putString("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_input_code;
    }

    private void setupPasswordLoginLink() {
        SpannableString content = new SpannableString(getString(StringIds.password_login_short));
        // Underlines the whole label, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        changeLoginLink.setText(content);
        addPermissionCallback(RxView.clicks(changeLoginLink).subscribe(this::onPasswordLoginClick));
    }

    private void setupResendLink() {
        SpannableString content = new SpannableString(getString(StringIds.get_again));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resendText.setText(content);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        timeText = (TextView) findView(ResourceIds.tv_time);
        timeAfterText = (TextView) findView(ResourceIds.tv_time_after);
        resendText = (TextView) findView(ResourceIds.tv_get_again);
        changeLoginLink = (TextView) findView(ResourceIds.tv_change_login);
        codeInput = (EditText) findView(ResourceIds.edt_code);
        loginButton = (Button) findView(ResourceIds.btn_login);
        bigTextView = (TextView) findView(ResourceIds.tv_big_text);
        smallTextView = (TextView) findView(ResourceIds.tv_small_text);
        toolbar.setBackListener(this::goBack);
        // phone and codeType must be read before showPromptText and bindInputListeners run,
        // because both use them. Missing arguments leave all three as empty strings.
        phone = getArguments() != null ? getArguments().getString("phone") : "";
        codeType = getArguments() != null ? getArguments().getString("codeType") : "";
        sessionId = getArguments() != null ? getArguments().getString("sessionId") : "";
        setupPasswordLoginLink();
        showPromptText();
        bindInputListeners();
        addPermissionCallback(RxView.clicks(resendText).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onResendClick));
        // Starts the first countdown right away, so the resend link stays empty until it finishes.
        startCountdown();
        setPageAlias("输入验证码");
    }
}
