// Stand-in for the TongDun device-fingerprint SDK (not served): a plain stand-in. No fingerprint is
// collected and nothing goes to the network; the "black box" is a fixed local marker string.
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

public class FMAgent {
    public static final String ENV_PRODUCTION = "production";
    private static final String LOCAL_BLACK_BOX = "local-blackbox";

    public static void initWithCallback(Context context, String env, FMCallback callback) {
        if (callback != null) {
            callback.onEvent(LOCAL_BLACK_BOX);
        }
    }

    public static String onEvent(Context context) {
        return LOCAL_BLACK_BOX;
    }
}
