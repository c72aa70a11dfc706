/*
 * Returns AutoDispose converters to pass to as() on a stream, so that a subscription made from a
 * screen ends with that screen's lifecycle.
 */
package com.melnevik.store.core.net.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Ties a stream to a lifecycle owner: it is disposed when the owner reaches the given event, or
 * without one, the event that ends the state it was subscribed in.
 */
public final class RxLifecycle {

    /**
     * For example, subscribing during onStart disposes the stream at onStop, and subscribing
     * during onCreate disposes it at onDestroy.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent));
    }

    /**
     * No instances are made; the class offers only static methods.
     */
    private RxLifecycle() {
    }
}
