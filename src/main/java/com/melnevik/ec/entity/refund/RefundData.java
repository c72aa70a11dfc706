/*
 * Holds the values for the first refund step: three amounts kept as strings, the goods to refund,
 * two CancelReason lists named for unreceived and received goods, and a list of receive-status
 * choices.
 */
package com.melnevik.ec.entity.refund;

import com.melnevik.ec.entity.CommodityInfo;
import com.melnevik.ec.entity.order.CancelReason;

import java.util.List;

/***
 *  申请第一步回显
 */

public class RefundData {
    /**
     * The amount fields are Strings, so any arithmetic or comparison needs parsing by the caller;
     * nothing here ties refundAmount to refundAmountMax or refundableAmount.
     */
    private String refundAmountMax;
    private String refundAmount;
    /**
     * Every list stays null until its setter runs; no empty default is created here.
     */
    private List<CommodityInfo> refundCommodityInfos;
    private List<CancelReason> unreceivedRefundReason;
    private List<CancelReason> receivedRefundReason;
    /**
     * Receive-status choices reuse the CancelReason type, the same element type as the two reason
     * lists.
     */
    private List<CancelReason> receiveStatus;
    private String refundableAmount;

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundAmountMax() {
        return refundAmountMax;
    }

    public void setRefundAmountMax(String refundAmountMax) {
        this.refundAmountMax = refundAmountMax;
    }

    public List<CommodityInfo> getRefundCommodityInfos() {
        return refundCommodityInfos;
    }

    public void setRefundCommodityInfos(List<CommodityInfo> refundCommodityInfos) {
        this.refundCommodityInfos = refundCommodityInfos;
    }

    public List<CancelReason> getUnreceivedRefundReason() {
        return unreceivedRefundReason;
    }

    public void setUnreceivedRefundReason(List<CancelReason> unreceivedRefundReason) {
        this.unreceivedRefundReason = unreceivedRefundReason;
    }

    public List<CancelReason> getReceivedRefundReason() {
        return receivedRefundReason;
    }

    public void setReceivedRefundReason(List<CancelReason> receivedRefundReason) {
        this.receivedRefundReason = receivedRefundReason;
    }

    public List<CancelReason> getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(List<CancelReason> receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }
}
