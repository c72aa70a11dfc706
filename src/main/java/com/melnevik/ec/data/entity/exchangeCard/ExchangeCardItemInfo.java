/*
 * Describes one exchange card offer as a serializable bean of string and integer fields. Prices
 * and the validity time are kept as text, so any arithmetic or date handling happens outside this
 * class. The exchange count is the one field with special handling: it is stored as a nullable
 * Integer but read back as an int.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.io.Serializable;

public class ExchangeCardItemInfo implements Serializable {
    //活动id
    private String activityId;
    //券id
    private String cardId;
    //封面图
    private String coverPicUrl;
    // 折扣金额
    private String discountPrice;
    //券售卖价
    private String salePrice;
    //券副标题
    private String subtitle;
    //券标题
    private String title;
    //总兑换份数
    private Integer totalExchangeAmount;
 
    //有效期时间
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

    public String getSalePrice() {
        return salePrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This unboxes the Integer field, returning 0 when no value is set.
     */
    public int getTotalExchangeAmount() {
        return totalExchangeAmount == null ? 0 : totalExchangeAmount;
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

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A plain int argument, such as setTotalExchangeAmount(5), picks this overload and is boxed; a
     * null Integer variable picks the next overload and clears the field, after which the getter
     * yields 0.
     */
    public void setTotalExchangeAmount(int totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setTotalExchangeAmount(Integer totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset count shows as null here even though
        // getTotalExchangeAmount returns 0; the prefix is BuyExchangeCardInfo rather than this
        // class's name, and salePrice is printed without quotes while discountPrice is quoted.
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
