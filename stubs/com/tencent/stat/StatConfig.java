// Stand-in for Tencent MTA's StatConfig (analytics, not served): online custom properties are
// never fetched; a lookup answers a value a test has set, else its default.
package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;

public class StatConfig {

    private static final Map<String, String> properties = new HashMap<>();

    public static String getCustomProperty(String key, String defaultValue) {
        String value = properties.get(key);
        return value == null ? defaultValue : value;
    }

    /** Sets an online custom property as the console would; null goes back to the default. */
    public static void setCustomProperty(String key, String value) {
        properties.put(key, value);
    }
}
