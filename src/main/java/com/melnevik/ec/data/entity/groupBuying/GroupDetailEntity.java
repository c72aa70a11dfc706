/*
 * Combines what is known about one group: the activity id, buy limits, whether joining is allowed,
 * the commodity, the group's live state, the two-tier rule, share data, a stage number and the
 * station name. It holds GroupBuyGoodsInfo, GroupBuyingInfo and GroupBuyLevelInfo objects instead
 * of copying their fields, so each nested value is read through its own getters.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.ShareData;

public class GroupDetailEntity {
    private String activityId;
    /**
     * Set independently of buyMinLimit; no check keeps the minimum at or below the maximum.
     */
    private int buyMaxLimit;
    private int buyMinLimit;
    /**
     * Primitive boolean, false until set, in contrast to the nullable Boolean of the same name in
     * GroupBuyRuleInfo; its getter is isCanJoinActivity.
     */
    private boolean canJoinActivity;
    private GroupBuyGoodsInfo commodityInfo;
    private GroupBuyingInfo groupBuyingInfo;
    private GroupBuyLevelInfo ruleLevelInfo;
    private ShareData shareInfo;
    /**
     * An int stored as given with no range check, 0 until it is set.
     */
    private int stage;
    private String stationName;

    public String getActivityId() {
        return activityId;
    }

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public GroupBuyGoodsInfo getCommodityInfo() {
        return commodityInfo;
    }

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public int getStage() {
        return stage;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isCanJoinActivity() {
        return canJoinActivity;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public void setCanJoinActivity(boolean canJoinActivity) {
        this.canJoinActivity = canJoinActivity;
    }

    public void setCommodityInfo(GroupBuyGoodsInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public void setGroupBuyingInfo(GroupBuyingInfo groupBuyingInfo) {
        this.groupBuyingInfo = groupBuyingInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
