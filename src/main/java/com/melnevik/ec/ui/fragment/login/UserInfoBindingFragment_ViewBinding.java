/*
 * Binds the toolbar view of a UserInfoBindingFragment layout and clears that field when unbound.
 */
package com.melnevik.ec.ui.fragment.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class UserInfoBindingFragment_ViewBinding implements Unbinder {

    private UserInfoBindingFragment target;

    public UserInfoBindingFragment_ViewBinding(UserInfoBindingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    }


    @Override
    public void unbind() {
        UserInfoBindingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field means the fragment no longer holds the toolbar view after unbind.
        target.toolbar = null;
    }
}
