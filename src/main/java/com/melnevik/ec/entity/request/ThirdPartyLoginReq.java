package com.melnevik.ec.entity.request;

/**
 * 为微信、QQ用户 /完成第三方登录 请求实体类
 */
public class ThirdPartyLoginReq {
    private String authCode;//授权码
    private Number appType;//渠道（APP类型）1微信 2QQ

    /**
     * appType is a Number, so either an Integer or a Long fits.
     */
    public ThirdPartyLoginReq(String authCode, Number appType) {
        this.authCode = authCode;
        this.appType = appType;
    }
}
