// Stand-in for EventBusActivityScope (not served by Maven): one EventBus per activity, created on
// first use and dropped when that activity is destroyed. A null activity gets the default bus.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

public class EventBusActivityScope {
    private static final Map<Activity, EventBus> BUSES = new WeakHashMap<>();
    private static Application watched;

    private EventBusActivityScope() {
    }

    public static EventBus getDefault(Activity activity) {
        if (activity == null) {
            return EventBus.getDefault();
        }
        synchronized (BUSES) {
            EventBus bus = BUSES.get(activity);
            if (bus == null) {
                watch(activity.getApplication());
                bus = new EventBus();
                BUSES.put(activity, bus);
            }
            return bus;
        }
    }

    private static void watch(Application application) {
        if (application == null || application == watched) return;
        watched = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override public void onActivityDestroyed(Activity activity) {
                synchronized (BUSES) {
                    BUSES.remove(activity);
                }
            }
        });
    }
}
