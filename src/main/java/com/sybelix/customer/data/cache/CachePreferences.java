package com.sybelix.customer.data.cache;

import android.content.Context;

import com.sybelix.customer.data.pref.BasePreferences;

public class CachePreferences extends BasePreferences {
    private static final String PREFERENCES_NAME = "sybelix_cache";

    /**
     * Everything DataCache writes to disk lands in the "sybelix_cache" preferences file.
     */
    public CachePreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }
}
