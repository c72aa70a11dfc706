/*
 * Two-level key-value cache: values go to static in-memory maps shared by every DataCache instance
 * and, as Gson JSON, to the CachePreferences store passed in. Each entry carries an expiry in
 * epoch milliseconds, kept in memory and on disk under key + "_expired". Reads try memory, then
 * disk, and return a value only while the current time is at or before its expiry; expired entries
 * stay stored.
 */
package com.sybelix.customer.data.cache;

import com.google.gson.Gson;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public class DataCache<T> implements Cache<T> {
    // 内存缓存
    private static ConcurrentHashMap<String, Object> mCacheMap = new ConcurrentHashMap<>();
    // 缓存对应的超时时间(UTC时间毫秒表示)
    private static ConcurrentHashMap<String, Long> mExpiredMap = new ConcurrentHashMap<>();
    // 磁盘缓存
    private CachePreferences mCsp;

    private static Gson mGson = new Gson();

    public DataCache(CachePreferences csp) {
        mCsp = csp;
    }

    @Override
    public void save(String key, T obj) {
        // Long.MAX_VALUE as expiry means the entry never fails the time check in get.
        save(key, obj, Long.MAX_VALUE);
    }

    @Override
    public void save(String key, T obj, long expired) {
        if (StringUtil.isBlank(key)) {
            return;
        } else if (expired <= 0) {
            return;
        }else if (obj == null) {
            // A null value clears only the memory copy; the disk JSON and expiry remain, and get
            // can still return them.
            mCacheMap.remove(key);
            mExpiredMap.remove(key);
            LogUtil.d(DataCache.class.getSimpleName() + ":" + "save NULL in MemoryCache");
        } else {
            //写硬盘，持久化到XML
            String tJson = mGson.toJson(obj, obj.getClass());
            // Encoded with obj's runtime class; get decodes with whatever class or type its caller
            // supplies.
            mCsp.putString(key, tJson);
            mCsp.putLong(key + "_expired", expired);
            //写内存
            mCacheMap.put(key, obj);
            mExpiredMap.put(key, expired);
            LogUtil.d(DataCache.class.getSimpleName() + ":" + "save in Memory & Disk cache");
        }
    }

    @Override
    public T get(String key, Class<T> clazz) {
        if (StringUtil.isNotBlank(key) && clazz != null) {
            // 1--先从内存中取
            Object t = mCacheMap.get(key);
            if (t != null) {
                // Example: an entry with expiry 1000 read at time 1000 returns the memory copy; at
                // 1001 it falls through to disk, whose stored expiry is the same and also fails,
                // so null is returned.
                long expired = mExpiredMap.get(key);
                //校验是否超时
                if (System.currentTimeMillis() <= expired) {
                    LogUtil.d(DataCache.class.getSimpleName() + ":" + "get from MemoryCache");
                    return (T) t;
                }
            }
            // 2--没有取到就从SharedPreferences中取
            String tJson = mCsp.getString(key, null);
            // A missing disk expiry reads as 0, which fails the time check for any current time.
            long tCacheExpired = mCsp.getLong(key + "_expired", 0);
            if (StringUtil.isNotBlank(tJson) && System.currentTimeMillis() <= tCacheExpired) {
                LogUtil.d(DataCache.class.getSimpleName() + ":" + "get from DiskCache");
                return mGson.fromJson(tJson, clazz);
            }
        }
        LogUtil.d(DataCache.class.getSimpleName() + ":" + "get NULL from Cache");
        return null;
    }

    @Override
    public T get(String key, Type type) {
        if (StringUtil.isNotBlank(key) && type != null) {
            // 1--先从内存中取
            Object t = mCacheMap.get(key);
            if (t != null) {
                long expired = mExpiredMap.get(key);
                //校验是否超时
                if (System.currentTimeMillis() <= expired) {
                    LogUtil.d(DataCache.class.getSimpleName() + ":" + "get from MemoryCache");
                    return (T) t;
                }
            }
            // 2--没有取到就从SharedPreferences中取
            String tJson = mCsp.getString(key, null);
            long tCacheExpired = mCsp.getLong(key + "_expired", 0);
            if (StringUtil.isNotBlank(tJson) && System.currentTimeMillis() <= tCacheExpired) {
                LogUtil.d(DataCache.class.getSimpleName() + ":" + "get from DiskCache");
                return mGson.fromJson(tJson, type);
            }
        }
        LogUtil.d(DataCache.class.getSimpleName() + ":" + "get NULL from Cache");
        return null;
    }

    @Override
    public void clear(String key) {
        if (StringUtil.isNotBlank(key)) {
            mCacheMap.remove(key);
            mExpiredMap.remove(key);
            // The disk key + "_expired" is left behind, but get needs non-blank JSON, so the entry
            // can't come back.
            mCsp.remove(key);
        }
    }
}
