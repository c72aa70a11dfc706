/*
 * Extends CommodityInfo with two string ids, combineSkuId and orderSubId. A refund entry thus
 * carries everything its parent type holds plus these, and both ids start null until set.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.CommodityInfo;

public class OrderRefundInfo extends CommodityInfo {

    private String combineSkuId;
    private String orderSubId;

    public String getCombineSkuId() {
        return combineSkuId;
    }

    public String getOrderSubId() {
        return orderSubId;
    }

    public void setCombineSkuId(String combineSkuId) {
        this.combineSkuId = combineSkuId;
    }

    public void setOrderSubId(String orderSubId) {
        this.orderSubId = orderSubId;
    }
}
