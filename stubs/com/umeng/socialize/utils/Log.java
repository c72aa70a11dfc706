// Stand-in for the Umeng share SDK (not served): its debug log, written to android.util.Log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
