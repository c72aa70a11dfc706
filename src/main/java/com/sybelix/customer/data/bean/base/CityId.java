/*
 * Serializable triple of int ids: provinceId, cityId and cantonId. All start at 0, so an unset
 * level cannot be told apart from a real id of 0.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class CityId implements Serializable {
    private static final long serialVersionUID = 1L;

    private int provinceId;
    private int cityId;
    private int cantonId;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCantonId() {
        return cantonId;
    }

    public void setCantonId(int cantonId) {
        this.cantonId = cantonId;
    }

}
