/*
 * Carries the sku, commodity id, commodity type and district id for adding to the cart; the two
 * Integer fields may be null, and there are no accessors here.
 */
package com.melnevik.ec.entity.request;

public class AddShopCartReq {
    private String skuId;
    private String commodityId;
    private Integer commodityType;
    private Integer districtId;

    public AddShopCartReq(String skuId, String commodityId, Integer commodityType, Integer districtId) {
        this.skuId = skuId;
        this.commodityId = commodityId;
        this.commodityType = commodityType;
        this.districtId = districtId;
    }
}
