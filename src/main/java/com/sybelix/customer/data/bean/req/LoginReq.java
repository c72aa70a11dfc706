/*
 * Pairs a loginName with a pass string. Both are stored exactly as set; nothing here trims,
 * transforms or checks them.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class LoginReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String loginName;
    private String pass;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

}
