/*
 * Maps integer message statuses onto enum constants; valueOf(int) turns 1 into UNREAD, 2 into READ
 * and every other number, including 0 and negatives, into UNKNOWN.
 */
package com.sybelix.customer.data.enums;

public enum  EMessageStatus {
    MESSAGE_STATUS_UNKNOWN(0),
    MESSAGE_STATUS_UNREAD(1),
    MESSAGE_STATUS_READ(2);

    private int mValue;

    private EMessageStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Overloads the built-in valueOf(String); this one never throws and never returns null.
     */
    public static EMessageStatus valueOf(int value) {
        EMessageStatus status = MESSAGE_STATUS_UNKNOWN;
        switch (value) {
            case 1:
                status = MESSAGE_STATUS_UNREAD;
                break;
            case 2:
                status = MESSAGE_STATUS_READ;
                break;
            default:
                status = MESSAGE_STATUS_UNKNOWN;
                break;
        }
        return status;
    }
}
