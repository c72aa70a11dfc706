/*
 * Receives the subscription's Disposable when BaseObserver subscribes, so it can be disposed
 * later.
 */
package com.melnevik.store.core.net.callback;

import io.reactivex.disposables.Disposable;

public interface IStart {
    void onStart(Disposable d);
}
