/*
 * Holds the callbacks, loading flag, optional lifecycle binding and source observable collected by
 * RxClientBuilder, and subscribes each time request() is called. The observable first passes
 * through RxTransformer.handResult(), is then optionally tied to a lifecycle owner, and is finally
 * consumed by a BaseObserver that dispatches to the start, success, complete and error callbacks.
 */
package com.melnevik.store.core.net.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.IStart;
import com.melnevik.store.core.net.callback.ISuccess;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

final class RxClient<T> {

    private final IComplete iComplete;
    private final IError iError;
    private final IStart iStart;
    private final ISuccess<BaseResult<T>> iSuccess;
    private final boolean showLoading;
    private final Lifecycle.Event untilEvent;
    private final WeakReference<LifecycleOwner> lifecycleReference;
    private final Observable<BaseResult<T>> observable;

    RxClient(IStart iStart,
             ISuccess<BaseResult<T>> iSuccess,
             IComplete iComplete,
             IError iError,
             boolean showLoading,
             WeakReference<LifecycleOwner> lifecycleReference,
             Observable<BaseResult<T>> observable,
             Lifecycle.Event untilEvent) {
        this.iComplete = iComplete;
        this.iError = iError;
        this.iStart = iStart;
        this.iSuccess = iSuccess;
        this.showLoading = showLoading;
        this.lifecycleReference = lifecycleReference;
        this.observable = observable;
        this.untilEvent = untilEvent;
    }

    void request() {
        // A null source makes request() a silent no-op, and no callback runs.
        if (observable == null) {
            return;
        }
        // The owner is held weakly. If it was never set or has already been collected, the request
        // still runs, just without lifecycle binding.
        if (lifecycleReference != null&&lifecycleReference.get()!=null) {
            // Without an until event the binding uses RxLifecycle's default end point. Otherwise
            // it ends at the given event.
            observable.compose(RxTransformer.<BaseResult<T>>handResult())
                    .as(untilEvent == null ? RxLifecycle.bindLifecycle(lifecycleReference.get()) :
                            RxLifecycle.bindLifecycle(lifecycleReference.get(), untilEvent))
                    .subscribe(new BaseObserver<>(showLoading, iStart, iSuccess, iComplete, iError));
        } else {
            observable.compose(RxTransformer.<BaseResult<T>>handResult())
                    .subscribe(new BaseObserver<>(showLoading, iStart, iSuccess, iComplete, iError));
        }
    }

}
