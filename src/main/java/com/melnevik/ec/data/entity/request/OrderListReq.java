/*
 * Page request for orders in one status.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of orders in one status; businessOrder asks for the buying account's orders.
 */
public class OrderListReq extends BasePageReq {
    private int orderStatus;
    private boolean businessOrder;

    /**
     * The arguments come as index then size, the base class's own order. businessOrder is not set
     * here and stays false until setBusinessOrder is called.
     */
    public OrderListReq(int orderStatus, int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
        this.orderStatus = orderStatus;
    }

    public void setBusinessOrder(boolean businessOrder) {
        this.businessOrder = businessOrder;
    }
}
