/*
 * Copies the WebView cookie for the configured native API host into stored app preferences. If the
 * WebView holds no cookies at all, it clears the stored cookie instead.
 */
package com.melnevik.store.core.fragment.web;

import android.webkit.CookieManager;

import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.YstPreference;

public final class CookieUtil {

    public static void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // getConfiguration throws if configure() has not run or the host was never set.
        String host = YstCenter.getConfiguration(ConfigKey.NATIVE_API_HOST);
        if (host != null) {
            if (cookieManager.hasCookies()) {
                String cookie = cookieManager.getCookie(host);
                // A missing or empty cookie for this host leaves the stored value unchanged,
                // unlike the branch where no cookies exist at all.
                if (cookie != null && !cookie.equals("")) {
                    YstPreference.addCustomAppProfile(ConfigKey.COOKIE, cookie);
                }
            } else {
                YstPreference.removeCustomAppProfile(ConfigKey.COOKIE);
            }
        }
    }
}
