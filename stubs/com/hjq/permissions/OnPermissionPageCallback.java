// Stand-in for the XXPermissions library (com.hjq.permissions, not served): the settings page result.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
