/*
 * Maps integer update codes 0 to 2 onto UNUPDATE, UPDATE and FORCEUPDATE; valueOf(int) returns
 * UNKNOWN for any other number.
 */
package com.sybelix.customer.data.enums;

public enum  EUpdateCode {
    UNUPDATE(0),
    UPDATE(1),
    FORCEUPDATE(2),
    UNKNOWN(-1);

    private int mValue;

    private EUpdateCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * UNKNOWN is -1, but -1 reaches it through default just as 3 or -5 do; the method never
     * returns null.
     */
    public static EUpdateCode valueOf(int value) {
        EUpdateCode code = UNKNOWN;
        switch (value) {
            case 0:
                code = UNUPDATE;
                break;
            case 1:
                code = UPDATE;
                break;
            case 2:
                code = FORCEUPDATE;
                break;
            default:
                code = UNKNOWN;
                break;
        }
        return code;
    }
}
