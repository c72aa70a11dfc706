/*
 * Counts started activities through the lifecycle callbacks: the step from 0 to 1 reports
 * foreground and the step from 1 to 0 reports background. register must run before any activity
 * starts, or a stop arrives uncounted and the total is thrown off.
 */
package com.sybelix.customer.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells its listener when the app comes to the foreground (first activity started) and goes to
 * the background (last activity stopped).
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private final AppStateListener mListener;

    private int mStarted;

    public AppStateMonitor(AppStateListener listener) {
        mListener = listener;
    }

    public void register(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value, so only the start from 0 fires; when one activity
        // opens another, the new one normally starts before the old one stops, keeping the count
        // above 0.
        if (mStarted++ == 0 && mListener != null) {
            mListener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement fires when the last started activity stops, for example 1 becoming 0.
        if (--mStarted == 0 && mListener != null) {
            mListener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
