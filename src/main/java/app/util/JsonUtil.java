/*
 * Wraps fastjson conversions so that failures never throw: serialising yields an empty string and
 * parsing yields null.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

// 单纯的 JSON 序列化与反序列化辅助工具。

abstract public class JsonUtil {

    public static String toJson(Object obj)
    {
        String json = "";

        try {
            json = JSON.toJSONString(obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return json;
    }

    // 解析json
    public static <T> T fromJson(String jsonStr, Class<T> cls)
    {
        // Null, empty and unparseable input all return null, so callers cannot tell an empty
        // payload from malformed JSON.
        if (TextUtils.isEmpty(jsonStr))
            return null;
        try{
            return JSON.parseObject(jsonStr, cls);
        } catch (Exception ex) {
            return null;
        }
    }
}
