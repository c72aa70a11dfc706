/*
 * Maps a parameter of type T to an Observable emitting R.
 */
package com.melnevik.store.core.net.callback;

import io.reactivex.Observable;

public interface ApiCallBack<T,R> {
    public Observable<R> getMethod(T param);
}
