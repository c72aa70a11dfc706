/*
 * Holds the username and password given at construction plus a fixed source device tag; there are
 * no accessors here.
 */
package com.melnevik.ec.data.entity.request;

public class PasswordLoginReq {
    private String username;
    private String password;
    private String requestSourceDevice="android_app";//请求来源

    public PasswordLoginReq(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
