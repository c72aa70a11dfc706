/*
 * Account-and-password login screen. onBindView looks up the views and hands the inputs to
 * bindInputs, which ties them together with Rx streams. The password field toggles its clear and
 * eye icons, the eye checkbox switches masking, and the login button is enabled only while both
 * fields have text. Account edits are debounced by 500 ms before a bind-verification query runs. A
 * login whose member has no bound phone opens UserInfoBindingFragment; any other login posts a
 * LoginEvent and pops the screen.
 */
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
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.util.Md5Util;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 密码登录界面
 */
public class PasswordLoginFragment extends BaseBackFragment {

    // 组件
    MyToolbar toolbar;
    /**
     * bindAccountText holds the message from the bind-verification query. updateClearIcon reads
     * it, so the account clear icon stays hidden while a message is shown.
     */
    TextView bindAccountText, changeLoginText, forgetPasswordText;
    ImageView clearAccountIcon;

    private void queryAccount(String account) {
        // The old message is cleared on every debounced change, before deciding whether to query.
        bindAccountText.setText("");
        // Accounts shorter than 4 characters are not queried. For example, "abc" only clears the
        // message, while "abcd" sends the request.
        if (!TextUtils.isEmpty(account) && account.length() >= 4) {
            requestSimple(ApiProvider.getApi().getAccountBindVerification(account), (ISuccess<BaseResult>) this::onQueryAccountResult);
        }
    }

    private void setTitles(TextView bigText, TextView smallText) {
        bigText.setText(StringIds.password_login);
        smallText.setText(StringIds.account_login_prompt);
    }

