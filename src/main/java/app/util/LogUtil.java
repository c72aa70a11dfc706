/*
 * Sends error and debug messages to Logcat under one shared tag, so app output can be filtered
 * together.
 */
package app.util;

import android.util.Log;

abstract public class LogUtil {

    public static void logError(String errStr)
    {
        Log.e("YstStore", errStr);
    }

    public static void logDebug(String str) {
        Log.d("YstStore", str);
    }
}
