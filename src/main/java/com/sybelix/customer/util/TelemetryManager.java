/*
 * One shared instance records the wall-clock time when start is called and logs it under the tag
 * "Telemetry" with the heap bytes in use at that moment.
 */
package com.sybelix.customer.util;

import android.content.Context;
import android.util.Log;

/**
 * Debug-build performance logging: notes when the app started and its memory use then.
 */
public class TelemetryManager {

    private static TelemetryManager sInstance;

    private long mStartTime;

    public static synchronized TelemetryManager getInstance() {
        if (sInstance == null) {
            sInstance = new TelemetryManager();
        }
        return sInstance;
    }

    public void start(Context context) {
        mStartTime = System.currentTimeMillis();
        Runtime rt = Runtime.getRuntime();
        // Used memory is the heap the runtime has claimed minus the part of it that is still free,
        // in bytes.
        Log.d("Telemetry", "start " + mStartTime + " used memory " + (rt.totalMemory() - rt.freeMemory()));
    }
}
