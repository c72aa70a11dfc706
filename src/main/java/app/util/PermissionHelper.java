/*
 * Wraps XXPermissions so that callers get one Boolean through ISuccess instead of separate granted
 * and denied callbacks. Requests go through the top activity from AppContext, or through a given
 * fragment. resultOf builds the library callback that maps both outcomes to that Boolean. The
 * permission and location checks answer at once, without a request.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

import app.core.AppContext;

/**
 * Asks for runtime permissions; each callback hears true only when every permission asked for
 * is granted.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(String permission) {
        return XXPermissions.isGranted(AppContext.getContext(), permission);
    }

    public static void requestPermission(String permission, ISuccess<Boolean> callback) {
        // Single-permission form of request, so it also runs against the top activity.
        request(callback, permission);
    }

    public static void requestPermission(Fragment fragment, String permission, ISuccess<Boolean> callback) {
        XXPermissions.with(fragment).permission(permission).request(resultOf(callback));
    }

    public static void request(ISuccess<Boolean> callback, String... permissions) {
        // Needs a top activity to exist, because the library runs the request against it.
        XXPermissions.with(AppContext.getTopActivity()).permission(permissions).request(resultOf(callback));
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either GPS or network location is on; a missing location service counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    static void handleGranted(ISuccess successCallback, List granted, boolean allGranted) {
        // Passes on only the all-granted flag, so a partly granted request reports false.
        successCallback.onSuccess(allGranted);
    }

    static void handleGrantedData(ISuccess successCallback, List granted, boolean allGranted) {
        successCallback.onSuccess(granted);
    }

    private static OnPermissionCallback resultOf(ISuccess<Boolean> callback) {
        return new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                handleGranted(callback, permissions, allGranted);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A denial always reports false, and the denied list and the do-not-ask-again flag
                // are dropped.
                callback.onSuccess(false);
            }
        };
    }
}
