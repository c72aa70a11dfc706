package com.melnevik.store.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import io.reactivex.Observable;

import app.util.CountdownObservables;

/**
 * Base page that builds its view from provideLayout and then hands it to onBindView.
 */
public abstract class BaseFragment extends MySupportFragment {

    /**
     * Null until onCreateView runs; findView and setClickListener throw before then.
     */
    private View rootView = null;

    // 布局资源 id（Integer）或 View
    public abstract Object provideLayout();

    public abstract void onBindView(Bundle state, View rootView);

    public <T extends View> T findView(@IdRes int resId) {
        if (rootView == null) throw new NullPointerException("rootView is null");
        return rootView.findViewById(resId);
    }

    public void setClickListener(@IdRes int resId, View.OnClickListener listener) {
        if (rootView == null) throw new NullPointerException("rootView is null");
        // Throws NullPointerException if no view with this id exists in the layout.
        rootView.findViewById(resId).setOnClickListener(listener);
    }

    protected void requestSimple(Observable call, ISuccess success){
        // No error handler is passed, so errors only reach the shared toast handling.
        requestWithError(call, success, null);
    }

    protected void requestWithError(Observable call, ISuccess success, IError error){
        CountdownObservables.requestError(this,call,success,error);
    }

    protected void postRequestSimple(Observable call, ISuccess success){
        postRequestWithError(call, success, null);
    }

    protected void postRequestWithError(Observable call, ISuccess success, IError error){
        CountdownObservables.requestErrorFlagged(this,call,success,error);
    }

    protected void onLazyInit() {
    }

    /**
     * Names the page for analytics once its view is bound.
     */
    protected void initPageTrack() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;
        // provideLayout is called up to three times and must return the same value each time; null or
        // any other type throws.
        if (provideLayout() instanceof Integer) {
            // Not attached here; the container only supplies layout params, and the fragment
            // manager attaches the view.
            rootView = inflater.inflate((int) provideLayout(), container, false);
        } else if (provideLayout() instanceof View) {
            // The same View instance is reused as is, so it must not already have a parent.
            rootView = (View) provideLayout();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // Stored before onBindView so findView works inside onBindView and onLazyInit.
        this.rootView = rootView;
        onBindView(savedInstanceState, rootView);
        initPageTrack();
        onLazyInit();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
