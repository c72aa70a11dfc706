/*
 * Runs as the XXPermissions interceptor for runtime permission requests. launchPermissionRequest
 * either starts the request fragment right away and shows a description popup, or first asks for
 * confirmation in a dialog. Grant and denial results go to the caller's callback. On a permanent
 * denial, a dialog offers the settings page, whose result comes back through SettingPageCallback.
 * The requesting flag and one cached popup window are shared: launch sets the flag,
 * finishPermissionRequest clears it and hides the popup, and the delayed popup appears only while
 * the flag is still set.
 */
package permissionui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.growingio.android.sdk.autotrack.inject.DialogInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

import com.melnevik.ec.R;

import java.util.List;

public final class PermissionInterceptor implements OnPermissionInterceptor {
    /**
     * Static and shared by every instance; the delayed popup is posted here so that it runs on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Text for the dialog and the popup. When null or empty at launch, it is built from the denied
     * permissions and then kept for later requests on this instance.
     */
    private String description;

    /**
     * Created on the first show and reused afterwards; only finishPermissionRequest hides it.
     */
    private PopupWindow popupWindow;

    /**
     * True from launch until finish; the popup posted with a 300 ms delay checks it, so it does
     * not appear after the request has ended.
     */
    private boolean requesting;

    public PermissionInterceptor() {
        // A null description means the text is built at the first launch.
        this(null);
    }

    public PermissionInterceptor(String description) {
        this.description = description;
    }

