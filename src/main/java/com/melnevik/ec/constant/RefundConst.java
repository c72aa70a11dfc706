/*
 * Refund state codes for an order: none, requested, succeeded and failed. The values are not
 * consecutive (0, 1, 10, 20).
 */
package com.melnevik.ec.constant;

/**
 * 订单退款相关
 */
public class RefundConst {

//    0 无退款
//    1调用退款接口，返回退款单号
//    10退款成功
//    20退款失败

    public static final int NONE = 0;
    public static final int REFUNDING = 1;
    public static final int REFUNDED = 10;
    public static final int REFUND_FAILED = 20;

}
