/*
 * Extends CommodityInfo with after-sale fields: a numeric refund status with its text description,
 * an application id, and a second int status flag. Both status ints default to 0, and nothing here
 * ties the flag to the status or the description to the code.
 */
package com.melnevik.ec.entity.refund;

import com.melnevik.ec.entity.CommodityInfo;

public class SaleAfterData extends CommodityInfo{
    private int refundStatus;
    private String refundStatusDesc;
    private String applyId;
    private int refundStatusFlag;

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

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public int getRefundStatusFlag() {
        return refundStatusFlag;
    }

    public void setRefundStatusFlag(int refundStatusFlag) {
        this.refundStatusFlag = refundStatusFlag;
    }
}
