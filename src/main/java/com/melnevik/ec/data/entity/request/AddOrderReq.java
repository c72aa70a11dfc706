/*
 * Holds the fields of one order placement: ids for the activity, address, user, card info and
 * internal-buy activity, a purchase source string, a flag and the list of items to buy. Each field
 * has a plain getter and setter, and nothing is validated, so any value, including null, is stored
 * as given.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.CommodityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单请求体
 */
public class AddOrderReq {

    private String activityId; // 活动id
    /**
     * Starts as true, so an instance on which setAllowExchangeCard is never called reports true
     * from isAllowExchangeCard.
     */
    private boolean allowExchangeCard = true; // 是否允许换领游城一卡通，默认允许
    private String buyFrom; // 购买来源
    /**
     * Begins as an empty list, so getBuyInfo does not return null unless setBuyInfo has replaced
     * it with null.
     */
    private List<CommodityInfo> buyInfo = new ArrayList<>(); // 购买信息
    private String cardInfoId; // 礼卡购试用户信息id
    private String internalBuyActivityId; // 内购活动id
    private String addressId; // 收货地址id
    private String userId; // 用户id

    public String getActivityId() {
        return activityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding items to the result changes
     * this request.
     */
    public List<CommodityInfo> getBuyInfo() {
        return buyInfo;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllowExchangeCard() {
        return allowExchangeCard;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAllowExchangeCard(boolean allowExchangeCard) {
        this.allowExchangeCard = allowExchangeCard;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setBuyInfo(List<CommodityInfo> buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
