/*
 * Second step of changing the bound phone: the user types a new number, requests a VALIDATE code
 * for it and submits. The old number, the old code and checkedId arrive as arguments.
 * validateAndNext then replaces mobile and smsCode with the new number and code, and
 * sendCheckRequest sends them with the earlier checkedId to replaceMobile. On success the screen
 * pops itself and posts UpdateMobilePhoneEvent with the new number on the activity-scoped event
 * bus.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.data.entity.privacy.AccountUnregisterReq;
import com.melnevik.ec.event.UpdateMobilePhoneEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.api.ApiProvider;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * @Description: 更换手机号
 */
public class ModifyUserMobilePhoneFragment extends BaseCheckMobilePhoneBySmsCodeFragment {

    /**
     * Set once in onCreate from the previous step and never reassigned here.
     */
    private String checkedId;

    MyToolbar toolbar3;

    public static ModifyUserMobilePhoneFragment newInstance(String mobile, String smsCode, String checkedId) {

        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("smsCode", smsCode);
        args.putString("checkedId", checkedId);

        ModifyUserMobilePhoneFragment fragment = new ModifyUserMobilePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mobile = arguments.getString("mobile");
            smsCode = arguments.getString("smsCode");
            checkedId = arguments.getString("checkedId");
        }
    }

    @Override
    public String getSmsCodeType() {
        return SmsCodeTypeEnum.VALIDATE.name();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState, View rootView) {

        toolbar3 = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar3, StringIds.modify_bound_mobile_phone_number);

        promptView1.setText(StringIds.modify_phone_num_prompt);
        promptView2.setText(StringIds.modify_phone_num_prompt_2);
        mobileEdit.setHint(StringIds.please_input_new_phone_num);

        // Unlike the check step, mobileEdit is left editable and is not filled from arguments, so
        // the user types the new number.
        nextButton.setText(StringIds.definite);
    }

    @Override
    public void sendCheckRequest() {
        // By this point mobile and smsCode hold the newly entered number and its code, not the
        // argument values, because validateAndNext overwrote them.
        AccountUnregisterReq req = new AccountUnregisterReq(mobile, smsCode, checkedId);
        requestSimple(ApiProvider.getApi().replaceMobile(req), (ISuccess<BaseResult<Boolean>>) this::onModifyResult);
    }

    private void onModifyResult(BaseResult<Boolean> result) {
        boolean isSuccess = result.getData();
        int toastResId = isSuccess ? StringIds.modify_mobile_phone_number_success
            : StringIds.modify_mobile_phone_number_failed;
        Toast.makeText(activity, toastResId, Toast.LENGTH_SHORT).show();
        if (isSuccess) {
            // The event carries mobile, which is now the new number the user entered.
            pop();
            EventBusActivityScope.getDefault(activity).post(new UpdateMobilePhoneEvent(mobile));
        }
    }
}
