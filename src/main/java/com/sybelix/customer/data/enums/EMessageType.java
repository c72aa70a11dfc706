/*
 * Maps integer message type codes onto enum constants; valueOf(int) checks each of the seven known
 * codes and returns UNKNOWN for anything else.
 */
package com.sybelix.customer.data.enums;

public enum  EMessageType {
    /**
     * Integer.MIN_VALUE marks UNKNOWN; valueOf(Integer.MIN_VALUE) reaches UNKNOWN through the
     * default branch, so the round trip still holds.
     */
    MESSAGE_TYPE_UNKNOWN(Integer.MIN_VALUE),
    MESSAGE_TYPE_COMMENT(-100),
    MESSAGE_TYPE_LETTER(-101),
    MESSAGE_TYPE_ORDER_LEAEVE(200),
    MESSAGE_TYPE_SYSTEM_ACTIVITY(9002),
    MESSAGE_TYPE_SYSTEM_ORDER(2502),
    MESSAGE_TYPE_SYSTEM_PRODUCT(1002),
    MESSAGE_TYPE_FANSME(-102);

    private int mValue;

    private EMessageType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Example: 2502 returns MESSAGE_TYPE_SYSTEM_ORDER, while 2501 or 0 fall to default and return
     * MESSAGE_TYPE_UNKNOWN; the result is never null.
     */
    public static EMessageType valueOf(int value) {
        EMessageType type = MESSAGE_TYPE_UNKNOWN;
        switch (value) {
            case -100:
                type = MESSAGE_TYPE_COMMENT;
                break;
            case -101:
                type = MESSAGE_TYPE_LETTER;
                break;
            case 200:
                type = MESSAGE_TYPE_ORDER_LEAEVE;
                break;
            case 9002:
                type = MESSAGE_TYPE_SYSTEM_ACTIVITY;
                break;
            case 2502:
                type = MESSAGE_TYPE_SYSTEM_ORDER;
                break;
            case 1002:
                type = MESSAGE_TYPE_SYSTEM_PRODUCT;
                break;
            case -102:
                type = MESSAGE_TYPE_FANSME;
                break;
            default:
                type = MESSAGE_TYPE_UNKNOWN;
                break;
        }
        return type;
    }
}
