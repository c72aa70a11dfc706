/*
 * Holds one card offer: brand title and short name, validity, card id, sale price, exchange
 * messages and total, the activity id and a city-scope flag. Every field except useCityType is a
 * String, so prices and amounts arrive as text and need parsing before any arithmetic. No method
 * checks or derives values; each getter returns what was last set.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

public class CardActivityInfoBean implements Serializable {
    /**
     * 品牌长名
     */
    private String title;

    /**
     * This is a String here, while ActivityBaseInfo keeps its activityId as an int, so matching
     * the two needs a conversion.
     */
    private String activityId;
    /**
     * 有效日期
     */
    private String validTime;
    /**
     * 卡id
     */
    private String cardId;
    /**
     * 购买价格
     */
    private String salePrice;
    /**
     * 品牌短名
     */
    private String subtitle;
    /**
     * 兑换酒金额
     */
    private String exchangeMsg;
    /**
     * Stored as given; nothing in this class computes the total.
     */
    private String totalExchangeAmount;
    /**
     * 0: 全城可用
     * 1：指定城市可用
     */
    private int useCityType;

    /**
     * A message separate from exchangeMsg, stored and returned as is.
     */
    private String exchangePreMsg;

    public String getTitle() {
        return title;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExchangeMsg() {
        return exchangeMsg;
    }

    public String getTotalExchangeAmount() {
        return totalExchangeAmount;
    }

    /**
     * Returns 0, meaning all cities per the field comment, when never set.
     */
    public int getUseCityType() {
        return useCityType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExchangeMsg(String exchangeMsg) {
        this.exchangeMsg = exchangeMsg;
    }

    public void setTotalExchangeAmount(String totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setUseCityType(int useCityType) {
        this.useCityType = useCityType;
    }

    public String getExchangePreMsg() {
        return exchangePreMsg;
    }

    public void setExchangePreMsg(String exchangePreMsg) {
        this.exchangePreMsg = exchangePreMsg;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

}
