/*
 * Carries a mobile number, an SMS code and a checkedId for an account unregister request, on top
 * of whatever it inherits from BaseSafeReq.
 */
package com.melnevik.ec.data.entity.privacy;

import com.melnevik.ec.data.entity.BaseSafeReq;

public class AccountUnregisterReq extends BaseSafeReq {
    private String mobile;
    private String smsCode;
    private String checkedId;

    /**
     * The only constructor requires all three values, so every instance is built with them, though
     * any of them may be passed as null; the setters can replace them later.
     */
    public AccountUnregisterReq(String mobile, String smsCode, String checkedId) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.checkedId = checkedId;
    }

    public String getCheckedId() {
        return checkedId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setCheckedId(String checkedId) {
        this.checkedId = checkedId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
