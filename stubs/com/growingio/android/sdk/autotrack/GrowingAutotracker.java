// Stand-in for the GrowingIO analytics SDK (not served): a plain tracker that sends and records nothing.
package com.growingio.android.sdk.autotrack;

import android.app.Application;

import java.util.Map;

public final class GrowingAutotracker {
    private static final GrowingAutotracker INSTANCE = new GrowingAutotracker();

    private GrowingAutotracker() {
    }

    public static GrowingAutotracker get() {
        return INSTANCE;
    }

    /**
     * Sets nothing up; in GrowingIO this call initialises the tracker that get() then serves.
     */
    public static void startWithConfiguration(Application application, CdpAutotrackConfiguration configuration) {
    }

    public void setLoginUserId(String userId, String userKey) {
    }

    public void cleanLoginUserId() {
    }

    public void setLoginUserAttributes(Map<String, String> attributes) {
    }

    public void trackCustomEvent(String eventName, Map<String, String> attributes) {
    }

    public void setPageAliasX(Object page, String alias) {
    }

    public void setDataCollectionEnabled(boolean enabled) {
    }
}
