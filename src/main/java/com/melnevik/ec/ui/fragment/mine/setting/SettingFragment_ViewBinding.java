/*
 * Binds SettingFragment. The toolbar and version text become fragment fields, and six views
 * receive debounced listeners for the update check, logout, personal privacy, account security,
 * license photo and notice settings. Only the version view is both a field and a click target; the
 * other five are held by this binding for unbind. Every lookup must succeed or the constructor
 * throws IllegalStateException, and unbind clears the fields before the listeners and cannot run
 * twice.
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
 * Binds the settings screen. tv_version is both the versionText field and the checkForUpdate
 * target; the other rows are kept only to manage their listeners.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind and then checked by any later call.
     */
    private SettingFragment fragment;
    private View viewVersion;
    private View viewLogout;
    private View viewPrivacy;
    private View viewAccountSecurity;
    private View viewLicensePhoto;
    private View viewNotice;

    public SettingFragment_ViewBinding(final SettingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        // castView below checks that the view at tv_version is a TextView; if it is not, it throws
        // IllegalStateException quoting the field.
        View view = Utils.findRequiredView(source, ResourceIds.tv_version, "field 'versionText' and method 'checkForUpdate'");
        fragment.versionText = Utils.castView(view, ResourceIds.tv_version, "field 'versionText'", TextView.class);
        viewVersion = view;
        // Debounced, so a second tap on the version that arrives before the posted reset runs is
        // dropped and checkForUpdate starts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.checkForUpdate();
            }
        });
        // btn_logout calls logout; like the handlers below, it takes no argument.
        view = Utils.findRequiredView(source, ResourceIds.btn_logout, "method 'logout'");
        viewLogout = view;
        // Because the debounce flag is shared, a rapid tap on another row right after logout is
        // dropped within the same burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.logout();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_privacy, "method 'openPersonalPrivacy'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openPersonalPrivacy();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_account_security, "method 'openAccountSecurity'");
        viewAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openAccountSecurity();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_license_photo, "method 'openLicensePhoto'");
        viewLicensePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openLicensePhoto();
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

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes unbind single-use.
        SettingFragment settingFragment = fragment;
        if (settingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        settingFragment.toolbar = null;
        settingFragment.versionText = null;
        // Each view's listener is removed before the reference to that view is dropped, since the
        // anonymous listener holds the fragment.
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
