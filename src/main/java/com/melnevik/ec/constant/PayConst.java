/*
 * Payment channel codes as strings, one for each app or mobile payment provider.
 */
package com.melnevik.ec.constant;

/**
 * 支付类型
 */
public class PayConst {


    public static final String PAY_TYPE_WECHAT = "WX_APP";
    public static final String PAY_TYPE_ALIPAY = "ALIPAY_APP";
    public static final String PAY_TYPE_ABC = "ABCPAY_MOBILE";
    public static final String PAY_TYPE_BOC = "BOCPAY_MOBILE";
}
