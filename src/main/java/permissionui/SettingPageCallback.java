/*
 * Receives the result of the settings page opened by PermissionInterceptor. On a grant it calls
 * the original callback with the stored list and allGranted true; a denial is ignored.
 */
package permissionui;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;

import java.util.List;

class SettingPageCallback implements OnPermissionPageCallback {
    final PermissionInterceptor interceptor;
    final OnPermissionCallback callback;
    /**
     * A raw List filled from launchSettingPage's deniedPermissions argument, and passed on as the
     * granted list.
     */
    final List list;

    SettingPageCallback(PermissionInterceptor permissionInterceptor, OnPermissionCallback onPermissionCallback, List list) {
        this.interceptor = permissionInterceptor;
        this.callback = onPermissionCallback;
        this.list = list;
    }

    @Override
    public void onGranted() {
        if (this.callback == null) {
            return;
        }
        this.callback.onGranted(this.list, true);
    }

    @Override
    public void onDenied() {
    }
}
