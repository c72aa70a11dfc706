/*
 * Carries an account and password pair that is set through the constructor, and the setters can
 * replace either value later.
 */
package com.melnevik.ec.data.entity.inbuy;

public class YstVerifyReq {

    /**
     * oaAccount : string
     * password : string
     */

    private String oaAccount;
    /**
     * The password is kept as a plain String field and the getter returns it unchanged.
     */
    private String password;

    public YstVerifyReq(String oaAccount, String password) {
        this.oaAccount = oaAccount;
        this.password = password;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
