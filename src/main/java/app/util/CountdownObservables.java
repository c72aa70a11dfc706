/*
 * Builds lifecycle-bound RxJava countdowns and request subscriptions. The countdown methods share
 * one pipeline: a tick every second starting at once, capped by take, moved to the main thread,
 * mapped from tick index to remaining count, and disposed automatically at ON_DESTROY. The request
 * methods wrap their callbacks in a BaseObserver and route it through bindSingle, which applies
 * RxTransformer.handResult and binds to the owner's lifecycle.
 */
package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.melnevik.store.core.net.rx.RxTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

// 简化常见定时订阅/请求回调的 RxJava 辅助工具

public abstract class CountdownObservables {

    // 简化使用 RxJava 创建每秒触发一次的计数事件，并在生命周期结束时自动取消。额外的工作可通过 BaseObserver 完成。
    public static void countdownSubscribe(LifecycleOwner owner, int maxCount, BaseObserver observer) {
        // Ticks map to remaining counts: with maxCount 3 the observer receives 3, 2, 1 at 0 s, 1 s
        // and 2 s, then completes. With maxCount 0 it completes without any items.
        Observable.
                interval(0, 1, TimeUnit.SECONDS)
                .take(maxCount)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> (maxCount - aLong))
                .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }

    // 使用 RxJava 创建每秒触发一次的计数事件，并在计时结束时执行提供的回调。
    public static void countdownOnComplete(LifecycleOwner owner, int maxCount, IComplete iComplete)
    {
        // The callback runs on the last tick, when the remaining count reaches 1, which is
        // maxCount - 1 seconds after subscribing (at 4 s for maxCount 5). If the owner is
        // destroyed first or maxCount is 0, it never runs.
        Observable.
                interval(0, 1, TimeUnit.SECONDS)
                .take(maxCount)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> (maxCount - aLong))
                .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe(item -> {
                    if (item <= 1)
                        iComplete.onComplete();
                });
    }

    // 使用 RxJava 创建每秒触发一次的计数事件，并在生命周期结束时自动取消。额外的工作可通过 BaseObserver 完成。
    public static void countdownLongSubscribe(LifecycleOwner owner, long maxCount, BaseObserver observer){
        // Same pipeline as countdownSubscribe, but with a long count; maxCount 90000 starts
        // emitting at 90000.
        Observable.
                interval(0, 1, TimeUnit.SECONDS)
                .take(maxCount)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> (maxCount - aLong))
                .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }

    // 对请求结果统一处理，并绑定生命周期以自动取消订阅。
    private static void bindSingle(
                         LifecycleOwner owner,
                         Observable obs,
                         BaseObserver observer
                         )
    {
        ((ObservableSubscribeProxy) obs.compose(RxTransformer.handResult())
                .as(RxLifecycle.bindLifecycle(owner)))
                .subscribe(observer);
    }

    // 执行请求，在请求成功时调用回调 ISuccess。
    public static void requestSuccess(LifecycleOwner owner, Observable obs, ISuccess success)
    {
        // Only the success slot of BaseObserver is filled: the flag is false, no error callback is
        // passed, and the other slots are null.
        BaseObserver observer = new BaseObserver(false, null, success, null, null);
        bindSingle(owner, obs, observer);
    }

    // 执行请求，并传入成功回调（ISuccess）和错误回调（IError）。
    public static void requestError(LifecycleOwner owner, Observable obs, ISuccess success, IError error)
    {
        // Same as requestSuccess, but the IError is passed in the last constructor slot.
        BaseObserver observer = new BaseObserver(false, null, success, null, error);
        bindSingle(owner, obs, observer);
    }

    // 与 requestError 相同，但 BaseObserver 的第一个参数为 true。
    public static void requestErrorFlagged(LifecycleOwner owner, Observable obs, ISuccess success, IError error)
    {
        // Same constructor call as requestError except for the leading true flag.
        BaseObserver observer = new BaseObserver(true, null, success, null, error);
        bindSingle(owner, obs, observer);
    }
}
