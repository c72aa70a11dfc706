/*
 * Binds the toolbar of an AccountSecurityFragment and sends clicks on view_account_cancel to
 * startUnregister. The clicked view is kept in cancelAccountView so that unbind can detach its
 * listener. unbind clears the toolbar, removes the listener and drops the view.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AccountSecurityFragment_ViewBinding implements Unbinder {
    private AccountSecurityFragment target;
    /**
     * Held only so unbind can remove the click listener; it is null after unbind.
     */
    private View cancelAccountView;

    public AccountSecurityFragment_ViewBinding(final AccountSecurityFragment target, View source) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);


        cancelAccountView = Utils.findRequiredView(source, ResourceIds.view_account_cancel, "method 'startUnregister'");
        // Debounced, so a quick double tap calls startUnregister once. No field is
        // bound for this view.
        cancelAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startUnregister();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;

        // Removing the listener stops a late click from calling startUnregister on a fragment
        // whose views are already cleared.
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }
}
