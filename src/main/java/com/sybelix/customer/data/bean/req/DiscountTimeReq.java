/*
 * Carries only a city id string, which is null until set and is stored unchanged.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class DiscountTimeReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

}
