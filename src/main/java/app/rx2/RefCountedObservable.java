/*
 * Base observable whose refCount wraps it in ObservableRefCount and passes the result through the
 * RxJavaPlugins assembly hook.
 */
package app.rx2;

import functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import plugins.RxJavaPlugins;

public abstract class RefCountedObservable extends Observable {


    public Observable refCount() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount(this));
    }

    public abstract void subscribeActual(Consumer observer);
}
