/*
 * Null-safe emptiness checks for object arrays, where null and length zero both count as empty.
 * Primitive arrays do not fit the Object[] parameter.
 */
package com.torbeno.android.agnetty.utils;

/**
 * Array checks.
 */
public class ArrayUtil {

    private ArrayUtil() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }
}
