/*
 * Pairs a result code with the pay type.
 */
package com.melnevik.ec.event;

/**
 * The result of a payment: 0 paid, -1 failed, -2 cancelled, for a pay type.
 */
public class PaymentEvent {
    private int resultCode;
    private String payType;

    public PaymentEvent(int resultCode, String payType) {
        this.resultCode = resultCode;
        this.payType = payType;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * The result code can change after construction; the pay type cannot.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getPayType() {
        return payType;
    }
}
