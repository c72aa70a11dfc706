/*
 * Holds the accepted privacy version, fixed at construction, with no getter.
 */
package com.melnevik.ec.data.entity.request;

/**
 * The privacy policy version the user accepted.
 */
public class PrivacyUpdateReq {
    private int version;

    public PrivacyUpdateReq(int version) {
        this.version = version;
    }
}
