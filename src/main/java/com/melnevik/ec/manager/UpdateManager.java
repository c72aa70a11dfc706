/*
 * Asks the server for an update strategy for the running app and reacts on the UI. Strategy 1
 * means current: an optional toast, then the complete callback. Strategy 2 offers an optional
 * update in a non-cancelable dialog, and strategy 3 goes straight to the download dialog. The
 * request is bound to the fragment's lifecycle until ON_DESTROY, and its result feeds update,
 * which opens dialogs through the fragment's FragmentManager.
 */
package com.melnevik.ec.manager;

import android.app.AppOpsManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melnevik.ec.R;
import com.melnevik.ec.entity.request.UpdateReq;
import com.melnevik.ec.entity.update.UpdateInfo;
import com.melnevik.ec.listener.OnDialogClickListener;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.ec.util.Util;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.util.PackageUtil;
import com.melnevik.store.core.util.RxUtil;

import java.lang.reflect.Method;

public class UpdateManager {

    private static final String TAG = "update";
    private static final int UPDATE_NO = 1;
    private static final int UPDATE_NEED = 2;
    private static final int UPDATE_MUST = 3;

    private static UpdateManager updateManager;

    /**
     * Lazily created under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized UpdateManager instance() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    public synchronized void checkUpdate(BaseFragment baseFragment, Context context, final boolean showToast,
                                         final IComplete complete, final IError errorCallback, final OnDialogClickListener listener) {
        Log.i(TAG, "start check update");
        UpdateReq req = new UpdateReq();
        req.setAppName(PackageUtil.getAppName(context));
        req.setSystem(PackageUtil.getOsName());
        req.setVersion(PackageUtil.getVersionName(context));
        RxUtil.startRequest(baseFragment, Lifecycle.Event.ON_DESTROY, RxCreator.getRxApiService().getUpdateInfo(req),
                data -> {
                    UpdateInfo updateInfo = data.getData();
                    // No update data means no callback at all: neither complete nor the listener
                    // runs.
                    if (updateInfo == null) {
                        return;
                    }
                    update(baseFragment, context, updateInfo, showToast, complete, listener);
                }, e -> {
                    // Only request errors reach errorCallback, which may be null.
                    if (errorCallback != null)
                        errorCallback.onError(e);
                });
    }

    private void UpdateCheck() {
    }

    private void update(BaseFragment baseFragment, Context context,
                        UpdateInfo updateInfo, boolean showToast, final IComplete complete, OnDialogClickListener listener) {
        Log.i(TAG, "updateInfo:" + updateInfo.toString());
        FragmentManager fm = baseFragment.getFragmentManager();
        switch (updateInfo.getStrategy()) {
            case UPDATE_NO:
                if (showToast) {
                    // 提示已经是最新版本
                    Toast.makeText(context, Util.getString(R.string.current_version_is_newest), Toast.LENGTH_SHORT).show();
                }
                // complete runs only in the up-to-date case; the other strategies never call it.
                if (complete != null) {
                    complete.onComplete();
                }
                break;
            case UPDATE_NEED:
                showUpdateDialog(fm, updateInfo, listener);
                break;
            case UPDATE_MUST:
                showDownloadDialog(fm, updateInfo);
                break;
            // Unknown strategy values do nothing.
            default:
                break;
        }
    }

    /**
     * Confirm opens the download dialog with the same info, and cancel calls listener if one was
     * given; setCancelable(false) keeps the dialog from being dismissed without a choice.
     */
    public void showUpdateDialog(FragmentManager fm, UpdateInfo updateInfo, OnDialogClickListener listener) {
        DialogUtil.showAlertDialog(fm, Util.getString(R.string.update_dialog_title), updateInfo.getRemark(),
                Util.getString(R.string.update_confirm), Util.getString(R.string.update_cancel),
                () -> {
                    showDownloadDialog(fm, updateInfo);
                },
                () -> {
                    if (listener != null) {
                        listener.onClick();
                    }
                }).setCancelable(false);
    }

    public void showDownloadDialog(FragmentManager fm, UpdateInfo updateInfo) {
        DialogUtil.showDownloadDialog(fm, updateInfo.getFilePath(), updateInfo.getMd5());
    }

    /**
     * Reads an app-op mode for this app by calling checkOpNoThrow(int, int, String) through
     * reflection; returns true only for MODE_ALLOWED, and false when the method is missing or the
     * call throws.
     */
    private boolean isAllowed() {
        AppOpsManager appOps = (AppOpsManager) YstCenter.getActivity()
                .getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = appOps.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object result = method.invoke(appOps, 10021, android.os.Process.myUid(),
                    YstCenter.getActivity().getPackageName());
            int m = (Integer) result;
            return m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
            Log.e(TAG, "not support");
        }
        return false;
    }

}
