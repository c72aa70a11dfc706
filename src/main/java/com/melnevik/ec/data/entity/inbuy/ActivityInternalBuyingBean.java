/*
 * Carries three serializable settings: a limit period number, a limit unit string and an sku type
 * number.
 */
package com.melnevik.ec.data.entity.inbuy;

import java.io.Serializable;

public class ActivityInternalBuyingBean implements Serializable {

    /**
     * These fields are boxed, so each reads as null until set, and callers that unbox them to int
     * must check for null first.
     */
    private Integer limitPeriod;
    private String  limitUnit;
    private Integer skuType;

    public Integer getLimitPeriod() {
        return limitPeriod;
    }

    public String getLimitUnit() {
        return limitUnit;
    }

    public Integer getSkuType() {
        return skuType;
    }

    public void setLimitPeriod(Integer limitPeriod) {
        this.limitPeriod = limitPeriod;
    }

    public void setLimitUnit(String limitUnit) {
        this.limitUnit = limitUnit;
    }

    public void setSkuType(Integer skuType) {
        this.skuType = skuType;
    }
}
