/*
 * Describes a chosen SKU with its id, name, amount, spec code, image and a list of delivery type
 * codes. Unlike ExchangeCardItemInfo in this package, it does not implement Serializable.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.util.List;

public class ExchangeSkuInfo {
    /**
     * These five fields have package access, so code in this package can read or write them
     * directly without the accessors; only deliveryType is private.
     */
    String skuId; // 商品skuId
    String skuName; // 所选商品的名称
    Integer exchangeAmount; // 本规格携带的商品数量
    String specCode; //规格名称Code
    String skuMainImg; // 商品sku图片
    private List<Integer> deliveryType; // 商品sku配送方式

    public List<Integer> getDeliveryType() {
        return deliveryType;
    }

    /**
     * Returns null when no amount was set, so unboxing the result to int without a check throws
     * NullPointerException.
     */
    public Integer getExchangeAmount() {
        return exchangeAmount;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuMainImg() {
        return skuMainImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setDeliveryType(List<Integer> deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setExchangeAmount(Integer exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuMainImg(String skuMainImg) {
        this.skuMainImg = skuMainImg;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    @Override
    public String toString() {
        // deliveryType is left out of this text.
        return "ExchangeSkuInfo{" +
                "skuId='" + skuId + '\'' +
                ", skuName='" + skuName + '\'' +
                ", exchangeAmount=" + exchangeAmount +
                ", specCode='" + specCode + '\'' +
                ", skuMainImg='" + skuMainImg + '\'' +
                '}';
    }
}
