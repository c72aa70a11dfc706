/*
 * Identifies the exchange card at construction, then takes the new area, sku and member through
 * setters.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Replaces the goods (sku) of an exchange card in a city.
 */
public class ReplaceSkuReq {
    private String cardInfoId;
    /**
     * areaId stays 0 and the strings stay null when their setters are not called.
     */
    private int areaId;
    private String skuId;
    private String memberId;

    public ReplaceSkuReq(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
