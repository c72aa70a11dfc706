/*
 * Decides whether the app runs in debug mode. It first asks a content provider for a config row
 * under a fixed key, and falls back to AssetConfig.isTestEnvironment when no resolver is given or
 * no usable value comes back. queryConfigValue does the lookup and returns a string or null, and
 * isDebugMode turns that string into a boolean.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.util.AssetConfig;
import app.util.LogUtil;

/**
 * 调试参数配置
 *
 */
public abstract class DebugConfig {

    private static final Uri configUri = Uri.parse("content://com.melnevik.yststore.DebugProvider/config");

    private static final int DEBUG_INPUT_TYPE = 4;

    private static String queryConfigValue(ContentResolver resolver, String key) {
        final String selection = "key = ?";
        final Cursor cursor = resolver.query(configUri, null, selection, new String[]{key}, null);
        String ret = null;
        // A null cursor (the query failed or no provider answered) and an empty cursor both leave
        // ret null. When several rows match, only the first is read.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            final int typeIndex = cursor.getInt(cursor.getColumnIndex("type"));
            // A row whose type column holds anything other than DEBUG_INPUT_TYPE is ignored, so
            // null is returned and isDebugMode takes its fallback.
            if (DEBUG_INPUT_TYPE == typeIndex) {
                final String valueIndex = cursor.getString(cursor.getColumnIndex("value"));
                Log.d("jy", "get value: key=" + key + ", value=" + valueIndex);
                ret = valueIndex;
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            Log.e("jy", "failed get value: key=" + key);
        }
        return ret;
    }

    /**
     * 是否DEBUG模式
     */
    public static boolean isDebugMode(Context context, ContentResolver resolver) {
        LogUtil.logDebug("获取环境");
        final String key = "com.melnevik.yststore.debug";
        if (resolver == null) {
            LogUtil.logDebug("resolver is null");
            return AssetConfig.isTestEnvironment(context);
        }

        final String getTestValue = queryConfigValue(resolver, key);
        if (getTestValue == null) {
            LogUtil.logDebug("getTestValue is null");
            return AssetConfig.isTestEnvironment(context);
        }

        // parseBoolean gives true only for "true" in any letter case. A stored "1" or "yes" yields
        // false rather than the fallback.
        boolean ret = Boolean.parseBoolean(getTestValue);
        return ret;
    }

}
