/*
 * Sends an SMS code in up to three steps. startSmsVerify stores the callback and phone, and
 * requestSmsCheck asks the server for the captcha type. A result of 0 sends the SMS with a null
 * token. Any other value first shows CaptchaHelper with an SmsSendCallback, whose success sends
 * the SMS with the captcha code as the token. When sendSms succeeds, the stored callback receives
 * the response data as a String.
 */
package com.melnevik.ec.base;

import com.melnevik.ec.data.entity.request.SendSmsReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.CaptchaHelper;

/**
 * 发送短信验证码的基础fragment
 */
public abstract class BaseSmsFragment extends BaseBackFragment {

    protected String phoneNumber;

    /**
     * Replaced by each startSmsVerify call, so only the latest caller is notified.
     */
    private ISuccess callback;

    private void notifyCallbackSuccess(BaseResult baseResult){
        if (callback != null) {
            // The response data is cast to String before it is handed on.
            callback.onSuccess((String) baseResult.getData());
        }
    }
    // 返回0时直接发送短信，否则先进行图形验证
    private void handleSendCheck(String phone,String type,BaseResult<Integer> baseResult){
        // The response data must be non-null, because comparing the Integer with 0 unboxes it.
        if (baseResult.getData() == 0) {
            sendSms(phone,type,null);
        } else {
            CaptchaHelper.getInstance().show(new SmsSendCallback(this,phone,type));
        }
    }

    /**
     * Package-level static bridge that lets SmsSendCallback reach the private sendSms.
     */
    static void doSendSms(BaseSmsFragment smsFragment,String phone,String type,String token){
        smsFragment.sendSms(phone,type,token);
    }
    /**
     * 发送短信验证码
     * @param phone
     * @param type
     */
    private void sendSms(String phone,String type,String token){
        // token is null on the direct path and the captcha code after a captcha check.
        SendSmsReq request = new SendSmsReq(phone,type,token);

        requestSimple(ApiProvider.getApi().sendSms(request),new ISuccess<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> baseResult) {
                notifyCallbackSuccess(baseResult);
            }
        });
    }

    protected void requestSmsCheck(String phone,String type){
        requestSimple(ApiProvider.getApi().getCaptchaType(),new ISuccess<BaseResult<Integer>>() {
            @Override
            public void onSuccess(BaseResult<Integer> baseResult) {
                handleSendCheck(phone,type,baseResult);
            }
        });
    }

    /**
     * The phone number is kept in the protected field for subclasses to read later.
     */
    protected void startSmsVerify(String phoneNumber,String type,ISuccess<String> callback){
        this.callback = callback;
        this.phoneNumber = phoneNumber;
        requestSmsCheck(phoneNumber,type);
    }

}
