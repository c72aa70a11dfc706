// Stand-in for the Umeng common SDK (not served): initialisation does nothing; no network.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }
}
