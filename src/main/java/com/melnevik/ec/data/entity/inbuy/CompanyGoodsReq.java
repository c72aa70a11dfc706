/*
 * Holds the values for a goods request: an address id, a commodity id, a district id and an
 * internal-buy activity id.
 */
package com.melnevik.ec.data.entity.inbuy;

public class CompanyGoodsReq {

    private String addressId;
    private String commodityId;
    /**
     * Primitive int, so it reads as 0 when unset, while the String fields read as null.
     */
    private int districtId;
    private String internalBuyActivityId;

    public String getAddressId() {
        return addressId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }
}
