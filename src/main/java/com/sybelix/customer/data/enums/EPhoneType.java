/*
 * Pairs platform constants with wire strings; value(String) matches "a" or "ios" exactly and
 * case-sensitively, falling back to ANDROID for anything else, null included.
 */
package com.sybelix.customer.data.enums;

public enum EPhoneType {
    ANDROID("a"),
    IOS("ios");

    private String mValue;

    private EPhoneType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public static EPhoneType value(String type) {
        return ANDROID.getValue().equals(type) ? ANDROID : (IOS.getValue().equals(type) ? IOS : ANDROID);
    }
}
