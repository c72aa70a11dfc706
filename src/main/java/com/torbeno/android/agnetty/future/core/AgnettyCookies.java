/*
 * Caches cookies by name only, as header strings, and persists them in SharedPreferences. The
 * constructor loads every stored entry into a ConcurrentHashMap and installs a java.net
 * CookieManager as the default handler. saveCookies then moves each HttpCookie from that handler's
 * store into the map and preferences, writing only new or changed values, and empties the store.
 * putCookie adds to memory alone, so its entries are lost on restart unless saveCookies later
 * writes the same name. Mutating methods are synchronized, while reads go straight to the
 * concurrent map.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbeno.android.agnetty.utils.StringUtil;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @category AgnettyCookies
 * @category 该类用来做什么：
 *          1、负责管理整个应用程序缓存的Cookies；
 *          2、持久化COOKIE；
 */
public class AgnettyCookies {

    /**
     * Same file name as AgnettyCookieManager's, so both classes share one preferences file.
     */
    private static final String AGNETTY_COOKIE = "agnettyCookie";

    private static AgnettyCookies      mInstance;

    private ConcurrentHashMap<String, String> mCookies;
    private CookieManager              mCookieManager;
    private SharedPreferences          mPref;

    public AgnettyCookies(Context context) {
        mPref = context.getSharedPreferences(AGNETTY_COOKIE, Context.MODE_PRIVATE);

        mCookies = new ConcurrentHashMap<String, String>();
        Map<String, ?> prefs = mPref.getAll();
        for (String key : prefs.keySet()) {
            mCookies.put(key, String.valueOf(prefs.get(key)));
        }

        mCookieManager = new CookieManager();
        mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Like AgnettyCookieManager's constructor, this replaces the process-wide default, so
        // whichever class is built last receives cookies.
        CookieHandler.setDefault(mCookieManager);
    }

    /**
     * 获取所有Cookies
     * 
     * @return List<String>
     */
    public List<String> getCookies() {
        return new ArrayList<String>(mCookies.values());
    }

    /**
     * 存储Cookie
     * 
     * @param name
     * @param value
     */
    public synchronized void putCookie(String name, String value) {
        // Blank names or values are ignored, and an existing name is overwritten.
        if (!StringUtil.isBlank(name) && !StringUtil.isBlank(value)) {
            mCookies.put(name, value);
        }
    }

    /**
     * 持久化Cookies
     */
    public synchronized void saveCookies() {
        CookieStore cookieStore = mCookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        if (cookies != null) {
            for (HttpCookie cookie : cookies) {
                // Keying by name alone means two "sid" cookies from different hosts overwrite each
                // other; the later one in store order wins.
                String cookieName = cookie.getName();
                // Stores HttpCookie.toString output, for example "sid=abc" for a version-0 cookie.
                String cookieValue = cookie.toString();

                if (!mCookies.containsKey(cookieName) || !cookieValue.equals(mCookies.get(cookieName))) {
                    mCookies.put(cookieName, cookieValue);

                    SharedPreferences.Editor prefsEditor = mPref.edit();
                    prefsEditor.putString(cookieName, cookieValue);
                    prefsEditor.commit();
                }
            }
            // Emptying the store means the next call handles only cookies received afterwards.
            cookieStore.removeAll();
        }
    }

    /**
     * 清理Cookies
     */
    public synchronized void clear() {
        CookieStore cookieStore = mCookieManager.getCookieStore();
        cookieStore.removeAll();
        mCookies.clear();

        SharedPreferences.Editor prefsEditor = mPref.edit();
        prefsEditor.clear();
        prefsEditor.commit();
    }

    @Override
    public String toString() {
        // Writes one stored value per line in map iteration order, each followed by "\n". It gives
        // an empty string when nothing is stored.
        final StringBuilder sb = new StringBuilder();
        final Set<String> keys = mCookies.keySet();
        for (String key : keys) {
            final String value = mCookies.get(key);
            sb.append(value).append("\n");
        }
        return sb.toString();
    }

}
