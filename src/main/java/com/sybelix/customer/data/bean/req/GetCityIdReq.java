/*
 * Holds province, city and district names, set either one by one through the setters or all at
 * once through the constructor.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class GetCityIdReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String province;
    private String city;
    private String district;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so this
     * explicit empty constructor keeps new GetCityIdReq() available; its fields start as null.
     */
    public GetCityIdReq() {
    }

    public GetCityIdReq(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

}
