/*
 * Shows whether notifications, camera, fine location and external-storage write are granted, and
 * opens system settings when a row is tapped. The statuses are recomputed in onSupportVisible each
 * time the fragment becomes visible, so returning from the settings page shows any change.
 * Notification state and its settings page go through PermissionUtils. Camera, location and
 * storage are checked with hasPermission.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.PermissionUtils;

/**
 * @Description: 系统权限设置
 */
public class PermissionSettingFragment extends BaseBackFragment {

    MyToolbar toolbar;

    TextView cameraStatus;
    TextView locationStatus;
    TextView storageStatus;
    TextView noticeStatus;

    public static PermissionSettingFragment newInstance() {
        Bundle args = new Bundle();

        PermissionSettingFragment fragment = new PermissionSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_permission_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        cameraStatus = (TextView) findView(ResourceIds.tv_camera);
        locationStatus = (TextView) findView(ResourceIds.tv_location);
        storageStatus = (TextView) findView(ResourceIds.tv_storage);
        noticeStatus = (TextView) findView(ResourceIds.tv_notice);

        setupToolbarWithResId(toolbar, StringIds.permission_setting);

        // Clicks are bound to the view_* ids, not to the status TextViews.
        setClickListener(ResourceIds.view_notice, this::onNoticeClick);
        setClickListener(ResourceIds.view_camera, this::onCameraClick);
        setClickListener(ResourceIds.view_location, this::onLocationClick);
        setClickListener(ResourceIds.view_storage, this::onStorageClick);
    }

    @Override
    public void onSupportVisible() {
        // Refreshing here instead of in onBindView picks up changes the user made in system
        // settings while this screen was covered.
        super.onSupportVisible();

        setStatusBarLight(true);

        boolean notificationEnabled = PermissionUtils.isNotificationEnabled(activity);
        setStatusText(noticeStatus, notificationEnabled);

        boolean cameraEnabled = hasPermission(Manifest.permission.CAMERA);
        setStatusText(cameraStatus, cameraEnabled);

        boolean locationEnabled = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        setStatusText(locationStatus, locationEnabled);

        boolean storageEnabled = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setStatusText(storageStatus, storageEnabled);
    }

    private void setStatusText(TextView textView, boolean isEnableState) {
        // Granted shows the opened text in gray_4; not granted shows to_open in red_normal. Text
        // and color are both set on every call, so a row can switch either way.
        textView.setText(isEnableState ? StringIds.opened : StringIds.to_open);
        int colorId = isEnableState ? ColorRes.gray_4 : ColorRes.red_normal;
        textView.setTextColor(ContextCompat.getColor(activity, colorId));
    }

    private void onCameraClick(View view) {
        openCameraSettings();
    }

    private void onLocationClick(View view) {
        openLocationSettings();
    }

    private void onStorageClick(View view) {
        openStorageSettings();
    }

    private void onNoticeClick(View view) {
        openNoticeSettings();
    }

    /**
     * Camera, location and storage all make the same call. Only notifications go through
     * PermissionUtils.
     */
    public void openCameraSettings() {
        // Opens this app's details page in system settings, where the user changes the permission
        // by hand.
        AppUtils.launchAppDetailsSettings();
    }

    public void openLocationSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    public void openStorageSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    public void openNoticeSettings() {
        // Passes the activity as the context for opening the notification settings.
        PermissionUtils.openNotificationSettings(activity);
    }
}
