// Stand-in for Tencent MTA's StatConfig (analytics, not served): online custom properties are
// never fetched, so every lookup answers its default.
package com.tencent.stat;

public class StatConfig {

    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
