/*
 * Coupon and card amounts, kept as strings and not parsed here.
 */
package com.melnevik.ec.data.entity;

/**
 * Counts shown on the mine page.
 */
public class MineCountInfo {
    private String couponAmount;
    private String cardAmount;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCardAmount() {
        return cardAmount;
    }
}
