/*
 * Holds a mobile number and SMS code, and copies the district id from AddressManager's current
 * address when constructed.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BaseSafeReq;
import com.melnevik.ec.data.entity.address.Address;
import app.checkout.AddressManager;

/**
 * 手机号短信码登录账户 请求实体类
 */
public class SmsLoginReq extends BaseSafeReq {
    private String mobile;
    private String smsCode;
    private int districtId;

    public SmsLoginReq(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        Address address = AddressManager.getInstance().getCurrentAddress();
        // With no current address, districtId keeps its int default of 0.
        if (address != null) {
            districtId = address.getDistrictId();
        }
    }
}