    private void bindInputs(EditText accountInput, EditText passwordInput, Button loginButton, ImageView clearIcon, CheckBox eyeCheckBox) {
        // Both icons appear once the password has one character and hide when it is empty.
        addPermissionCallback(RxTextView.textChanges(passwordInput).subscribe(text -> toggleClearIcons(clearIcon, eyeCheckBox, text)));
        addPermissionCallback(RxView.clicks(clearIcon).subscribe(o -> clearText(passwordInput, o)));
        addPermissionCallback(RxCompoundButton.checkedChanges(eyeCheckBox).subscribe(checked -> togglePasswordVisible(passwordInput, checked)));
        // combineLatest emits only after both fields have produced a value. RxTextView emits the
        // current text on subscribe, so the button state is set at once and then refreshed on
        // every edit of either field.
        addPermissionCallback(Observable.combineLatest(RxTextView.textChanges(accountInput), RxTextView.textChanges(passwordInput), PasswordLoginFragment::bothNotEmpty)
                .subscribe(enabled -> setButtonEnabled(loginButton, enabled)));
        addPermissionCallback(RxView.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLoginClick(accountInput, passwordInput, o)));
        // debounce emits only after 500 ms without typing, and it does so on a computation
        // scheduler. observeOn brings the value back to the main thread because the handler
        // updates views.
        addPermissionCallback(RxTextView.textChanges(accountInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(this::onAccountTextChanged));
        addPermissionCallback(RxView.clicks(forgetPasswordText).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onForgetPasswordClick));
        // The account clear icon empties the account field through clearPasswordText.
        addPermissionCallback(RxView.clicks(clearAccountIcon).subscribe(o -> clearPasswordText(accountInput, o)));
    }

    private void onQueryAccountResult(BaseResult result) {
        showBindInfo((BindAccountInfo) result.getData());
    }

    private static void toggleClearIcons(ImageView clearIcon, CheckBox eyeCheckBox, CharSequence text) throws Exception {
        RxView.visibility(clearIcon).accept(text.length() > 0);
        RxView.visibility(eyeCheckBox).accept(text.length() > 0);
    }

    private static void clearText(EditText editText, Object o) {
        editText.setText("");
    }

    private static void togglePasswordVisible(EditText passwordInput, Boolean checked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (checked) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor at the end of the text after the switch.
        passwordInput.setSelection(passwordInput.length());
    }

    private static Boolean bothNotEmpty(CharSequence a, CharSequence b) {
        // TextUtils.isEmpty treats null and zero length alike, so this returns true only when both
        // fields have at least one character.
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b);
    }

    private static void setButtonEnabled(Button loginButton, Boolean enabled) throws Exception {
        RxView.enabled(loginButton).accept(enabled);
    }

    private void onLoginClick(EditText accountInput, EditText passwordInput, Object o) {
        requestPasswordLogin(accountInput.getText().toString(), passwordInput.getText().toString());
        AnalyticsManager.getInstance().logEventWithLabel("PLA", 0, "btn");
    }

    private void onAccountTextChanged(String account) {
        Log.d("pq", "输入账号改变: " + account);
        queryAccount(account);
        // Runs after queryAccount has cleared the old message. A message from the new query
        // arrives later, and showBindInfo hides the icon again.
        updateClearIcon(account);
    }

    private void onForgetPasswordClick(Object o) {
        showForgetDialog();
    }

    private static void clearPasswordText(EditText accountInput, Object o) {
        accountInput.setText("");
    }

    private void onLoginResult(BaseResult result) {
        // A response without data causes no navigation, and the user stays on the form.
        if (result.getData() == null) {
            return;
        }
        // Members without a bound phone go to UserInfoBindingFragment with their user id and
        // session id. It is started on top of this screen rather than replacing it.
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
        // The request carries the account together with the value Md5Util.md5WithSalt returns for
        // the typed password, with the account as its second argument.
        requestSimple(ApiProvider.getApi().loginWithPassword(new PasswordLoginReq(account, Md5Util.md5WithSalt(password, account))), (ISuccess<BaseResult>) this::onLoginResult);
    }

    public static PasswordLoginFragment newInstance() {

        Bundle args = new Bundle();

        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void completeLogin(Member data) {
        // Posts the event first and pops afterwards, the reverse of the order InputCodeFragment
        // uses.
        EventBusActivityScope.getDefault(activity).post(new LoginEvent(data));
        pop();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_password_login;
    }

    private void updateClearIcon(String account) {
        // The account clear icon shows only for non-empty input while no bind message is
        // displayed.
        if (account.length() > 0 && TextUtils.isEmpty(bindAccountText.getText())) {
            clearAccountIcon.setVisibility(View.VISIBLE);
        } else {
            clearAccountIcon.setVisibility(View.GONE);
        }
    }

    private void showBindInfo(BindAccountInfo bindAccountInfo) {
        // A null result or an empty message changes nothing, so the cleared bindAccountText stays
        // empty and the icon keeps the state updateClearIcon gave it.
        if (bindAccountInfo != null && !TextUtils.isEmpty(bindAccountInfo.getMessage())) {
            clearAccountIcon.setVisibility(View.GONE);
            bindAccountText.setText(bindAccountInfo.getMessage());
            // Recolors the phone-login link with red_normal when a bind message is shown.
            changeLoginText.setTextColor(getResources().getColor(ColorRes.red_normal));
        }
    }

    private void setupPhoneLoginLink() {
        SpannableString content = new SpannableString(getString(StringIds.phone_login_short));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        changeLoginText.setText(content);
        addPermissionCallback(RxView.clicks(changeLoginText).subscribe(this::onPhoneLoginClick));
    }


    private void showForgetDialog() {
        // Shows a one-button alert built from the password_forget, str_ok and
        // password_forget_prompt strings.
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
        // These views are passed straight into bindInputs instead of being kept as fields, so
        // afterwards they are reachable only through the subscriptions made there.
        bindInputs((EditText) findView(ResourceIds.edt_user_name), (EditText) findView(ResourceIds.edt_password), (Button) findView(ResourceIds.btn_login), (ImageView) findView(ResourceIds.iv_clean), (CheckBox) findView(ResourceIds.cb_eye));
        setPageAlias("app-账号密码登录");
    }
}
