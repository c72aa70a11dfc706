/*
 * Holds two strings from an account-binding step, a masked mobile number and a message, with plain
 * accessors and no checks.
 */
package com.melnevik.ec.entity.login;

public class BindAccountInfo {

    private String maskMobile;
    private String message;

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
