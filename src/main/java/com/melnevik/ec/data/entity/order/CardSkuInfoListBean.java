/*
 * Describes one SKU inside a card: exchange amount, SKU id, main image, name, gift flag and spec
 * code. There are only plain getters and setters, and every value except the gift flag is a String
 * kept as given.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

public class CardSkuInfoListBean implements Serializable {
    /**
     * 兑换量
     */
    private String exchangeAmount;
    /**
     * 商品id
     */
    private String skuId;
    /**
     * 商品主图
     */
    private String skuMainImg;
    /**
     * 商品标题简述
     */
    private String skuName;
    /**
     * 是否为赠品
     */
    private boolean isGift;
    /**
     * 规格编码
     */
    private String specCode;

    /**
     * Exchange amount as text, which must be parsed before any arithmetic.
     */
    public String getExchangeAmount() {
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

    /**
     * Because the field is named isGift, its accessors are isGift() and setGift(boolean); it reads
     * false until set.
     */
    public boolean isGift() {
        return isGift;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setExchangeAmount(String exchangeAmount) {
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

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

}
