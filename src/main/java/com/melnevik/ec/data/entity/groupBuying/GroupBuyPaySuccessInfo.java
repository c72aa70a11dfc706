/*
 * Carries a group's state, its two-tier price rule and share data together as one value; it
 * mirrors GroupBuyOrderDetailInfo field for field except for the rule's type.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.ShareData;

public class GroupBuyPaySuccessInfo {
    private GroupBuyingInfo groupBuyingInfo;
    /**
     * A GroupBuyLevelInfo holding only the two count and price tiers; the limits, dates and status
     * of GroupBuyRuleInfo are not present here.
     */
    private GroupBuyLevelInfo ruleLevelInfo;
    private ShareData shareInfo;

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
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
}
