/*
 * Adds a user id to the captcha and phone passed up to SmsLoginReq.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 绑定请求体
 */
public class BindReq extends SmsLoginReq {

    private final Long userId;

    public BindReq(String captcha, String phone, Long userId) {
        super(captcha, phone);
        this.userId = userId;
    }
}
