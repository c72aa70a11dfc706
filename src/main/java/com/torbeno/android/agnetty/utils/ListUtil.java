/*
 * Null-safe emptiness checks for any Collection. HttpFuture uses isNotEmpty to skip building a
 * Cookie header when no cookies match.
 */
package com.torbeno.android.agnetty.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
