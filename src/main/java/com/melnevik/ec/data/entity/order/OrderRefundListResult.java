/*
 * Wraps a single list of OrderRefundInfo entries. The getter returns the stored reference, which
 * is null until the setter runs.
 */
package com.melnevik.ec.data.entity.order;

import java.util.List;

public class OrderRefundListResult {

    private List<OrderRefundInfo> commodityInfos;

    public List<OrderRefundInfo> getCommodityInfos() {
        return commodityInfos;
    }

    public void setCommodityInfos(List<OrderRefundInfo> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }
}
