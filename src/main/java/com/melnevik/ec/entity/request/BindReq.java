/*
 * Adds a user id to an SMS login request, so construction also reads the current address district.
 */
package com.melnevik.ec.entity.request;

/**
 * 手机号短信码登录账户 绑定微信或QQ授权码 请求实体类
 */
public class BindReq extends SmsLoginReq {
    private Long userId;

    public BindReq(String mobile, String smsCode, Long userId) {
        super(mobile, smsCode);
        this.userId = userId;
    }
}
