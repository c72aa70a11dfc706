/*
 * Plain holder for three app-level values, with getters, setters and a toString that prints all of
 * them.
 */
package com.melnevik.ec.entity.login;

public class AppInfo {

    /**
     * 支付宝签章信息
     */
    private String alipaySign;

    /**
     * 微信APPID
     */
    private String weChatAppId;

    /**
     * 支付宝APPID
     */
    private Long alipayAppId;

    public String getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
    }

    /**
     * alipayAppId is a boxed Long, so it stays null when never set, and unboxing it to long
     * without a check throws NullPointerException.
     */
    public Long getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(Long alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    /**
     * Concatenates every field, including the full alipaySign value, and prints null fields as the
     * word null.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "alipaySign='" + alipaySign + '\'' +
                ", weChatAppId='" + weChatAppId + '\'' +
                ", alipayAppId=" + alipayAppId +
                '}';
    }
}
