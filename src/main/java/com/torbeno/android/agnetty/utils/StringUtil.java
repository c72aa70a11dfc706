/*
 * Null-safe checks where empty means null or zero length, and blank also counts text that trim
 * reduces to nothing, so " \t" is blank but not empty.
 */
package com.torbeno.android.agnetty.utils;

/**
 * String checks used across the app.
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
