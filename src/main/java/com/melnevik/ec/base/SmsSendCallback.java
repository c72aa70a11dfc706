/*
 * Captcha callback that carries the fragment, phone and type, so a passed captcha sends the SMS
 * with the returned code as its token; a failed captcha sends nothing.
 */
package com.melnevik.ec.base;

import app.checkout.CaptchaHelper;

class SmsSendCallback implements CaptchaHelper.CaptchaCallback {
    final BaseSmsFragment fragment;
    final String phone;
    final String type;

    SmsSendCallback(BaseSmsFragment fragment, String phone, String type) {
        this.fragment = fragment;
        this.phone = phone;
        this.type = type;
    }

    @Override
    public void onSuccess(String code) {
        BaseSmsFragment.doSendSms(fragment,phone,type, code);
    }

    @Override
    public void onFailed() {

    }
}
