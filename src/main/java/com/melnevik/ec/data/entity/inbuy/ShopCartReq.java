/*
 * An immutable body carrying the district id that the cart is loaded for.
 */
package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company cart call.
 */
public class ShopCartReq {
    private int districtId;

    public ShopCartReq(int districtId) {
        this.districtId = districtId;
    }

    public int getDistrictId() {
        return districtId;
    }
}
