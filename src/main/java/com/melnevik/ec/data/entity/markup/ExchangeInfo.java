/*
 * Pairs a list of commodity entries with a reason string for when they cannot be joined. Both are
 * plain fields with no checks, and the list is stored and returned as the same reference.
 */
package com.melnevik.ec.data.entity.markup;

import com.melnevik.ec.data.entity.CommodityInfo;

import java.io.Serializable;
import java.util.List;

public class ExchangeInfo implements Serializable {
    /**
     * 商品信息列表
     */
    private List<CommodityInfo> commodityVOS;

    private String cannotJoinReason;

    public String getCannotJoinReason() {
        return cannotJoinReason;
    }

    public List<CommodityInfo> getCommodityVOS() {
        return commodityVOS;
    }

    public void setCannotJoinReason(String cannotJoinReason) {
        this.cannotJoinReason = cannotJoinReason;
    }

    public void setCommodityVOS(List<CommodityInfo> commodityVOS) {
        this.commodityVOS = commodityVOS;
    }
}
