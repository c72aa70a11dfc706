/*
 * Holds the Alipay app id and sign and the WeChat app id as a plain mutable bean with no
 * validation. Each setter stores its argument as given, and toString joins all three values into
 * one line, printing null for any unset field.
 */
package com.melnevik.ec.data.entity.login;

/**
 * @description 支付宝和微信的appId和sign
 */
public class AppInfo {
    private String alipaySign;
    private String weChatAppId;
    /**
     * Boxed Long rather than long, so an absent id stays null instead of reading as 0.
     */
    private Long alipayAppId;

    public Long getAlipayAppId() {
        return alipayAppId;
    }

    public String getAlipaySign() {
        return alipaySign;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public void setAlipayAppId(Long alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "alipaySign='" + alipaySign + '\'' +
                ", weChatAppId='" + weChatAppId + '\'' +
                ", alipayAppId=" + alipayAppId +
                '}';
    }
}
