/*
 * First step of changing the bound phone: it verifies the current number with a VALIDATE SMS code,
 * then opens the screen for the new number. It reads the number from arguments, closes if it is
 * empty, and shows it read-only. The base class collects the code and calls sendCheckRequest,
 * which posts to checkMobilePhone. A non-empty checkedId in the reply is passed on with the number
 * and code to ModifyUserMobilePhoneFragment, which replaces this screen.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.data.entity.privacy.CheckMobilePhoneBySmsCodeReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * @Description: 更换手机号验证手机号
 */
public class ModifyUserMobilePhoneCheckFragment extends BaseCheckMobilePhoneBySmsCodeFragment {

    MyToolbar toolbar2;

    public static ModifyUserMobilePhoneCheckFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);

        ModifyUserMobilePhoneCheckFragment fragment = new ModifyUserMobilePhoneCheckFragment();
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

        if (TextUtils.isEmpty(mobile)) {
            pop();
        }
    }

    @Override
    public String getSmsCodeType() {
        return SmsCodeTypeEnum.VALIDATE.name();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState, View rootView) {

        // Looks up the same toolbar view as the base class and stores it in this class's own field
        // before setting the title.
        toolbar2 = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar2, StringIds.modify_bound_mobile_phone_number);

        promptView1.setText(StringIds.modify_phone_num_prompt);
        promptView2.setText(StringIds.account_cancel_next_step_prompt);
        mobileEdit.setHint(StringIds.hint_input_phone_number);

        // The base watchers already exist, so an 11-character number here enables the send-code
        // view at once.
        mobileEdit.setText(mobile);
        mobileEdit.setEnabled(false);

        nextButton.setText(StringIds.next_step);
    }

    @Override
    public void sendCheckRequest() {
        CheckMobilePhoneBySmsCodeReq req = new CheckMobilePhoneBySmsCodeReq(mobile, smsCode);
        requestSimple(ApiProvider.getApi().checkMobilePhone(req), (ISuccess<BaseResult<String>>) this::onCheckResult);
    }

    private void onCheckResult(BaseResult<String> result) {
        String checkedId = result.getData();
        // An empty checkedId ends the flow here with a toast; otherwise it is passed on as an
        // argument.
        if (TextUtils.isEmpty(checkedId)) {
            Toast.makeText(activity, "checkId为空", Toast.LENGTH_SHORT).show();
            return;
        }

        startWithPop(ModifyUserMobilePhoneFragment.newInstance(mobile, smsCode, checkedId));
    }
}
