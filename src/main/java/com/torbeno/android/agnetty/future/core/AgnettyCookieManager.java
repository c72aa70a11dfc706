/*
 * Keeps the app's cookie jar. The constructor registers a java.net CookieManager as the default
 * handler and reloads persisted AgnettyCookie objects from SharedPreferences into a
 * ConcurrentHashMap keyed by name + domain + path. saveCookies drains the java.net CookieStore
 * into that map and the preferences. getCookies picks one live cookie per name for a URL, using
 * one of the AgnettyCookieMode rules. The two sync methods copy cookies between this map and the
 * WebView cookie manager. Expiry is handled lazily: every check through clearExipred also deletes
 * an expired cookie from memory and preferences, and only clear and getInstance are synchronized.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.torbeno.android.agnetty.utils.ArrayUtil;
import com.torbeno.android.agnetty.utils.BaseUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cookie管理，线程安全，支持三种存储方式（域名、路径、域名+路径）
 * 
 * @category AgnettyCookieManager
 * @category 该类用来做什么：安全的Cookie管理，存取分为同域、同路径、同域+同路径三种管理模式。
 */
public class AgnettyCookieManager {
    
    /**
     * Preferences file name. AgnettyCookies opens a file of the same name, so both classes read,
     * write and clear one file.
     */
    private static final String COOKIE_PREFS                 = "agnettyCookie";
    
    /**
     * Created once by getInstance, though the public constructor can still make further instances.
     */
    private static AgnettyCookieManager mInstance;
    
    private SharedPreferences           mCookiePrefs;
    /**
     * In-memory copy of the persisted cookies, keyed as the preference entries are: name "sid",
     * domain "a.com" and path "/" give the key "sida.com/".
     */
    private ConcurrentHashMap<String, AgnettyCookie> mCookies;
    
    /**
     * Collects cookies from java.net connections once it is the default handler; saveCookies
     * empties its store after copying it.
     */
    private CookieManager               mCookieManager;
    
    /** AgnettyCookie管理模式 */
    private int                         mCookieMode         = AgnettyCookieMode.DOMAIN;
    
