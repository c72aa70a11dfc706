package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the toolbar, confirm button, policy checkbox and policy text. Each id must be present in
 * source with that type, or the constructor throws IllegalStateException.
 */
public class AccountUnregisterConfirmFragment_ViewBinding implements Unbinder {
    private AccountUnregisterConfirmFragment target;

    public AccountUnregisterConfirmFragment_ViewBinding(AccountUnregisterConfirmFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);

        target.mBtnUnregisterConfirm = Utils.findRequiredViewAsType(source, ResourceIds.btn_unregister_confirm, "field 'mBtnUnregisterConfirm'", Button.class);

        target.mCbPolicy = Utils.findRequiredViewAsType(source, ResourceIds.cb_policy, "field 'mCbPolicy'", CheckBox.class);

        target.mtvPolicy = Utils.findRequiredViewAsType(source, ResourceIds.tv_policy, "field 'mtvPolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountUnregisterConfirmFragment target = this.target;
        // Unbind works once: target is nulled next, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolbar = null;
        target.mBtnUnregisterConfirm = null;
        target.mCbPolicy = null;
        target.mtvPolicy = null;
    }
}
