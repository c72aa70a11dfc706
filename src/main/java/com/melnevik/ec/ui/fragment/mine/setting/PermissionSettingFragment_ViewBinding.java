package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the permission screen. Each permission has a TextView for its state and a separate row
 * view that takes the tap.
 */
public class PermissionSettingFragment_ViewBinding implements Unbinder {
    private PermissionSettingFragment fragment;
    private View viewNotice;
    private View viewCamera;
    private View viewLocation;
    private View viewStorage;

    public PermissionSettingFragment_ViewBinding(final PermissionSettingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        fragment.mTvCamera = Utils.findRequiredViewAsType(source, ResourceIds.tv_camera, "field 'mTvCamera'", TextView.class);
        fragment.mTvLocation = Utils.findRequiredViewAsType(source, ResourceIds.tv_location, "field 'mTvLocation'", TextView.class);
        fragment.mTvStorage = Utils.findRequiredViewAsType(source, ResourceIds.tv_storage, "field 'mTvStorage'", TextView.class);
        fragment.mTvNotice = Utils.findRequiredViewAsType(source, ResourceIds.tv_notice, "field 'mTvNotice'", TextView.class);
        // Rows are wired in the order notice, camera, location, storage. Each handler receives the
        // tapped row, and the shared debounce lets only one of them run per burst of taps.
        View view = Utils.findRequiredView(source, ResourceIds.view_notice, "method 'onNoticeSettingClick'");
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onNoticeSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_camera, "method 'onCameraSettingClick'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onCameraSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_location, "method 'onLocationSettingClick'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onLocationSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_storage, "method 'onStorageSettingClick'");
        viewStorage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onStorageSettingClick(v);
            }
        });
    }

    /**
     * Clears the four status fields, then detaches each row listener so the rows no longer
     * reference the fragment. A second call throws.
     */
    @Override
    public void unbind() {
        PermissionSettingFragment permissionSettingFragment = fragment;
        if (permissionSettingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        permissionSettingFragment.mToolbar = null;
        permissionSettingFragment.mTvCamera = null;
        permissionSettingFragment.mTvLocation = null;
        permissionSettingFragment.mTvStorage = null;
        permissionSettingFragment.mTvNotice = null;
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewStorage.setOnClickListener(null);
        viewStorage = null;
    }
}
