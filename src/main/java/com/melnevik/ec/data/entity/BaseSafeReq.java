package com.melnevik.ec.data.entity;

import app.checkout.RiskManager;

/**
 * 安全校验
 *  Validate Token	--验证码回传
 *  Device FingerPrint	--设备黑盒信息
 *  Device ID	--android设备标识
 *  Request Source Device	固定为android_app
 */
public abstract class BaseSafeReq {
    //验证码
    private String validateToken;
    //设备指纹
    private String deviceFingerPrint;
    //设备id（标识）
    private String deviceId;
    //请求源
    private final String requestSourceDevice = "android_app";

    public String getValidateToken() {
        return validateToken;
    }

    public void setValidateToken(String validateToken) {
        this.validateToken = validateToken;
    }

    /**
     * This constructor sets only the token. The device fingerprint stays null.
     */
    public BaseSafeReq(String validateToken) {
        this.validateToken = validateToken;
    }

    /**
     * Only this constructor fills the fingerprint, from the RiskManager black box. The token stays
     * null until setValidateToken.
     */
    public BaseSafeReq(){
        this.deviceFingerPrint = RiskManager.getInstance().getBlackBox();
    }

}
