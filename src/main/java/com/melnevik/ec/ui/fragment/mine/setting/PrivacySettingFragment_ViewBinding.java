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
 * the tap through locationStatusClick.
 */
public class PrivacySettingFragment_ViewBinding implements Unbinder {
    private PrivacySettingFragment fragment;
    private View viewStatus;

    public PrivacySettingFragment_ViewBinding(final PrivacySettingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        View view = Utils.findRequiredView(source, ResourceIds.tv_status, "field 'mTvNoticeStatus' and method 'locationStatusClick'");
        fragment.statusText = Utils.castView(view, ResourceIds.tv_status, "field 'statusText'", TextView.class);
        viewStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.locationStatusClick(v);
            }
        });
    }

    /**
     * Clears the field and the listener. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PrivacySettingFragment privacySettingFragment = fragment;
        if (privacySettingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        privacySettingFragment.mToolbar = null;
        privacySettingFragment.statusText = null;
        viewStatus.setOnClickListener(null);
        viewStatus = null;
    }
}
