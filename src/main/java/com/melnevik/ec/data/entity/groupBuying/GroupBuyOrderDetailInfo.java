/*
 * Bundles the state of one group-buying order (GroupBuyingInfo), its full activity rule
 * (GroupBuyRuleInfo) and share data into one value, each returned as set.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.ShareData;

public class GroupBuyOrderDetailInfo {

    private GroupBuyingInfo groupBuyingInfo;
    /**
     * Typed as the full GroupBuyRuleInfo, whereas GroupBuyPaySuccessInfo uses the same field name
     * for the narrower GroupBuyLevelInfo; swapping one for the other changes which fields are
     * available.
     */
    private GroupBuyRuleInfo ruleLevelInfo;
    private ShareData shareInfo;

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public GroupBuyRuleInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setGroupBuyingInfo(GroupBuyingInfo groupBuyingInfo) {
        this.groupBuyingInfo = groupBuyingInfo;
    }

    public void setRuleLevelInfo(GroupBuyRuleInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }
}
