/*
 * Combines an activity's rules, the item detail, a list of group entries and a buy decision with
 * its reason in one Serializable object, each field with plain accessors.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.GoodsDetailData;

import java.io.Serializable;
import java.util.List;

public class GroupBuyingDetail implements Serializable {

    private GroupBuyRuleInfo ruleInfo;
    private GoodsDetailData commodityInfo;
    private List<GroupBuyNotReachListInfo> groupBuyingList;
    /**
     * A primitive boolean that reads false until setCanBuy runs; cannotBuyReason is a separate
     * string, and nothing here ties it to canBuy being false.
     */
    private boolean canBuy;
    private String  cannotBuyReason;

    public GroupBuyRuleInfo getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(GroupBuyRuleInfo ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public GoodsDetailData getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(GoodsDetailData commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    /**
     * Returns the stored list itself, which is null if the setter was never called.
     */
    public List<GroupBuyNotReachListInfo> getGroupBuyingList() {
        return groupBuyingList;
    }

    public void setGroupBuyingList(List<GroupBuyNotReachListInfo> groupBuyingList) {
        this.groupBuyingList = groupBuyingList;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getCannotBuyReason() {
        return cannotBuyReason;
    }

    public void setCannotBuyReason(String cannotBuyReason) {
        this.cannotBuyReason = cannotBuyReason;
    }
}
