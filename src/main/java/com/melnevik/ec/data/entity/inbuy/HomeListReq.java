/*
 * An immutable body carrying the district id that the home list is loaded for.
 */
package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company home list call.
 */
public class HomeListReq {
    private int districtId;

    public HomeListReq(int districtId) {
        this.districtId = districtId;
    }

    public int getDistrictId() {
        return districtId;
    }
}
