/*
 * Binds PrivacySettingFragment's toolbar and status text, and uses the status view as a debounced
 * tap target as well. unbind clears both fields and the listener, and it throws
 * IllegalStateException on a second call.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the privacy setting screen. tv_status both shows the status as statusText and handles
 * the tap through openSystemNotificationSettings.
 */
public class PrivacySettingFragment_ViewBinding implements Unbinder {
    private PrivacySettingFragment fragment;
    /**
     * Same view as statusText, held so unbind can detach its listener whatever happens to the
     * fragment's field.
     */
    private View viewStatus;

    public PrivacySettingFragment_ViewBinding(final PrivacySettingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both uses of the view.
        View view = Utils.findRequiredView(source, ResourceIds.tv_status, "field 'statusText' and method 'openSystemNotificationSettings'");
        fragment.statusText = Utils.castView(view, ResourceIds.tv_status, "field 'statusText'", TextView.class);
        viewStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openSystemNotificationSettings();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling fragment before clearing the other references makes any later unbind throw.
        PrivacySettingFragment privacySettingFragment = fragment;
        if (privacySettingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        privacySettingFragment.toolbar = null;
        privacySettingFragment.statusText = null;
        viewStatus.setOnClickListener(null);
        viewStatus = null;
    }
}
