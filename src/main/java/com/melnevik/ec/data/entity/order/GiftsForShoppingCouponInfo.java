/*
 * A read-only coupon description as received; the amounts, discount and dates are all strings and
 * are not parsed here.
 */
package com.melnevik.ec.data.entity.order;

/**
 * A coupon given with a purchase. type "D" is a discount; validTimeType 2 means valid for validTime days.
 */
public class GiftsForShoppingCouponInfo {
    private String type;
    private String typeDesc;
    private String discount;
    private String amount;
    private String title;
    /**
     * Stays 0 when never set; other values are not interpreted in this class.
     */
    private int validTimeType;
    private String validTime;
    private String startDate;
    private String endDate;

    public String getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
