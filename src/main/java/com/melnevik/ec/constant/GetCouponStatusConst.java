/*
 * Integer states of a coupon-claim activity, from not started through closed.
 */
package com.melnevik.ec.constant;

/**
 * 领取优惠券状态码
 */
public class GetCouponStatusConst {
    public static final int NOT_START = 1;

    public static final int IN_PROGRESS = 2;

    public static final int END = 3;

    public static final int CLOSED = 4;
}
