/*
 * Serializable pair of an amount and a title; OrderInfo keeps a list of these as couponInfoList.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class CouponDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private double amount;
    private String title;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
