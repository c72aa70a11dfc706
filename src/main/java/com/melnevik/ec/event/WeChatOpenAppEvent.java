/*
 * Carries the order id handed over on opening, fixed at construction.
 */
package com.melnevik.ec.event;

/**
 * An order id handed over when WeChat opened the app.
 */
public class WeChatOpenAppEvent {
    private String orderId;

    public WeChatOpenAppEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
