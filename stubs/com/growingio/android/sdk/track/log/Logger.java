// Stand-in for the GrowingIO analytics SDK's Logger (not served): writes nothing.
package com.growingio.android.sdk.track.log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
    }
}
