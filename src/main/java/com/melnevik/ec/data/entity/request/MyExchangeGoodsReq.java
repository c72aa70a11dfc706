/*
 * Names the card, order, area, sku and member of an exchange, through setters alone.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Exchanges a card for a goods (sku) in a city.
 */
public class MyExchangeGoodsReq {
    private String cardInfoId;
    private String orderId;
    /**
     * areaId is the only numeric field and is 0 when unset. The string ids are null when unset.
     */
    private int areaId;
    private String skuId;
    private String memberId;

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
