/*
 * Holds the sign-in code as received, fixed at construction.
 */
package com.melnevik.ec.event;

/**
 * The code a WeChat sign-in answered.
 */
public class WeChaAuthCodeEvent {
    private String authCode;

    public WeChaAuthCodeEvent(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
