package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the settings screen. tv_version is both the mTvVersion field and the onUpdateClick target;
 * the other rows are kept only to manage their listeners.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment fragment;
    private View viewVersion;
    private View viewLogout;
    private View viewPrivacy;
    private View viewAccountSecurity;
    private View viewLicensePhoto;
    private View viewNotice;

    public SettingFragment_ViewBinding(final SettingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        // castView requires tv_version to be a TextView, so a wrong type throws
        // IllegalStateException here rather than failing on first use.
        View view = Utils.findRequiredView(source, ResourceIds.tv_version, "field 'mTvVersion' and method 'onUpdateClick'");
        fragment.mTvVersion = Utils.castView(view, ResourceIds.tv_version, "field 'mTvVersion'", TextView.class);
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onUpdateClick(v);
            }
        });
        // btn_logout calls onViewClick with the clicked view, while the license and notice
        // handlers below take no argument.
        view = Utils.findRequiredView(source, ResourceIds.btn_logout, "method 'onViewClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_privacy, "method 'toPrivacyFragment'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toPrivacyFragment(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_account_security, "method 'toAccountSecurityFragment'");
        viewAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toAccountSecurityFragment(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_license_photo, "method 'toLicenseFragment'");
        viewLicensePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toLicenseFragment();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_notice, "method 'toNoticeSettingFragment'");
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toNoticeSettingFragment();
            }
        });
    }

    /**
     * A second call throws. Listeners are removed so the detached views no longer hold the
     * fragment.
     */
    @Override
    public void unbind() {
        SettingFragment settingFragment = fragment;
        if (settingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        settingFragment.mToolbar = null;
        settingFragment.mTvVersion = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewAccountSecurity.setOnClickListener(null);
        viewAccountSecurity = null;
        viewLicensePhoto.setOnClickListener(null);
        viewLicensePhoto = null;
        viewNotice.setOnClickListener(null);
        viewNotice = null;
    }
}
