/*
 * Binds the toolbar of a PhoneNumberLoginFragment layout to its toolbar field and clears it again
 * on unbind.
 */
package com.melnevik.ec.ui.fragment.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class PhoneNumberLoginFragment_ViewBinding implements Unbinder {
    private PhoneNumberLoginFragment target;

    public PhoneNumberLoginFragment_ViewBinding(PhoneNumberLoginFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    }

    @Override
    public void unbind() {
        PhoneNumberLoginFragment target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
    }
}
