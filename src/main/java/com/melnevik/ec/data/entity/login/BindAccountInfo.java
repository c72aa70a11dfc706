/*
 * Carries a masked mobile number and a message as two independent strings that start null and
 * change only through their setters.
 */
package com.melnevik.ec.data.entity.login;

public class BindAccountInfo {
    private String maskMobile;
    private String message;

    public String getMaskMobile() {
        return maskMobile;
    }

    public String getMessage() {
        return message;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
