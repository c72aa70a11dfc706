/*
 * Wraps the push registration id in a single field fixed at construction.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Binds the push registration id to the user.
 */
public class JPushBindReq {
    private String registrationId;

    public JPushBindReq(String registrationId) {
        this.registrationId = registrationId;
    }
}
