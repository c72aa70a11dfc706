/*
 * Wraps the procurement account's requests. Each one except requestSmsCode shows a loading
 * indicator and writes the server's data into its own LiveData for the page to observe.
 * requestSmsCode sends its request and reports nothing back. Arguments typed Object are cast to
 * String, so callers must pass Strings or null.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.constant.SmsCodeTypeEnum;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.request.ChangePwdReq;
import com.melnevik.ec.data.entity.request.ForgetPwdReq;
import com.melnevik.ec.data.entity.request.LoginReq;
import com.melnevik.ec.data.entity.request.SendSmsReq;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.api.BuyingApi;
import app.checkout.SessionManager;

/**
 * The procurement account's requests (BuyingApi): sign-in, password change, password reset by
 * SMS code, and the phone behind an account. Each answer lands in its LiveData.
 */
public class LoginRepository {

    /**
     * Set on every successful sign-in answer, null included, so observers must handle a missing
     * member.
     */
    private final MutableLiveData<Member> memberLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> changeResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resetResult = new MutableLiveData<>();
    private final MutableLiveData<String> accountLiveData = new MutableLiveData<>();

    public MutableLiveData<Member> getMemberLiveData() {
        return memberLiveData;
    }

    public MutableLiveData<Boolean> getChangeResult() {
        return changeResult;
    }

    public MutableLiveData<Boolean> getResetResult() {
        return resetResult;
    }

    public MutableLiveData<String> getAccountLiveData() {
        return accountLiveData;
    }

    /**
     * Checks account and password. A member the server answers is signed in (its session kept)
     * before the page sees it.
     */
    public void login(Object account, Object password) {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.verifyLogin(new LoginReq((String) account, (String) password)))
                .showLoading()
                .success(result -> {
                    Member member = result.getData();
                    // The session is stored first, so anything the observer opens already sees the
                    // member signed in. A null member is not stored but is still posted.
                    if (member != null) {
                        SessionManager.getInstance().onLoginSuccess(member);
                    }
                    memberLiveData.setValue(member);
                })
                .request();
    }

    /**
     * The account arrives as a String; only the two passwords are cast.
     */
    public void changePassword(String account, Object password, Object newPassword) {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.changePassword(
                        new ChangePwdReq(account, (String) password, (String) newPassword)))
                .showLoading()
                .success(result -> changeResult.setValue(result.getData()))
                .request();
    }

    /**
     * Account and phone are typed String; only the code and the new password are cast.
     */
    public void resetPassword(String account, String phone, Object smsCode, Object newPassword) {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.forgetPassword(
                        new ForgetPwdReq(account, phone, (String) smsCode, (String) newPassword)))
                .showLoading()
                .success(result -> resetResult.setValue(result.getData()))
                .request();
    }

    /** Sends the reset code to phone; captcha is the passed check's token, or null. */
    public void requestSmsCode(String phone, String captcha) {
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().sendSms(new SendSmsReq(phone, SmsCodeTypeEnum.VALIDATE.name(), captcha)))
                .request();
    }

    /** Looks up the phone of the account; the page moves on when it arrives. */
    public void sendSmsCode(Object account) {
        // Only looks up the phone for the account; no code is sent here, since that is
        // requestSmsCode's job.
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.getPhoneByAccount((String) account))
                .showLoading()
                .success(result -> accountLiveData.setValue(result.getData()))
                .request();
    }
}
