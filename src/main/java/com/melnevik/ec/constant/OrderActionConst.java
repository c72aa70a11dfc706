package com.melnevik.ec.constant;

/**
 * 订单操作类型，客户端自定义内容
 */
public class OrderActionConst {

    /**
     * 1：取消订单
     */
    public final static int ACTION_ORDER_CANCEL = 1;
    /**
     * 2：再次支付
     */
    public final static int ACTION_ORDER_PAY = 2;
    /**
     * 3：查看物流
     */
    public final static int ACTION_VIEW_LOGISTICS = 3;
    /**
     * 4：确认收货
     */
    public final static int ACTION_ORDER_CONFIRM = 4;

    /**
     * 5: 删除订单
     */
    public final static int ACTION_ORDER_DELETE = 5;

    /**
     * 6: 退款
     */
    public final static int ACTION_ORDER_REFUND = 6;
    /**
     * 7: 拼团:邀请好友参团
     */
    public final static int ACTION_INVITE_JOIN_GROUP = 7;
}
