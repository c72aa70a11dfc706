/*
 * Gathers the values for adding a commodity to the shopping cart, with a getter and setter for
 * each of its five fields. Unlike the response beans in this package it does not implement
 * Serializable.
 */
package com.melnevik.ec.data.entity.inbuy;

public class CompanyAddShopCartReq {

    /**
     * activityId : string
     * commodityId : string
     * commodityType : 0
     * districtId : 0
     * skuId : string
     */

    private String activityId;
    private String commodityId;
    /**
     * Primitive int fields default to 0, so a request whose type or district was never set cannot
     * be told apart from one that set them to 0.
     */
    private int commodityType;
    private int districtId;
    private String skuId;

    public String getActivityId() {
        return activityId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
