// Stand-in for the Umeng analytics SDK (not served): a plain stand-in. Events, pages and profiles
// are dropped; nothing goes to the network. Online parameters are never fetched: each reads as ""
// unless a test has set it.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final Map<String, String> configParams = new HashMap<>();

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        String value = configParams.get(key);
        return value == null ? "" : value;
    }

    /** Sets an online parameter as the console would; null goes back to "". */
    public static void setConfigParams(String key, String value) {
        configParams.put(key, value);
    }
}
