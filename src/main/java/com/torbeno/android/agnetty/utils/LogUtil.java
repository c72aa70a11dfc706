/*
 * Writes log lines under one fixed tag. Debug and info lines are dropped while the public flag
 * sDebug is false, and error lines are always written.
 */
package com.torbeno.android.agnetty.utils;

import android.util.Log;

/**
 * Logging under one tag; debug and info lines only while AgnettyManager's debug flag is on.
 */
public class LogUtil {

    private static final String TAG = "agnetty";

    public static boolean sDebug = true;

    private LogUtil() {
    }

    public static void d(String msg) {
        if (sDebug) {
            // String.valueOf lets a null message log as the text "null" instead of throwing.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
