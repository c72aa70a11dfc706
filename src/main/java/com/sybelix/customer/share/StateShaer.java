/*
 * Process-wide static share flag, null until set; the two constants are offered values, but any
 * string is accepted.
 */
package com.sybelix.customer.share;

public class StateShaer {
    public final static String EVENT_DETAILS = "1";
    public final static String EVENT_DETAILS_NO = "2";
    private static String shareFlag;

    private StateShaer() {

    }

    public static String getStatusFlag() {
        return shareFlag;
    }

    public static void setStatusFlag(String statusFlag) {
        shareFlag = statusFlag;
    }
}
