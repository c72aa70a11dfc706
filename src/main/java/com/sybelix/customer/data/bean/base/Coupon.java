/*
 * Serializable coupon entry with a long couponId, a title, an amount, a count, an end date string
 * and an int availableFlag; values come in only through the setters.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class Coupon implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A plain int; this class gives its values no meaning and checks no range.
     */
    private int availableFlag;
    private long couponId;
    /**
     * A double, as in CouponDetail, so amounts can be copied between the two without conversion.
     */
    private double amount;
    private String title;
    private int count;
    private String endDate;

    public int getAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(int availableFlag) {
        this.availableFlag = availableFlag;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
