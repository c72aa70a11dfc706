/*
 * Shows whether system notifications are enabled for the app and links to the system settings
 * where that can be changed. The status text is filled in onSupportVisible rather than onBindView,
 * so it is checked again each time the fragment becomes visible, including after the user comes
 * back from the system settings screen. Tapping the status text opens those settings through
 * PermissionUtils.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;

import app.util.PermissionUtils;

public class PrivacySettingFragment extends BaseBackFragment {
    TextView statusText;
    MyToolbar toolbar;

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_privacy_setting;
    }

    @Override
    public void onBindView(Bundle bundle, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        // This view is both the status label and the click target registered below.
        // onSupportVisible writes to it, so it relies on onBindView having run first.
        statusText = (TextView) findView(ResourceIds.tv_status);
        setupToolbarWithResId(toolbar, StringIds.privacy_setting);
        setClickListener(ResourceIds.tv_status, this::onOpenSettingClick);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The light status bar is requested on every visibility change, not only once at bind
        // time.
        setStatusBarLight(true);
        // When notifications are enabled, the text becomes the opened string in gray_4. When they
        // are off, it becomes the to_open prompt in red_normal, so a disabled state stands out.
        boolean isEnableNotification= PermissionUtils.isNotificationEnabled(activity);
        statusText.setText(isEnableNotification?StringIds.opened: StringIds.to_open);
        statusText.setTextColor(ContextCompat.getColor(activity, isEnableNotification? ColorRes.gray_4:ColorRes.red_normal));
    }

    private void onOpenSettingClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openSystemNotificationSettings();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    public void openSystemNotificationSettings() {
        // Hands off to the system notification settings; the new state is read back in
        // onSupportVisible when this screen shows again.
        PermissionUtils.openNotificationSettings(activity);
    }
}
