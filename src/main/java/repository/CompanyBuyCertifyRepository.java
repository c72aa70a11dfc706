/*
 * Two requests. sendCode sends the e-mail code with no loading indicator and reports nothing back.
 * certify posts the server's Boolean verdict to certifyResult. Both cast their arguments to
 * String.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.CompanyVerifyReq;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;

/**
 * Company e-mail certification: the code sent to the e-mail, then the e-mail and code checked.
 */
public class CompanyBuyCertifyRepository {

    private final MutableLiveData<Boolean> certifyResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCertifyResult() {
        return certifyResult;
    }

    public void sendCode(Object email) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.sendEmailCode(new CompanyVerifyReq((String) email, null)))
                .request();
    }

    public void certify(Object email, Object code) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.verifyEmailCode(new CompanyVerifyReq((String) email, (String) code)))
                .showLoading()
                .success(result -> certifyResult.setValue(result.getData()))
                .request();
    }
}
