/*
 * Wraps click listeners so that repeated taps inside a time window are dropped. The public setters
 * go down to attachClickListeners with a 700 ms default, and it wraps the caller's listener in a
 * ThrottledClickListener. In per-view mode, the time of the last accepted click is kept in a tag
 * on each view. In global mode, one static gate shared by all instances blocks every throttled
 * view until a reset posted on the clicked view reopens it.
 */
package app.util;

import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

abstract public class ClickUtils {

    // 防止重复点击工具

    private static void attachClickListeners(
            View[] views, boolean useGlobal, long interval, final View.OnClickListener listener)
    {
        // Null or empty arrays and a null listener make the call a no-op; null entries are skipped
        // so the other views still get listeners.
        if (views == null || views.length == 0 || listener == null)
            return;
        for (View view : views) {
            if (view == null)
                continue;
            // Each view gets its own wrapper that forwards surviving clicks to the shared
            // listener.
            view.setOnClickListener(new ThrottledClickListener(useGlobal, interval) {
                @Override
                public void onThrottledClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    public static void setClickListener(View view, final View.OnClickListener listener)
    {
        setClickListeners(new View[] {view}, listener);
    }

    public static void setClickListenersWithInterval(View[] views, long interval, final View.OnClickListener listener)
    {
        attachClickListeners(views, false, interval, listener);
    }

    public static void setClickListeners(View[] views, final View.OnClickListener listener)
    {
        // 700 ms is the default minimum gap between accepted clicks on the same view.
        setClickListenersWithInterval(views, 700, listener);
    }

    public abstract static class ThrottledClickListener implements View.OnClickListener{
        /**
         * Shared by every instance in global mode: once one view fires, clicks on all globally
         * throttled views are ignored until resetGate runs.
         */
        private static boolean ready = true;

        /**
         * A single static instance is posted for every reset instead of a new Runnable per click.
         */
        private static final Runnable resetRunnable = ClickUtils.ThrottledClickListener::resetGate;

        private final boolean b_Global;
        private final long l_Interval;

        public ThrottledClickListener(boolean global, long interval) {
            b_Global = global;
            l_Interval = interval;
        }

        public abstract void onThrottledClick(View v);

        // 标签方式
        private static boolean shouldTriggerByTag(View v, long interval) {
            final int tagId = -7; // 存放上次点击时间的标签ID
            long now = System.currentTimeMillis();
            Object lastClickObj = v.getTag(tagId);
            if (lastClickObj instanceof Long) {
                long lastClick = (Long) lastClickObj;
                // Example with interval 700: the last click was accepted at 1000 ms, so a tap at
                // 1500 (difference 500) is dropped and the stored time stays 1000, while a tap at
                // 1800 (difference 800) passes and stores 1800. A view with no stored Long always
                // passes.
                if ((now - lastClick) <= interval) {
                    return false;
                }
            }
            v.setTag(tagId, now);
            return true;
        }

        private static void resetGate() {
            ready = true;
        }

        @Override
        public final void onClick(View v) {
            // This runs before the throttle check, so every physical click reaches
            // ViewClickInjector, including clicks that are then dropped.
            ViewClickInjector.viewOnClick(this,v);
            if (b_Global) {
                // 全局点击控制
                if (ready) {
                    ready = false;
                    // The gate closes before the callback runs and reopens on the view's message
                    // queue after the interval, so a second click during or right after the
                    // callback is rejected.
                    v.postDelayed(resetRunnable, l_Interval);
                    onThrottledClick(v);
                }
            } else {
                // 标签方式
                if (shouldTriggerByTag(v, l_Interval)) {
                    onThrottledClick(v);
                }
            }
        }
    }
}
