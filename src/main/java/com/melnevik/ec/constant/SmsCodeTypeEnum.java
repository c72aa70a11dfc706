package com.melnevik.ec.constant;

/**
 * 短信验证码发送类型
 */
public enum SmsCodeTypeEnum {

    /**
     * 注册短信码
     */
    REGISTER,
    /**
     * 登录短信码
     */
    LOGIN,
    /**
     * 绑定手机号短信码
     */
    BIND,
    /**
     * 注销账号短信码
     */
    DEACTIVATE,
    /**
     * 验证码校验
     */
    VALIDATE
}
