/*
 * Carries canton, city and province id strings and an int clientType. The ids stay null until set
 * and are not checked against each other.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class ProductReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String cantonId;
    private String cityId;
    private String provinceId;
    /**
     * A primitive int, so a request that never sets it carries clientType 0 rather than null.
     */
    private int clientType;

    public String getCantonId() {
        return cantonId;
    }

    public void setCantonId(String cantonId) {
        this.cantonId = cantonId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

}
