/*
 * Reads a debug flag from the content provider at CONTENT_URI. isTest queries the config rows for
 * APP_KEY and parses the stored value as a boolean. A null resolver, a missing row or a row of
 * another type all give false.
 */
package com.melnevik.ec.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class TestConfigUtil {
    private static final String TAG = "jy";
    private static final Uri CONTENT_URI =
            Uri.parse("content://com.melnevik.yststore.DebugProvider/config");
    private static final String AUTHORITY = "com.melnevik.yststore.DebugProvider";
    private static final String KEY = "key";
    private static final String TYPE = "type";
    private static final String VALUE = "value";

    private static final String APP_KEY = "com.melnevik.yststore.debug";

    private static final int TYPE_BOOLEAN = 4;


    public static boolean isTest(ContentResolver resolver) {
        if (resolver == null) {
            return false;
        }

        String value = getTestValue(resolver, APP_KEY);
        if (value == null) {
            return false;
        }

        // parseBoolean returns true only for "true" in any letter case, so any other stored text
        // also gives false.
        return Boolean.parseBoolean(value);
    }


    private static String getTestValue(ContentResolver resolver,
                                       String key) {

        String value = null;

        // The key is bound as a selection argument rather than concatenated into the selection,
        // and only the first matching row is read.
        Cursor cursor = resolver.query(CONTENT_URI, null, KEY + " = ?",
                                       new String[]{key}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int type = cursor.getInt(cursor.getColumnIndex(TYPE));

            // A value is read only when the row's type column equals TYPE_BOOLEAN; any other type
            // leaves value null. The cursor is closed on both branches.
            if (TYPE_BOOLEAN == type) {
                value = cursor.getString(cursor.getColumnIndex(VALUE));
                Log.d(TAG, "get value: key=" + key + ", value=" + value);
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            Log.e(TAG, "failed get value: key=" + key);
        }

        return value;
    }
}
