/*
 * Page request that searches goods by name within a district. name and districtId are strings that
 * stay null unless set.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of goods found by name in a district.
 */
public class SearchGoodsReq extends BasePageReq {
    private String name;
    private String districtId;

    public void setName(String name) {
        this.name = name;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
