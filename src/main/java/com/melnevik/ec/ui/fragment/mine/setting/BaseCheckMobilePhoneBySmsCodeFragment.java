/*
 * Shared screen for proving ownership of a phone number with an SMS code. Subclasses supply the
 * code type, the screen texts and the server request. onBindView looks up the views, subscribes
 * the watchers and then calls setupViews, so every view field is ready there. The send-code view
 * is enabled only for an 11-character number, and a sent code starts a 60-second countdown; the
 * next button is enabled only for a 6-character code. A next click copies both fields into mobile
 * and smsCode, then calls sendCheckRequest, which reads them.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melnevik.ec.base.BaseSmsFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.jakewharton.rxbinding2.widget.RxTextView;

import app.util.CountdownObservables;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 核验手机号
 */
public abstract class BaseCheckMobilePhoneBySmsCodeFragment extends BaseSmsFragment {

    MyToolbar toolbar;

    TextView promptView1;
    TextView promptView2;

    EditText mobileEdit;
    EditText smsCodeEdit;
    TextView countdownView;

    Button nextButton;

    /**
     * validateAndNext writes these just before sendCheckRequest; subclasses may also fill them
     * from arguments earlier.
     */
    protected String mobile;
    protected String smsCode;

    private void bindTextWatchers() {
        addPermissionCallback(RxTextView.textChanges(mobileEdit)
        .subscribe(this::onMobileChanged));

        addPermissionCallback(RxView.clicks(countdownView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::requestSmsCode));

        addPermissionCallback(RxTextView.textChanges(smsCodeEdit)
        .subscribe(this::onSmsCodeChanged));
    }

    private void requestSmsCode(Object o) {
        // The number comes from the edit field, not the mobile field. onCodeSent is passed as the
        // callback, so the countdown starts only when startSmsVerify invokes it.
        startSmsVerify(mobileEdit.getText().toString(),
            getSmsCodeType(), this::onCodeSent);
    }

    private void onCodeSent(String target) {
        startCountdown();
    }

    private void startCountdown() {
        // The view stays disabled for the whole countdown so no second code can be requested; the
        // error and finish handlers turn it back on.
        countdownView.setEnabled(false);

        // 60 秒倒计时，期间显示剩余秒数
        CountdownObservables.countdownSubscribe(this, 60,
            new BaseObserver<>(BaseCheckMobilePhoneBySmsCodeFragment::onCountdownSubscribe,
                this::onCountdownTick,
                this::onCountdownError,
                this::onCountdownFinished));
    }

    private static void onCountdownSubscribe(Disposable s) {

    }

    private void onMobileChanged(CharSequence mobile) throws Exception {
        // Only exactly 11 characters enables sending; 10 or 12 leave it disabled.
        RxView.enabled(countdownView)
        .accept(mobile.length() == 11);
    }

    private void onCountdownTick(Long leftTime) {
        // A tick of 42 shows "42s ".
        countdownView.setText(String.format(Locale.CHINA, "%ds ", leftTime));
    }

    private void onCountdownError(Throwable e) {
        countdownView.setEnabled(true);
    }

    private void onCountdownFinished() {
        countdownView.setText(StringIds.get_again);
        countdownView.setEnabled(true);
    }

    private void onSmsCodeChanged(CharSequence smsCode) throws Exception {
        // Only exactly 6 characters enables next; 5 or 7 keep it disabled.
        RxView.enabled(nextButton)
        .accept(smsCode.length() == 6);
    }

    private void onNextClick(View view) {
        validateAndNext();
    }

    public void validateAndNext() {

        mobile = mobileEdit.getText().toString();
        smsCode = smsCodeEdit.getText().toString();

        // If either field is empty, a toast is shown and the method returns before any request is
        // sent.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(activity, StringIds.hint_input_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(activity, StringIds.please_input_sms_code, Toast.LENGTH_SHORT).show();
            return;
        }

        sendCheckRequest();
    }

    public abstract String getSmsCodeType();

    public abstract void sendCheckRequest();

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_base_mobile_sms_code;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        promptView1 = (TextView) findView(ResourceIds.tv_prompt_1);
        promptView2 = (TextView) findView(ResourceIds.tv_prompt_2);
        mobileEdit = (EditText) findView(ResourceIds.et_mobile_phone);
        smsCodeEdit = (EditText) findView(ResourceIds.et_sms_code);
        countdownView = (TextView) findView(ResourceIds.tv_sms_code_time);
        nextButton = (Button) findView(ResourceIds.btn_ok);

        bindTextWatchers();

        setupViews(savedInstanceState, rootView);

        setClickListener(ResourceIds.btn_ok, this::onNextClick);
    }

    /**
     * 子类实例化界面控件
     */
    protected abstract void setupViews(Bundle savedInstanceState, View rootView);
}
