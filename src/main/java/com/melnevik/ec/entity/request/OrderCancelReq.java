package com.melnevik.ec.entity.request;

public class OrderCancelReq {
    //取消原因code
    private int cancelCode;

    /**
     * The only constructor needs the code, so cancelCode is always set explicitly.
     */
    public OrderCancelReq(int code){
        cancelCode = code;
    }

    public int getCancelCode() {
        return cancelCode;
    }

    public void setCancelCode(int cancelCode) {
        this.cancelCode = cancelCode;
    }
}
