/*
 * Carries an auth code and an app type, both final and set only by the constructor.
 */
package com.melnevik.ec.data.entity.request;

public class ThirdPartyLoginReq {

    private final String authCode;
    private final Number appType;

    public ThirdPartyLoginReq(String authCode, Number appType) {
        this.authCode = authCode;
        this.appType = appType;
    }
}
