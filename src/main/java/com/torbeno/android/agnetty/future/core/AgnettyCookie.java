/*
 * Stores one cookie in serializable form. Expiry is kept as an absolute time rather than an age,
 * so it still means the same thing after the cookie is saved and read back.
 */
package com.torbeno.android.agnetty.future.core;

import java.io.Serializable;
import java.net.HttpCookie;

/**
 * A stored cookie: name, value, domain, path and the time (ms) it expires at; -1 never expires.
 */
public class AgnettyCookie implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mName;
    private String mValue;
    /**
     * The defaults are an empty domain and a path of "/"; the setters restore these defaults when
     * given null.
     */
    private String mDomain = "";
    private String mPath = "/";
    private long mExpired = -1;

    public AgnettyCookie(String name, String value) {
        mName = name;
        mValue = value;
    }

    public AgnettyCookie(HttpCookie cookie) {
        mName = cookie.getName();
        mValue = cookie.getValue();
        if (cookie.getDomain() != null) {
            // A leading dot is dropped, so a domain of ".a.b" is stored as "a.b".
            mDomain = cookie.getDomain().startsWith(".") ? cookie.getDomain().substring(1) : cookie.getDomain();
        }
        if (cookie.getPath() != null) {
            mPath = cookie.getPath();
        }
        // A negative max-age keeps -1, so the cookie never expires. A max-age of 0 sets the expiry
        // to now. Example: max-age 3600 at now = 1,000 ms gives an expiry of 3,601,000.
        if (cookie.getMaxAge() >= 0) {
            mExpired = System.currentTimeMillis() + cookie.getMaxAge() * 1000L;
        }
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public String getDomain() {
        return mDomain;
    }

    public void setDomain(String domain) {
        mDomain = domain == null ? "" : domain;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path == null ? "/" : path;
    }

    public long getExpired() {
        return mExpired;
    }

    public boolean hasExpired(long now) {
        // A cookie counts as expired when the given time equals its expiry: an expiry of 5,000
        // checked at 5,000 is expired.
        return mExpired >= 0 && mExpired <= now;
    }

    @Override
    public String toString() {
        return mName + "=" + mValue + "; domain=" + mDomain + "; path=" + mPath;
    }
}
