/*
 * Gathers one group's data in a single object: the group's state, the goods, share data, level
 * rules, an activity id, a station name, a join flag, a stage number and purchase limits. Nested
 * objects are held by reference, not copied, and each field has a plain getter and setter.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.ShareData;

public class GroupDetailEntity {

    private GroupBuyingInfo groupBuyingInfo;
    private GroupBuyGoodsInfo commodityInfo;
    private ShareData shareInfo;
    private GroupBuyLevelInfo ruleLevelInfo;
    private String activityId;
    private String stationName;
    /**
     * The primitive boolean and int fields here read false and 0 until set, so an unset stage or
     * limit cannot be told apart from a real 0.
     */
    private boolean canJoinActivity;


    private int stage;

    /**
     * buyMinLimit and buyMaxLimit are set separately, and nothing checks that the minimum is at or
     * below the maximum, the same as in GroupBuyRuleInfo.
     */
    private int buyMinLimit;
    private int buyMaxLimit;

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public boolean isCanJoinActivity() {
        return canJoinActivity;
    }

    public void setCanJoinActivity(boolean canJoinActivity) {
        this.canJoinActivity = canJoinActivity;
    }

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public void setGroupBuyingInfo(GroupBuyingInfo groupBuyingInfo) {
        this.groupBuyingInfo = groupBuyingInfo;
    }

    public GroupBuyGoodsInfo getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(GroupBuyGoodsInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
