/*
 * Serializable wrapper holding a list of Coupon under unusedCouponList; it has the same shape as
 * CashResult but is typed to Coupon.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class CouponResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Coupon> unusedCouponList;

    public List<Coupon> getUnusedCouponList() {
        return unusedCouponList;
    }

    public void setUnusedCouponList(List<Coupon> unusedCouponList) {
        this.unusedCouponList = unusedCouponList;
    }

}
