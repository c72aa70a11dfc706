/*
 * String keys for passing data between pages and for request callbacks, covering addresses,
 * delivery, orders, payment, exchange cards, coupons and group-buy users. It also holds a few
 * value codes, such as coupon type letters. A sender and a receiver match a value only by its
 * exact text, so both sides must use the same constant.
 */
package com.melnevik.ec.constant;

/**
 * 页面跳转、请求回调 Key 等工程项目所需常量
 */

public class KeyConstant {

    /** 合并发货 子订单*/
    public static final String ACCOUNT_DELIVERY_INFO = "accountDeliveryInfo";
    /** 合并发货 接受地址数据*/
    public static final String ORDER_CONFIRM_INFO = "orderConfirmInfo";

    /** 接收地址页面类型 */
    public static final String INPUT_CODE_TYPE = "codeType";

    /** 收货地址来源 */
    public static final String ADDRESS_FROM = "addressFrom";

    /** 来自地址管理 */
    public static final String FROM_ADDRESS_MANAGER = "fromAddressManager";

    /**  除去地址管理，其他页面进入选择收货地址页面 */
    public static final String FROM_OTHER = "fromOther";

    /** 购物车配送方式数据 */
    public static final String DELIVERY_INFO = "deliveryInfo";

    /** 设置成功后接收地址 */
    public static final String RECEIVING_ADDRESS = "recAddress";

    /**
     * 个人信息界面 key常量
     */
    /** 头像 */
    public static final String LAYER = "layer";
    /** 昵称 */
    public static final String NIKE_NAME = "nikeName";
    /** 账号 */
    public static final String PHONE = "phone";
    /** 余额 */
    public static final String MONEY = "mobey";
    /** 活动列表页面InReferral 指回邀环节，OutReferral 被邀环节 */
    public static final String ACTIVITY_ID = "activityId";
    /** 环节判断 */
    public static final String BING = "BIND";

    /**
     * 优惠券类型
     */
    /** 折扣购买优惠券 */
    public static final String DISCOUNT_COUPON = "D";

    /**
     * 支付常量
     */
    /** 状态返回*/
    public static final String PAY_REQ = "payReq";
    /** 支付方式 */
    public static final String PAY_TYPE = "payType";
    /** 订单ID */
    public static final String ORDER_ID = "orderId";

    /**
     * 兑换卡常量
     */
    /** 兑换卡id */
    public static final String EXCHANGE_CATRD_ID = "cardId";
    /** 删除购物车的skuCodes */
    public static final String SKU_IDS = "skuIds";
    /** 地址 */
    public static final String ADDRESS = "address";

    /**
     * 配送方式
     */
    public static final String EXPRESS = "express";
    /**
     * Same text as DeliveryConst's EXPRESS and CITY, so either class's constant matches the same
     * value.
     */
    public static final String CITY = "city";

    /**
     * 商品类型
     **/
    public static final String GOODS_TYPE_TICKET = "ticket";

    /** 个人中心-优惠券相关 */
    public static final String COUPON_TYPE = "couponType";
    /**
     * Two list selectors in the personal-center coupon group, next to the COUPON_TYPE key.
     */
    public static final String COUPON_AVAILABLE = "availableCoupon";
    public static final String COUPON_INVALID = "invalidCoupon";
    /**
     * The letters N, E and U equal the available, expired and used codes in
     * ExchangeCardStatusConst.
     */
    public static final String COUPON_TYPE_NORMAL = "N";
    public static final String COUPON_TYPE_OUT_DATE = "E";
    public static final String COUPON_TYPE_USED = "U";

    /** 参与拼团的用户id */
    public static final String USER_ID = "userId";

    /**
     * A CSRF id and token pair, spelled as HTTP header names with the X- prefix.
     */
    public static final String X_CSRF_ID = "X-Csrf-Id";
    public static final String X_CSRF_TOKEN = "X-Csrf-Token";


}
