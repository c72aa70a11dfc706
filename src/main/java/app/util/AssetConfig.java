/*
 * Reads key-value settings from a properties file in the app's assets, and derives the environment
 * flag and the server address from config.properties. Every helper reloads the file on each call,
 * so nothing is cached between calls.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// 从 assets 加载属性文件并提供常用配置辅助方法。

public abstract class AssetConfig {

    private static final String TAG = "c";

    // 加载 assets 中指定名称的属性文件并返回 Properties 对象。
    public static Properties loadProperties(Context context, String propertiesName){
        Properties properties = new Properties();
        // A missing asset or a read failure is only logged. The empty Properties is still
        // returned, so every key looks absent and callers fall back to their defaults.
        try (InputStream inputStream = context.getAssets().open(propertiesName)) {
            properties.load(inputStream);
        } catch (IOException e) {
            Log.e(TAG,e.getMessage());
        }
        return properties;
    }

    // 检查应用是否处于测试环境。
    public static boolean isTestEnvironment(Context context){
        Properties properties = loadProperties(context,"config.properties");
        // Only the exact value "test" counts; a missing key becomes "online", and any other value,
        // including "TEST", gives false.
        return "test".equals(properties.getProperty("environment", "online"));
    }

    // 服务器地址设置：系统属性 yststore.server.url，否则 config.properties 中的 server.url；都没有时返回 null，沿用固定地址。
    public static String getServerUrl(Context context){
        // A system property set at runtime takes precedence over the asset file.
        String url = System.getProperty("yststore.server.url");
        if (url == null) {
            url = loadProperties(context,"config.properties").getProperty("server.url");
        }
        return url;
    }
}
