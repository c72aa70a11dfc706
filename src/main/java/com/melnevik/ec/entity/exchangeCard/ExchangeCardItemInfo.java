/*
 * Describes one card offer with string ids, texts and prices plus a count, and is Serializable so
 * it can be written with Java serialization. Prices are kept as strings, so any arithmetic on them
 * needs parsing first. toString lists all nine fields in one line for logging.
 */
package com.melnevik.ec.entity.exchangeCard;

import java.io.Serializable;

public class ExchangeCardItemInfo implements Serializable {

    private String cardId;
    private String activityId;
    private String title;
    private String salePrice;
    /**
     * Stored as a boxed Integer, so it can be null; two setters write it, one taking int and one
     * taking Integer, and only the Integer one can store null.
     */
    private Integer totalExchangeAmount;
    private String validTime;
    private String subtitle;
    private String coverPicUrl;
    private String discountPrice;

    public String getCardId() {
        return cardId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Unboxes the Integer field to int, so it throws NullPointerException if the count was never
     * set or was set to null through the Integer setter.
     */
    public int getTotalExchangeAmount() {
        return totalExchangeAmount;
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

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Java picks this overload for an int argument and the Integer one for a boxed argument; both
     * write the same field.
     */
    public void setTotalExchangeAmount(int totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTotalExchangeAmount(Integer totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    @Override
    public String toString() {
        return "BuyExchangeCardInfo{" +
                "cardId='" + cardId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", salePrice=" + salePrice +
                ", totalExchangeAmount=" + totalExchangeAmount +
                ", validTime='" + validTime + '\'' +
                ", coverPicUrl='" + coverPicUrl + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                '}';
    }
}
