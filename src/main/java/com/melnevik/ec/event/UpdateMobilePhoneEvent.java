/*
 * Carries the new mobile number, set once and read through getMobilePhone.
 */
package com.melnevik.ec.event;

/**
 * Posted when the user's mobile changed.
 */
public class UpdateMobilePhoneEvent {
    private String mobilePhone;

    public UpdateMobilePhoneEvent(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
