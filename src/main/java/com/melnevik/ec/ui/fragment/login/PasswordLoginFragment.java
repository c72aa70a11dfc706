package com.melnevik.ec.ui.fragment.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.login.BindAccountInfo;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.request.PasswordLoginReq;
import com.melnevik.ec.event.LoginEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AnalyticsManager;
import app.helper.DialogHelper;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.rx.CompoundButtonRx;
import app.rx.TextViewRx;
import app.util.Md5Util;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import rxview.ViewClicks;

import schedulers.UiSchedulers;

/**
 * 密码登录界面
 */
public class PasswordLoginFragment extends BaseBackFragment {

    // 组件
    MyToolbar toolbar;
    TextView bindAccountText, changeLoginText, forgetPasswordText;
    ImageView clearAccountIcon;

    private void queryAccount(String account) {
        bindAccountText.setText("");
        if (!TextUtils.isEmpty(account) && account.length() >= 4) {
            sendRequest(ApiProvider.getApi().getAccountBindVerification(account), (ISuccess<BaseResult>) this::onQueryAccountResult);
        }
    }

    private void setTitles(TextView bigText, TextView smallText) {
        bigText.setText(StringIds.password_login);
        smallText.setText(StringIds.account_login_prompt);
    }

    private void bindInputs(EditText accountInput, EditText passwordInput, Button loginButton, ImageView clearIcon, CheckBox eyeCheckBox) {
        addDisposable(TextViewRx.textChanges(passwordInput).subscribe(text -> toggleClearIcons(clearIcon, eyeCheckBox, text)));
        addDisposable(ViewClicks.clicks(clearIcon).subscribe(o -> clearText(passwordInput, o)));
        addDisposable(CompoundButtonRx.checkedChanges(eyeCheckBox).subscribe(checked -> togglePasswordVisible(passwordInput, checked)));
        addDisposable(Observable.combineLatest(TextViewRx.textChanges(accountInput), TextViewRx.textChanges(passwordInput), PasswordLoginFragment::bothNotEmpty)
                .subscribe(enabled -> setButtonEnabled(loginButton, enabled)));
        addDisposable(ViewClicks.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLoginClick(accountInput, passwordInput, o)));
        addDisposable(TextViewRx.textChanges(accountInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(this::onAccountTextChanged));
        addDisposable(ViewClicks.clicks(forgetPasswordText).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onForgetPasswordClick));
        addDisposable(ViewClicks.clicks(clearAccountIcon).subscribe(o -> clearPasswordText(accountInput, o)));
    }

    private void onQueryAccountResult(BaseResult result) {
        showBindInfo((BindAccountInfo) result.getData());
    }

    private static void toggleClearIcons(ImageView clearIcon, CheckBox eyeCheckBox, CharSequence text) {
        ViewClicks.visibilityConsumer(clearIcon).accept(text.length() > 0);
        ViewClicks.visibilityConsumer(eyeCheckBox).accept(text.length() > 0);
    }

    private static void clearText(EditText editText, Object o) {
        editText.setText("");
    }

    private static void togglePasswordVisible(EditText passwordInput, Boolean checked) {
        if (checked) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordInput.setSelection(passwordInput.length());
    }

    private static Boolean bothNotEmpty(CharSequence a, CharSequence b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b);
    }

    private static void setButtonEnabled(Button loginButton, Boolean enabled) {
        ViewClicks.enabledConsumer(loginButton).accept(enabled);
    }

    private void onLoginClick(EditText accountInput, EditText passwordInput, Object o) {
        requestPasswordLogin(accountInput.getText().toString(), passwordInput.getText().toString());
        AnalyticsManager.getInstance().logEventWithLabel("PLA", 0, "btn");
    }

    private void onAccountTextChanged(String account) {
        Log.d("pq", "输入账号改变: " + account);
        queryAccount(account);
        updateClearIcon(account);
    }

    private void onForgetPasswordClick(Object o) {
        showForgetDialog();
    }

    private static void clearPasswordText(EditText accountInput, Object o) {
        accountInput.setText("");
    }

    private void onLoginResult(BaseResult result) {
        if (result.getData() == null) {
            return;
        }
        if (!((Member) result.getData()).isBindPhone()) {
            start(UserInfoBindingFragment.newInstance(((Member) result.getData()).getUserId(), ((Member) result.getData()).getSessionId()));
        } else {
            completeLogin((Member) result.getData());
        }
    }

    private void goBack(View v) {
        pop();
    }

    private void onPhoneLoginClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("PLA", 1, "btn");
        startWithPop(PhoneNumberLoginFragment.newInstance());
    }

    private void requestPasswordLogin(String account, String password) {
        sendRequest(ApiProvider.getApi().loginWithPassword(new PasswordLoginReq(account, Md5Util.md5WithSalt(password, account))), (ISuccess<BaseResult>) this::onLoginResult);
    }

    public static PasswordLoginFragment newInstance() {

        Bundle args = new Bundle();

        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void completeLogin(Member data) {
        EventBusActivityScope.getDefault(activity).post(new LoginEvent(data));
        pop();
    }

    @Override
    public Object getLayoutId() {
        return LayoutRes.fragment_password_login;
    }

    private void updateClearIcon(String account) {
        if (account.length() > 0 && TextUtils.isEmpty(bindAccountText.getText())) {
            clearAccountIcon.setVisibility(View.VISIBLE);
        } else {
            clearAccountIcon.setVisibility(View.GONE);
        }
    }

    private void showBindInfo(BindAccountInfo bindAccountInfo) {
        if (bindAccountInfo != null && !TextUtils.isEmpty(bindAccountInfo.getMessage())) {
            clearAccountIcon.setVisibility(View.GONE);
            bindAccountText.setText(bindAccountInfo.getMessage());
            changeLoginText.setTextColor(getResources().getColor(ColorRes.red_normal));
        }
    }

    private void setupPhoneLoginLink() {
        SpannableString content = new SpannableString(getString(StringIds.phone_login_short));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        changeLoginText.setText(content);
        addDisposable(ViewClicks.clicks(changeLoginText).subscribe(this::onPhoneLoginClick));
    }


    private void showForgetDialog() {
        DialogHelper.showOneBtnAlert(this.getFragmentManager(),
                this.getString(StringIds.password_forget),
                this.getString(StringIds.str_ok),
                StringIds.password_forget_prompt, null
        );
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        bindAccountText = (TextView) findView(ResourceIds.tv_bind_account);
        changeLoginText = (TextView) findView(ResourceIds.tv_change_login);
        forgetPasswordText = (TextView) findView(ResourceIds.tv_forget_password);
        clearAccountIcon = (ImageView) findView(ResourceIds.iv_account_clean);
        toolbar.setBackListener(this::goBack);
        setupPhoneLoginLink();
        setTitles((TextView) findView(ResourceIds.tv_big_text), (TextView) findView(ResourceIds.tv_small_text));
        bindInputs((EditText) findView(ResourceIds.edt_user_name), (EditText) findView(ResourceIds.edt_password), (Button) findView(ResourceIds.btn_login), (ImageView) findView(ResourceIds.iv_clean), (CheckBox) findView(ResourceIds.cb_eye));
        setPageAlias("app-账号密码登录");
    }
}
