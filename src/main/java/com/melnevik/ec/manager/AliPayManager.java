/*
 * Wraps the payment SDK's authorization and payment calls in RxJava Observables. Results are
 * observed on the main thread, and the subscription is bound to the given lifecycle owner until
 * ON_DESTROY. Each call builds its SDK task on the current activity from YstCenter, emits one
 * result object built from the returned map, and hands a string to the caller's ISuccess. Errors
 * only show a toast.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.R;
import com.melnevik.ec.entity.order.AliPayAuthResult;
import com.melnevik.ec.entity.order.AliPayResult;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.melnevik.store.core.net.rx.RxTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class AliPayManager {

    public static AliPayManager getInstance() {
        return Holder.INSTANCE;
    }

    public void getAuthCode(String info, LifecycleOwner owner, ISuccess<String> success) {
        Observable.create((ObservableOnSubscribe<AliPayAuthResult>) emitter -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(YstCenter.getActivity());
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(info, true);
            // Emits a single item and never calls onComplete; the subscriber handles only onNext
            // and onError.
            emitter.onNext(new AliPayAuthResult(result, true));
        }).compose(RxTransformer.observeOnMain())
            .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
            .subscribe(authResult -> {
            // Only this exact pair of status and result codes passes the auth code on. Any other
            // result shows the login-failure toast, and so does any exception.
            if (TextUtils.equals(authResult.getResultStatus(), "9000")
                    && TextUtils.equals(authResult.getResultCode(), "200")) {
                // 获取 authCode
                success.onSuccess(authResult.getAuthCode());
            } else {
                ToastUtils.showShort(R.string.login_fail);
            }
        }, throwable -> ToastUtils.showShort(R.string.login_fail));
    }

    public void pay(String sign, LifecycleOwner owner, ISuccess<String> success) {
        Log.d("jy", "支付宝支付 sign: " + sign);

        Observable.create((ObservableOnSubscribe<AliPayResult>) emitter -> {
            PayTask alipay = new PayTask(YstCenter.getActivity());
            Map<String, String> result = alipay.payV2(sign, true);
            emitter.onNext(new AliPayResult(result));
        })
            .compose(RxTransformer.observeOnMain())
            .as(RxLifecycle.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
            .subscribe(result -> success.onSuccess(result.getResultStatus()),
                    throwable -> ToastUtils.showShort(R.string.pay_result_exception));
    }

    private static final class Holder {
        private static final AliPayManager INSTANCE = new AliPayManager();
    }
}
