/*
 * Checks an account and verify code through CompanyApi.verifyOaAccount and passes the returned
 * Boolean to the caller's callback. The request is built inside RxHttpCenter.observable, and only
 * a non-null result reaches the callback; the class is used through one shared instance.
 */
package order;

import com.melnevik.ec.data.entity.inbuy.YstVerifyReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import io.reactivex.Observable;

import app.api.CompanyApi;

public class YstVerifier {

    public static YstVerifier getInstance() {
        return InstanceHolder.getInstance();
    }

    private static Observable<BaseResult<Boolean>> buildVerifyRequest(String account, String verifyCode, CompanyApi api) {
        return api.verifyOaAccount(new YstVerifyReq(account, verifyCode));
    }

    private static void handleVerifyResult(ISuccess success, BaseResult<Boolean> result) {
        // When data is null the callback is never called, so the caller gets no reply at all,
        // rather than false.
        if (result.getData() == null) {
            return;
        }
        success.onSuccess(result.getData());
    }

    public void verify(String account, String verifyCode, ISuccess<Boolean> success) {
        // request() starts the call; success registers the handler for the result.
        RxHttpCenter.getInstance().observable(CompanyApi.class,
                api -> buildVerifyRequest(account, verifyCode, api))
                .success(result -> handleVerifyResult(success, result))
                .request();
    }

    private abstract static class InstanceHolder {
        private static final YstVerifier INSTANCE = new YstVerifier();

        static YstVerifier getInstance() {
            return INSTANCE;
        }
    }

}
