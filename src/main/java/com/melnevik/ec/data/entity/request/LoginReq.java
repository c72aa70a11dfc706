/*
 * Immutable pair of account and password for the login check, set once in the constructor and read
 * through the getters.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Body of the buying account's login check.
 */
public class LoginReq {
    private String account;
    private String password;

    public LoginReq(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
