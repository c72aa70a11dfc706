package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the SMS-code check screen. Only the OK button gets a click listener, so the code-request
 * view is bound as a plain TextView with no click handling here.
 */
public class BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding implements Unbinder {
    private BaseCheckMobilePhoneBySmsCodeFragment fragment;
    private View viewOk;

    public BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding(final BaseCheckMobilePhoneBySmsCodeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        fragment.mTvPrompt1 = Utils.findRequiredViewAsType(source, ResourceIds.tv_prompt_1, "field 'mTvPrompt1'", TextView.class);
        fragment.mTvPrompt2 = Utils.findRequiredViewAsType(source, ResourceIds.tv_prompt_2, "field 'mTvPrompt2'", TextView.class);
        fragment.metMobilePhone = Utils.findRequiredViewAsType(source, ResourceIds.et_mobile_phone, "field 'metMobilePhone'", EditText.class);
        fragment.metSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.et_sms_code, "field 'metSmsCode'", EditText.class);
        fragment.mBtnSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.tv_sms_code_time, "field 'mBtnSmsCode'", TextView.class);
        // btn_ok is both the mBtnOk field and the doOk click target. castView requires it to be a
        // Button, and viewOk keeps the same view so unbind can still detach the listener after
        // mBtnOk is cleared.
        View btn = Utils.findRequiredView(source, ResourceIds.btn_ok, "field 'mBtnOk' and method 'doOk'");
        fragment.mBtnOk = Utils.castView(btn, ResourceIds.btn_ok, "field 'mBtnOk'", Button.class);
        viewOk = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.doOk(viwe);
            }
        });
    }

    /**
     * Calling unbind a second time throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BaseCheckMobilePhoneBySmsCodeFragment baseCheckMobilePhoneBySmsCodeFragment = fragment;
        if (baseCheckMobilePhoneBySmsCodeFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        baseCheckMobilePhoneBySmsCodeFragment.mToolbar = null;
        baseCheckMobilePhoneBySmsCodeFragment.mTvPrompt1 = null;
        baseCheckMobilePhoneBySmsCodeFragment.mTvPrompt2 = null;
        baseCheckMobilePhoneBySmsCodeFragment.metMobilePhone = null;
        baseCheckMobilePhoneBySmsCodeFragment.metSmsCode = null;
        baseCheckMobilePhoneBySmsCodeFragment.mBtnSmsCode = null;
        baseCheckMobilePhoneBySmsCodeFragment.mBtnOk = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
