/*
 * Describes one gift attached to a card. It carries commodity and sku identifiers, a name and
 * image, the exchange amount as a String and the remaining exchange count as an int, a
 * stop-delivery flag with its message, and a list of delivery type codes. It implements
 * Serializable, so it can be written to a Java serialization stream. That works only if the List
 * stored in deliveryType is a serializable implementation.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.io.Serializable;
import java.util.List;

public class CardGiftInfo implements Serializable {
    private String commodityId;
    private int commodityType;
    /**
     * The exchange amount is a String while the remaining amount below is an int, and no
     * conversion or comparison between them happens here.
     */
    private String exchangeAmount;
    private String giftImageUrl;
    private String giftName;
    /**
     * The field is named isStopDelivery, but its accessors are isStopDelivery() and
     * setStopDelivery(boolean). Mapping by field name therefore sees isStopDelivery, while mapping
     * by accessor sees the property stopDelivery.
     */
    private boolean isStopDelivery;
    /**
     * An int that defaults to 0 when absent, so an unset value cannot be told apart from a real
     * zero remaining.
     */
    private int remainExchangeAmount;
    private String skuId;
    private String specCode;
    private String stopDeliveryMsg;
    // 配送方式
    private List<Integer> deliveryType;


    public String getCommodityId() {
        return commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. Duplicate
     * codes are not filtered.
     */
    public List<Integer> getDeliveryType() {
        return deliveryType;
    }

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getRemainExchangeAmount() {
        return remainExchangeAmount;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public String getStopDeliveryMsg() {
        return stopDeliveryMsg;
    }

    public boolean isStopDelivery() {
        return isStopDelivery;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setDeliveryType(List<Integer> deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setRemainExchangeAmount(int remainExchangeAmount) {
        this.remainExchangeAmount = remainExchangeAmount;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    /**
     * The parameter is stopDelivery while the field is isStopDelivery, so the assignment needs no
     * this. prefix.
     */
    public void setStopDelivery(boolean stopDelivery) {
        isStopDelivery = stopDelivery;
    }

    public void setStopDeliveryMsg(String stopDeliveryMsg) {
        this.stopDeliveryMsg = stopDeliveryMsg;
    }
}
