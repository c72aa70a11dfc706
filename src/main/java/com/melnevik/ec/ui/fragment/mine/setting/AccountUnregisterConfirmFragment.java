/*
 * Final step of account cancellation: it takes the mobile, SMS code and checkedId from the
 * verification step, shows a policy text and checkbox, and submits the cancellation. The confirm
 * button is enabled only while the checkbox is checked. A confirm click builds an
 * AccountUnregisterReq from the three stored values and calls disposeAccount. On a true result it
 * logs out and pops back to MainFragment; on false it only shows a failure toast. Tapping the
 * policy text opens the policy web page.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.privacy.AccountUnregisterReq;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.SessionManager;

import app.api.ApiProvider;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import config.WebUrls;

/**
 * @Description: 注销账号确认
 */
public class AccountUnregisterConfirmFragment extends BaseBackFragment {

    /**
     * Filled from arguments in onCreate and sent unchanged in the request; checkedId is the value
     * returned when the SMS code was checked.
     */
    private String mobile;
    private String smsCode;
    private String checkedId;

    MyToolbar toolbar;
    Button confirmButton;
    CheckBox policyCheckBox;
    TextView policyText;

    public static AccountUnregisterConfirmFragment newInstance(String mobile, String smsCode, String checkedId) {

        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("smsCode", smsCode);
        args.putString("checkedId", checkedId);

        AccountUnregisterConfirmFragment fragment = new AccountUnregisterConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the three fields stay null and are sent that way.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mobile = arguments.getString("mobile");
            smsCode = arguments.getString("smsCode");
            checkedId = arguments.getString("checkedId");
        }
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_account_unregister_confirm;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        confirmButton = (Button) findView(ResourceIds.btn_unregister_confirm);
        policyCheckBox = (CheckBox) findView(ResourceIds.cb_policy);
        policyText = (TextView) findView(ResourceIds.tv_policy);

        setupToolbarWithResId(toolbar, StringIds.account_cancel);

        // RxBinding's checkedChanges emits the checkbox's current state on subscribe, so an
        // unchecked box disables the confirm button as soon as the view is bound.
        bindEvents();

        setupPolicyText();
    }

    private void setupPolicyText() {
        String wholeText = getResources().getString(StringIds.account_unregister_policy_text);
        SpannableString spannableString = new SpannableString(wholeText);
        int color = getResources().getColor(ColorRes.bg_contract_like);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        // Underline and color run from character index 12 to the end; for a 20-character string,
        // indexes 12 to 19 are styled. The text must have at least 12 characters or setSpan
        // throws. INCLUSIVE_EXCLUSIVE lets text inserted at the start edge join the span.
        spannableString.setSpan(new UnderlineSpan(), 12, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 12, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        policyText.setText(spannableString);
    }

    private void bindEvents() {
        addPermissionCallback(RxCompoundButton.checkedChanges(policyCheckBox)
        .subscribe(this::updateConfirmEnabled));

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap sends one request.
        addPermissionCallback(RxView.clicks(confirmButton)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::onConfirmClick));

        addPermissionCallback(RxView.clicks(policyText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::onPolicyClick));
    }

    /**
     * RxView.enabled returns a consumer that sets the enabled flag, and accept applies the
     * checkbox state to the button at once.
     */
    private void updateConfirmEnabled(Boolean checked) throws Exception {
        RxView.enabled(confirmButton).accept(checked);
    }

    private void onConfirmClick(Object o) {
        submitUnregister();
    }

    private void onPolicyClick(Object o) {
        start(AgentWebFragment.newInstance(WebUrls.ACCOUNT_UNREGISTER_POLICY_URL));
    }

    private void submitUnregister() {
        AccountUnregisterReq req = new AccountUnregisterReq(mobile, smsCode, checkedId);
        requestSimple(ApiProvider.getApi().disposeAccount(req), (ISuccess<BaseResult<Boolean>>) this::onUnregisterResult);
    }

    private void onUnregisterResult(BaseResult<Boolean> result) {
        // Unboxes the Boolean result: true goes on to logout and navigation, false stops after the
        // toast.
        boolean isSuccess = result.getData();
        int toastResId = isSuccess ? StringIds.account_unregister_success : StringIds.account_unregister_failed;
        Toast.makeText(activity, toastResId, Toast.LENGTH_SHORT).show();
        if (!isSuccess) {
            return;
        }
        // The session is cleared before navigating; popTo with false removes every fragment above
        // MainFragment but keeps MainFragment itself.
        SessionManager.getInstance().logout();
        popTo(MainFragment.class, false);
    }
}
