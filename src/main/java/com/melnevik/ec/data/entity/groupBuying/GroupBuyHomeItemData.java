/*
 * Pairs one group-buy commodity with its two-level price rule and the activity id it belongs to;
 * GroupBuyingHomeEntity holds a list of these.
 */
package com.melnevik.ec.data.entity.groupBuying;

public class GroupBuyHomeItemData {
    private GroupBuyGoodsInfo commodityInfo;
    /**
     * Declared as GroupBuyLevelInfo, not GroupBuyRuleInfo, even though the field name matches the
     * one in GroupBuyOrderDetailInfo.
     */
    private GroupBuyLevelInfo ruleLevelInfo;
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public GroupBuyGoodsInfo getCommodityInfo() {
        return commodityInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCommodityInfo(GroupBuyGoodsInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }
}
