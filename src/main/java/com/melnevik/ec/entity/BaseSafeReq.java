/*
 * Abstract base for requests that carry device details and a validation token. The no-argument
 * constructor fills the fingerprint from SafeManager's blackbox. The token constructor does not,
 * so the fingerprint stays null.
 */
package com.melnevik.ec.entity;

import com.melnevik.ec.manager.SafeManager;

public abstract class BaseSafeReq {

    private String requestSourceDevice = "android_app";


    private String deviceId;
    private String deviceFingerPrint;
    private String validateToken;

    public BaseSafeReq() {
        this.deviceFingerPrint = SafeManager.getInstance().getBlackBox();
    }

    public BaseSafeReq(String validateToken) {
        this.validateToken = validateToken;
    }

    public void setValidateToken(String validateToken) {
        this.validateToken = validateToken;
    }

    public String getValidateToken() {
        return validateToken;
    }

}
