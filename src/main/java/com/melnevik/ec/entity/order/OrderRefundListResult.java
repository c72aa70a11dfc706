/*
 * Wraps the list of after-sale-eligible commodities. The list is returned as stored and is null
 * until set.
 */
package com.melnevik.ec.entity.order;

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
