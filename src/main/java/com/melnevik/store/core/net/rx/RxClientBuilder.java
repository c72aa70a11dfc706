/*
 * Collects optional callbacks, a loading flag and a lifecycle owner for one observable through
 * chained setters, then request() hands them all to a new RxClient, which subscribes. Setters may
 * be called in any order and repeated, and the last value wins. Anything left unset reaches
 * RxClient as null or false.
 */
package com.melnevik.store.core.net.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.IStart;
import com.melnevik.store.core.net.callback.ISuccess;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

public final class RxClientBuilder<T> {

    private final Observable<BaseResult<T>> observable;

    private IComplete iComplete;
    private IError iError;
    private IStart iStart;
    private ISuccess<BaseResult<T>> iSuccess;
    private boolean showLoading;
    private Lifecycle.Event untilEvent;
    private WeakReference<LifecycleOwner> lifecycleReference;


    RxClientBuilder(Observable<BaseResult<T>> observable) {
        this.observable = observable;
    }

    public RxClientBuilder<T> complete(IComplete iComplete) {
        this.iComplete = iComplete;
        return this;
    }

    public RxClientBuilder<T> error(IError iError) {
        this.iError = iError;
        return this;
    }

    /**
     * Only the owner changes here, so an until event set earlier through the two-argument form
     * stays in effect.
     */
    public RxClientBuilder<T> form(LifecycleOwner lifecycleOwner) {
        this.lifecycleReference = new WeakReference<>(lifecycleOwner);
        return this;
    }

    /**
     * Each call builds a fresh RxClient and subscribes the same observable again.
     */
    public void request() {
        new RxClient<>(iStart, iSuccess, iComplete, iError, showLoading, lifecycleReference, observable, untilEvent).request();
    }

    public RxClientBuilder<T> showLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public RxClientBuilder<T> start(IStart iStart) {
        this.iStart = iStart;
        return this;
    }

    public RxClientBuilder<T> success(ISuccess<BaseResult<T>> iSuccess) {
        this.iSuccess = iSuccess;
        return this;
    }

    /**
     * Passing null as until falls back to the default lifecycle binding in RxClient.
     */
    public RxClientBuilder<T> form(LifecycleOwner lifecycleOwner, Lifecycle.Event until) {
        this.lifecycleReference = new WeakReference<>(lifecycleOwner);
        this.untilEvent = until;
        return this;
    }

    public RxClientBuilder<T> showLoading() {
        this.showLoading = true;
        return this;
    }

}
