/*
 * Adapts a permission result to an ISuccess callback by passing the stored callback, the granted
 * list and the all-granted flag to PermissionHelper.handleGrantedData.
 */
package app.util;

import com.hjq.permissions.OnPermissionCallback;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

public final class GrantedDataCallback implements OnPermissionCallback {

    public final ISuccess successCallback;

    public GrantedDataCallback(ISuccess successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void onGranted(List granted, boolean allGranted) {
        PermissionHelper.handleGrantedData(successCallback, granted, allGranted);
    }

}
