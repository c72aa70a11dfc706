/*
 * Holds an item's id, name, spec code, image and count plus a list of integer delivery type codes,
 * each with a getter and setter. toString prints every field except deliveryType.
 */
package com.melnevik.ec.entity.exchangeCard;

import java.util.List;

public class ExchangeSkuInfo {
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getDeliveryType, and a null list is stored as is.
     */
    private List<Integer> deliveryType;

    public List<Integer> getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(List<Integer> deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * 商品id
     */
    String skuId;
    /**
     * skuName, exchangeAmount, specCode and skuMainImg, like skuId above, have no access modifier,
     * unlike deliveryType, so classes in com.melnevik.ec.entity.exchangeCard can read and write
     * them directly, bypassing the setters.
     */
    String skuName;
    /**
     * 兑换数量
     */
    Integer exchangeAmount;

    String specCode;

    String skuMainImg;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Integer getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(Integer exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSkuMainImg() {
        return skuMainImg;
    }

    public void setSkuMainImg(String skuMainImg) {
        this.skuMainImg = skuMainImg;
    }

    @Override
    public String toString() {
        return "ExchangeSkuInfo{" +
                "skuId='" + skuId + '\'' +
                ", skuName='" + skuName + '\'' +
                ", exchangeAmount=" + exchangeAmount +
                ", specCode='" + specCode + '\'' +
                ", skuMainImg='" + skuMainImg + '\'' +
                '}';
    }
}
