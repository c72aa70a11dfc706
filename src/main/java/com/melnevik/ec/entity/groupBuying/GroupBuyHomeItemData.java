/*
 * Bundles an activity id with a GroupBuyGoodsInfo and a GroupBuyLevelInfo in one record, holding
 * references to both objects rather than copies, so changes made to them afterwards show through
 * the getters.
 */
package com.melnevik.ec.entity.groupBuying;

public class GroupBuyHomeItemData {

    private String activityId;
    private GroupBuyGoodsInfo commodityInfo;
    private GroupBuyLevelInfo ruleLevelInfo;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public GroupBuyGoodsInfo getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(GroupBuyGoodsInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }
}
