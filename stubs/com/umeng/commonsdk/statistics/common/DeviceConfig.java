// Stand-in for the Umeng common SDK (not served): device identifiers for test-device registration.
// The stand-in reads no hardware identifiers and answers "".
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
