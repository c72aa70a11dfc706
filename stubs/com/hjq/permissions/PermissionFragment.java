// Stand-in for the XXPermissions library (com.hjq.permissions, not served): a headless fragment that
// asks the system for the permissions and hands the answer to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5E;

    private List<String> allPermissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    /**
     * Already granted permissions are answered at once; otherwise the system is asked from a
     * fragment added to the activity.
     */
    public static void launch(Activity activity, List<String> allPermissions,
                              OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        // An activity that is not a FragmentActivity is answered from its current state with no
        // system dialog, while XXPermissions can request from any activity.
        if (denied.isEmpty() || !(activity instanceof FragmentActivity)) {
            deliver(activity, allPermissions, denied, false, interceptor, callback);
            interceptor.finishPermissionRequest(activity, allPermissions, denied.isEmpty(), callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(allPermissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    private static void deliver(Activity activity, List<String> all, List<String> denied, boolean doNotAskAgain,
                                OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allPermissions == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // Special permissions are requested here like runtime ones, whereas XXPermissions sends
        // them to their settings pages.
        requestPermissions(allPermissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = requireActivity();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                doNotAskAgain |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        deliver(activity, allPermissions, denied, doNotAskAgain, interceptor, callback);
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
