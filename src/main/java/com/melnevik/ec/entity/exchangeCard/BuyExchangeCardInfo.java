/*
 * Holds one purchasable exchange card as shown in the city list: its card and activity ids, title,
 * sale price, exchange count and validity text. It exposes plain getters and setters and is marked
 * Serializable.
 */
package com.melnevik.ec.entity.exchangeCard;

import java.io.Serializable;

public class BuyExchangeCardInfo implements Serializable {

    private String cardId;
    private String activityId;
    private String title;
    private Double salePrice;
    /**
     * Boxed, so it stays null until set; the int setter autoboxes, the getter maps null to 0, and
     * toString prints the raw field, so an unset value shows as null there rather than 0.
     */
    private Integer totalExchangeAmount;
    private String validTime;

    public String getCardId() {
        return cardId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    /**
     * Unboxes the stored Integer, returning 0 when totalExchangeAmount has not been set.
     */
    public int getTotalExchangeAmount() {
        return totalExchangeAmount == null ? 0 : totalExchangeAmount;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Takes a primitive, so once set, the field cannot be put back to null through this setter.
     */
    public void setTotalExchangeAmount(int totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    @Override
    public String toString() {
        return "BuyExchangeCardInfo{" +
                "cardId='" + cardId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", salePrice=" + salePrice +
                ", totalExchangeAmount=" + totalExchangeAmount +
                ", validTime='" + validTime + '\'' +
                '}';
    }

}