    @Override

    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Set first, so that the delayed popup scheduled below sees an active request.
        requesting = true;
        // Only permissions that are not yet granted feed the description and the list that the
        // dialog's deny button reports.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);
        if (TextUtils.isEmpty(description)) {
            description = buildDescription(activity, deniedPermissions);
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Any special permission that is still ungranted forces the confirmation dialog, except
        // MANAGE_EXTERNAL_STORAGE below Android 11 (R), which is skipped. E.g. on API 29 with only
        // MANAGE_EXTERNAL_STORAGE ungranted, sdkGranted stays true; on API 30 it becomes false.
        boolean sdkGranted = true;
        for (String permission : allPermissions) {
            if (!XXPermissions.isSpecial(permission)) {
                continue;
            }
            if (XXPermissions.isGranted(activity, permission)) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)) {
                sdkGranted = false;
                break;
            }
        }
        // In portrait with no blocking special permission, the request starts at once. In
        // landscape, or when a special permission blocks, the user must confirm in the dialog
        // first.
        if (portrait && sdkGranted) {
            PermissionFragment.launch(activity, allPermissions, this, callback);
            // If finishPermissionRequest runs within the 300 ms, showPopupIfNeeded finds
            // requesting false and shows nothing.
            mainHandler.postDelayed(() -> showPopupIfNeeded(activity, decorView), 300L);
            return;
        }
        // Not cancelable, so the flow continues only through a button: positive launches the
        // request fragment, negative reports the denied list with doNotAskAgain false.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_description_title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(R.string.common_permission_granted,
                        (d, w) -> onGrantedDialogClick(this, activity, allPermissions, callback, d, w))
                .setNegativeButton(R.string.common_permission_denied, (d, w) -> onDeniedDialogClick(callback, deniedPermissions, d, w))
                .show();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                        List<String> deniedPermissions, boolean doNotAskAgain,
                                        OnPermissionCallback callback) {
        // The caller hears of the denial before any dialog or toast appears.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        // A permanent denial gets the settings dialog. Otherwise a toast names the denied groups:
        // e.g. denied CAMERA and RECORD_AUDIO names only the camera label, and with no known label
        // the generic fail hint is shown.
        if (doNotAskAgain) {
            showSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {
            List<String> labels = PermissionNames.toPermissionLabels(activity, deniedPermissions);
            String message = labels.isEmpty() ? activity.getString(R.string.common_permission_fail_hint)
                    : activity.getString(R.string.common_permission_fail_assign_hint, PermissionNames.joinPermissionNames(activity, labels));
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> grantedPermissions, boolean allGranted,
                                         OnPermissionCallback callback) {
        // A null callback is allowed; the results are then dropped.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                        boolean skipRequest, OnPermissionCallback callback) {
        // Clearing the flag keeps a still-pending delayed popup from showing.
        requesting = false;
        dismissPopup();
    }

    /**
     * 显示权限说明Popup
     */
    private void showPopupIfNeeded(Activity activity, ViewGroup decorView) {
        // The request may have finished during the 300 ms delay.
        if (!requesting) {
            return;
        }
        // A finishing or destroyed activity cannot host the popup window.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showDescriptionPopup(activity, decorView, description);
    }

    /**
     * 构建权限说明文案
     */
    protected String buildDescription(Context context, List<String> permissions) {
        // Protected so that a subclass can supply its own text; here it is one
        // label-and-description line per permission group.
        return PermissionMessages.buildPermissionMessage(context, permissions);
    }

    /**
     * 权限确认弹框 - 确认
     */
    private static void onGrantedDialogClick(PermissionInterceptor interceptor, Activity activity,
                                      List<String> allPermissions, OnPermissionCallback callback,
                                      DialogInterface d, int w) {
        // Reports the click to GrowingIO's dialog autotracking before it is handled.
        DialogInjector.dialogOnClick(null, d, w);
        // The static handler forwards to the instance so that the request runs with this
        // interceptor.
        interceptor.launchAfterConfirm(activity, allPermissions, callback, d, w);
        Logger.d("[GenerateDynamicMethod]", "");
    }

    private void launchAfterConfirm(Activity activity, List<String> allPermissions, OnPermissionCallback callback, DialogInterface d, int w) {
        // Dismiss the dialog first, then start the real request with this interceptor, so that the
        // later grant, deny and finish calls return here.
        d.dismiss();
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /**
     * 权限确认弹框 - 拒绝
     */
    private static void onDeniedDialogClick(OnPermissionCallback callback, List<String> deniedPermissions, DialogInterface d, int w) {
        DialogInjector.dialogOnClick(null, d, w);
        // The dialog was refused, so no system request is made. The callback receives the
        // permissions that were ungranted at launch, with doNotAskAgain false.
        d.dismiss();
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, false);
    }

    /**
     * 权限授权弹框 - 设置
     */
    private static void onSettingDialogClick(PermissionInterceptor interceptor, Activity activity,
                                      List<String> allPermissions, OnPermissionCallback callback,
                                      List<String> deniedPermissions, DialogInterface d, int w) {
        DialogInjector.dialogOnClick(null, d, w);
        interceptor.launchSettingPage(activity, allPermissions, callback, deniedPermissions, d, w);
        Logger.d("[GenerateDynamicMethod]", "");
    }

    private void launchSettingPage(Activity activity, List<String> allPermissions, OnPermissionCallback callback, List<String> deniedPermissions, DialogInterface d, int w) {
        d.dismiss();
        // Opens the permission settings page through XXPermissions. When the user comes back,
        // SettingPageCallback reports the list from this method's deniedPermissions parameter to
        // the callback.
        XXPermissions.startPermissionActivity(activity, allPermissions, new SettingPageCallback(this, callback, deniedPermissions));
    }

    private void showSettingDialog(Activity activity, List<String> allPermissions,
                                   List<String> deniedPermissions, OnPermissionCallback callback) {
        // With no usable activity no dialog is shown; deniedPermissionRequest has already reported
        // the denial.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Same label lookup as the toast path, with the manual-settings hint texts instead.
        List<String> labels = PermissionNames.toPermissionLabels(activity, deniedPermissions);
        String message = labels.isEmpty() ? activity.getString(R.string.common_permission_manual_fail_hint)
                : activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNames.joinPermissionNames(activity, labels));
        PermissionInterceptor interceptor = this;
        // Only a positive button is set and the dialog keeps its default cancelable state, so
        // backing out closes it without any further callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(message)
                .setPositiveButton(R.string.common_permission_goto_setting_page,
                        (dialog, which) -> onSettingDialogClick(interceptor, activity, deniedPermissions, callback, allPermissions, dialog, which))
                .show();
    }

    private void showDescriptionPopup(Activity activity, ViewGroup parent, String message) {
        // The view and window are built once; later calls only change the text and show the window
        // again.
        if (popupWindow == null) {
            // Inflated against the decor view for its layout params but not attached; the popup
            // window holds it as content.
            View view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, parent, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // The transparent background, together with outside-touchable, lets a tap outside
            // dismiss the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }
        // The text is reset on every show because the window is reused across requests.
        TextView tvMessage = (TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_description_message);
        tvMessage.setText(message);
        // Shown full width at the top of the decor view, with no offset.
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    private void dismissPopup() {
        // Nothing to hide if the popup was never created or is already gone, e.g. when the dialog
        // path was taken.
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }
}
