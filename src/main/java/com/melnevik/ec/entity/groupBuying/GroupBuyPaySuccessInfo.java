/*
 * Groups a GroupBuyingInfo, a GroupBuyLevelInfo and a ShareData as three references with plain
 * getters and setters; nothing is copied or checked, so each reads null until set.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.ShareData;

public class GroupBuyPaySuccessInfo {

    private GroupBuyingInfo groupBuyingInfo;
    /**
     * Same type as ruleLevelInfo in GroupDetailEntity and GroupBuyHomeItemData.
     */
    private GroupBuyLevelInfo ruleLevelInfo;
    private ShareData shareInfo;

    public GroupBuyingInfo getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    public void setGroupBuyingInfo(GroupBuyingInfo groupBuyingInfo) {
        this.groupBuyingInfo = groupBuyingInfo;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }
}
