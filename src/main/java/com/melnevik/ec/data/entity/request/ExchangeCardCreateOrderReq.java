/*
 * Collects, through setters only, the activity, the pay amount as text, and the city and province
 * as an id plus a name each, for creating an exchange card order.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Creates the order of an exchange card bought for a city.
 */
public class ExchangeCardCreateOrderReq {
    /**
     * There are no getters. Any field left unset keeps its Java default: null for the strings and
     * 0 for cityId and provinceId.
     */
    private String activityId;
    private String payAmount;
    private int cityId;
    private String cityName;
    private int provinceId;
    private String provinceName;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
