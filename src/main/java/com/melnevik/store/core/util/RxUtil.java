/*
 * Connects Observables to BaseObserver callbacks through lifecycle-bound subscriptions. Each
 * startRequest variant builds a BaseObserver from whichever callbacks it is given, passing null
 * for an omitted error handler. It then hands the observer to one of two private request methods.
 * Both run the stream through RxTransformer.handResult and bind it to the owner; one of them also
 * lets the caller name the Lifecycle.Event at which the binding ends. countDown is a separate
 * helper that emits a descending count of seconds on the main thread, bound to the owner's
 * ON_DESTROY event.
 */
package com.melnevik.store.core.util;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.IStart;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.melnevik.store.core.net.rx.RxTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {

    public static void countDown(LifecycleOwner owner, int num, BaseObserver<Long> observer) {
        // interval fires once immediately and then every second; take(num) keeps num ticks and map
        // turns tick c into num - c, so num = 3 emits 3, 2, 1 and completes without ever emitting
        // 0, and num = 0 completes with no value.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(num)
                .observeOn(AndroidSchedulers.mainThread())
                .map(c -> (Long) (num - c))
                .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }

    public static <T> void startRequest(LifecycleOwner owner, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success) {
        startRequest(owner, observable, success, null);
    }

    public static <T> void startRequest(LifecycleOwner owner, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success, IError error) {
        BaseObserver<BaseResult<T>> requestObserver = new BaseObserver<>(success, error);
        request(owner, observable, requestObserver);
    }

    public static <T> void startRequest(LifecycleOwner owner, Lifecycle.Event event, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success) {
        startRequest(owner, event, observable, success, null);
    }

    public static <T> void startRequest(LifecycleOwner owner, Lifecycle.Event event, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success, IError error) {
        BaseObserver<BaseResult<T>> requestObserver = new BaseObserver<>(success, error);
        request(owner, event, observable, requestObserver);
    }

    public static <T> void startRequestWithLoading(Context context, LifecycleOwner owner, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success) {
        startRequestWithLoading(context, owner, observable, success, null);
    }

    public static <T> void startRequestWithLoading(Context context, LifecycleOwner owner, Observable<BaseResult<T>> observable, ISuccess<BaseResult<T>> success, IError error) {
        // Only these overloads hand BaseObserver a Context; every other request path builds it
        // without one.
        BaseObserver<BaseResult<T>> requestObserver = new BaseObserver<>(context, success, error);
        request(owner, observable, requestObserver);
    }

    public static <T> void startRequest(LifecycleOwner owner, Observable<BaseResult<T>> observable, IStart start, ISuccess<BaseResult<T>> success, IComplete complete, IError error) {
        // The constructor takes complete last, after error, even though this method's parameters
        // list it before error.
        BaseObserver<BaseResult<T>> requestObserver = new BaseObserver<>(start, success, error, complete);
        request(owner, observable, requestObserver);
    }

    /**
     * Binds with the owner alone and leaves the end event to RxLifecycle; use the event overload
     * to choose it.
     */
    private static <T> void request(LifecycleOwner owner, Observable<BaseResult<T>> observable, BaseObserver<BaseResult<T>> observer) {
        // handResult is composed before binding, so the observer receives the transformed results.
        observable.compose(RxTransformer.handResult())
                .as(RxLifecycle.bindLifecycle(owner))
                .subscribe(observer);
    }

    private static <T> void request(LifecycleOwner owner, Lifecycle.Event event, Observable<BaseResult<T>> observable, BaseObserver<BaseResult<T>> observer) {
        observable.compose(RxTransformer.handResult())
                .as(RxLifecycle.bindLifecycle(owner, event))
                .subscribe(observer);
    }

}
