/*
 * A commodity row of an order detail view. It extends CommodityInfo with after-sale fields: an
 * application id, an application flag, a refund status code with its text, a sub-order id and a
 * status code. All codes are plain ints kept as received. refundStatusDesc is not derived from
 * refundStatus here, so the two can disagree if only one is set.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.CommodityInfo;

public class OrderDetailCommodityInfo extends CommodityInfo {
    //售后申请单号
    private String applyId;
    //售后是否可申请标志
    private int refundStatusFlag;
    /**
     * 商品行退货状态
     */
    private int refundStatus;
    //退货状态描述
    private String refundStatusDesc;
    //子订单 id
    private String orderSubId;
    //状态
    private int status;

    public String getApplyId() {
        return applyId;
    }

    public String getOrderSubId() {
        return orderSubId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    /**
     * An int rather than a boolean; 0 until set.
     */
    public int getRefundStatusFlag() {
        return refundStatusFlag;
    }

    /**
     * Separate from refundStatus; the two are set independently.
     */
    public int getStatus() {
        return status;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setOrderSubId(String orderSubId) {
        this.orderSubId = orderSubId;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    public void setRefundStatusFlag(int refundStatusFlag) {
        this.refundStatusFlag = refundStatusFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
