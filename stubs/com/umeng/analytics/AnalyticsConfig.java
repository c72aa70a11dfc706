// Stand-in for the Umeng analytics SDK (not served): settings that do nothing.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
