/*
 * Holds one purchase record: activity, card and order ids, city, paid and refunded amounts,
 * payment time, a numeric order status with its description, a title and an internal-buy flag.
 * Money and time are strings, so formatting and arithmetic stay with callers. It is a mutable bean
 * without Serializable and without toString, so printing an instance gives only the default class
 * name and hash text.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class PurchaseRecordInfo {
    private String activityId;
    private String cardInfoId;
    private String orderId;
     /**
      * Defaults to 0 when never set, so an unset city reads back as id 0.
      */
     private int cityId;
    private String cityName; 
    private String payMoney;
    private String payTime;
    /**
     * refundMoney stays null when never set, and nothing here ties it to payMoney.
     */
    private String refundMoney;
    /**
     * orderStatus is an int code and orderStatusDesc its text; the setters are independent, so
     * updating one does not update the other.
     */
    private int orderStatus;
    private String orderStatusDesc;
     private String title;
    /**
     * isInternalBuyFlag and setInternalBuyFlag give the bean property internalBuyFlag, matching
     * the field name.
     */
    private boolean internalBuyFlag;

    public String getActivityId() {
        return activityId;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInternalBuyFlag() {
        return internalBuyFlag;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setInternalBuyFlag(boolean internalBuyFlag) {
        this.internalBuyFlag = internalBuyFlag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
