package com.melnevik.store.core.net.callback;

import io.reactivex.w_2;

public interface ApiCallBack<T,R> {
    /**
     * Builds the request stream for one parameter; R is the emitted type.
     */
    public w_2<R> getMethod(T param);
}
