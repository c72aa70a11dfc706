/*
 * Carries an account, its current password and a new password, all as plain strings.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 修改密码请求体
 */
public class ChangePwdReq {

    private String account; // 账号
    private String newPwd; // 新密码
    private String password; // 密码

    /**
     * The argument order is account, current password, new password, which differs from the field
     * order; both passwords are Strings, so swapping them still compiles.
     */
    public ChangePwdReq(String account, String password, String newPwd) {
        this.account = account;
        this.password = password;
        this.newPwd = newPwd;
    }

    public String getAccount() {
        return account;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
