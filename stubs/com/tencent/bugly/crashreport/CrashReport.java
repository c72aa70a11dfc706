// Stand-in for Tencent Bugly's CrashReport (crash reporting; its AAR carries native code that
// can't load on the JVM, and nothing may be reported out): members the app calls, doing nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void postCatchedException(Throwable throwable) {
    }

    public static void setUserId(String userId) {
    }
}
