/*
 * Loads the home list for the district currently chosen in AddressManager into homeData, without a
 * loading indicator. Unbinding sends the company e-mail behind a loading indicator and reports the
 * Boolean answer through unbindResult.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.CompanyVerifyReq;
import com.melnevik.ec.data.entity.inbuy.HomeListReq;
import com.melnevik.ec.data.entity.inbuy.HomeListResp;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;
import app.checkout.AddressManager;

/**
 * The company purchase home page for the current district, and unbinding the company.
 */
public class CompanyHomeRepository {

    private final MutableLiveData<HomeListResp> homeData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();

    public MutableLiveData<HomeListResp> getHomeData() {
        return homeData;
    }

    public MutableLiveData<Boolean> getUnbindResult() {
        return unbindResult;
    }

    public void refresh() {
        // The district is read at call time, so calling refresh again after a district change
        // loads the new district.
        HomeListReq req = new HomeListReq(AddressManager.getInstance().getCurrentDistrictId());
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.getCompanyHomeList(req))
                .success(result -> homeData.setValue(result.getData()))
                .request();
    }

    public void unbind(Object email) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.unbindCompany(new CompanyVerifyReq((String) email, null)))
                .showLoading()
                .success(result -> unbindResult.setValue(result.getData()))
                .request();
    }
}
