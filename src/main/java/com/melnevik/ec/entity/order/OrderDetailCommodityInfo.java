/*
 * CommodityInfo subtype for a commodity shown in an order's details. It adds the sub-order id, the
 * sub-order status, three refund status fields and the apply id of a single-commodity after-sale
 * request. Statuses are raw ints with no mapping or validation here.
 */
package com.melnevik.ec.entity.order;

import com.melnevik.ec.entity.CommodityInfo;

/**
 * 订单详情中的商品
 */
public class OrderDetailCommodityInfo extends CommodityInfo {

    /**
     * 快递单对应的子订单
     */
    private String orderSubId;

    /**
     * 子订单状态
     */
    private int status;

    /**
     * 售后状态
     */
    private int refundStatus;

    /**
     * 售后状态描述
     */
    private String refundStatusDesc;

    /**
     * 售后状态标识
     */
    private int refundStatusFlag;

    /**
     * 商品的售后ID【针对单个商品申请的售后】
     */
    private String applyId;

    public String getOrderSubId() {
        return orderSubId;
    }

    public void setOrderSubId(String orderSubId) {
        this.orderSubId = orderSubId;
    }

    /**
     * Both status and refundStatus default to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    /**
     * refundStatusFlag, refundStatus and refundStatusDesc are stored independently. Nothing here
     * derives one from another or checks that they agree.
     */
    public int getRefundStatusFlag() {
        return refundStatusFlag;
    }

    public void setRefundStatusFlag(int refundStatusFlag) {
        this.refundStatusFlag = refundStatusFlag;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
