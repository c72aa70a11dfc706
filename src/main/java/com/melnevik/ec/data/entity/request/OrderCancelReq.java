/*
 * Holds a cancel reason code given at construction and a business-order flag that stays false
 * unless setBusinessOrder is called; the flag has no getter here.
 */
package com.melnevik.ec.data.entity.request;

public class OrderCancelReq {
    //取消原因code
    private int cancelCode;
    //是否企业订单
    private boolean businessOrder;

    public OrderCancelReq(int code){
        cancelCode = code;
    }

    public int getCancelCode() {
        return cancelCode;
    }

    public void setCancelCode(int cancelCode) {
        this.cancelCode = cancelCode;
    }

    public void setBusinessOrder(boolean businessOrder) {
        this.businessOrder = businessOrder;
    }
}
