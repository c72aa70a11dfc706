/*
 * Provides a lazily created singleton that turns API interface classes into Retrofit
 * implementations, caches them, and wraps observables in an RxClientBuilder for configuration and
 * subscription.
 */
package com.melnevik.store.core.net.rx;

import com.melnevik.store.core.net.RestCreator;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ApiCallBack;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 发送请求管理类
 */

public final class RxHttpCenter {

    /**
     * The cache is keyed by the interface's simple name and is static, so every caller in the
     * process shares it.
     */
    private final static Map<String, BaseApi> apiMap = new HashMap<>();

    private static final class Holder {
        private static final RxHttpCenter INSTANCE = new RxHttpCenter();

        static RxHttpCenter get() {
            return INSTANCE;
        }
    }

    public static RxHttpCenter getInstance() {
        return Holder.get();
    }

    public <T extends BaseApi> T getApi(Class<T> clazz) {
        BaseApi impl = apiMap.get(clazz.getSimpleName());
        if (impl == null) {
            // Retrofit builds the implementation only on the first lookup for a name. Later calls
            // reuse the cached one.
            impl =  RestCreator.getRetrofit().create(clazz);
            apiMap.put(clazz.getSimpleName(), impl);
        }
        return (T) impl;
    }

    public <T extends BaseApi,R> RxClientBuilder<R> observable(Class<T> tClass,ApiCallBack<T,BaseResult<R>> callBack){
        // The callback picks which API method to call on the cached implementation and supplies
        // the observable that the builder will subscribe to.
        Observable<BaseResult<R>> observable = callBack.getMethod(getApi(tClass));
        RxClientBuilder<R> builder = new RxClientBuilder<>(observable);
        return builder;
    }



    private RxHttpCenter() {


    }


    public <T> RxClientBuilder<T> observable(Observable<BaseResult<T>> observable) {
        RxClientBuilder<T> builder = new RxClientBuilder<>(observable);
        return builder;
    }


}
