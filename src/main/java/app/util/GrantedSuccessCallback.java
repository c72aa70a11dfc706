/*
 * Adapts a permission result to an ISuccess callback by passing the stored callback, the granted
 * list and the all-granted flag to PermissionHelper.handleGranted.
 */
package app.util;

import com.hjq.permissions.OnPermissionCallback;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

public final class GrantedSuccessCallback implements OnPermissionCallback {

    public final ISuccess successCallback;

    public GrantedSuccessCallback(ISuccess successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void onGranted(List granted, boolean allGranted) {
        PermissionHelper.handleGranted(successCallback, granted, allGranted);
    }

}
