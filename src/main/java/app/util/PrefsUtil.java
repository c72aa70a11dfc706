/*
 * Stores and reads simple values in the app's default SharedPreferences, which is obtained once
 * when the class loads. The enum-keyed methods use the constant's name() as the key, so renaming a
 * constant loses access to values saved under the old name.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.AppContext;

// SharedPreferences 键值存取辅助工具。

abstract public class PrefsUtil {

    private static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication());

    private static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void putStringByEnum(Enum keyEnum, String value) {
        putString2(keyEnum.name(), value);
    }

    public static String getStringByEnum(Enum keyEnum){
        return getString2(keyEnum.name());
    }

    public static void removeByEnum(Enum keyEnum){
        remove2(keyEnum.name());
    }

    public static void putInt2(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putString2(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static int getInt2(String key) {
        // -1 doubles as the missing-value result, so a stored -1 cannot be told apart from an
        // absent key. Strings default to null and booleans to false.
        return getPrefs().getInt(key, -1);
    }

    public static String getString2(String key) {
        return getPrefs().getString(key, null);
    }

    public static void remove2(String key)
    {
        getPrefs().edit().remove(key).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
