/*
 * Describes an exchange purchase rule: a participation flag, a reason for not joining, the list of
 * goods that can be taken, a quantity limit and a second free-text reason. Values are stored as
 * set with no cross-checks, so the flag and the reasons may disagree.
 */
package com.melnevik.ec.data.entity.markup;

import java.io.Serializable;
import java.util.List;

public class ExchangeRule implements Serializable {
    /**
     * 是否参与换购
     */
    private boolean whetherToParticipate;

    /**
     *  不能参与换购的原因
     */
    private String cannotJoinReason;

    /**
     * 可换购的商品列表
     */
    private List<ExchangeGoods> changedCommodityInfos;

    /**
     * 换购商品的购买数量限制
     */
    private int changedCommoditySunLimit;

    /**
     * Separate from cannotJoinReason; nothing here copies one into the other.
     */
    private String reason;

    public boolean isWhetherToParticipate() {
        return whetherToParticipate;
    }

    public String getCannotJoinReason() {
        return cannotJoinReason;
    }

    public List<ExchangeGoods> getChangedCommodityInfos() {
        return changedCommodityInfos;
    }

    /**
     * Returns 0 when the limit was never set, and the limit is not enforced by this class.
     */
    public int getChangedCommoditySunLimit() {
        return changedCommoditySunLimit;
    }

    public String getReason() {
        return reason;
    }

    public void setCannotJoinReason(String cannotJoinReason) {
        this.cannotJoinReason = cannotJoinReason;
    }

    public void setChangedCommodityInfos(List<ExchangeGoods> changedCommodityInfos) {
        this.changedCommodityInfos = changedCommodityInfos;
    }

    public void setChangedCommoditySunLimit(int changedCommoditySunLimit) {
        this.changedCommoditySunLimit = changedCommoditySunLimit;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setWhetherToParticipate(boolean whetherToParticipate) {
        this.whetherToParticipate = whetherToParticipate;
    }
}
