/*
 * Gathers, in one Serializable value, what is known about buying one group-buy commodity: whether
 * buying is allowed and why not, the commodity details, the open groups a buyer might join and the
 * activity rule.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.GoodsDetailData;

import java.io.Serializable;
import java.util.List;

public class GroupBuyingDetail implements Serializable {
    /**
     * Primitive, so it reads false until set; cannotBuyReason is stored independently and is not
     * cleared or checked when canBuy changes.
     */
    private boolean canBuy;
    private String cannotBuyReason;
    private GoodsDetailData commodityInfo;
    /**
     * Null until set, and the getter returns this same list object, so changes made through it
     * show up here.
     */
    private List<GroupBuyNotReachListInfo> groupBuyingList;
    private GroupBuyRuleInfo ruleInfo;

    public String getCannotBuyReason() {
        return cannotBuyReason;
    }

    public GoodsDetailData getCommodityInfo() {
        return commodityInfo;
    }

    public List<GroupBuyNotReachListInfo> getGroupBuyingList() {
        return groupBuyingList;
    }

    public GroupBuyRuleInfo getRuleInfo() {
        return ruleInfo;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public void setCannotBuyReason(String cannotBuyReason) {
        this.cannotBuyReason = cannotBuyReason;
    }

    public void setCommodityInfo(GoodsDetailData commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public void setGroupBuyingList(List<GroupBuyNotReachListInfo> groupBuyingList) {
        this.groupBuyingList = groupBuyingList;
    }

    public void setRuleInfo(GroupBuyRuleInfo ruleInfo) {
        this.ruleInfo = ruleInfo;
    }
}
