/*
 * Bundles group state, share data and rules as three references with plain accessors; nothing is
 * copied or checked.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.ShareData;

public class GroupBuyOrderDetailInfo {
    private GroupBuyingInfo groupBuyingInfo;
    private ShareData       shareInfo;
    /**
     * Unlike GroupBuyPaySuccessInfo, whose ruleLevelInfo is a GroupBuyLevelInfo, this field is a
     * whole GroupBuyRuleInfo, which itself holds a GroupBuyLevelInfo under the same name.
     */
    private GroupBuyRuleInfo  ruleLevelInfo;

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public void setGroupBuyingInfo(GroupBuyingInfo groupBuyingInfo) {
        this.groupBuyingInfo = groupBuyingInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public GroupBuyRuleInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyRuleInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }
}
