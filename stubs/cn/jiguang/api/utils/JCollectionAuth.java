// Stand-in for the JPush (JCore) SDK (not served): collection consent switches; they do nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    /**
     * Ignored here, where the SDK records this consent before it collects any data.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
