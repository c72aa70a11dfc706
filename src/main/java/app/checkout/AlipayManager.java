/*
 * Runs an Alipay payment from a signed order string and reports the SDK's result status to the
 * caller.
 */
package app.checkout;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.order.AliPayResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.melnevik.store.core.net.rx.RxTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

import app.core.AppContext;

import app.res.StringIds;

public class AlipayManager {

    private static class AlipayManagerHolder {
        private static final AlipayManager INSTANCE = new AlipayManager();
    }

    public static AlipayManager getInstance() {
        return AlipayManagerHolder.INSTANCE;
    }

    /**
     * 支付宝支付
     */
    public void pay(String sign, LifecycleOwner lifecycleOwner, ISuccess<String> onSuccess) {
        // The pay task runs inside Observable.create and its single result is observed on the main
        // thread. The subscription is bound to the owner's ON_DESTROY, so a result arriving after
        // that never reaches onSuccess.
        Log.d("jy", "支付宝支付 sign: " + sign);
        ((ObservableSubscribeProxy) Observable.create((ObservableEmitter<AliPayResult> emitter) -> runPayTask(sign, emitter))
                .compose(RxTransformer.observeOnMain())
                .as(RxLifecycle.bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> notifyResult(onSuccess, (AliPayResult) result),
                        error -> showPayError((Throwable) error));
    }

    private static void runPayTask(String sign, ObservableEmitter<AliPayResult> emitter) {
        PayTask task = new PayTask(AppContext.getContext());
        // payV2 returns only after the payment flow ends, giving a map of result fields; true asks
        // the SDK to show its loading UI.
        Map<String, String> aliPayResult = task.payV2(sign, true);
        // Only onNext is emitted, so each call produces exactly one AliPayResult.
        emitter.onNext(new AliPayResult(aliPayResult));
    }

    private static void notifyResult(ISuccess<String> onSuccess, AliPayResult aliPayResult) {
        onSuccess.onSuccess(aliPayResult.getResultStatus());
    }

    private static void showPayError(Throwable ignore) {
        // Any stream error, including one thrown by the pay task, ends in this toast and onSuccess
        // is not called.
        ToastUtils.showShort(StringIds.pay_result_exception);
    }
}
