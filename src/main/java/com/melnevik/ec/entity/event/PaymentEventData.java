/*
 * Holds an order number and its paid amount as a mutable pair; the float amount reads 0.0 until
 * setPayAmount runs.
 */
package com.melnevik.ec.entity.event;

public class PaymentEventData {
    private String orderNo;
    private float payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }
}
