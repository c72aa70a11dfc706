/*
 * Holds one loginName string, kept exactly as the caller sets it; null is allowed.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class GetCodeReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

}
