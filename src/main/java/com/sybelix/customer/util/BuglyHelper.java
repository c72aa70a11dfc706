/*
 * Passes the given user id unchanged to Bugly's CrashReport, so crash reports sent afterwards
 * carry it.
 */
package com.sybelix.customer.util;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Tags crash reports with the signed-in user.
 */
public class BuglyHelper {

    private BuglyHelper() {
    }

    public static void setBuglyUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