    public AgnettyCookieManager(Context context) {
        mCookieManager = new CookieManager();
        mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Replaces the process-wide default handler, so the instance constructed last collects
        // cookies; AgnettyCookies does the same.
        CookieHandler.setDefault(mCookieManager);
        
        mCookies = new ConcurrentHashMap<String, AgnettyCookie>();
        
        mCookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        Map<String, ?> prefs = mCookiePrefs.getAll();
        // Each stored value is a hex string from encodeCookie. Entries that fail to decode are
        // skipped, and expired ones are deleted from preferences by clearExipred.
        for (String key : prefs.keySet()) {
            AgnettyCookie cookie = decodeCookie(String.valueOf(prefs.get(key)));
            if (cookie != null && !clearExipred(cookie)) {
                mCookies.put(key, cookie);
            }
        }
    }
    
    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized AgnettyCookieManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AgnettyCookieManager(context);
        }
        return mInstance;
    }
    
    /**
     * 清除CookieManager等现有的Cookie以及持久化的Cookie
     */
    public synchronized void clear() {
        // Empties the java.net store, the map and the preferences file; because the file name is
        // shared, entries written by AgnettyCookies are wiped too.
        CookieStore cookieStore = mCookieManager.getCookieStore();
        cookieStore.removeAll();
        mCookies.clear();
        
        SharedPreferences.Editor prefsEditor = mCookiePrefs.edit();
        prefsEditor.clear();
        prefsEditor.commit();
    }
    
    /**
     * 设置Cooki管理模式
     * 
     * @param mode
     *            AgnettyCookieMode
     */
    public void setCookieMode(int mode) {
        // Sets the mode used by the one-argument getCookies and syncLocal2Web. It is not persisted
        // and starts as DOMAIN.
        this.mCookieMode = mode;
    }
    
    /**
     * 获取可用Cookie，根据管理模式返回可用Cookie
     * 
     * @param strUrl
     */
    public List<AgnettyCookie> getCookies(String strUrl) {
        return getCookies(strUrl, mCookieMode);
    }
    
    /**
     * 获取可用Cookie，根据管理模式返回可用Cookie
     * 
     * @param strUrl
     * @param cookieMode
     */
    public List<AgnettyCookie> getCookies(String strUrl, int cookieMode) {
        // Stays null for a blank URL; otherwise it becomes a list, possibly empty, with at most
        // one cookie per name.
        List<AgnettyCookie> resultCookies = null;
        
        if (!StringUtil.isBlank(strUrl)) {
            Uri URI = Uri.parse(strUrl);
            String host = URI.getHost();
            String path = URI.getPath();
            
            // Keyed by cookie name, so cookies that share a name but differ in domain or path
            // collapse to one entry.
            Map<String, AgnettyCookie> matchedCookies = new HashMap<String, AgnettyCookie>();
            if (cookieMode == AgnettyCookieMode.ALL) {
                for (String key : mCookies.keySet()) {
                    AgnettyCookie cookie = mCookies.get(key);
                    String cookieName = cookie.getName();
                    // Once a name is matched, a later cookie of that name replaces it only if its
                    // domain ends with the matched domain, its path starts with the matched path,
                    // it matches the URL as well, and it expires later. The map's iteration order
                    // decides which cookie is seen first.
                    if (matchedCookies.containsKey(cookieName)) {
                        AgnettyCookie matchedCookie = matchedCookies.get(cookieName);
                        if (cookie.getDomain().endsWith(matchedCookie.getDomain())
                                && cookie.getPath().startsWith(matchedCookie.getPath())
                                && host.endsWith(cookie.getDomain()) && path.startsWith(cookie.getPath())
                                && cookie.getExpired() > matchedCookie.getExpired()) {
                            matchedCookies.put(cookieName, cookie);
                        }
                        continue;
                    }
                    if (host.endsWith(cookie.getDomain()) && path.startsWith(cookie.getPath()) && !clearExipred(cookie)) {
                        matchedCookies.put(cookieName, cookie);
                    }
                }
            } else {
                // Domain matching is a plain suffix test, so host "m.a.com" matches domains
                // "a.com" and "m.a.com". If "a.com" is seen first, the "m.a.com" cookie replaces
                // it only when it also expires later.
                if (cookieMode == AgnettyCookieMode.DOMAIN) {
                    for (String key : mCookies.keySet()) {
                        AgnettyCookie cookie = mCookies.get(key);
                        String cookieName = cookie.getName();
                        if (matchedCookies.containsKey(cookieName)) {
                            AgnettyCookie matchedCookie = matchedCookies.get(cookieName);
                            if (cookie.getDomain().endsWith(matchedCookie.getDomain())
                                    && host.endsWith(cookie.getDomain())
                                    && cookie.getExpired() > matchedCookie.getExpired()) {
                                matchedCookies.put(cookieName, cookie);
                            }
                            continue;
                        }
                        if (host.endsWith(cookie.getDomain()) && !clearExipred(cookie)) {
                            matchedCookies.put(cookieName, cookie);
                        }
                    }
                } else if (cookieMode == AgnettyCookieMode.PATH) {
                    // Path matching is a prefix test, so URL path "/shop/cart" matches cookie
                    // paths "/" and "/shop". A "/shop" cookie replaces a "/" cookie of the same
                    // name when it expires later.
                    for (String key : mCookies.keySet()) {
                        AgnettyCookie cookie = mCookies.get(key);
                        String cookieName = cookie.getName();
                        if (matchedCookies.containsKey(cookieName)) {
                            AgnettyCookie matchedCookie = matchedCookies.get(cookieName);
                            if (cookie.getPath().startsWith(matchedCookie.getPath())
                                    && path.startsWith(cookie.getPath())
                                    && cookie.getExpired() > matchedCookie.getExpired()) {
                                matchedCookies.put(cookieName, cookie);
                            }
                            continue;
                        }
                        if (path.startsWith(cookie.getPath()) && !clearExipred(cookie)) {
                            matchedCookies.put(cookieName, cookie);
                        }
                    }
                } else {
                    // Any other mode, NONE included, ignores host and path. For each name it keeps
                    // the unexpired cookie seen first, or a later one with a greater expiry.
                    for (String key : mCookies.keySet()) {
                        AgnettyCookie cookie = mCookies.get(key);
                        String cookieName = cookie.getName();
                        if (matchedCookies.containsKey(cookieName)) {
                            AgnettyCookie matchedCookie = matchedCookies.get(cookieName);
                            if (cookie.getExpired() > matchedCookie.getExpired()) {
                                matchedCookies.put(cookieName, cookie);
                            }
                            continue;
                        }
                        if (!clearExipred(cookie)) {
                            matchedCookies.put(cookieName, cookie);
                        }
                    }
                }
            }
            // Copies the values into a new list, so callers can change it without touching the
            // match map.
            resultCookies = new ArrayList<AgnettyCookie>(matchedCookies.values());
        }
        
        return resultCookies;
    }
    
    /**
     * 保存Cookies，将CookieStore中存活的Cookie持久化
     */
    public void saveCookies() {
        // Takes everything the java.net store has collected. getAgnettyCookies empties the store,
        // so a second call saves nothing until more responses arrive.
        List<AgnettyCookie> newCookies = getAgnettyCookies();
        if (ListUtil.isNotEmpty(newCookies)) {
            for (AgnettyCookie cookie : newCookies) {
                saveCookie(cookie);
            }
        }
    }
    
    /**
     * 保存Cookie，将存活的Cookie持久化（本地不存在或过期时间变化时写入本地）
     * 
     * @param cookie
     */
    public void saveCookie(AgnettyCookie cookie) {
        // clearExipred both filters the cookie and, when it has expired, deletes any stored entry
        // with the same key.
        if (cookie != null && !clearExipred(cookie)) {
            // Two cookies share an entry only if name, domain and path all match. Preferences are
            // written only for a new key or a changed expiry, but the map always takes the new
            // object, so a new value with the same expiry is kept in memory only.
            String key = cookie.getName() + cookie.getDomain() + cookie.getPath();
            // 存入本地
            if (!mCookies.containsKey(key) || mCookies.get(key).getExpired() != cookie.getExpired()) {
                SharedPreferences.Editor prefsEditor = mCookiePrefs.edit();
                prefsEditor.putString(key, encodeCookie(cookie));
                prefsEditor.commit();
            }
            // 存入内存
            mCookies.put(key, cookie);
        }
    }
    
    /**
     * 删除Cookie
     * 
     * @param cookie
     */
    public void removeCookie(AgnettyCookie cookie) {
        if (cookie != null) {
            // Preferences are touched only when the key is in memory, so an entry present only in
            // preferences is left in place.
            String key = cookie.getName() + cookie.getDomain() + cookie.getPath();
            if (mCookies.containsKey(key)) {
                mCookies.remove(key);
                SharedPreferences.Editor prefsEditor = mCookiePrefs.edit();
                prefsEditor.remove(key);
                prefsEditor.commit();
            }
        }
    }
    
    /**
     * 同步本地Cooie至WebView，根据AgnettyCookieMode策略同步
     * 
     * @param strUrl
     */
    public void syncLocal2Web(String strUrl) {
        syncLocal2Web(strUrl, mCookieMode);
    }
    
    /**
     * 同步本地Cooie至WebView
     * 
     * @param strUrl
     * @param cookieMode
     *            AgnettyCookieMode
     */
    public void syncLocal2Web(String strUrl, int cookieMode) {
        if (!StringUtil.isBlank(strUrl)) {
            Uri URI = Uri.parse(strUrl);
            // Uses the same selection as getCookies, so the mode decides which local cookies reach
            // the WebView.
            List<AgnettyCookie> newCookies = getCookies(strUrl, cookieMode);
            android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
            webCookieManager.setAcceptCookie(true);
            if (ListUtil.isNotEmpty(newCookies)) {
                for (AgnettyCookie cookie : newCookies) {
                    // Each cookie is set under the bare host, serialized by
                    // AgnettyCookie.toString.
                    webCookieManager.setCookie(URI.getHost(), cookie.toString());
                }
            }
            // Pushes the WebView cookie changes to its persistent storage.
            CookieSyncManager.getInstance().sync();
        }
    }
    
    /**
     * 同步WebView的Cookie至本地
     * 
     * @param strUrl
     */
    public void syncWeb2Local(String strUrl) {
        if (!StringUtil.isBlank(strUrl)) {
            Uri URI = Uri.parse(strUrl);
            String host = URI.getHost();
            String path = URI.getPath();
            android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
            // Looks up by host alone. The returned "name=value; name2=value2" string carries no
            // domain, path or expiry.
            String strWebCookies = webCookieManager.getCookie(host);
            if (StringUtil.isNotBlank(strWebCookies)) {
                String[] strWebCookieElements = strWebCookies.split("; ");
                if (ArrayUtil.isNotEmpty(strWebCookieElements)) {
                    for (String strSingleCookie : strWebCookieElements) {
                        if (StringUtil.isNotBlank(strSingleCookie)) {
                            // Exactly two non-blank parts are required. The value is everything
                            // after the first "=", so "k=a=b" gives the value "a=b".
                            String[] cookieNameValue = strSingleCookie.split("=", 2);
                            if (ArrayUtil.isNotEmpty(cookieNameValue) && cookieNameValue.length == 2
                                    && StringUtil.isNotBlank(cookieNameValue[0]) && StringUtil.isNotBlank(cookieNameValue[1])) {
                                AgnettyCookie newCookie = new AgnettyCookie(cookieNameValue[0], cookieNameValue[1]);
                                // Domain and path come from the given URL, because the WebView
                                // string carries neither.
                                newCookie.setDomain(host);
                                newCookie.setPath(path);
                                saveCookie(newCookie);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 获取CookieStore中新增的HttpCookie，以AgnettyCookie方式封装，并清空CookieStore
     * 
     * @return
     */
    private List<AgnettyCookie> getAgnettyCookies() {
        List<AgnettyCookie> agnettyCookies = null;
        
        // Reads the whole store, not only cookies added since the last call; the removeAll below
        // makes the next call see only newer ones.
        CookieStore cookieStore = mCookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        if (ListUtil.isNotEmpty(cookies)) {
            agnettyCookies = new ArrayList<AgnettyCookie>();
            for (HttpCookie cookie : cookies) {
                agnettyCookies.add(new AgnettyCookie(cookie));
            }
            cookieStore.removeAll();
        }
        // Returns null, not an empty list, when the store holds nothing.
        return agnettyCookies;
    }
    
    /**
     * 清理过期Cookie，返回ture表示此cookie已过期并清除
     * 
     * @param cookie
     * @return boolean
     */
    private boolean clearExipred(AgnettyCookie cookie) {
        // A null cookie counts as expired, so callers drop it.
        boolean isExpired = true;
        
        if (cookie != null) {
            // Passes the current time in milliseconds. An expired cookie is then also removed from
            // the map and preferences through removeCookie.
            isExpired = cookie.hasExpired(System.currentTimeMillis());
            if (isExpired) {
                this.removeCookie(cookie);
            }
        }
        return isExpired;
    }
    
    /**
     * 序列化Cookie为字符串
     * 
     * @param cookie
     * @return
     */
    private String encodeCookie(AgnettyCookie cookie) {
        String strCookie = null;
        
        if (cookie != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            
            try {
                ObjectOutputStream ous = new ObjectOutputStream(os);
                // Uses Java serialization, so AgnettyCookie must be Serializable. Any exception
                // yields null.
                ous.writeObject(cookie);
            } catch (Exception e) {
                return strCookie;
            }
            
            // Hex-encodes the bytes because preferences store strings.
            strCookie = BaseUtil.bytesToHexString(os.toByteArray());
        }
        
        return strCookie;
    }
    
    /**
     * 反序列化字符串为Cookie
     * 
     * @param strCookie
     * @return
     */
    private AgnettyCookie decodeCookie(String strCookie) {
        AgnettyCookie cookie = null;
        
        if (!StringUtil.isBlank(strCookie)) {
            // Reverses encodeCookie. Any exception while reading the object prints its stack trace
            // and yields null.
            byte[] bytes = BaseUtil.hexStringToBytes(strCookie);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            
            try {
                ObjectInputStream is = new ObjectInputStream(bais);
                cookie = (AgnettyCookie) is.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                cookie = null;
            }
        }
        
        return cookie;
    }
    
    /**
     * Values for setCookieMode and the cookieMode parameters. Only ALL, DOMAIN and PATH get their
     * own matching rule in getCookies.
     */
    public static class AgnettyCookieMode {
        
        public static final int NONE   = -1;                                                                  // 禁止使用COOKIE                       ------- <
        public static final int ALL    = 0;                                                                   // 支持<同域名 + 同路径>COOKIE管理模式
        public static final int DOMAIN = 1;                                                                   // 支持<同域名>COOKIE管理模式           ------- 默认
        public static final int PATH   = 2;                                                                   // 支持<同路径>COOKIE管理模式           ------- <
        
    }
    
}
