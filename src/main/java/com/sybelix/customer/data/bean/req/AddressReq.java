/*
 * Holds a channel id, a province id and a city id, all strings, for a BaseRequest subclass. Each
 * is null until set and is stored unchanged; nothing here requires the city to lie within the
 * province.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class AddressReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String channelId;
    private String provinceId;
    private String cityId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

}
