/*
 * Pairs an order number with a pay amount stored as a float, which holds binary approximations. An
 * amount such as 0.1 is therefore not exact, and sums of such amounts can drift.
 */
package com.melnevik.ec.data.entity.event;

public class PaymentEventData {
    private String orderNo;
    private float payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }
}
