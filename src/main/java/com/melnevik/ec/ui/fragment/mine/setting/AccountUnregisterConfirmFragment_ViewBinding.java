/*
 * Binds four views of an AccountUnregisterConfirmFragment: the toolbar, the confirm button, the
 * policy checkbox and the policy text. No listeners are set here; this binding only fills fields.
 * unbind nulls all four fields after marking the binding cleared, and a second unbind throws.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AccountUnregisterConfirmFragment_ViewBinding implements Unbinder {
    private AccountUnregisterConfirmFragment target;

    public AccountUnregisterConfirmFragment_ViewBinding(AccountUnregisterConfirmFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        // The view under btn_unregister_confirm must be a Button or a subclass, or this lookup
        // throws.
        target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_unregister_confirm, "field 'confirmButton'", Button.class);

        target.policyCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.cb_policy, "field 'policyCheckBox'", CheckBox.class);

        target.policyText = Utils.findRequiredViewAsType(source, ResourceIds.tv_policy, "field 'policyText'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountUnregisterConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is nulled before the fields, so the check above catches any later unbind.
        this.target = null;

        target.toolbar = null;
        target.confirmButton = null;
        target.policyCheckBox = null;
        target.policyText = null;
    }
}
