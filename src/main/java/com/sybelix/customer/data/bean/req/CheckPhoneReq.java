/*
 * Holds a single mobileNumber string, stored unchanged; no format or length check is made here.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class CheckPhoneReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
