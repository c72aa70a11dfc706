/*
 * Immutable holder of the account, phone, SMS code and new password for a password reset. All four
 * are fixed in the constructor and read back through the getters.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Body of the buying account's forgotten-password call.
 */
public class ForgetPwdReq {
    private String account;
    private String phone;
    private String smsCode;
    private String newPwd;

    public ForgetPwdReq(String account, String phone, String smsCode, String newPwd) {
        this.account = account;
        this.phone = phone;
        this.smsCode = smsCode;
        this.newPwd = newPwd;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getNewPwd() {
        return newPwd;
    }
}
