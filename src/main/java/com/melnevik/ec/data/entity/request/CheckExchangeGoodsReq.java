/*
 * Lists the commodities to check, each as an immutable Data that pairs a commodity id with an int
 * activity id.
 */
package com.melnevik.ec.data.entity.request;

import java.util.List;

/**
 * 检查兑换商品请求体
 */
public class CheckExchangeGoodsReq {

    /**
     * Null until set; the setter stores the given list itself rather than a copy.
     */
    private List<Data> changedCommodityInfo;

    public List<Data> getChangedCommodityInfo() {
        return changedCommodityInfo;
    }

    public void setChangedCommodityInfo(List<Data> changedCommodityInfo) {
        this.changedCommodityInfo = changedCommodityInfo;
    }

    public static final class Data {
        private final String commodityId;
        private final int activityId;

        public Data(String commodityId, int activityId) {
            this.commodityId = commodityId;
            this.activityId = activityId;
        }
    }

}
