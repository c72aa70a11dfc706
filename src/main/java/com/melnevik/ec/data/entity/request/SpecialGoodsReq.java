/*
 * Page request for special-activity goods, with districtId as an int and an optional name filter.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of special-activity goods in a district, optionally by name.
 */
public class SpecialGoodsReq extends BasePageReq {
    private int districtId;
    /**
     * Stays null when no name is set. districtId stays 0 without its setter.
     */
    private String commodityName;

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
}
