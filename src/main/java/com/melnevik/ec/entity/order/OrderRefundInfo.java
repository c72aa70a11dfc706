/*
 * CommodityInfo subtype for a commodity eligible for after-sale. It adds a sub-order id and a
 * combineSkuId, both plain strings with accessors and no checks.
 */
package com.melnevik.ec.entity.order;

import com.melnevik.ec.entity.CommodityInfo;

/**
 * 可申请售后的商品
 */
public class OrderRefundInfo extends CommodityInfo {

    private String orderSubId;

    private String combineSkuId;

    public String getCombineSkuId() {
        return combineSkuId;
    }

    public void setCombineSkuId(String combineSkuId) {
        this.combineSkuId = combineSkuId;
    }

    public String getOrderSubId() {
        return orderSubId;
    }

    public void setOrderSubId(String orderSubId) {
        this.orderSubId = orderSubId;
    }
}
