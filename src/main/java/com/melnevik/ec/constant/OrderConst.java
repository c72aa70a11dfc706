package com.melnevik.ec.constant;

/**
 * 订单类型
 */
public class OrderConst {

    /**
     * 全部订单 1
     */
    public static final int ALL = 1;

    /**
     * 待付款 10
     */
    public static final int TO_PAY = 10;

    /**
     * 待发货 20
     */
    public static final int TO_DELIVERED = 20;

    /**
     * 待收货 25
     */
    public static final int PENDING_RECEIPT = 25;

    /**
     * 完成订单 30
     */
    public static final int COMPLETE = 30;

    /**
     * 取消订单
     */
    public static final int CLOSE = 0;

    /**
     * 拼团中（已支付，待使用）
     */
    public static final int GROUPING = 2;
}
