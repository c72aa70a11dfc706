/*
 * Pairs a phone string with a times count in a BaseRequest subclass. times is an Integer, so it is
 * null until set rather than 0.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class CallBackReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String phone;
    private Integer times;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

}
