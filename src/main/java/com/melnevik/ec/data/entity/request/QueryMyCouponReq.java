/*
 * Page request for the user's coupons of one type.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of the user's coupons of one type.
 */
public class QueryMyCouponReq extends BasePageReq {
    private String couponType;

    /**
     * Takes index then size, the same order the base class expects.
     */
    public QueryMyCouponReq(String couponType, int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
        this.couponType = couponType;
    }
}
