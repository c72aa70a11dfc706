/*
 * Extends CommodityInfo with after-sale refund state: two int status values, a status description
 * and an application id, so one object describes both a commodity and its refund progress.
 */
package com.melnevik.ec.data.entity.refund;

import com.melnevik.ec.data.entity.CommodityInfo;

public class SaleAfterData extends CommodityInfo {
    /**
     * refundStatus and refundStatusFlag default to 0 when unset, and no meaning is given to their
     * values here. refundStatusDesc is separate text that is not derived from either of them.
     */
    private int refundStatus;
    private int refundStatusFlag;
    private String applyId;
    private String refundStatusDesc;

    public String getApplyId() {
        return applyId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public int getRefundStatusFlag() {
        return refundStatusFlag;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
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
}
