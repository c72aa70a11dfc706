/*
 * Supplies reusable operator chains, applied with compose(), that move a stream's work to the io
 * scheduler and deliver its results on the chosen thread.
 */
package com.melnevik.store.core.net.rx;

import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.exception.ApiException;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching and result checking shared by all requests.
 */
public final class RxTransformer {

    /**
     * Works on the io thread and delivers on the main thread. A BaseResult the server marked as
     * failed becomes an ApiException with its code and message.
     */
    public static <T> ObservableTransformer<T, T> handResult() {
        // checkResult runs in map on the io thread, so a failed result becomes an error before the
        // switch and arrives on the main thread in onError rather than onNext. subscribeOn acts on
        // the source wherever it sits in the chain.
        return upstream -> upstream
                .map(RxTransformer::checkResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * There is no result check here, so a BaseResult marked failed is delivered as an ordinary
     * item.
     */
    public static <T> ObservableTransformer<T, T> observeOnMain() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observeOnIo() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Items that are not a BaseResult pass through untouched. For one with success false, code 500
     * and message "busy", the stream fails with ApiException(500, "busy").
     */
    private static <T> T checkResult(T t) {
        if (t instanceof BaseResult && !((BaseResult<?>) t).isSuccess()) {
            BaseResult<?> result = (BaseResult<?>) t;
            throw new ApiException(result.getCode(), result.getMessage());
        }
        return t;
    }

    private RxTransformer() {
    }
}
