/*
 * Two static checks: whether a string consists only of characters allowed in a push alias or tag,
 * and whether the device's active network is connected.
 */
package com.sybelix.customer.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Checks for push aliases and tags, and whether the device is online.
 */
public class JpushTools {

    /**
     * Anchored, so the whole string must match: CJK ideographs U+4E00–U+9FA5, ASCII letters and
     * digits, and _ @ ! # $ & * + = . | -; "" and "a b" fail.
     */
    private static final Pattern VALID = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|-]+$");

    private JpushTools() {
    }

    public static boolean isValidTagAndAlias(String s) {
        return s != null && VALID.matcher(s).matches();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
