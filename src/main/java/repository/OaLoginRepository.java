/*
 * Sends an OA account and password with a loading indicator and posts the server's Boolean answer
 * to loginResult. Both arguments are cast to String, so they must be Strings or null. Unlike
 * LoginRepository, no session is stored here.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.YstVerifyReq;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;

/**
 * Company purchase sign-in with an OA account (CompanyApi.verifyOaAccount).
 */
public class OaLoginRepository {

    private final MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    public void login(Object oaAccount, Object password) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.verifyOaAccount(new YstVerifyReq((String) oaAccount, (String) password)))
                .showLoading()
                .success(result -> loginResult.setValue(result.getData()))
                .request();
    }
}
