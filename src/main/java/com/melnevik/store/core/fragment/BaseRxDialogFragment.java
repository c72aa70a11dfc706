/*
 * Base dialog fragment that builds its content from getLayout(), which may return a layout
 * resource id or a ready View. The result is stored as rootView for later view lookups and handed
 * to initViews. Rx subscriptions registered through addDisposable go into a lazily created
 * CompositeDisposable, which is disposed in onDestroy. request2 passes an Observable and its
 * callbacks, together with this fragment, to CountdownObservables.requestError. onStart makes the
 * dialog window background transparent, and show adds the fragment in a transaction committed with
 * state loss allowed.
 */
package com.melnevik.store.core.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import io.reactivex.Observable;

import app.util.CountdownObservables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础的DialogFragment
 */
public abstract class BaseRxDialogFragment extends SupportDialogFragment {
    public static final String TAG = BaseRxDialogFragment.class.getSimpleName();
    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // An int return value is autoboxed to Integer, so it takes this branch. Any other type,
        // including null, fails both instanceof tests and reaches the ClassCastException.
        if (getLayout() instanceof Integer) {
            // attachToRoot is false: the view is only inflated here, and the fragment framework
            // attaches it to the container.
            view = inflater.inflate((int) getLayout(), container, false);
        } else if (getLayout() instanceof View) {
            view = (View) getLayout();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // rootView is set before initViews, so findView and setViewClickListener already work
        // inside initViews.
        rootView = view;
        initViews(savedInstanceState, view);
        return view;
    }

    public abstract void initViews(Bundle savedInstanceState, View view);

    /**
     * 子类必须要实现的方法-设置布局文件[兼容id或View]
     */
    public abstract Object getLayout();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    public View findView(@IdRes int viewId) {
        if (rootView != null) {
            return rootView.findViewById(viewId);
        }
        // Calling this before onCreateView has run throws. An id missing from the layout returns
        // null instead.
        throw new NullPointerException("rootView is null");
    }

    public void setViewClickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
        if (rootView != null) {
            // An id not found under rootView gives null here, and the next line then throws
            // NullPointerException.
            View view = rootView.findViewById(viewId);
            view.setOnClickListener(onClickListener);
        } else {
            throw new NullPointerException("rootView is null");
        }
    }

    private CompositeDisposable disposables;

    public void addDisposable(Disposable d) {
        // Created on the first add, so a fragment that never subscribes allocates no container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    public void clearDisposables() {
        if (disposables != null) {
            // This disposes the container rather than clearing it. RxJava then disposes any
            // Disposable added afterwards right away.
            disposables.dispose();
        }
    }

    protected void request2(Observable observable, ISuccess onSuccess) {
        // The error callback is passed as null.
        request2(observable, onSuccess, null);
    }

    /**********************************************************************************
     *                              #RxJava网络相关请求#
     *
     *********************************************************************************/

    protected void request2(Observable observable, ISuccess onSuccess,
                            IError onError) {
        CountdownObservables.requestError(this, observable, onSuccess, onError);
    }

    /**
     * 对话框窗口背景设为透明
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when showsDialog is false, and its window can be
        // null too, so both are checked before setting the background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager makes show do nothing, and no dialog appears.
        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss allowed avoids the IllegalStateException thrown after
        // onSaveInstanceState. The cost is that this add may be lost when state is restored.
        ft.commitAllowingStateLoss();
    }
}
