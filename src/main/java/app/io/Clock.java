/*
 * Measures elapsed time in milliseconds from nanosecond timestamps on the monotonic
 * elapsed-realtime clock.
 */
package app.io;

import android.os.SystemClock;

public abstract class Clock {

    /**
     * Equals 1e-6, converting nanoseconds to milliseconds.
     */
    private static final double NANOS_TO_MILLIS = 1d / Math.pow(10d, 6d);

    /**
     * startTime must come from nowNanos; for example, 5,000,000 to 7,500,000 ns gives 2.5.
     */
    public static double elapsedMillis(long startTime) {
        return (nowNanos() - startTime) * NANOS_TO_MILLIS;
    }

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
