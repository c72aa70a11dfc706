/*
 * Receives each item a request stream emits, via BaseObserver.
 */
package com.melnevik.store.core.net.callback;

public interface ISuccess<T> {
    void onSuccess(T t);
}
