/*
 * Relays a captcha success to ForgetPwdFragment so the SMS code is sent with the validate string.
 * A failure does nothing, so no code is sent and no countdown starts.
 */
package com.melnevik.ec.ui.fragment.buying;

import app.checkout.CaptchaHelper;

class SendCodeCallback implements CaptchaHelper.CaptchaCallback {

    final ForgetPwdFragment.ForgetPwdActions actions;

    SendCodeCallback(ForgetPwdFragment.ForgetPwdActions action) {
        this.actions = action;
    }

    @Override
    public void onSuccess(String validate) {
        ForgetPwdFragment.sendCodeCallback(actions.fragment, validate);
    }

    @Override
    public void onFailed() {
    }
}
