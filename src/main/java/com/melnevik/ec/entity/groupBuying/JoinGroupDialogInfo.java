/*
 * Serializable holder for the values a join-group dialog shows and passes on: the rule level, the
 * allowed purchase quantity range, the commodity's image, spec code and name, its source, activity
 * and station ids, a launch flag and a BuyInfoReq. It has no logic, and every field is read and
 * written through plain accessors. Java serialization writes the whole graph, so any
 * GroupBuyLevelInfo or BuyInfoReq held here must itself be serializable when an instance is
 * written.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.request.BuyInfoReq;

import java.io.Serializable;

public class JoinGroupDialogInfo implements Serializable {

    private GroupBuyLevelInfo ruleLevelInfo;
    /**
     * Both limits are plain ints that default to 0, and no check here keeps buyMinLimit at or
     * below buyMaxLimit.
     */
    private int buyMinLimit;
    private int buyMaxLimit;

    private String commodityImg;
    private String specCode;
    private String commodityName;

    /**
     * 商品来源类型
     */
    private String buyFrom;
    /**
     * 活动ID
     */
    private String activityId;

    private String stationId;

    /**
     * Defaults to false until setLunchGroup is called.
     */
    private boolean isLunchGroup;

    /**
     * This request is serialized together with the dialog info, so a non-null value must be
     * Serializable or writing fails with NotSerializableException.
     */
    private BuyInfoReq buyInfo;

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public boolean isLunchGroup() {
        return isLunchGroup;
    }

    public void setLunchGroup(boolean lunchGroup) {
        isLunchGroup = lunchGroup;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public BuyInfoReq getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfoReq buyInfo) {
        this.buyInfo = buyInfo;
    }
}
