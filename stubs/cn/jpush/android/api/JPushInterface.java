// Stand-in for the JPush push SDK (not served): a plain stand-in. No push service, no network, no
// native code; nothing is ever pushed. init() gives this install a fixed local registration id, and
// alias/tag requests are answered as accepted (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static final String LOCAL_REGISTRATION_ID = "local-push-0001";
    private static boolean initialized;

    /**
     * Ignored here, where the SDK switches its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Empty until init() has run, like a device not yet registered. */
    public static String getRegistrationID(Context context) {
        return initialized ? LOCAL_REGISTRATION_ID : "";
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
