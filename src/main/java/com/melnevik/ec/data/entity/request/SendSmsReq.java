/*
 * Carries a mobile number and SMS type. The two-argument constructor relies on BaseSafeReq's
 * no-argument constructor, while the three-argument one hands safeToken to BaseSafeReq first.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BaseSafeReq;

/**
 * 发送短信接口 请求实体类
 */
public class SendSmsReq extends BaseSafeReq {
    private String mobile;
    private String smsType;//短信类型

    public SendSmsReq(String mobile, String smsType) {
        this.mobile = mobile;
        this.smsType = smsType;
    }

    public SendSmsReq(String mobile, String smsType,String safeToken) {
        super(safeToken);
        this.mobile = mobile;
        this.smsType = smsType;
    }
}
