/*
 * Base fragment that reports page start and end to AnalyticsManager when the fragment becomes
 * visible or invisible. It keeps the Disposables handed to addPermissionCallback in one
 * CompositeDisposable and disposes them in onDestroy. It also offers a runtime permission check.
 */
package com.melnevik.ec.base;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AnalyticsManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseRxPermissionFragment extends BaseFragment{
    /**
     * Created on the first addPermissionCallback call; stays null if none is ever added.
     */
    private CompositeDisposable permissionManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePermissions();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Fragment parentFragment = getParentFragment();
        // Fragments nested in any other parent are not tracked; the page is named by the runtime
        // class's simple name.
        if (parentFragment == null || parentFragment instanceof MainFragment) {//仅监听主页的事件
            AnalyticsManager.getInstance().trackPageEnd(getClass().getSimpleName());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null || parentFragment instanceof MainFragment) {//仅监听主页的事件
            AnalyticsManager.getInstance().trackPageStart(getClass().getSimpleName());
        }
    }

    /**
     * 登记订阅，在onDestroy时统一释放
     * @param callback
     */
    public void addPermissionCallback(Disposable callback){
        // The container is never reset, so after releasePermissions has disposed it, RxJava's
        // CompositeDisposable disposes any newly added Disposable at once.
        if (permissionManager == null) {
            permissionManager = new CompositeDisposable();
        }
        permissionManager.add(callback);
    }

    /**
     * Returns true only when the permission is reported as granted.
     */
    protected boolean hasPermission(String permission){
        // This needs activity, so the fragment must be attached.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void releasePermissions() {
        if (permissionManager != null) {
            permissionManager.dispose();
        }
    }
}
