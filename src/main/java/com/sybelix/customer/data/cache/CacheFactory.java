/*
 * Wraps the CachePreferences disk store behind a lazily created shared instance and offers
 * clearing of the whole store or of a single key.
 */
package com.sybelix.customer.data.cache;

import android.content.Context;

public class CacheFactory {
    private CachePreferences mCsp;
    private static CacheFactory mInstance;

    public CacheFactory(Context context) {
        mCsp = new CachePreferences(context);
    }

    /**
     * Synchronized so two threads can't both see null and build two instances; the Context of the
     * first call is the one kept and later ones are ignored.
     */
    public synchronized static CacheFactory getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CacheFactory(context);
        }
        return mInstance;
    }
    /**
     * etc:清理磁盘中的全部缓存
     */
    public void clearInDisk() {
        if (mCsp != null) {
            mCsp.clear();
        }
    }

    public void clearInDisk(String key) {
        if (mCsp != null) {
            mCsp.remove(key);
        }
    }

}
