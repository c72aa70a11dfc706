/*
 * Binds the SMS-code verification screen of BaseCheckMobilePhoneBySmsCodeFragment. Seven view
 * fields, including nextButton, are cast into the fragment. The OK button also serves as the
 * single click target and calls validateAndNext through a debounced listener. unbind clears the
 * fields and that one listener, and it may run only once.
 */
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

public class BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding implements Unbinder {
    private BaseCheckMobilePhoneBySmsCodeFragment fragment;
    /**
     * Refers to the same view as nextButton and is held here so unbind does not depend on the
     * fragment's field.
     */
    private View viewOk;

    public BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding(final BaseCheckMobilePhoneBySmsCodeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        fragment.promptView1 = Utils.findRequiredViewAsType(source, ResourceIds.tv_prompt_1, "field 'promptView1'", TextView.class);
        fragment.promptView2 = Utils.findRequiredViewAsType(source, ResourceIds.tv_prompt_2, "field 'promptView2'", TextView.class);
        // Both inputs must be EditText instances, or castView throws IllegalStateException naming
        // the field.
        fragment.mobileEdit = Utils.findRequiredViewAsType(source, ResourceIds.et_mobile_phone, "field 'mobileEdit'", EditText.class);
        fragment.smsCodeEdit = Utils.findRequiredViewAsType(source, ResourceIds.et_sms_code, "field 'smsCodeEdit'", EditText.class);
        fragment.countdownView = Utils.findRequiredViewAsType(source, ResourceIds.tv_sms_code_time, "field 'countdownView'", TextView.class);
        // btn_ok is both the nextButton field and the validateAndNext click target. castView
        // requires it to be a Button, and viewOk keeps the same view so unbind can still detach the
        // listener after nextButton is cleared.
        View btn = Utils.findRequiredView(source, ResourceIds.btn_ok, "field 'nextButton' and method 'validateAndNext'");
        fragment.nextButton = Utils.castView(btn, ResourceIds.btn_ok, "field 'nextButton'", Button.class);
        viewOk = btn;
        // A second tap that arrives before the posted debounce reset is ignored, so one double tap
        // runs validateAndNext only once.
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.validateAndNext();
            }
        });
    }

    @Override
    public void unbind() {
        // Once fragment has been nulled by a first call, this check makes every later unbind
        // throw.
        BaseCheckMobilePhoneBySmsCodeFragment baseCheckMobilePhoneBySmsCodeFragment = fragment;
        if (baseCheckMobilePhoneBySmsCodeFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        baseCheckMobilePhoneBySmsCodeFragment.toolbar = null;
        baseCheckMobilePhoneBySmsCodeFragment.promptView1 = null;
        baseCheckMobilePhoneBySmsCodeFragment.promptView2 = null;
        baseCheckMobilePhoneBySmsCodeFragment.mobileEdit = null;
        baseCheckMobilePhoneBySmsCodeFragment.smsCodeEdit = null;
        baseCheckMobilePhoneBySmsCodeFragment.countdownView = null;
        baseCheckMobilePhoneBySmsCodeFragment.nextButton = null;
        // Removing the listener drops the anonymous class's reference to the fragment that the
        // constructor captured.
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
