/*
 * Callback that BaseObserver passes each failure to, after its own handling.
 */
package com.melnevik.store.core.net.callback;

public interface IError {
    void onError(Throwable e);
}
