/*
 * Holds the district id, commodity type and address id for a goods lookup, plus an optional sku
 * type; all of them are set only through the constructors.
 */
package com.melnevik.ec.data.entity.request;

public class GoodsDetailReq {

    private final String districtId; // 区id
    private final Integer commodityType; // 商品类型
    private final String addressId;
    private int skuType;

    /**
     * Leaves skuType at its default of 0; only the four-argument constructor sets it explicitly.
     */
    public GoodsDetailReq(String districtId, Integer commodityType, String addressId) {
        this.districtId = districtId;
        this.commodityType = commodityType;
        this.addressId = addressId;
    }

    public GoodsDetailReq(String districtId, Integer commodityType, String addressId, int skuType) {
        this.districtId = districtId;
        this.commodityType = commodityType;
        this.addressId = addressId;
        this.skuType = skuType;
    }

}
