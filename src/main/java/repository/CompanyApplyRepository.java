/*
 * Builds the application request from form values and sends it with a loading indicator; the
 * server's Boolean answer is published through applyResult.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.CompanyAddReq;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;

/**
 * A company's application to join company purchase (CompanyApi.addPotentialCompany).
 */
public class CompanyApplyRepository {

    private final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getApplyResult() {
        return applyResult;
    }

    public void submitApply(Object companyName, Object contactName, Object contactPhone, Object legalPerson, Object address) {
        // The first four values are cast, so they must be Strings or null. The address is turned
        // into text with String.valueOf, so any object works there.
        CompanyAddReq req = new CompanyAddReq((String) companyName, (String) contactName, (String) contactPhone,
                (String) legalPerson, address == null ? null : String.valueOf(address));
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.addPotentialCompany(req))
                .showLoading()
                .success(result -> applyResult.setValue(result.getData()))
                .request();
    }
}
