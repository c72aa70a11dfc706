/*
 * An immutable mobile and code pair set by the constructor; the class has no getters.
 */
package com.melnevik.ec.data.entity.privacy;

/**
 * Checks that an SMS code was sent to this mobile.
 */
public class CheckMobilePhoneBySmsCodeReq {
    private String mobile;
    private String smsCode;

    public CheckMobilePhoneBySmsCodeReq(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
