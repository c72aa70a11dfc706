/*
 * Holds the details of one exchange card record as a flat mutable bean: titles, price text,
 * exchange counts, city scope, validity times, gift and delivery data and receiver contact fields.
 * It has no logic beyond accessors, so rules such as how the counts relate are left to callers.
 * Primitive fields default to 0 or false when never set, while the Boolean and Integer fields
 * default to null.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class MyExchangeCardInfo {

    private String cardInfoId;
    private String activityId;
    /**
     * cardType, useCityType and havingEntityGift are plain int codes with no constants defined
     * here, so an unset code and a code of 0 cannot be told apart.
     */
    private int cardType;
    private String title;
    private String subtitle;
    private String salePrice;
    private int totalExchangeAmount;
    /**
     * Nothing here keeps this at or below totalExchangeAmount; both setters accept any int,
     * including negatives.
     */
    private int totalRemainExchangeAmount;
    private int useCityType;
    private String cityName;
    /**
     * A record with no city set reads back cityId 0 and cityName null.
     */
    private int cityId;
    private String startTime;
    /**
     * Start and end times are kept as strings with no parsing, so their order is not checked here.
     */
    private String endTime;
    private int havingEntityGift;
    private String desc;
    /**
     * Receiver name, mobile and address are free text with no format checks.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String entityGiftName;
    private String receiveWxNickname;

    private String expressNo;
    /**
     * The getter isGift and setter setGift give a bean property named gift, not isGift.
     */
    private boolean isGift;
    private Boolean havingAddress;//是否有选择地址
    private Integer isGiveaway;

    public String getActivityId() {
        return activityId;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntityGiftName() {
        return entityGiftName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public int getHavingEntityGift() {
        return havingEntityGift;
    }

    public String getReceiveWxNickname() {
        return receiveWxNickname;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }


    public String getSalePrice() {
        return salePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalExchangeAmount() {
        return totalExchangeAmount;
    }

    public int getTotalRemainExchangeAmount() {
        return totalRemainExchangeAmount;
    }

    public int getUseCityType() {
        return useCityType;
    }

    public boolean isGift() {
        return isGift;
    }

    /**
     * Returns the boxed value, which is null until setHavingAddress is called, so a check like if
     * (info.isHavingAddress()) throws NullPointerException on an unset record; JavaBeans
     * introspection counts is-prefixed getters only for primitive boolean, so tools following that
     * rule see no getter for this property.
     */
    public Boolean isHavingAddress() {
        return havingAddress;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntityGiftName(String entityGiftName) {
        this.entityGiftName = entityGiftName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setHavingAddress(Boolean havingAddress) {
        this.havingAddress = havingAddress;
    }

    public void setHavingEntityGift(int havingEntityGift) {
        this.havingEntityGift = havingEntityGift;
    }

    public void setReceiveWxNickname(String receiveWxNickname) {
        this.receiveWxNickname = receiveWxNickname;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalExchangeAmount(int totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setTotalRemainExchangeAmount(int totalRemainExchangeAmount) {
        this.totalRemainExchangeAmount = totalRemainExchangeAmount;
    }

    public void setUseCityType(int useCityType) {
        this.useCityType = useCityType;
    }
}
