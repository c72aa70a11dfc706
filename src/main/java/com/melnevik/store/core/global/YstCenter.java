/*
 * Static facade over the Config singleton's map. init stores the application context and returns
 * Config for builder chaining. Most getters read the map directly, while getConfiguration and
 * getHandler go through Config's ready check.
 */
package com.melnevik.store.core.global;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melnevik.store.core.activity.BaseActivity;
import com.melnevik.store.core.util.YstPreference;
import com.squareup.leakcanary.RefWatcher;

import java.util.HashMap;

public final class YstCenter {
    /**
     * Keeps only the application context, never the passed-in one.
     */
    public static Config init(Context context) {
        getConfig().put(ConfigKey.APPLICATION_CONTEXT, context.getApplicationContext());
        return Config.getInstance();
    }

    private static HashMap<Object, Object> getConfig() {
        return Config.getInstance().getYstStoreConfigs();
    }

    public static Config getConfigurator() {
        return Config.getInstance();
    }

    /**
     * This getter and the other direct ones skip the ready check and return null when the key was
     * never set.
     */
    public static Context getApplicationContext() {
        return (Context) getConfig().get(ConfigKey.APPLICATION_CONTEXT);
    }

    public static BaseActivity getActivity() {
        return (BaseActivity) getConfig().get(ConfigKey.ACTIVITY);
    }

    public static Application getApplication() {
        return (Application) getConfig().get(ConfigKey.APPLICATION);
    }

    /**
     * Falls back to the stored preference when no session is in memory, and caches a non-empty
     * result into the config so later calls skip the preference lookup.
     */
    public static String getSession() {
        String session = (String) getConfig().get(ConfigKey.SESSION);
        if (TextUtils.isEmpty(session)) {
            session = YstPreference.getCustomAppProfile(ConfigKey.SESSION);
            if (!TextUtils.isEmpty(session)) {
                getConfigurator().addSession(session);
            }
        }
        return session;
    }

    public static <T> T getConfiguration(Object key){
        return getConfigurator().getConfiguration(key);
    }

    /**
     * Throws unless configure() has run, even though the constructor already put the handler in
     * the map.
     */
    public static Handler getHandler() {
        return getConfiguration(ConfigKey.HANDLER);
    }

    public static RefWatcher getRefWatcher() {
        return (RefWatcher) getConfig().get(ConfigKey.LEAK_CANARY);
    }
}
