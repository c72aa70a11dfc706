/*
 * First step of account cancellation: it verifies the current phone with an SMS code of type
 * DEACTIVATE, then hands over to the confirm screen. The number comes from arguments and is shown
 * read-only. The base class collects the code and calls sendCheckRequest, which posts it to
 * checkMobileAccount. A non-empty checkedId in the reply starts AccountUnregisterConfirmFragment
 * with the number, code and checkedId, and that screen replaces this one.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.data.entity.privacy.CheckMobilePhoneBySmsCodeReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;

import app.res.StringIds;

/**
 * @Description: 注销账号
 */
public class AccountUnregisterFragment extends BaseCheckMobilePhoneBySmsCodeFragment {

    public static AccountUnregisterFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);

        AccountUnregisterFragment fragment = new AccountUnregisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mobile = arguments.getString("mobile");
        }

        // Without a number there is nothing to verify, so the screen closes itself.
        if (TextUtils.isEmpty(mobile)) {
            pop();
        }
    }

    @Override
    public String getSmsCodeType() {
        return SmsCodeTypeEnum.DEACTIVATE.name();
    }

    @Override
    public void setupViews(Bundle savedInstanceState, View rootView) {

        setupToolbarWithResId(toolbar, StringIds.account_cancel);

        promptView1.setText(StringIds.modify_phone_num_prompt);
        promptView2.setText(StringIds.account_cancel_next_step_prompt);

        // The base class has already subscribed to text changes, so setting an 11-character number
        // here enables the send-code view. Disabling the field keeps the number fixed.
        mobileEdit.setText(mobile);
        mobileEdit.setEnabled(false);

        nextButton.setText(StringIds.next_step);
    }

    @Override
    public void sendCheckRequest() {
        CheckMobilePhoneBySmsCodeReq req = new CheckMobilePhoneBySmsCodeReq(mobile, smsCode);
        requestSimple(ApiProvider.getApi().checkMobileAccount(req), (ISuccess<BaseResult<String>>) this::onCheckResult);
    }

    private void onCheckResult(BaseResult<String> result) {
        String checkedId = result.getData();
        if (TextUtils.isEmpty(checkedId)) {
            Toast.makeText(activity, "checkId为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // startWithPop removes this screen, so pressing back on the confirm page skips the SMS
        // step.
        startWithPop(AccountUnregisterConfirmFragment.newInstance(mobile, smsCode, checkedId));
    }
}
