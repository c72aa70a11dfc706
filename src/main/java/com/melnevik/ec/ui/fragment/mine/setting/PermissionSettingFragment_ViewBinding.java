/*
 * Binds PermissionSettingFragment. The toolbar and four status TextViews are cast into fragment
 * fields, and four separate row views get debounced listeners that call the matching notice,
 * camera, location or storage handler. Each status text and its tap target are different views, so
 * the rows live only in this binding. unbind clears the fields and then each row listener, and it
 * throws if called twice.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class PermissionSettingFragment_ViewBinding implements Unbinder {
    private PermissionSettingFragment fragment;
    /**
     * One row view per permission, held only so unbind can detach its listener.
     */
    private View viewNotice;
    private View viewCamera;
    private View viewLocation;
    private View viewStorage;

    public PermissionSettingFragment_ViewBinding(final PermissionSettingFragment fragment, View source) {
        this.fragment = fragment;
        // Each field lookup throws IllegalStateException naming the field if the id is absent or
        // the view is not the requested type, so the layout must contain every id used here.
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        fragment.cameraStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_camera, "field 'cameraStatus'", TextView.class);
        fragment.locationStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_location, "field 'locationStatus'", TextView.class);
        fragment.storageStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_storage, "field 'storageStatus'", TextView.class);
        fragment.noticeStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_notice, "field 'noticeStatus'", TextView.class);
        // Rows are wired in the order notice, camera, location, storage. The handlers take no
        // arguments, and the shared debounce lets only one of them run per burst of taps.
        View view = Utils.findRequiredView(source, ResourceIds.view_notice, "method 'openNoticeSettings'");
        // The local view is reused for each row, and every row is copied into its own field before
        // the next lookup replaces it.
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openNoticeSettings();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_camera, "method 'openCameraSettings'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openCameraSettings();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_location, "method 'openLocationSettings'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openLocationSettings();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_storage, "method 'openStorageSettings'");
        viewStorage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openStorageSettings();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first means a second call fails at the null
        // check.
        PermissionSettingFragment permissionSettingFragment = fragment;
        if (permissionSettingFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        // The status fields and the row views refer to different ids, so clearing the fields
        // before removing the listeners does not affect the listener removal.
        permissionSettingFragment.toolbar = null;
        permissionSettingFragment.cameraStatus = null;
        permissionSettingFragment.locationStatus = null;
        permissionSettingFragment.storageStatus = null;
        permissionSettingFragment.noticeStatus = null;
        // Listeners are detached in the same order they were attached, and each held view is
        // dropped right after its listener is removed.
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
