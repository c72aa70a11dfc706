/*
 * Describes one card activity entry as a serializable set of text and number fields, with a getter
 * and setter per field and no logic of its own. Values are set and read independently, so nothing
 * ties the prices or ids together or checks them.
 */
package com.melnevik.ec.data.entity.inbuy;

import java.io.Serializable;

public class CardActivityListBean implements Serializable {

    /**
     * Two separate id fields, activityId and internalBuyActivityId, are kept side by side and are
     * never linked or compared here.
     */
    private String activityId;
    private String cardId;
    private String coverPicUrl;
    /**
     * Every price field is held as a String, so any arithmetic or comparison on them needs parsing
     * first, and an unset price reads as null rather than zero.
     */
    private String discountPrice;
    private String internalBuyActivityId;
    private String internalBuyPrice;
    private String salePrice;
    private String subtitle;
    private String title;
    /**
     * Boxed Integer, so an entry that never had this set returns null instead of 0.
     */
    private Integer totalExchangeAmount;
    /**
     * Kept as plain text with no parsing or format check in this class.
     */
    private String validTime;

    public String getActivityId() {
        return activityId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public String getInternalBuyPrice() {
        return internalBuyPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalExchangeAmount() {
        return totalExchangeAmount;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setInternalBuyPrice(String internalBuyPrice) {
        this.internalBuyPrice = internalBuyPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalExchangeAmount(Integer totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
