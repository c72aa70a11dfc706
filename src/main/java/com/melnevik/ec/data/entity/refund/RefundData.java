/*
 * Groups what a refund screen needs: three amounts as text, the commodities that can be refunded,
 * and three lists of CancelReason options. All of it is plain mutable state with no logic. Every
 * field starts as null until its setter is called, and list getters return the exact list that was
 * set.
 */
package com.melnevik.ec.data.entity.refund;

import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.CancelReason;

import java.util.List;

public class RefundData {
    /**
     * refundAmount, refundAmountMax and refundableAmount are all strings, and nothing here checks
     * one against another, so any rule such as keeping refundAmount within refundAmountMax has to
     * be enforced by the caller.
     */
    private String refundAmount;
    private String refundAmountMax;
    private String refundableAmount;
    private List<CommodityInfo> refundCommodityInfos;
    /**
     * The same CancelReason type backs three separate lists: reasons for received goods, reasons
     * for unreceived goods, and receiveStatus choices. Which list applies is decided by the
     * caller, not by this class.
     */
    private List<CancelReason> receivedRefundReason;
    private List<CancelReason> unreceivedRefundReason;
    private List<CancelReason> receiveStatus;

    public List<CancelReason> getReceiveStatus() {
        return receiveStatus;
    }

    public List<CancelReason> getReceivedRefundReason() {
        return receivedRefundReason;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundAmountMax() {
        return refundAmountMax;
    }

    public List<CommodityInfo> getRefundCommodityInfos() {
        return refundCommodityInfos;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public List<CancelReason> getUnreceivedRefundReason() {
        return unreceivedRefundReason;
    }

    public void setReceiveStatus(List<CancelReason> receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setReceivedRefundReason(List<CancelReason> receivedRefundReason) {
        this.receivedRefundReason = receivedRefundReason;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundAmountMax(String refundAmountMax) {
        this.refundAmountMax = refundAmountMax;
    }

    public void setRefundCommodityInfos(List<CommodityInfo> refundCommodityInfos) {
        this.refundCommodityInfos = refundCommodityInfos;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public void setUnreceivedRefundReason(List<CancelReason> unreceivedRefundReason) {
        this.unreceivedRefundReason = unreceivedRefundReason;
    }
}
