/*
 * Holds the shared string constants for the payment flow: parameter key names, two channel
 * identifiers, three result status values, a version string and a broadcast action name.
 */
package com.welmenix.epay;

public class BocEpayConstants {

    /**
     * These values are key names under which request fields are looked up, not the field contents.
     */
    public static final String PREPAYID = "prepayId";
    //支付渠道
    public static final String BOCPAY = "bocpay";
    //阿里渠道
    public static final String ALIPAY = "bocalipay";
    //成功
    public static final String SUCESS = "success";
    //失败
    public static final String FAIL = "fail";
    //取消
    public static final String CANCEL = "cancel";

    //appId
    public static final String APPID = "appId";

    public static final String PARTNERID = "partnerId";

    public static final String NONCESTR = "nonceStr";

    public static final String TIMESTAMP = "timeStamp";

    public static final String PACKAGEVALUE = "packageValue";

    public static final String SIGN = "sign";

    public static final String SDKVERSION = "1.0.3"; //当前SDK版本号

    // 广播的Action
    public static final String BROADCAST_ACTION = "com.bocpay.close";
}
