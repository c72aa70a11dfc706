/*
 * Describes one selectable SKU for an exchange card as a serializable bean: identifiers, name,
 * image, spec code, the remaining exchange amount, and a stop-delivery flag with its message.
 * Fields are set and read only through plain accessors, with no checks between them.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.io.Serializable;

public class ExchangeCardSkuBean implements Serializable {
   private String commodityId;
   /**
    * Nullable, unlike remainExchangeAmount, so an absent type reads back as null while an absent
    * remaining amount reads back as 0.
    */
   private Integer commodityType;
   private int remainExchangeAmount;
   private String skuId;
   private String skuMainImg;
   private String skuName;
   private String specCode;
   /**
    * The accessors isStopDelivery and setStopDelivery form the bean property stopDelivery, while
    * the field itself is named isStopDelivery, so a mapper binding by field name and one binding
    * by accessor use different keys.
    */
   private boolean isStopDelivery;
   private String stopDeliveryMsg;

    public String getCommodityId() {
        return commodityId;
    }

    public Integer getCommodityType() {
        return commodityType;
    }

    public int getRemainExchangeAmount() {
        return remainExchangeAmount;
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

    public String getStopDeliveryMsg() {
        return stopDeliveryMsg;
    }

    public boolean isStopDelivery() {
        return isStopDelivery;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    public void setRemainExchangeAmount(int remainExchangeAmount) {
        this.remainExchangeAmount = remainExchangeAmount;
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

    public void setStopDelivery(boolean stopDelivery) {
        isStopDelivery = stopDelivery;
    }

    public void setStopDeliveryMsg(String stopDeliveryMsg) {
        this.stopDeliveryMsg = stopDeliveryMsg;
    }
}
