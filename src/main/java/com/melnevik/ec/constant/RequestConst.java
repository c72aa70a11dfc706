package com.melnevik.ec.constant;

/**
 * Activity/Fragment 回调Code
 */
public class RequestConst {

    /**
     * ROOT Fragment
     */
    public static final int REQUEST_CODE = 8888;

    /**
     * 登录回调
     */
    public static final int REQUEST_CODE_LOGIN = 1;

    /**
     * 设置默认地址回调
     */
    public static final int REQUEST_CODE_ADDRESS = 2;

    /**
     * 去订单列表回调(支付成功时会使用、确认收货时会使用)
     */
    public static final int REQUEST_CODE_ORDER = 3;


    /**
     * 个人信息回调
     */
    public static final int REQUEST_CODE_USER = 4;

}
